/*
 * Gives typed access to the views of the fragment_wh_taxi_poly layout: a Banner, a RecyclerView, a
 * SmartRefreshLayout and a TextView below a LinearLayout root. Its fields match those of the
 * discount binding, but it inflates its own layout file, so the two layouts can change
 * independently. inflate creates the tree and defers to bind. bind resolves each id in order and
 * throws at the first one it cannot find.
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
import com.youth.banner.Banner;

public final class FragmentWhTaxiPolyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final RecyclerView rvWaterBillDate;

  @NonNull
  public final SmartRefreshLayout srlWaterBillDate;

  @NonNull
  public final TextView tvIncomeInfo;

  private FragmentWhTaxiPolyBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerAd,
      @NonNull RecyclerView rvWaterBillDate, @NonNull SmartRefreshLayout srlWaterBillDate,
      @NonNull TextView tvIncomeInfo) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.rvWaterBillDate = rvWaterBillDate;
    this.srlWaterBillDate = srlWaterBillDate;
    this.tvIncomeInfo = tvIncomeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhTaxiPolyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a container, so nothing is attached and the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhTaxiPolyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wh_taxi_poly, parent, false);
    if (attachToParent) {
      // Attaching here, after inflate returned with false, still gives bind this layout's own
      // root. A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhTaxiPolyBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_income_info;
      TextView tvIncomeInfo = rootView.findViewById(id);
      if (tvIncomeInfo == null) {
        break missingId;
      }

      // At this point the banner, list, refresh layout and text lookups have all passed. The root
      // cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentWhTaxiPolyBinding((LinearLayout) rootView, bannerAd, rvWaterBillDate,
          srlWaterBillDate, tvIncomeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
