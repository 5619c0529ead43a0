/*
 * Wraps the inflated layout_aggregation_dialog hierarchy and keeps direct references to its
 * ConstraintLayout root and eighteen of its views, so callers use fields instead of repeated
 * lookups. Both inflate overloads end in bind, which can also be called on a hierarchy inflated
 * elsewhere. bind looks up every view by ID in a fixed order and either builds the object through
 * the private constructor or throws for the first ID that is absent. All fields are final, so a
 * binding always points at the views found when it was built.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class LayoutAggregationDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type gives callers a ConstraintLayout without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFmHomeOrderSettings;

  @NonNull
  public final AppCompatCheckBox cbAggregationAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCiticButton;

  @NonNull
  public final LinearLayout llMeituanContent;

  @NonNull
  public final RelativeLayout rlAuthority;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvBindCitic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCashNote;

  @NonNull
  public final TextView tvCiticCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDivideNote;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvProtocolTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reachable from bind, which passes it views that have all been found by ID.
   */
  private LayoutAggregationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFmHomeOrderSettings, @NonNull AppCompatCheckBox cbAggregationAgree,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llCiticButton,
      @NonNull LinearLayout llMeituanContent, @NonNull RelativeLayout rlAuthority,
      @NonNull TextView tvAuthorize, @NonNull TextView tvBindCitic, @NonNull TextView tvCancel,
      @NonNull TextView tvCashNote, @NonNull TextView tvCiticCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDivideNote, @NonNull TextView tvKnow, @NonNull TextView tvProtocolTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFmHomeOrderSettings = btnFmHomeOrderSettings;
    this.cbAggregationAgree = cbAggregationAgree;
    this.ivClose = ivClose;
    this.linearLayout6 = linearLayout6;
    this.llButton = llButton;
    this.llCiticButton = llCiticButton;
    this.llMeituanContent = llMeituanContent;
    this.rlAuthority = rlAuthority;
    this.tvAuthorize = tvAuthorize;
    this.tvBindCitic = tvBindCitic;
    this.tvCancel = tvCancel;
    this.tvCashNote = tvCashNote;
    this.tvCiticCancel = tvCiticCancel;
    this.tvConfirm = tvConfirm;
    this.tvDivideNote = tvDivideNote;
    this.tvKnow = tvKnow;
    this.tvProtocolTitle = tvProtocolTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from XML are not applied and the root
   * is not attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutAggregationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutAggregationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.layout_aggregation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to its declared class, so a view with the right ID but
   * the wrong class throws ClassCastException at that line, not the missing-view error.
   */
  @NonNull
  public static LayoutAggregationDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field-name order and stop at the first gap; if both iv_close and tv_title
    // were missing, the message names iv_close and tv_title is never checked.
    missingId: {
      id = R.id.btn_fm_home_order_settings;
      TextView btnFmHomeOrderSettings = rootView.findViewById(id);
      if (btnFmHomeOrderSettings == null) {
        break missingId;
      }

      id = R.id.cb_aggregation_agree;
      AppCompatCheckBox cbAggregationAgree = rootView.findViewById(id);
      if (cbAggregationAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_citic_button;
      LinearLayout llCiticButton = rootView.findViewById(id);
      if (llCiticButton == null) {
        break missingId;
      }

      id = R.id.ll_meituan_content;
      LinearLayout llMeituanContent = rootView.findViewById(id);
      if (llMeituanContent == null) {
        break missingId;
      }

      id = R.id.rl_authority;
      RelativeLayout rlAuthority = rootView.findViewById(id);
      if (rlAuthority == null) {
        break missingId;
      }

      id = R.id.tv_authorize;
      TextView tvAuthorize = rootView.findViewById(id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_bind_citic;
      TextView tvBindCitic = rootView.findViewById(id);
      if (tvBindCitic == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cashNote;
      TextView tvCashNote = rootView.findViewById(id);
      if (tvCashNote == null) {
        break missingId;
      }

      id = R.id.tv_citic_cancel;
      TextView tvCiticCancel = rootView.findViewById(id);
      if (tvCiticCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_divideNote;
      TextView tvDivideNote = rootView.findViewById(id);
      if (tvDivideNote == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_protocolTitle;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutAggregationDialogBinding((ConstraintLayout) rootView, btnFmHomeOrderSettings,
          cbAggregationAgree, ivClose, linearLayout6, llButton, llCiticButton, llMeituanContent,
          rlAuthority, tvAuthorize, tvBindCitic, tvCancel, tvCashNote, tvCiticCancel, tvConfirm,
          tvDivideNote, tvKnow, tvProtocolTitle, tvTitle);
    }
    // id still holds the value set just before the failing break, so getResourceName returns the
    // full package:type/entry name of that view, such as one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
