/*
 * Loads the stations and the empty cars near them for the empty-car map. Each method sends one
 * ApiService request through RxUtils.decorateNetObservable. On success the list goes to the view
 * unchanged; on failure the error code is dropped and the server message is shown as a short
 * toast. Only getStationList replaces a null argument.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.emptycar.EmptyCarsBean;
import com.braleno.taxidriver.mvp.emptycar.NearByCarBean;
import com.braleno.taxidriver.mvp.order.contract.EmptyContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空车分布：站点列表与站点附近的空车
 */
public class EmptyCarPresenter extends BasePresenter<EmptyContract.View> implements EmptyContract.Presenter {

    public EmptyCarPresenter(EmptyContract.View view) {
        super(view);
    }

    /**
     * @param params 可为 null，此时发送空的请求体
     */
    @Override
    public void getStationList(Map<String, Object> params) {
        // A null argument becomes a new empty HashMap, so the request always carries a body. A
        // non-null map is used as the same object, not copied.
        Map<String, Object> body = params == null ? new HashMap<>() : params;
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getStationList(body))
                .subscribe(new RxNetObservable<List<EmptyCarsBean>>(myView()) {
                    @Override
                    public void handleData(List<EmptyCarsBean> emptyCarsBeans) {
                        // The list reaches the view as received, with no filtering or sorting.
                        myView().stationListSuccess(emptyCarsBeans);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // Failures give the view no callback, so a page showing a loading state is
                        // not told the load ended.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 附近空车：carStatus、carType、latitude、longitude、radius（km）
     */
    @Override
    public void getStationNearByCar(Map<String, Object> params) {
        // params is passed through unchanged, including null. Unlike getStationList, there is no
        // empty-map substitution here.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getStationNearByCar(params))
                .subscribe(new RxNetObservable<List<NearByCarBean>>(myView()) {
                    @Override
                    public void handleData(List<NearByCarBean> nearByCarBeans) {
                        myView().nearByCarSuccess(nearByCarBeans);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
