/*
 * Each presenter request has its own view callback: getOrderDetails leads to orderDetails,
 * arrivedEndPoint to aravedEndPoint, and modifyDestination to modifyDestinationSuccess. Request
 * parameters go in an untyped map, so the caller supplies every key.
 */
package com.braleno.taxidriver.mvp.order.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * 送乘客（前往目的地）
 */
public interface DeliveryPassengerContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);

        void aravedEndPoint();

        void modifyDestinationSuccess();
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);

        void arrivedEndPoint(Map<String, Object> map);

        void modifyDestination(Map<String, Object> map);
    }
}
