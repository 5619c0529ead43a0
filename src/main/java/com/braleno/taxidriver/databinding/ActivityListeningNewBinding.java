/*
 * Holds typed references to the views of the activity_listening_new layout, so callers use fields
 * instead of repeated lookups. Both inflate methods end in bind, and callers may also call bind on
 * a view tree they already have. bind finds every required id under the root and wraps the include
 * view in a BaseTitleWhiteBinding. Only after every lookup succeeds does it call the private
 * constructor, so every instance has all its fields set. A missing id stops construction with an
 * exception that names that id.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class ActivityListeningNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMiui;

  @NonNull
  public final BaseTitleWhiteBinding include;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvMiui;

  @NonNull
  public final TextView tvSetting12;

  @NonNull
  public final TextView tvSettingFloat;

  @NonNull
  public final TextView tvSettingLocation;

  @NonNull
  public final TextView tvSettingNotice;

  @NonNull
  public final TextView tvSettingTvBackground;

  @NonNull
  public final TextView tvSettingWhiteName;

  @NonNull
  public final TextView tvSettingWhiteNameMiui;

  /**
   * Private, so instances come only from bind after all lookups have passed; it only stores each
   * argument.
   */
  private ActivityListeningNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMiui, @NonNull BaseTitleWhiteBinding include,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView tvBackground,
      @NonNull TextView tvMiui, @NonNull TextView tvSetting12, @NonNull TextView tvSettingFloat,
      @NonNull TextView tvSettingLocation, @NonNull TextView tvSettingNotice,
      @NonNull TextView tvSettingTvBackground, @NonNull TextView tvSettingWhiteName,
      @NonNull TextView tvSettingWhiteNameMiui) {
    this.rootView = rootView;
    this.clMiui = clMiui;
    this.include = include;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.tvBackground = tvBackground;
    this.tvMiui = tvMiui;
    this.tvSetting12 = tvSetting12;
    this.tvSettingFloat = tvSettingFloat;
    this.tvSettingLocation = tvSettingLocation;
    this.tvSettingNotice = tvSettingNotice;
    this.tvSettingTvBackground = tvSettingTvBackground;
    this.tvSettingWhiteName = tvSettingWhiteName;
    this.tvSettingWhiteNameMiui = tvSettingWhiteNameMiui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeningNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeningNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_listening_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeningNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the first missing view can be reported.
    int id;
    // Each step writes its id before calling findViewById. A null result breaks out of this block
    // to the throw below, so the first absent id is the one reported. For example, if cl_miui and
    // include exist but textView11 does not, id still holds textView11's id, and the message ends
    // with its full resource name.
    missingId: {
      id = R.id.cl_miui;
      ConstraintLayout clMiui = rootView.findViewById(id);
      if (clMiui == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check, so BaseTitleWhiteBinding.bind never receives null.
      BaseTitleWhiteBinding binding_include = BaseTitleWhiteBinding.bind(include);

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_miui;
      TextView tvMiui = rootView.findViewById(id);
      if (tvMiui == null) {
        break missingId;
      }

      id = R.id.tv_setting12;
      TextView tvSetting12 = rootView.findViewById(id);
      if (tvSetting12 == null) {
        break missingId;
      }

      id = R.id.tv_setting_float;
      TextView tvSettingFloat = rootView.findViewById(id);
      if (tvSettingFloat == null) {
        break missingId;
      }

      id = R.id.tv_setting_location;
      TextView tvSettingLocation = rootView.findViewById(id);
      if (tvSettingLocation == null) {
        break missingId;
      }

      id = R.id.tv_setting_notice;
      TextView tvSettingNotice = rootView.findViewById(id);
      if (tvSettingNotice == null) {
        break missingId;
      }

      id = R.id.tv_setting_tv_background;
      TextView tvSettingTvBackground = rootView.findViewById(id);
      if (tvSettingTvBackground == null) {
        break missingId;
      }

      id = R.id.tv_setting_white_name;
      TextView tvSettingWhiteName = rootView.findViewById(id);
      if (tvSettingWhiteName == null) {
        break missingId;
      }

      id = R.id.tv_setting_white_name_miui;
      TextView tvSettingWhiteNameMiui = rootView.findViewById(id);
      if (tvSettingWhiteNameMiui == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast fails unless the layout's top
      // view is a LinearLayout.
      return new ActivityListeningNewBinding((LinearLayout) rootView, clMiui, binding_include,
          textView11, textView12, textView13, textView14, textView15, tvBackground, tvMiui,
          tvSetting12, tvSettingFloat, tvSettingLocation, tvSettingNotice, tvSettingTvBackground,
          tvSettingWhiteName, tvSettingWhiteNameMiui);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned; the message carries the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
