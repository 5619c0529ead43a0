/*
 * Binds the translucent black title bar layout, a ConstraintLayout holding left and right images
 * and a title text view, to typed fields. Inflation always goes through bind, which reuses the
 * root as clBasetitle, checks the three children in order and builds the instance only when each
 * is present.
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

public final class BaseTitleBlackTransBinding implements ViewBinding {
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

  private BaseTitleBlackTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBasetitle, @NonNull ImageView ivBasetitleLeft,
      @NonNull ImageView ivBasetitleRight, @NonNull TextView tvBasetitle) {
    this.rootView = rootView;
    this.clBasetitle = clBasetitle;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.ivBasetitleRight = ivBasetitleRight;
    this.tvBasetitle = tvBasetitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBlackTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBlackTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.base_title_black_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBlackTransBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBasetitle and rootView refer to the same view; as it is a cast and not a search, this
      // field cannot trigger the missing-id error.
      ConstraintLayout clBasetitle = (ConstraintLayout) rootView;

      // The order of these checks decides which id is reported: with both images missing, only
      // iv_basetitle_left appears in the message.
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

      // A root that is not a ConstraintLayout has already failed with ClassCastException on the
      // earlier cast.
      return new BaseTitleBlackTransBinding((ConstraintLayout) rootView, clBasetitle,
          ivBasetitleLeft, ivBasetitleRight, tvBasetitle);
    }
    // Resolves the last id tried to its resource name, such as
    // com.braleno.taxidriver:id/tv_basetitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
