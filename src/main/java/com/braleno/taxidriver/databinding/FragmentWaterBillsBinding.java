/*
 * Wraps the fragment_water_bills layout in an object whose public fields point straight at its
 * views: a LinearLayout root holding a RecyclerView, a SmartRefreshLayout and two TextViews. Both
 * inflate overloads build the hierarchy and hand it to bind, which finds each child by id. bind
 * also works on its own for a view inflated elsewhere. Either every view is found and a binding is
 * returned, or an exception is thrown and no binding exists.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;

public final class FragmentWaterBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBigbillDetails;

  @NonNull
  public final SmartRefreshLayout srlBigbillDetails;

  @NonNull
  public final TextView tvBigbillAmt2;

  @NonNull
  public final TextView tvBigbillAmt3;

  private FragmentWaterBillsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBigbillDetails, @NonNull SmartRefreshLayout srlBigbillDetails,
      @NonNull TextView tvBigbillAmt2, @NonNull TextView tvBigbillAmt3) {
    this.rootView = rootView;
    this.rvBigbillDetails = rvBigbillDetails;
    this.srlBigbillDetails = srlBigbillDetails;
    this.tvBigbillAmt2 = tvBigbillAmt2;
    this.tvBigbillAmt3 = tvBigbillAmt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_water_bills, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterBillsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_bigbill_details;
      RecyclerView rvBigbillDetails = rootView.findViewById(id);
      if (rvBigbillDetails == null) {
        break missingId;
      }

      id = R.id.srl_bigbill_details;
      SmartRefreshLayout srlBigbillDetails = rootView.findViewById(id);
      if (srlBigbillDetails == null) {
        break missingId;
      }

      id = R.id.tv_bigbill_amt2;
      TextView tvBigbillAmt2 = rootView.findViewById(id);
      if (tvBigbillAmt2 == null) {
        break missingId;
      }

      id = R.id.tv_bigbill_amt3;
      TextView tvBigbillAmt3 = rootView.findViewById(id);
      if (tvBigbillAmt3 == null) {
        break missingId;
      }

      return new FragmentWaterBillsBinding((LinearLayout) rootView, rvBigbillDetails,
          srlBigbillDetails, tvBigbillAmt2, tvBigbillAmt3);
    }
    // Reached only through a break, with id set to the first lookup that failed. Lookups run in
    // field order, so only the earliest missing view is named, in the form
    // package:id/rv_bigbill_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
