/*
 * Binds the black title bar layout, a ConstraintLayout holding left and right images and two text
 * views, to typed fields. Both inflate methods finish in bind, which takes the root itself as
 * clBasetitle, then looks up the four children in order and builds the instance. A child that
 * cannot be found ends binding with a NullPointerException naming its resource.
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

public final class BaseTitleBlackBinding implements ViewBinding {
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
  public final TextView tvBasetitleRight;

  private BaseTitleBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBasetitle, @NonNull ImageView ivBasetitleLeft,
      @NonNull ImageView ivBasetitleRight, @NonNull TextView tvBasetitle,
      @NonNull TextView tvBasetitleRight) {
    this.rootView = rootView;
    this.clBasetitle = clBasetitle;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.ivBasetitleRight = ivBasetitleRight;
    this.tvBasetitle = tvBasetitle;
    this.tvBasetitleRight = tvBasetitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added by hand, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.base_title_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBasetitle is the root itself, cast rather than found by id, so it has no missing-id
      // check and is the same object that getRoot returns.
      ConstraintLayout clBasetitle = (ConstraintLayout) rootView;

      // Lookups set id first so that, after a break, the error names the failing id; for example,
      // a layout with no tv_basetitle gets past both images and fails with that id.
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

      id = R.id.tv_basetitle_right;
      TextView tvBasetitleRight = (TextView) rootView.findViewById(id);
      if (tvBasetitleRight == null) {
        break missingId;
      }

      // The root is cast again here; a root that is not a ConstraintLayout would already have
      // thrown ClassCastException at the first cast above.
      return new BaseTitleBlackBinding((ConstraintLayout) rootView, clBasetitle, ivBasetitleLeft,
          ivBasetitleRight, tvBasetitle, tvBasetitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
