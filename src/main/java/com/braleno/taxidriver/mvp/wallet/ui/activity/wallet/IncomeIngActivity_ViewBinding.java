/*
 * Connects IncomeIngActivity to its layout with ButterKnife. The constructor looks up each
 * annotated view by id and assigns it to the matching activity field. It also attaches debounced
 * click listeners to the back and bill-details buttons, and these forward to the activity's
 * onClick. unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;

public class IncomeIngActivity_ViewBinding implements Unbinder {
  private IncomeIngActivity target;

  private View view2131362453;

  private View view2131361948;

  @UiThread
  public IncomeIngActivity_ViewBinding(IncomeIngActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeIngActivity_ViewBinding(final IncomeIngActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBasetitleRight = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_right, "field 'tvBasetitleRight'", TextView.class);
    target.rvWaterBillDate = Utils.findRequiredViewAsType(source, R.id.rv_water_bill_date, "field 'rvWaterBillDate'", RecyclerView.class);
    target.srlWaterBillDate = Utils.findRequiredViewAsType(source, R.id.srl_water_bill_date, "field 'srlWaterBillDate'", SmartRefreshLayout.class);
    target.clEmptyview = Utils.findRequiredViewAsType(source, R.id.cl_emptyview, "field 'clEmptyview'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Kept so unbind can remove this listener later.
    view2131362453 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so a double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bill_details, "method 'onClick'");
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeIngActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views and removes the click listeners, so the views
    // no longer call back into the activity.
    target.tvBasetitle = null;
    target.tvBasetitleRight = null;
    target.rvWaterBillDate = null;
    target.srlWaterBillDate = null;
    target.clEmptyview = null;

    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
  }
}
