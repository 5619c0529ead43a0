/*
 * Looks up each required view of the web activity's layout and assigns it to the matching field.
 * The left title icon gets a click listener that calls onViewClicked. unbind reverses this by
 * nulling every field and detaching that listener, and it may run only once.
 */
package com.braleno.taxidriver.mvp.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  private View ivBasetitleLeftView;

  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // With no explicit root, the window's decor view is searched, so every id must exist somewhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    // This reference is kept only so unbind can remove the click listener later.
    ivBasetitleLeftView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps triggers a single
    // back step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
    target.clBasetitle = Utils.findRequiredViewAsType(source, R.id.cl_basetitle, "field 'clBasetitle'", ConstraintLayout.class);
    target.pbRealName = Utils.findRequiredViewAsType(source, R.id.pb_real_name, "field 'pbRealName'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_main, "field 'webView'", WebView.class);
    target.wb_contact_place = Utils.findRequiredView(source, R.id.wb_contact_place, "field 'wb_contact_place'");
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.ivBasetitleRight = null;
    target.clBasetitle = null;
    target.pbRealName = null;
    target.webView = null;
    target.wb_contact_place = null;

    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
  }
}
