/*
 * Holds the root ConstraintLayout of fragment_service and three children: a Banner, a RecyclerView
 * and a TextView. inflate builds the tree and delegates to bind. bind looks up banner_service_ad,
 * rvServiceContent and textView16 in that order. It then either constructs the binding with all
 * three or throws, naming the first id not found.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;
import com.youth.banner.Banner;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerServiceAd;

  @NonNull
  public final RecyclerView rvServiceContent;

  @NonNull
  public final TextView textView16;

  private FragmentServiceBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerServiceAd,
      @NonNull RecyclerView rvServiceContent, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.bannerServiceAd = bannerServiceAd;
    this.rvServiceContent = rvServiceContent;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // For example, if rvServiceContent is absent, the banner lookup succeeds, id becomes
    // R.id.rvServiceContent, and the null check breaks out. The Banner already found is then
    // discarded.
    missingId: {
      id = R.id.banner_service_ad;
      // The cast to Banner throws ClassCastException if the view with this id has another class.
      Banner bannerServiceAd = (Banner) rootView.findViewById(id);
      if (bannerServiceAd == null) {
        break missingId;
      }

      id = R.id.rvServiceContent;
      RecyclerView rvServiceContent = (RecyclerView) rootView.findViewById(id);
      if (rvServiceContent == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only with all three views non-null. rootView must be a ConstraintLayout.
      return new FragmentServiceBinding((ConstraintLayout) rootView, bannerServiceAd,
          rvServiceContent, textView16);
    }
    // id names the first failed lookup. getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
