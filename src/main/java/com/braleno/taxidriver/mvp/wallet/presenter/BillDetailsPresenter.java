/*
 * Fetches one bill's details through ApiService and passes the bean to the view; on failure it
 * shows the server's error message as a short toast.
 */
package com.braleno.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.bean.BillDetailsBean;
import com.braleno.taxidriver.mvp.wallet.contract.BillDetialsContract;

import java.util.Map;

/**
 * 流水详情（serviceNo、request_id）
 */
public class BillDetailsPresenter extends BasePresenter<BillDetialsContract.View> implements BillDetialsContract.Presenter {

    public BillDetailsPresenter(BillDetialsContract.View view) {
        super(view);
    }

    @Override
    public void getBillDetials(Map<String, Object> params) {
        // The request is wrapped with the view before the subscription. The method returns
        // nothing, and results reach the view only through the callbacks below.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().waterBillDetails(params))
                .subscribe(new RxNetObservable<BillDetailsBean>(myView()) {
                    @Override
                    public void handleData(BillDetailsBean billDetailsBean) {
                        myView().getBillDetialsSuccess(billDetailsBean);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        // Failures never reach the view interface. The only feedback is a toast on
                        // the view's activity, so the page keeps whatever it was showing, and
                        // errCode is dropped.
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
