/*
 * Binds the views of the activity_login_by_code layout to typed, non-null public fields. Callers
 * get an instance either from inflate, which builds the layout and then hands its root to bind, or
 * from bind on an existing tree. bind checks fifteen ids one after another and stops at the first
 * one it cannot find. It then throws with that id's resource name, so a half-filled binding never
 * exists. getRoot gives back the ConstraintLayout that serves as the layout's top view.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

public final class ActivityLoginByCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final AppCompatCheckBox cbLoginbycodeAgreement;

  @NonNull
  public final ConstraintLayout clLoginbycodeService;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final EditText etLoginbycodePhonenum;

  @NonNull
  public final EditText etLoginbycodeServicenum;

  @NonNull
  public final TextView ivLogin1;

  @NonNull
  public final ImageView ivLoginbycodePhoneClean;

  @NonNull
  public final ImageView ivLoginbycodeServiceClear;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvLogin1;

  @NonNull
  public final TextView tvLoginbycodeAgreement;

  @NonNull
  public final TextView tvLoginbycodeCodenum;

  @NonNull
  public final TextView tvSmsCodeHint;

  /**
   * Private; bind is its only caller, and it passes only views that were found.
   */
  private ActivityLoginByCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetCode,
      @NonNull AppCompatCheckBox cbLoginbycodeAgreement, @NonNull ConstraintLayout clLoginbycodeService,
      @NonNull ConstraintLayout clPhone, @NonNull EditText etLoginbycodePhonenum,
      @NonNull EditText etLoginbycodeServicenum, @NonNull TextView ivLogin1,
      @NonNull ImageView ivLoginbycodePhoneClean, @NonNull ImageView ivLoginbycodeServiceClear,
      @NonNull ImageView ivWxLogin, @NonNull LinearLayout linearLayout8, @NonNull TextView tvLogin1,
      @NonNull TextView tvLoginbycodeAgreement, @NonNull TextView tvLoginbycodeCodenum,
      @NonNull TextView tvSmsCodeHint) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.cbLoginbycodeAgreement = cbLoginbycodeAgreement;
    this.clLoginbycodeService = clLoginbycodeService;
    this.clPhone = clPhone;
    this.etLoginbycodePhonenum = etLoginbycodePhonenum;
    this.etLoginbycodeServicenum = etLoginbycodeServicenum;
    this.ivLogin1 = ivLogin1;
    this.ivLoginbycodePhoneClean = ivLoginbycodePhoneClean;
    this.ivLoginbycodeServiceClear = ivLoginbycodeServiceClear;
    this.ivWxLogin = ivWxLogin;
    this.linearLayout8 = linearLayout8;
    this.tvLogin1 = tvLogin1;
    this.tvLoginbycodeAgreement = tvLoginbycodeAgreement;
    this.tvLoginbycodeCodenum = tvLoginbycodeCodenum;
    this.tvSmsCodeHint = tvSmsCodeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the first missing view can be reported.
    int id;
    // Before each lookup, id is set to that view's id. A null result breaks here to the error
    // path, so the reported id is the first missing one. If btn_get_code is absent, the first step
    // breaks, nothing else is searched, and the message names btn_get_code.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.cb_loginbycode_agreement;
      AppCompatCheckBox cbLoginbycodeAgreement = rootView.findViewById(id);
      if (cbLoginbycodeAgreement == null) {
        break missingId;
      }

      id = R.id.cl_loginbycode_service;
      ConstraintLayout clLoginbycodeService = rootView.findViewById(id);
      if (clLoginbycodeService == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.et_loginbycode_phonenum;
      EditText etLoginbycodePhonenum = rootView.findViewById(id);
      if (etLoginbycodePhonenum == null) {
        break missingId;
      }

      id = R.id.et_loginbycode_servicenum;
      EditText etLoginbycodeServicenum = rootView.findViewById(id);
      if (etLoginbycodeServicenum == null) {
        break missingId;
      }

      id = R.id.iv_login1;
      TextView ivLogin1 = rootView.findViewById(id);
      if (ivLogin1 == null) {
        break missingId;
      }

      id = R.id.iv_loginbycode_phone_clean;
      ImageView ivLoginbycodePhoneClean = rootView.findViewById(id);
      if (ivLoginbycodePhoneClean == null) {
        break missingId;
      }

      id = R.id.iv_loginbycode_service_clear;
      ImageView ivLoginbycodeServiceClear = rootView.findViewById(id);
      if (ivLoginbycodeServiceClear == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tv_login1;
      TextView tvLogin1 = rootView.findViewById(id);
      if (tvLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_loginbycode_agreement;
      TextView tvLoginbycodeAgreement = rootView.findViewById(id);
      if (tvLoginbycodeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_loginbycode_codenum;
      TextView tvLoginbycodeCodenum = rootView.findViewById(id);
      if (tvLoginbycodeCodenum == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_hint;
      TextView tvSmsCodeHint = rootView.findViewById(id);
      if (tvSmsCodeHint == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; the cast needs the layout's top view to be
      // a ConstraintLayout.
      return new ActivityLoginByCodeBinding((ConstraintLayout) rootView, btnGetCode,
          cbLoginbycodeAgreement, clLoginbycodeService, clPhone, etLoginbycodePhonenum,
          etLoginbycodeServicenum, ivLogin1, ivLoginbycodePhoneClean, ivLoginbycodeServiceClear,
          ivWxLogin, linearLayout8, tvLogin1, tvLoginbycodeAgreement, tvLoginbycodeCodenum,
          tvSmsCodeHint);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning, so no binding is ever built with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
