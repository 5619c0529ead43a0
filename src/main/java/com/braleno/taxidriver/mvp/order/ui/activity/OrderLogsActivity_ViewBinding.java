/*
 * Binds the order-log screen's views to fields of its activity, using ButterKnife's lookup
 * helpers, and sends clicks on two of those views to the activity's onViewClicked. The constructor
 * finds each view by id in the given root, casts it to the field's type and fails at once if it is
 * missing. unbind later nulls those fields and detaches the listeners. Construct first and unbind
 * once: a second unbind throws.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;

public class OrderLogsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is also what marks
   * the bindings as cleared.
   */
  private OrderLogsActivity target;

  /**
   * Clickable views are also kept here so unbind can still remove their listeners after the
   * activity's own field has been nulled.
   */
  private View ivBasetitleLeftView;

  private View tvOrderLog2View;

  public OrderLogsActivity_ViewBinding(OrderLogsActivity target) {
    // The window's decor view is used as the root so the lookups search the whole activity layout,
    // which must already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderLogsActivity_ViewBinding(final OrderLogsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its error names the field and method in
    // this description string.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables clicks,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvOrderLog1 = Utils.findRequiredViewAsType(source, R.id.tv_order_log1, "field 'tvOrderLog1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_log2, "field 'tvOrderLog2' and method 'onViewClicked'");
    target.tvOrderLog2 = Utils.castView(view, R.id.tv_order_log2, "field 'tvOrderLog2'", TextView.class);
    tvOrderLog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderLog = Utils.findRequiredViewAsType(source, R.id.rv_order_log, "field 'rvOrderLog'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderLogsActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvOrderLog1 = null;
    target.tvOrderLog2 = null;
    target.rvOrderLog = null;

    // The anonymous listener holds the activity, so clearing it drops the view's path back to that
    // activity.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    tvOrderLog2View.setOnClickListener(null);
    tvOrderLog2View = null;
  }
}
