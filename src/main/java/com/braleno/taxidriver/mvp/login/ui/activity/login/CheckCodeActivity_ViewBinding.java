/*
 * Binds CheckCodeActivity's eight view fields from a source view, and routes clicks on the back
 * icon and on the get-code container to onViewClicked through debounced listeners. Two of the
 * views serve both as a field and as a click source, so they are looked up once and kept for
 * unbinding. unbind nulls every field, then detaches both listeners.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.lib_common.wigets.PhoneCode;
import com.braleno.taxidriver.R;

/**
 * Constructing it fills the fields at once, so it must run after the layout is inflated and before
 * the activity reads any bound view.
 */
public class CheckCodeActivity_ViewBinding implements Unbinder {
  private CheckCodeActivity target;

  private View view2131362469;

  private View view2131362067;

  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Uses the decor view as the search root, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing; castView then throws if the found view is not an
    // ImageView, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.iv_code_back, "field 'ivCodeBack' and method 'onViewClicked'");
    target.ivCodeBack = Utils.castView(view, R.id.iv_code_back, "field 'ivCodeBack'", ImageView.class);
    view2131362469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the type check in one call for views
    // that take no clicks.
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", TextView.class);
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", PhoneCode.class);
    target.tvPhoneCodeRemind = Utils.findRequiredViewAsType(source, R.id.tv_phone_code_remind, "field 'tvPhoneCodeRemind'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.ivCodeRefresh = Utils.findRequiredViewAsType(source, R.id.iv_code_refresh, "field 'ivCodeRefresh'", ImageView.class);
    // Same lookup-then-cast pattern as the back icon, since this view is both the clGetCode field
    // and a click source.
    view = Utils.findRequiredView(source, R.id.cl_get_code, "field 'clGetCode' and method 'onViewClicked'");
    target.clGetCode = Utils.castView(view, R.id.cl_get_code, "field 'clGetCode'", ConstraintLayout.class);
    view2131362067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable so its fields can still be cleared after
    // this.target is nulled.
    CheckCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCodeBack = null;
    target.tvCode2 = null;
    target.tvCode3 = null;
    target.etPhoneCode = null;
    target.tvPhoneCodeRemind = null;
    target.tvGetCode = null;
    target.ivCodeRefresh = null;
    target.clGetCode = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131362469.setOnClickListener(null);
    view2131362469 = null;
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
  }
}
