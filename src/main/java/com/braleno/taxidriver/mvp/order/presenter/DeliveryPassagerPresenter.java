/*
 * Runs the three network requests of the drop-off page. Each request wraps its ApiService call
 * with RxUtils.decorateNetObservable and subscribes an RxNetObservable. On success it calls the
 * matching view method; on failure it shows the server message in a short toast. Nothing is cached
 * or guarded, so each call sends a fresh request, even if an earlier one is still running.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.DeliveryPassengerContract;

import java.util.Map;

/**
 * 送乘客页：订单详情、修改目的地、到达目的地。接口错误以 toast 显示服务器消息。
 */
public class DeliveryPassagerPresenter extends BasePresenter<DeliveryPassengerContract.View> implements DeliveryPassengerContract.Presenter {

    public DeliveryPassagerPresenter(DeliveryPassengerContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetails(Map<String, Object> map) {
        // The map is passed through as given, with no null substitution, unlike getStationList in
        // EmptyCarPresenter.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderDetails(map))
                .subscribe(new RxNetObservable<OrderDetailsBean>(myView()) {
                    @Override
                    public void handleData(OrderDetailsBean orderDetailsBean) {
                        // The bean goes to the view unchanged, so any null nested fields reach the
                        // page as they are.
                        myView().orderDetails(orderDetailsBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // The error code is ignored and the view gets no failure callback. A page
                        // waiting on orderDetails is never told the request failed; only the toast
                        // appears.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 到达目的地（实际下车点）
     */
    @Override
    public void arrivedEndPoint(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().arrivedEndPoint(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        // The response body is discarded. Success is signalled only by handleData
                        // being reached, so the page moves on without any server data.
                        myView().aravedEndPoint();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // Same handling as every error in this class: the code is dropped and msg
                        // is shown for Toast.LENGTH_SHORT, using the view's activity as context.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 修改目的地
     */
    @Override
    public void modifyDestination(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().modifyDestination(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        // Called with no payload. Once notified, the page must reload details
                        // itself if it needs the new destination from the server.
                        myView().modifyDestinationSuccess();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
