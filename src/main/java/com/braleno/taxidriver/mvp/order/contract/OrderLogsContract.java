/*
 * A single request, orderStatusLog, with one view callback, getOrderLogs, that receives the status
 * log bean.
 */
package com.braleno.taxidriver.mvp.order.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.order.bean.OrderLogsBean;

import java.util.Map;

/**
 * 订单状态日志
 */
public interface OrderLogsContract {

    interface View extends IView {
        void getOrderLogs(OrderLogsBean orderLogsBean);
    }

    interface Presenter extends IPresenter {
        void orderStatusLog(Map<String, Object> map);
    }
}
