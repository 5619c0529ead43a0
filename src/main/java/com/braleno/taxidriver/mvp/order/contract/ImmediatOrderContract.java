/*
 * One request method and one callback, both for order details, with parameters passed as an
 * untyped map whose keys the caller supplies.
 */
package com.braleno.taxidriver.mvp.order.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * 即时订单
 */
public interface ImmediatOrderContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);
    }
}
