/*
 * Shows the driver the payment state of a finished taxi order and lets them act on it. initData
 * reads the order id from the intent, using the current ordering order when the id is "0", and
 * asks the presenter for order details. The orderDetails callback fills the views, stores payType
 * and orderStatus, and calls changeUI to pick the title, icons and price breakdown. Payment pushes
 * from NettyClient reach handlerPayResult, which fetches the details again when the same order
 * becomes paid or failed. Confirming the cash-collection dialog leads to the notificationPayment
 * callback, which redraws the page in cash mode; onDestroy unregisters the observer and releases
 * both managers.
 */
package com.braleno.taxidriver.mvp.paybill.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.voiceplay.play.AudioPlayerManager;
import com.fenvolin.voiceplay.play.NumberAudioUtils;
import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.common.dialog.actions.HandlerAction;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.model.tts.SpeachManager;
import com.braleno.common.utils.CcLog;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DataHelper;
import com.braleno.lib_common_dialog.CommonDialog;
import com.braleno.lib_common_dialog.IDialog;
import com.braleno.payment.PayCallBack;
import com.braleno.payment.ThirdPayManager;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.ordermanager.OrderManager;
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity1;
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity2;
import com.braleno.taxidriver.mvp.paybill.contract.InitiateCollectionContract;
import com.braleno.taxidriver.mvp.paybill.presenter.InitiateCollectionPresenter;
import com.braleno.taxidriver.mvp.upgps.NettyClient;
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean;
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;
import com.braleno.taxidriver.utils.NumberUtils;
import com.braleno.taxidriver.utils.TaxiUtil;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 发起收款 页面
 */
public class PayStatusActivity extends BaseActivity<InitiateCollectionPresenter> implements InitiateCollectionContract.View, OrderSocketObserve, HandlerAction {


    /**
     * Log tag used in onViewClicked when debug mode is on; changePayDialog logs with the same
     * literal written out.
     */
    private final String TAG = "jsc_PayStatusActivity";
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_paystatus_orderno)
    TextView tvPaystatusOrderno;
    @BindView(R.id.tv_paystatus_amt)
    TextView tvPaystatusAmt;
    @BindView(R.id.tv_paystatus_copy)
    TextView tvPaystatusCopy;
    @BindView(R.id.v_paystatus)
    View vPaystatus;
    @BindView(R.id.iv_paystatus_status)
    ImageView ivPaystatusStatus;
    @BindView(R.id.ll_paystatus)
    LinearLayout llPaystatus;
    @BindView(R.id.iv_paystatus_icon)
    ImageView ivPaystatusIcon;
    @BindView(R.id.tv_paystatus_disc)
    TextView tvPaystatusDisc;
    @BindView(R.id.tv_paystatus_status)
    TextView tvPaystatusStatus;
    @BindView(R.id.tv_paystatus_more1)
    TextView tvPaystatusMore1;
    @BindView(R.id.iv_paystatus_more)
    ImageView ivPaystatusMore;
    @BindView(R.id.tv_paystatus_more)
    TextView tvPaystatusMore;
    @BindView(R.id.ll_paystatus_more)
    LinearLayout llPaystatusMore;
    @BindView(R.id.iv_common_order_details_icon)
    ImageView ivCommonOrderDetailsIcon;
    @BindView(R.id.tv_common_order_details1)
    TextView tvCommonOrderDetails1;
    @BindView(R.id.tv_common_order_details2)
    TextView tvCommonOrderDetails2;
    @BindView(R.id.iv_common_order_details3)
    ImageView ivCommonOrderDetails3;
    @BindView(R.id.tv_common_order_details3)
    TextView tvCommonOrderDetails3;
    @BindView(R.id.iv_order_details_message)
    ImageView ivCommonOrderDetailsMessage;
    @BindView(R.id.iv_order_details_phone)
    TextView ivCommonOrderDetailsPhone;
    @BindView(R.id.tv_common_order_details_time_disc)
    TextView tvCommonOrderDetailsTimeDisc;
    @BindView(R.id.btn_pay_status_home)
    Button btnPayStatusHome;
    @BindView(R.id.cv_1)
    CardView cv1;
    @BindView(R.id.tv_paystatus_more2)
    TextView tvPaystatusMore2;
    @BindView(R.id.tv_driver_income)
    TextView tvDriverIncome;
    @BindView(R.id.tv_machine_price)
    TextView tvMachinePrice;
    @BindView(R.id.tv_coupon_amount1)
    TextView tvCouponAmount;
    @BindView(R.id.tv_service_amount)
    TextView tvServiceAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_common_order_details30)
    TextView tvCommonOrderDetails30;
    @BindView(R.id.tvLimitNoServiceCost1)
    TextView tvLimitNoServiceCost1;
    @BindView(R.id.ll_close_order)
    LinearLayout llCloseOrder;
    @BindView(R.id.ll_send_sms)
    LinearLayout llSendSms;
    @BindView(R.id.ll_check_order_detail)
    LinearLayout llCheckOrderDetail;
    @BindView(R.id.ll_driver_income)
    LinearLayout llDriverIncome;
    @BindView(R.id.tv_service_hint)
    TextView tvService_hint;
    @BindView(R.id.tv_service_value)
    DeleteLineTextView tvService_value;
    // 是否切换到其他支付方式
    private boolean isChangePayStatus = false;
    /**
     * Built again in orderDetails for each details response, and used there for the phone text and
     * chat icon, and in onViewClicked for chat, calls and closing the order. It is null until the
     * first response arrives and is released and set to null in onDestroy.
     */
    private OrderManager orderManager;
    /**
     * Created and TTS-initialized in initData. goSpeak plays no audio while this is null, so
     * nothing is spoken before initData or after onDestroy.
     */
    private SpeachManager speachManager;
    @BindView(R.id.ll_paystatus_more_expand)
    LinearLayout llPaystatusMoreExpand;
    @BindView(R.id.ll_paystatus_more1)
    LinearLayout llPaystatusMore1;
    @BindView(R.id.iv_pick_up_passenger)
    ImageView ivPickUpPassenger;
    @BindView(R.id.ll_pick_up_passenger)
    LinearLayout llPickUpPassenger;
    @BindView(R.id.ll_pick_up_passenger_content)
    LinearLayout llPickupPassengerContent;
    @BindView(R.id.ll_pay_for_passenger)
    LinearLayout llPayForPassenger;
    @BindView(R.id.iv_not_pick_up_passenger)
    ImageView ivNotPickUpPassenger;
    @BindView(R.id.ll_not_pick_up_passenger)
    LinearLayout llNotPickUpPassenger;
    @BindView(R.id.ll_not_pick_up_passenger_content)
    LinearLayout llNotPickUpPassengerContent;

    private boolean isMoreShow = false;
    /**
     * Read from the "service_amount" intent extra in initData.
     */
    private String mService_amount;
    /**
     * Read from the "serviceno" intent extra in initData, with false when the extra is missing.
     */
    private boolean mServiceno;
    /**
     * "0" means no id was passed in. initData replaces it with the current ordering order's id,
     * and the copy action puts an empty string on the clipboard instead of "0".
     */
    private String orderId = "0";
    /**
     * Pay amount string taken from the order charge in orderDetails. It is shown on the page,
     * spoken by goSpeak and sent by goChangePay, and while it is empty orderDetails schedules
     * another fetch.
     */
    private String amount = "0.00";
    /**
     * Set in changeUI when TaxiUtil reports the order channel as a poly order. changePayDialog
     * then shows the longer warning text.
     */
    private boolean isPolyOrder = false;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_status1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registers this page as a socket observer so payment pushes reach handlerPayResult;
        // onDestroy removes the registration before anything else.
        NettyClient.getInstance().registerDecoderObserve(this);

        // Finishes both navigation screens so they do not remain open once the trip reaches
        // collection.
        ActivityHelper.INSTANCE.finish(NavigationActivity1.class, NavigationActivity2.class);
        // The title-bar back icon is hidden; leaving the page goes through the home button handled
        // in onViewClicked.
        ivBasetitleLeft.setVisibility(View.INVISIBLE);
        tvBasetitle.setText("订单详情");
        // ORs in the underline flag, so the copy link keeps its existing paint flags and gains an
        // underline.
        tvPaystatusCopy.getPaint().setFlags(tvPaystatusCopy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);


    }

    /**
     * 根据支付状态显示不同的ui
     */
    private void changeUI() {
        // payType 2 maps orderStatus to a local state: "300" gives 0 (waiting), "400" gives 1
        // (paid) and "302" gives 2 (failed). Any other status stays -1, no case runs, and the
        // views keep what they showed before.
        if (payType == 2) {
            int payStatus = -1;    //支付状态
            switch (orderStatus) {
                case "300":
                    payStatus = 0;
                    break;
                case "400":
                    payStatus = 1;
                    break;
                case "302":
                    payStatus = 2;
                    break;
            }


            switch (payStatus) {
                case 0:
                    //等待乘客支付
                    tvBasetitle.setText("等待乘客支付");
                    tvPaystatusStatus.setText(getResources().getString(R.string.paystatus8));
                    tvPaystatusStatus.setTextColor(Color.parseColor("#FA893E"));
                    llPaystatusMore.setVisibility(View.VISIBLE);
                    ivPaystatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_paystatus21));
                    tvPaystatusDisc.setText(getResources().getString(R.string.paystatus6));
                    ivPaystatusStatus.setVisibility(View.GONE);
                    if (orderDetailsBean != null) {
                        // For channels TaxiUtil matches as Alipay or WeChat, the service line is
                        // hidden and the income panel is shown. The panel lists the driver's entry
                        // amount, meter amount, coupon and service deductions, and the final pay
                        // amount, each suffixed with 元.
                        if (TaxiUtil.get().matchAlipayOrWechatChannel(orderDetailsBean.getChannel())) {
                            tvService_value.setVisibility(View.GONE);
                            tvService_value.setDiscountText("5%");
                            llDriverIncome.setVisibility(View.VISIBLE);
                            // The entry amount goes through NumberUtils.formatNumericString before
                            // 元 is appended; the other fields are shown as the bean returns them.
                            tvDriverIncome.setText(NumberUtils.formatNumericString(orderDetailsBean.getEntryAmount()) + "元");
                            tvMachinePrice.setText(orderDetailsBean.getOrder_charge().getAmount() + "元");
                            tvCouponAmount.setText("-" + orderDetailsBean.getCouponAmount() + "元");
                            tvServiceAmount.setText("-" + orderDetailsBean.getServiceAmount() + "元");
                            tvOrderAmount.setText(orderDetailsBean.getOrder_charge().getPay_amount() + "元");
                        } else {
                            // For any other channel the income panel is hidden and the single
                            // service-amount line is drawn by the custom DeleteLineTextView.
                            llDriverIncome.setVisibility(View.GONE);
                            tvService_value.setVisibility(View.VISIBLE);
                            tvService_value.setServiceText(orderDetailsBean.getChannel(), orderDetailsBean.getServiceAmount(), "1", 0);
                        }
                    }
                    break;
                // The paid announcement is skipped once goChangePay has set isChangePayStatus, so
                // a refetch after the driver asked for cash collection does not speak the amount.
                case 1:
                    //支付成功
                    if (!isChangePayStatus)
                        goSpeak();
                    tvBasetitle.setText("乘客已支付");
                    tvPaystatusStatus.setText("收到APP支付");
                    tvPaystatusStatus.setTextColor(Color.parseColor("#F35D5D"));
                    ivPaystatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_paystatus22));
                    tvPaystatusDisc.setText(getResources().getString(R.string.paystatus5));
                    llPaystatusMore.setVisibility(View.GONE);
                    ivPaystatusStatus.setVisibility(View.VISIBLE);
                    ivPaystatusStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_details_apppay));
                    if (orderDetailsBean != null) {
                        if (TaxiUtil.get().matchAlipayOrWechatChannel(orderDetailsBean.getChannel())) {
                            tvService_value.setVisibility(View.GONE);
                            tvService_value.setDiscountText("5%");
                            llDriverIncome.setVisibility(View.VISIBLE);
                            tvDriverIncome.setText(NumberUtils.formatNumericString(orderDetailsBean.getEntryAmount()) + "元");
                            tvMachinePrice.setText(orderDetailsBean.getOrder_charge().getAmount() + "元");
                            tvCouponAmount.setText("-" + orderDetailsBean.getCouponAmount() + "元");
                            tvServiceAmount.setText("-" + orderDetailsBean.getServiceAmount() + "元");
                            tvOrderAmount.setText(orderDetailsBean.getOrder_charge().getPay_amount() + "元");
                        } else {
                            llDriverIncome.setVisibility(View.GONE);
                            tvService_value.setVisibility(View.VISIBLE);
                            tvService_value.setServiceText(orderDetailsBean.getChannel(), orderDetailsBean.getServiceAmount(), "1", 0);
                        }
                    }
                    break;
                // Failed state: the description line is hidden and the more-actions row is shown
                // so the driver can follow up.
                case 2:
                    //支付失败 显示异常ui
                    tvBasetitle.setText("乘客支付失败");
                    tvPaystatusStatus.setText("支付失败");
                    tvPaystatusStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    ivPaystatusStatus.setVisibility(View.GONE);
                    tvPaystatusDisc.setVisibility(View.GONE);
                    llPaystatusMore.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (payType == 1) {
            tvBasetitle.setText("乘客已支付");
            tvPaystatusStatus.setText("支付成功");
            tvPaystatusStatus.setTextColor(Color.parseColor("#FA893E"));
            ivPaystatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_paystatus23));
            tvPaystatusDisc.setText(getResources().getString(R.string.paystatus5));
            llPaystatusMore.setVisibility(View.GONE);
            ivPaystatusStatus.setVisibility(View.VISIBLE);
            ivPaystatusStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_details_cashpay));
            DataHelper.removeSF(CommonUtils.getPublicApplication(), "ordering_order_no");
            llDriverIncome.setVisibility(View.GONE);
            tvService_value.setVisibility(View.VISIBLE);
            tvService_value.setServiceText(orderDetailsBean.getChannel(), orderDetailsBean.getServiceAmount(), "1", 0);
        } else if (payType == 3) {
            int payStatus = -1;    //支付状态
            switch (orderStatus) {
                case "300":
                    payStatus = 0;
                    break;
                case "400":
                    payStatus = 1;
                    break;
                case "302":
                    payStatus = 2;
                    break;
            }

            switch (payStatus) {
                case 0:
                    //等待支付
                    initServiceUi();
                    break;
                case 1:
                    if (!isChangePayStatus)
                        goSpeak();
                    tvBasetitle.setText("乘客已支付");
                    tvPaystatusStatus.setText("收到服务码支付");
                    tvPaystatusStatus.setTextColor(Color.parseColor("#F35D5D"));
                    ivPaystatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_paystatus22));
                    tvPaystatusDisc.setText(getResources().getString(R.string.paystatus5));
                    llPaystatusMore.setVisibility(View.GONE);
                    ivPaystatusStatus.setVisibility(View.VISIBLE);
                    ivPaystatusStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_order_details_paycode));
                    break;
                case 2:
                    tvBasetitle.setText("乘客支付失败");
                    tvPaystatusStatus.setText("支付失败");
                    tvPaystatusStatus.setTextColor(Color.parseColor("#FFFFFF"));
                    ivPaystatusStatus.setVisibility(View.GONE);
                    tvPaystatusDisc.setVisibility(View.GONE);
                    llPaystatusMore.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // For channel "1005" the payment block, message icon and phone view are all hidden. The
        // poly-order service hint is only checked when that channel does not match, and only for
        // cash payment (payType 1).
        if (orderDetailsBean != null && orderDetailsBean.getChannel().equals("1005")) {
            vPaystatus.setVisibility(View.GONE);
            llPaystatus.setVisibility(View.GONE);
            ivCommonOrderDetailsMessage.setVisibility(View.GONE);
            ivCommonOrderDetailsPhone.setVisibility(View.GONE);

        } else if (orderDetailsBean != null && TaxiUtil.get().isPolyOrder(orderDetailsBean.getChannel()) && payType == 1) {
            tvService_hint.setVisibility(View.VISIBLE);
        }
        // Poly orders get a restyled offline-payment button: black text, a rounded background and
        // a left icon. The isPolyOrder flag set here is read later by changePayDialog.
        if (TaxiUtil.get().isPolyOrder(orderDetailsBean.getChannel())) {
            isPolyOrder = true;
            tvPaystatusMore1.setTextColor(Color.parseColor("#000000"));
            tvPaystatusMore1.setBackground(getResources().getDrawable(R.drawable.shape_order_poly_radius_9));
            TaxiUtil.get().drawLeft(this, tvPaystatusMore1, R.drawable.ic_billdetails11_poly, 6);
        }

    }

    /**
     * Sets only the status text, colour, icon and description for waiting on an offline payment;
     * the title keeps whatever was set before.
     */
    private void initServiceUi() {
        tvPaystatusStatus.setText("等待乘客线下支付");
        tvPaystatusStatus.setTextColor(Color.parseColor("#FA893E"));
        ivPaystatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_paystatus21));
        tvPaystatusDisc.setText(getResources().getString(R.string.paystatus6));
    }

    /**
     * Speaks the collected amount through AudioPlayerManager. It returns early when speachManager
     * is null or the amount is empty.
     */
    private void goSpeak() {
        if (null == speachManager) return;
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        // 播放收款金额
        String passenger_tail_number = orderDetailsBean.getPassenger_tail_number();
        // With a four-character passenger tail number the spoken text includes that number
        // together with the amount; any other length speaks only the amount.
        if (passenger_tail_number.length() == 4) {
            AudioPlayerManager.Companion.getInstance(this).playAudio(NumberAudioUtils.toMoneyUnitWithPhone(amount, passenger_tail_number));
        } else {
            AudioPlayerManager.Companion.getInstance(this).playAudio(NumberAudioUtils.toMoneyUnit(amount));
        }
    }


    /**
     * Pay method from the order charge, -1 when the charge is missing. notificationPayment sets it
     * to 1 after a switch to cash.
     */
    private int payType;  //支付方式
    /**
     * Status code from the order; handlerPayResult overwrites it with each pushed status.
     */
    private String orderStatus;   //订单的支付状态


    @Override
    protected void initData() {
        // An absent extra gives null, which is not equal to "0", so the fallback to the ordering
        // store below only runs for an explicit "0".
        orderId = getIntent().getStringExtra("order_id");
        mService_amount = getIntent().getStringExtra("service_amount");
        mServiceno = getIntent().getBooleanExtra("serviceno",false);
        if ("0".equals(orderId)) {
            orderId = OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id();
        }
        // The details request is sent before speachManager is created and TTS is initialized.
        getOrderDetails();
        speachManager = new SpeachManager();

        speachManager.initTts();
    }

    /**
     * Sends a single-entry map keyed "order_id" to the presenter; the result comes back through
     * orderDetails. It is also called again by handlerPayResult and by the empty-amount retry.
     */
    private void getOrderDetails() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        mPresenter.getOrderDetails(map);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is built with this view after the base setup runs, and every request in
        // this page goes through it.
        mPresenter = new InitiateCollectionPresenter(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so Activity's default key handling,
        // including back, is not run here.
        return false;
    }

    @Override
    public void handlerPayResult(HartBackBean hartBackBean) {
        // The pushed status is stored before any check, so a push for another order still changes
        // orderStatus; only a refetch redraws the page with it.
        orderStatus = hartBackBean.getOrder_status();
        // 400为已支付成功 302为已支付失败
        if (TextUtils.isEmpty(orderStatus)) {
            return;
        }
        // Only final states trigger a refetch: "400" paid or "302" failed. It also needs details
        // already loaded with an order id, and a pushed order id equal to the loaded one.
        if ((orderStatus.equals("400") || orderStatus.equals("302")) && orderDetailsBean != null
                && orderDetailsBean.getOrder_id() != null) {
            if (hartBackBean.getOrder_id().equals(orderDetailsBean.getOrder_id())) {
                getOrderDetails();
            }
        }
    }


    /**
     * 切换为现金收款
     */
    private void changePayDialog() {
        // Builds the confirmation text for switching to cash collection. Poly orders get an extra
        // warning line in front of the question.
        SpannableStringBuilder ssb;
        if (isPolyOrder) {
            ssb = new SpannableStringBuilder("现金收款会降低服务分，影响听单\n确定现金收款吗？");
            // Colours characters 0 to 15 orange with no underline. That range covers the whole
            // 15-character warning sentence before the newline, so the question on the second line
            // keeps the default colour. The click handler is empty, so the span only styles the
            // text.
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF7E33"));
                    ds.setUnderlineText(false); //去掉下划线
                }
                @Override
                public void onClick(View widget) {

                }
            }, 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb = new SpannableStringBuilder("确定现金收款吗？");
        }

        // Cancel just dismisses the dialog; confirm logs, calls goChangePay, then dismisses.
        new CommonDialog.Builder(mContext)
                .setTitle("提示")
                .setContent(ssb)
                .setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                CcLog.i("jsc_PayStatusActivity", "确定了现金收款");
                goChangePay();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sets isChangePayStatus first so later paid redraws skip the voice announcement. It then
     * sends the current amount, the order id as order_no and pay_type 1 to the presenter; the
     * notificationPayment callback below redraws the page.
     */
    private void goChangePay() {
        isChangePayStatus = true;
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("order_no", orderDetailsBean.getOrder_id());
        map.put("pay_type", 1);
        mPresenter.notificationPayment(map);
    }


    @Override
    protected void onDestroy() {
        NettyClient.getInstance().unRegisterDecoderObserve(this);
        // The releases are wrapped in a try so an exception from either manager still lets
        // super.onDestroy run.
        try {

            if (null != orderManager) {
                orderManager.release();
                orderManager = null;
            }
            if (null != speachManager) {
                speachManager.release();
                speachManager = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Called after the cash switch. payType becomes 1 and orderStatus is reset from the last
     * loaded details, so changeUI draws the paid-with-cash state.
     */
    @Override
    public void notificationPayment() {
        payType = 1;
        orderStatus = orderDetailsBean.getOrder_status().getStatus();
        changeUI();
    }

    private OrderDetailsBean orderDetailsBean;

    /**
     * Handles each details response: it fills the order fields, reads payType and orderStatus, and
     * redraws through changeUI.
     */
    @Override
    public void orderDetails(OrderDetailsBean orderHisDetailsBean) {
        orderDetailsBean = orderHisDetailsBean;
        // A null response clears orderDetailsBean and stops here, so none of the views change.
        if (null == orderDetailsBean) return;
        if (null != orderDetailsBean.getOrder_charge()) {
            // The amount is updated only when a charge object exists; otherwise the earlier value
            // stays, "0.00" on the first load.
            amount = orderDetailsBean.getOrder_charge().getPay_amount();
        }
        tvPaystatusOrderno.setText("订单号：" + orderId);
        // An empty amount is shown as "0.00元". For example, a pay amount of "12.5" is shown as
        // "12.5元".
        tvPaystatusAmt.setText(TextUtils.isEmpty(amount) ? "0.00元" : amount + "元");


        orderManager = new OrderManager(this, orderDetailsBean);
        orderManager.showPhoneNo(tvCommonOrderDetailsTimeDisc);
        tvCommonOrderDetailsTimeDisc.setSelected(true);
        orderManager.isShowChatIcon(ivCommonOrderDetailsMessage);
        tvCommonOrderDetails1.setText(TextUtils.isEmpty(orderDetailsBean.getCreate_date()) ? "未知" : orderDetailsBean.getCreate_date());
        tvCommonOrderDetails2.setText(!TextUtils.isEmpty(orderDetailsBean.getStart_point_name()) ? orderDetailsBean.getStart_point_name() : "未知");

        // When there is no destination, the pin icon, the text and the second destination label
        // are greyed, and a resource string replaces the name.
        if (TextUtils.isEmpty(orderDetailsBean.getEnd_point_name())) {
            ivCommonOrderDetails3.setColorFilter(getResources().getColor(R.color.color9BA4B4));
            tvCommonOrderDetails3.setTextColor(getResources().getColor(R.color.color9BA4B4));
            tvCommonOrderDetails3.setText(getResources().getString(R.string.orderdetails10));

            tvCommonOrderDetails30.setTextColor(getResources().getColor(R.color.color9BA4B4));
        } else {
            tvCommonOrderDetails3.setText(orderDetailsBean.getEnd_point_name());
        }
        // A missing charge gives -1, which matches no branch in changeUI, so only the
        // channel-based parts of changeUI still run.
        payType = orderDetailsBean.getOrder_charge() == null ? -1 : orderDetailsBean.getOrder_charge().getPay_type();  //支付方式
        orderStatus = orderDetailsBean.getOrder_status().getStatus();   //订单的支付状态

        // The offline-payment button is shown only for offline-pay orders, and the payment
        // reminder button only for dunning orders.
        if (orderDetailsBean.isOffline_pay()) {
            tvPaystatusMore1.setVisibility(View.VISIBLE);
        } else {
            tvPaystatusMore1.setVisibility(View.GONE);
        }
        if (orderDetailsBean.isDunning()) {
            tvPaystatusMore2.setVisibility(View.VISIBLE);
        } else {
            tvPaystatusMore2.setVisibility(View.GONE);
        }
        // changeUI runs before the payInlet check below, so the more-actions visibility chosen by
        // changeUI is replaced by the payInlet rule.
        changeUI();

        // 清除实时的数据
        OrderingOrderStore.INSTANCE.clearOrderingOrder();
        // A payInlet of "1" shows the order-detail entry and hides the more-actions row. Any other
        // value, null included, does the reverse.
        String payInlet = orderDetailsBean.getShowPayInlet();
        if (Objects.equals(payInlet, "1")) {
            llCheckOrderDetail.setVisibility(View.VISIBLE);
            llPaystatusMore.setVisibility(View.GONE);
        } else {
            llCheckOrderDetail.setVisibility(View.GONE);
            llPaystatusMore.setVisibility(View.VISIBLE);
        }

        // While the amount is empty the details are fetched again after 500 ms. The counter
        // increases inside the delayed task, so responses seen at counts 0, 1 and 2 each schedule
        // a retry, and an empty response at count 3 stops the retries after four requests in
        // total.
        if (TextUtils.isEmpty(amount)) {
            if (requestOrderDetailsNum < 3) {
                postDelayed(() -> {
                    requestOrderDetailsNum++;
                    getOrderDetails();
                }, 500);
            }
        }
    }

    /**
     * Counts the delayed refetches made while the amount is empty; it is never reset.
     */
    private int requestOrderDetailsNum = 0;

    /**
     * Confirms to the driver that the reminder SMS was sent; the dialog has only an OK button that
     * dismisses it.
     */
    @Override
    public void reminderPaySuc() {
        new CommonDialog.Builder(this).setTitle("提示").setContent("已向乘客发送提醒短信，请耐心等待。如乘客长时间未支付，可联系客服处理").setPositiveButton("确定", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Hands the pay parameters to ThirdPayManager with "1" as its first argument. The cancel,
     * error and success callbacks each only show a toast and do not refresh the page.
     */
    @Override
    public void handleAlipay(String payParam) {
        ThirdPayManager.Companion.getInstance().doPay("1", payParam, this, new Function1<PayCallBack, Unit>() {
            @Override
            public Unit invoke(PayCallBack payCallBack) {
                payCallBack.setPayCancel(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        ToastUtils.showShortToast("支付取消");

                        return null;
                    }
                });
                payCallBack.setPayError(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ToastUtils.showShortToast("支付失败");

                        return null;
                    }
                });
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
     * Selecting pick-up marks its container and icon as selected, deselects the other container
     * and shows only the pick-up content. Clearing it just deselects and hides the pick-up
     * content.
     */
    private void updatePickUpPassengerUI(boolean isPick) {
        if (isPick) {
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
     * Mirrors updatePickUpPassengerUI for the not-picked-up option, so at most one of the two
     * content panels is visible after a selection.
     */
    private void updateNotPickUpPassengerUI(boolean isNotPick) {
        if (isNotPick) {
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
     * Dispatches every bound click by view id.
     */
    @OnClick({R.id.btn_pay_status_home, R.id.iv_pick_up_passenger, R.id.iv_not_pick_up_passenger,
            R.id.ll_pick_up_passenger, R.id.ll_not_pick_up_passenger, R.id.iv_order_details_message, R.id.iv_order_details_phone
            , R.id.tv_paystatus_copy, R.id.tv_paystatus_more1, R.id.ll_pay_for_passenger, R.id.ll_paystatus_more1, R.id.tv_paystatus_more2, R.id.ll_close_order, R.id.ll_send_sms,
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_pay_status_home) {
            // 清除实时的数据
            OrderingOrderStore.INSTANCE.clearOrderingOrder();
            // Clears the ordering-order store and closes every activity except MainActivity, which
            // returns the driver to the home screen.
            ActivityHelper.INSTANCE.killAllActivityExceptOne(MainActivity.class);
            if (UserInfoStore.INSTANCE.getDebug()) CcLog.i(TAG, "点击了返回首页");
        } else if (id == R.id.tv_paystatus_copy) {
            ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the order id as plain text, or an empty string while the id is still "0".
            systemService.setPrimaryClip(ClipData.newPlainText("Label", "0".equals(orderId) ? "" : String.valueOf(orderId)));
            Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.iv_order_details_message) {
            // 聊天
            if (orderManager != null && !TextUtils.isEmpty(orderDetailsBean.getPassenger_communication_id())
                    && !TextUtils.isEmpty(orderDetailsBean.getPassenger_side_app_key())) {
                orderManager.goChat();
            } else {
                Toast.makeText(this, "暂不支持聊天", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.iv_order_details_phone) {
            // 电话
            if (orderManager != null && !TextUtils.isEmpty(orderDetailsBean.getMobile())) {
                orderManager.phoneCall(orderDetailsBean.getMobile());
            } else {
                Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.tv_paystatus_more1) {
            changePayDialog();
        } else if (id == R.id.ll_paystatus_more1) {
            onMoreClick();
        } else if (id == R.id.ll_pay_for_passenger) {
            // Fast repeated taps are ignored so only one pay-for-passenger request is sent.
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            handlePayForPassenger();
        } else if (id == R.id.iv_pick_up_passenger || id == R.id.ll_pick_up_passenger) {
            // Toggles from the icon's current selected state, so tapping either the icon or its
            // row flips the option.
            updatePickUpPassengerUI(!ivPickUpPassenger.isSelected());
        } else if (id == R.id.iv_not_pick_up_passenger || id == R.id.ll_not_pick_up_passenger) {
            updateNotPickUpPassengerUI(!ivNotPickUpPassenger.isSelected());
        } else if (id == R.id.ll_close_order) {
            orderManager.cancelOrder(103);
        } else if (id == R.id.ll_send_sms || id == R.id.tv_paystatus_more2) {
            HashMap<String, Object> map = new HashMap<>();
            // Sends "0" as the order id when details have not loaded yet.
            map.put("order_id", orderDetailsBean != null ? orderDetailsBean.getOrder_id() : "0");
            mPresenter.reminderPay(map);
        }


    }


    /**
     * Sends the order id, payType 0 and the driver's service card number from UserInfoStore to the
     * presenter's driverAlipay request.
     */
    private void handlePayForPassenger() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderDetailsBean.getOrder_id());
        map.put("payType", 0);
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.driverAlipay(map);
    }

    private void onMoreClick() {
    }


}
