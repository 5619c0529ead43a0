/*
 * Runs the driver's "pick up passenger" screen: it shows the driving route to the order's start
 * point, tracks the passenger's reported position and walks the order through arrival and pickup.
 * initViews registers the screen for socket messages and wires the two slide controls. initData
 * asks the presenter for the order, and the orderDetails callback builds the OrderManager, sets
 * the route endpoints, adjusts the UI by status and starts the map and route search, whose result
 * is drawn in onDriveRouteSearched. Sliding left reports arrival; the presenter's aravedStartPoint
 * reply marks the status "110" and starts a once-a-second wait timer. Sliding right reports
 * pickup, and pickUpPassenger moves on to navigation or the delivery screen. onDestroy undoes the
 * registration and releases the timer, manager, map and speech engine.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.braleno.common.common.dialog.MessageDialog;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.tts.SpeachManager;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.lib_common.app.utils.RxTimerUtils;
import com.braleno.lib_common.app.utils.ScreenUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.app.utils.TimeFormatUtils;
import com.braleno.lib_common.wigets.slideview.MyTouchListener;
import com.braleno.lib_map.AmapManager;
import com.braleno.lib_map.DrivingRouteOverlay;
import com.braleno.lib_map.interfaces.CustomLoacionListener;
import com.braleno.lib_map.model.CustomLocation;
import com.braleno.lib_map.utils.AMapUtil;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.lib_map.utils.NaviUtil;
import com.braleno.lib_permission.PermissionManager;
import com.braleno.lib_permission.annotation.IPermission;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.PermissionSettingDialog;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.PickUpPassengerContract;
import com.braleno.taxidriver.mvp.order.ordermanager.OrderManager;
import com.braleno.taxidriver.mvp.order.presenter.PickUpPassagerPresenter;
import com.braleno.taxidriver.mvp.upgps.NettyClient;
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean;
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve;
import com.braleno.taxidriver.utils.SpeachCcUtil;
import com.braleno.taxidriver.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 接乘客
 */
public class PickupPassengerActivity extends BaseActivity<PickUpPassagerPresenter>
        implements PickUpPassengerContract.View,
        RouteSearch.OnRouteSearchListener, OrderSocketObserve {
    ImageView ivBasetitleRight;
    @BindView(R.id.mv_pickuppass)
    MapView mvPickuppass;
    @BindView(R.id.tv_pickuppass_waittimes)
    TextView tvPickuppassWaittimes;
    @BindView(R.id.tv_pickuppass_cancelorder)
    TextView tvPickuppassCancelorder;
    @BindView(R.id.ll_pickuppass_cancelorder)
    LinearLayout llPickuppassCancelorder;
    @BindView(R.id.iv_pickuppass_message)
    ImageView ivPickuppassMessage;
    @BindView(R.id.tv_pickuppass_time)
    TextView tvPickuppassTime;
    @BindView(R.id.ll_pickuppass_navigation)
    LinearLayout llPickuppassNavigation;
    @BindView(R.id.tv_pickuppass_add)
    TextView tvPickuppassAdd;
    @BindView(R.id.btn_pickuppass_cancelorder)
    Button btnPickuppassCancelorder;
    @BindView(R.id.iv_pickuppass_location)
    ImageView ivPickuppassLocation;
    @BindView(R.id.iv_pickuppass_icon)
    ImageView ivPickuppassIcon;
    @BindView(R.id.iv_pickuppass_phone)
    TextView ivPickuppassPhone;
    @BindView(R.id.tv_pickuppass_left)
    TextView tvPickuppassLeft;
    @BindView(R.id.rl_slide_left)
    RelativeLayout rlSlideLeft;
    @BindView(R.id.iv_animation1)
    ImageView ivAnimation1;
    @BindView(R.id.iv_animation2)
    ImageView ivAnimation2;
    @BindView(R.id.cl_slide_right)
    RelativeLayout clSlideRight;
    @BindView(R.id.cl_popup)
    ConstraintLayout clPopup;
    @BindView(R.id.cl_pickuppass_slide)
    LinearLayout clPickuppassSlide;
    @BindView(R.id.cl_basetitle)
    ConstraintLayout clBasetitle;
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_arrive_up)
    TextView tvArriveUp;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_pickuppass_time_disc)
    TextView tvPickuppassTimeDisc;

    /**
     * Set by initMapView only after order details arrive, and cleared in onDestroy; code that can
     * run earlier, such as smoothMovepassager and goMoveCamera, checks it for null first.
     */
    private AMap aMap;
    /**
     * Written and read only by TimerNext on each tick, so it always holds the text for the latest
     * tick.
     */
    private String timeCount;
    /**
     * Null until the presenter delivers details. araveingStartPoint guards against that with a
     * toast, and other handlers rely on orderManager being non-null, which implies this is set.
     */
    private OrderDetailsBean orderDetailsBean;
    private AnimationDrawable animationDrawable1;
    private AnimationDrawable animationDrawable2;
    //绘制路线
    private RouteSearch routeSearch;
    /**
     * Result of the latest successful driving search; its start and target positions feed the
     * route overlay.
     */
    private DriveRouteResult mDriveRouteResult;
    //路线的起点和终点
    private LatLonPoint mStartPoint;
    /**
     * The order's start point, which is the passenger's pickup point and the destination of the
     * route drawn here.
     */
    private LatLonPoint mEndPoint;
    /**
     * searchRouteResult sends a query only when its routeType equals this value, and initMapView
     * passes it.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    private boolean isArriveStartPoint = false;
    private SpeachManager mSpeachManager;
    private RxTimerUtils rxTimerUtils;
    /**
     * Created lazily on the first passenger update. It is removed and nulled before the map is
     * cleared for a new route, so the next update builds a fresh marker.
     */
    private SmoothMoveMarker smoothMarker;
    /**
     * Latest passenger position parsed from the socket; it is also appended as the newest point of
     * moveToPoints.
     */
    private LatLng passagerLocationLatLng;
    //上一个点，下一个点
    List<LatLng> moveToPoints = new ArrayList<>();
    private MarkerOptions passagerLocationMark;
    /**
     * Counts completed marker moves; the camera refits the passenger window when the count is a
     * multiple of five, so on updates 1, 6, 11 and so on.
     */
    private int needCameraBunds = 0;
    /**
     * Kept as strings and replaced only by non-empty socket values. Until then araveingStartPoint
     * measures the passenger distance against these defaults.
     */
    private String mPassageLat = "0.00", mPassageLon = "0.00";
    /**
     * Server status string copied from the order; onActivityResult compares it with the status
     * returned from navigation.
     */
    private String orderStatus;
    /**
     * Created in orderDetails once the order is known. Null before that, so most click handlers
     * check it and show a toast instead.
     */
    private OrderManager orderManager;

    private static final int LOCATION_CODE = 102;
    /**
     * onActivityResult reacts only to results carrying this request code.
     */
    public static final int REQUESTCODE_NAVITION = 101;


    /**
     * Timer callback that turns ticks into the "waited" label. time is the seconds already waited
     * when the timer started and number is the tick count, so the shown total is their sum. The
     * activity is taken from the weak reference once, in the constructor, and used for every tick.
     */
    private static class TimerNext implements RxTimerUtils.IRxNext {
        private WeakReference<PickupPassengerActivity> weakReference;
        private PickupPassengerActivity mActivity;
        private long time;

        public TimerNext(PickupPassengerActivity activity, long time) {
            weakReference = new WeakReference<>(activity);
            this.time = time;
            if (mActivity == null) {
                mActivity = weakReference.get();
            }
        }


        @Override
        public void doNext(long number) {
            // Same 180-second cutoff as showAravedStartpoint. For example, with time 175 the label
            // stays orange with the cancel button hidden until number reaches 5; from then on the
            // total is 180 or more, so the cancel button appears and the colour and hint switch.
            if (time + number >= 180) {
                mActivity.timeCount = TimeFormatUtils.startPointTimeFormat(time + number);
                mActivity.tvPickuppassWaittimes.setText(String.format("已等%1$s", !TextUtils.isEmpty(mActivity.timeCount) ? mActivity.timeCount : "计算中..."));
                mActivity.btnPickuppassCancelorder.setVisibility(View.VISIBLE);
                mActivity.tvPickuppassCancelorder.setText(mActivity.getResources().getString(R.string.pickuppassenger5));
                mActivity.tvPickuppassWaittimes.setTextColor(mActivity.getResources().getColor(R.color.color2C364E));
            } else {
                // timeCount is updated before the label is set, so it shows this tick's text. If
                // no value could be formatted, it shows 计算中....
                mActivity.timeCount = TimeFormatUtils.startPointTimeFormat(time + number);
                mActivity.tvPickuppassWaittimes.setText(String.format("已等%1$s", !TextUtils.isEmpty(mActivity.timeCount) ? mActivity.timeCount : "计算中..."));
                // Below the cutoff the cancel button stays hidden and the hint shows
                // pickuppassenger3.
                mActivity.btnPickuppassCancelorder.setVisibility(View.GONE);
                mActivity.tvPickuppassWaittimes.setTextColor(mActivity.getResources().getColor(R.color.colorFA893E));
                mActivity.tvPickuppassCancelorder.setText(mActivity.getResources().getString(R.string.pickuppassenger3));
            }

        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pickup_passenger;
    }

    /**
     * Runs before any order data exists, so it only sets up views, the socket observer, TTS and
     * the map view's lifecycle; map content waits for orderDetails.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Paired with the unregister call at the start of onDestroy; without it, socket callbacks
        // such as handlerPassengerLocation would keep reaching a finished screen.
        NettyClient.getInstance().registerDecoderObserve(this);
        initSpeak();
        // The MapView needs its lifecycle forwarded by hand: onCreate here, and onResume, onPause,
        // onSaveInstanceState and onDestroy in the matching methods below.
        mvPickuppass.onCreate(savedInstanceState);
        tvBasetitle.setText("接乘客");
        tvBasetitleRight.setVisibility(View.VISIBLE);
        tvBasetitleRight.setText("订单详情");
        // Both image backgrounds must be AnimationDrawable resources or these casts throw; they
        // are started in changeUi and stopped in onDestroy.
        animationDrawable1 = (AnimationDrawable) ivAnimation1.getBackground();
        animationDrawable2 = (AnimationDrawable) ivAnimation2.getBackground();
        // Completing the left slide reports arrival at the start point and completing the right
        // slide reports the passenger on board; changeUi and showAravedStartpoint decide which
        // slider is visible.
        rlSlideLeft.setOnTouchListener(new MyTouchListener(true, () -> {
            araveingStartPoint();
        }));
        clSlideRight.setOnTouchListener(new MyTouchListener(true, () -> {
            passengerInCar();
        }));
        // Placeholder shown until the wait timer's first tick replaces it.
        tvPickuppassWaittimes.setText(String.format("已等%1$s", "计算中..."));
    }

    /**
     * The TTS engine created here is released in onDestroy.
     */
    private void initSpeak() {
        mSpeachManager = new SpeachManager();
        mSpeachManager.initTts();
    }

    @Override
    public void handlerPassengerLocation(String lat, String lon) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            return;
        }
        this.mPassageLat = lat;
        this.mPassageLon = lon;
        smoothMovepassager(mPassageLat, mPassageLon);
    }

    /**
     * Called before aMap.clear() in onDriveRouteSearched; nulling the field makes
     * smoothMovepassager build a new marker on the next update.
     */
    private void removePassagerPointMark() {
        if (smoothMarker != null) {
            smoothMarker.removeMarker();
            smoothMarker = null;
        }
    }

    /**
     * 一段一段的移动
     *
     * @param lat
     * @param lon
     */
    private void smoothMovepassager(String lat, String lon) {
        // Keeps a window of at most two points, previous and newest. The first call gives [p1],
        // the second [p1, p2], and the third drops p1 to give [p2, p3].
        if (moveToPoints.size() == 2) {
            moveToPoints.remove(0);
        }
        // Only emptiness is checked by the caller, so a non-numeric string throws
        // NumberFormatException here.
        passagerLocationLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        moveToPoints.add(passagerLocationLatLng);
        try {
            // The first update (counter 0) fits the camera to the window with a 50 px margin. If
            // aMap is still null the call fails, the catch swallows it and the check below
            // returns.
            if (needCameraBunds % 5 == 0) {
                LatLngBounds bounds = new LatLngBounds(moveToPoints.get(0), moveToPoints.get(moveToPoints.size() - 1));
                //调整缩放比例，边距50像素
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning here skips the counter increment, so the next update tries the camera fit
        // again.
        if (aMap == null) {
            return;
        }
        if (smoothMarker == null) {
            smoothMarker = new SmoothMoveMarker(aMap);
        }
        smoothMarker.setRotate(0);
        // The marker icon is inflated from the layout again on every update.
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromView(View.inflate(mContext, R.layout.view_passager_location, null)));
        LatLng drivePoint = moveToPoints.get(0);
        // drivePoint is the window's own first point, so the nearest point is normally index 0.
        // The sublist then covers the whole window, and the marker glides from the previous
        // position to the newest one.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(moveToPoints, drivePoint);
        moveToPoints.set(pair.first, drivePoint);
        List<LatLng> subList = moveToPoints.subList(pair.first, moveToPoints.size());
        smoothMarker.setPoints(subList);
        // SmoothMoveMarker takes its total duration in seconds, so each hop animates over two
        // seconds.
        smoothMarker.setTotalDuration(2);
        smoothMarker.startSmoothMove();
        needCameraBunds++;
    }

    //接到乘客
    private void passengerInCar() {
        // The audio plays right away and the server call follows; the presenter replies through
        // pickUpPassenger. Order id "0" is sent if details never loaded.
        SpeachCcUtil.getInstance().startSpeakFileLocal("audio_received_passenger.m4a");
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderDetailsBean == null ? "0" : orderDetailsBean.getOrder_id());
        mPresenter.pickUpPassenger(paramsMap);


    }

    /**
     * Needs loaded details and the driver's last fix in LocationHelper.customLocation. Both
     * distances are only logged and do not block the request. The presenter's reply arrives in
     * aravedStartPoint.
     */
    private void araveingStartPoint() {
        if (orderDetailsBean == null) {
            ToastUtils.showShortToast("网络状态不好，请稍后重试");
            return;
        }
        //和乘客计算距离
        double driverLongitude = LocationHelper.customLocation.getLongitude();
        double driverLatitude = LocationHelper.customLocation.getLatitude();
        NaviLatLng driverPoint = new NaviLatLng(driverLatitude, driverLongitude);
        NaviLatLng orderPoint = new NaviLatLng(Double.parseDouble(StringUtils.formatDataMoney(orderDetailsBean.getStart_point_lat())),
                Double.parseDouble(StringUtils.formatDataMoney(orderDetailsBean.getStart_point_lng())));
        NaviLatLng passagerPoint = new NaviLatLng(Double.parseDouble(
                StringUtils.formatDataMoney(mPassageLat)),
                Double.parseDouble(StringUtils.formatDataMoney(mPassageLon)));
        float distance = NaviUtil.calculateDistance(driverPoint, orderPoint);
        float passageDistance = NaviUtil.calculateDistance(driverPoint, passagerPoint);
        SpeachCcUtil.getInstance().startSpeakFileLocal("audio_arrive_on_point.m4a");
        LogCcUtils.i("jsc_Map", "orderDistance距离-:" + distance + "-passageDistance:" + passageDistance);
        // Set as soon as the driver slides, before the server confirms arrival.
        isArriveStartPoint = true;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderDetailsBean == null ? "0" : orderDetailsBean.getOrder_id());
        mPresenter.arrivedStartPoint(paramsMap);
    }

    @Override
    protected void initData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
        mPresenter.getOrderDetails(paramsMap);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PickUpPassagerPresenter(this);
    }

    private void moveCenter() {
        // Picks the screen point the map treats as its centre: horizontally the middle, vertically
        // half of the height left after the title bar, the popup and another 500 px. For a 2000 px
        // screen with a 150 px title and a 650 px popup, y = (2000 - 1300) / 2 = 350.
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        // measure(0, 0) measures the views with unspecified size, so their heights are known even
        // before layout has run.
        clBasetitle.measure(0, 0);
        clPopup.measure(0, 0);
        int y = (height - (clBasetitle.getMeasuredHeight() + clPopup.getMeasuredHeight() + 500)) / 2;
        int x = width / 2;
        aMap.setPointToCenter(x, y);
    }


    /**
     * animationDrawable2 is always started. Statuses "000", "007" and "100" show the arrival
     * slider. Status "110" asks the server for arrival again, so its reply rebuilds the waiting
     * state and timer. Any other status leaves the views as laid out.
     */
    private void changeUi() {
        LogUtils.i("TAG", " 根据订单状态，修改UI界面 changeUi: " + new Gson().toJson(orderDetailsBean));
        orderStatus = orderDetailsBean.getOrder_status().getStatus();
        animationDrawable2.start();
        if (!TextUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                case "000":
                case "007":
                case "100":
                    animationDrawable1.start();
                    rlSlideLeft.setVisibility(View.VISIBLE);
                    clSlideRight.setVisibility(View.GONE);
                    break;
                case "110":
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("order_id", orderDetailsBean == null ? "0" : orderDetailsBean.getOrder_id());
                    mPresenter.arrivedStartPoint(paramsMap);
                    break;
            }
        }
    }

    // 初始化地图并规划到上车点的驾车路线
    private void initMapView() {
        // AmapManager's map is released in onDestroy before the MapView itself is destroyed.
        aMap = AmapManager.getInstance().initAmap(mvPickuppass);
        try {
            // If RouteSearch cannot be created, the AMapException is caught and the map stays up
            // without a route.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
            searchRouteResult(ROUTE_TYPE_DRIVE, 2);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // mStartPoint is null when the driver had no location fix as details arrived; the search
        // is then skipped after a toast. A missing end point only warns and the query still goes
        // out.
        if (mStartPoint == null) {
            Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mEndPoint == null) {
            Toast.makeText(this, "终点未设置", Toast.LENGTH_SHORT).show();
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // The query is asynchronous; its result comes back through onDriveRouteSearched on this
        // listener.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");
            //配置当前起点和终点计算路径规划
            routeSearch.calculateDriveRouteAsyn(query);

        }

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    //公交路线规划的响应,传入的参数是路线规划当前的状态码和路线的规划结果。
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // The passenger marker and every overlay are cleared before the result is checked, so even
        // a failed search leaves an empty map.
        removePassagerPointMark();
        aMap.clear();// 清理地图上的所有覆盖物
        // On success the first path is drawn with traffic colouring and a distance and time
        // summary. A null result or null path list shows "路线规划失败", an empty path list shows
        // nothing, and a failure code is shown as the raw number.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // The map centre is moved before the overlay zooms to its span, so the route
                    // fits the area above the bottom panel.
                    moveCenter();
                    mDriveRouteResult = driveRouteResult;
                    DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }

                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // DrivePath gives distance in metres and duration in seconds; both are
                    // truncated to int before formatting.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = String.format("全程%1$s，约%2$s", AMapUtil.getFriendlyLength(dis), AMapUtil.getFriendlyTime(dur, dis));
                    tvPickuppassTime.setText(des);

                } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                    Toast.makeText(this, "路线规划失败", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(this, "路线规划失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, String.valueOf(rCode), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @OnClick({R.id.iv_basetitle_left, R.id.tv_basetitle_right,
            R.id.iv_pickuppass_location, R.id.btn_pickuppass_cancelorder,
            R.id.iv_pickuppass_phone, R.id.iv_pickuppass_message,
            R.id.ll_pickuppass_navigation
    })
    public void onViewClicked(View view) {
        // Back closes the screen. Details, chat and navigation need orderManager, and the phone
        // call goes through the permission check first.
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.tv_basetitle_right://订单详情
                if (orderManager != null) {
                    orderManager.goOrderDetails();
                }
                break;
            case R.id.iv_pickuppass_message://聊天
                // orderManager is checked first, so orderDetailsBean is read only once details
                // have loaded.
                if (orderManager == null || TextUtils.isEmpty(orderDetailsBean.getPassenger_communication_id()) || TextUtils.isEmpty(orderDetailsBean.getPassenger_side_app_key())) {
                    Toast.makeText(this, "暂不支持聊天", Toast.LENGTH_SHORT).show();
                    return;
                }


                orderManager.goChat();

                break;
            case R.id.iv_pickuppass_phone://打电话
                // Runs through the PermissionsDispatcher helper, which checks the call permission
                // before reaching callPassenger.
                PickupPassengerActivityPermissionsDispatcher.callPassengerWithPermissionCheck(this);

                break;
            case R.id.iv_pickuppass_location:
                goMoveCamera();
                break;
            case R.id.ll_pickuppass_navigation://导航
                //判断不同订单的操作
                if (orderManager != null) {
                    // The navigation target and type codes go to OrderManager as they are.
                    orderManager.goNavigation(202, 301);
                    // The screen closes only when navigation is started.
                    finish();
                } else {
                    Toast.makeText(this, "此单不支持导航", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_pickuppass_cancelorder://取消订单
                // This button is made visible only by showAravedStartpoint and TimerNext, which
                // run after orderDetails has created orderManager.
                orderManager.cancelOrder(102);
                break;
        }
    }

    @OnClick
    public void onViewClicked() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher so a pending call-permission request completes.
        PickupPassengerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void callPassenger() {
        //调用被叫电话
        if (orderManager == null || TextUtils.isEmpty(orderDetailsBean.getMobile())) {
            Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
            return;
        }
        orderManager.phoneCall(orderDetailsBean.getMobile());
    }

    public void callPassengerDenied() {
        //调用被叫电话 拒绝
        showMsg(R.string.permissions_rationale_denied);
    }

    public void showRationaleCallPassenger(PermissionRequest request) {
        // Shows the explanation dialog; the user's choice resumes or abandons the pending
        // permission request.
        showRationaleDialog(R.string.permissions_rationale_call, request);
    }

    public void onPermissionNeverAskAgain() {
        // 用户选择不再提醒
        PermissionSettingDialog.INSTANCE.showSetting(this, getString(R.string.dadianhua));
        return;
    }

    /**
     * The dialog cannot be cancelled, so the user must tap one of the two buttons and the request
     * always gets proceed or cancel.
     */
    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
        //再次动态申请权限
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.queding, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.quxiao, (dialog, button) -> request.cancel())
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * 移动到当前位置
     */
    @IPermission(LOCATION_CODE)
    private void goMoveCamera() {
        // The map exists only once the order details have loaded.
        if (aMap == null) return;
        // With location permission, zooms to level 19 on the map's own location fix. Without it,
        // the request is made under LOCATION_CODE.
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionManager.hasPermissions(this, permission)) {
            Location myLocation = aMap.getMyLocation();
            // A latitude or longitude at or below zero counts as no fix, so any such position also
            // triggers a fresh location request.
            if (myLocation == null || myLocation.getLatitude() <= 0 || myLocation.getLongitude() <= 0) {
                getCurrentLocation();
                return;
            }
            LatLng currentLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 19));
        } else {
            PermissionManager.requestPermissions(this, LOCATION_CODE, permission);
        }

    }


    /**
     * 获取当前位置
     */
    private void getCurrentLocation() {
        // Its listener moves the camera to zoom 19 on the new fix, or to a fixed fallback
        // coordinate when locating fails.
        LocationHelper locationHelper = new LocationHelper(
                new CustomLoacionListener() {
                    @Override
                    public void handleLocation(CustomLocation customLocation) {
                        //获取点坐标
                        LatLng latLng = new LatLng(customLocation.getLatitude(), customLocation.getLongitude());
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                    }

                    @Override
                    public void handleErr(String errMsg) {
                        //定位失败时，移到默认坐标
                        LatLng latLng = new LatLng(30.592935, 114.305215);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                    }
                });
        locationHelper.doLocation();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_NAVITION && resultCode == 102) {
            if (data==null){
                return;
            }
            String currentStatus = data.getStringExtra("orderStatus");
            if (currentStatus != null) {
                // orderStatus must already be set by orderDetails, or this comparison throws.
                if (currentStatus.equals("110") && !orderStatus.equals(currentStatus)) {
                    //改变当前按钮状态
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("order_id", orderDetailsBean == null ? "0" : orderDetailsBean.getOrder_id());
                    mPresenter.arrivedStartPoint(paramsMap);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvPickuppass.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mvPickuppass.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvPickuppass.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The socket observer is removed and the timer cancelled before views are released, so
        // neither socket callbacks nor ticks touch views after teardown.
        NettyClient.getInstance().unRegisterDecoderObserve(this);
        if (rxTimerUtils != null) {
            rxTimerUtils.cancel();
            rxTimerUtils = null;
        }
        if (orderManager != null) {
            orderManager.release();
            orderManager = null;
        }

        // Both drawables were set in initViews, so they are not null here.
        animationDrawable1.stop();
        animationDrawable2.stop();
        // The shared map manager is released before the MapView gets its own onDestroy.
        AmapManager.getInstance().release();
        if (aMap != null) {
            aMap = null;
        }
        if (routeSearch != null) {
            routeSearch = null;
        }
        if (mvPickuppass != null) {
            mvPickuppass.onDestroy();
            mvPickuppass = null;
        }
        if (mSpeachManager != null) {
            mSpeachManager.release();
            mSpeachManager = null;
        }
        LogUtils.i("TAG", "pickpassager >> onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void orderDetails(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;
        if (orderDetailsBean != null) {
            orderManager = new OrderManager(PickupPassengerActivity.this, orderDetailsBean);
            orderManager.showPhoneNo(tvPickuppassTimeDisc); //显示对应电话
            orderManager.isShowChatIcon(ivPickuppassMessage); //是否显示聊天
            orderStatus = this.orderDetailsBean.getOrder_status().getStatus();
            tvPickuppassAdd.setText(this.orderDetailsBean.getStart_point_name());
            tvPickuppassAdd.setSelected(true);
            //初始化
            if (LocationHelper.customLocation != null) {
                mStartPoint = new LatLonPoint(LocationHelper.customLocation.getLatitude(), LocationHelper.customLocation.getLongitude());
            }
            // The start-point coordinates are parsed directly, so an empty or non-numeric value
            // throws here.
            mEndPoint = new LatLonPoint(Double.parseDouble(this.orderDetailsBean.getStart_point_lat()),
                    Double.parseDouble(this.orderDetailsBean.getStart_point_lng()));
            changeUi();
            initMapView();
        }
    }

    @Override
    public void aravedStartPoint(long time) {
        showAravedStartpoint(time);
        orderDetailsBean.getOrder_status().setStatus("110");
        orderManager.notifyOrderDetailsBean(orderDetailsBean);
    }

    @Override
    public void pickUpPassenger() {

        // Auto navigation is used only when the setting is on and both end coordinates are present
        // and not "0"; otherwise the delivery screen opens.
        if (SettingsStore.INSTANCE.getAutoNavi() && !TextUtils.isEmpty(orderDetailsBean.getEnd_point_lat())
                && !orderDetailsBean.getEnd_point_lat().equals("0")
                && !TextUtils.isEmpty(orderDetailsBean.getEnd_point_lng())
                && !orderDetailsBean.getEnd_point_lng().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("navigationFrom", 203);
            bundle.putSerializable("navigationType", 302);
            LogUtils.i2("NavigationActivity1 created 555");
            readyGoThenKill(NavigationActivity1.class, bundle);
            finish();
        } else {
            readyGoThenKill(DeliveryPassagerActivity.class);
        }

    }

    private void quiteDialog(String msg) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setContent(msg)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelShow(false);
        builder.setCancelable(false);
        builder.setCancelClickListener((dialog, view) -> {
            dialog.dismiss();
        }).setConfirmClickListener((dialog, view) -> {
            dialog.dismiss();
        }).show();
    }

    @Override
    public void handler820TypeIsPassengerChangeEndLocation(HartBackBean hartBackBean) {
        // The new destination is applied only when address, longitude and latitude are all
        // non-empty; the name is copied even if empty. pickUpPassenger later reads these end
        // coordinates.
        if (!TextUtils.isEmpty(hartBackBean.getEnd_point_address()) && !TextUtils.isEmpty(hartBackBean.getEnd_point_ln()) &&
                !TextUtils.isEmpty(hartBackBean.getEnd_point_lat())
        ) {
            orderDetailsBean.setEnd_point_lng(hartBackBean.getEnd_point_ln());
            orderDetailsBean.setEnd_point_lat(hartBackBean.getEnd_point_lat());
            orderDetailsBean.setEnd_point_address(hartBackBean.getEnd_point_address());
            orderDetailsBean.setEnd_point_name(hartBackBean.getEnd_point_name());
        }

    }


    private void showAravedStartpoint(long time) {
        // Uses the same 180-second cutoff as TimerNext, so the first frame matches what the ticks
        // will show. Both branches swap the arrival slider for the pickup slider and start the
        // timer from the given seconds.
        llPickuppassCancelorder.setVisibility(View.VISIBLE);
        if (time < 180) {
            btnPickuppassCancelorder.setVisibility(View.GONE);
            tvPickuppassWaittimes.setTextColor(mContext.getResources().getColor(R.color.colorFA893E));
            tvPickuppassCancelorder.setText(mContext.getResources().getString(R.string.pickuppassenger3));
            rlSlideLeft.setVisibility(View.GONE);
            clSlideRight.setVisibility(View.VISIBLE);
            updateTimeCount(time);
        } else {
            btnPickuppassCancelorder.setVisibility(View.VISIBLE);
            tvPickuppassCancelorder.setText(mContext.getResources().getString(R.string.pickuppassenger5));
            tvPickuppassWaittimes.setTextColor(mContext.getResources().getColor(R.color.color2C364E));
            rlSlideLeft.setVisibility(View.GONE);
            clSlideRight.setVisibility(View.VISIBLE);
            updateTimeCount(time);

        }

    }


    /**
     * @param time 已等待的秒数
     */
    private void updateTimeCount(long time) {
        // 每秒更新等待时间
        if (rxTimerUtils != null) {
            // Cancelling the old timer keeps repeated arrival replies, such as from changeUi and
            // onActivityResult, from running two timers that both update the label.
            rxTimerUtils.cancel();
        }
        rxTimerUtils = new RxTimerUtils();
        rxTimerUtils.interval(1000, new TimerNext(this, time));
    }
}
