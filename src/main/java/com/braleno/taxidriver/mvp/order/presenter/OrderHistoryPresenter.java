/*
 * Feeds the order-history page. getOrderFilter loads the filter options, getOrderHistoryNew loads
 * one page of orders using whatever keys the caller puts in the map, and getConfigNine loads
 * ad-slot entries. Each result goes to its own view callback, and the three calls do not depend on
 * one another. Failure handling differs per call: the filter call only toasts, the history call
 * also notifies the view, and the ad call does nothing.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.braleno.common.model.bean.NineBean;
import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.braleno.taxidriver.mvp.order.bean.OrderFilterBean;
import com.braleno.taxidriver.mvp.order.contract.OrderHistoryContract;

import java.util.List;
import java.util.Map;

/**
 * 历史订单：筛选条件、分页列表、广告位
 */
public class OrderHistoryPresenter extends BasePresenter<OrderHistoryContract.View> implements OrderHistoryContract.Presenter {

    public OrderHistoryPresenter(OrderHistoryContract.View view) {
        super(view);
    }

    @Override
    public void getOrderFilter(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderFilter(map))
                .subscribe(new RxNetObservable<OrderFilterBean>(myView()) {
                    @Override
                    public void handleData(OrderFilterBean orderFilterBean) {
                        // The filter options go to the view as one bean. A failure here leaves the
                        // view with no filter callback at all.
                        myView().orderFilterSuccess(orderFilterBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 失败时页面只结束刷新 / 加载，不翻页
     */
    @Override
    public void getOrderHistoryNew(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderHistoryNew(map))
                .subscribe(new RxNetObservable<List<HistoryOrdersNewBean>>(myView()) {
                    @Override
                    public void handleData(List<HistoryOrdersNewBean> historyOrdersNewBeans) {
                        myView().orderHistoryNewSuccess(historyOrdersNewBeans);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // orderHistoryNewFailed runs before the toast so the list can end its
                        // refresh or load-more state even though no data arrived. Without it the
                        // view would get no signal that this page request has ended.
                        myView().orderHistoryNewFailed();
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 广告位配置；失败不提示
     */
    @Override
    public void getConfigNine(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getConfigNine(map))
                .subscribe(new RxNetObservable<List<NineBean>>(myView()) {
                    @Override
                    public void handleData(List<NineBean> nineBeans) {
                        myView().getConfigNineSuccess(nineBeans);
                    }

                    // Empty: when the ad-slot request fails, no toast appears and
                    // getConfigNineSuccess is not called, so the view keeps whatever slots it
                    // already had.
                    @Override
                    public void handleErr(String code, String msg) {
                    }
                });
    }
}
