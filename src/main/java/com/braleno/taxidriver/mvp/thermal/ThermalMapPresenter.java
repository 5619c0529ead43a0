/*
 * Fetches the thermal-map configuration and the per-square data through ApiService and hands each
 * result to the view. Each request is wrapped by RxUtils.decorateNetObservable together with the
 * view, and its result goes to an anonymous RxNetObservable. Success goes to gisConfigSuccess or
 * gisDataSuccess on the view. Failure only shows the server message as a short toast. The
 * presenter keeps no state of its own beyond the view held by BasePresenter.
 */
package com.braleno.taxidriver.mvp.thermal;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;

import java.util.List;
import java.util.Map;

public class ThermalMapPresenter extends BasePresenter<ThermalContract.View> implements ThermalContract.Presenter {

    public ThermalMapPresenter(ThermalContract.View view) {
        super(view);
    }


    @Override
    public void getGisConfig(Map<String, Object> paramsMap) {
        RxNetObservable<ThermalConfigBean> rxNetObservable = new RxNetObservable<ThermalConfigBean>(myView()) {
            @Override
            public void handleData(ThermalConfigBean weatherBean) {
                myView().gisConfigSuccess(weatherBean);
            }

            @Override
            public void handleErr(String code, String msg) {
                // Errors only toast and never call back into the view, so after a failed config
                // request gisConfigSuccess is not reached and no data request follows from it.
                Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // The ApiService call is decorated with the view before subscribing, and its result
        // reaches handleData or handleErr of the observer built above.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getGisConfig(paramsMap)).subscribe(rxNetObservable);
    }

    @Override
    public void getGisData(Map<String, Object> paramsMap) {
        RxNetObservable<List<ThermalDataBean>> rxNetObservable = new RxNetObservable<List<ThermalDataBean>>(myView()) {
            @Override
            public void handleData(List<ThermalDataBean> weatherBean) {
                myView().gisDataSuccess(weatherBean);
            }

            @Override
            public void handleErr(String code, String msg) {
                Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Same path as getGisConfig, but the payload is a list whose items the view matches to
        // configured squares by index.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getGisData(paramsMap)).subscribe(rxNetObservable);
    }

}
