/*
 * Declares the view/presenter pair for the bound-card screen: the presenter either fetches card
 * info or submits a bind request from a parameter map, and the view receives the info, a bare
 * success signal, or a failure message.
 */
package com.braleno.taxidriver.mvp.wallet.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.wallet.bean.BindCiticCardInfoBean;

import java.util.Map;

/**
 * 中信提现账户：绑卡信息与绑卡 / 换卡
 */
public interface CashoutCiticAccountContract {

    interface View extends IView {
        void getBindCardInfoSuccess(BindCiticCardInfoBean infoBean);

        void bindCardSuccess();

        void bindCardFailed(String message);
    }

    interface Presenter extends IPresenter {
        void getBindCiticCardInfo(Map<String, Object> params);

        void bindCiticCard(Map<String, Object> params);
    }
}
