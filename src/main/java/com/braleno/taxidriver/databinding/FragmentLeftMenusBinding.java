/*
 * Binds the fragment_left_menus layout, a root ConstraintLayout with twelve children: a Banner, an
 * AppCompatCheckBox, a ConstraintLayout, a CircleImageView, four TextViews, a LinearLayout, a
 * RecyclerView and two plain Views. bind fetches them by id in one fixed sequence and creates the
 * binding only if none is absent. inflate produces a root and delegates to bind. All references
 * are final and non-null once construction succeeds.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.CircleImageView;
import com.youth.banner.Banner;

public final class FragmentLeftMenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final AppCompatCheckBox cbFmLeft;

  @NonNull
  public final ConstraintLayout clayoutHead;

  @NonNull
  public final CircleImageView ivFmLeftHeader;

  /**
   * Named with an iv prefix but typed as TextView; the same holds for ivFmLeftPhone and
   * ivFmLeftServiceNo.
   */
  @NonNull
  public final TextView ivFmLeftName;

  @NonNull
  public final TextView ivFmLeftPhone;

  @NonNull
  public final TextView ivFmLeftServiceNo;

  @NonNull
  public final LinearLayout llFmLeft;

  @NonNull
  public final RecyclerView rvFmLeft;

  @NonNull
  public final TextView tvFmLeftVersion;

  /**
   * Kept as a plain View, so bind needs no cast for it and a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View vFmLeftLine1;

  @NonNull
  public final View vFmLeftLine2;

  private FragmentLeftMenusBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerAd,
      @NonNull AppCompatCheckBox cbFmLeft, @NonNull ConstraintLayout clayoutHead,
      @NonNull CircleImageView ivFmLeftHeader, @NonNull TextView ivFmLeftName,
      @NonNull TextView ivFmLeftPhone, @NonNull TextView ivFmLeftServiceNo,
      @NonNull LinearLayout llFmLeft, @NonNull RecyclerView rvFmLeft,
      @NonNull TextView tvFmLeftVersion, @NonNull View vFmLeftLine1, @NonNull View vFmLeftLine2) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.cbFmLeft = cbFmLeft;
    this.clayoutHead = clayoutHead;
    this.ivFmLeftHeader = ivFmLeftHeader;
    this.ivFmLeftName = ivFmLeftName;
    this.ivFmLeftPhone = ivFmLeftPhone;
    this.ivFmLeftServiceNo = ivFmLeftServiceNo;
    this.llFmLeft = llFmLeft;
    this.rvFmLeft = rvFmLeft;
    this.tvFmLeftVersion = tvFmLeftVersion;
    this.vFmLeftLine1 = vFmLeftLine1;
    this.vFmLeftLine2 = vFmLeftLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftMenusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, whatever attachToParent says, so it returns the layout
    // root. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_left_menus, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeftMenusBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups go banner_ad, cbFmLeft, clayout_head, ivFmLeftHeader, ivFmLeftName, ivFmLeftPhone,
    // ivFmLeftServiceNo, llFmLeft, rvFmLeft, tvFmLeftVersion, vFmLeftLine1, vFmLeftLine2. A
    // missing rvFmLeft, for instance, breaks out after eight successful lookups with id set to
    // R.id.rvFmLeft.
    missingId: {
      id = R.id.banner_ad;
      Banner bannerAd = (Banner) rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cbFmLeft;
      AppCompatCheckBox cbFmLeft = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbFmLeft == null) {
        break missingId;
      }

      id = R.id.clayout_head;
      ConstraintLayout clayoutHead = (ConstraintLayout) rootView.findViewById(id);
      if (clayoutHead == null) {
        break missingId;
      }

      id = R.id.ivFmLeftHeader;
      // The view with this id must be a CircleImageView. A different class throws
      // ClassCastException rather than the missing-view exception.
      CircleImageView ivFmLeftHeader = (CircleImageView) rootView.findViewById(id);
      if (ivFmLeftHeader == null) {
        break missingId;
      }

      id = R.id.ivFmLeftName;
      TextView ivFmLeftName = (TextView) rootView.findViewById(id);
      if (ivFmLeftName == null) {
        break missingId;
      }

      id = R.id.ivFmLeftPhone;
      TextView ivFmLeftPhone = (TextView) rootView.findViewById(id);
      if (ivFmLeftPhone == null) {
        break missingId;
      }

      id = R.id.ivFmLeftServiceNo;
      TextView ivFmLeftServiceNo = (TextView) rootView.findViewById(id);
      if (ivFmLeftServiceNo == null) {
        break missingId;
      }

      id = R.id.llFmLeft;
      LinearLayout llFmLeft = (LinearLayout) rootView.findViewById(id);
      if (llFmLeft == null) {
        break missingId;
      }

      id = R.id.rvFmLeft;
      RecyclerView rvFmLeft = (RecyclerView) rootView.findViewById(id);
      if (rvFmLeft == null) {
        break missingId;
      }

      id = R.id.tvFmLeftVersion;
      TextView tvFmLeftVersion = (TextView) rootView.findViewById(id);
      if (tvFmLeftVersion == null) {
        break missingId;
      }

      id = R.id.vFmLeftLine1;
      // No cast, so any View subclass satisfies this lookup and only absence can fail it.
      View vFmLeftLine1 = rootView.findViewById(id);
      if (vFmLeftLine1 == null) {
        break missingId;
      }

      id = R.id.vFmLeftLine2;
      View vFmLeftLine2 = rootView.findViewById(id);
      if (vFmLeftLine2 == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. rootView must be a ConstraintLayout.
      return new FragmentLeftMenusBinding((ConstraintLayout) rootView, bannerAd, cbFmLeft,
          clayoutHead, ivFmLeftHeader, ivFmLeftName, ivFmLeftPhone, ivFmLeftServiceNo, llFmLeft,
          rvFmLeft, tvFmLeftVersion, vFmLeftLine1, vFmLeftLine2);
    }
    // id is the one whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
