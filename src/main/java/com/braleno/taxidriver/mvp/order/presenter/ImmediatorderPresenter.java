/*
 * Fetches order details for the immediate-order page. getOrderDetails sends the caller's parameter
 * map to ApiService and wraps the request with the view through RxUtils.decorateNetObservable. It
 * then hands the parsed OrderDetailsBean to the view's orderDetails callback.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.ImmediatOrderContract;

import java.util.Map;

/**
 * 即时订单页：订单详情
 */
public class ImmediatorderPresenter extends BasePresenter<ImmediatOrderContract.View> implements ImmediatOrderContract.Presenter {

    public ImmediatorderPresenter(ImmediatOrderContract.View view) {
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
                        // On failure orderDetails is not called. Only the server message is
                        // toasted, so the page keeps whatever it showed before.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
