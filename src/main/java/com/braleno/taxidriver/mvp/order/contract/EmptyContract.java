/*
 * getStationList reports through stationListSuccess, and getStationNearByCar through
 * nearByCarSuccess. Each list reaches the view as received, and failures go to a toast instead of
 * a view callback.
 */
package com.braleno.taxidriver.mvp.order.contract;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.emptycar.EmptyCarsBean;
import com.braleno.taxidriver.mvp.emptycar.NearByCarBean;

import java.util.List;
import java.util.Map;

/**
 * 空车分布：站点列表与附近空车
 */
public interface EmptyContract {

    interface View extends IView {
        void stationListSuccess(List<EmptyCarsBean> emptyCarsBeans);

        void nearByCarSuccess(List<NearByCarBean> nearByCarBeans);
    }

    interface Presenter extends IPresenter {
        void getStationList(Map<String, Object> params);

        void getStationNearByCar(Map<String, Object> params);
    }
}
