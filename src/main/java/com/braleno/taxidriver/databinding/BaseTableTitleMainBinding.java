/*
 * Binds the tabbed main title bar, a ConstraintLayout holding a circular left image, a right
 * image, a TabLayout and two text views, to typed fields. Inflation and binding share one path:
 * both inflate methods hand the new root to bind, which resolves the five children in a fixed
 * order and builds the instance only when all are found. When a child is absent, bind reports that
 * child's resource name in a NullPointerException.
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

import com.google.android.material.tabs.TabLayout;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.CircleImageView;

public final class BaseTableTitleMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivBasetitleLeft;

  @NonNull
  public final ImageView ivBasetitleRight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBasetitleRight;

  @NonNull
  public final TextView tvBasetitleScan;

  private BaseTableTitleMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBasetitleLeft, @NonNull ImageView ivBasetitleRight,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBasetitleRight,
      @NonNull TextView tvBasetitleScan) {
    this.rootView = rootView;
    this.ivBasetitleLeft = ivBasetitleLeft;
    this.ivBasetitleRight = ivBasetitleRight;
    this.tabLayout = tabLayout;
    this.tvBasetitleRight = tvBasetitleRight;
    this.tvBasetitleScan = tvBasetitleScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTableTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTableTitleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, but attachment is done by
    // hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_table_title_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTableTitleMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // lines, where id still holds the id that was being looked up; if iv_basetitle_right is
    // missing, the message ends with com.braleno.taxidriver:id/iv_basetitle_right.
    missingId: {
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

      // This id is camel-cased, unlike the others, so its resource name in an error reads
      // id/tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_basetitle_right;
      TextView tvBasetitleRight = (TextView) rootView.findViewById(id);
      if (tvBasetitleRight == null) {
        break missingId;
      }

      id = R.id.tv_basetitle_scan;
      TextView tvBasetitleScan = (TextView) rootView.findViewById(id);
      if (tvBasetitleScan == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new BaseTableTitleMainBinding((ConstraintLayout) rootView, ivBasetitleLeft,
          ivBasetitleRight, tabLayout, tvBasetitleRight, tvBasetitleScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
