/*
 * Order detail page: getOrderDetails loads the order and arrivedStartPoint reports arrival at
 * pickup. Arrival returns the wait time as a long, in seconds, to the view.
 */
package com.braleno.taxidriver.mvp.order.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * 订单详情
 */
public interface OrderDetailsContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);

        /**
         * @param time 司机已在上车点等待的秒数
         */
        void aravedStartPoint(long time);
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);

        void arrivedStartPoint(Map<String, Object> map);
    }
}
