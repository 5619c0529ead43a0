/*
 * Shows an order's pickup address, fare and the driving distance and time to the pickup point,
 * fetched by order id from the intent. On start it asks the presenter for order details, starts a
 * repeating local voice prompt, rewrites the stored driver status and requests one location fix.
 * The location callback and the presenter's orderDetails callback can arrive in either order, so
 * both call planRouteToPickup, which proceeds only once both are present; the route result then
 * lands in onDriveRouteSearched. The buttons act through an OrderManager that exists only for
 * status "100" orders, and onPause and onDestroy stop the prompt and release the voice player.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.tts.TtsManager;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DataHelper;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.lib_map.interfaces.CustomLoacionListener;
import com.braleno.lib_map.model.CustomLocation;
import com.braleno.lib_map.utils.AMapUtil;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.main.bean.SettingPopBean;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.ImmediatOrderContract;
import com.braleno.taxidriver.mvp.order.ordermanager.OrderManager;
import com.braleno.taxidriver.mvp.order.presenter.ImmediatorderPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view for its presenter and as the listener for the map route search started in
 * pathPlanning; only the driving callback does anything.
 */
public class ImmediatOrderActivity extends BaseActivity<ImmediatorderPresenter> implements ImmediatOrderContract.View, RouteSearch.OnRouteSearchListener {


    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_immorder_title)
    TextView tvImmorderTitle;
    @BindView(R.id.tv_immorder_location)
    TextView tvImmorderLocation;
    @BindView(R.id.tv_immorder_distance)
    TextView tvImmorderDistance;
    @BindView(R.id.tv_immorder_time)
    TextView tvImmorderTime;
    @BindView(R.id.tv_immorder1)
    TextView tvImmorder1;
    @BindView(R.id.tv_immorder2)
    TextView tvImmorder2;
    @BindView(R.id.tv_immorder3)
    TextView tvImmorder3;
    @BindView(R.id.btn_immorder1)
    Button btnImmorder1;
    @BindView(R.id.btn_immorder2)
    Button btnImmorder2;
    /**
     * Order id taken from the launching intent; it is sent to the presenter and, for status "100"
     * orders, saved under "ordering_order_no".
     */
    private String order_id;

    private TtsManager ttsManager;

    /**
     * Set in onPause and read on each prompt tick to choose between the two audio files.
     */
    private boolean isOnpause = false;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_immediat_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("即时单开始");
    }

    @Override
    protected void initData() {
        order_id = getIntent().getStringExtra("order_id");
        HashMap<String, Object> map = new HashMap<>();
        // A missing or empty id is sent as "0", so the request still goes out and the view waits
        // for the presenter's answer.
        map.put("order_id", TextUtils.isEmpty(order_id) ? "0" : order_id);
        mPresenter.getOrderDetails(map);

        ttsManager = new TtsManager<>(this);
        ttsManager.initTts();
        // The stored device setting is cast to SettingPopBean; its accept flag is fixed for the
        // whole run of the voice prompt.
        boolean isAccept = ((SettingPopBean) DataHelper.getDeviceData("setting_pop_switch")).isAccept();
        speakOrder(isAccept);


        String driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status");
        LogUtils.i2("ImmediatOrderActivity     driverStatus  ==  " + driverStatus);
        // A stored status of "2" becomes "3"; any other value becomes "6".
        if (driverStatus.equals("2")) {
            LogUtils.i2("driverStatus 111111  ==  " + driverStatus);
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "3");
        } else {
            LogUtils.i2("driverStatus 222222  ==  " + driverStatus);
            DataHelper.setStringSF(CommonUtils.getPublicApplication(), "driver_status", "6");
        }

        // The route is computed from the first location fix to the order's pickup coordinates,
        // which are parsed from strings, once both have arrived.
        LocationHelper locationHelper = new LocationHelper(new CustomLoacionListener() {
            @Override
            public void handleLocation(CustomLocation customLocation) {
                // The fix is kept so that order details arriving later can still plan the route
                // from it.
                mLocation = customLocation;
                planRouteToPickup();
            }

            // Location errors are ignored, so no route is planned and both labels keep their
            // placeholder text.
            @Override
            public void handleErr(String s) {

            }
        });
        locationHelper.doLocation();
    }

    /**
     * Latest location fix; null until the first callback, which makes planRouteToPickup return
     * early.
     */
    private CustomLocation mLocation;

    /** Plans the route once both the location fix and the order's pickup coordinates are known. */
    private void planRouteToPickup() {
        // Returns silently until both the fix and the details exist and both pickup coordinate
        // strings are non-empty.
        if (mLocation == null || orderDetailsBean == null || TextUtils.isEmpty(orderDetailsBean.getStart_point_lat())
                || TextUtils.isEmpty(orderDetailsBean.getStart_point_lng())) {
            return;
        }
        pathPlanning(new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude()),
                new LatLonPoint(Double.parseDouble(orderDetailsBean.getStart_point_lat()), Double.parseDouble(orderDetailsBean.getStart_point_lng())));
    }

    /**
     * @function: 计算驾车路径
     */
    private void pathPlanning(LatLonPoint startPoint, LatLonPoint endPoint) {
        //开始搜索
        try {
            // A new RouteSearch is built on each call; its result comes back to this activity's
            // onDriveRouteSearched.
            RouteSearch routeSearch = new RouteSearch(this);
            RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(mFromAndTo, 2
                    , null, null, "");
            routeSearch.setRouteSearchListener(ImmediatOrderActivity.this);
            routeSearch.calculateDriveRouteAsyn(query);// 开始算路
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * Subscription for the voice prompt timer; onPause and onDestroy dispose it, which stops
     * further ticks.
     */
    private Disposable mDisposable;

    private void speakOrder(boolean isAccept) {
        // intervalRange(0, 10, 0, 8, SECONDS) emits ten ticks: the first at once and then one
        // every 8 s, at 0, 8, …, 72 s; each tick plays one audio file on the main thread.
        mDisposable = Flowable.intervalRange(0, 10, 0, 8, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //语音播报
                        if (isAccept && !isOnpause) {
                            ttsManager.startSpeakLocal("audio_appoint_order_succ.m4a", false);
                        } else {
                            ttsManager.startSpeakLocal("audio_rush_order_succ.m4a", false);
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).subscribe();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is built after the base setup, before initData uses it to request details.
        mPresenter = new ImmediatorderPresenter(this);
    }


    @OnClick({R.id.iv_basetitle_left, R.id.btn_immorder1, R.id.btn_immorder2})
    public void onViewClicked(View view) {
        // Both buttons act through orderManager when it exists; otherwise they show a failure
        // message if the details never arrived, or the order id and status if the order was not
        // status "100".
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.btn_immorder1:
                if (orderManager != null) {
                    // The two numeric codes are passed through to goNavigation unchanged.
                    orderManager.goNavigation(201, 301);
                } else {
                    if (orderDetailsBean == null) {
                        showMsg("请求失败，请稍后重试");
                    } else {
                        showMsg(String.format("状态：%1$s【%2$s】", orderDetailsBean.getOrder_id(), orderDetailsBean.getOrder_status().getStatus()));
                    }
                }
                break;
            case R.id.btn_immorder2:
                if (orderManager != null) {
                    // Hands the order's current status to the manager to pick the next screen,
                    // then closes this one.
                    orderManager.orderJumpTo(orderDetailsBean.getOrder_status().getStatus(), null);
                    finish();
                } else {
                    if (orderDetailsBean == null) {
                        showMsg("请求失败，请稍后重试");
                    } else {
                        showMsg(String.format("状态：%1$s【%2$s】", orderDetailsBean.getOrder_id(), orderDetailsBean.getOrder_status().getStatus()));
                    }
                }
                break;

        }
    }

    /**
     * Null until the presenter's callback, and stays null if the callback delivers null.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Created only in orderDetails for status "100" orders; released and cleared in onDestroy.
     */
    private OrderManager orderManager;

    @Override
    public void orderDetails(OrderDetailsBean orderDetailsBean) {
        // Stored even when null, so the button handlers can tell a failed request apart.
        this.orderDetailsBean = orderDetailsBean;
        if (orderDetailsBean != null) {

            // Only status "100" saves the order id and creates the OrderManager that the buttons
            // need.
            if (orderDetailsBean.getOrder_status().getStatus().equals("100")) {
                DataHelper.setStringSF(CommonUtils.getPublicApplication(), "ordering_order_no", String.valueOf(order_id));

                orderManager = new OrderManager<>(this, this.orderDetailsBean);
            }

            String startPointAddress = orderDetailsBean.getStart_point_address();
            String startPointName = orderDetailsBean.getStart_point_name();
            tvImmorderLocation.setText(String.format("上车点：%1$s(%2$s)", startPointAddress, startPointName));
            // Placeholder text shown until onDriveRouteSearched fills in the real values.
            tvImmorderDistance.setText("计算中...");
            tvImmorderTime.setText("计算中...");
            // Second trigger for route planning, for the case where the location fix arrived
            // before the details.
            planRouteToPickup();
            // With no charge object the first amount shows "0".
            tvImmorder1.setText(orderDetailsBean.getOrder_charge() == null ? "0" : orderDetailsBean.getOrder_charge().getPhone_call_fee());
            tvImmorder2.setText("0");
            tvImmorder3.setText("0");
        }

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void onPause() {
        // ttsManager is nulled after release so that onDestroy's null check skips a second
        // release.
        isOnpause = true;
        if (ttsManager != null) {
            ttsManager.release();
            ttsManager = null;
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Repeats the onPause cleanup behind null checks, then also releases the OrderManager.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (ttsManager != null) {
            ttsManager.release();
            ttsManager = null;
        }
        if (orderManager != null) {
            orderManager.release();
            orderManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Only status 1000 counts as success, and only the first path is used. Distance and
        // duration are truncated to int before formatting, e.g. 1234.7 m becomes 1234.
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    int distance = (int) drivePath.getDistance();
                    int duration = (int) drivePath.getDuration();
                    tvImmorderDistance.setText(String.format("距您：%1$s", AMapUtil.getFriendlyLength(distance)));
                    tvImmorderTime.setText(String.format("预计到达：%1$s", AMapUtil.getFriendlyTime(duration, distance)));
                } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                    LogUtils.e("map", "路径规划失败无线路");
                }
            } else {
                LogUtils.e("map", "路径规划失败无线路");
            }
        } else {
            LogUtils.e("map", "路径规划失败无线路" + i);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
