/*
 * Looks up each view of PayStatusActivity's layout by id, stores it in the activity's field, and
 * attaches a debounced click listener to 14 of those views. All 14 listeners send the click to the
 * activity's single onViewClicked method. The views that carry listeners are also kept in fields
 * here, because unbind must later detach those listeners. Binding has to run after the layout is
 * set, since every lookup is required and throws if the id is absent. unbind reverses the work
 * once and refuses a second call.
 */
package com.braleno.taxidriver.mvp.paybill.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;

/**
 * ButterKnife binder for PayStatusActivity: assigns its @BindView fields and wires its @OnClick ids.
 */
public class PayStatusActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private PayStatusActivity target;

  /**
   * This and the following View fields hold only clickable views, one per listener, so unbind can
   * call setOnClickListener(null) on each without looking them up again.
   */
  private View tvPaystatusCopyView;

  private View tvPaystatusMore1View;

  private View ivCommonOrderDetailsMessageView;

  private View ivCommonOrderDetailsPhoneView;

  private View btnPayStatusHomeView;

  private View tvPaystatusMore2View;

  private View llCloseOrderView;

  private View llSendSmsView;

  private View llPaystatusMore1View;

  private View ivPickUpPassengerView;

  private View llPickUpPassengerView;

  private View llPayForPassengerView;

  private View ivNotPickUpPassengerView;

  private View llNotPickUpPassengerView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content can
   * be found.
   */
  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target receives both the fields and the click
   * callbacks.
   */
  public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the raw found view until it is cast into the
    // activity field and kept in its own listener-holding field.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout change therefore shows up here instead of as a later null or cast
    // error.
    target.ivBasetitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_basetitle_left, "field 'ivBasetitleLeft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvPaystatusOrderno = Utils.findRequiredViewAsType(source, R.id.tv_paystatus_orderno, "field 'tvPaystatusOrderno'", TextView.class);
    target.tvPaystatusAmt = Utils.findRequiredViewAsType(source, R.id.tv_paystatus_amt, "field 'tvPaystatusAmt'", TextView.class);
    // Clickable views take two steps: findRequiredView locates the view, then castView checks its
    // type. The lookup message names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_paystatus_copy, "field 'tvPaystatusCopy' and method 'onViewClicked'");
    target.tvPaystatusCopy = Utils.castView(view, R.id.tv_paystatus_copy, "field 'tvPaystatusCopy'", TextView.class);
    tvPaystatusCopyView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its re-enable step is
    // posted back on the main thread. A quick double tap on copy therefore runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view type under this id is accepted.
    target.vPaystatus = Utils.findRequiredViewAsType(source, R.id.v_paystatus, "field 'vPaystatus'", View.class);
    target.ivPaystatusStatus = Utils.findRequiredViewAsType(source, R.id.iv_paystatus_status, "field 'ivPaystatusStatus'", ImageView.class);
    target.llPaystatus = Utils.findRequiredViewAsType(source, R.id.ll_paystatus, "field 'llPaystatus'", LinearLayout.class);
    target.ivPaystatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_paystatus_icon, "field 'ivPaystatusIcon'", ImageView.class);
    target.tvPaystatusDisc = Utils.findRequiredViewAsType(source, R.id.tv_paystatus_disc, "field 'tvPaystatusDisc'", TextView.class);
    target.tvPaystatusStatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus_status, "field 'tvPaystatusStatus'", TextView.class);
    // The first "more" toggle. tvPaystatusMore2 and llPaystatusMore1 below are separate clickable
    // views with their own listeners.
    view = Utils.findRequiredView(source, R.id.tv_paystatus_more1, "field 'tvPaystatusMore1' and method 'onViewClicked'");
    target.tvPaystatusMore1 = Utils.castView(view, R.id.tv_paystatus_more1, "field 'tvPaystatusMore1'", TextView.class);
    tvPaystatusMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPaystatusMore = Utils.findRequiredViewAsType(source, R.id.iv_paystatus_more, "field 'ivPaystatusMore'", ImageView.class);
    target.tvPaystatusMore = Utils.findRequiredViewAsType(source, R.id.tv_paystatus_more, "field 'tvPaystatusMore'", TextView.class);
    target.llPaystatusMore = Utils.findRequiredViewAsType(source, R.id.ll_paystatus_more, "field 'llPaystatusMore'", LinearLayout.class);
    // The shared order-details block; its icon, text lines and time description are bound without
    // listeners.
    target.ivCommonOrderDetailsIcon = Utils.findRequiredViewAsType(source, R.id.iv_common_order_details_icon, "field 'ivCommonOrderDetailsIcon'", ImageView.class);
    target.tvCommonOrderDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details1, "field 'tvCommonOrderDetails1'", TextView.class);
    target.tvCommonOrderDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details2, "field 'tvCommonOrderDetails2'", TextView.class);
    target.ivCommonOrderDetails3 = Utils.findRequiredViewAsType(source, R.id.iv_common_order_details3, "field 'ivCommonOrderDetails3'", ImageView.class);
    target.tvCommonOrderDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details3, "field 'tvCommonOrderDetails3'", TextView.class);
    // The field name and the id differ, so renaming either one means editing this lookup and its
    // message string.
    view = Utils.findRequiredView(source, R.id.iv_order_details_message, "field 'ivCommonOrderDetailsMessage' and method 'onViewClicked'");
    target.ivCommonOrderDetailsMessage = Utils.castView(view, R.id.iv_order_details_message, "field 'ivCommonOrderDetailsMessage'", ImageView.class);
    ivCommonOrderDetailsMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_details_phone, "field 'ivCommonOrderDetailsPhone' and method 'onViewClicked'");
    // Bound with TextView.class despite its prefix, so both the activity field and the layout view
    // must be TextView-compatible.
    target.ivCommonOrderDetailsPhone = Utils.castView(view, R.id.iv_order_details_phone, "field 'ivCommonOrderDetailsPhone'", TextView.class);
    ivCommonOrderDetailsPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonOrderDetailsTimeDisc = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details_time_disc, "field 'tvCommonOrderDetailsTimeDisc'", TextView.class);
    // The home button is the only Button-typed binding here.
    view = Utils.findRequiredView(source, R.id.btn_pay_status_home, "field 'btnPayStatusHome' and method 'onViewClicked'");
    target.btnPayStatusHome = Utils.castView(view, R.id.btn_pay_status_home, "field 'btnPayStatusHome'", Button.class);
    btnPayStatusHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An androidx CardView; the layout must place a CardView under cv_1 or the cast throws.
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_paystatus_more2, "field 'tvPaystatusMore2' and method 'onViewClicked'");
    target.tvPaystatusMore2 = Utils.castView(view, R.id.tv_paystatus_more2, "field 'tvPaystatusMore2'", TextView.class);
    tvPaystatusMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriverIncome = Utils.findRequiredViewAsType(source, R.id.tv_driver_income, "field 'tvDriverIncome'", TextView.class);
    target.tvMachinePrice = Utils.findRequiredViewAsType(source, R.id.tv_machine_price, "field 'tvMachinePrice'", TextView.class);
    // tvCouponAmount is read from id tv_coupon_amount1, and tvLimitNoServiceCost1 below comes from
    // a camel-case id, so these field and id names do not line up.
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount1, "field 'tvCouponAmount'", TextView.class);
    target.tvServiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tvServiceAmount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvCommonOrderDetails30 = Utils.findRequiredViewAsType(source, R.id.tv_common_order_details30, "field 'tvCommonOrderDetails30'", TextView.class);
    target.tvLimitNoServiceCost1 = Utils.findRequiredViewAsType(source, R.id.tvLimitNoServiceCost1, "field 'tvLimitNoServiceCost1'", TextView.class);
    // Close-order and send-SMS are clickable containers. The listener sits on the LinearLayout, so
    // taps on its non-clickable children reach it.
    view = Utils.findRequiredView(source, R.id.ll_close_order, "field 'llCloseOrder' and method 'onViewClicked'");
    target.llCloseOrder = Utils.castView(view, R.id.ll_close_order, "field 'llCloseOrder'", LinearLayout.class);
    llCloseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_sms, "field 'llSendSms' and method 'onViewClicked'");
    target.llSendSms = Utils.castView(view, R.id.ll_send_sms, "field 'llSendSms'", LinearLayout.class);
    llSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCheckOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_check_order_detail, "field 'llCheckOrderDetail'", LinearLayout.class);
    target.llDriverIncome = Utils.findRequiredViewAsType(source, R.id.ll_driver_income, "field 'llDriverIncome'", LinearLayout.class);
    target.tvService_hint = Utils.findRequiredViewAsType(source, R.id.tv_service_hint, "field 'tvService_hint'", TextView.class);
    // The cast requires the layout to use DeleteLineTextView under tv_service_value; a plain
    // TextView there would throw.
    target.tvService_value = Utils.findRequiredViewAsType(source, R.id.tv_service_value, "field 'tvService_value'", DeleteLineTextView.class);
    target.llPaystatusMoreExpand = Utils.findRequiredViewAsType(source, R.id.ll_paystatus_more_expand, "field 'llPaystatusMoreExpand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_paystatus_more1, "field 'llPaystatusMore1' and method 'onViewClicked'");
    target.llPaystatusMore1 = Utils.castView(view, R.id.ll_paystatus_more1, "field 'llPaystatusMore1'", LinearLayout.class);
    llPaystatusMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pick-up passenger has listeners on both an icon and a row, each with its own id. The
    // activity must handle both iv_pick_up_passenger and ll_pick_up_passenger.
    view = Utils.findRequiredView(source, R.id.iv_pick_up_passenger, "field 'ivPickUpPassenger' and method 'onViewClicked'");
    target.ivPickUpPassenger = Utils.castView(view, R.id.iv_pick_up_passenger, "field 'ivPickUpPassenger'", ImageView.class);
    ivPickUpPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_up_passenger, "field 'llPickUpPassenger' and method 'onViewClicked'");
    target.llPickUpPassenger = Utils.castView(view, R.id.ll_pick_up_passenger, "field 'llPickUpPassenger'", LinearLayout.class);
    llPickUpPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content container is bound without a listener, and its field spells Pickup while the id
    // says pick_up.
    target.llPickupPassengerContent = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_passenger_content, "field 'llPickupPassengerContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_for_passenger, "field 'llPayForPassenger' and method 'onViewClicked'");
    target.llPayForPassenger = Utils.castView(view, R.id.ll_pay_for_passenger, "field 'llPayForPassenger'", LinearLayout.class);
    llPayForPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same icon-plus-row pairing as pick-up, used here for the not-pick-up section.
    view = Utils.findRequiredView(source, R.id.iv_not_pick_up_passenger, "field 'ivNotPickUpPassenger' and method 'onViewClicked'");
    target.ivNotPickUpPassenger = Utils.castView(view, R.id.iv_not_pick_up_passenger, "field 'ivNotPickUpPassenger'", ImageView.class);
    ivNotPickUpPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_pick_up_passenger, "field 'llNotPickUpPassenger' and method 'onViewClicked'");
    target.llNotPickUpPassenger = Utils.castView(view, R.id.ll_not_pick_up_passenger, "field 'llNotPickUpPassenger'", LinearLayout.class);
    llNotPickUpPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. If an earlier id is missing, the constructor throws before reaching this
    // point, leaving the activity with only the fields bound so far.
    target.llNotPickUpPassengerContent = Utils.findRequiredViewAsType(source, R.id.ll_not_pick_up_passenger_content, "field 'llNotPickUpPassengerContent'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binder, after which neither the activity nor the clickable
   * views are referenced from here.
   */
  @Override
  public void unbind() {
    PayStatusActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that from here on the binder holds no reference to the activity.
    this.target = null;

    // Nulling all 48 activity fields drops the activity's references to the old view tree.
    target.ivBasetitleLeft = null;
    target.tvBasetitle = null;
    target.tvPaystatusOrderno = null;
    target.tvPaystatusAmt = null;
    target.tvPaystatusCopy = null;
    target.vPaystatus = null;
    target.ivPaystatusStatus = null;
    target.llPaystatus = null;
    target.ivPaystatusIcon = null;
    target.tvPaystatusDisc = null;
    target.tvPaystatusStatus = null;
    target.tvPaystatusMore1 = null;
    target.ivPaystatusMore = null;
    target.tvPaystatusMore = null;
    target.llPaystatusMore = null;
    target.ivCommonOrderDetailsIcon = null;
    target.tvCommonOrderDetails1 = null;
    target.tvCommonOrderDetails2 = null;
    target.ivCommonOrderDetails3 = null;
    target.tvCommonOrderDetails3 = null;
    target.ivCommonOrderDetailsMessage = null;
    target.ivCommonOrderDetailsPhone = null;
    target.tvCommonOrderDetailsTimeDisc = null;
    target.btnPayStatusHome = null;
    target.cv1 = null;
    target.tvPaystatusMore2 = null;
    target.tvDriverIncome = null;
    target.tvMachinePrice = null;
    target.tvCouponAmount = null;
    target.tvServiceAmount = null;
    target.tvOrderAmount = null;
    target.tvCommonOrderDetails30 = null;
    target.tvLimitNoServiceCost1 = null;
    target.llCloseOrder = null;
    target.llSendSms = null;
    target.llCheckOrderDetail = null;
    target.llDriverIncome = null;
    target.tvService_hint = null;
    target.tvService_value = null;
    target.llPaystatusMoreExpand = null;
    target.llPaystatusMore1 = null;
    target.ivPickUpPassenger = null;
    target.llPickUpPassenger = null;
    target.llPickupPassengerContent = null;
    target.llPayForPassenger = null;
    target.ivNotPickUpPassenger = null;
    target.llNotPickUpPassenger = null;
    target.llNotPickUpPassengerContent = null;

    // Each anonymous listener captures target, so its listener is removed here; left in place, the
    // listeners would keep the activity reachable from the views.
    tvPaystatusCopyView.setOnClickListener(null);
    tvPaystatusCopyView = null;
    tvPaystatusMore1View.setOnClickListener(null);
    tvPaystatusMore1View = null;
    ivCommonOrderDetailsMessageView.setOnClickListener(null);
    ivCommonOrderDetailsMessageView = null;
    ivCommonOrderDetailsPhoneView.setOnClickListener(null);
    ivCommonOrderDetailsPhoneView = null;
    btnPayStatusHomeView.setOnClickListener(null);
    btnPayStatusHomeView = null;
    tvPaystatusMore2View.setOnClickListener(null);
    tvPaystatusMore2View = null;
    llCloseOrderView.setOnClickListener(null);
    llCloseOrderView = null;
    llSendSmsView.setOnClickListener(null);
    llSendSmsView = null;
    llPaystatusMore1View.setOnClickListener(null);
    llPaystatusMore1View = null;
    ivPickUpPassengerView.setOnClickListener(null);
    ivPickUpPassengerView = null;
    llPickUpPassengerView.setOnClickListener(null);
    llPickUpPassengerView = null;
    llPayForPassengerView.setOnClickListener(null);
    llPayForPassengerView = null;
    ivNotPickUpPassengerView.setOnClickListener(null);
    ivNotPickUpPassengerView = null;
    llNotPickUpPassengerView.setOnClickListener(null);
    llNotPickUpPassengerView = null;
  }
}
