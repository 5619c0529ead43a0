/*
 * Extends the shared navigation screen to cover the two legs of one order. initData reads the leg
 * from the navigationType extra and the order from order_detials, or else asks the presenter for
 * the details. orderDetails stores the bean, builds an OrderManager and starts routing, so
 * orderDetailsBean and orderManager stay null until that callback has run. A slide reports arrival
 * for the current leg, and each arrival callback stops navigation and opens the next screen. The
 * CALL_PHONE methods are reached through the permissions dispatcher.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.PermissionSettingDialog;
import com.braleno.taxidriver.mvp.navigation.NavigationActivity;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.ordermanager.OrderManager;
import com.braleno.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 订单导航：navigationType 301 去上车点接乘客，302 送乘客去终点。
 * 滑动确认到达后上报到达（上车点 → 接乘客页，终点 → 发起收款页）；可联系乘客、查看订单详情。
 * 订单来自 extras 的 order_detials，没有时按进行中订单查询。
 */
@RuntimePermissions
public class NavigationActivity1 extends NavigationActivity {

    public static final int NAVIGATION_TYPE_PICKUP = 301;
    public static final int NAVIGATION_TYPE_DELIVERY = 302;

    /**
     * Defaults to pickup, so a missing or non-numeric extra starts navigation to the pickup point.
     * pickUpPassenger switches this to delivery.
     */
    private int navigationType = NAVIGATION_TYPE_PICKUP;
    private OrderDetailsBean orderDetailsBean;
    private OrderManager<NavigationActivity1> orderManager;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.iv_navigation_message).setVisibility(View.GONE);
        findViewById(R.id.iv_navigation_phone).setOnClickListener(v ->
                NavigationActivity1PermissionsDispatcher.callPassengerWithPermissionCheck(this));
        findViewById(R.id.tvNaviOrderDetails).setOnClickListener(v -> {
            if (orderManager != null) {
                orderManager.goOrderDetails();
            }
        });
    }

    @Override
    protected void initData() {
        // When aMapNavi is null, initData returns before reading extras or requesting details, so
        // no route is started.
        if (aMapNavi == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Object type = extras.get("navigationType");
            // Accepting any Number covers extras stored as int, long or other numeric types. For
            // example, 302L becomes 302 and selects delivery.
            if (type instanceof Number) {
                navigationType = ((Number) type).intValue();
            }
            Serializable order = extras.getSerializable("order_detials");
            // A bean without an order_id is treated as absent, so the details are requested from
            // the server instead.
            if (order instanceof OrderDetailsBean && !TextUtils.isEmpty(((OrderDetailsBean) order).getOrder_id())) {
                orderDetails((OrderDetailsBean) order);
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        // orderDetailsBean is still null at this point, so getOrderId falls back to the base
        // class's id.
        map.put("order_id", getOrderId());
        mPresenter.getOrderDetails(map);
    }

    @Override
    public void orderDetails(OrderDetailsBean bean) {
        orderDetailsBean = bean;
        // orderManager is rebuilt on every details callback, so a later reload replaces the
        // manager used by the phone and details buttons.
        orderManager = new OrderManager<>(this, bean);
        startOrderNavigation();
    }

    private void startOrderNavigation() {
        // Any type other than 302 routes to the start point, so unknown values behave like pickup.
        if (navigationType == NAVIGATION_TYPE_DELIVERY) {
            slideStatusView.setText("滑动到达目的地");
            navigateTo(toLatLng(orderDetailsBean.getEnd_point_lat(), orderDetailsBean.getEnd_point_lng()));
        } else {
            slideStatusView.setText("滑动到达上车点");
            navigateTo(toLatLng(orderDetailsBean.getStart_point_lat(), orderDetailsBean.getStart_point_lng()));
        }
    }

    @Override
    public String getOrderId() {
        // Prefers the id from the loaded order. Before the details arrive, or when the bean's id
        // is empty, the base class value is used.
        if (orderDetailsBean != null && !TextUtils.isEmpty(orderDetailsBean.getOrder_id())) {
            return orderDetailsBean.getOrder_id();
        }
        return super.getOrderId();
    }

    /**
     * 终点变更只影响送乘客阶段
     */
    @Override
    protected void onRenavigation() {
        // During pickup a destination change is ignored, so the route to the start point is not
        // replaced.
        if (navigationType == NAVIGATION_TYPE_DELIVERY) {
            super.onRenavigation();
        }
    }

    @Override
    protected void onSlide() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", getOrderId());
        if (navigationType == NAVIGATION_TYPE_DELIVERY) {
            // When a custom end location is set, its address, name and coordinates are sent as the
            // actual drop-off. Otherwise the request carries only order_id.
            if (LocationHelper.customLocation != null) {
                map.put("end_point_address", LocationHelper.customLocation.getAddress());
                map.put("end_point_name", LocationHelper.customLocation.getAddressName());
                map.put("end_point_lat", LocationHelper.customLocation.getLatitude());
                map.put("end_point_lng", LocationHelper.customLocation.getLongitude());
            }
            mPresenter.arrivedEndPoint(map);
        } else {
            mPresenter.arrivedStartPoint(map);
        }
    }

    @Override
    public void aravedStartPoint(long time) {
        // Navigation is stopped before switching screens. The waiting time passed in is not used
        // here.
        mPresenter.stopAndFinishNavi();
        readyGoThenKill(PickupPassengerActivity.class);
    }

    @Override
    public void aravedEndPoint() {
        mPresenter.stopAndFinishNavi();
        readyGoThenKill(InitiateCollectionActivity.class);
    }

    /**
     * 乘客已上车：转为送乘客去终点
     */
    @Override
    public void pickUpPassenger() {
        // The type must change first, because startOrderNavigation reads it to pick the end point.
        // If no order is loaded yet, only the type changes, and the next orderDetails call routes
        // straight to the end point.
        navigationType = NAVIGATION_TYPE_DELIVERY;
        if (orderDetailsBean != null) {
            startOrderNavigation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first so the base activity sees every result. The dispatcher then routes the
        // CALL_PHONE result to the annotated methods below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NavigationActivity1PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    public void callPassenger() {
        // orderManager and orderDetailsBean are set in the same callback, so a non-null manager
        // means the bean can be read. An empty number shows a toast instead of dialing.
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

    @OnShowRationale({Manifest.permission.CALL_PHONE})
    public void showRationaleCallPassenger(PermissionRequest request) {
        // setCancelable(false) stops back and outside taps from closing the dialog, so it closes
        // only through proceed or cancel.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.queding, (dialog, which) -> request.proceed())
                .setNegativeButton(R.string.quxiao, (dialog, which) -> request.cancel())
                .setCancelable(false)
                .setMessage(R.string.permissions_rationale_call)
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    public void onPermissionNeverAskAgain() {
        // After a denial with "never ask again", requesting again shows no system prompt, so the
        // user is sent to the settings dialog instead.
        PermissionSettingDialog.INSTANCE.showSetting(this, getString(R.string.dadianhua));
    }
}
