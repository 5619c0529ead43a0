/*
 * Gives typed access to the twelve views of the fragment_home layout, whose root is a
 * ConstraintLayout: an AppBarLayout, two MaterialButtons, a RelativeLayout, a nested
 * ConstraintLayout, an AppCompatImageButton, a FrameLayout, two ImageViews, a LinearLayout and two
 * TextViews. inflate creates the tree and calls bind. bind resolves every child by id and stops at
 * the first one not found, reporting it. Otherwise it passes all twelve to the private
 * constructor. Each field is final, so a binding stays tied to the views it found.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.braleno.taxidriver.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablFmHome;

  @NonNull
  public final MaterialButton btnFmHomeOrder;

  /**
   * btnFmHomeOrderOnline is a RelativeLayout, not a button widget, so only View and RelativeLayout
   * methods are available through it.
   */
  @NonNull
  public final RelativeLayout btnFmHomeOrderOnline;

  @NonNull
  public final MaterialButton btnFmHomeOrderSettings;

  /**
   * A second ConstraintLayout, separate from rootView, found by id clayout_location.
   */
  @NonNull
  public final ConstraintLayout clayoutLocation;

  /**
   * Typed as AppCompatImageButton; bind casts the view with id fab to it.
   */
  @NonNull
  public final AppCompatImageButton fab;

  @NonNull
  public final FrameLayout flFgHome;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHomeDown;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView tvLocationOpen;

  @NonNull
  public final TextView tvNoLocationValue;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ablFmHome,
      @NonNull MaterialButton btnFmHomeOrder, @NonNull RelativeLayout btnFmHomeOrderOnline,
      @NonNull MaterialButton btnFmHomeOrderSettings, @NonNull ConstraintLayout clayoutLocation,
      @NonNull AppCompatImageButton fab, @NonNull FrameLayout flFgHome, @NonNull ImageView ivClose,
      @NonNull ImageView ivHomeDown, @NonNull LinearLayout linearLayout7,
      @NonNull TextView tvLocationOpen, @NonNull TextView tvNoLocationValue) {
    this.rootView = rootView;
    this.ablFmHome = ablFmHome;
    this.btnFmHomeOrder = btnFmHomeOrder;
    this.btnFmHomeOrderOnline = btnFmHomeOrderOnline;
    this.btnFmHomeOrderSettings = btnFmHomeOrderSettings;
    this.clayoutLocation = clayoutLocation;
    this.fab = fab;
    this.flFgHome = flFgHome;
    this.ivClose = ivClose;
    this.ivHomeDown = ivHomeDown;
    this.linearLayout7 = linearLayout7;
    this.tvLocationOpen = tvLocationOpen;
    this.tvNoLocationValue = tvNoLocationValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root and not the parent that
    // an attaching inflate would return. bind relies on this.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Twelve lookups run in field order, each assigning id before its findViewById, and the first
    // null exits the block. For example, if every view exists except iv_home_down, the first eight
    // lookups succeed, id is R.id.iv_home_down when the block is left, and the message names that
    // id.
    missingId: {
      id = R.id.abl_fm_home;
      AppBarLayout ablFmHome = (AppBarLayout) rootView.findViewById(id);
      if (ablFmHome == null) {
        break missingId;
      }

      id = R.id.btn_fm_home_order;
      MaterialButton btnFmHomeOrder = (MaterialButton) rootView.findViewById(id);
      if (btnFmHomeOrder == null) {
        break missingId;
      }

      id = R.id.btn_fm_home_order_online;
      RelativeLayout btnFmHomeOrderOnline = (RelativeLayout) rootView.findViewById(id);
      if (btnFmHomeOrderOnline == null) {
        break missingId;
      }

      id = R.id.btn_fm_home_order_settings;
      MaterialButton btnFmHomeOrderSettings = (MaterialButton) rootView.findViewById(id);
      if (btnFmHomeOrderSettings == null) {
        break missingId;
      }

      id = R.id.clayout_location;
      // Found among rootView's descendants, since findViewById does not stop at the root itself.
      // The cast requires a ConstraintLayout.
      ConstraintLayout clayoutLocation = (ConstraintLayout) rootView.findViewById(id);
      if (clayoutLocation == null) {
        break missingId;
      }

      id = R.id.fab;
      AppCompatImageButton fab = (AppCompatImageButton) rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.flFgHome;
      FrameLayout flFgHome = (FrameLayout) rootView.findViewById(id);
      if (flFgHome == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_home_down;
      ImageView ivHomeDown = (ImageView) rootView.findViewById(id);
      if (ivHomeDown == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.tv_location_open;
      TextView tvLocationOpen = (TextView) rootView.findViewById(id);
      if (tvLocationOpen == null) {
        break missingId;
      }

      id = R.id.tv_no_location_value;
      TextView tvNoLocationValue = (TextView) rootView.findViewById(id);
      if (tvNoLocationValue == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ablFmHome, btnFmHomeOrder,
          btnFmHomeOrderOnline, btnFmHomeOrderSettings, clayoutLocation, fab, flFgHome, ivClose,
          ivHomeDown, linearLayout7, tvLocationOpen, tvNoLocationValue);
    }
    // getResourceName converts the stored id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
