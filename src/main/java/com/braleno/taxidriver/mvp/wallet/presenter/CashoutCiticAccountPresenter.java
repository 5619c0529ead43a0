/*
 * Runs the two bound-card requests for its view. The info query passes its bean to
 * getBindCardInfoSuccess. The bind request ignores its string payload and reports only success, or
 * the failure message. The two calls are independent, and each takes its own parameter map.
 */
package com.braleno.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.bean.BindCiticCardInfoBean;
import com.braleno.taxidriver.mvp.wallet.contract.CashoutCiticAccountContract;

import java.util.Map;

/**
 * 中信提现账户：查询绑卡信息；绑卡 / 换卡（accName、cardNo、phone），失败原因交给页面显示
 */
public class CashoutCiticAccountPresenter extends BasePresenter<CashoutCiticAccountContract.View> implements CashoutCiticAccountContract.Presenter {

    public CashoutCiticAccountPresenter(CashoutCiticAccountContract.View view) {
        super(view);
    }

    @Override
    public void getBindCiticCardInfo(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCiticBindCardInfo(params))
                .subscribe(new RxNetObservable<BindCiticCardInfoBean>(myView()) {
                    @Override
                    public void handleData(BindCiticCardInfoBean bindCiticCardInfoBean) {
                        myView().getBindCardInfoSuccess(bindCiticCardInfoBean);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        // An info failure only shows a toast and gives the view no callback,
                        // unlike a bind failure below.
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void bindCiticCard(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().bindCiticCard(params))
                .subscribe(new RxNetObservable<String>(myView()) {
                    @Override
                    public void handleData(String data) {
                        // The returned string is discarded; the view learns only that binding
                        // succeeded.
                        myView().bindCardSuccess();
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        // The message goes to the view instead of a toast, so the page decides how
                        // to present it; errCode is dropped.
                        myView().bindCardFailed(errMsg);
                    }
                });
    }
}
