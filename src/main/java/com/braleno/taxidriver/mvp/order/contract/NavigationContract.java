/*
 * Splits order navigation between page and presenter. The view hands out the AMap navigation
 * engine, its guidance widgets and indexed TextViews, so the presenter can write guidance straight
 * into the page. Order progress moves through paired calls: arrivedStartPoint and
 * aravedStartPoint, pickUpPassenger and pickUpPassenger, arrivedEndPoint and aravedEndPoint.
 * getOrderId lets presenter requests carry the order without it being passed in each time.
 */
package com.braleno.taxidriver.mvp.order.contract;

import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.lib_common.app.base.IView;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;

import java.util.Map;

/**
 * 订单导航：页面提供导航引擎与导航视图，presenter 处理订单接口与导航回调
 */
public interface NavigationContract {

    interface View extends IView {
        void orderDetails(OrderDetailsBean orderDetailsBean);

        /**
         * @param time 司机已在上车点等待的秒数
         */
        void aravedStartPoint(long time);

        void aravedEndPoint();

        void pickUpPassenger();

        /**
         * @param pathRetainDistance 剩余路程（米）
         */
        void comingToDestinationSpeak(int pathRetainDistance);

        AMapNavi getAmapNavi();

        DriveWayView getDriveWayView();

        NextTurnTipView getNextTurnTipView();

        ZoomInIntersectionView getZoomInIntersectionView();

        /**
         * 导航信息文字：1 当前路段剩余距离，2 下一道路名，3 剩余总路程，4 剩余时间，5 转向提示距离
         */
        TextView getTextView(int index);

        String getOrderId();
    }

    interface Presenter extends IPresenter {
        void getOrderDetails(Map<String, Object> map);

        void arrivedStartPoint(Map<String, Object> map);

        void pickUpPassenger(Map<String, Object> map);

        void arrivedEndPoint(Map<String, Object> map);

        void insertOrderPath(Map<String, Object> map);

        void setOrderTripLine(Map<String, Object> map);

        void driverArrive(String s);

        /**
         * Takes a single point per call rather than a pair, so start and end are supplied through
         * separate calls.
         */
        void setStartEndList(NaviLatLng latLng);

        void stopAndFinishNavi();
    }
}
