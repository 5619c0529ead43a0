/*
 * Gives typed, non-null references to the buttons, text fields, switches, check box, list and
 * labels of the activity_develop layout, whose root must be a LinearLayout. The two inflate
 * overloads build that layout and pass its root to bind; bind may also be called directly on an
 * existing root. bind resolves twenty-two ids one after another, stopping at the first that is not
 * found and throwing a NullPointerException naming it; otherwise it passes every view to the
 * private constructor. The binding holds no other state and attaches no listeners.
 */
package com.braleno.taxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braleno.taxidriver.R;

/**
 * All public fields are final and assigned once, so they keep pointing at the views found when
 * bind ran.
 */
public final class ActivityDevelopBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteLog;

  @NonNull
  public final Button btnFirstAccess;

  @NonNull
  public final Button btnHttp;

  @NonNull
  public final Button btnJumpSetting;

  @NonNull
  public final Button btnNotice;

  @NonNull
  public final Button btnThermal;

  @NonNull
  public final Button btnUnzip;

  @NonNull
  public final Button btnVolume;

  @NonNull
  public final Button btnZip;

  @NonNull
  public final AppCompatCheckBox cbIfly;

  @NonNull
  public final EditText etMd5;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final EditText etXfContent;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerViewEnv;

  /**
   * Typed as android.widget.Switch while the check box above is AppCompatCheckBox; each layout
   * element must be of its field's class, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch swichPrintLog;

  @NonNull
  public final Switch swichWriteCcLog;

  @NonNull
  public final Switch swichWriteLog;

  @NonNull
  public final TextView tvDecrypt;

  @NonNull
  public final TextView tvEncrypt;

  @NonNull
  public final TextView tvMd5Content;

  @NonNull
  public final TextView tvToWeb;

  @NonNull
  public final TextView tvXfPlay;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private ActivityDevelopBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteLog,
      @NonNull Button btnFirstAccess, @NonNull Button btnHttp, @NonNull Button btnJumpSetting,
      @NonNull Button btnNotice, @NonNull Button btnThermal, @NonNull Button btnUnzip,
      @NonNull Button btnVolume, @NonNull Button btnZip, @NonNull AppCompatCheckBox cbIfly,
      @NonNull EditText etMd5, @NonNull EditText etUrl, @NonNull EditText etXfContent,
      @NonNull RecyclerView recyclerViewEnv, @NonNull Switch swichPrintLog,
      @NonNull Switch swichWriteCcLog, @NonNull Switch swichWriteLog, @NonNull TextView tvDecrypt,
      @NonNull TextView tvEncrypt, @NonNull TextView tvMd5Content, @NonNull TextView tvToWeb,
      @NonNull TextView tvXfPlay) {
    this.rootView = rootView;
    this.btnDeleteLog = btnDeleteLog;
    this.btnFirstAccess = btnFirstAccess;
    this.btnHttp = btnHttp;
    this.btnJumpSetting = btnJumpSetting;
    this.btnNotice = btnNotice;
    this.btnThermal = btnThermal;
    this.btnUnzip = btnUnzip;
    this.btnVolume = btnVolume;
    this.btnZip = btnZip;
    this.cbIfly = cbIfly;
    this.etMd5 = etMd5;
    this.etUrl = etUrl;
    this.etXfContent = etXfContent;
    this.recyclerViewEnv = recyclerViewEnv;
    this.swichPrintLog = swichPrintLog;
    this.swichWriteCcLog = swichWriteCcLog;
    this.swichWriteLog = swichWriteLog;
    this.tvDecrypt = tvDecrypt;
    this.tvEncrypt = tvEncrypt;
    this.tvMd5Content = tvMd5Content;
    this.tvToWeb = tvToWeb;
    this.tvXfPlay = tvXfPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind was given, so after the one-argument inflate it has no parent yet.
    return rootView;
  }

  @NonNull
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root; whoever adds it to a container
    // provides them.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout's root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_develop, parent, false);
    // The manual addView gives the same attachment the inflater would, while keeping root as the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids; the root itself must be a LinearLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static ActivityDevelopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the constructor call straight to the exception code
    // after this block.
    missingId: {
      id = R.id.btn_delete_log;
      Button btnDeleteLog = rootView.findViewById(R.id.btn_delete_log);
      if (btnDeleteLog == null) {
        break missingId;
      }

      id = R.id.btn_first_access;
      Button btnFirstAccess = rootView.findViewById(R.id.btn_first_access);
      if (btnFirstAccess == null) {
        break missingId;
      }

      id = R.id.btn_http;
      Button btnHttp = rootView.findViewById(R.id.btn_http);
      if (btnHttp == null) {
        break missingId;
      }

      id = R.id.btn_jump_setting;
      Button btnJumpSetting = rootView.findViewById(R.id.btn_jump_setting);
      if (btnJumpSetting == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      Button btnNotice = rootView.findViewById(R.id.btn_notice);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_thermal;
      Button btnThermal = rootView.findViewById(R.id.btn_thermal);
      if (btnThermal == null) {
        break missingId;
      }

      id = R.id.btn_unzip;
      Button btnUnzip = rootView.findViewById(R.id.btn_unzip);
      if (btnUnzip == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      Button btnVolume = rootView.findViewById(R.id.btn_volume);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.btn_zip;
      Button btnZip = rootView.findViewById(R.id.btn_zip);
      if (btnZip == null) {
        break missingId;
      }

      id = R.id.cb_ifly;
      AppCompatCheckBox cbIfly = rootView.findViewById(R.id.cb_ifly);
      if (cbIfly == null) {
        break missingId;
      }

      id = R.id.et_md5;
      EditText etMd5 = rootView.findViewById(R.id.et_md5);
      if (etMd5 == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = rootView.findViewById(R.id.et_url);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.et_xf_content;
      EditText etXfContent = rootView.findViewById(R.id.et_xf_content);
      if (etXfContent == null) {
        break missingId;
      }

      // Example: if recyclerViewEnv is absent, the break leaves id set to R.id.recyclerViewEnv,
      // the eight lookups after it are skipped, and the message names that id.
      id = R.id.recyclerViewEnv;
      RecyclerView recyclerViewEnv = rootView.findViewById(R.id.recyclerViewEnv);
      if (recyclerViewEnv == null) {
        break missingId;
      }

      id = R.id.swich_print_log;
      Switch swichPrintLog = rootView.findViewById(R.id.swich_print_log);
      if (swichPrintLog == null) {
        break missingId;
      }

      id = R.id.swich_write_cc_log;
      Switch swichWriteCcLog = rootView.findViewById(R.id.swich_write_cc_log);
      if (swichWriteCcLog == null) {
        break missingId;
      }

      id = R.id.swich_write_log;
      Switch swichWriteLog = rootView.findViewById(R.id.swich_write_log);
      if (swichWriteLog == null) {
        break missingId;
      }

      id = R.id.tv_decrypt;
      TextView tvDecrypt = rootView.findViewById(R.id.tv_decrypt);
      if (tvDecrypt == null) {
        break missingId;
      }

      id = R.id.tv_encrypt;
      TextView tvEncrypt = rootView.findViewById(R.id.tv_encrypt);
      if (tvEncrypt == null) {
        break missingId;
      }

      id = R.id.tv_md5_content;
      TextView tvMd5Content = rootView.findViewById(R.id.tv_md5_content);
      if (tvMd5Content == null) {
        break missingId;
      }

      id = R.id.tv_to_web;
      TextView tvToWeb = rootView.findViewById(R.id.tv_to_web);
      if (tvToWeb == null) {
        break missingId;
      }

      id = R.id.tv_xf_play;
      TextView tvXfPlay = rootView.findViewById(R.id.tv_xf_play);
      if (tvXfPlay == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; nine consecutive Button arguments
      // mean a swap would compile yet bind the wrong buttons.
      return new ActivityDevelopBinding((LinearLayout) rootView, btnDeleteLog, btnFirstAccess,
          btnHttp, btnJumpSetting, btnNotice, btnThermal, btnUnzip, btnVolume, btnZip, cbIfly,
          etMd5, etUrl, etXfContent, recyclerViewEnv, swichPrintLog, swichWriteCcLog,
          swichWriteLog, tvDecrypt, tvEncrypt, tvMd5Content, tvToWeb, tvXfPlay);
    }
    // getResourceName turns the recorded id into its package, type and entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the name of the first missing view; nothing is returned in
    // that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
