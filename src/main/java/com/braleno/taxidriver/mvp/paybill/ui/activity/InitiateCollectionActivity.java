/*
 * Runs the driver's fare-collection screen at the end of a trip. initData registers this activity
 * with NettyClient and asks the presenter for the current order; the orderDetails callback fills
 * the trip summary, decides which payment buttons show and, for most channels, starts the
 * collection-type and wallet queries, whose callbacks then enable buttons or show hints. Meter
 * fees pushed over the socket fill the amount field until the driver first focuses it. A payment
 * click checks the amount, formats it to two decimals, keeps it within 10 to 1000 and shows a
 * confirm dialog; confirming sends notificationPayment, and its success callback resets the stored
 * driver state and opens PayStatusActivity. onDestroy undoes the NettyClient registration.
 */
package com.braleno.taxidriver.mvp.paybill.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.common.dialog.BaseDialog;
import com.braleno.common.common.dialog.ConfirmReceiptDialog;
import com.braleno.common.model.net.CommonNetConstant;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.model.tts.SpeachManager;
import com.braleno.common.utils.CcLog;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DataHelper;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.CollectionPopupView01;
import com.braleno.taxidriver.common.widgets.CollectionPopupView02;
import com.braleno.taxidriver.mvp.order.bean.OrderCollctionType;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.ordermanager.OrderManager;
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity1;
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity2;
import com.braleno.taxidriver.mvp.paybill.contract.InitiateCollectionContract;
import com.braleno.taxidriver.mvp.paybill.presenter.InitiateCollectionPresenter;
import com.braleno.taxidriver.mvp.upgps.NavigationService;
import com.braleno.taxidriver.mvp.upgps.NettyClient;
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean;
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.utils.KeyboardUtils;
import com.braleno.taxidriver.utils.NavigationHelper;
import com.braleno.taxidriver.utils.SpeachCcUtil;
import com.braleno.taxidriver.utils.TaxiUtil;
import com.braleno.taxidriver.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 发起收款页面：输入金额后选择线上、扫码或现金收款。
 */
public class InitiateCollectionActivity extends BaseActivity<InitiateCollectionPresenter> implements
        InitiateCollectionContract.View, WalletContract.View, OrderSocketObserve {

    private final String TAG = "jsc_CollectionActivity";
    @BindView(R.id.btn_initiate_cash)
    Button btnInitiateCash;
    @BindView(R.id.tvOnlySupportOnlinePayment)
    TextView tvOnlySupportOnlinePayment;
    @BindView(R.id.btn_initiate_code)
    Button btnInitiateCode;
    @BindView(R.id.btn_initiate_app)
    Button btnInitiateApp;
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.et_initiate_amt)
    EditText etInitiateAmt;
    @BindView(R.id.tv_initiate_dis)
    TextView tvInitiateDis;
    @BindView(R.id.iv_common_order_details3)
    ImageView ivCommonOrderDetails3;
    @BindView(R.id.tv_common_order_details1)
    TextView tvCommonOrderDetails1;
    @BindView(R.id.tv_common_order_details2)
    TextView tvCommonOrderDetails2;
    @BindView(R.id.tv_common_order_details3)
    TextView tvCommonOrderDetails3;
    @BindView(R.id.tv_common_order_details30)
    TextView tvCommonOrderDetails30;
    @BindView(R.id.iv_order_details_message)
    ImageView ivCommonOrderDetailsMessage;
    @BindView(R.id.iv_order_details_phone)
    TextView ivCommonOrderDetailsPhone;
    @BindView(R.id.tv_common_order_details_time_disc)
    TextView tvCommonOrderDetailsTimeDisc;
    @BindView(R.id.tv_fail_hint)
    TextView tvFailHint;
    @BindView(R.id.tv_onLine)
    TextView tvOnline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    /**
     * Null until orderDetails receives a non-null bean; the details, chat and phone handlers test
     * it and show a toast while it is still null.
     */
    private OrderManager orderManager;
    /**
     * Starts as an empty bean rather than null, so the click handlers can call its getters before
     * orderDetails replaces it with the server's copy.
     */
    private OrderDetailsBean orderDetailsBean = new OrderDetailsBean();
    /**
     * Holds amount text: each payment click writes the two-decimal form here, and the meter
     * handler writes the raw field text.
     */
    private String sendAmt;
    private AlertDialog countDownDialog;
    /**
     * Read by the meter-fee handler; nothing in this class changes it from true.
     */
    private boolean isNeedShowAmt = true;
    /**
     * Set to true by the first focus change of the amount field; once true, meter fees no longer
     * write into the field.
     */
    private boolean isShowkeybord = false;
    /**
     * Set when the wallet reply has an empty bid.
     */
    private boolean isBidNull = false;
    /**
     * Refreshed from the shared-preference key ordering_order_no on every meter message and
     * compared with that message's order id.
     */
    private String orderingOrderNo;
    /**
     * Disposed when a matching meter fee arrives, and again in onDestroy.
     */
    private Disposable mDisposable;


    /**
     * Turns on the base class's custom transition, using the RIGHT mode returned below.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_initiate_collection;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Asks ActivityHelper to finish both navigation screens while this screen builds its
        // views.
        ActivityHelper.INSTANCE.finish(NavigationActivity1.class,NavigationActivity2.class);
        tvBasetitle.setText(getResources().getString(R.string.initiatecollection8));
        tvBasetitleRight.setText(getResources().getString(R.string.initiatecollection9));
        //默认可点击
        btnInitiateApp.setEnabled(true);
        // The scan-code button starts disabled; only getCollectionType with type 3 or 2 enables
        // it.
        btnInitiateCode.setEnabled(false);
        btnInitiateCash.setEnabled(true);

        // The first focus change, gained or lost, clears the field and drops any meter fee already
        // filled in; setting isShowkeybord afterwards keeps later focus changes from clearing the
        // driver's own input.
        etInitiateAmt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!isShowkeybord){
                    etInitiateAmt.setText("");
                }
                isShowkeybord = true;
            }
        });

        initSpeak();
        //自动拉起键盘
        KeyboardUtils.showKeyboard(etInitiateAmt);

    }

    /**
     * Text-to-speech manager created and initialised through initSpeak during initViews.
     */
    private SpeachManager speachManager;
    private void initSpeak(){
        speachManager = new SpeachManager();
        speachManager.initTts();
    }

    /**
     * 禁止EditText弹出软件盘，光标依然存在
     */
    public void disableShowSoftInput() {
        // On API 10 and below, clearing the input type keeps the keyboard away; newer levels call
        // setShowSoftInputOnFocus(false) by reflection.
        if (Build.VERSION.SDK_INT <= 10) {
            etInitiateAmt.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(etInitiateAmt, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A second reflective attempt with the other method name runs in its own try, so a
            // failure of the first only prints a stack trace and does not skip this one.
            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(etInitiateAmt, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        //注册服务器透传消息
        NettyClient.getInstance().registerDecoderObserve(this);
        // The request carries the order id from OrderingOrderStore, and the reply arrives in
        // orderDetails. The NettyClient registration just above is paired with the unregister in
        // onDestroy.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
        mPresenter.getOrderDetails(map);
        //获取上一界面传递过来的数据
        boolean complete_anorder = getIntent().getBooleanExtra("complete_anorder", false);
        OrderDetailsBean order_detials=null;
        // A missing or unreadable order_detials extra leaves order_detials null; it is used only
        // to choose the audio clip below.
        try {
            order_detials = (OrderDetailsBean) getIntent().getSerializableExtra("order_detials");
        }catch (Exception e){
            e.printStackTrace();

        }
        // Audio plays only when the caller passed complete_anorder=true: the gather-destination
        // clip if TaxiUtil reports the passed channel as a poly order, otherwise the plain
        // destination clip, which is also what a null order gets.
        if(complete_anorder){
            //到达终点需要播报语音
            CcLog.i("jsc_0905","是否播报语音："+complete_anorder+"-渠道："+(order_detials != null ? order_detials.getChannel() : null));
            if(order_detials != null && TaxiUtil.get().isPolyOrder(order_detials.getChannel())){
                SpeachCcUtil.getInstance().startSpeakFileLocal("audio_reach_gather_destination.m4a");
            }else{
                SpeachCcUtil.getInstance().startSpeakFileLocal("audio_reach_destination.m4a");
            }
        }
    }

    @Override
    public void getWalletAmtSuccess(WalletAmtBean bean) {
        // A null bean is ignored. For an empty bid the hint only becomes visible; its text is not
        // set here, so it shows whatever it last held.
        if (null != bean) {
            if (TextUtils.isEmpty(bean.getBid())) {
                //显示bid为空提示
                tvFailHint.setVisibility(View.VISIBLE);
                isBidNull = true;
            }
        }

    }

    /**
     * 加载框
     */
    private TextView tvCountdownTime;

    /**
     * Builds the countdown dialog on the first call and reuses it afterwards. The first call makes
     * it non-cancellable, shows it, installs the inflated layout in its window and keeps
     * tvCountdownTime; later calls only re-show it if it is hidden.
     */
    private void initLoading() {
        if (null == countDownDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.TransparentDialog);
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View selectPayWayView = layoutInflater.inflate(R.layout.layout_dialog_countdown, null);
            tvCountdownTime = selectPayWayView.findViewById(R.id.tv_countdown_time);
            countDownDialog = builder.create();
            countDownDialog.setCanceledOnTouchOutside(false);
            countDownDialog.setCancelable(false);
            // show() runs before setContentView because AlertDialog builds its own content when
            // first shown; setting the window content afterwards puts the countdown layout in its
            // place.
            countDownDialog.show();
            countDownDialog.getWindow().setContentView(selectPayWayView);
        } else if (!countDownDialog.isShowing()) {
            countDownDialog.show();
        }
    }



    /**
     * Shows the second explanatory popup, which the tv_doubt handler opens once the first popup
     * detaches; an outside touch does not dismiss it, and dismissing destroys it.
     */
    void homeCarNumShow() {
        CollectionPopupView02 mDoubtPop = new CollectionPopupView02(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(mDoubtPop)
                .show();
        mDoubtPop.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
    }

    @OnClick({R.id.btn_initiate_cash, R.id.iv_basetitle_left, R.id.tv_basetitle_right, R.id.iv_order_details_phone, R.id.iv_order_details_message,
            R.id.btn_initiate_code, R.id.btn_initiate_app, R.id.tv_onLine, R.id.tv_offline, R.id.tv_doubt})
    public void onViewClicked(View view) {
        // Cash and offline share one branch, and app and online share another; those two branches
        // and the scan-code branch each reject empty or non-numeric text with a toast before any
        // parsing.
        switch (view.getId()) {
            case R.id.btn_initiate_cash:
            case R.id.tv_offline:
                if (TextUtils.isEmpty(etInitiateAmt.getText().toString().trim())
                        || !StringUtils.isDoubleOrFloat(etInitiateAmt.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入金额");
                    return;
                }
                sendAmt = etInitiateAmt.getText().toString().trim();
                //去掉小数点后面两位以上
                sendAmt = String.format("%.2f", Float.parseFloat(sendAmt));
                if (!TextUtils.isEmpty(sendAmt)) {
                    // Both bounds are inclusive: 10.00 and 1000.00 pass, while 9.99 and 1000.01
                    // are refused. This branch repeats the checks from collection inline and then
                    // confirms with payType 1.
                    if (Double.parseDouble(sendAmt) < miniMoney()) {
                        showMsg("输入金额需要大于等于10元");
                        return;
                    }
                    if (Double.parseDouble(sendAmt) > 1000) {
                        showMsg("收款金额不能大于1000元");
                        return;
                    }
                    //确定收款
                    showPopAmt(sendAmt, 1);

                } else {
                    showMsg("请输入正确金额");
                }
                break;
            // The online branch hands payType 2 to collection, which applies the same 10 to 1000
            // bounds before the confirm dialog.
            case R.id.btn_initiate_app:
            case R.id.tv_onLine:
                if (TextUtils.isEmpty(etInitiateAmt.getText().toString().trim())
                        || !StringUtils.isDoubleOrFloat(etInitiateAmt.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入金额");
                    return;
                }
                sendAmt = etInitiateAmt.getText().toString().trim();
                //去掉小数点后面两位以上
                sendAmt = String.format("%.2f", Float.parseFloat(sendAmt));
                collection(sendAmt, 2);
                break;
            // The scan-code branch passes payType 3; showPopAmt labels every type except 2 as cash
            // and sends it as 1, so this ends up the same as the cash branch.
            case R.id.btn_initiate_code:
                if (TextUtils.isEmpty(etInitiateAmt.getText().toString().trim())
                        || !StringUtils.isDoubleOrFloat(etInitiateAmt.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入金额");
                    return;
                }
                sendAmt = etInitiateAmt.getText().toString().trim();
                //去掉小数点后面两位以上
                sendAmt = String.format("%.2f", Float.parseFloat(sendAmt));
                collection(sendAmt, 3);
                break;
            case R.id.iv_basetitle_left:
                finish();
                break;
            // Order details need orderManager, which exists only after orderDetails has run with a
            // non-null bean.
            case R.id.tv_basetitle_right:
                if (null != orderManager) {
                    orderManager.goOrderDetails();
                } else {
                    ToastUtils.showShortToast("暂无详情，请稍后重试");
                }
                break;
            case R.id.iv_order_details_message:
                // Chat needs orderManager plus a non-empty passenger communication id and app key
                // from the loaded order; if any is missing, a toast says chat is not supported.
                if (null == orderManager || TextUtils.isEmpty(orderDetailsBean.getPassenger_communication_id())
                        || TextUtils.isEmpty(orderDetailsBean.getPassenger_side_app_key())) {
                    Toast.makeText(this, "暂不支持聊天", Toast.LENGTH_SHORT).show();
                } else {
                    orderManager.goChat();
                }
                break;
            case R.id.iv_order_details_phone:
                // Calling needs orderManager and a non-empty passenger mobile number.
                if (null == orderManager || TextUtils.isEmpty(orderDetailsBean.getMobile())) {
                    Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
                } else {
                    orderManager.phoneCall(orderDetailsBean.getMobile());
                }
                break;
            case R.id.tv_doubt:
                // Opens the first explanatory popup. Its detach listener calls homeCarNumShow, so
                // dismissing this popup brings up the second one in turn.
                CollectionPopupView01 mDoubtPop = new CollectionPopupView01(this);
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(mDoubtPop)
                        .show();
                mDoubtPop.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        //第一个弹窗关闭后显示第二个弹窗
                        homeCarNumShow();

                    }
                });
                break;
        }
    }

    //收款类型 2线上收款 3扫码收款
    private void collection(String amt, int type) {
        // Same bounds as the cash branch: below miniMoney() (10) or above 1000 shows a message,
        // and an empty amount asks for a correct one. Both callers pass the two-decimal text, so
        // parseDouble gets a formatted number.
        if (!TextUtils.isEmpty(amt)) {
            if (Double.parseDouble(amt) < miniMoney()) {
                showMsg("输入金额需要大于等于10元");
            } else if (Double.parseDouble(amt) > 1000) {
                showMsg("收款金额不能大于1000元");
            } else {
                showPopAmt(amt, type);
            }
        } else {
            showMsg("请输入正确金额");
        }
    }

    /**
     * 确认支付走后台接口
     */
    private void confrimPay(String amt, int payType) {
        if (null == orderDetailsBean) {
            ToastUtils.showShortToast("订单详情不能为空。");
            return;
        }
        // The log labels type 2 as app collection and every other type as offline. The request
        // sends the amount string, the loaded order's id as order_no and the numeric pay type; a
        // successful reply comes back through notificationPayment().
        String type = payType == 2 ? "App收款" : "下线收款";
        CcLog.i(TAG, "确定收款-收款方式" + type);
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amt);
        map.put("order_no", orderDetailsBean.getOrder_id());
        map.put("pay_type", payType);
        mPresenter.notificationPayment(map);
    }

    private void showPopAmt(String amt, int payType) {
        // Maps the caller's type to a label and the value that is sent: 2 gives the online label
        // and pay_type 2, and any other value gives the cash label and pay_type 1. For example,
        // the scan button's 3 reaches confrimPay as 1.
        String type = "";
        int chargeType = 0;
        if (payType == 2) {
            type =  "线上收款";
            chargeType = 2;
        } else {
            type = "现金收款";
            chargeType = 1;
        }
        // Copied into a final local so the anonymous confirm listener can capture it.
        final int finalPayType = chargeType;
        ConfirmReceiptDialog.Builder dialog = new ConfirmReceiptDialog.Builder(this)
                .setContent1(String.format("收款金额:%s元", amt))
                .setContent2(String.format("收款方式:%s", type))
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelClickListener(new BaseDialog.OnClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        //点取消什么都不做
                        dialog.dismiss();
                    }
                })
                .setConfirmClickListener(new BaseDialog.OnClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        //调用支持的收款方式
                        dialog.dismiss();
                        // Only the confirm button reaches confrimPay, and it dismisses the dialog
                        // first; cancel just dismisses, so nothing is sent without confirmation.
                        confrimPay(amt, finalPayType);
                    }
                });
        dialog.show();
    }


    /**
     * 获取计价器金额回调
     * @param event
     */
    @Override
    public void handler300Or600TypeIsBackMeterFee(HartBackBean event) {
        LogUtils.i2("计价器金额返回   == "+event.getMeter_fee());
        // Overwrites sendAmt with the current raw field text so the emptiness test below can use
        // it; the next payment click replaces it again.
        sendAmt = etInitiateAmt.getText().toString().trim();
        // A fee fills the field only if the driver has not yet focused it, the field is empty, the
        // fee is non-empty and the message's order id equals the stored ordering_order_no. A fee
        // for any other order, or one arriving after the stored number is removed, is ignored.
        if(!isShowkeybord && isNeedShowAmt && TextUtils.isEmpty(sendAmt) && !TextUtils.isEmpty(event.getMeter_fee())
        ){
            orderingOrderNo = DataHelper.getStringSF(CommonUtils.getPublicApplication(),"ordering_order_no");
            if(!TextUtils.isEmpty(orderingOrderNo) && orderingOrderNo.equals(event.getOrder_id())){
                // A matching fee also disposes any pending subscription and closes the countdown
                // dialog if it is showing, before writing the fee into the field.
                if(mDisposable != null) {
                    mDisposable.dispose();
                    mDisposable = null;
                }
                if (countDownDialog != null && countDownDialog.isShowing())
                    countDownDialog.dismiss();
                etInitiateAmt.setText(event.getMeter_fee());
            }
        }
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The activity's own presenter is created after the base initialisation and serves both
        // the order-details and the payment requests.
        mPresenter = new InitiateCollectionPresenter(this);
    }

    @Override
    public void notificationPayment() {
        // On payment success, a stored driver_status of 3 or 2 is saved as 2, and anything else as
        // 1; e.g. 3 becomes 2 and 1 stays 1.
        String driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(),"driver_status");
        LogUtils.i2(" 调用取消订单接口     driverStatus == "+driverStatus);
        if(driverStatus.equals("3") || driverStatus.equals("2")){
            DataHelper.setStringSF(CommonUtils.getPublicApplication(),"driver_status","2");
        }else{
            DataHelper.setStringSF(CommonUtils.getPublicApplication(),"driver_status","1");
        }
        // Removing ordering_order_no also means later meter messages no longer match in
        // handler300Or600TypeIsBackMeterFee; the speak key is cleared with it.
        DataHelper.removeSF(CommonUtils.getPublicApplication(),"ordering_order_no");
        DataHelper.removeSF(CommonUtils.getPublicApplication(), CommonNetConstant.ORDERID_SPEAK_KEY);
        // Stops the navigation service and clears NavigationHelper, then opens PayStatusActivity
        // with the order id and finishes this screen.
        NavigationService.stopService(InitiateCollectionActivity.this);
        NavigationHelper.getInstance().clean();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderDetailsBean.getOrder_id());
        Intent mIntent = new Intent(this, PayStatusActivity.class);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void reminderPaySuc() {
    }

    @Override
    public void orderDetails(OrderDetailsBean orderDetailsBean) {
        // A null reply only shows a toast and leaves the buttons as initViews set them.
        if (null != orderDetailsBean) {
            this.orderDetailsBean = orderDetailsBean;
            // Cash shows only when the order allows offline payment, and the app button is hidden
            // for channel 2025.
            btnInitiateCash.setVisibility(this.orderDetailsBean.isOffline_pay() ? View.VISIBLE : View.GONE);
            btnInitiateApp.setVisibility(this.orderDetailsBean.getChannel().equals("2025")?View.GONE:View.VISIBLE);
            // Built from the new bean; from here on the details, chat and phone handlers can go
            // ahead.
            orderManager = new OrderManager(this, this.orderDetailsBean);
            orderManager.showPhoneNo(tvCommonOrderDetailsTimeDisc);
            orderManager.isShowChatIcon(ivCommonOrderDetailsMessage);
            tvCommonOrderDetails1.setText(TextUtils.isEmpty(this.orderDetailsBean.getCreate_date()) ? "未知" : this.orderDetailsBean.getCreate_date());
            tvCommonOrderDetails2.setText( !TextUtils.isEmpty(this.orderDetailsBean.getStart_point_name())?this.orderDetailsBean.getStart_point_name() : "未知");
            // With neither an end name nor an end address, the destination row turns grey and
            // shows the orderdetails10 string; otherwise the end name is preferred, then the
            // address.
            if (TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_name()) && TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_address())){
                ivCommonOrderDetails3.setColorFilter(getResources().getColor(R.color.color9BA4B4));
                tvCommonOrderDetails3.setTextColor(getResources().getColor(R.color.color9BA4B4));
                tvCommonOrderDetails3.setText(getResources().getString(R.string.orderdetails10));
                tvCommonOrderDetails30.setTextColor(getResources().getColor(R.color.color9BA4B4));
            }
            else
                tvCommonOrderDetails3.setText( TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_name()) ? (
                        TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_address())?"未知地点":this.orderDetailsBean.getEnd_point_address())
                        : this.orderDetailsBean.getEnd_point_name());



            // Three exclusive cases, tested in order: channels tagged by showOnlineTag show the
            // online tag and a two-line text; channels matched by matchAlipayOrWechatChannel show
            // the online-only notice and hide the description; otherwise offline-pay orders get
            // the offline text, and all other orders keep the layout's text.
            if(TaxiUtil.get().showOnlineTag(this.orderDetailsBean.getChannel())){

                //显示 线上收款按钮
                tvOnline.setVisibility(View.VISIBLE);
                String textStr;
                if(TaxiUtil.get().isPolyOrder(this.orderDetailsBean.getChannel())){
                    textStr = "线上收款：APP线上收款\n本次行程为聚合订单，只支持线上收款";
                }else{
                    textStr = "线上收款：APP线上收款\n本次行程为先锋单，只支持线上收款";
                }
                // Offset 12 is the newline after the twelve-character first line, so the red,
                // non-underlined span covers the second line; clicking it does nothing.
                SpannableStringBuilder tvStr = new SpannableStringBuilder(textStr);
                tvStr.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF3B30"));     //设置颜色
                        ds.setUnderlineText(false);      //去掉下划线
                    }

                    @Override
                    public void onClick(View widget) { //单击事件
                    }
                }, 12, textStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvInitiateDis.setText(tvStr);

                //以下渠道显示 只支持线上收款
            }else if(TaxiUtil.get().matchAlipayOrWechatChannel(this.orderDetailsBean.getChannel())){
                tvOnlySupportOnlinePayment.setVisibility(View.VISIBLE);
                tvInitiateDis.setVisibility(View.INVISIBLE);
            }
            else if(this.orderDetailsBean.isOffline_pay()){
            tvInitiateDis.setText("线下收款：若乘客已支付，选线下收款结束订单");
        }

            HashMap<String, Object> map = new HashMap<>();
            map.put("orderChannel", this.orderDetailsBean.getChannel());
            map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());

            // For the eight listed channels neither query runs, so the buttons stay as set above.
            // All other channels, null included because Objects.equals is used, get both queries,
            // answered in getCollectionType and getWalletAmtSuccess.
            if(!Objects.equals(this.orderDetailsBean.getChannel(), "6003")&&
                    !Objects.equals(this.orderDetailsBean.getChannel(), "6004")&&
                    !Objects.equals(this.orderDetailsBean.getChannel(), "7003")&&
                    !Objects.equals(this.orderDetailsBean.getChannel(), "7004")&&
                    !Objects.equals(this.orderDetailsBean.getChannel(), "6001")&&
                    !Objects.equals(this.orderDetailsBean.getChannel(), "6002")&&
                    !Objects.equals(this.orderDetailsBean.getChannel(), "7001")&&
                    !Objects.equals(this.orderDetailsBean.getChannel(), "7002")
            ){
                mPresenter.getCollectionType(map);
                //wallet模块查询钱包金额
                WalletPresenter walletPresenter = new WalletPresenter(this);
                walletPresenter.getWalletAmt();
            }

        } else {
            ToastUtils.showShortToast("订单详情不能为空。");
        }

    }

    @Override
    public void getCollectionType(OrderCollctionType orderCollctionType) {
        // Type 3 enables online and scan. Type 2 shows the server's desc, disables online and
        // enables scan. Type 0 allows online only: cash is disabled and hidden, and the
        // online-only notice replaces the description.
        if (orderCollctionType.getCollectionType() == 3) {
            btnInitiateApp.setEnabled(true);
            btnInitiateCode.setEnabled(true);
        } else if (orderCollctionType.getCollectionType() == 2) {
            tvFailHint.setVisibility(View.VISIBLE);
            tvFailHint.setText(orderCollctionType.getDesc());
            btnInitiateApp.setEnabled(false);
            btnInitiateCode.setEnabled(true);
        } else if(orderCollctionType.getCollectionType() == 0) {
            btnInitiateApp.setEnabled(true);
            btnInitiateCash.setEnabled(false);
            btnInitiateApp.setVisibility(View.VISIBLE);
            btnInitiateCash.setVisibility(View.GONE);
            tvOnlySupportOnlinePayment.setVisibility(View.VISIBLE);
            tvInitiateDis.setVisibility(View.INVISIBLE);
        }
        else if(orderDetailsBean.getChannel().equals("1022") || orderDetailsBean.getChannel().equals("1021")){
            btnInitiateApp.setEnabled(false);
            btnInitiateCash.setEnabled(true);
            btnInitiateApp.setVisibility(View.GONE);
            btnInitiateCash.setVisibility(View.VISIBLE);
            tvInitiateDis.setVisibility(View.INVISIBLE);
        }
        else{
            // Every remaining case shows the server's desc and disables online and scan; the cash
            // button keeps whatever state it already had.
            tvFailHint.setVisibility(View.VISIBLE);
            tvFailHint.setText(orderCollctionType.getDesc());
            btnInitiateApp.setEnabled(false);
            btnInitiateCode.setEnabled(false);
        }
    }

    /**
     * 最少消费10元
     *
     * @return
     */
    private double miniMoney() {
        // Fixed lower bound used by both range checks; the float literal 10f widens exactly to
        // 10.0.
        double money;
        money = 10f;
        return money;
    }

    @Override
    protected void onDestroy() {
        //取消注册
        NettyClient.getInstance().unRegisterDecoderObserve(this);
        // Ends the NettyClient registration made in initData, then disposes any subscription and
        // releases and clears orderManager before the base class tears down.
        if(mDisposable != null)
            mDisposable.dispose();
        if(null != orderManager){
            orderManager.release();
            orderManager = null;
        }
        super.onDestroy();

    }

}
