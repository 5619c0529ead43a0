/*
 * Gives typed, non-null references to twenty child views of the activity_delivery_passager layout,
 * whose root must be a ConstraintLayout. Either inflate overload builds the view tree from that
 * layout resource and hands its root to bind. A caller can also pass an already inflated root
 * straight to bind. bind looks up the ids in a fixed order and either builds an instance holding
 * every view with the root, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;

/**
 * Every public field is final and set once by the private constructor, so a binding keeps the
 * views found at bind time even if the hierarchy changes later.
 */
public final class ActivityDeliveryPassagerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * ConstraintLayout; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeliveryPassager;

  @NonNull
  public final ConstraintLayout clDeliveryPassagerNomoal;

  @NonNull
  public final RelativeLayout clSlide;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivDeliverypassIcon;

  @NonNull
  public final ImageView ivDeliverypassLocation;

  @NonNull
  public final ImageView ivDeliverypassMessage;

  @NonNull
  public final ImageView ivDeliverypassPhone;

  @NonNull
  public final ImageView ivv;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final LinearLayout llDeliverypassChange;

  @NonNull
  public final LinearLayout llDeliverypassNavigation;

  @NonNull
  public final LinearLayout llDeliverypassNavigation1;

  @NonNull
  public final MapView mvDeliverypass;

  @NonNull
  public final TextView tvArriveUp;

  @NonNull
  public final TextView tvDeliverypassAdd;

  @NonNull
  public final TextView tvDeliverypassChoiseAddress;

  @NonNull
  public final TextView tvDeliverypassTime;

  @NonNull
  public final TextView tvDeliverypassTimeDisc;

  @NonNull
  public final View vv;

  private ActivityDeliveryPassagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveryPassager,
      @NonNull ConstraintLayout clDeliveryPassagerNomoal, @NonNull RelativeLayout clSlide,
      @NonNull ImageView ivAnimation, @NonNull ImageView ivDeliverypassIcon,
      @NonNull ImageView ivDeliverypassLocation, @NonNull ImageView ivDeliverypassMessage,
      @NonNull ImageView ivDeliverypassPhone, @NonNull ImageView ivv,
      @NonNull ConstraintLayout layoutPhone, @NonNull LinearLayout llDeliverypassChange,
      @NonNull LinearLayout llDeliverypassNavigation,
      @NonNull LinearLayout llDeliverypassNavigation1, @NonNull MapView mvDeliverypass,
      @NonNull TextView tvArriveUp, @NonNull TextView tvDeliverypassAdd,
      @NonNull TextView tvDeliverypassChoiseAddress, @NonNull TextView tvDeliverypassTime,
      @NonNull TextView tvDeliverypassTimeDisc, @NonNull View vv) {
    // Plain reference assignments: no view is copied or altered, so the binding shares the live
    // views with the hierarchy.
    this.rootView = rootView;
    this.clDeliveryPassager = clDeliveryPassager;
    this.clDeliveryPassagerNomoal = clDeliveryPassagerNomoal;
    this.clSlide = clSlide;
    this.ivAnimation = ivAnimation;
    this.ivDeliverypassIcon = ivDeliverypassIcon;
    this.ivDeliverypassLocation = ivDeliverypassLocation;
    this.ivDeliverypassMessage = ivDeliverypassMessage;
    this.ivDeliverypassPhone = ivDeliverypassPhone;
    this.ivv = ivv;
    this.layoutPhone = layoutPhone;
    this.llDeliverypassChange = llDeliverypassChange;
    this.llDeliverypassNavigation = llDeliverypassNavigation;
    this.llDeliverypassNavigation1 = llDeliverypassNavigation1;
    this.mvDeliverypass = mvDeliverypass;
    this.tvArriveUp = tvArriveUp;
    this.tvDeliverypassAdd = tvDeliverypassAdd;
    this.tvDeliverypassChoiseAddress = tvDeliverypassChoiseAddress;
    this.tvDeliverypassTime = tvDeliverypassTime;
    this.tvDeliverypassTimeDisc = tvDeliverypassTimeDisc;
    this.vv = vv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so for a binding made by inflate this is the freshly
    // inflated root, attached to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryPassagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from its layout_
    // attributes; whatever later adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityDeliveryPassagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create layout params for the root that suit
    // the parent's type, but attaching is always left to the step below.
    View root = inflater.inflate(R.layout.activity_delivery_passager, parent, false);
    // Adding the root by hand keeps root pointing at the layout's own top view; inflating with
    // attach set to true would return the parent instead, and bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the view itself and its descendants. Each result is assigned to a
   * variable of the field's type, so a view of another class with a matching id throws
   * ClassCastException at that assignment. A root that is not a ConstraintLayout fails the cast
   * before the constructor runs.
   */
  @NonNull
  public static ActivityDeliveryPassagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor, so control reaches the code after the block only when a view is missing.
    missingId: {
      id = R.id.cl_delivery_passager;
      ConstraintLayout clDeliveryPassager = rootView.findViewById(R.id.cl_delivery_passager);
      if (clDeliveryPassager == null) {
        break missingId;
      }

      id = R.id.cl_delivery_passager_nomoal;
      ConstraintLayout clDeliveryPassagerNomoal = rootView.findViewById(R.id.cl_delivery_passager_nomoal);
      if (clDeliveryPassagerNomoal == null) {
        break missingId;
      }

      id = R.id.cl_slide;
      RelativeLayout clSlide = rootView.findViewById(R.id.cl_slide);
      if (clSlide == null) {
        break missingId;
      }

      id = R.id.iv_animation;
      ImageView ivAnimation = rootView.findViewById(R.id.iv_animation);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.iv_deliverypass_icon;
      ImageView ivDeliverypassIcon = rootView.findViewById(R.id.iv_deliverypass_icon);
      if (ivDeliverypassIcon == null) {
        break missingId;
      }

      id = R.id.iv_deliverypass_location;
      ImageView ivDeliverypassLocation = rootView.findViewById(R.id.iv_deliverypass_location);
      if (ivDeliverypassLocation == null) {
        break missingId;
      }

      id = R.id.iv_deliverypass_message;
      ImageView ivDeliverypassMessage = rootView.findViewById(R.id.iv_deliverypass_message);
      if (ivDeliverypassMessage == null) {
        break missingId;
      }

      id = R.id.iv_deliverypass_phone;
      ImageView ivDeliverypassPhone = rootView.findViewById(R.id.iv_deliverypass_phone);
      if (ivDeliverypassPhone == null) {
        break missingId;
      }

      id = R.id.ivv;
      ImageView ivv = rootView.findViewById(R.id.ivv);
      if (ivv == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      ConstraintLayout layoutPhone = rootView.findViewById(R.id.layout_phone);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.ll_deliverypass_change;
      LinearLayout llDeliverypassChange = rootView.findViewById(R.id.ll_deliverypass_change);
      if (llDeliverypassChange == null) {
        break missingId;
      }

      id = R.id.ll_deliverypass_navigation;
      LinearLayout llDeliverypassNavigation = rootView.findViewById(R.id.ll_deliverypass_navigation);
      if (llDeliverypassNavigation == null) {
        break missingId;
      }

      id = R.id.ll_deliverypass_navigation1;
      LinearLayout llDeliverypassNavigation1 = rootView.findViewById(R.id.ll_deliverypass_navigation1);
      if (llDeliverypassNavigation1 == null) {
        break missingId;
      }

      id = R.id.mv_deliverypass;
      MapView mvDeliverypass = rootView.findViewById(R.id.mv_deliverypass);
      if (mvDeliverypass == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_arrive_up, id holds R.id.tv_arrive_up when this check
      // fails and the five lookups after it never run. The message names that id even if later
      // views are missing too.
      id = R.id.tv_arrive_up;
      TextView tvArriveUp = rootView.findViewById(R.id.tv_arrive_up);
      if (tvArriveUp == null) {
        break missingId;
      }

      id = R.id.tv_deliverypass_add;
      TextView tvDeliverypassAdd = rootView.findViewById(R.id.tv_deliverypass_add);
      if (tvDeliverypassAdd == null) {
        break missingId;
      }

      id = R.id.tv_deliverypass_choise_address;
      TextView tvDeliverypassChoiseAddress = rootView.findViewById(R.id.tv_deliverypass_choise_address);
      if (tvDeliverypassChoiseAddress == null) {
        break missingId;
      }

      id = R.id.tv_deliverypass_time;
      TextView tvDeliverypassTime = rootView.findViewById(R.id.tv_deliverypass_time);
      if (tvDeliverypassTime == null) {
        break missingId;
      }

      id = R.id.tv_deliverypass_time_disc;
      TextView tvDeliverypassTimeDisc = rootView.findViewById(R.id.tv_deliverypass_time_disc);
      if (tvDeliverypassTimeDisc == null) {
        break missingId;
      }

      id = R.id.vv;
      View vv = rootView.findViewById(R.id.vv);
      if (vv == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The arguments must stay in the
      // constructor's parameter order: several neighbours share a type, so a swap would still
      // compile but bind the wrong views.
      return new ActivityDeliveryPassagerBinding((ConstraintLayout) rootView, clDeliveryPassager,
          clDeliveryPassagerNomoal, clSlide, ivAnimation, ivDeliverypassIcon,
          ivDeliverypassLocation, ivDeliverypassMessage, ivDeliverypassPhone, ivv, layoutPhone,
          llDeliverypassChange, llDeliverypassNavigation, llDeliverypassNavigation1, mvDeliverypass,
          tvArriveUp, tvDeliverypassAdd, tvDeliverypassChoiseAddress, tvDeliverypassTime,
          tvDeliverypassTimeDisc, vv);
    }
    // Turns the numeric id into its full resource name for a readable message; this is the only
    // place the recorded id is read.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
