/*
 * Wallet screen requests go through here: each method builds an ApiService call from the caller's
 * params, wraps it with RxUtils.decorateNetObservable bound to the view, and subscribes an
 * RxNetObservable whose handleData forwards the result to one matching view callback. Errors take
 * one of three routes depending on the method: a short Toast of the server message in the view's
 * activity, a dedicated view error callback (withdrawal submission only), or nothing at all. Only
 * the balance request and the bound-card request drive the view's loading indicator. The three
 * ad-config methods share one endpoint and differ only in which callback receives the list.
 */
package com.braleno.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.braleno.common.model.bean.NineBean;
import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.bean.BindCiticCardInfoBean;
import com.braleno.taxidriver.mvp.wallet.bean.PolyOrderInfoBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;

import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; the view goes to BasePresenter and is read back through myView() when
 * each request starts and again inside every callback.
 */
public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {
    public WalletPresenter(WalletContract.View mView) {
        super(mView);
    }

    @Override
    public void getWalletAmt() {
        // Loading is shown before subscribing and hidden on both the data path and the error path;
        // on success it is hidden only after getWalletAmtSuccess returns, so the view fills its
        // fields while the indicator is still up.
        myView().showLoading();
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getWalletAmt()).
                subscribe(new RxNetObservable<WalletAmtBean>(myView()) {
                    @Override
                    public void handleData(WalletAmtBean walletAmtBean) {
                        myView().getWalletAmtSuccess(walletAmtBean);
                        myView().hideLoading();
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        myView().hideLoading();
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getWalletOrderList(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getWalletOrderList(params)).
                subscribe(new RxNetObservable<WalletIncomeOrderBean>(myView()) {
                    @Override
                    public void handleData(WalletIncomeOrderBean walletIncomeOrderBean) {
                        // A null body is replaced by a new empty bean, so getWalletOrder never
                        // receives null and the view needs no null check of its own.
                        if(walletIncomeOrderBean == null){
                            walletIncomeOrderBean = new WalletIncomeOrderBean();
                        }
                        myView().getWalletOrder(walletIncomeOrderBean);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getWithdrawRecord(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getWithdrawRecord(params)).
                subscribe(new RxNetObservable<WalleWithdrawRecordBean>(myView()) {
                    @Override
                    public void handleData(WalleWithdrawRecordBean walleWithdrawRecordBean) {
                        // Same null-to-empty replacement as the order list, so
                        // getWalletWithdrawRecord always gets a bean.
                        if(walleWithdrawRecordBean == null){
                            walleWithdrawRecordBean = new WalleWithdrawRecordBean();
                        }
                        myView().getWalletWithdrawRecord(walleWithdrawRecordBean);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getWithdrawDetail(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getWithdrawDetail(params)).
                subscribe(new RxNetObservable<WalletWithdrawDetailsBean>(myView(),false) {
                    @Override
                    public void handleData(WalletWithdrawDetailsBean walletWithdrawDetailsBean) {
                        // The status is read back from the request's own params map, which the
                        // callback captures, and is passed to the view beside the response; the
                        // caller must store a String or nothing under "status", because any other
                        // type fails this cast, and a missing key gives null.
                        String status = (String) params.get("status");
                        myView().getWalletWithdrawDetails(walletWithdrawDetailsBean,status);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void withDrawal(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().withDrawal(params)).
                subscribe(new RxNetObservable<WithdrawBean>(myView()) {
                    @Override
                    public void handleData(WithdrawBean withdrawBean) {
                        myView().postWithDraw(withdrawBean);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        // Unlike most calls here, a failed withdrawal is not toasted; the message
                        // goes to postWithDrawError and the view decides how to report it.
                        myView().postWithDrawError(errMsg);
                    }
                });
    }

    @Override
    public void withdrawalResult(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().withdrawalResult(params)).
                subscribe(new RxNetObservable<WithdrawBean>(myView(),false) {
                    @Override
                    public void handleData(WithdrawBean withdrawBean) {
                        myView().postWithdrawalResult(withdrawBean);
                    }

                    // Failures are dropped with no Toast and no view callback, so
                    // postWithdrawalResult is the only signal the view ever gets from this
                    // request.
                    @Override
                    public void handleErr(String errCode, String errMsg) {
                    }
                });
    }

    @Override
    public void getCostOrderRelation(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCostOrderRelation(params)).
                subscribe(new RxNetObservable<List<PolyOrderInfoBean>>(myView()) {
                    @Override
                    public void handleData(List<PolyOrderInfoBean> polyOrderInfoBeans) {
                        myView().getCost(polyOrderInfoBeans);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getBindCiticCardInfo(Map<String, Object> params) {
        // As in getWalletAmt, loading wraps the request and is cleared on both outcomes.
        myView().showLoading();
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getCiticBindCardInfo(params)).
                subscribe(new RxNetObservable<BindCiticCardInfoBean>(myView()) {
                    @Override
                    public void handleData(BindCiticCardInfoBean mBean) {
                        myView().getBindCardInfoSuccess(mBean);
                        myView().hideLoading();
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        myView().hideLoading();
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void getConfigNine(Map<String, Object> params) {
        // The list that comes back depends only on params; errors are ignored and the view is not
        // told.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getConfigNine(params)).
                subscribe(new RxNetObservable<List<NineBean>>(myView()) {
                    @Override
                    public void handleData(List<NineBean> mBean) {
                        myView().getConfigNineSuccess(mBean);

                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                    }
                });
    }

    @Override
    public void getWithDrawRecordAdConfig(Map<String, Object> params) {
        // Same getConfigNine endpoint as the method above; only the receiving callback differs, so
        // the params alone decide which configuration list is returned.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getConfigNine(params)).
                subscribe(new RxNetObservable<List<NineBean>>(myView()) {
                    @Override
                    public void handleData(List<NineBean> mBean) {
                        myView().getWithDrawRecordAdConfigSuccess(mBean);

                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                    }
                });
    }

    @Override
    public void getWithDrawListAdConfig(Map<String, Object> params) {
        // Third use of getConfigNine, routed to getWithDrawListAdConfigSuccess; as with the other
        // two, a failure leaves the view without any callback.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getConfigNine(params)).
                subscribe(new RxNetObservable<List<NineBean>>(myView()) {
                    @Override
                    public void handleData(List<NineBean> mBean) {
                        myView().getWithDrawListAdConfigSuccess(mBean);

                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                    }
                });
    }


}
