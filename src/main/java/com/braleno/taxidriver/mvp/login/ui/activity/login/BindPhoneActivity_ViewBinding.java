/*
 * Attaches one debounced click listener to each of three views found under a source view, and each
 * listener passes the clicked view to the target's single onClick, so the target must tell the
 * three apart by id. unbind checks and clears the target first, so a second call throws, then
 * detaches every listener.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

/**
 * Wires the back arrow, the send-code countdown and the bind button (the @OnClick ids of
 * BindPhoneActivity.kt) to the activity's onClick.
 * unbind releases them again.
 */
public final class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is what marks the bindings as
   * cleared.
   */
  private BindPhoneActivity target;

  private View view2131362453;

  private View view2131363456;

  private View view2131362120;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Looks the ids up in the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the string names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "method 'onClick'");
    view2131362453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_view_vercode, "method 'onClick'");
    view2131363456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_jump, "method 'onClick'");
    view2131362120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target before the listeners are removed means a repeated unbind fails here
    // instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131363456.setOnClickListener(null);
    view2131363456 = null;
    view2131362120.setOnClickListener(null);
    view2131362120 = null;
  }
}
