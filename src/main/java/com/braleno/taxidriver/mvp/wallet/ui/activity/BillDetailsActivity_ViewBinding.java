/*
 * Looks up each view of BillDetailsActivity in the given root and stores it in the activity's
 * matching field, throwing when a required id is absent or has the wrong type. The back icon and
 * the bottom button get debounced click listeners that forward to the activity's onViewClicked.
 * Their views are kept so unbind can detach those listeners. unbind clears every field and
 * listener once; a second call throws.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.braleno.taxidriver.R;

/**
 * ButterKnife binder for BillDetailsActivity: assigns its @BindView fields and wires its @OnClick ids.
 */
public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind; that null value is what makes a second
   * unbind throw.
   */
  private BillDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View ivBasetitleLeftView;

  /**
   * Kept only so unbind can remove the click listener from the bottom button.
   */
  private View btnBillDetailsView;

  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    // This local is reused for the two views that need both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft' and method 'onViewClicked'");
    target.ivBasetitleLeft = Utils.castView(view, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    ivBasetitleLeftView = view;
    // The debouncing listener collapses rapid repeated clicks into one onViewClicked call. The
    // clicked view is passed along unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step; a missing id or wrong type
    // raises an exception that names the field.
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.ivBillDetailsStatus = Utils.findRequiredViewAsType(source, R.id.iv_bill_details_status, "field 'ivBillDetailsStatus'", ImageView.class);
    target.tvBillDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_bill_details1, "field 'tvBillDetails1'", TextView.class);
    target.tvBillDetailsAmt = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_amt, "field 'tvBillDetailsAmt'", TextView.class);
    target.tvBillDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_status, "field 'tvBillDetailsStatus'", TextView.class);
    target.tvBillDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_bill_details2, "field 'tvBillDetails2'", TextView.class);
    target.tvBillDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_type, "field 'tvBillDetailsType'", TextView.class);
    target.tvBillDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_bill_details3, "field 'tvBillDetails3'", TextView.class);
    target.tvBillDetails4 = Utils.findRequiredViewAsType(source, R.id.tv_bill_details4, "field 'tvBillDetails4'", TextView.class);
    target.tvBillDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_time, "field 'tvBillDetailsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bill_details, "field 'btnBillDetails' and method 'onViewClicked'");
    target.btnBillDetails = Utils.castView(view, R.id.btn_bill_details, "field 'btnBillDetails'", Button.class);
    btnBillDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBillDetails = Utils.findRequiredViewAsType(source, R.id.rl_bill_details, "field 'rlBillDetails'", RelativeLayout.class);
    target.vBillDetails = Utils.findRequiredViewAsType(source, R.id.v_bill_details, "field 'vBillDetails'", View.class);
    target.tvBillDetailsRealamt = Utils.findRequiredViewAsType(source, R.id.tv_bill_details_realamt, "field 'tvBillDetailsRealamt'", TextView.class);
    target.tvBillDetails11 = Utils.findRequiredViewAsType(source, R.id.tv_bill_details11, "field 'tvBillDetails11'", TextView.class);
    target.tvBillDetails12 = Utils.findRequiredViewAsType(source, R.id.tv_bill_details12, "field 'tvBillDetails12'", TextView.class);
  }

  @Override
  public void unbind() {
    BillDetailsActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of succeeding quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops holding the activity even though
    // the local copy is still used below.
    this.target = null;

    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.ivBillDetailsStatus = null;
    target.tvBillDetails1 = null;
    target.tvBillDetailsAmt = null;
    target.tvBillDetailsStatus = null;
    target.tvBillDetails2 = null;
    target.tvBillDetailsType = null;
    target.tvBillDetails3 = null;
    target.tvBillDetails4 = null;
    target.tvBillDetailsTime = null;
    target.btnBillDetails = null;
    target.rlBillDetails = null;
    target.vBillDetails = null;
    target.tvBillDetailsRealamt = null;
    target.tvBillDetails11 = null;
    target.tvBillDetails12 = null;

    // Removing the listeners drops the anonymous callbacks that capture target, so the views no
    // longer reach the activity through them.
    ivBasetitleLeftView.setOnClickListener(null);
    ivBasetitleLeftView = null;
    btnBillDetailsView.setOnClickListener(null);
    btnBillDetailsView = null;
  }
}
