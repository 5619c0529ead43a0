/*
 * Binds the base_wallet_list_activity layout's bottom content frame, RecyclerView and
 * SmartRefreshLayout to public final fields under a LinearLayout root. The inflate overloads
 * inflate that layout and call bind. bind finds the three children by ID in a fixed order and
 * builds the binding only when all are present; otherwise it throws NullPointerException naming
 * the first missing ID.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;

public final class BaseWalletListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottomContent;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  private BaseWalletListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottomContent, @NonNull RecyclerView rvWaterBillDate,
      @NonNull SmartRefreshLayout srlWaterBillDate) {
    this.rootView = rootView;
    this.flBottomContent = flBottomContent;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWalletListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWalletListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_wallet_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWalletListActivityBinding bind(@NonNull View rootView) {
    // Unlike the title binding, this root gets no field of its own. It is cast to LinearLayout
    // only in the constructor call, so a root of another type fails with ClassCastException after
    // all three lookups succeed.
    int id;
    missingId: {
      id = R.id.fl_bottom_content;
      FrameLayout flBottomContent = rootView.findViewById(id);
      if (flBottomContent == null) {
        break missingId;
      }

      id = R.id.rv_water_bill_date;
      RecyclerView rvWaterBillDate = rootView.findViewById(id);
      if (rvWaterBillDate == null) {
        break missingId;
      }

      id = R.id.srl_water_bill_date;
      // findViewById's generic result is cast to SmartRefreshLayout on assignment. A view with
      // this ID but of another class therefore throws ClassCastException instead of the
      // missing-view error.
      SmartRefreshLayout srlWaterBillDate = rootView.findViewById(id);
      if (srlWaterBillDate == null) {
        break missingId;
      }

      return new BaseWalletListActivityBinding((LinearLayout) rootView, flBottomContent,
          rvWaterBillDate, srlWaterBillDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
