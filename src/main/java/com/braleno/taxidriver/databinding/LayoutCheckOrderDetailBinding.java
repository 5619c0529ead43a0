/*
 * Binds the layout_check_order_detail hierarchy, rooted at a LinearLayout, to two ImageViews,
 * eight LinearLayouts and two TextViews. Inflation always happens unattached, with the root
 * optionally added to parent afterwards, and bind then resolves the views by ID in field-name
 * order, throwing for the first absent ID. Unlike the other fields, llCheckOrderDetail is not
 * looked up: it is the root itself, so it and getRoot() return the same object.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class LayoutCheckOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotPickUpPassenger;

  @NonNull
  public final ImageView ivPickUpPassenger;

  /**
   * Same object as rootView, so changing its visibility or children changes the whole layout
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout llCheckOrderDetail;

  @NonNull
  public final LinearLayout llCloseOrder;

  @NonNull
  public final LinearLayout llNotPickUpPassenger;

  @NonNull
  public final LinearLayout llNotPickUpPassengerContent;

  @NonNull
  public final LinearLayout llPayForPassenger;

  @NonNull
  public final LinearLayout llPickUpPassenger;

  @NonNull
  public final LinearLayout llPickUpPassengerContent;

  @NonNull
  public final LinearLayout llSendSms;

  @NonNull
  public final TextView tvNotPickUpPasseneger;

  @NonNull
  public final TextView tvPickUpPasseneger;

  /**
   * bind passes the same reference for rootView and llCheckOrderDetail.
   */
  private LayoutCheckOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotPickUpPassenger, @NonNull ImageView ivPickUpPassenger,
      @NonNull LinearLayout llCheckOrderDetail, @NonNull LinearLayout llCloseOrder,
      @NonNull LinearLayout llNotPickUpPassenger,
      @NonNull LinearLayout llNotPickUpPassengerContent, @NonNull LinearLayout llPayForPassenger,
      @NonNull LinearLayout llPickUpPassenger, @NonNull LinearLayout llPickUpPassengerContent,
      @NonNull LinearLayout llSendSms, @NonNull TextView tvNotPickUpPasseneger,
      @NonNull TextView tvPickUpPasseneger) {
    this.rootView = rootView;
    this.ivNotPickUpPassenger = ivNotPickUpPassenger;
    this.ivPickUpPassenger = ivPickUpPassenger;
    this.llCheckOrderDetail = llCheckOrderDetail;
    this.llCloseOrder = llCloseOrder;
    this.llNotPickUpPassenger = llNotPickUpPassenger;
    this.llNotPickUpPassengerContent = llNotPickUpPassengerContent;
    this.llPayForPassenger = llPayForPassenger;
    this.llPickUpPassenger = llPickUpPassenger;
    this.llPickUpPassengerContent = llPickUpPassengerContent;
    this.llSendSms = llSendSms;
    this.tvNotPickUpPasseneger = tvNotPickUpPasseneger;
    this.tvPickUpPasseneger = tvPickUpPasseneger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root; parent, when given, only
    // supplies layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.layout_check_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose root is a LinearLayout; the eleven looked-up views may sit anywhere below
   * it, since findViewById searches the whole subtree.
   */
  @NonNull
  public static LayoutCheckOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_not_pick_up_passenger;
      ImageView ivNotPickUpPassenger = rootView.findViewById(id);
      if (ivNotPickUpPassenger == null) {
        break missingId;
      }

      id = R.id.iv_pick_up_passenger;
      ImageView ivPickUpPassenger = rootView.findViewById(id);
      if (ivPickUpPassenger == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a non-LinearLayout root throws
      // ClassCastException at this line even if later IDs are also missing; the two image lookups
      // run first, so their absence is still reported as a missing view.
      LinearLayout llCheckOrderDetail = (LinearLayout) rootView;

      id = R.id.ll_close_order;
      LinearLayout llCloseOrder = rootView.findViewById(id);
      if (llCloseOrder == null) {
        break missingId;
      }

      id = R.id.ll_not_pick_up_passenger;
      LinearLayout llNotPickUpPassenger = rootView.findViewById(id);
      if (llNotPickUpPassenger == null) {
        break missingId;
      }

      id = R.id.ll_not_pick_up_passenger_content;
      LinearLayout llNotPickUpPassengerContent = rootView.findViewById(id);
      if (llNotPickUpPassengerContent == null) {
        break missingId;
      }

      id = R.id.ll_pay_for_passenger;
      LinearLayout llPayForPassenger = rootView.findViewById(id);
      if (llPayForPassenger == null) {
        break missingId;
      }

      id = R.id.ll_pick_up_passenger;
      LinearLayout llPickUpPassenger = rootView.findViewById(id);
      if (llPickUpPassenger == null) {
        break missingId;
      }

      id = R.id.ll_pick_up_passenger_content;
      LinearLayout llPickUpPassengerContent = rootView.findViewById(id);
      if (llPickUpPassengerContent == null) {
        break missingId;
      }

      id = R.id.ll_send_sms;
      LinearLayout llSendSms = rootView.findViewById(id);
      if (llSendSms == null) {
        break missingId;
      }

      id = R.id.tv_not_pick_up_passeneger;
      TextView tvNotPickUpPasseneger = rootView.findViewById(id);
      if (tvNotPickUpPasseneger == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_passeneger;
      TextView tvPickUpPasseneger = rootView.findViewById(id);
      if (tvPickUpPasseneger == null) {
        break missingId;
      }

      // The second cast of the root cannot fail, because the same cast already succeeded above.
      return new LayoutCheckOrderDetailBinding((LinearLayout) rootView, ivNotPickUpPassenger,
          ivPickUpPassenger, llCheckOrderDetail, llCloseOrder, llNotPickUpPassenger,
          llNotPickUpPassengerContent, llPayForPassenger, llPickUpPassenger,
          llPickUpPassengerContent, llSendSms, tvNotPickUpPasseneger, tvPickUpPasseneger);
    }
    // The root cast assigns no id, so this message always names one of the eleven looked-up views,
    // never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
