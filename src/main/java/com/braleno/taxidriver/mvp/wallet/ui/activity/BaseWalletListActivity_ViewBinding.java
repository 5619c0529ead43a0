/*
 * Binds BaseWalletListActivity's view fields by id and wires the back arrow to onClick; unbind
 * undoes both.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;

public class BaseWalletListActivity_ViewBinding implements Unbinder {
  private BaseWalletListActivity target;

  private View view7f0a0295;

  public BaseWalletListActivity_ViewBinding(BaseWalletListActivity target) {
    // Given only the activity, every lookup runs against its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWalletListActivity_ViewBinding(final BaseWalletListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted text names
    // the field in that error.
    target.rvWaterBillDate = Utils.findRequiredViewAsType(source, R.id.rv_waterBill_date, "field 'rvWaterBillDate'", RecyclerView.class);
    target.srlWaterBillDate = Utils.findRequiredViewAsType(source, R.id.srl_waterBill_date, "field 'srlWaterBillDate'", SmartRefreshLayout.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.flBottonContent = Utils.findRequiredViewAsType(source, R.id.fl_botton_content, "field 'flBottonContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "method 'onClick'");
    // The clicked view is kept so unbind can remove its listener; the debouncing listener drops
    // rapid repeat clicks.
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseWalletListActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWaterBillDate = null;
    target.srlWaterBillDate = null;
    target.tvBasetitle = null;
    target.flBottonContent = null;

    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
  }
}
