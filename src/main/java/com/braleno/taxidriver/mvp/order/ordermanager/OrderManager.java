/*
 * Runs the driver's side of one taxi order from inside a host activity. It maps an order status
 * code to the next screen, sends accept, cancel and privacy-number requests to ApiService, and
 * shows the dialogs around those requests. Every method reads the shared mOrderDetailsBean and
 * starts activities or dialogs from the same host activity, so the bean must be set by a
 * constructor or by notifyOrderDetailsBean before any call that uses the order id. Screen changes
 * also rewrite the "driver_status" and "ordering_order_no" shared-preference entries, which later
 * calls read back. Network results arrive in RxNetObservable callbacks that either re-enter
 * orderJumpTo or open further dialogs, and release() ends the manager's use by nulling the
 * activity and the bean.
 */
package com.braleno.taxidriver.mvp.order.ordermanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DataHelper;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.lib_common.http.model.BaseBean;
import com.braleno.lib_common_dialog.CommonDialog;
import com.braleno.lib_common_dialog.IDialog;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.order.bean.GenerateBean;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.ui.activity.DeliveryPassagerActivity;
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity1;
import com.braleno.taxidriver.mvp.order.ui.activity.OrderDetailsActivity;
import com.braleno.taxidriver.mvp.order.ui.activity.PickupPassengerActivity;
import com.braleno.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * T must extend BaseActivity because the finished-order branch of orderJumpTo calls showMsg on the
 * host.
 */
public class OrderManager<T extends BaseActivity> {
    private WeakReference<T> reference;
    /**
     * Holds the same activity as reference, but strongly, so the activity stays reachable until
     * release() sets this to null.
     */
    private T mActivity;
    /**
     * The order that every request and screen change acts on; its order id is the key sent in each
     * API call made here.
     */
    public OrderDetailsBean mOrderDetailsBean;

    public OrderDetailsBean getmOrderDetailsBean() {
        return mOrderDetailsBean;
    }

    /**
     * Replaces the current order in place, so later calls on the same manager act on the new bean.
     */
    public void notifyOrderDetailsBean(OrderDetailsBean bean){
        mOrderDetailsBean=bean;
    }

    public OrderManager(Activity activity, OrderDetailsBean orderDetailsBean) {
        reference=new WeakReference<>((T) activity);
        mActivity=reference.get();
        mOrderDetailsBean=orderDetailsBean;
    }

    /**
     * Starts with an empty OrderDetailsBean, so notifyOrderDetailsBean must supply the real order
     * before any method that reads its id or channel.
     */
    public OrderManager(Activity activity) {
        reference=new WeakReference<>((T) activity);
        mActivity=reference.get();
        mOrderDetailsBean=new OrderDetailsBean();
    }

    /**
     * Sends the order and both navigation codes to NavigationActivity1, and the extra keys must
     * match what that activity reads. Source 201 replaces the current screen by finishing it, 202
     * waits for a result under request code 101, and any other source stacks the new screen on
     * top.
     */
    public void goNavigation(int navigationFrom,int navigationType){
        Bundle bundle=new Bundle();
        bundle.putSerializable("order_detials", mOrderDetailsBean);
        bundle.putInt("navigationFrom",navigationFrom);
        bundle.putInt("navigationType",navigationType);
        LogUtils.i2("NavigationActivity1 created 44");
        Intent intent = new Intent(mActivity, NavigationActivity1.class);
        intent.putExtras(bundle);
        if (navigationFrom==NAVIGATION_FROM_IMMEDIATORDER_201){
            mActivity.startActivity(intent);
            mActivity.finish();
        }else if (navigationFrom==NAVIGATION_FROM_PICKUPPASSAGER_202){
            mActivity.startActivityForResult(intent, CANCEL_ORDER_DRIVER_DUTY_101);
        }else{
            mActivity.startActivity(intent);
        }
    }

    /**
     * Converts a status string into a step number and then acts on it. For example, "110" maps to
     * 2 and, like "100", opens PickupPassengerActivity, while "300" maps to 5 and opens the order
     * details. Any code not listed, such as the cancel codes from "520" up, falls to the default
     * branch and is treated as a finished order.
     */
    public void orderJumpTo(String order_status, AlertDialog dialog) {
        String driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status");
        // A switch on a null String throws NullPointerException, so a null or empty status becomes
        // "" and later lands in the default branch.
        if (TextUtils.isEmpty(order_status)){
            order_status="";
        }
        Integer integer = -1;
        switch (order_status) {
            case OrderStatus.MT_NOTIFY_DRIVER:
                integer = 0;
                break;
            case OrderStatus.CONFIRM_DRIVER:
                integer = 1;
                break;
            case OrderStatus.DRIVER_ARRIVED_START_POINT:
                integer = 2;
                break;
            case OrderStatus.DRIVERED_END_POINT:
                integer = 4;
                break;
            case OrderStatus.DRIVER_PICK_UP_PASSENGER:
                integer = 3;
                break;
            case OrderStatus.WAIT_PAY:
                integer = 5;
                break;
        }

        Bundle bundle = new Bundle();
        switch (integer) {
            default:
                // Only the finished branch closes the caller's dialog, and null is allowed, which
                // is what the accept callback passes.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // Removing the saved order number marks that no order is in progress, and the
                // ongoing branches below write it back.
                DataHelper.removeSF(CommonUtils.getPublicApplication(), "ordering_order_no");

                // Driver status is remapped by a fixed table: "3" or "2" becomes "2", and anything
                // else becomes "1". goCancelOrder applies the same table after a cancel.
                if (driverStatus.equals("3") || driverStatus.equals("2")) {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "2");
                } else {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "1");
                    LogUtils.i2("66666driverStatus = " + DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status"));
                }

                // The message carries the raw status and the order id, so it shows which code
                // ended the order.
                mActivity.showMsg(String.format("订单已完成(%s)【%s】", order_status, mOrderDetailsBean.getOrder_id()));
                break;
            case 1:
            case 2:
                // Saving the order id as "ordering_order_no" records the trip as ongoing. Steps 1
                // to 4 all do this and remap driver status so that "3" or "2" becomes "3" and
                // anything else becomes "6".
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), "ordering_order_no", String.valueOf(mOrderDetailsBean.getOrder_id()));
                if (driverStatus.equals("3") || driverStatus.equals("2")) {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "3");
                } else {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "6");
                }
                bundle.putSerializable("order_detials", mOrderDetailsBean);
                LogUtils.i("TAG", "OrderManager  orderJumpTo: "+new Gson().toJson(mOrderDetailsBean));
                Intent intent2 = new Intent(mActivity, PickupPassengerActivity.class);
                intent2.putExtras(bundle);
                mActivity.startActivity(intent2);
                break;
            case 3:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), "ordering_order_no", String.valueOf(mOrderDetailsBean.getOrder_id()));
                if (driverStatus.equals("3") || driverStatus.equals("2")) {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "3");
                } else {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "6");
                }
                bundle.putSerializable("order_detials", mOrderDetailsBean);
                LogUtils.i("TAG", "OrderManager  orderJumpTo: "+new Gson().toJson(mOrderDetailsBean));
                Intent intent3 = new Intent(mActivity, DeliveryPassagerActivity.class);
                intent3.putExtras(bundle);
                mActivity.startActivity(intent3);
                break;
            case 4:
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), "ordering_order_no", String.valueOf(mOrderDetailsBean.getOrder_id()));
                if (driverStatus.equals("3") || driverStatus.equals("2")) {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "3");
                } else {
                    DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "6");
                }
                bundle.putSerializable("order_detials", mOrderDetailsBean);
                // Status "202" opens InitiateCollectionActivity with the full bean, like steps 1
                // to 3, but without logging it.
                Intent intent4 = new Intent(mActivity, InitiateCollectionActivity.class);
                intent4.putExtras(bundle);
                mActivity.startActivity(intent4);
                break;
            case 5:
                // Status "300" makes no preference changes here and only opens the details screen.
                goOrderDetails();
                break;
            case 0:
                // Status "007" first needs the driver to accept. On success the callback re-enters
                // this method as "100", which saves the order and opens PickupPassengerActivity.
                confrimGetOrder();
                break;
        }

    }

    /**
     * Passes only the order id under "order_id", whereas the other screens receive the full bean.
     */
    public void goOrderDetails() {
        Bundle bundle1 = new Bundle();
        bundle1.putString("order_id", mOrderDetailsBean.getOrder_id());
        Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
        intent.putExtras(bundle1);
        mActivity.startActivity(intent);
    }

    /**
     * On failure the server message is shown and the screen stays as it is.
     */
    private void confrimGetOrder() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", mOrderDetailsBean.getOrder_id());

        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().confirmAcceptOrder(params))
                .subscribe(new RxNetObservable<Object>(null) {
                    @Override
                    public void handleData(Object object) {
                        orderJumpTo(OrderStatus.CONFIRM_DRIVER, null);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //订单取消类型：司机有责、乘客有责（司机无责）、手动关闭
    public final int CANCEL_ORDER_DRIVER_DUTY_101 = 101;
    public final int CANCEL_ORDER_PASSENGER_DUTY_102 = 102;
    public final int CANCEL_ORDER_MANUAL_103 = 103;

    //取消Type
    private int duty = 0;

    //跳转来源
    public final int NAVIGATION_FROM_IMMEDIATORDER_201=201;
    public final int NAVIGATION_FROM_PICKUPPASSAGER_202=202;
    public final int NAVIGATION_FROM_DELIVERYPASSAGER_203=203;

    /**
     * Navigation type values only travel through goNavigation into the bundle, and this class
     * never branches on them.
     */
    public final int NAVIGATION_TYPE_PICKUPPASSAGER_301=301;
    public final static int NAVIGATION_TYPE_DELIVERYPASSAGER_302=302;

    /**
     * Records the type in duty before opening the dialog, because goCancelOrder's success callback
     * reads it to choose its message. A type outside 101 to 103 is stored but opens no dialog.
     */
    public void cancelOrder(int type) {
        duty = type;
        switch (type) {
            case CANCEL_ORDER_DRIVER_DUTY_101:
                showDriverDuty();
                break;
            case CANCEL_ORDER_PASSENGER_DUTY_102:
                showPassagerDuty();
                break;
            case CANCEL_ORDER_MANUAL_103:
                showCloseOrderDialog();
                break;
        }
    }

    /**
     * In the passenger-caused cancel, the positive button starts the privacy-number call flow
     * instead of cancelling, and only the negative button calls goCancelOrder.
     */
    private void showPassagerDuty() {

        new CommonDialog.Builder(mActivity)
                .setTitle("司机无责取消")
                .setContent("为避免不必要的投诉，建议您取消订单前电话告知乘客")
                .setNegativeButtonBg(mActivity.getResources().getDrawable(R.drawable.bg_button_seletor_red))
                .setPositiveButtonBg(mActivity.getResources().getDrawable(R.drawable.bg_button_seletor_blue))
                .setPositiveButton("电话乘客", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        phoneCall(null);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消订单", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        goCancelOrder();
                        dialog.dismiss();
                    }
                }, mActivity.getResources().getColor(R.color.white))
                .show();
    }


    /**
     * Confirming leaves the order flow through backToMian, so this dialog is the last step after a
     * successful cancel.
     */
    private void showCanceled(String content){
        new CommonDialog.Builder(mActivity).setTitle("订单已取消！")
                .setContent(content).setPositiveButton("确定", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                backToMian();
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * The driver-caused cancel dialog uses a negative label with a %s slot, paired with the
     * count-down of 5 set just above it. Its positive button only closes the dialog and keeps the
     * order.
     */
    private void showDriverDuty() {
        new CommonDialog.Builder(mActivity).setTitle("司机有责取消！")
                .setContent("无故取消订单可能会影响您的评分导致封停账号！")
                .setNegativeCountDown(5, false, "确定取消", new IDialog.OnCountDownFinishListener() {
                    @Override
                    public void onCountDownFinish(IDialog iDialog) {

                    }
                })
                .setNegativeButton("确定取消(%s)", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        goCancelOrder();
                        iDialog.dismiss();
                    }
                }).setPositiveButton("继续做单", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog iDialog) {
                iDialog.dismiss();
            }
        }).show();
    }

    /**
     * The manual close asks once and cancels only on the positive button.
     */
    private void showCloseOrderDialog() {
        new CommonDialog.Builder(mActivity).setTitle("关闭订单提示")
                .setContent("确定要关闭订单吗？")
                .setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        iDialog.dismiss();
                    }
                })
                .setPositiveButton("确定关闭", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        goCancelOrder();
                        iDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Every cancel dialog ends here, and the same API is called whatever the duty; only the
     * success text differs.
     */
    private void goCancelOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", mOrderDetailsBean.getOrder_id());

        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().cancelOrder(params))
                .subscribe(new RxNetObservable<Object>(null) {
                    @Override
                    public void handleData(Object object) {
                        // Only type 102 gets the no-fault text, while 101 and 103 both show the
                        // at-fault text.
                        if (duty==CANCEL_ORDER_PASSENGER_DUTY_102){
                            showCanceled("本次取消为司机无责取消。");
                        }else{
                            showCanceled("本次取消为司机有责取消。");
                        }
                        // Clears the stored ongoing order and the saved order number before
                        // applying the driver-status table, the same reset as orderJumpTo's
                        // finished branch.
                        OrderingOrderStore.INSTANCE.clearOrderingOrder();
                        DataHelper.removeSF(CommonUtils.getPublicApplication(), "ordering_order_no");
                        String driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status");

                        LogUtils.i2(" 调用取消订单接口     driverStatus == " + driverStatus);

                        if (driverStatus.equals("3") || driverStatus.equals("2")) {
                            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "2");
                        } else {
                            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "1");
                            LogUtils.i2("88888driverStatus = " + DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status"));
                        }
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Closes every activity except MainActivity, then finishes the host as well.
     */
    public void backToMian() {
        ActivityHelper.INSTANCE.killAllActivityExceptOne(MainActivity.class);
        mActivity.finish();
    }

    /**
     * The number to dial is requested from the server for the current order through
     * getGeneratePhoneNo.
     */
    public void phoneCall(String phoneNumber){
        getGeneratePhoneNo();
    }

    /**
     * The request gives up after 15000 ms, and results are observed on the main thread because
     * every outcome builds a dialog.
     */
    private void getGeneratePhoneNo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", mOrderDetailsBean.getOrder_id());

        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().getGenerate(params))
                .timeout(15000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxNetObservable<GenerateBean>(mActivity,true) {
                    @Override
                    public void handleData(GenerateBean generateBean) {
                    }

                    @Override
                    public void onNext(BaseBean<GenerateBean> t) {

                        if (t.isSuccess()) {
                            String phone_number = t.getData().getPhone();
                            if (!TextUtils.isEmpty(phone_number)) {
                                showCallPop(phone_number, String.format("即将使用隐私号拨打乘客，司机必须使用%s的号码来拨打电话，否则不能接通", starPhoneNo(UserInfoStore.INSTANCE.getPhone())),true);
                            } else {
                                showCallPop("", "超时，请稍后再试",false);
                            }
                        } else {
                            showCallPop("", TextUtils.isEmpty(t.getMessage()) ? "超时，请稍后再试" : t.getMessage(),false);
                        }
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // Network errors and the timeout both end here with the same retry
                        // message.
                        showCallPop("", "超时，请稍后再试",false);
                    }
                });
    }

    /**
     * Masks an 11-character number to its first three and last two characters, so "12345678901"
     * becomes "123******01". Any other length returns "", and the prompt then shows no number.
     */
    private String starPhoneNo(String orginPhoneNo){
        if (orginPhoneNo.length() == 11) {
            return orginPhoneNo.substring(0, 3) + "******" + orginPhoneNo.substring(9, 11);
        }
       return "";
    }

    /**
     * isCall is true only when the server returned a number, so confirming dials only in that
     * case.
     */
    private void showCallPop(final String phoneNum,String message,boolean isCall) {
        new CommonDialog.Builder(mActivity)
                .setTitle("提示")
                .setContent(message)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        if (isCall){
                            call(phoneNum);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call by itself. A null
     * number falls back to a fixed number.
     */
    public void call(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = (phoneNum == null) ? Uri.parse("tel:4000000000") : Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mActivity.startActivity(intent);
    }

    /**
     * After this, any method that touches mActivity or mOrderDetailsBean throws
     * NullPointerException, so it must be the last call on the manager.
     */
    public void release(){
        reference.clear();
        reference=null;
        mActivity=null;
        mOrderDetailsBean=null;
    }

    /**
     * Chat is shown only when the app config's first "&"-separated field is "1" and the order has
     * both the passenger chat id and the app key. For example, config "1&0" with both ids set
     * shows the icon, while "0&1" hides it.
     */
    public void isShowChatIcon(ImageView ivChat) {
        String passengerCommunicationId = mOrderDetailsBean.getPassenger_communication_id();
        String passengerSideAppKey = mOrderDetailsBean.getPassenger_side_app_key();

        boolean isChat=false;
        String appConfig = UserInfoStore.INSTANCE.getAppConfig();
        try {
            if (!TextUtils.isEmpty(appConfig)) {
                // Splitting a non-empty string always yields at least one element, so keys[0]
                // exists, and the catch turns any other failure into hidden chat.
                String[] keys = appConfig.split("&");
                isChat=keys[0].equals("1");
            }
        }catch (Exception e){
            e.printStackTrace();
            isChat=false;
        }


        if (!TextUtils.isEmpty(passengerCommunicationId) && !TextUtils.isEmpty(passengerSideAppKey)
                && isChat) {
            ivChat.setVisibility(View.VISIBLE);
        }else {
            ivChat.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the chat screen through an implicit action string, so whichever activity is
     * registered for that action receives the passenger's chat id and app key.
     */
    public void goChat() {
        String targetId=mOrderDetailsBean.getPassenger_communication_id();
        String targetAppKey=mOrderDetailsBean.getPassenger_side_app_key();
        Intent intent=new Intent("com.braleno.lib_jmessage.chat");
        intent.putExtra("targetId",targetId);
        intent.putExtra("targetAppKey",targetAppKey);
        mActivity.startActivity(intent);
    }

    /**
     * Channel "1005" shows only a generic passenger label. Other channels add the passenger's
     * phone tail number, or "unknown" when it is empty.
     */
    public void showPhoneNo(TextView tvName) {
        if(mOrderDetailsBean.getChannel().equals("1005")) {
            tvName.setText("乘客");
        }else {
            tvName.setText(String.format("乘客 手机尾号%1$s",mOrderDetailsBean!= null && !TextUtils.isEmpty(mOrderDetailsBean.getPassenger_tail_number())?mOrderDetailsBean.getPassenger_tail_number():"未知"));
        }
    }

    /**
     * The label reads "contact <channel display name> customer service".
     */
    public void shouCustom(TextView tvCustom) {
        tvCustom.setText("联系" + mOrderDetailsBean.getChannel_display() + "客服");
    }

}
