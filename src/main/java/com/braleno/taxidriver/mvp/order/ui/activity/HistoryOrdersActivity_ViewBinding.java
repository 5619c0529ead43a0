/*
 * Connects HistoryOrdersActivity to its layout. The constructor finds each view in the source
 * view, casts it to the field's type and assigns it. It also attaches click listeners to four of
 * those views, each forwarding to onViewClicked. unbind reverses this by nulling every field and
 * removing those listeners, and it may be called only once per binding. Construction must follow
 * inflation of the layout, because every lookup here is required and fails on a missing id.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;
import com.youth.banner.Banner;

public class HistoryOrdersActivity_ViewBinding implements Unbinder {
  private HistoryOrdersActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view7f0a0295;

  private View view7f0a0369;

  private View view7f0a077c;

  private View view7f0a0091;

  public HistoryOrdersActivity_ViewBinding(HistoryOrdersActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryOrdersActivity_ViewBinding(final HistoryOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    view7f0a0295 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first. It
    // passes on the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.rvHistoryOrder = Utils.findRequiredViewAsType(source, R.id.rv_history_order, "field 'rvHistoryOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_basetitle_right, "field 'llBasetitleRight' and method 'onViewClicked'");
    target.llBasetitleRight = Utils.castView(view, R.id.ll_basetitle_right, "field 'llBasetitleRight'", LinearLayout.class);
    view7f0a0369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBasetitleRight = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_right, "field 'ivBasetitleRight'", ImageView.class);
    target.srlHistoryOrder = Utils.findRequiredViewAsType(source, R.id.srl_history_order, "field 'srlHistoryOrder'", SmartRefreshLayout.class);
    target.clHistoryOrderTitle = Utils.findRequiredViewAsType(source, R.id.cl_history_order_title, "field 'clHistoryOrderTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_orderhistory_title_date, "field 'tvOrderhistoryTitleDate' and method 'onViewClicked'");
    target.tvOrderhistoryTitleDate = Utils.castView(view, R.id.tv_orderhistory_title_date, "field 'tvOrderhistoryTitleDate'", TextView.class);
    view7f0a077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderhistoryTitleConst = Utils.findRequiredViewAsType(source, R.id.tv_orderhistory_title_const, "field 'tvOrderhistoryTitleConst'", TextView.class);
    target.clEmptyview = Utils.findRequiredViewAsType(source, R.id.clEmptyview, "field 'clEmptyview'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEmptyView, "field 'btnEmptyView' and method 'onViewClicked'");
    target.btnEmptyView = Utils.castView(view, R.id.btnEmptyView, "field 'btnEmptyView'", Button.class);
    view7f0a0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    // Banner is looked up by its raw type; the field declaration supplies its item and adapter
    // type arguments.
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAd, "field 'bannerAd'", Banner.class);
  }

  @Override
  public void unbind() {
    HistoryOrdersActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.rvHistoryOrder = null;
    target.llBasetitleRight = null;
    target.ivBasetitleRight = null;
    target.srlHistoryOrder = null;
    target.clHistoryOrderTitle = null;
    target.tvOrderhistoryTitleDate = null;
    target.tvOrderhistoryTitleConst = null;
    target.clEmptyview = null;
    target.btnEmptyView = null;
    target.tvEmptyView = null;
    target.bannerAd = null;

    // Listeners are removed through the stored references, since the activity's fields were
    // already nulled above.
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a0369.setOnClickListener(null);
    view7f0a0369 = null;
    view7f0a077c.setOnClickListener(null);
    view7f0a077c = null;
    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
  }
}
