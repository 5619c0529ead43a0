/*
 * Shows the driver's trip with a passenger on board. It loads the current order, draws a driving
 * route from the order's start point to its end point on an AMap view, and lets the driver change
 * the destination, call or message the passenger, open navigation and slide to report arrival.
 * Order data comes from initData through the presenter into orderDetails, which sets mStartPoint,
 * mEndPoint and orderManager and then calls initMapView; route results come back later in
 * onDriveRouteSearched. A destination change, whether picked in SearchAddressDialog or pushed
 * through NettyClient, is held in the newAddress, newAddressName, newEndLat and newEndLon fields
 * and copied into the order held by orderManager. aravedEndPoint hands the order on to
 * InitiateCollectionActivity, and onDestroy releases the socket observer, navigation, map and
 * dialog.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.utils.CcLog;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.common.utils.MultiClickUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.lib_common.wigets.slideview.MySlideLisener;
import com.braleno.lib_common.wigets.slideview.MyTouchListener;
import com.braleno.lib_common_dialog.CommonDialog;
import com.braleno.lib_common_dialog.IDialog;
import com.braleno.lib_map.AmapManager;
import com.braleno.lib_map.DrivingRouteOverlay;
import com.braleno.lib_map.interfaces.CustomLoacionListener;
import com.braleno.lib_map.model.CustomLocation;
import com.braleno.lib_map.utils.AMapUtil;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.lib_permission.PermissionManager;
import com.braleno.lib_permission.annotation.IPermission;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.PermissionSettingDialog;
import com.braleno.taxidriver.mvp.order.bean.MyDriveRouteResult;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.DeliveryPassengerContract;
import com.braleno.taxidriver.mvp.order.ordermanager.OrderManager;
import com.braleno.taxidriver.mvp.order.presenter.DeliveryPassagerPresenter;
import com.braleno.taxidriver.mvp.order.ui.view.SearchAddressDialog;
import com.braleno.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity;
import com.braleno.taxidriver.mvp.upgps.NavigationService;
import com.braleno.taxidriver.mvp.upgps.NettyClient;
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean;
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description :派送乘客界面
 */
@RuntimePermissions
public class DeliveryPassagerActivity extends BaseActivity<DeliveryPassagerPresenter> implements DeliveryPassengerContract.View, RouteSearch.OnRouteSearchListener, OrderSocketObserve, AMapNaviListener {

    /**
     * Views injected by ButterKnife from the layout returned by getLayoutResId: the title bar
     * first, then the destination picker, the contact icons, the map and the bottom panels.
     */
    @BindView(R.id.cl_basetitle)
    ConstraintLayout clBasetitle;
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.ll_deliverypass_change)
    LinearLayout llDeliverypassChange;
    @BindView(R.id.tv_deliverypass_choise_address)
    TextView tvDeliverypassChoiseAddress;
    @BindView(R.id.iv_deliverypass_phone)
    ImageView ivDeliverypassPhone;
    @BindView(R.id.iv_deliverypass_message)
    ImageView ivDeliverypassMessage;
    /**
     * Shown instead of clDeliveryPassagerNomoal when the order has no usable end point, so the
     * driver is asked to choose an address; every place that shows one of these two panels hides
     * the other.
     */
    @BindView(R.id.cl_delivery_passager)
    ConstraintLayout clDeliveryPassager;
    @BindView(R.id.mv_deliverypass)
    MapView mvDeliverypass;
    @BindView(R.id.iv_deliverypass_location)
    ImageView ivDeliverypassLocation;
    @BindView(R.id.ll_deliverypass_navigation)
    LinearLayout llDeliverypassNavigation;
    /**
     * Shown once an end point is known; it holds the destination label and the route summary text
     * that onDriveRouteSearched fills in.
     */
    @BindView(R.id.cl_delivery_passager_nomoal)
    ConstraintLayout clDeliveryPassagerNomoal;
    @BindView(R.id.tv_deliverypass_add)
    TextView tvDeliverypassAdd;
    @BindView(R.id.iv_deliverypass_icon)
    ImageView ivDeliverypassIcon;
    @BindView(R.id.tv_deliverypass_time)
    TextView tvDeliverypassTime;
    @BindView(R.id.tv_deliverypass_time_disc)
    TextView tvDeliverypassTimeDisc;
    @BindView(R.id.layout_phone)
    ConstraintLayout layoutPhone;

    /**
     * Its background must be an AnimationDrawable, because initViews casts it and starts it and
     * onDestroy stops it.
     */
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.tv_arrive_up)
    TextView tvArriveUp;
    /**
     * Slide area: a slide that MyTouchListener reports as complete sends the arrival request
     * through araveingStartPoint.
     */
    @BindView(R.id.cl_slide)
    RelativeLayout clSlide;

    private final String TAG = "jsc_DeliveryPassagerActivity";
    private AnimationDrawable animationDrawable;
    private OrderDetailsBean orderDetailsBean;
    private LatLonPoint mStartPoint;//起点
    private SearchAddressDialog searchAddressDialog;
    private LatLonPoint mEndPoint;//终点
    private RouteSearch routeSearch;
    private AMap aMap;
    /**
     * Last result whose first path was drawn; it is set only when the search returns code 1000
     * with at least one path.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Type argument for searchRouteResult; a driving query is issued only when this value is
     * passed.
     */
    private final int ROUTE_TYPE_DRIVE = 2;    //汽车路线规划
    private final int LOCATION_CODE = 110;
    private AMapNavi mAMapNavi;
    private OrderManager orderManager;
    /**
     * Pending destination. The address dialog, a passenger push or the device location at arrival
     * fills these four fields, and they are copied into the order once the change applies;
     * newEndLat and newEndLon stay 0 until one of these sets them.
     */
    private String newAddress;
    private String newAddressName;
    private double newEndLat;
    private double newEndLon;
    List<NaviLatLng> sList = new ArrayList<>();
    List<NaviLatLng> eList = new ArrayList<>();

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * Registers this activity for socket pushes (undone in onDestroy), creates the map view from
     * the saved state, adds this activity as an AMapNavi listener, sets the title texts and starts
     * the hint animation. If AMapNavi throws AMapException, mAMapNavi stays null, and onDestroy
     * checks for that before stopping navigation.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        NettyClient.getInstance().registerDecoderObserve(this);
        mvDeliverypass.onCreate(savedInstanceState);// 此方法必须重写

        try {
            mAMapNavi = AMapNavi.getInstance(this);
            mAMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        tvBasetitle.setText("行程中");
        tvBasetitleRight.setVisibility(View.VISIBLE);
        tvBasetitleRight.setText("订单详情");

        animationDrawable = (AnimationDrawable) ivAnimation.getBackground();
        animationDrawable.start();

        // The slide callback only sends the request; the screen changes in aravedEndPoint, after
        // the presenter replies.
        clSlide.setOnTouchListener(new MyTouchListener(true, new MySlideLisener() {
            @Override
            public void slideCallback() {
                araveingStartPoint();
            }
        }));
    }

    /**
     * Builds the arrival request. order_id falls back to the string "0" when details have not
     * loaded. When LocationHelper holds a location, that position and address are sent as the end
     * point and also stored in the new* fields, so aravedEndPoint later writes the real drop-off
     * spot into the order. Without a location only the order id is sent, and the new* fields keep
     * any earlier values.
     */
    private void araveingStartPoint() {
        CcLog.i(TAG, "到达下车点");
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderDetailsBean == null ? "0" : orderDetailsBean.getOrder_id());
        if (LocationHelper.customLocation != null) {
            newAddress = LocationHelper.customLocation.getAddress();
            newAddressName = LocationHelper.customLocation.getAddressName();
            newEndLat = LocationHelper.customLocation.getLatitude();
            newEndLon = LocationHelper.customLocation.getLongitude();
            map.put("end_point_address", newAddress);
            // Coordinates go out as Double values here, while changeEndPoint sends them as
            // strings.
            map.put("end_point_lat", newEndLat);
            map.put("end_point_lng", newEndLon);
            map.put("end_point_name", newAddressName);
        }
        mPresenter.arrivedEndPoint(map);
    }

    /**
     * 修改目的地
     *
     * @param addressNew
     * @param addressNameNew
     * @param latitudeNew
     * @param longitudeNew
     */
    private void changeEndPoint(String addressNew, String addressNameNew, double latitudeNew, double longitudeNew) {
        // Only sends the request. mEndPoint, the label and the order held by orderManager are
        // updated in modifyDestinationSuccess once the presenter reports success, and that method
        // reads the new* fields the dialog callback set just before this call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderDetailsBean == null ? "0" : orderDetailsBean.getOrder_id());
        map.put("end_point_address", addressNew);
        map.put("end_point_lat", String.valueOf(latitudeNew));
        map.put("end_point_lng", String.valueOf(longitudeNew));
        map.put("end_point_name", addressNameNew);
        mPresenter.modifyDestination(map);
    }

    /**
     * The presenter is created after the base setup; initData, the slide callback and the address
     * dialog all call through mPresenter, so it must exist before any of them run.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new DeliveryPassagerPresenter(this);
    }

    /**
     * Asks for the details of the order kept in OrderingOrderStore; the reply arrives in
     * orderDetails, which sets up the points, orderManager and the map.
     */
    @Override
    protected void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
        mPresenter.getOrderDetails(map);
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // Called only from orderDetails, so aMap stays null until details arrive. With both points
        // it plans a route, with only a start point it centres on the device, and with no start
        // point it shows the locating toast. The RouteSearch constructor can throw the services
        // AMapException, which is printed and leaves the route unplanned.
        aMap = AmapManager.getInstance().initAmap(mvDeliverypass);

        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
            if (mStartPoint != null && mEndPoint != null) {
                searchRouteResult(ROUTE_TYPE_DRIVE, 2);
            } else {
                if (mStartPoint != null && mEndPoint == null) {
                    goMoveCamera();
                } else {
                    Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (com.amap.api.services.core.AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 路线规划
     *
     * @param type     规划类型
     * @param strategy 路线计算模式
     */
    public void searchRouteResult(int type, int strategy) {
        // With no start point, nothing is planned and NavigationService is left as it is.
        if (mStartPoint == null) {
            Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mEndPoint == null) {
            Toast.makeText(this, "终点未设置", Toast.LENGTH_SHORT).show();
        }
        // NavigationService is restarted so that it runs with the current mEndPoint; onResume also
        // starts it whenever an end point is known.
        NavigationService.stopService(this);
        NavigationService.startService(this, mEndPoint.getLatitude(), mEndPoint.getLongitude());
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        //查询起点到终点的路线
        if (type == ROUTE_TYPE_DRIVE) {                    // 驾车路径规划
            /**
             * strategy驾车可选规划策略
             * RouteSearch.DrivingDefault：默认，高德推荐
             * RouteSearch.DrivingSaveMoney：少费用
             * RouteSearch.DrivingNoExpressways：不走高速
             * RouteSearch.DrivingAvoidCongestion：躲避拥堵
             * */
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, strategy, null,
                    null, "");// 第一个参数表示路径规划的起点和终点第二个参数表示驾车模式第三个参数表示途经点第四个参数表示避让区域第五个参数表示避让道路
            // The result arrives later in onDriveRouteSearched, which clears the map before
            // drawing.
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Handles the title bar, destination, contact, recentre and navigation buttons. Actions that
     * need the order check orderManager, which is non-null only after orderDetails received
     * non-null details and before onDestroy, and show a toast otherwise.
     */
    @OnClick({R.id.iv_basetitle_left, R.id.tv_basetitle_right, R.id.tv_deliverypass_choise_address, R.id.iv_deliverypass_phone, R.id.iv_deliverypass_message, R.id.iv_deliverypass_location, R.id.ll_deliverypass_navigation, R.id.ll_deliverypass_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.tv_basetitle_right:
                if (orderManager != null) {
                    orderManager.goOrderDetails();
                } else {
                    Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
                }
                break;
            // Both the address text and the change button open a new SearchAddressDialog. A picked
            // place is stored in the new* fields before the request is sent, because
            // modifyDestinationSuccess reads them back.
            case R.id.tv_deliverypass_choise_address:
            case R.id.ll_deliverypass_change:
                searchAddressDialog = new SearchAddressDialog();
                searchAddressDialog.setOnItemClick((latitudeNew, longitudeNew, addressNameNew, addressNew) -> {
                    this.newEndLat = latitudeNew;
                    this.newEndLon = longitudeNew;
                    this.newAddressName = addressNameNew;
                    this.newAddress = addressNew;
                    changeEndPoint(addressNew, addressNameNew, latitudeNew, longitudeNew);
                });
                searchAddressDialog.show(getSupportFragmentManager(), SearchAddressDialog.class.getSimpleName());
                break;
            case R.id.iv_deliverypass_phone:
                // Goes through the PermissionsDispatcher class that the library generates. It runs
                // callPassenger once CALL_PHONE is granted, or else one of the rationale, denial
                // or never-ask handlers below.
                DeliveryPassagerActivityPermissionsDispatcher.callPassengerWithPermissionCheck(this);
                break;
            case R.id.iv_deliverypass_message:
                if (orderManager != null && !TextUtils.isEmpty(orderDetailsBean.getPassenger_communication_id()) && !TextUtils.isEmpty(orderDetailsBean.getPassenger_side_app_key())) {
                    orderManager.goChat();
                } else {
                    Toast.makeText(this, "暂不支持聊天", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_deliverypass_location:
                goMoveCamera();
                break;
            // Stops NavigationService before handing off to OrderManager's navigation; the numbers
            // 203 and 302 are passed through unchanged.
            case R.id.ll_deliverypass_navigation:
                if (orderManager != null) {
                    NavigationService.stopService(this);
                    orderManager.goNavigation(203, 302);
                } else {
                    Toast.makeText(this, "此单不支持导航", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Passes the results to the dispatcher so that the annotated CALL_PHONE handlers get called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DeliveryPassagerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Needs both orderManager and a non-empty mobile number; otherwise a toast says there is no
     * phone.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    public void callPassenger() {
        if (orderManager != null && !TextUtils.isEmpty(orderDetailsBean.getMobile())) {
            orderManager.phoneCall(orderDetailsBean.getMobile());
        } else {
            Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
        }
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    public void callPassengerDenied() {
        showMsg(R.string.permissions_rationale_denied);
    }

    /**
     * The dispatcher calls this before asking again when the user refused earlier; the request
     * waits until the dialog answers.
     */
    @OnShowRationale({Manifest.permission.CALL_PHONE})
    public void showRationaleCallPassenger(PermissionRequest request) {
        showRationaleDialog(R.string.permissions_rationale_call, request);
    }

    /**
     * After the user picks never ask again, the system request can no longer be shown, so a dialog
     * pointing to the settings is offered instead.
     */
    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    public void onPermissionNeverAskAgain() {
        PermissionSettingDialog.INSTANCE.showSetting(this, getString(R.string.dadianhua));
    }

    /**
     * setCancelable(false) stops the back key from closing the dialog, so the PermissionRequest is
     * always either proceeded or cancelled through a button.
     */
    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.queding, (dialog, which) -> request.proceed())
                .setNegativeButton(R.string.quxiao, (dialog, which) -> request.cancel())
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    /**
     * 移动地图到当前位置
     */
    @IPermission(LOCATION_CODE)
    private void goMoveCamera() {
        // The map exists only once the order details have loaded.
        if (aMap == null) return;
        // Both location permissions are required; without them a request is made with
        // LOCATION_CODE and the camera does not move this time.
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (PermissionManager.hasPermissions(this, perms)) {
            Location location = aMap.getMyLocation();
            // A fix whose latitude or longitude is not above 0 is treated like no fix, so for
            // example (0.0, 0.0) falls through to getCurrentLocation.
            if (location != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Animates to zoom level 19; getCurrentLocation uses the same level but jumps
                // without animation.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
            } else {
                getCurrentLocation();
            }
        } else {
            PermissionManager.
                    requestPermissions(this, LOCATION_CODE, perms);
        }

    }

    /**
     * Requests one fix from LocationHelper and moves the camera to it. On error the camera moves
     * to a fixed coordinate instead. It uses aMap without a check and relies on goMoveCamera
     * having checked it.
     */
    private void getCurrentLocation() {
        new LocationHelper(new CustomLoacionListener() {

            @Override
            public void handleLocation(CustomLocation loc) {
                LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
            }

            @Override
            public void handleErr(String errorMsg) {
                //处理错误

                LatLng latLng = new LatLng(30.592935, 114.305215);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
            }
        }).doLocation();
    }

    /**
     * True between onResume and onPause. The passenger-change push shows its notice only while
     * this is true, but updates the destination either way.
     */
    private boolean isForground = false;

    /**
     * Forwards the call to the map view and, when an end point is known, starts NavigationService
     * toward it; before details load mEndPoint is null and only a log line is written.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isForground = true;
        mvDeliverypass.onResume();// 此方法必须重写
        if (mEndPoint != null) {
            NavigationService.startService(this, mEndPoint.getLatitude(), mEndPoint.getLongitude());
        } else {
            LogCcUtils.i("\u7ec8\u70b9\u4e3a\u7a7a\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForground = false;
        mvDeliverypass.onPause();// 此方法必须重写
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvDeliverypass.onSaveInstanceState(outState);// 此方法必须重写
    }

    /**
     * Unregisters the socket observer, releases OrderManager, stops GPS and navigation and
     * destroys the AMapNavi instance, stops the animation, releases the shared map manager,
     * destroys the map view and dismisses any open address dialog. Each of these is checked for
     * null first except animationDrawable, which initViews always sets.
     */
    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, "onDestroy: ");
        NettyClient.getInstance().unRegisterDecoderObserve(this);
        if (orderManager != null) {
            orderManager.release();
            orderManager = null;
        }
        if (mAMapNavi != null) {
            mAMapNavi.stopGPS();
            mAMapNavi.stopNavi();
            // The static destroy call comes after stopGPS and stopNavi, so the instance obtained
            // in initViews is stopped before it is released.
            AMapNavi.destroy();
        }
        animationDrawable.stop();
        if (aMap != null) {
            aMap = null;
            AmapManager.getInstance().release();
        }
        routeSearch = null;

        if (mvDeliverypass != null) {
            mvDeliverypass.onDestroy();
            mvDeliverypass = null;
        }
        if (searchAddressDialog != null) {
            searchAddressDialog.dismiss();
            searchAddressDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 车辆路线规划回调
     *
     * @param result
     * @param i
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int i) {
        // First copies every returned path, with its polyline points and each step's fields, into
        // MyDriveRouteResult, which is only logged as JSON with Gson; the drawing below works from
        // the original result.
        final MyDriveRouteResult myDriveRouteResult = new MyDriveRouteResult();
        if (result != null && result.getPaths() != null) {
            myDriveRouteResult.setTaxiCost(result.getTaxiCost());
            myDriveRouteResult.setStartPos(new MyDriveRouteResult.MyLatLonPoint(result.getStartPos().getLatitude(),result.getStartPos().getLongitude()));
            myDriveRouteResult.setTargetPos(new MyDriveRouteResult.MyLatLonPoint(result.getTargetPos().getLatitude(),result.getTargetPos().getLongitude()));


            List<MyDriveRouteResult.MyDrivePath> myDrivePathList = myDriveRouteResult.getPath();
            List<MyDriveRouteResult.MyLatLonPoint> myLatLonPointList = new ArrayList();
            List<MyDriveRouteResult.MyDrivePath.MyDriveStep> myDriveStepList = new ArrayList();
            List<MyDriveRouteResult.MyLatLonPoint> myLatLonPointStepList = new ArrayList();
            // Paths are walked by index, and each one becomes a MyDrivePath built from that path's
            // polyline and its converted steps.
            for (int j = 0; j < result.getPaths().size(); j++) {
                //第一层
                myLatLonPointList.clear();
                for (LatLonPoint latLonPoint : result.getPaths().get(j).getPolyline()) {
                    MyDriveRouteResult.MyLatLonPoint myLatLonPoint = new MyDriveRouteResult.MyLatLonPoint(latLonPoint.getLatitude(),latLonPoint.getLongitude());
                    myLatLonPointList.add(myLatLonPoint);
                }

                //第二层
                myDriveStepList.clear();
                for (int k = 0; k < result.getPaths().get(j).getSteps().size(); k++) {
                    DriveStep driveStep = result.getPaths().get(j).getSteps().get(k);
                    myLatLonPointStepList.clear();
                    for (LatLonPoint latLonPoint : driveStep.getPolyline()) {
                        final MyDriveRouteResult.MyLatLonPoint myLatLonPoint = new MyDriveRouteResult.MyLatLonPoint(latLonPoint.getLatitude(),latLonPoint.getLongitude());
                        myLatLonPointStepList.add(myLatLonPoint);
                    }
                    final MyDriveRouteResult.MyDrivePath.MyDriveStep myDriveStep = new MyDriveRouteResult.MyDrivePath.MyDriveStep(
                            driveStep.getAction(),
                            driveStep.getAssistantAction(),
                            driveStep.getDistance(),
                            driveStep.getDuration(),
                            driveStep.getInstruction(),
                            driveStep.getOrientation(),
                            myLatLonPointStepList,
                            driveStep.getRoad(),
                            driveStep.getTollDistance(),
                            driveStep.getTollRoad(),
                            driveStep.getTolls()
                    );
                    myDriveStepList.add(myDriveStep);
                }
                final DrivePath drivePath = (DrivePath)result.getPaths().get(j);
                final MyDriveRouteResult.MyDrivePath myDrivePath = new MyDriveRouteResult.MyDrivePath(drivePath.getRestriction(), myDriveStepList, drivePath.getStrategy(), drivePath.getTollDistance(), drivePath.getTolls(), drivePath.getTotalTrafficlights(), drivePath.getDistance(), drivePath.getDuration(),myLatLonPointList);
                myDrivePathList.add(myDrivePath);
            }

            LogUtils.i("-------------",new Gson().toJson(myDriveRouteResult));
        }




        // Every overlay, the previous route included, is removed before the status is checked, so
        // a failed search leaves the map without a route.
        aMap.clear();// 清理地图上的所有覆盖物
        // Only status code 1000 draws a route; any other code goes to showMsg unchanged.
        if (i == 1000) {
            if (result != null && result.getPaths() != null) {
                // With a non-null but empty path list, nothing is drawn and no message is shown.
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first path is drawn and measured, even when the search returns
                    // several.
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);

                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            DeliveryPassagerActivity.this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(),
                            null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // zoomToSpan fits the camera to the route just added, replacing any earlier
                    // camera position.
                    drivingRouteOverlay.zoomToSpan();

                    // Distance and duration are cast to int, dropping any fraction (1234.7 becomes
                    // 1234), before AMapUtil formats them into the summary line.
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = String.format("全程%1$s，约%2$s", AMapUtil.getFriendlyLength(dis), AMapUtil.getFriendlyTime(dur, dis));
                    tvDeliverypassTime.setText(des);
                } else if (result != null && result.getPaths() == null) {
                    showMsg("路线规划失败");
                }
            } else {
                showMsg("路线规划失败");
            }
        } else {
            showMsg(i);
        }

    }

    /**
     * Only driving routes are ever requested, so the bus, walk and ride callbacks have nothing to
     * do.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Main setup once details arrive. It builds OrderManager, fills the destination label with the
     * end point name or, when that is empty, the address, parses the start and end coordinates,
     * picks which panel to show and then calls initMapView. Null details close the screen.
     */
    @Override
    public void orderDetails(OrderDetailsBean orderDetailsBean) {
        this.orderDetailsBean = orderDetailsBean;

        if (orderDetailsBean != null) {

            orderManager = new OrderManager<>(this, orderDetailsBean);
            orderManager.showPhoneNo(tvDeliverypassTimeDisc);
            orderManager.isShowChatIcon(ivDeliverypassMessage);


            //填充数据
            tvDeliverypassAdd.setText(TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_name()) ? this.orderDetailsBean.getEnd_point_address() : this.orderDetailsBean.getEnd_point_name());
            tvDeliverypassAdd.setSelected(true);

            // Coordinates arrive as strings. If either start coordinate is empty, mStartPoint is
            // null, and initMapView then only shows the locating toast.
            if (!TextUtils.isEmpty(this.orderDetailsBean.getStart_point_lng()) && !TextUtils.isEmpty(this.orderDetailsBean.getStart_point_lat())) {
                mStartPoint = new LatLonPoint(Double.parseDouble(this.orderDetailsBean.getStart_point_lat()), Double.parseDouble(this.orderDetailsBean.getStart_point_lng()));
            } else {
                mStartPoint = null;
            }


            // The end point counts as missing when either coordinate is empty or parses to 0, for
            // example "0.0". In that case the pick-an-address panel shows and mEndPoint stays
            // null, so no route is planned.
            if (TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_lat()) || TextUtils.isEmpty(this.orderDetailsBean.getEnd_point_lng()) || Float.parseFloat(this.orderDetailsBean.getEnd_point_lat()) == 0 || Float.parseFloat(this.orderDetailsBean.getEnd_point_lng()) == 0) {//判断终点是否为空
                clDeliveryPassagerNomoal.setVisibility(View.GONE);
                clDeliveryPassager.setVisibility(View.VISIBLE);
                mEndPoint = null;
            } else {
                mEndPoint = new LatLonPoint(Double.parseDouble(this.orderDetailsBean.getEnd_point_lat()), Double.parseDouble(this.orderDetailsBean.getEnd_point_lng()));
                //界面满足需求，显示规划路线
                clDeliveryPassagerNomoal.setVisibility(View.VISIBLE);
                clDeliveryPassager.setVisibility(View.GONE);
            }
            //地图路线规划
            initMapView();
        } else {
            ToastUtils.debugShowToast("详情等于空-关闭当前页面");
            finish();
        }
    }

    /**
     * The presenter calls this after the arrival request. It needs both orderManager and
     * orderDetailsBean, and goes on only when MultiClickUtils.isFastClick(2000) returns true. It
     * then writes any new destination into the order held by orderManager and passes
     * orderDetailsBean, with complete_anorder set to true, to InitiateCollectionActivity through
     * readyGoThenKill.
     */
    @Override
    public void aravedEndPoint() {
        if(orderManager==null || orderDetailsBean==null){
            ToastUtils.showShortToast("请稍后重试");
            return;
        }
        if (!MultiClickUtils.INSTANCE.isFastClick(2000)) {
            LogCcUtils.i("jscTAG", "行程中两秒内关闭");
            return;
        }

        // If no destination was ever chosen, pushed or located, the order keeps its end point.
        if (newEndLat != 0 && newEndLon != 0) {
            orderManager.mOrderDetailsBean.setEnd_point_address(newAddress);
            orderManager.mOrderDetailsBean.setEnd_point_name(newAddressName);
            orderManager.mOrderDetailsBean.setEnd_point_lat(String.valueOf(newEndLat));
            orderManager.mOrderDetailsBean.setEnd_point_lng(String.valueOf(newEndLon));
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("order_detials", orderDetailsBean);
        bundle.putBoolean("complete_anorder", true);
        readyGoThenKill(InitiateCollectionActivity.class, bundle);
    }

    /**
     * Applies the change that changeEndPoint requested, using the new* fields the dialog set. It
     * shows the route panel, plans again from mStartPoint, updates the label and the order held by
     * orderManager, then closes the dialog. The label is set to newAddressName even when that is
     * empty, while the push handler falls back to the address.
     */
    @Override
    public void modifyDestinationSuccess() {
        clDeliveryPassagerNomoal.setVisibility(View.VISIBLE);
        clDeliveryPassager.setVisibility(View.GONE);

        mEndPoint = new LatLonPoint(newEndLat, newEndLon);
        //地图路线规划
        searchRouteResult(ROUTE_TYPE_DRIVE, 2);

        tvDeliverypassAdd.setText(newAddressName);

        orderManager.mOrderDetailsBean.setEnd_point_address(newAddress);
        orderManager.mOrderDetailsBean.setEnd_point_name(newAddressName);
        orderManager.mOrderDetailsBean.setEnd_point_lat(String.valueOf(newEndLat));
        orderManager.mOrderDetailsBean.setEnd_point_lng(String.valueOf(newEndLon));

        if (searchAddressDialog != null) {
            searchAddressDialog.dismiss();
        }
    }

    /**
     * Handles a socket push for a passenger-changed destination. The notice dialog appears only
     * while the screen is in the foreground. The destination update runs whenever the address,
     * longitude and latitude are all non-empty, with the same steps as modifyDestinationSuccess
     * but without a server request.
     */
    @Override
    public void handler820TypeIsPassengerChangeEndLocation(HartBackBean hartBackBean) {
        if (isForground) {
            changeAddress();
        }

        if (!TextUtils.isEmpty(hartBackBean.getEnd_point_address()) && !TextUtils.isEmpty(hartBackBean.getEnd_point_ln()) && !TextUtils.isEmpty(hartBackBean.getEnd_point_lat())) {
            // The pushed coordinates are strings; Double.parseDouble throws NumberFormatException
            // if either one is not numeric.
            newEndLat = Double.parseDouble(hartBackBean.getEnd_point_lat());
            newEndLon = Double.parseDouble(hartBackBean.getEnd_point_ln());
            newAddress = hartBackBean.getEnd_point_address();
            newAddressName = hartBackBean.getEnd_point_name();
            clDeliveryPassagerNomoal.setVisibility(View.VISIBLE);
            clDeliveryPassager.setVisibility(View.GONE);

            mEndPoint = new LatLonPoint(newEndLat, newEndLon);
            //地图路线规划
            searchRouteResult(ROUTE_TYPE_DRIVE, 2);

            tvDeliverypassAdd.setText(TextUtils.isEmpty(newAddressName) ? newAddress : newAddressName);

            orderManager.mOrderDetailsBean.setEnd_point_address(newAddress);
            orderManager.mOrderDetailsBean.setEnd_point_name(newAddressName);
            orderManager.mOrderDetailsBean.setEnd_point_lat(String.valueOf(newEndLat));
            orderManager.mOrderDetailsBean.setEnd_point_lng(String.valueOf(newEndLon));

        }
    }

    /**
     * Shows a notice whose only button dismisses it; no state changes here.
     */
    private void changeAddress() {
        new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent("乘客已修改下车点，请知悉！")
                .setCirclePressbar(true)
                .setPositiveButton("确定", IDialog::dismiss)
                .show();
    }


    /**
     * These AMapNaviListener callbacks have empty bodies, so events from the AMapNavi instance
     * registered in initViews change nothing on this screen.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_passager;
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }
}
