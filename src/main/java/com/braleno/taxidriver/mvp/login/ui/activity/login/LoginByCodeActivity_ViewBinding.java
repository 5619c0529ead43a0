/*
 * Connects LoginByCodeActivity to its layout. The constructor looks up each id under a root view,
 * stores the typed views in the activity's fields and attaches click listeners; unbind() later
 * clears all of them. Five views (the code-number text, the two clear icons, the get-code button
 * and the iv_wx_login icon) send clicks to the single onViewClicked, which must tell them apart by
 * view id. Fields and listeners are set in the constructor and undone in unbind, so these two must
 * pair one-to-one.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class LoginByCodeActivity_ViewBinding implements Unbinder {
  private LoginByCodeActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners even for a view with no field, such as iv_wx_login.
   */
  private View tvLoginbycodeCodenumView;

  private View ivLoginbycodeServiceClearView;

  private View ivLoginbycodePhoneCleanView;

  private View btnGetCodeView;

  private View ivWxLoginView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this constructor runs.
   */
  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_loginbycode_codenum, "field 'tvLoginbycodeCodenum' and method 'onViewClicked'");
    target.tvLoginbycodeCodenum = Utils.castView(view, R.id.tv_loginbycode_codenum, "field 'tvLoginbycodeCodenum'", TextView.class);
    tvLoginbycodeCodenumView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on this view or on
    // the others calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.etLoginbycodeServicenum = Utils.findRequiredViewAsType(source, R.id.et_loginbycode_servicenum, "field 'etLoginbycodeServicenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_loginbycode_service_clear, "field 'ivLoginbycodeServiceClear' and method 'onViewClicked'");
    target.ivLoginbycodeServiceClear = Utils.castView(view, R.id.iv_loginbycode_service_clear, "field 'ivLoginbycodeServiceClear'", ImageView.class);
    ivLoginbycodeServiceClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginbycodePhonenum = Utils.findRequiredViewAsType(source, R.id.et_loginbycode_phonenum, "field 'etLoginbycodePhonenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_loginbycode_phone_clean, "field 'ivLoginbycodePhoneClean' and method 'onViewClicked'");
    target.ivLoginbycodePhoneClean = Utils.castView(view, R.id.iv_loginbycode_phone_clean, "field 'ivLoginbycodePhoneClean'", ImageView.class);
    ivLoginbycodePhoneCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbLoginbycodeAgreement = Utils.findRequiredViewAsType(source, R.id.cb_loginbycode_agreement, "field 'cbLoginbycodeAgreement'", AppCompatCheckBox.class);
    target.tvLoginbycodeAgreement = Utils.findRequiredViewAsType(source, R.id.tv_loginbycode_agreement, "field 'tvLoginbycodeAgreement'", TextView.class);
    // This icon is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is set to null first. The activity's view fields are
   * cleared before the listeners are removed. The stored views are non-null here only because the
   * constructor assigned all five.
   */
  @Override
  public void unbind() {
    LoginByCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginbycodeCodenum = null;
    target.etLoginbycodeServicenum = null;
    target.ivLoginbycodeServiceClear = null;
    target.etLoginbycodePhonenum = null;
    target.ivLoginbycodePhoneClean = null;
    target.btnGetCode = null;
    target.cbLoginbycodeAgreement = null;
    target.tvLoginbycodeAgreement = null;

    tvLoginbycodeCodenumView.setOnClickListener(null);
    tvLoginbycodeCodenumView = null;
    ivLoginbycodeServiceClearView.setOnClickListener(null);
    ivLoginbycodeServiceClearView = null;
    ivLoginbycodePhoneCleanView.setOnClickListener(null);
    ivLoginbycodePhoneCleanView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
  }
}
