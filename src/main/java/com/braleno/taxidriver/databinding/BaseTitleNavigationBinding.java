/*
 * Binds the navigation title bar, a ConstraintLayout whose title and two side labels are all text
 * views, to typed fields. Both inflate methods pass the new root to bind, which reuses the root as
 * clBasetitle and resolves the three text views in order. If a text view is absent, bind throws a
 * NullPointerException naming its resource instead of returning an instance.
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

public final class BaseTitleNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBasetitle;

  @NonNull
  public final TextView tvBasetitle;

  @NonNull
  public final TextView tvBasetitleLeft;

  @NonNull
  public final TextView tvBasetitleRight;

  private BaseTitleNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBasetitle, @NonNull TextView tvBasetitle,
      @NonNull TextView tvBasetitleLeft, @NonNull TextView tvBasetitleRight) {
    this.rootView = rootView;
    this.clBasetitle = clBasetitle;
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
  public static BaseTitleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout parameters match it; the addView below does the
    // attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.base_title_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clBasetitle is the root cast to ConstraintLayout, not a looked-up child, so it cannot be
      // missing, and a root of any other type throws ClassCastException here.
      ConstraintLayout clBasetitle = (ConstraintLayout) rootView;

      // Each id is stored before its search, so when a break happens the error reports the id that
      // failed; with tv_basetitle_left missing, the message names tv_basetitle_left.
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

      return new BaseTitleNavigationBinding((ConstraintLayout) rootView, clBasetitle, tvBasetitle,
          tvBasetitleLeft, tvBasetitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
