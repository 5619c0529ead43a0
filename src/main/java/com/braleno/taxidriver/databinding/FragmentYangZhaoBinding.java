/*
 * Exposes the views of the fragment_yang_zhao layout as final fields: sixteen children under a
 * ConstraintLayout root. They are an AMap MapView, a RadioGroup and four RadioButtons, three
 * ImageViews, six TextViews and a nested ConstraintLayout. inflate creates the hierarchy and
 * passes its root to bind. bind resolves every id in a fixed order and constructs the binding only
 * if all are present. The class only holds references; nothing in it drives the map view or wires
 * the radio group.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;

public final class FragmentYangZhaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivLocationCurrent;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * The MapView is only looked up and stored here. Any lifecycle calls the map needs come from the
   * code holding this binding.
   */
  @NonNull
  public final MapView mvThermal;

  @NonNull
  public final RadioButton rbBeforeYesterday;

  @NonNull
  public final RadioButton rbLast5minutes;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYesterday;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView tvDistanceKm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThatcarNumber;

  /**
   * Parameters are positional and many share a type, such as the four RadioButtons and the six
   * trailing TextViews, so a swapped pair still compiles. The order must match the constructor
   * call at the end of bind.
   */
  private FragmentYangZhaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView ivBottomLeft,
      @NonNull ImageView ivLocationCurrent, @NonNull ImageView ivRefresh, @NonNull MapView mvThermal,
      @NonNull RadioButton rbBeforeYesterday, @NonNull RadioButton rbLast5minutes,
      @NonNull RadioButton rbToday, @NonNull RadioButton rbYesterday, @NonNull RadioGroup rgType,
      @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView14,
      @NonNull TextView tvDistanceKm, @NonNull TextView tvName, @NonNull TextView tvThatcarNumber) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.ivBottomLeft = ivBottomLeft;
    this.ivLocationCurrent = ivLocationCurrent;
    this.ivRefresh = ivRefresh;
    this.mvThermal = mvThermal;
    this.rbBeforeYesterday = rbBeforeYesterday;
    this.rbLast5minutes = rbLast5minutes;
    this.rbToday = rbToday;
    this.rbYesterday = rbYesterday;
    this.rgType = rgType;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.tvDistanceKm = tvDistanceKm;
    this.tvName = tvName;
    this.tvThatcarNumber = tvThatcarNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYangZhaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYangZhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching separately keeps root pointing at this
    // layout's ConstraintLayout, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_yang_zhao, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYangZhaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_left;
      ImageView ivBottomLeft = rootView.findViewById(id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_location_current;
      ImageView ivLocationCurrent = rootView.findViewById(id);
      if (ivLocationCurrent == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.mv_thermal;
      // The generic lookup casts to the AMap MapView. A view with this id of any other class
      // throws ClassCastException here, not a missing-view error.
      MapView mvThermal = rootView.findViewById(id);
      if (mvThermal == null) {
        break missingId;
      }

      id = R.id.rb_before_yesterday;
      RadioButton rbBeforeYesterday = rootView.findViewById(id);
      if (rbBeforeYesterday == null) {
        break missingId;
      }

      id = R.id.rb_last5minutes;
      RadioButton rbLast5minutes = rootView.findViewById(id);
      if (rbLast5minutes == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = rootView.findViewById(id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_yesterday;
      RadioButton rbYesterday = rootView.findViewById(id);
      if (rbYesterday == null) {
        break missingId;
      }

      // The group and its buttons are found separately by id; nothing here checks that the four
      // RadioButtons sit inside rgType.
      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_distance_km;
      TextView tvDistanceKm = rootView.findViewById(id);
      if (tvDistanceKm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_thatcar_number;
      TextView tvThatcarNumber = rootView.findViewById(id);
      if (tvThatcarNumber == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups found a view. The cast then needs the layout's root to
      // be a ConstraintLayout.
      return new FragmentYangZhaoBinding((ConstraintLayout) rootView, constraintLayout3,
          ivBottomLeft, ivLocationCurrent, ivRefresh, mvThermal, rbBeforeYesterday, rbLast5minutes,
          rbToday, rbYesterday, rgType, textView10, textView12, textView14, tvDistanceKm, tvName,
          tvThatcarNumber);
    }
    // For example, if rb_today and tv_name are both missing, the block breaks at rb_today, so only
    // that id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
