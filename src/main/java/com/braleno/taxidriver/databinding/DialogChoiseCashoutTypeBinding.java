/*
 * Binds the views of the dialog_choise_cashout_type layout, whose root must be a LinearLayout, to
 * public final fields. inflate builds the layout and calls bind. bind looks up a button, two
 * AppCompatCheckBox views, three ImageView views and one TextView in that order. Only when all
 * seven are present does it pass them, with the cast root, to the private constructor; a missing
 * ID ends the lookups and raises NullPointerException naming it.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class DialogChoiseCashoutTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoiseCashoutType;

  /**
   * The two check boxes are independent fields, and nothing in this class keeps their checked
   * states in step with each other.
   */
  @NonNull
  public final AppCompatCheckBox cbChoiseCashoutType1;

  @NonNull
  public final AppCompatCheckBox cbChoiseCashoutType2;

  @NonNull
  public final ImageView ivCashoutDialog1;

  @NonNull
  public final ImageView ivCashoutDialog2;

  @NonNull
  public final ImageView ivChoiseCashoutTypeClose;

  @NonNull
  public final TextView tvCashoutDialog2;

  private DialogChoiseCashoutTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChoiseCashoutType, @NonNull AppCompatCheckBox cbChoiseCashoutType1,
      @NonNull AppCompatCheckBox cbChoiseCashoutType2, @NonNull ImageView ivCashoutDialog1,
      @NonNull ImageView ivCashoutDialog2, @NonNull ImageView ivChoiseCashoutTypeClose,
      @NonNull TextView tvCashoutDialog2) {
    this.rootView = rootView;
    this.btnChoiseCashoutType = btnChoiseCashoutType;
    this.cbChoiseCashoutType1 = cbChoiseCashoutType1;
    this.cbChoiseCashoutType2 = cbChoiseCashoutType2;
    this.ivCashoutDialog1 = ivCashoutDialog1;
    this.ivCashoutDialog2 = ivCashoutDialog2;
    this.ivChoiseCashoutTypeClose = ivChoiseCashoutTypeClose;
    this.tvCashoutDialog2 = tvCashoutDialog2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiseCashoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiseCashoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The root joins parent through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choise_cashout_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiseCashoutTypeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it identifies the failing view. For
    // example, with cb_choise_cashout_type2 missing, the button and first check box are found, the
    // third lookup breaks out, and the exception names cb_choise_cashout_type2.
    int id;
    missingId: {
      id = R.id.btn_choise_cashout_type;
      Button btnChoiseCashoutType = rootView.findViewById(id);
      if (btnChoiseCashoutType == null) {
        break missingId;
      }

      id = R.id.cb_choise_cashout_type1;
      AppCompatCheckBox cbChoiseCashoutType1 = rootView.findViewById(id);
      if (cbChoiseCashoutType1 == null) {
        break missingId;
      }

      id = R.id.cb_choise_cashout_type2;
      AppCompatCheckBox cbChoiseCashoutType2 = rootView.findViewById(id);
      if (cbChoiseCashoutType2 == null) {
        break missingId;
      }

      id = R.id.iv_cashout_dialog1;
      ImageView ivCashoutDialog1 = rootView.findViewById(id);
      if (ivCashoutDialog1 == null) {
        break missingId;
      }

      id = R.id.iv_cashout_dialog2;
      ImageView ivCashoutDialog2 = rootView.findViewById(id);
      if (ivCashoutDialog2 == null) {
        break missingId;
      }

      id = R.id.iv_choise_cashout_type_close;
      ImageView ivChoiseCashoutTypeClose = rootView.findViewById(id);
      if (ivChoiseCashoutTypeClose == null) {
        break missingId;
      }

      id = R.id.tv_cashout_dialog2;
      TextView tvCashoutDialog2 = rootView.findViewById(id);
      if (tvCashoutDialog2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A wrongly typed root
      // therefore surfaces as ClassCastException here, never as the missing-view error.
      return new DialogChoiseCashoutTypeBinding((LinearLayout) rootView, btnChoiseCashoutType,
          cbChoiseCashoutType1, cbChoiseCashoutType2, ivCashoutDialog1, ivCashoutDialog2,
          ivChoiseCashoutTypeClose, tvCashoutDialog2);
    }
    // The message joins a fixed prefix with the failed ID's resource name, giving text such as
    // "Missing required view with ID:" followed by package:id/tv_cashout_dialog2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
