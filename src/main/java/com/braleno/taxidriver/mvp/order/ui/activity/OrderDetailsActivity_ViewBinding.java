/*
 * Connects an OrderDetailsActivity to its layout. The constructor looks up each required view by
 * id and stores it into the activity's fields. Twelve of the views also get a debounced click
 * listener, and every listener forwards to the activity's single onViewClicked(View). The clicked
 * views are also kept in this object's own fields, so unbind can clear the activity fields and
 * then detach every listener. The constructor binds once and unbind may run only once; a second
 * unbind throws.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braleno.lib_common.wigets.MTView;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;

/**
 * 订单详情
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * These View fields hold only the views that got a click listener, so unbind can remove them;
   * one of them, the title's left view, has no activity field at all.
   */
  private View view7f0a076c;

  private View view7f0a02df;

  private View view7f0a02de;

  private View view7f0a0772;

  private View view7f0a0773;

  private View view7f0a0774;

  private View view7f0a02e8;

  private View view7f0a039c;

  private View view7f0a03b1;

  private View view7f0a02dc;

  private View view7f0a0379;

  private View view7f0a0295;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole window decor view, so it must run after the activity has set its content
    // view, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Temporary for each clickable view: it is found once, cast into the activity field,
    // remembered in a binding field, then given a listener.
    View view;
    target.ivOrderdetails = Utils.findRequiredViewAsType(source, R.id.iv_orderdetails, "field 'ivOrderdetails'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvOrderDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_order_details2, "field 'tvOrderDetails2'", TextView.class);
    target.tvOrderDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_order_details3, "field 'tvOrderDetails3'", TextView.class);
    // The quoted description is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_order_details4, "field 'tvOrderDetails4' and method 'onViewClicked'");
    target.tvOrderDetails4 = Utils.castView(view, R.id.tv_order_details4, "field 'tvOrderDetails4'", TextView.class);
    view7f0a076c = view;
    // DebouncingOnClickListener drops further clicks until its reset has been posted to the main
    // thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method, so onViewClicked has to branch on p0's id to
        // tell the views apart.
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDetailsTimeDisc = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time_disc, "field 'tvOrderDetailsTimeDisc'", MTView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_details_phone, "field 'ivOrderDetailsPhone' and method 'onViewClicked'");
    target.ivOrderDetailsPhone = Utils.castView(view, R.id.iv_order_details_phone, "field 'ivOrderDetailsPhone'", TextView.class);
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_details_message, "field 'ivOrderDetailsMessage' and method 'onViewClicked'");
    target.ivOrderDetailsMessage = Utils.castView(view, R.id.iv_order_details_message, "field 'ivOrderDetailsMessage'", ImageView.class);
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDetails5 = Utils.findRequiredViewAsType(source, R.id.tv_order_details5, "field 'tvOrderDetails5'", TextView.class);
    target.tvOrderDetails6 = Utils.findRequiredViewAsType(source, R.id.tv_order_details6, "field 'tvOrderDetails6'", TextView.class);
    target.ivOrderDetails7 = Utils.findRequiredViewAsType(source, R.id.iv_order_details7, "field 'ivOrderDetails7'", ImageView.class);
    target.tvOrderDetails7 = Utils.findRequiredViewAsType(source, R.id.tv_order_details7, "field 'tvOrderDetails7'", TextView.class);
    target.tvOrderDetails70 = Utils.findRequiredViewAsType(source, R.id.tv_order_details70, "field 'tvOrderDetails70'", TextView.class);
    target.llRderDetails = Utils.findRequiredViewAsType(source, R.id.ll_rder_details, "field 'llRderDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details_ddrz, "field 'tvOrderDetailsDdrz' and method 'onViewClicked'");
    target.tvOrderDetailsDdrz = Utils.castView(view, R.id.tv_order_details_ddrz, "field 'tvOrderDetailsDdrz'", TextView.class);
    view7f0a0772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_lxkf, "field 'tvOrderDetailsLxkf' and method 'onViewClicked'");
    target.tvOrderDetailsLxkf = Utils.castView(view, R.id.tv_order_details_lxkf, "field 'tvOrderDetailsLxkf'", TextView.class);
    view7f0a0773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_qxdd, "field 'tvOrderDetailsQxdd' and method 'onViewClicked'");
    target.tvOrderDetailsQxdd = Utils.castView(view, R.id.tv_order_details_qxdd, "field 'tvOrderDetailsQxdd'", TextView.class);
    view7f0a0774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDetailsAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_details_amt, "field 'tvOrderDetailsAmt'", TextView.class);
    // Bound as a plain View with no cast, so any view class in the layout is accepted here.
    target.vOrderDetailsStatus = Utils.findRequiredView(source, R.id.v_order_details_status, "field 'vOrderDetailsStatus'");
    target.llOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_details_status, "field 'llOrderDetailsStatus'", LinearLayout.class);
    target.llOrderdetailsMore = Utils.findRequiredViewAsType(source, R.id.ll_orderdetails_more, "field 'llOrderdetailsMore'", LinearLayout.class);
    target.llCheckOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_check_order_detail, "field 'llCheckOrderDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pick_up_passenger, "field 'ivPickUpPassenger' and method 'onViewClicked'");
    target.ivPickUpPassenger = Utils.castView(view, R.id.iv_pick_up_passenger, "field 'ivPickUpPassenger'", ImageView.class);
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPickUpPassenger = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_passenger, "field 'llPickUpPassenger'", LinearLayout.class);
    target.llPickupPassengerContent = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_passenger_content, "field 'llPickupPassengerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_for_passenger, "field 'llPayForPassenger' and method 'onViewClicked'");
    target.llPayForPassenger = Utils.castView(view, R.id.ll_pay_for_passenger, "field 'llPayForPassenger'", LinearLayout.class);
    view7f0a039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_sms, "field 'llSendSms' and method 'onViewClicked'");
    target.llSendSms = Utils.castView(view, R.id.ll_send_sms, "field 'llSendSms'", LinearLayout.class);
    view7f0a03b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_not_pick_up_passenger, "field 'ivNotPickUpPassenger' and method 'onViewClicked'");
    target.ivNotPickUpPassenger = Utils.castView(view, R.id.iv_not_pick_up_passenger, "field 'ivNotPickUpPassenger'", ImageView.class);
    view7f0a02dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNotPickUpPassenger = Utils.findRequiredViewAsType(source, R.id.ll_not_pick_up_passenger, "field 'llNotPickUpPassenger'", LinearLayout.class);
    target.llNotPickUpPassengerContent = Utils.findRequiredViewAsType(source, R.id.ll_not_pick_up_passenger_content, "field 'llNotPickUpPassengerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_close_order, "field 'llCloseOrder' and method 'onViewClicked'");
    target.llCloseOrder = Utils.castView(view, R.id.ll_close_order, "field 'llCloseOrder'", LinearLayout.class);
    view7f0a0379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup throws unless the layout's view at this id is a DeleteLineTextView.
    target.tvService_value = Utils.findRequiredViewAsType(source, R.id.tv_service_value, "field 'tvService_value'", DeleteLineTextView.class);
    target.tvService_hint = Utils.findRequiredViewAsType(source, R.id.tv_service_hint, "field 'tvService_hint'", TextView.class);
    target.tvLimitNoServiceCost = Utils.findRequiredViewAsType(source, R.id.tvLimitNoServiceCost, "field 'tvLimitNoServiceCost'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.llServiceCost = Utils.findRequiredViewAsType(source, R.id.ll_service_cost, "field 'llServiceCost'", LinearLayout.class);
    target.tvDriverIncome = Utils.findRequiredViewAsType(source, R.id.tv_driver_income, "field 'tvDriverIncome'", TextView.class);
    target.tvMachinePrice = Utils.findRequiredViewAsType(source, R.id.tv_machine_price, "field 'tvMachinePrice'", TextView.class);
    target.tvCouponAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount1, "field 'tvCouponAmount1'", TextView.class);
    target.tvServiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tvServiceAmount'", TextView.class);
    target.llDriverIncome = Utils.findRequiredViewAsType(source, R.id.ll_driver_income, "field 'llDriverIncome'", LinearLayout.class);
    target.tagDriverIncome = Utils.findRequiredViewAsType(source, R.id.tag_driver_income, "field 'tagDriverIncome'", TextView.class);
    // Bound for clicks only: no activity field receives this view, so the only reference to it is
    // view7f0a0295.
    view = Utils.findRequiredView(source, R.id.iv_basetitle_left, "method 'onViewClicked'");
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second call finds null and
    // throws instead of nulling fields twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound activity field is nulled, so the activity no longer holds any view; code that
    // reads these fields after unbind gets null.
    target.ivOrderdetails = null;
    target.tvBasetitle = null;
    target.tvOrderDetails2 = null;
    target.tvOrderDetails3 = null;
    target.tvOrderDetails4 = null;
    target.tvOrderDetailsTimeDisc = null;
    target.ivOrderDetailsPhone = null;
    target.ivOrderDetailsMessage = null;
    target.tvOrderDetails5 = null;
    target.tvOrderDetails6 = null;
    target.ivOrderDetails7 = null;
    target.tvOrderDetails7 = null;
    target.tvOrderDetails70 = null;
    target.llRderDetails = null;
    target.tvOrderDetailsDdrz = null;
    target.tvOrderDetailsLxkf = null;
    target.tvOrderDetailsQxdd = null;
    target.tvOrderDetailsAmt = null;
    target.vOrderDetailsStatus = null;
    target.llOrderDetailsStatus = null;
    target.llOrderdetailsMore = null;
    target.llCheckOrderDetail = null;
    target.ivPickUpPassenger = null;
    target.llPickUpPassenger = null;
    target.llPickupPassengerContent = null;
    target.llPayForPassenger = null;
    target.llSendSms = null;
    target.ivNotPickUpPassenger = null;
    target.llNotPickUpPassenger = null;
    target.llNotPickUpPassengerContent = null;
    target.llCloseOrder = null;
    target.tvService_value = null;
    target.tvService_hint = null;
    target.tvLimitNoServiceCost = null;
    target.tvCouponAmount = null;
    target.tvOrderAmount = null;
    target.llServiceCost = null;
    target.tvDriverIncome = null;
    target.tvMachinePrice = null;
    target.tvCouponAmount1 = null;
    target.tvServiceAmount = null;
    target.llDriverIncome = null;
    target.tagDriverIncome = null;

    // Each anonymous listener captures the target, so removing the listeners drops the last
    // references from these views back to the activity.
    view7f0a076c.setOnClickListener(null);
    view7f0a076c = null;
    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
    view7f0a0772.setOnClickListener(null);
    view7f0a0772 = null;
    view7f0a0773.setOnClickListener(null);
    view7f0a0773 = null;
    view7f0a0774.setOnClickListener(null);
    view7f0a0774 = null;
    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a039c.setOnClickListener(null);
    view7f0a039c = null;
    view7f0a03b1.setOnClickListener(null);
    view7f0a03b1 = null;
    view7f0a02dc.setOnClickListener(null);
    view7f0a02dc = null;
    view7f0a0379.setOnClickListener(null);
    view7f0a0379 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
  }
}
