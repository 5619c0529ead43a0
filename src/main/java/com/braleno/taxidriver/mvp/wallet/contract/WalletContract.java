/*
 * Declares one view/presenter pair that several wallet pages share. The presenter exposes requests
 * for balance, income orders, cost relations, config lists, bound-card info, withdrawals and their
 * results, and withdrawal records. The view has a callback for each kind of result. Every view
 * callback has an empty default body, so a page overrides only the callbacks whose results it
 * shows. Every presenter request except the balance query takes a parameter map.
 */
package com.braleno.taxidriver.mvp.wallet.contract;

import com.braleno.common.model.bean.NineBean;
import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.wallet.bean.BindCiticCardInfoBean;
import com.braleno.taxidriver.mvp.wallet.bean.PolyOrderInfoBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawBean;

import java.util.List;
import java.util.Map;

/**
 * 钱包各页面共用一个 presenter；每个页面只实现自己用到的回调，其余为空实现
 */
public interface WalletContract {

    /**
     * A result delivered to a view that did not override its callback is silently dropped, because
     * the default bodies do nothing.
     */
    interface View extends IView {
        default void getWalletAmtSuccess(WalletAmtBean walletAmtBean) {
        }

        default void getWalletOrder(WalletIncomeOrderBean walletIncomeOrderBean) {
        }

        default void getCost(List<PolyOrderInfoBean> polyOrderInfoBeans) {
        }

        default void getConfigNineSuccess(List<NineBean> nineBeans) {
        }

        default void getBindCardInfoSuccess(BindCiticCardInfoBean bindCiticCardInfoBean) {
        }

        default void postWithDraw(WithdrawBean withdrawBean) {
        }

        /**
         * This is the only error callback in the view, and it carries just a message string; every
         * other callback carries the result bean.
         */
        default void postWithDrawError(String msg) {
        }

        default void postWithdrawalResult(WithdrawBean withdrawBean) {
        }

        /**
         * @param status 请求参数中的状态（"1" 成功 / "2" 失败）
         */
        default void getWalletWithdrawDetails(WalletWithdrawDetailsBean walletWithdrawDetailsBean, String status) {
        }

        default void getWithDrawListAdConfigSuccess(List<NineBean> nineBeans) {
        }

        default void getWithDrawRecordAdConfigSuccess(List<NineBean> nineBeans) {
        }

        default void getWalletWithdrawRecord(WalleWithdrawRecordBean walleWithdrawRecordBean) {
        }
    }

    /**
     * Unlike View, every method here is abstract, so an implementing presenter must supply all
     * eleven requests, even when its page uses only a few of them.
     */
    interface Presenter extends IPresenter {
        /**
         * This is the only request without a parameter map, so its caller cannot pass any
         * per-request values.
         */
        void getWalletAmt();

        void getWalletOrderList(Map<String, Object> params);

        void getCostOrderRelation(Map<String, Object> params);

        void getConfigNine(Map<String, Object> params);

        void getBindCiticCardInfo(Map<String, Object> params);

        void withDrawal(Map<String, Object> params);

        void withdrawalResult(Map<String, Object> params);

        void getWithdrawDetail(Map<String, Object> params);

        void getWithDrawListAdConfig(Map<String, Object> params);

        void getWithDrawRecordAdConfig(Map<String, Object> params);

        void getWithdrawRecord(Map<String, Object> params);
    }
}
