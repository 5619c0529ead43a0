/*
 * Runs the driver's in-order navigation screen by sending order actions (order details, pickup,
 * arrival at start and end, position and route uploads) to the backend through RxUtils-wrapped
 * ApiService calls. Each success goes to the view, and each server error is shown as a short
 * toast. The same object listens to AMap navigation events; a successful route calculation starts
 * guidance and converts the path into MyLBSGuideGroup records, which are written to a log file and
 * uploaded as the order's trip line. Location and guidance updates are copied into the
 * NavigationHelper singleton as strings and into the view's turn icon, text views, lane view and
 * intersection view. The mAsNaving flag, guarded by synchronized start and stop methods, keeps
 * guidance from being started or stopped twice.
 */
package com.braleno.taxidriver.mvp.order.presenter;

import android.view.View;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.google.gson.Gson;
import com.braleno.common.utils.CcLog;
import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.app.utils.TimeFormatUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.lib_map.utils.ErrorInfo;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.lib_map.utils.NaviUtil;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.MyLBSGuideGroup;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.contract.NavigationContract;
import com.braleno.taxidriver.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter contract and both AMap listener interfaces in one object, so network
 * results and navigation callbacks all update the same view through myView(); the empty callbacks
 * satisfy the listener interfaces and do nothing.
 */
public class NavigationPresenter extends BasePresenter<NavigationContract.View>
        implements NavigationContract.Presenter, AMapNaviListener, AMapNaviViewListener {
    protected List<NaviLatLng> mWayPointList;
    /**
     * Holds one origin point, rebuilt from LocationHelper.customLocation each time setStartEndList
     * accepts a destination.
     */
    private List<NaviLatLng> startList = new ArrayList<>();
    /**
     * Receives each destination accepted by setStartEndList, appended after any earlier ones.
     */
    private List<NaviLatLng> endList = new ArrayList<>();
    /**
     * Last destination accepted by setStartEndList; stays a default NaviLatLng until a custom
     * location exists when that method is called.
     */
    private NaviLatLng mEndLatLng = new NaviLatLng();
    //开始导航并且没有关闭导航
    private boolean mAsNaving = false;
    /**
     * Log tag used by setOrderTripLine and onNaviInfoUpdate; the other log calls pass their own
     * tags.
     */
    private String TAG = "jsc_NavigationPresenter";


    public NavigationPresenter(NavigationContract.View view) {
        super(view);
    }

    /**
     * Only stops guidance through the guarded stopNavi, so it does nothing when this presenter has
     * no session running.
     */
    @Override
    public void stopAndFinishNavi() {
        stopNavi();
    }

    /**
     * 订单详情
     */
    @Override
    public void getOrderDetails(Map<String, Object> map) {

        // decorateNetObservable binds the API call to the view via RxUtils; on success the parsed
        // OrderDetailsBean goes straight to the view, on failure the server message is toasted on
        // the view's activity, the same pattern every request method below follows.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().getOrderDetails(map))
                .subscribe(new RxNetObservable<OrderDetailsBean>(myView()) {
                    @Override
                    public void handleData(OrderDetailsBean orderDetailsBean) {
                        myView().orderDetails(orderDetailsBean);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 接乘客
     */
    @Override
    public void pickUpPassenger(Map<String, Object> map) {
        // The success payload is not read; the view is only told that the pickup request
        // succeeded.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().pickUpPassenger(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        myView().pickUpPassenger();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 到达开始位置
     */
    @Override
    public void arrivedStartPoint(Map<String, Object> map) {

        // The Long returned by the server is forwarded unchanged to the view's aravedStartPoint.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().arrivedStartPoint(map))
                .subscribe(new RxNetObservable<Long>(myView()) {
                    @Override
                    public void handleData(Long date) {
                        myView().aravedStartPoint(date);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 到达终点
     */
    @Override
    public void arrivedEndPoint(Map<String, Object> map) {

        // Success is reported to the view without any data.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().arrivedEndPoint(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        myView().aravedEndPoint();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 上传定位
     */
    @Override
    public void insertOrderPath(Map<String, Object> map) {

        // Success is ignored, so a position upload only becomes visible to the driver when it
        // fails, as a toast.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().insertOrderPath(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 上传行程路线
     */
    @Override
    public void setOrderTripLine(Map<String, Object> map) {
        // Called from onCalculateRouteSuccess after each successful route calculation; success is
        // only logged under TAG.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().setOrderTripLine(map))
                .subscribe(new RxNetObservable<Object>(myView()) {
                    @Override
                    public void handleData(Object o) {
                        LogUtils.i(TAG, "NavigationPresenter-setOrderTripLine-handleData:");
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 设置开始坐标点集合，起讫点不能为空
     */
    @Override
    public void setStartEndList(NaviLatLng latLng) {
        // When LocationHelper.customLocation is null nothing changes, so both lists and mEndLatLng
        // keep their previous contents.
        if (LocationHelper.customLocation != null) {
            NaviLatLng start = new NaviLatLng(LocationHelper.customLocation.getLatitude(), LocationHelper.customLocation.getLongitude());
            // The origin list is cleared before adding so it holds exactly one point, the current
            // custom location, while the destination list is appended to.
            startList.clear();
            startList.add(start);
            endList.add(latLng);
            mEndLatLng = latLng;
        }
    }

    /**
     * Synchronized check-and-set of mAsNaving, so repeated route-success callbacks start the
     * AMapNavi session only once until stopNavi clears the flag.
     */
    private synchronized void startNavi() {
        if (!mAsNaving) {
            mAsNaving = true;
            //实时导航
            myView().getAmapNavi().startNavi(1);
        }
    }

    /**
     * Counterpart of startNavi: stops the session only while the flag is set and clears it, so a
     * later route success can start guidance again.
     */
    private synchronized void stopNavi() {
        if (mAsNaving) {
            mAsNaving = false;
            myView().getAmapNavi().stopNavi();
        }
    }

    @Override
    public void onInitNaviFailure() {
        // Only logged; no retry is made and the view is not told.
        LogUtils.e("TAG", "onInitNaviFailure: ");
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
        // Each fix is serialised with a new Gson purely for logging before its fields are copied.
        LogUtils.i2("onLocationChange = " + new Gson().toJson(aMapNaviLocation));
        //车头角度
        NavigationHelper.getInstance().setDriverAngle(String.valueOf(aMapNaviLocation.getBearing()));
        // Values are stored in NavigationHelper as strings via String.valueOf, for example a
        // latitude of 30.5 becomes "30.5"; the step, link and point indices locate the car on the
        // current AMapNaviPath.
        NavigationHelper.getInstance().setDriverLatitude(String.valueOf(aMapNaviLocation.getCoord().getLatitude()));
        NavigationHelper.getInstance().setDriverLongitude(String.valueOf(aMapNaviLocation.getCoord().getLongitude()));
        NavigationHelper.getInstance().setCurrentSegmentIndex(String.valueOf(aMapNaviLocation.getCurStepIndex()));
        NavigationHelper.getInstance().setCurrentLinkIndex(String.valueOf(aMapNaviLocation.getCurLinkIndex()));
        NavigationHelper.getInstance().setCurrentPointIndex(String.valueOf(aMapNaviLocation.getCurPointIndex()));
    }

    @Override
    public void onGetNavigationText(int i, String s) {
        LogUtils.i2("onGetNavigationText = " + i);
        LogUtils.i2("onGetNavigationText = " + s);
    }

    @Override
    public void onGetNavigationText(String s) {
        LogUtils.i2(" onGetNavigationText text = " + s);
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        LogUtils.e("dm", "--------------------------------------------");
        // ErrorInfo.getError turns the SDK error code into a message for the log only; nothing is
        // shown to the driver and no retry follows.
        LogUtils.e("dm", "路线计算失败：错误码=" + i + ",Error Message= " + ErrorInfo.getError(i));
        LogUtils.e("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        LogUtils.e("dm", "--------------------------------------------");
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
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        // The whole NaviInfo is serialised with a new Gson on every update just to be logged.
        String toJson = new Gson().toJson(naviinfo);


        LogUtils.i(TAG, "onNaviInfoUpdate == " + toJson);

        //剩余距离
        NavigationHelper.getInstance().setDriverPath(String.valueOf(naviinfo.getPathRetainDistance()));
        //剩余时间
        NavigationHelper.getInstance().setDriverDuration(String.valueOf(naviinfo.getPathRetainTime()));

        myView().getAmapNavi().getTrafficStatuses(0, 0);
        //  获取下一条路线的转向类型
        myView().getNextTurnTipView().setIconType(naviinfo.getIconType());

        //获取这段路的长度
        myView().getTextView(1).setText(NaviUtil.formatKMM(naviinfo.getCurStepRetainDistance()));
        // The same remaining step distance is shown twice, formatted by NaviUtil.formatKMM in one
        // text view and by formatKMS with the suffix 后 appended in another.
        myView().getTextView(5).setText(NaviUtil.formatKMS(naviinfo.getCurStepRetainDistance()) + "后");
        //获取下一个道路名称
        myView().getTextView(2).setText(naviinfo.getNextRoadName());
        //获取还有多少 里程
        myView().getTextView(3).setText(myView().selfActivity().getString(R.string.navigation2, NaviUtil.formatKM(naviinfo.getPathRetainDistance())));
        // pathRetainTime is in seconds, as this log label states, and
        // TimeFormatUtils.getRetainTime turns it into the arrival text placed in the navigation3
        // string resource.
        LogUtils.i2("地图返回显示预计时间秒 ===11 " + naviinfo.getPathRetainTime());
        //到达终点时间
        myView().getTextView(4).setText(myView().selfActivity().getString(R.string.navigation3, TimeFormatUtils.getRetainTime(naviinfo.getPathRetainTime())));

        // 根据剩余距离做临近终点播报
        myView().comingToDestinationSpeak(naviinfo.getPathRetainDistance());
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        // The intersection image is set before the view is shown; hideCross only hides the view,
        // so the last image stays set until the next showCross replaces it.
        myView().getZoomInIntersectionView().setIntersectionBitMap(aMapNaviCross);
        myView().getZoomInIntersectionView().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCross() {
        myView().getZoomInIntersectionView().setVisibility(View.GONE);
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        // Only this single-lane overload drives the lane view, shown here and hidden by
        // hideLaneInfo; the array overload below does nothing.
        myView().getDriveWayView().setVisibility(View.VISIBLE);
        myView().getDriveWayView().loadDriveWayBitmap(aMapLaneInfo);
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {
        myView().getDriveWayView().setVisibility(View.GONE);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult ret) {
        // Guidance is started before the path is read, and startNavi's guard keeps a second
        // success from starting it again.
        startNavi();

        int type = ret.getCalcRouteType();
        // Uses the per-step conversion getGuideGroupCc; if reading the path throws, the list is
        // empty and Gson produces "[]" for both the log file and the upload.
        List<MyLBSGuideGroup> tripLineList = getGuideGroupCc(myView().getAmapNavi());
        String json = new Gson().toJson(tripLineList);
        CcLog.writeFile("司机导航线路", json);
        // Only calculation types 0 and 1 upload the converted route; any other type still calls
        // setOrderTripLine but with an empty tripData, so every successful calculation sends
        // exactly one trip-line request.
        if (type == 0 || type == 1) {
            Map<String, Object> map2 = new HashMap<>();
            map2.put("orderId", myView().getOrderId());
            map2.put("tripData", json);
            setOrderTripLine(map2);
        } else {
            Map<String, Object> map2 = new HashMap<>();
            map2.put("orderId", myView().getOrderId());
            map2.put("tripData", "");
            setOrderTripLine(map2);
        }
    }

    /**
     * 获取路段详情，如果其它页面需要使用，简单整理下数据即可
     */
    private List<MyLBSGuideGroup> getGuideGroup(AMapNavi aMapNavi) {
        // Groups follow AMap's guide list: each AMapNaviGuide covers segCount consecutive steps
        // starting at startSegId, for example startSegId 3 with segCount 2 takes steps 3 and 4,
        // and the group's traffic light total is the sum over those steps.
        List<MyLBSGuideGroup> groups = new ArrayList<>();
        try {
            AMapNaviPath naviPath = aMapNavi.getNaviPath();
            List<AMapNaviGuide> list = aMapNavi.getNaviGuideList();
            naviPath.getNaviGuideList();
            List<AMapNaviStep> steps = naviPath.getSteps();
            //循环每一个大的段落分组
            for (int i = 0; i < list.size(); i++) {
                AMapNaviGuide naviGuide = list.get(i);
                //一大段
                MyLBSGuideGroup group = new MyLBSGuideGroup();
                group.setGroupIconType(naviGuide.getIconType());
                group.setGroupLen(naviGuide.getLength());
                group.setGroupName(naviGuide.getName());
                group.setGroupToll(naviGuide.getToll());
                int startId = naviGuide.getStartSegId();
                int count = naviGuide.getSegCount();
                //红绿灯数量
                int tl = 0;
                //循环每一个小段落数据
                for (int j = startId; j < startId + count; j++) {
                    //一小段
                    AMapNaviStep step = steps.get(j);
                    tl += step.getTrafficLightNumber();
                    String nextName;
                    // The last step of the last guide is labelled 终点; the last step of any other
                    // guide takes the next guide's name when that guide is not the final one,
                    // otherwise its own first link's road name, and every other step uses its
                    // first link's road name. With three guides, guide 0 ends with guide 1's name
                    // while guide 1 ends with its own road name.
                    if (j == startId + count - 1 && i == list.size() - 1) {
                        nextName = "终点";
                    } else if (j == startId + count - 1) {
                        if (i + 1 < list.size() - 1) {
                            nextName = list.get(i + 1).getName();
                        } else {
                            nextName = step.getLinks().get(0).getRoadName();
                        }
                    } else {
                        List<AMapNaviLink> links = step.getLinks();
                        nextName = links.get(0).getRoadName();
                    }
                    MyLBSGuideGroup.MyLBSGuidStep guidStep = new MyLBSGuideGroup.MyLBSGuidStep(step.getIconType(),
                            nextName, step.getLength(), step.getCoords());
                    group.getSteps().add(guidStep);
                }
                group.setGroupTrafficLights(tl);
                groups.add(group);
            }
        } catch (Throwable th) {
            // Any throwable, such as a null path or a step index past the step list, is caught
            // here and the groups completed before it are returned.
            th.printStackTrace();
        }
        return groups;
    }

    /**
     * 获取路段详情，如果其它页面需要使用，简单整理一下数据即可
     */
    private List<MyLBSGuideGroup> getGuideGroupCc(AMapNavi aMapNavi) {
        // Builds one group per AMapNaviStep rather than per guide, with one inner entry per
        // AMapNaviLink carrying the step's icon type and the link's road name, length and
        // coordinates.
        List<MyLBSGuideGroup> groups = new ArrayList<>();
        try {
            AMapNaviPath naviPath = aMapNavi.getNaviPath();
            naviPath.getNaviGuideList();
            List<AMapNaviStep> steps = naviPath.getSteps();
            //循环每一个大的段落分组
            for (int i = 0; i < steps.size(); i++) {
                AMapNaviStep aMapNaviStep = steps.get(i);
                //一大段
                MyLBSGuideGroup group = new MyLBSGuideGroup();
                group.setGroupIconType(aMapNaviStep.getIconType());
                group.setGroupLen(aMapNaviStep.getLength());
                group.setGroupToll(aMapNaviStep.getTollCost());
                List<AMapNaviLink> aMapNaviLinks = aMapNaviStep.getLinks();
                List<MyLBSGuideGroup.MyLBSGuidStep> myLBSGuidSteps = new ArrayList<>();
                //循环每一个小段落数据

                for (int j = 0; j < aMapNaviLinks.size(); j++) {
                    AMapNaviLink aMapNaviLink = aMapNaviLinks.get(j);
                    MyLBSGuideGroup.MyLBSGuidStep guidStep = new MyLBSGuideGroup.MyLBSGuidStep(aMapNaviStep.getIconType(),
                            aMapNaviLink.getRoadName(), aMapNaviLink.getLength(), aMapNaviLink.getCoords());
                    myLBSGuidSteps.add(guidStep);
                }
                group.setSteps(myLBSGuidSteps);
                group.setGroupTrafficLights(aMapNaviStep.getTrafficLightCount());
                // The group name is the first link's road name, so a step without links throws
                // here and the catch below returns only the groups added before that step.
                group.setGroupName(aMapNaviLinks.get(0).getRoadName());
                groups.add(group);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return groups;
    }


    @Override
    public void onCalculateRouteSuccess(int[] ints) {


    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        aMapCalcRouteResult.getCalcRouteType();

        aMapCalcRouteResult.getRouteid();
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void driverArrive(String s) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * Reroutes for traffic jams or leaving the route need no handling here; a new route arrives
     * through onCalculateRouteSuccess, where startNavi's guard prevents a second start and the new
     * route is uploaded again.
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    /*********重写 AMapNaviViewListener  方法***********/
    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view goes through the guarded stopNavi, which clears the
        // flag so a later route success can start guidance again.
        stopNavi();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false, so the back click is not reported as handled by this presenter.
        return false;
    }


    @Override
    public void onNaviMapMode(int i) {

    }


    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }
}
