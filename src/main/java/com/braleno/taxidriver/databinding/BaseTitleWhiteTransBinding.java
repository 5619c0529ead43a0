/*
 * Holds typed references to the views of the base_title_white_trans layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind checks that each required child ID is present and then passes everything to the
 * private constructor. bind can also be called on a tree inflated elsewhere.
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

public final class BaseTitleWhiteTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself to this field instead of
   * searching for it, so the layout's root must be a ConstraintLayout.
   */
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

  private BaseTitleWhiteTransBinding(@NonNull ConstraintLayout rootView,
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
  public static BaseTitleWhiteTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleWhiteTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and passing parent only lets it create layout
    // params suited to that parent. Attaching happens by hand below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.base_title_white_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleWhiteTransBinding bind(@NonNull View rootView) {
    ConstraintLayout clBasetitle = (ConstraintLayout) rootView;

    int id;
    // Each step stores the ID before looking it up. When a lookup returns null and breaks out of
    // this labeled block, id still names the missing view, and no later lookups run.
    missingId: {
      id = R.id.iv_basetitle_left;
      ImageView ivBasetitleLeft = rootView.findViewById(id);
      if (ivBasetitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_basetitle_right;
      ImageView ivBasetitleRight = rootView.findViewById(id);
      if (ivBasetitleRight == null) {
        break missingId;
      }

      id = R.id.tv_basetitle;
      TextView tvBasetitle = rootView.findViewById(id);
      if (tvBasetitle == null) {
        break missingId;
      }

      id = R.id.tv_basetitle_left;
      TextView tvBasetitleLeft = rootView.findViewById(id);
      if (tvBasetitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_basetitle_right;
      TextView tvBasetitleRight = rootView.findViewById(id);
      if (tvBasetitleRight == null) {
        break missingId;
      }

      return new BaseTitleWhiteTransBinding((ConstraintLayout) rootView, clBasetitle,
          ivBasetitleLeft, ivBasetitleRight, tvBasetitle, tvBasetitleLeft, tvBasetitleRight);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // local variable can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
