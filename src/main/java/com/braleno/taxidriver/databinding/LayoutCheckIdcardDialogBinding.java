/*
 * Binds the layout_check_idcard_dialog hierarchy, rooted at a RelativeLayout, to a Button, an
 * ImageView and two TextViews. The inflate overloads inflate without attaching, add the root to
 * parent only on request, and pass it to bind. bind resolves the four IDs in order and throws for
 * the first one absent, so a returned binding has every field set.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class LayoutCheckIdcardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final ImageView ivCheckIdcardD;

  @NonNull
  public final TextView tvCheckIdcardDContent;

  @NonNull
  public final TextView tvCheckIdcardDTitle;

  private LayoutCheckIdcardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTakePhoto, @NonNull ImageView ivCheckIdcardD,
      @NonNull TextView tvCheckIdcardDContent, @NonNull TextView tvCheckIdcardDTitle) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.ivCheckIdcardD = ivCheckIdcardD;
    this.tvCheckIdcardDContent = tvCheckIdcardDContent;
    this.tvCheckIdcardDTitle = tvCheckIdcardDTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckIdcardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckIdcardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view; if attachToParent is true,
    // parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.layout_check_idcard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared class, so a plain TextView carrying the
   * btn_take_photo ID would throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static LayoutCheckIdcardDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_take_photo;
      Button btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_check_idcard_d;
      ImageView ivCheckIdcardD = rootView.findViewById(id);
      if (ivCheckIdcardD == null) {
        break missingId;
      }

      id = R.id.tv_check_idcard_d_content;
      TextView tvCheckIdcardDContent = rootView.findViewById(id);
      if (tvCheckIdcardDContent == null) {
        break missingId;
      }

      id = R.id.tv_check_idcard_d_title;
      TextView tvCheckIdcardDTitle = rootView.findViewById(id);
      if (tvCheckIdcardDTitle == null) {
        break missingId;
      }

      return new LayoutCheckIdcardDialogBinding((RelativeLayout) rootView, btnTakePhoto,
          ivCheckIdcardD, tvCheckIdcardDContent, tvCheckIdcardDTitle);
    }
    // id holds the ID of the lookup that triggered the break, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
