/*
 * Binds the withdraw-record layout, which has a LinearLayout root, to typed references for its ad
 * banner, bill-details button, list, refresh wrapper and two text views. Both inflate methods end
 * in bind, which looks up each child by id and passes them to the private constructor. A missing
 * child stops construction with a NullPointerException that names the resource, so any instance
 * that exists holds six non-null child fields.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;
import com.youth.banner.Banner;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final Button btnBillDetails;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivityWithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerAd,
      @NonNull Button btnBillDetails, @NonNull RecyclerView rvWaterBillDate,
      @NonNull SmartRefreshLayout srlWaterBillDate, @NonNull TextView tvDate,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnBillDetails = btnBillDetails;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
    this.tvDate = tvDate;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters fit it; attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id holding the first id not found;
    // for example, with both tv_date and tv_total_amount absent, the message names tv_date because
    // it is checked first.
    missingId: {
      id = R.id.banner_ad;
      Banner bannerAd = (Banner) rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_bill_details;
      Button btnBillDetails = (Button) rootView.findViewById(id);
      if (btnBillDetails == null) {
        break missingId;
      }

      id = R.id.rv_water_bill_date;
      RecyclerView rvWaterBillDate = (RecyclerView) rootView.findViewById(id);
      if (rvWaterBillDate == null) {
        break missingId;
      }

      id = R.id.srl_water_bill_date;
      SmartRefreshLayout srlWaterBillDate = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlWaterBillDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ActivityWithdrawRecordBinding((LinearLayout) rootView, bannerAd, btnBillDetails,
          rvWaterBillDate, srlWaterBillDate, tvDate, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
