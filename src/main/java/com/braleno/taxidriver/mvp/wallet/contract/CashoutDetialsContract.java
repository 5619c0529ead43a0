/*
 * Declares the view/presenter pair for cash-out details: the presenter fetches a
 * CashoutDetailsBean from a parameter map, and the view receives it together with the caller's
 * boolean flag.
 */
package com.braleno.taxidriver.mvp.wallet.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.wallet.bean.CashoutDetailsBean;

import java.util.Map;

/**
 * 提现详情；polling 原样交回页面，由页面决定是否再查一次
 */
public interface CashoutDetialsContract {

    interface View extends IView {
        void getCashoutDetailsSuccess(CashoutDetailsBean bean, boolean polling);
    }

    interface Presenter extends IPresenter {
        void getCashoutDetails(Map<String, Object> params, boolean polling);
    }
}
