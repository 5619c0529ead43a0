/*
 * Binds the main title bar, a ConstraintLayout holding a circular left image, a right image, three
 * text views and a divider view, to typed fields. Each inflate method passes its new root to bind,
 * which resolves the six children in a fixed order and only then calls the private constructor. A
 * missing child ends the lookup, and its resource name is put into a NullPointerException, so an
 * instance's six child fields are never null.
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
import com.braleno.taxidriver.mvp.widget.CircleImageView;

public final class BaseTitleMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivBasetitleLeft;

  @NonNull
  public final ImageView ivBasetitleRight;

  @NonNull
  public final TextView tvBasetitleRight;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvSmartCode;

  @NonNull
  public final View viewHomeLine;

  private BaseTitleMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBasetitleLeft, @NonNull ImageView ivBasetitleRight,
      @NonNull TextView tvBasetitleRight, @NonNull TextView tvHome, @NonNull TextView tvSmartCode,
      @NonNull View viewHomeLine) {
    this.rootView = rootView;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.ivBasetitleRight = ivBasetitleRight;
    this.tvBasetitleRight = tvBasetitleRight;
    this.tvHome = tvHome;
    this.tvSmartCode = tvSmartCode;
    this.viewHomeLine = viewHomeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent and without parent-derived layout parameters, so the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_title_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each search so that, on a break, the error lines below can name it;
      // if tv_home is absent, the lookups of the first three children succeed and the message
      // names tv_home.
      id = R.id.iv_basetitle_left;
      CircleImageView ivBasetitleLeft = (CircleImageView) rootView.findViewById(id);
      if (ivBasetitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_basetitle_right;
      ImageView ivBasetitleRight = (ImageView) rootView.findViewById(id);
      if (ivBasetitleRight == null) {
        break missingId;
      }

      id = R.id.tv_basetitle_right;
      TextView tvBasetitleRight = (TextView) rootView.findViewById(id);
      if (tvBasetitleRight == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = (TextView) rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_smart_code;
      TextView tvSmartCode = (TextView) rootView.findViewById(id);
      if (tvSmartCode == null) {
        break missingId;
      }

      id = R.id.view_home_line;
      // No cast is needed here because this field is typed as a plain View, so any view type with
      // this id is accepted.
      View viewHomeLine = rootView.findViewById(id);
      if (viewHomeLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new BaseTitleMainBinding((ConstraintLayout) rootView, ivBasetitleLeft, ivBasetitleRight,
          tvBasetitleRight, tvHome, tvSmartCode, viewHomeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
