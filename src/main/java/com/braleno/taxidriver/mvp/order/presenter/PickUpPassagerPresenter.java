/*
 * Three independent requests for the pickup page: load the order, report arrival at the pickup
 * point, and confirm the passenger is on board. The presenter enforces no order between them, so
 * the page decides when to call each one. Each success calls exactly one view method, and each
 * failure only toasts the server message.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.PickUpPassengerContract;

import java.util.Map;

/**
 * 接乘客页：订单详情、到达上车点、乘客上车。接口错误以 toast 显示服务器消息。
 */
public class PickUpPassagerPresenter extends BasePresenter<PickUpPassengerContract.View> implements PickUpPassengerContract.Presenter {

    public PickUpPassagerPresenter(PickUpPassengerContract.View view) {
        super(view);
    }

    @Override
    public void getOrderDetails(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderDetails(map))
                .subscribe(new RxNetObservable<OrderDetailsBean>(myView()) {
                    @Override
                    public void handleData(OrderDetailsBean orderDetailsBean) {
                        myView().orderDetails(orderDetailsBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // A failed detail load leaves orderDetails uncalled.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 到达上车点：服务器返回司机已等待的秒数
     */
    @Override
    public void arrivedStartPoint(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().arrivedStartPoint(map))
                .subscribe(new RxNetObservable<Long>(myView()) {
                    @Override
                    public void handleData(Long time) {
                        // The Long is forwarded unchanged. Any formatting of the waiting seconds
                        // is up to the view.
                        myView().aravedStartPoint(time);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 乘客上车
     */
    @Override
    public void pickUpPassenger(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().pickUpPassenger(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        myView().pickUpPassenger();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // On failure pickUpPassenger is not called, so the view is not told that
                        // the passenger boarded, and the request can be sent again.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
