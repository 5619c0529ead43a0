/*
 * Wraps the float_activity_view layout, whose root is itself an ImageView, so the only child
 * reference, icon, is the same object as the root. inflate builds the view and hands it to bind,
 * which checks for null and casts without any id lookup.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class FloatActivityViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private FloatActivityViewBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_activity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatActivityViewBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named rootView even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as icon, so a root that is not an ImageView throws ClassCastException here.
    ImageView icon = (ImageView) rootView;

    return new FloatActivityViewBinding((ImageView) rootView, icon);
  }
}
