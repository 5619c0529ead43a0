/*
 * Each request method wraps one ApiService call with RxUtils.decorateNetObservable and subscribes
 * an RxNetObservable bound to the view. A successful reply goes to that request's view callback. A
 * failed one only shows the server message as a short toast, so the view gets no error callback
 * and keeps its current state. The five calls are independent and share no state besides the view.
 */
package com.braleno.taxidriver.mvp.paybill.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderCollctionType;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.bean.PayForPassengerAlipayBean;
import com.braleno.taxidriver.mvp.paybill.contract.InitiateCollectionContract;

import java.util.Map;

/**
 * 收款：订单详情、收款方式、通知乘客支付、催付、代客支付宝支付。接口错误以 toast 显示服务器消息。
 */
public class InitiateCollectionPresenter extends BasePresenter<InitiateCollectionContract.View> implements InitiateCollectionContract.Presenter {

    public InitiateCollectionPresenter(InitiateCollectionContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetails(Map<String, Object> map) {
        // The request map is passed to the API unchanged; this presenter adds no keys and checks
        // none.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderDetails(map))
                .subscribe(new RxNetObservable<OrderDetailsBean>(myView()) {
                    @Override
                    public void handleData(OrderDetailsBean orderDetailsBean) {
                        myView().orderDetails(orderDetailsBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // The toast needs a Context, which it takes from the view's activity. The
                        // error code is ignored.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 通知乘客支付（amount、order_no、pay_type 1 现金 / 2 线上）
     */
    @Override
    public void notificationPayment(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().notificationPayment(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        // The reply body is discarded; success alone triggers the callback.
                        myView().notificationPayment();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 催促乘客支付
     */
    @Override
    public void reminderPay(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().reminderPay(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        // Like notificationPayment, this reports only success and passes no data.
                        myView().reminderPaySuc();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 司机代客支付宝支付：支付参数交给页面调起支付宝
     */
    @Override
    public void driverAlipay(Map<String, Object> map) {
        // The reply is read as a PayForPassengerAlipayBean, and of it only the order string is
        // used.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().driverAlipay(map))
                .subscribe(new RxNetObservable<PayForPassengerAlipayBean>(myView()) {
                    @Override
                    public void handleData(PayForPassengerAlipayBean bean) {
                        // The order string reaches handleAlipay. A view that keeps the interface's
                        // empty default drops it.
                        myView().handleAlipay(bean.getOrderStr());
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 收款方式（orderChannel、serviceNo）
     */
    @Override
    public void getCollectionType(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCollectionType(map))
                .subscribe(new RxNetObservable<OrderCollctionType>(myView()) {
                    @Override
                    public void handleData(OrderCollctionType orderCollctionType) {
                        // Passes the whole OrderCollctionType object on; a view without an
                        // override ignores it.
                        myView().getCollectionType(orderCollctionType);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
