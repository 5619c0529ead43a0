/*
 * Declares the view/presenter pair for the paged bill list: the presenter takes a parameter map,
 * and the view is told about a page result, a failure, or the normal end of the request.
 */
package com.braleno.taxidriver.mvp.wallet.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.wallet.bean.WaterBillsBean;

import java.util.Map;

/**
 * 流水账单列表
 */
public interface WaterBillsContract {

    interface View extends IView {
        void getWaterBillsSuccess(WaterBillsBean waterBillsBean);

        void getWaterBillsFailed();

        /**
         * 数据流正常结束
         */
        void getWaterBillsComp();
    }

    interface Presenter extends IPresenter {
        void getWaterBills(Map<String, Object> params);
    }
}
