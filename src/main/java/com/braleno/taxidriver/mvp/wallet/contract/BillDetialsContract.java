/*
 * Declares the view/presenter pair for one bill-detail screen: the presenter takes a parameter map
 * for the request, and the view receives the resulting BillDetailsBean.
 */
package com.braleno.taxidriver.mvp.wallet.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.wallet.bean.BillDetailsBean;

import java.util.Map;

/**
 * 流水详情
 */
public interface BillDetialsContract {

    interface View extends IView {
        void getBillDetialsSuccess(BillDetailsBean billDetailsBean);
    }

    interface Presenter extends IPresenter {
        void getBillDetials(Map<String, Object> params);
    }
}
