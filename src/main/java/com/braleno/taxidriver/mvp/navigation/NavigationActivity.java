/*
 * Drives turn-by-turn navigation from the last known location to a single end point, with a
 * hand-built panel of a turn icon, five text lines, and lane and intersection views over the map.
 * The presenter listens to both the navi view and AMapNavi and reads these widgets back through
 * the View getters, while this activity starts and stops routes. A route is computed from the
 * intent extras on start, again on a renavigation event, a scanned order or pickup, and arrival at
 * the end point or a completed slide stops navigation and closes the screen.
 */
package com.braleno.taxidriver.mvp.navigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.braleno.common.common.widgets.CustomToolBar;
import com.braleno.common.model.bean.OrderDetailsBean;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.slide.SlideStatusView;
import com.braleno.taxidriver.mvp.order.contract.NavigationContract;
import com.braleno.taxidriver.mvp.order.presenter.NavigationPresenter;
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean;

import java.util.ArrayList;

import kotlin.Unit;
import java.util.List;

/**
 * 驾车导航到一个点（extras：end_point_lat / end_point_lon）：从当前位置算路后开始 GPS 导航，
 * 导航面板显示转向、剩余距离与时间；终点变化（renavigation / renavigation_scan_qrcode）时重新算路，
 * 滑动结束导航。订单导航 NavigationActivity1 在此基础上增加订单状态流转。
 */
public class NavigationActivity extends BaseActivity<NavigationPresenter> implements NavigationContract.View {

    /**
     * Extra keys for the end point; initData reads them with String.valueOf, so either number or
     * string values are accepted.
     */
    public static final String EXTRA_END_LAT = "end_point_lat";
    public static final String EXTRA_END_LON = "end_point_lon";

    /**
     * Protected so subclasses can reach the navigator, map view and slider directly.
     */
    protected AMapNavi aMapNavi;
    protected AMapNaviView naviView;
    protected SlideStatusView slideStatusView;
    private NextTurnTipView nextTurnTipView;
    private DriveWayView driveWayView;
    private ZoomInIntersectionView zoomInIntersectionView;
    /**
     * buildNaviPanel fills indexes 1 to 5; index 0 is never set and stays null.
     */
    private final TextView[] infoTexts = new TextView[6];
    /**
     * Keeps the near-destination prompt to one utterance per route; navigateTo resets it.
     */
    private boolean destinationSpoken = false;

    @Override
    protected void initPresenter() {
        mPresenter = new NavigationPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        naviView = findViewById(R.id.vNavi);
        // The map view needs the activity lifecycle forwarded to it; onResume, onPause,
        // onSaveInstanceState and onDestroy below do the same.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(mPresenter);
        // If getInstance throws, the activity finishes before the panel and slider are set up, and
        // aMapNavi stays null, which initData and onDestroy check.
        try {
            aMapNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (Exception e) {
            showMsg("导航初始化失败");
            finish();
            return;
        }
        aMapNavi.addAMapNaviListener(mPresenter);
        aMapNavi.setUseInnerVoice(true, false);
        buildNaviPanel();
        CustomToolBar toolBar = findViewById(R.id.toolBaseViewOrderingTitle);
        if (toolBar != null) {
            toolBar.setLeftIconClickListener(() -> {
                finish();
                return Unit.INSTANCE;
            });
        }
        slideStatusView = findViewById(R.id.ssvNavigation);
        slideStatusView.setText("滑动结束导航");
        slideStatusView.setOnSlideListener(this::onSlide);
        LiveEventBus.get("renavigation", Boolean.class).observe(this, renavigation -> {
            // Only TRUE reroutes; false or null is ignored.
            if (Boolean.TRUE.equals(renavigation)) {
                onRenavigation();
            }
        });
        LiveEventBus.get("renavigation_scan_qrcode", HartBackBean.class).observe(this, bean ->
                navigateTo(toLatLng(bean.getEnd_point_lat(), bean.getEnd_point_ln())));
    }

    /**
     * 转向图标与五行导航文字放在 llNaviThings，路口放大图和车道信息叠在地图上
     */
    private void buildNaviPanel() {
        LinearLayout panel = findViewById(R.id.llNaviThings);
        Context context = this;
        nextTurnTipView = new NextTurnTipView(context);
        // The turn icon is a 48dp square at the start of the panel.
        panel.addView(nextTurnTipView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        for (int i = 1; i <= 5; i++) {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            // The first line is larger, 22sp against 15sp for the other four.
            textView.setTextSize(i == 1 ? 22 : 15);
            textView.setPadding(dp(8), 0, dp(8), 0);
            infoTexts[i] = textView;
            panel.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout mapFrame = findViewById(R.id.flNavi);
        zoomInIntersectionView = new ZoomInIntersectionView(context);
        zoomInIntersectionView.setVisibility(View.GONE);
        // The intersection view starts hidden, spans the width and is 200dp tall at the top of the
        // map.
        mapFrame.addView(zoomInIntersectionView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(200), Gravity.TOP));
        driveWayView = new DriveWayView(context);
        driveWayView.setVisibility(View.GONE);
        // The lane view starts hidden and sits centered at the top, 40dp tall.
        mapFrame.addView(driveWayView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(40), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private int dp(int value) {
        // Converts dp to pixels rounded half up: 13dp at density 2.75 is 35.75 px, plus 0.5 gives
        // 36.25, truncated to 36.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void initData() {
        if (aMapNavi == null) {
            // Nothing is routed when navigator setup failed in initViews.
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra becomes the text "null", which fails to parse, so the invalid-end
            // message shows instead of a crash.
            navigateTo(toLatLng(String.valueOf(extras.get(EXTRA_END_LAT)), String.valueOf(extras.get(EXTRA_END_LON))));
        }
    }

    /**
     * Returns null for null, unparsable or both-zero input, so 0,0 counts as no location; for
     * example ("30.5", "0") parses but ("0", "0.0") returns null.
     */
    protected static NaviLatLng toLatLng(String lat, String lng) {
        try {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            if (latitude == 0 && longitude == 0) {
                return null;
            }
            return new NaviLatLng(latitude, longitude);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 从当前位置到 end 算路，算路成功后 presenter 开始导航并上报路线
     */
    protected void navigateTo(NaviLatLng end) {
        if (end == null) {
            showMsg("终点位置无效");
            return;
        }
        // Routing needs a start point; without a location fix the request is dropped with a
        // message, not queued.
        if (LocationHelper.customLocation == null) {
            showMsg("正在定位，请稍后重试");
            return;
        }
        // Any running guidance is stopped before the new route is requested, and the spoken flag
        // is cleared so the new route can announce its approach.
        mPresenter.stopAndFinishNavi();
        destinationSpoken = false;
        mPresenter.setStartEndList(end);
        List<NaviLatLng> from = new ArrayList<>();
        from.add(new NaviLatLng(LocationHelper.customLocation.getLatitude(), LocationHelper.customLocation.getLongitude()));
        List<NaviLatLng> to = new ArrayList<>();
        to.add(end);
        int strategy = aMapNavi.strategyConvert(true, false, false, false, false);
        // No waypoints; the route result comes back asynchronously to the presenter through the
        // navi listener added in initViews.
        aMapNavi.calculateDriveRoute(from, to, new ArrayList<>(), strategy);
    }

    /**
     * 终点被修改后：按进行中订单的新终点重新算路
     */
    protected void onRenavigation() {
        // The end point is read from OrderingOrderStore, not from the event; with no ordering
        // order nothing happens.
        OrderDetailsBean order = OrderingOrderStore.INSTANCE.getOrderingOrder();
        if (order != null) {
            navigateTo(toLatLng(order.getEnd_point_lat(), order.getEnd_point_lng()));
        }
    }

    /**
     * 滑动条确认：点导航时结束导航
     */
    protected void onSlide() {
        mPresenter.stopAndFinishNavi();
        finish();
    }

    @Override
    public void orderDetails(com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean orderDetailsBean) {
        // Order details from the presenter use the order module's bean type, not the common one,
        // and reroute to its end point.
        navigateTo(toLatLng(orderDetailsBean.getEnd_point_lat(), orderDetailsBean.getEnd_point_lng()));
    }

    @Override
    public void aravedStartPoint(long time) {
        // Reaching the start point stops guidance but keeps the screen open.
        mPresenter.stopAndFinishNavi();
    }

    @Override
    public void aravedEndPoint() {
        mPresenter.stopAndFinishNavi();
        finish();
    }

    @Override
    public void pickUpPassenger() {
        // After pickup the route switches to the ordering order's end point.
        onRenavigation();
    }

    @Override
    public void comingToDestinationSpeak(int pathRetainDistance) {
        // Example: 350 m remaining does nothing; 180 m speaks once; a later 120 m stays silent
        // until navigateTo clears the flag.
        if (!destinationSpoken && pathRetainDistance <= 200) {
            destinationSpoken = true;
            aMapNavi.playTTS("即将到达目的地", true);
        }
    }

    @Override
    public AMapNavi getAmapNavi() {
        return aMapNavi;
    }

    @Override
    public DriveWayView getDriveWayView() {
        return driveWayView;
    }

    @Override
    public NextTurnTipView getNextTurnTipView() {
        return nextTurnTipView;
    }

    @Override
    public ZoomInIntersectionView getZoomInIntersectionView() {
        return zoomInIntersectionView;
    }

    @Override
    public TextView getTextView(int index) {
        return infoTexts[index];
    }

    @Override
    public String getOrderId() {
        OrderDetailsBean order = OrderingOrderStore.INSTANCE.getOrderingOrder();
        // Returns an empty string when there is no ordering order or its id is empty, never null.
        return order == null || TextUtils.isEmpty(order.getOrder_id()) ? "" : order.getOrder_id();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Guarded because aMapNavi is null if navigator setup failed in initViews.
        if (aMapNavi != null) {
            mPresenter.stopAndFinishNavi();
            aMapNavi.removeAMapNaviListener(mPresenter);
        }
        // The map view is destroyed before the base class teardown runs.
        naviView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }
}
