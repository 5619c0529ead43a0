/*
 * Loads the status-change log of one order. orderStatusLog sends the caller's map through
 * ApiService, wraps it with RxUtils.decorateNetObservable bound to the view, and passes the
 * resulting OrderLogsBean to the view's getOrderLogs.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderLogsBean;
import com.braleno.taxidriver.mvp.order.contract.OrderLogsContract;

import java.util.Map;

/**
 * 订单状态日志
 */
public class OrderLogsPresenter extends BasePresenter<OrderLogsContract.View> implements OrderLogsContract.Presenter {

    public OrderLogsPresenter(OrderLogsContract.View view) {
        super(view);
    }

    @Override
    public void orderStatusLog(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().orderStatusLog(map))
                .subscribe(new RxNetObservable<OrderLogsBean>(myView()) {
                    @Override
                    public void handleData(OrderLogsBean orderLogsBean) {
                        myView().getOrderLogs(orderLogsBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // On failure getOrderLogs is not called, so the view receives no empty
                        // log. The server message is only shown as a short toast.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
