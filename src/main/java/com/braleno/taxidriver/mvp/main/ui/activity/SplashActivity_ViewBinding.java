/*
 * Connects SplashActivity's fields to views under a root view and routes clicks on tv_refuse and
 * agree_accept to its onClick; unbind() undoes both. Of the two clickable views, only tv_refuse
 * also fills a field (tvCancel). The order of lookups does not matter, but every id must exist in
 * the layout or construction throws.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvRefuseView;

  private View agreeAcceptView;

  /**
   * Searches from the decor view, so the layout must be set before this constructor runs.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.tvSplashVersion = Utils.findRequiredViewAsType(source, R.id.tv_splash_version, "field 'tvSplashVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_refuse, "field 'tvCancel'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cl_agreement = Utils.findRequiredViewAsType(source, R.id.cl_agreement, "field 'cl_agreement'", LinearLayout.class);
    // The view is kept as a plain View, so no cast is made and any view type with this id fits.
    target.vBackground = Utils.findRequiredView(source, R.id.v_background, "field 'vBackground'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent0 = Utils.findRequiredViewAsType(source, R.id.tv_content0, "field 'tvContent0'", TextView.class);
    // agree_accept has no field; its view is held here only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.agree_accept, "method 'onClick'");
    agreeAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call. Fields are set to null before the listeners are detached.
   */
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSplashVersion = null;
    target.tvCancel = null;
    target.cl_agreement = null;
    target.vBackground = null;
    target.tvContent = null;
    target.tvContent0 = null;

    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    agreeAcceptView.setOnClickListener(null);
    agreeAcceptView = null;
  }
}
