/*
 * Binds the nine views of one withdrawal-detail order row from a given root view, and clears them
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when a view is missing or of the wrong class. unbind nulls every field it set and may run
 * only once.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;

public class WithDrawDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the holder's fields; it is set to null afterwards, which marks
   * the binding as cleared.
   */
  private WithDrawDetailsActivity.ViewHolder target;

  public WithDrawDetailsActivity$ViewHolder_ViewBinding(WithDrawDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the id is missing from the
    // source view.
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvStartPointName = Utils.findRequiredViewAsType(source, R.id.tv_start_point_name, "field 'tvStartPointName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvEndPointName = Utils.findRequiredViewAsType(source, R.id.tv_end_point_name, "field 'tvEndPointName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    // This view is cast to DeleteLineTextView, so the row layout must use that class at this id or
    // the lookup throws.
    target.tv_service_money = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tv_service_money'", DeleteLineTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithDrawDetailsActivity.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateTime = null;
    target.tvStartPointName = null;
    target.tvPayType = null;
    target.tvEndPointName = null;
    target.tvOrderNo = null;
    target.tv_order_money = null;
    target.tv_service_money = null;
    target.tvAmount = null;
    target.tvDiscountMoney = null;
  }
}
