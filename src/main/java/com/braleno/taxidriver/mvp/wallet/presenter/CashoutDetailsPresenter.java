/*
 * Fetches one cash-out's details through ApiService and returns them to the view with the polling
 * flag this call was made with; on failure it shows the error message as a toast.
 */
package com.braleno.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.bean.CashoutDetailsBean;
import com.braleno.taxidriver.mvp.wallet.contract.CashoutDetialsContract;

import java.util.Map;

/**
 * 提现详情（serviceNo、request_id）；polling 原样交回页面
 */
public class CashoutDetailsPresenter extends BasePresenter<CashoutDetialsContract.View> implements CashoutDetialsContract.Presenter {

    public CashoutDetailsPresenter(CashoutDetialsContract.View view) {
        super(view);
    }

    @Override
    public void getCashoutDetails(Map<String, Object> params, boolean polling) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCashoutDetails(params))
                .subscribe(new RxNetObservable<CashoutDetailsBean>(myView()) {
                    @Override
                    public void handleData(CashoutDetailsBean cashoutDetailsBean) {
                        // polling is captured from this call's argument, so each response carries
                        // the flag of its own request. With one call in flight using true and
                        // another using false, each success reports its own value.
                        myView().getCashoutDetailsSuccess(cashoutDetailsBean, polling);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        // On failure no success callback arrives, so any follow-up query the view
                        // would make based on polling does not happen for this call.
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
