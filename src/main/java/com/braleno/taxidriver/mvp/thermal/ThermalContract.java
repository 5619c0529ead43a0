/*
 * Pairs the heat-map view with its presenter. The presenter has two requests, each taking a
 * parameter map, and the view has two callbacks: one receives a config bean and the other a list
 * of data rows.
 */
package com.braleno.taxidriver.mvp.thermal;

import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;

import java.util.List;
import java.util.Map;

/**
 * 热力图：网格配置与各格子数据
 */
public interface ThermalContract {

    interface View extends IView {
        void gisConfigSuccess(ThermalConfigBean thermalConfigBean);

        void gisDataSuccess(List<ThermalDataBean> thermalDataBeans);
    }

    interface Presenter extends IPresenter {
        void getGisConfig(Map<String, Object> paramsMap);

        void getGisData(Map<String, Object> paramsMap);
    }
}
