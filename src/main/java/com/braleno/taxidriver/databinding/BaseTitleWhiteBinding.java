/*
 * Binds the white title bar, a ConstraintLayout holding left and right images and three text
 * views, to typed fields. Both inflate methods hand the new root to bind, which reuses the root as
 * clBasetitle, checks the five children in a fixed order and builds the instance only when all
 * five are found. If one is missing, bind throws a NullPointerException with that child's resource
 * name.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class BaseTitleWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBasetitle;

  @NonNull
  public final ImageView ivBasetitleLeft;

  @NonNull
  public final ImageView ivBasetitleRight;

  @NonNull
  public final TextView tvBasetitle;

  @NonNull
  public final TextView tvBasetitleLeft;

  @NonNull
  public final TextView tvBasetitleRight;

  private BaseTitleWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBasetitle, @NonNull ImageView ivBasetitleLeft,
      @NonNull ImageView ivBasetitleRight, @NonNull TextView tvBasetitle,
      @NonNull TextView tvBasetitleLeft, @NonNull TextView tvBasetitleRight) {
    this.rootView = rootView;
    this.clBasetitle = clBasetitle;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.ivBasetitleRight = ivBasetitleRight;
    this.tvBasetitle = tvBasetitle;
    this.tvBasetitleLeft = tvBasetitleLeft;
    this.tvBasetitleRight = tvBasetitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null when attachToParent is
    // true; the parent is passed here only for layout parameters.
    View root = inflater.inflate(R.layout.base_title_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as clBasetitle, so this field and getRoot return the same
      // ConstraintLayout and need no id lookup.
      ConstraintLayout clBasetitle = (ConstraintLayout) rootView;

      // The search order matters for errors: a layout missing both tv_basetitle_left and
      // tv_basetitle_right reports only tv_basetitle_left, because the first missing id ends the
      // lookup.
      id = R.id.iv_basetitle_left;
      ImageView ivBasetitleLeft = (ImageView) rootView.findViewById(id);
      if (ivBasetitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_basetitle_right;
      ImageView ivBasetitleRight = (ImageView) rootView.findViewById(id);
      if (ivBasetitleRight == null) {
        break missingId;
      }

      id = R.id.tv_basetitle;
      TextView tvBasetitle = (TextView) rootView.findViewById(id);
      if (tvBasetitle == null) {
        break missingId;
      }

      id = R.id.tv_basetitle_left;
      TextView tvBasetitleLeft = (TextView) rootView.findViewById(id);
      if (tvBasetitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_basetitle_right;
      TextView tvBasetitleRight = (TextView) rootView.findViewById(id);
      if (tvBasetitleRight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout has already succeeded when clBasetitle was assigned, so this
      // one cannot fail.
      return new BaseTitleWhiteBinding((ConstraintLayout) rootView, clBasetitle, ivBasetitleLeft,
          ivBasetitleRight, tvBasetitle, tvBasetitleLeft, tvBasetitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
