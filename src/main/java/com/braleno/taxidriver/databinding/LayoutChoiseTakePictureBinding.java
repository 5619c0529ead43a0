/*
 * Binds the layout_choise_take_picture hierarchy, rooted at a ConstraintLayout, to three TextViews
 * and two plain View fields. Both inflate overloads inflate unattached and end in bind, which
 * looks up the five IDs in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class LayoutChoiseTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChoise;

  @NonNull
  public final TextView tvQuite;

  @NonNull
  public final TextView tvTakePicture;

  /**
   * Typed as View, so any widget class with the v1 ID is accepted; the same holds for v2.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private LayoutChoiseTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChoise, @NonNull TextView tvQuite, @NonNull TextView tvTakePicture,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.tvChoise = tvChoise;
    this.tvQuite = tvQuite;
    this.tvTakePicture = tvTakePicture;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiseTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiseTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise parent.addView throws.
    View root = inflater.inflate(R.layout.layout_choise_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiseTakePictureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The text views are checked before v1 and v2, so a layout missing both tv_quite and v2
    // reports tv_quite.
    missingId: {
      id = R.id.tv_choise;
      TextView tvChoise = rootView.findViewById(id);
      if (tvChoise == null) {
        break missingId;
      }

      id = R.id.tv_quite;
      TextView tvQuite = rootView.findViewById(id);
      if (tvQuite == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = rootView.findViewById(id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type surfaces as ClassCastException
      // only when all five views exist.
      return new LayoutChoiseTakePictureBinding((ConstraintLayout) rootView, tvChoise, tvQuite,
          tvTakePicture, v1, v2);
    }
    // id still holds the ID of the failed lookup, giving a resource name such as one ending in
    // id/v2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
