/*
 * Binds WithdrawRecordActivity's annotated view fields by id and routes clicks on tv_date,
 * btn_back and btn_bill_details to the activity's onClick. The constructor looks up every view and
 * attaches debouncing click listeners. unbind reverses this by nulling each bound field and
 * detaching every listener, and it may run only once.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.taxidriver.R;
import com.youth.banner.Banner;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private WithdrawRecordActivity target;

  /**
   * The three click-target views are kept so that unbind can remove their listeners.
   */
  private View view2131362453;

  private View view2131361948;

  private View view2131363546;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tvBasetitle, "field 'tvBasetitle'", TextView.class);
    target.rvWaterBillDate = Utils.findRequiredViewAsType(source, R.id.rv_waterBill_date, "field 'rvWaterBillDate'", RecyclerView.class);
    target.srlWaterBillDate = Utils.findRequiredViewAsType(source, R.id.srl_water_bill_date, "field 'srlWaterBillDate'", SmartRefreshLayout.class);
    target.clEmptyview = Utils.findRequiredViewAsType(source, R.id.cl_emptyview, "field 'clEmptyview'", ConstraintLayout.class);
    // tv_date is both a bound field and a click target, so it is looked up once, cast for the
    // field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131363546 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, then forwards the
    // view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.ivEmptyView, "field 'ivEmptyView'", ImageView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
    target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.bannerAd, "field 'bannerAd'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131362453 = view;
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

  /**
   * After this call the activity's bound view fields are null, so code touching them afterwards
   * would get null.
   */
  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasetitle = null;
    target.rvWaterBillDate = null;
    target.srlWaterBillDate = null;
    target.clEmptyview = null;
    target.tvDate = null;
    target.tvTotalAmount = null;
    target.ivEmptyView = null;
    target.tvEmptyView = null;
    target.tvEmptyDescription = null;
    target.bannerAd = null;

    view2131363546.setOnClickListener(null);
    view2131363546 = null;
    view2131362453.setOnClickListener(null);
    view2131362453 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
  }
}
