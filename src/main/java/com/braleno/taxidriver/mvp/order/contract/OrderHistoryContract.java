/*
 * The view has a dedicated failure callback only for the new history list, while the filter and
 * nine-grid data have success callbacks only. The presenter declares three requests, for filters,
 * new history and nine-grid config, each taking an untyped map.
 */
package com.braleno.taxidriver.mvp.order.contract;

import com.braleno.common.model.bean.NineBean;
import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.braleno.taxidriver.mvp.order.bean.OrderFilterBean;

import java.util.List;
import java.util.Map;

/**
 * 历史订单
 */
public interface OrderHistoryContract {

    interface View extends IView {
        void orderHistorySuccess(HistoryOrdersBean historyOrdersBean);

        void orderHistoryNewSuccess(List<HistoryOrdersNewBean> historyOrdersNewBeans);

        void orderHistoryNewFailed();

        void orderFilterSuccess(OrderFilterBean orderFilterBean);

        void getConfigNineSuccess(List<NineBean> nineBeans);
    }

    interface Presenter extends IPresenter {
        void getOrderFilter(Map<String, Object> map);

        void getOrderHistoryNew(Map<String, Object> map);

        void getConfigNine(Map<String, Object> map);
    }
}
