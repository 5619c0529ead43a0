/*
 * Links SettingInfoActivity to its views. It fills nine view fields and gives 13 clickable views a
 * debouncing listener that forwards the tap to target.onClick, where a switch on the view id picks
 * the action. The clickable views are kept in their own fields so unbind can remove every
 * listener. unbind clears the target first, so it works once and throws if called again.
 */
package com.braleno.taxidriver.mvp.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class SettingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private SettingInfoActivity target;

  /**
   * Each of these View fields keeps one clickable view only so unbind can detach its listener;
   * none is read anywhere else.
   */
  private View ivBasetitleLeftView;

  private View llWxLoginBindingView;

  private View llListenSingleView;

  private View llPushView;

  private View btnExitLoginView;

  private View llFloatView;

  private View llBackAuthorizationView;

  private View llVersionUpdateView;

  private View llPrivacyAgreementView;

  private View llPrivacyAgreement2View;

  private View llLogoutAccountView;

  private View llPhoneNumberView;

  private View llBackgroundProtectView;

  /**
   * Uses the activity window's decor view as the root to search, so the whole content hierarchy is
   * searched.
   */
  public SettingInfoActivity_ViewBinding(SettingInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingInfoActivity_ViewBinding(final SettingInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has the id, with this description in the message; the
    // back-arrow view is looked up by its numeric id, then cast to ImageView.
    view = Utils.findRequiredView(source, 2131362453, "field 'ivBasetitleLeft' and method 'onClick'");
    target.ivBasetitleLeft = Utils.castView(view, 2131362453, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
    // handled, so a double tap cannot run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound by type only, with no listener: the title, marker, about, account-name, label
    // and switch views.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, 2131363436, "field 'tvBasetitle'", TextView.class);
    target.tvNewestTxt = Utils.findRequiredViewAsType(source, R.id.tv_newest_txt, "field 'tvNewestTxt'", TextView.class);
    target.tv_abount_me = Utils.findRequiredViewAsType(source, R.id.tv_abount_me, "field 'tv_abount_me'", TextView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_login_binding, "field 'llWxLoginBinding' and method 'onClick'");
    target.llWxLoginBinding = Utils.castView(view, R.id.ll_wx_login_binding, "field 'llWxLoginBinding'", LinearLayout.class);
    llWxLoginBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wx_binding = Utils.findRequiredViewAsType(source, R.id.tv_wx_binding, "field 'tv_wx_binding'", TextView.class);
    target.swiFloat = Utils.findRequiredViewAsType(source, R.id.swich_float, "field 'swiFloat'", Switch.class);
    target.swiPush = Utils.findRequiredViewAsType(source, R.id.swich_push, "field 'swiPush'", Switch.class);
    // Bound for its click only; the activity has no field for this row, so only the listener is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_listen_single, "method 'onClick'");
    llListenSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push, "method 'onClick'");
    llPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit-login button is found by numeric id and, like the rows around it, forwards to the
    // same onClick.
    view = Utils.findRequiredView(source, 2131361966, "method 'onClick'");
    btnExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_float, "method 'onClick'");
    llFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back_authorization, "method 'onClick'");
    llBackAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
    llVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "method 'onClick'");
    llPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement2, "method 'onClick'");
    llPrivacyAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout_account, "method 'onClick'");
    llLogoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_number, "method 'onClick'");
    llPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_background_protect, "method 'onClick'");
    llBackgroundProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingInfoActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the views.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvNewestTxt = null;
    target.tv_abount_me = null;
    target.tv_account_name = null;
    target.llWxLoginBinding = null;
    target.tv_wx_binding = null;
    target.swiFloat = null;
    target.swiPush = null;

    // Removes each listener before dropping its view, so a later tap cannot reach the activity.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    llWxLoginBindingView.setOnClickListener(null);
    llWxLoginBindingView = null;
    llListenSingleView.setOnClickListener(null);
    llListenSingleView = null;
    llPushView.setOnClickListener(null);
    llPushView = null;
    btnExitLoginView.setOnClickListener(null);
    btnExitLoginView = null;
    llFloatView.setOnClickListener(null);
    llFloatView = null;
    llBackAuthorizationView.setOnClickListener(null);
    llBackAuthorizationView = null;
    llVersionUpdateView.setOnClickListener(null);
    llVersionUpdateView = null;
    llPrivacyAgreementView.setOnClickListener(null);
    llPrivacyAgreementView = null;
    llPrivacyAgreement2View.setOnClickListener(null);
    llPrivacyAgreement2View = null;
    llLogoutAccountView.setOnClickListener(null);
    llLogoutAccountView = null;
    llPhoneNumberView.setOnClickListener(null);
    llPhoneNumberView = null;
    llBackgroundProtectView.setOnClickListener(null);
    llBackgroundProtectView = null;
  }
}
