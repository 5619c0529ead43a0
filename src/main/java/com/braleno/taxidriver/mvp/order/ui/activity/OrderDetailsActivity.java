/*
 * Shows one ride order's details to the driver and lets the driver act on it. initData reads the
 * "order_id" extra and asks the presenter for details. The orderDetails callback stores the bean,
 * builds an OrderManager around it and calls changeUI, which sets visibility, texts and colours
 * from the status string and the channel. Most click handlers then use that stored bean and
 * manager, so they rely on details having loaded first. The View callback aravedStartPoint starts
 * a one-second interval whose TimerNext picks cancel reason 101 or 102, and onDestroy stops that
 * interval and releases the manager.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.lib_common.app.utils.RxTimerUtils;
import com.braleno.lib_common.wigets.MTView;
import com.braleno.lib_common_dialog.CommonDialog;
import com.braleno.lib_common_dialog.IDialog;
import com.braleno.payment.PayCallBack;
import com.braleno.payment.ThirdPayManager;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.PermissionSettingDialog;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.OrderDetailsContract;
import com.braleno.taxidriver.mvp.order.ordermanager.OrderManager;
import com.braleno.taxidriver.mvp.order.presenter.OrderDetailsPresenter;
import com.braleno.taxidriver.mvp.paybill.contract.InitiateCollectionContract;
import com.braleno.taxidriver.mvp.paybill.presenter.InitiateCollectionPresenter;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;
import com.braleno.taxidriver.utils.NumberUtils;
import com.braleno.taxidriver.utils.TaxiUtil;
import com.braleno.taxidriver.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 行程详情
 */
@RuntimePermissions
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View, InitiateCollectionContract.View {

    /**
     * Title text, filled once in initViews from the orderdetails1 string.
     */
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    @BindView(R.id.tv_order_details2)
    TextView tvOrderDetails2;//条目1

    @BindView(R.id.tv_order_details3)
    TextView tvOrderDetails3;//订单号

    /**
     * Copy link beside the order number; initViews underlines it and onViewClicked copies orderId
     * when it is tapped.
     */
    @BindView(R.id.tv_order_details4)
    TextView tvOrderDetails4;//复制

    @BindView(R.id.tv_order_details5)
    TextView tvOrderDetails5;//发布时间


    @BindView(R.id.tv_order_details6)
    TextView tvOrderDetails6;//起点


    @BindView(R.id.tv_order_details7)
    TextView tvOrderDetails7;//目的地


    @BindView(R.id.tv_order_details70)
    TextView tvOrderDetails70;//提示信息

    @BindView(R.id.tv_order_details_amt)
    TextView tvOrderDetailsAmt;//订单金额


    @BindView(R.id.v_order_details_status)
    View vOrderDetailsStatus;//条目线


    @BindView(R.id.ll_order_details_status)
    LinearLayout llOrderDetailsStatus;

    /**
     * Passed to orderManager.showPhoneNo in changeUI, which decides what number text it shows.
     */
    @BindView(R.id.tv_order_details_time_disc)
    MTView tvOrderDetailsTimeDisc;


    @BindView(R.id.tv_order_details_qxdd)
    TextView tvOrderDetailsQxdd;//取消订单按钮


    @BindView(R.id.tv_order_details_lxkf)
    TextView tvOrderDetailsLxkf;//联系客服按钮


    @BindView(R.id.ll_close_order)
    LinearLayout llCloseOrder;//关闭订单


    @BindView(R.id.iv_order_details_phone)
    TextView ivOrderDetailsPhone;//拨打电话


    @BindView(R.id.iv_order_details_message)
    ImageView ivOrderDetailsMessage;//聊天

    @BindView(R.id.tv_order_details_ddrz)
    TextView tvOrderDetailsDdrz;//订单日志

    @BindView(R.id.iv_orderdetails)
    ImageView ivOrderdetails;//乘客支付状态

    @BindView(R.id.ll_orderdetails_more)
    LinearLayout llOrderdetailsMore;


    @BindView(R.id.ll_rder_details)
    LinearLayout llRderDetails;//目的地容器


    @BindView(R.id.iv_order_details7)
    ImageView ivOrderDetails7;//目的地icon


    @BindView(R.id.ll_service_cost)
    LinearLayout llServiceCost;//技术服务费


    @BindView(R.id.tvLimitNoServiceCost)
    TextView tvLimitNoServiceCost;

    @BindView(R.id.tv_service_value)
    DeleteLineTextView tvService_value;//技术服务费

    @BindView(R.id.tv_service_amount)
    TextView tvServiceAmount;//服务费


    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;//优惠券


    @BindView(R.id.tv_machine_price)
    TextView tvMachinePrice;//司机收益
    @BindView(R.id.tv_coupon_amount1)
    TextView tvCouponAmount1;//司机收益
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;//司机收益


    @BindView(R.id.ll_driver_income)
    LinearLayout llDriverIncome;

    @BindView(R.id.tv_driver_income)
    TextView tvDriverIncome;//司机收益


    @BindView(R.id.tag_driver_income)
    TextView tagDriverIncome;//司机收益标签


    @BindView(R.id.tv_service_hint)
    TextView tvService_hint;//服务费提示

    //客人接到后的状态
    @BindView(R.id.ll_pick_up_passenger)
    LinearLayout llPickUpPassenger;

    @BindView(R.id.iv_pick_up_passenger)
    ImageView ivPickUpPassenger;


    @BindView(R.id.ll_not_pick_up_passenger)
    LinearLayout llNotPickUpPassenger;

    @BindView(R.id.iv_not_pick_up_passenger)
    ImageView ivNotPickUpPassenger;


    @BindView(R.id.ll_pick_up_passenger_content)
    LinearLayout llPickupPassengerContent;

    @BindView(R.id.ll_not_pick_up_passenger_content)
    LinearLayout llNotPickUpPassengerContent;

    @BindView(R.id.ll_pay_for_passenger)
    LinearLayout llPayForPassenger;//代乘客支付

    @BindView(R.id.ll_send_sms)
    LinearLayout llSendSms;//发送短信

    //查看订单详情按钮
    @BindView(R.id.ll_check_order_detail)
    LinearLayout llCheckOrderDetail;

    /**
     * Replaced by a new TimerNext on each aravedStartPoint call; it carries the wait time that the
     * call was given.
     */
    private TimerNext timerNext = null;

    private static long lastClickTime;

    /**
     * Null until the first non-null bean arrives and again after onDestroy; the contact, cancel,
     * close and phone handlers call it without a null check.
     */
    private OrderManager orderManager;
    /**
     * Last bean from orderDetails; it is assigned before the null check there, so a null response
     * clears it.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Non-null only while an interval runs; TimerNext clears it after its first tick and onDestroy
     * clears it on teardown.
     */
    private RxTimerUtils rxTimerUtils;
    /**
     * Written by TimerNext as start time plus tick number and compared against 180 to choose the
     * cancel reason.
     */
    private long driverWaitPassengerTime;//司机等待时长
    /**
     * Set from the intent extra, then overwritten in changeUI with the bean's id; the copy and
     * order-log handlers read it.
     */
    private String orderId;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    /**
     * Second presenter for the collection contract; only handlePayForPassenger calls it, through
     * driverAlipay.
     */
    InitiateCollectionPresenter mInitiateCollectionPresenter;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Both presenters get this activity as their view; they must exist before initData calls
        // mPresenter.
        mPresenter = new OrderDetailsPresenter(this);
        mInitiateCollectionPresenter = new InitiateCollectionPresenter(this);

    }

    /**
     * 初始化 View
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's existing flags and only adds the
        // underline.
        tvOrderDetails4.getPaint().setFlags(tvOrderDetails4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvBasetitle.setText(getResources().getString(R.string.orderdetails1));
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The extra can be missing, in which case null is logged and sent as the order_id value.
        orderId = getIntent().getStringExtra("order_id");
        LogUtils.i("TAG", "OrderDetailsActivity >>  orderId = " + orderId);
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // The details come back through the orderDetails View callback, which drives all later UI
        // setup.
        mPresenter.getOrderDetails(map);
    }

    @Override
    public void orderDetails(OrderDetailsBean bean) {
        // A null bean skips every step below, so the screen keeps whatever it showed before.
        this.orderDetailsBean = bean;
        if (bean != null) {
            // A fresh manager wraps each non-null bean, so phone, chat and cancel actions always
            // use the latest response.
            orderManager = new OrderManager<>(this, bean);
            this.orderDetailsBean = bean;
            changeUI();

            // Objects.equals tolerates a null flag; only the exact string "1" shows the
            // check-order-detail entry, and null or any other value hides it.
            if (Objects.equals(this.orderDetailsBean.getShowPayInlet(), "1")) {
                llCheckOrderDetail.setVisibility(View.VISIBLE);
            } else {
                llCheckOrderDetail.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills the screen from orderDetailsBean and needs orderManager already built. The status
     * switch runs first; the empty-destination block, the channel 1005 block and the
     * coupon/service block run after it and override its choices, e.g. channel 1005 hides
     * llOrderDetailsStatus even for status 400.
     */
    private void changeUI() {
        tvOrderDetailsTimeDisc.setSelected(true);

        orderManager.showPhoneNo(tvOrderDetailsTimeDisc);//判断其余的状态,是否加隐号
        orderManager.isShowChatIcon(ivOrderDetailsMessage);//是否显示聊天的图标

        // Uses the server's id from here on, so copy and log lookups match the loaded order rather
        // than the raw extra.
        orderId = orderDetailsBean.getOrder_id();
        tvOrderDetails3.setText(String.format("订单号：%1$s", orderId));//订单号

        // A null status string makes the switch below throw NullPointerException, as Java does for
        // a switch on a null String.
        String status = orderDetailsBean.getOrder_status().getStatus();
        tvOrderDetails5.setText(TextUtils.isEmpty(orderDetailsBean.getCreate_date()) ? "" : orderDetailsBean.getCreate_date());//发布时间
        tvOrderDetails6.setText(TextUtils.isEmpty(orderDetailsBean.getStart_point_name()) ? "" : orderDetailsBean.getStart_point_name());//起点

        // Every case sets the divider, status row and destination container; the headline falls
        // back to a fixed label when status_msg is empty, orange #FA893E for active states and
        // grey #9BA4B4 for cancelled or unknown ones.
        switch (status) {
            case "007":
            case "100":
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "接乘客" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                // The cancel button is shown only while SettingsStore reports
                // getCarMachineOnline() as false.
                tvOrderDetailsQxdd.setVisibility(SettingsStore.INSTANCE.getCarMachineOnline() ? View.GONE : View.VISIBLE);//显示取消订单按钮；
                tvOrderDetails2.setTextColor(Color.parseColor("#FA893E"));
                break;
            case "110":
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "到达上车点" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetailsQxdd.setVisibility(SettingsStore.INSTANCE.getCarMachineOnline() ? View.GONE : View.VISIBLE);//显示取消订单按钮；
                tvOrderDetails2.setTextColor(Color.parseColor("#FA893E"));
                break;
            case "200"://行程中
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.VISIBLE);
                tvOrderDetails7.setText(!TextUtils.isEmpty(orderDetailsBean.getEnd_point_name()) ? orderDetailsBean.getEnd_point_name() : "");
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "行程中" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单；
                tvOrderDetails2.setTextColor(Color.parseColor("#FA893E"));
                break;
            case "202"://到达目的地
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.VISIBLE);
                tvOrderDetails7.setText(!TextUtils.isEmpty(orderDetailsBean.getEnd_point_name()) ? orderDetailsBean.getEnd_point_name() : "");
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "到达目的地" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单；
                tvOrderDetails2.setTextColor(Color.parseColor("#FA893E"));
                break;
            // Awaiting payment shows the amount; an empty pay_amount shows "0.00元", while "25.5"
            // shows "25.5元".
            case "300"://待乘客支付
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.VISIBLE);
                tvOrderDetails7.setText(!TextUtils.isEmpty(orderDetailsBean.getEnd_point_name()) ? orderDetailsBean.getEnd_point_name() : "");
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "待乘客支付" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                tvOrderDetails2.setTextColor(Color.parseColor("#FA893E"));
                ivOrderdetails.setVisibility(View.GONE);//不现实支付成功标识。
                tvOrderDetailsAmt.setVisibility(View.VISIBLE);//没有支付的时候显示支付金额。
                tvOrderDetailsAmt.setText(!TextUtils.isEmpty(orderDetailsBean.getOrder_charge().getPay_amount()) ? String.format("%s元", orderDetailsBean.getOrder_charge().getPay_amount()) : "0.00元");
                // Alipay/WeChat channels get the income breakdown instead of the service-cost row;
                // these values are concatenated as returned, so a null getter shows "null元".
                if (TaxiUtil.get().matchAlipayOrWechatChannel(orderDetailsBean.getChannel())) {
                    llDriverIncome.setVisibility(View.VISIBLE);
                    tagDriverIncome.setVisibility(View.VISIBLE);
                    llServiceCost.setVisibility(View.GONE);
                    // Only the entry amount passes through NumberUtils.formatNumericString; the
                    // fare, coupon, service and paid amounts are shown raw.
                    tvDriverIncome.setText(NumberUtils.formatNumericString(orderDetailsBean.getEntryAmount()) + "元");
                    tvMachinePrice.setText(orderDetailsBean.getOrder_charge().getAmount() + "元");//费用
                    tvCouponAmount1.setText("-" + orderDetailsBean.getCouponAmount() + "元");//优惠券

                    tvServiceAmount.setText("-" + orderDetailsBean.getServiceAmount() + "元");//服务费
                    tvOrderAmount.setText(orderDetailsBean.getOrder_charge().getPay_amount() + "元");//乘客支付

                } else {
                    llServiceCost.setVisibility(View.VISIBLE);
                    llDriverIncome.setVisibility(View.GONE);
                    tagDriverIncome.setVisibility(View.GONE);
                }

                break;
            // Paid is the only state that shows the status row and the payment icon; its headline
            // is always "支付成功", whatever status_msg holds.
            case "400"://已支付
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.VISIBLE);
                llRderDetails.setVisibility(View.VISIBLE);
                tvOrderDetails7.setText(!TextUtils.isEmpty(orderDetailsBean.getEnd_point_name()) ? orderDetailsBean.getEnd_point_name() : "");
                tvOrderDetails2.setText("支付成功");//条目号1的内容;
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                tvOrderDetails2.setTextColor(Color.parseColor("#FA893E"));
                ivOrderdetails.setVisibility(View.VISIBLE);//显示支付图标
                if (TaxiUtil.get().matchAlipayOrWechatChannel(orderDetailsBean.getChannel())) {
                    llServiceCost.setVisibility(View.GONE);
                    llDriverIncome.setVisibility(View.VISIBLE);
                    tagDriverIncome.setVisibility(View.VISIBLE);
                    tvDriverIncome.setText(NumberUtils.formatNumericString(orderDetailsBean.getEntryAmount()) + "元");
                    tvMachinePrice.setText(orderDetailsBean.getOrder_charge().getAmount() + "元");//费用
                    tvCouponAmount1.setText("-" + orderDetailsBean.getCouponAmount() + "元");//优惠券

                    tvServiceAmount.setText("-" + orderDetailsBean.getServiceAmount() + "元");//服务费
                    tvOrderAmount.setText(orderDetailsBean.getOrder_charge().getPay_amount() + "元");//乘客支付

                } else {
                    llServiceCost.setVisibility(View.VISIBLE);
                    llDriverIncome.setVisibility(View.GONE);
                    tagDriverIncome.setVisibility(View.GONE);
                }

                // pay_type 1, 2 and 3 pick the cash, app and pay-code drawables; any other value
                // keeps the image the layout gave. A NullPointerException from these getters is
                // printed and the icon is left as is.
                try {
                    if (orderDetailsBean.getOrder_charge().getPay_type() == 1) {
                        ivOrderdetails.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_details_cashpay));
                    } else if (orderDetailsBean.getOrder_charge().getPay_type() == 2) {
                        ivOrderdetails.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_details_apppay));
                    } else if (orderDetailsBean.getOrder_charge().getPay_type() == 3) {
                        ivOrderdetails.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_details_paycode));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                tvOrderDetailsAmt.setVisibility(View.VISIBLE);
                tvOrderDetailsAmt.setText(!TextUtils.isEmpty(orderDetailsBean.getOrder_charge().getPay_amount()) ? String.format("%s元", orderDetailsBean.getOrder_charge().getPay_amount()) : "0.00元");
                break;
            // Both passenger-cancel codes share one label and the grey colour.
            case "520"://已取消(乘客发起)
            case "521"://已取消(乘客发起)
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "已取消(乘客取消)" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetails2.setTextColor(Color.parseColor("#9BA4B4"));
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                break;
            case "530"://已取消(司机发起,司机无责)
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "已取消(司机无责)" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetails2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "531"://已取消(司机发起,司机有责)
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "已取消(司机有责)" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetails2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "540"://已取消(系统取消)
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "已取消(系统取消)" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetails2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "550"://已取消(客服取消)
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                tvOrderDetails2.setText(TextUtils.isEmpty(orderDetailsBean.getOrder_status().getStatus_msg()) ? "已取消(客服取消)" : orderDetailsBean.getOrder_status().getStatus_msg());//条目号1的内容;
                tvOrderDetails2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            // Unlisted codes show the raw status, e.g. "600" becomes "未知(600)", and hide the
            // destination and cancel button.
            default:
                vOrderDetailsStatus.setVisibility(View.GONE);
                llOrderDetailsStatus.setVisibility(View.GONE);
                llRderDetails.setVisibility(View.GONE);
                tvOrderDetailsQxdd.setVisibility(View.GONE);//不显示取消订单按钮；
                tvOrderDetails2.setText(String.format("未知(%s)", status));//条目号1的内容;
                tvOrderDetails2.setTextColor(Color.parseColor("#9BA4B4"));
                break;
        }

        // Runs after the switch, so for states 200 to 400 it replaces the destination text with
        // the orderdetails10 string and greys the icon, the text and the hint.
        if (TextUtils.isEmpty(orderDetailsBean.getEnd_point_name())) {
            ivOrderDetails7.setColorFilter(getResources().getColor(R.color.color9BA4B4));
            tvOrderDetails7.setTextColor(getResources().getColor(R.color.color9BA4B4));
            tvOrderDetails7.setText(getResources().getString(R.string.orderdetails10));
            tvOrderDetails70.setTextColor(getResources().getColor(R.color.color9BA4B4));
        }

        // Channel "1005" hides the status row, the extra section, the payment icon, the phone and
        // the chat, whatever the status; getChannel must be non-null for equals to work.
        if (orderDetailsBean.getChannel().equals("1005")) {
            vOrderDetailsStatus.setVisibility(View.GONE);
            llOrderDetailsStatus.setVisibility(View.GONE);
            llOrderdetailsMore.setVisibility(View.GONE);
            ivOrderdetails.setVisibility(View.GONE);
            ivOrderDetailsPhone.setVisibility(View.GONE);
            ivOrderDetailsMessage.setVisibility(View.GONE);
        } else {
            /* 判断拼单且为现金支付,展示服务费提示 */
            if (TaxiUtil.get().isPolyOrder(orderDetailsBean.getChannel())
                    && orderDetailsBean.getOrder_charge().getPay_type() == 1) {
                tvService_hint.setVisibility(View.VISIBLE);
            }
        }
        // Always true here, since changeUI is only called from orderDetails after its null check.
        if (orderDetailsBean != null) {
            tvService_value.setVisibility(View.VISIBLE);
            // Unpaid orders (status neither 400 nor 300) on channels 7003, 7004, 6003 or 6004 use
            // setServiceAmountStr; everything else uses setServiceText with the channel and the
            // service amount.
            if (!(Objects.equals(orderDetailsBean.getOrder_status().getStatus(), "400"))
                    && !(Objects.equals(orderDetailsBean.getOrder_status().getStatus(), "300"))
                    && (orderDetailsBean.getChannel().equals("7003")
                    || orderDetailsBean.getChannel().equals("7004")
                    || orderDetailsBean.getChannel().equals("6003")
                    || orderDetailsBean.getChannel().equals("6004"))) {

                tvService_value.setServiceAmountStr();
                // The coupon line appears only when String2Double gives more than zero, e.g. "3"
                // shows "订单立减: 3元", while "0" or a negative value hides it.
                if (NumberUtils.getInstance().String2Double(orderDetailsBean.getCouponAmount()) <= 0) {
                    tvCouponAmount.setVisibility(View.GONE);
                } else {
                    tvCouponAmount.setVisibility(View.VISIBLE);
                    tvCouponAmount.setText(setCouponAmount(orderDetailsBean.getCouponAmount()));//优惠券
                }

            } else {
                // Hidden first and then possibly shown again, so this branch ends with the same
                // coupon visibility as the one above.
                tvCouponAmount.setVisibility(View.GONE);
                if (NumberUtils.getInstance().String2Double(orderDetailsBean.getCouponAmount()) <= 0) {
                    tvCouponAmount.setVisibility(View.GONE);
                } else {
                    tvCouponAmount.setVisibility(View.VISIBLE);
                    tvCouponAmount.setText(setCouponAmount(orderDetailsBean.getCouponAmount()));//优惠券
                }
                tvService_value.setServiceText(orderDetailsBean.getChannel(), orderDetailsBean.getServiceAmount(), "1", 0);
            }
        }
    }

    /**
     * Selecting shows the picked-up content, and clears the selection and hides the content of the
     * other container; deselecting hides only its own content and leaves the other panel as it is.
     */
    private void updatePickUpPassengerUI(boolean selected) {
        if (selected) {
            llPickUpPassenger.setSelected(true);
            ivPickUpPassenger.setSelected(true);
            llNotPickUpPassenger.setSelected(false);
            llNotPickUpPassengerContent.setVisibility(View.GONE);
            llPickupPassengerContent.setVisibility(View.VISIBLE);
        } else {
            llPickUpPassenger.setSelected(false);
            ivPickUpPassenger.setSelected(false);
            llPickupPassengerContent.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of updatePickUpPassengerUI for the not-picked-up panel, with the two panels swapped.
     */
    private void updateNotPickUpPassengerUI(boolean selected) {
        if (selected) {
            llNotPickUpPassenger.setSelected(true);
            ivNotPickUpPassenger.setSelected(true);
            llPickUpPassenger.setSelected(false);
            llPickupPassengerContent.setVisibility(View.GONE);
            llNotPickUpPassengerContent.setVisibility(View.VISIBLE);
        } else {
            llNotPickUpPassenger.setSelected(false);
            ivNotPickUpPassenger.setSelected(false);
            llNotPickUpPassengerContent.setVisibility(View.GONE);
        }
    }


    /**
     * 返回信息服务费字符FF7E33
     */
    public SpannableString getServiceAmountStr() {
        // The span runs from index 5 to the end: the first five characters 信息服务费 stay plain and
        // "5%(最高5元)" turns orange.
        String price = "信息服务费5%(最高5元)";
        SpannableString spanString = new SpannableString(price);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF7E33"));
        spanString.setSpan(span, 5, spanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    /**
     * Starts a new 1000 ms interval on every call and cancels any earlier interval; TimerNext then
     * chooses between cancel reasons 101 and 102 from the wait time.
     */
    @Override
    public void aravedStartPoint(long time) {
        // Cancelling the running interval before replacing it means only one timer ever ticks and
        // calls cancelOrder.
        if (rxTimerUtils != null) {
            rxTimerUtils.cancel();
        }
        rxTimerUtils = new RxTimerUtils();
        if (timerNext != null) {
            timerNext = null;
        }
        timerNext = new TimerNext(this, time);
        // Ticks every 1000 ms; TimerNext adds each tick number to the given time.
        rxTimerUtils.interval(1000, timerNext);
    }

    @Override
    public void reminderPaySuc() {
        // The dialog's only button dismisses it; no other action follows the reminder.
        new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent("已向乘客发送提醒短信，请\n耐心等待。如乘客长时间未\n支付，可联系客服处理")
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void notificationPayment() {

    }

    @Override
    public void handleAlipay(String string) {
        // Hands "1" and the received string to ThirdPayManager; the Function1 only registers the
        // three result callbacks on the PayCallBack it is given.
        ThirdPayManager.Companion.getInstance().doPay("1", string, this, new Function1<PayCallBack, Unit>() {
            @Override
            public Unit invoke(PayCallBack payCallBack) {
                // 支付取消
                payCallBack.setPayCancel(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ToastUtils.showShortToast("支付取消");
                        return null;
                    }
                });

                // 支付失败
                payCallBack.setPayError(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ToastUtils.showShortToast("支付失败");
                        return null;
                    }
                });

                // 支付成功
                payCallBack.setPaySuccess(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ToastUtils.showShortToast("支付成功");
                        return null;
                    }
                });

                return null;
            }
        });
    }

    /**
     * ButterKnife routes a tap on any listed view here; the switch dispatches by view id, and an
     * id with no matching case falls to default and does nothing.
     */
    @OnClick({R.id.tv_order_details4,
            2131362453,
            R.id.iv_order_details_phone,
            R.id.iv_order_details_message,
            R.id.tv_order_details_ddrz,
            R.id.tv_order_details_lxkf,
            R.id.tv_order_details_qxdd,
            R.id.iv_pick_up_passenger,
            R.id.iv_not_pick_up_passenger,
            2131362716,
            2131362737,
            2131362681})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This id only closes the screen.
            case 2131362453:
                finish();
                break;
            case R.id.ll_pay_for_passenger:
                // isFastDoubleClick drops rapid repeat taps, so one tap sends one collection
                // request.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                handlePayForPassenger();

                break;
            case R.id.tv_order_details4://订单号:复制按钮
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", "0".equals(orderId) ? "" : String.valueOf(orderId)));
                Toast.makeText(OrderDetailsActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_order_details_ddrz:
                // Passes the current orderId under the same "order_id" key that initData reads.
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                Intent intent = new Intent(this, OrderLogsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_order_details_lxkf:
                // Logs and dials the customer-service number from the loaded bean, so it relies on
                // orderDetails having run.
                LogUtils.i2(orderDetailsBean.getCustomer_service_phone());
                orderManager.call(orderDetailsBean.getCustomer_service_phone());
                break;
            case R.id.iv_order_details_phone:
                // The generated dispatcher checks CALL_PHONE; when granted it runs callPassenger,
                // otherwise it goes to the rationale, denied or never-ask handlers below.
                OrderDetailsActivityPermissionsDispatcher.callPassengerWithPermissionCheck(this);
                break;
            case R.id.iv_order_details_message:
                if (orderManager != null) {
                    // Chat needs both the passenger communication id and the passenger-side app
                    // key to be non-empty; otherwise, or with no manager, a toast says chat is
                    // unsupported.
                    if (!TextUtils.isEmpty(orderDetailsBean.getPassenger_communication_id()) && !TextUtils.isEmpty(orderDetailsBean.getPassenger_side_app_key())) {
                        orderManager.goChat();
                    } else {
                        Toast.makeText(this, "暂不支持聊天", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "暂不支持聊天", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_order_details_qxdd://取消订单
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Status "100" cancels at once with reason 101; for any other status, such as 007
                // or 110 where the button can be visible, the presenter's arrivedStartPoint is
                // called first.
                if (orderDetailsBean.getOrder_status().getStatus().equals("100")) {
                    orderManager.cancelOrder(101);
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
                    mPresenter.arrivedStartPoint(map);
                }
                break;
            case R.id.iv_pick_up_passenger:
                // Toggles from the icon's current selection: a selected icon deselects its panel
                // and an unselected one selects it.
                updatePickUpPassengerUI(!ivPickUpPassenger.isSelected());
                break;
            case R.id.iv_not_pick_up_passenger://客人还没有接到
                updateNotPickUpPassengerUI(!ivNotPickUpPassenger.isSelected());
                break;
            case R.id.ll_close_order://取消订单回调
                // The close-order container cancels with reason 103, with no fast-click guard.
                orderManager.cancelOrder(103);

                break;
            default:
                break;
        }
    }

    /**
     * Builds the collection request from the loaded order: its id as orderNo, payType 0 and the
     * stored service card number, then sends it through driverAlipay.
     */
    private void handlePayForPassenger() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderDetailsBean.getOrder_id());
        map.put("payType", 0);
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());

        mInitiateCollectionPresenter.driverAlipay(map);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding to the generated dispatcher is what lets the annotated methods below receive
        // the permission result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        OrderDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPassenger() {
        // Runs only after CALL_PHONE is granted and dials the passenger's mobile from the loaded
        // bean.
        orderManager.phoneCall(orderDetailsBean.getMobile());
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    public void callPassengerDenied() {
        showMsg(R.string.permissions_rationale_denied);
    }

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    public void showRationaleCallPassenger(PermissionRequest request) {
        showRationaleDialog(R.string.permissions_rationale_call, request);
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    public void onPermissionNeverAskAgain() {
        // When the permission is permanently denied, the driver is sent to a settings dialog
        // instead of a rationale.
        PermissionSettingDialog.INSTANCE.showSetting(this, getString(R.string.dadianhua));
    }

    /**
     * Show a rationale dialog then perform proceed to this request.
     *
     * @param messageResId The resId of string which describes rationale for this permission
     * @param request      The details of this permission request
     */
    private void showRationaleDialog(@StringRes int messageResId, final PermissionRequest request) {
        // Not cancelable, so the user must tap a button and the request always ends in proceed or
        // cancel.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.queding, (dialogInterface, i) -> request.proceed())
                .setNegativeButton(R.string.quxiao, (dialogInterface, i) -> request.cancel())
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * One-shot timer step: the first doNext sets the wait time to start time plus tick number,
     * cancels with 102 when that reaches 180 and with 101 otherwise, then stops the interval. For
     * example 179 + 1 = 180 gives 102, and 100 + 0 = 100 gives 101.
     */
    private static class TimerNext implements RxTimerUtils.IRxNext {

        private WeakReference<OrderDetailsActivity> weakReference;
        private long time;
        /**
         * doNext reads the activity through this field, which the constructor fills from the weak
         * reference.
         */
        private OrderDetailsActivity mActivity;

        public TimerNext(OrderDetailsActivity activity, long time) {
            this.weakReference = new WeakReference<OrderDetailsActivity>(activity);
            this.time = time;
            if (mActivity == null) {
                mActivity = weakReference.get();
            }
        }

        @Override
        public void doNext(long number) {
            mActivity.driverWaitPassengerTime = time + number;
            if (mActivity.driverWaitPassengerTime >= 180) {
                mActivity.orderManager.cancelOrder(102);
            } else {
                mActivity.orderManager.cancelOrder(101);
            }
            // Cancelling and nulling the timer after the first tick keeps cancelOrder from being
            // called again on later ticks.
            if (mActivity.rxTimerUtils != null) {
                mActivity.rxTimerUtils.cancel();
                mActivity.rxTimerUtils = null;
            }
        }
    }

    /**
     * Colours only the amount: with "3" the text is "订单立减: 3元", indexOf gives start 6 and end 7,
     * so only "3" turns #FE6D12. The fixed prefix holds no digits, so the first match is the
     * amount.
     */
    private SpannableString setCouponAmount(String couponAmount) {
        String prefix = String.format("订单立减: %s元", couponAmount);
        SpannableString spanString = new SpannableString(prefix);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FE6D12"));
        int start = prefix.indexOf(couponAmount);
        int end = start + couponAmount.length();
        spanString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    protected void onDestroy() {
        // Stops the interval before teardown so that TimerNext cannot call cancelOrder through a
        // manager that is being released.
        if (rxTimerUtils != null) {
            rxTimerUtils.cancel();
            rxTimerUtils = null;
        }

        if (orderManager != null) {
            orderManager.release();
            orderManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }
}
