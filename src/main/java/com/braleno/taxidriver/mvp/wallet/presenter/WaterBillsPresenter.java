/*
 * Loads the water-bill list through ApiService and reports back in up to three steps: the bean on
 * success, getWaterBillsFailed plus a Toast of the server message on error, and getWaterBillsComp
 * when the stream completes.
 */
package com.braleno.taxidriver.mvp.wallet.presenter;

import android.widget.Toast;

import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.bean.WaterBillsBean;
import com.braleno.taxidriver.mvp.wallet.contract.WaterBillsContract;

import java.util.Map;

public class WaterBillsPresenter extends BasePresenter<WaterBillsContract.View> implements WaterBillsContract.Presenter {
    public WaterBillsPresenter(WaterBillsContract.View mView) {
        super(mView);
    }


    @Override
    public void getWaterBills(Map<String, Object> params) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getWaterBillsList(params)).
                subscribe(new RxNetObservable<WaterBillsBean>(myView()) {

                    @Override
                    public void handleData(WaterBillsBean waterBillsBeans) {
                        myView().getWaterBillsSuccess(waterBillsBeans);
                    }

                    @Override
                    public void handleErr(String errCode, String errMsg) {
                        myView().getWaterBillsFailed();
                        Toast.makeText(myView().selfActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // The base completion handling runs first, then the view gets its separate
                        // end-of-request signal on the completion path, apart from
                        // getWaterBillsFailed on the error path.
                        super.onComplete();
                        myView().getWaterBillsComp();
                    }
                });
    }
}
