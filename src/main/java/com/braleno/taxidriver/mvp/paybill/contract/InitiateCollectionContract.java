/*
 * Pairs the payment-collection screen with its presenter. Each Presenter method takes a request
 * map, and the view hears back through the matching View callback.
 */
package com.braleno.taxidriver.mvp.paybill.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.order.bean.OrderCollctionType;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * 发起收款 / 支付状态：通知乘客支付、催付、代客支付、收款方式
 */
public interface InitiateCollectionContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);

        void notificationPayment();

        void reminderPaySuc();

        /**
         * 代客支付：支付宝支付参数
         */
        default void handleAlipay(String payParam) {
        }

        /**
         * The default bodies let a view ignore Alipay parameters and collection types. Only
         * orderDetails, notificationPayment and reminderPaySuc have to be implemented.
         */
        default void getCollectionType(OrderCollctionType orderCollctionType) {
        }
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);

        void notificationPayment(Map<String, Object> map);

        void reminderPay(Map<String, Object> map);

        void driverAlipay(Map<String, Object> map);

        void getCollectionType(Map<String, Object> map);
    }
}
