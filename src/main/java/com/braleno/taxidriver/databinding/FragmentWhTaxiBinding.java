/*
 * Holds direct references to the three views of the fragment_wh_taxi layout (a Banner, a
 * RecyclerView and a SmartRefreshLayout) under a LinearLayout root. The inflate overloads create
 * that hierarchy and pass it to bind. bind resolves each child by id in turn and either returns a
 * complete binding or throws. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;
import com.youth.banner.Banner;

public final class FragmentWhTaxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  private FragmentWhTaxiBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerAd,
      @NonNull RecyclerView rvWaterBillDate, @NonNull SmartRefreshLayout srlWaterBillDate) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately below, so
    // bind always receives the layout's own root rather than the parent that inflate would return
    // with true.
    View root = inflater.inflate(R.layout.fragment_wh_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhTaxiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_ad;
      Banner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.rv_water_bill_date;
      RecyclerView rvWaterBillDate = rootView.findViewById(id);
      if (rvWaterBillDate == null) {
        break missingId;
      }

      id = R.id.srl_water_bill_date;
      SmartRefreshLayout srlWaterBillDate = rootView.findViewById(id);
      if (srlWaterBillDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after all three lookups pass.
      return new FragmentWhTaxiBinding((LinearLayout) rootView, bannerAd, rvWaterBillDate,
          srlWaterBillDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
