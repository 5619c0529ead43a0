/*
 * Shows idle taxis around a chosen point on a map, with stations drawn as polygons and listed in a
 * two-column picker. The chosen point and radius live in shared fields
 * (currentSelectLatitude/Longitude, mRadius) that getNearCar reads on every 10-second poll;
 * results are drawn as rotated car markers and counted. That point is set by GPS fixes until the
 * camera has stopped once, by a tapped station, or by the map center after a user drag, which
 * snaps to a station when it lands inside its polygon. Flags coordinate these sources: isFirst
 * blocks camera handling until the first fix, isUserActiveTrigger marks the next camera stop as
 * code-driven, mIsMove stops GPS from moving the point, and isInsideTheFence clips results to the
 * selected station's polygon.
 */
package com.braleno.taxidriver.mvp.emptycar;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_map.EmptyCarAmapManager;
import com.braleno.lib_update.utils.DensityUtil;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.contract.EmptyContract;
import com.braleno.taxidriver.mvp.order.presenter.EmptyCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市空车分布界面
 */
public class EmptyCarNewActivity extends BaseActivity<EmptyCarPresenter> implements EmptyContract.View,LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_empty_car_new;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
    private AMap mAMap;
    @BindView(R.id.mv_empty)
    MapView mvEmpty;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    public static final String TAG="jsc_EmptyCarNewActivity";
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private Marker mMarker;              // 定位雷达小图标
    private Circle mCircle;              // 定位带精度的圈
    private static final int STROKE_COLOR = Color.argb(255, 255, 210, 184);//圆圈颜色 可自行修改 下面 fill 同
    private static final int FILL_COLOR = Color.argb(25, 255, 126, 51);   //圆圈填充颜色
    @BindView(R.id.tv_num_car)
    TextView tvNumCar;
    @BindView(R.id.rv_station_list)
    RecyclerView rvStationList;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * True until the first usable GPS fix; while true, onCameraChangeFinish returns at once. The
     * first fix clears it, and the locate button sets it back to true.
     */
    private boolean isFirst=true;
    private boolean isStartLocation=true;
    private boolean isMarkerRefresh =true;//定位回调时是否重绘范围圈
    private boolean isUserActiveTrigger =true;//相机移动是否由用户拖动地图触发
    /**
     * A single pin, created lazily by drawMarker and afterwards only moved, marking the point the
     * car query uses.
     */
    private Marker fixedCenterMarker = null;
    private float mZoom;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("空车分布");
        tvBasetitleRight.setText("点击刷新");
        tvBasetitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
        Drawable drawable = this.getResources().getDrawable(R.drawable.empty_refresh);//刷新图标
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvBasetitleRight.setCompoundDrawables(drawable, null, null, null);//设置图标的位置
        tvBasetitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(this,6));//刷新图标与文字间的间距
        // Refresh re-places the pin at the current query point and fetches at once rather than
        // waiting for the next 10-second tick.
        tvBasetitleRight.setOnClickListener(view -> {
            drawMarker(null);
            polling();
        });
        // The MapView must receive onCreate before initMapView takes its AMap, and mZoom can only
        // be read once that map exists.
        mvEmpty.onCreate(savedInstanceState);
        initRv();
        initMapView();
        initHeadDefault();
        mZoom = mAMap.getCameraPosition().zoom;//获得当前地图级别
    }

    private void initRv() {
        rvStationList.setLayoutManager(new GridLayoutManager(this,2));
        mEmptyCarAdapter = new EmptyCarAdapter(this, dataList);
        rvStationList.setAdapter(mEmptyCarAdapter);
        mEmptyCarAdapter.setOnItemClickListener((view, position) -> {
            // Stopping GPS keeps later fixes from moving the pin or circle away from the tapped
            // station; the locate button starts it again.
            if (mlocationClient!=null) {
                mlocationClient.stopLocation();
            }
            // Fence mode makes addMaskers keep only cars inside this station's polygon, while the
            // query uses the station's center and radius.
            isInsideTheFence=true;
            mIsMove=false;
            EmptyCarsBean emptyCarsBean = mEmptyCarAdapter.getDataList().get(position);
            mRadius=emptyCarsBean.getRadius();
            tvCurrentLocation.setText(emptyCarsBean.getStationName());
            tvDistance.setText("站内空车：");
            currentSelectLatitude=emptyCarsBean.getLatitude();
            currentSelectLongitude =emptyCarsBean.getLongitude();
            mEmptyCarAdapter.onItemClickStatus(position);
            // setStationMapCenter flags the resulting camera stop as code-driven, so
            // onCameraChangeFinish only removes the circle instead of re-picking a station from
            // the new center.
            setStationMapCenter(emptyCarsBean);
            polling();
        });
    }

    /**
     * 初始化默认数据
     */
    private void initHeadDefault() {
        // The label shows the diameter, twice the radius: the default 0.5 km gives "1.0".
        setTvDistanceText(String.valueOf(mRadius*2));
        tvCurrentLocation.setText("当前位置附近");
    }
    /**
     绘制定位圈
     **/
    public void drawCircle(EmptyCarsBean emptyCarsBean, LatLng latLng) {
        // Only one circle exists at a time, so the old one is removed before the new one is added.
        if (mCircle != null) {
            mCircle.remove();
            mCircle = null;
        }
        // The bean radius is in kilometres and AMap circles take metres, hence the factor 1000:
        // 0.5 km draws a 500 m circle.
        mCircle = mAMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(emptyCarsBean.getRadius()*1000)
                .fillColor(FILL_COLOR)
                .strokeColor(STROKE_COLOR)
                .strokeWidth(3));
    }
    public void drawMarker(LatLng latLng) {
        // A null argument means the current query point; every caller in this class passes null.
        LatLng ll=latLng ==null?new LatLng(currentSelectLatitude, currentSelectLongitude) : latLng;
        if (fixedCenterMarker==null) {//大头针标注）
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.gps_station_point)));
            options.zIndex(10);//设置z轴
            fixedCenterMarker = mAMap.addMarker(options);
        }
        fixedCenterMarker.setPosition(ll);
    }

    /**
     * @param emptyCarsBean 根据半径域重置中心点和缩放中心
     */
    private void setStationMapCenter(EmptyCarsBean emptyCarsBean){
        LatLng latLng = new LatLng(emptyCarsBean.getLatitude(), emptyCarsBean.getLongitude());
        // Set before animating so the next onCameraChangeFinish treats this move as code-driven.
        isUserActiveTrigger=false;
        float zoomLevel = EmptyCarAmapManager.getInstance().getZoomLevel(emptyCarsBean.getRadius().floatValue());
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }
    /**
     * 地图移动中心点
     */

    private void setMapCenter(LatLng latLng){
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    private void initMapView() {
        if (mAMap == null) {
            mAMap = EmptyCarAmapManager.getInstance().initAmap(mvEmpty);
            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    //显示地图中心点后重新调用接口
                    if(isFirst){
                        return;
                    }
                    // Any camera stop past this point sets mIsMove, after which GPS fixes no
                    // longer overwrite the query point.
                    mIsMove=true;
                    // A code-driven move (station tap, activate, locate button) is consumed here:
                    // the flag is reset for the next stop and the circle removed, without
                    // recomputing the query point or polling.
                    if(!isUserActiveTrigger){
                        isUserActiveTrigger=true;
                        if (mCircle != null) {
                            mCircle.remove();
                            mCircle = null;
                        }
                        return;
                    }
                    currentSelectLatitude = cameraPosition.target.latitude;
                    currentSelectLongitude = cameraPosition.target.longitude;
                    LatLng latLng = new LatLng(currentSelectLatitude, currentSelectLongitude);
                    // isContainsPolygon also moves the query point to the matched station's center
                    // and radius, so a drag landing anywhere inside a polygon queries that whole
                    // station.
                    if(isContainsPolygon(latLng)){//如果被标注了 则不画（站内的圈）
                        isInsideTheFence=true;//判断在栅栏网 内/外
                        LogCcUtils.i(TAG,"在栅栏网内");
                        if (mCircle != null) {
                            mCircle.remove();
                            mCircle = null;
                        }
                        tvDistance.setText("站内空车：");
                    }else{//在站外显示的圈
                        // Outside every polygon the query becomes a fixed 0.5 km radius around the
                        // map center, with the circle and pin drawn there.
                        isInsideTheFence=false;
                        LogCcUtils.i(TAG,"不在栅栏网内");
                        mRadius=0.5;
                        tvCurrentLocation.setText("当前位置附近");
                        EmptyCarsBean emptyCarsBean = new EmptyCarsBean().setRadius(mRadius);
                        drawCircle(emptyCarsBean, latLng);
                        drawMarker(null);
                        setTvDistanceText(String.valueOf(mRadius*2));
                    }
                    // After a handled camera stop, GPS fixes stop redrawing the circle until the
                    // locate button sets this back to true.
                    isMarkerRefresh =false;
                    //轮询获取附近车辆 过滤不在范围内的数据
                    polling();

                }
            });
            setUpMap();
            initLocation();
        }
    }

    /**
     *   判断坐标是否在栅栏网内
     * @param mLatLng
     * @return
     */
    private boolean isContainsPolygon(LatLng mLatLng){
        if(mPolygonMap.size()<=0){
            LogCcUtils.i(TAG,"栅栏网数据为空");
            return false;
        }
        // HashMap order is unspecified, so where polygons overlap the first entry iterated wins. A
        // hit has side effects: it overwrites the query coordinates, mRadius and the location
        // label with that station's values.
        for (Map.Entry<Polygon,EmptyCarsBean> entry:mPolygonMap.entrySet()){
             Polygon polygon = entry.getKey();
             if (polygon.contains(mLatLng)) {
                 currentSelectLatitude=entry.getValue().getLatitude();
                 currentSelectLongitude=  entry.getValue().getLongitude();
                 mRadius = entry.getValue().getRadius();
                 tvCurrentLocation.setText(entry.getValue().getStationName());
                 return true;
             }
        }
        return false;
    }
    /**
     *   判断坐标是否在当前所选站点的栅栏网内（不改动所选站点）
     */
    private boolean isInSelectedStation(LatLng mLatLng){
        for (Map.Entry<Polygon,EmptyCarsBean> entry:mPolygonMap.entrySet()){
            EmptyCarsBean station = entry.getValue();
            // Matches a station by exact double equality of its center with the query point, which
            // holds because taps and isContainsPolygon copy those coordinates straight from the
            // bean; unlike isContainsPolygon it changes no state.
            if (station.getLatitude()==currentSelectLatitude && station.getLongitude()==currentSelectLongitude
                    && entry.getKey().contains(mLatLng)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 初始化定位
     */
    private void initLocation() {
        if (mlocationClient == null) {
            // Fixes are requested every 2 seconds and arrive in onLocationChanged; an exception
            // here is only printed, so the screen still opens without location.
            try {
                //初始化定位
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(2000);
                mlocationClient.setLocationListener(this);//设置定位事件回调
                mlocationClient.setLocationOption(mLocationOption);//设置定位参数
                // 每隔固定时间发起一次定位请求
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Enabling the location layer makes AMap call activate, which supplies the listener
        // onLocationChanged feeds.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }
    @Override
    protected void initData() {
        // The station list arrives in stationListSuccess, which draws the fences and fills the
        // picker.
        mPresenter.getStationList(null);
    }

    /**
     * 轮询10s一次接口
     */
    private void polling(){
        // Fetches immediately, then cancels timer id 18 and schedules id 18 again, restarting the
        // 10-second period from this call; onDestroy cancels the same id.
        getNearCar();
        RxTimerUtil.cancel(18);
        RxTimerUtil.interval(18,1000*10, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                getNearCar();
            }
        });
    }

    /**
     * 请求附近车辆
     */
    private void getNearCar(){
        // Reads the shared query state at call time, so each tick uses whatever point and radius
        // were last set; coordinates go as strings and the radius as a kilometre Double.
        HashMap<String, Object> params =new HashMap<>();
        params.put("carStatus","1");//未接单状态
        params.put("carType","");
        params.put("latitude",String.valueOf(currentSelectLatitude));
        params.put("longitude",String.valueOf(currentSelectLongitude));
        params.put("radius",mRadius);
        mPresenter.getStationNearByCar(params);
    }
    /**
     * 请求附近车辆
     */
    private void getNearCar(String longitude, String latitude){
        // Empty arguments fall back to the current query point.
        longitude=TextUtils.isEmpty(longitude)?String.valueOf(currentSelectLongitude):longitude;
        latitude=TextUtils.isEmpty(latitude)?String.valueOf(currentSelectLatitude):latitude;
        HashMap<String, Object> params =new HashMap<>();
        params.put("carStatus","1");
        params.put("carType","");
        params.put("latitude",latitude);
        params.put("longitude",longitude);
        params.put("radius",mRadius);
        mPresenter.getStationNearByCar(params);
    }
    /**
     * 激活/开始定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The stored listener gates onLocationChanged, which drops fixes while it is null; the
        // zoom to fit mRadius is flagged as code-driven.
        mListener = onLocationChangedListener;
        isUserActiveTrigger=false;
        float zoomLevel = EmptyCarAmapManager.getInstance().getZoomLevel(mRadius.floatValue());
        mAMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Dropping the listener and destroying the client means later fixes are ignored and the
        // locate button must build a new client through initLocation.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }
    /**
     *    定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener == null || amapLocation == null) {
            LogCcUtils.e(TAG,"-onLocationChanged定位失败:");
            return;
        }
        // Only error code 0 with a positive latitude counts as a fix; anything else is logged in
        // the else branch.
        if (amapLocation != null
                && amapLocation.getErrorCode() == 0 && amapLocation.getLatitude() > 0) {

            LogCcUtils.i(TAG,"-onLocationChanged:定位成功-mIsMove："+mIsMove+"-isMarkerRefresh："+isMarkerRefresh);
            // Once a camera stop has set mIsMove, fixes still move the blue dot but leave the
            // query point alone.
            if (!mIsMove) {
                currentSelectLatitude = amapLocation.getLatitude();
                currentSelectLongitude = amapLocation.getLongitude();
            }
            drawMarker(null);
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            LatLng latLng = new LatLng(currentSelectLatitude, currentSelectLongitude);
            // Until a camera stop clears isMarkerRefresh, every fix redraws the circle around the
            // query point with the current radius.
            if (isMarkerRefresh) {
                EmptyCarsBean emptyCarsBean = new EmptyCarsBean().setRadius(mRadius);
                drawCircle(emptyCarsBean,latLng);
            }
            // The first usable fix clears isFirst, which enables camera-stop handling, centers the
            // map and starts polling; the timer keeps it running afterwards.
            if(isFirst&&currentSelectLatitude>0){
                isFirst=false;
                mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                polling();
            }
        } else {
            String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
            LogCcUtils.e(TAG,errText);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mvEmpty.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mvEmpty.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvEmpty.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Location is stopped before the map view is destroyed, and polling timer id 18 is
        // cancelled as well.
        deactivate();
        mvEmpty.onDestroy();
        RxTimerUtil.cancel(18);
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_location_add,R.id.iv_location_reduce,R.id.btn_go_back,R.id.iv_current_location,2131362453})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_location_add://放大
                mAMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.iv_location_reduce://缩小
                mAMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.btn_go_back:
            case 2131362453:
                finish();
                break;
            case R.id.iv_current_location://回到当前定位点
                // Returns to the startup state: GPS drives the query point again, the circle
                // follows each fix, the 0.5 km radius and labels return, index -1 clears every
                // station selection, and isFirst makes the next fix recenter and restart polling.
                isInsideTheFence=false;
                isFirst=true;
                isStartLocation=true;
                isMarkerRefresh =true;
                mIsMove=false;
                mRadius=0.5;
                initHeadDefault();
                mEmptyCarAdapter.onItemClickStatus(-1);
                isUserActiveTrigger=false;
                float zoomLevel = EmptyCarAmapManager.getInstance().getZoomLevel(mRadius.floatValue());
                mAMap.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
                // An existing client is restarted; one destroyed by deactivate is rebuilt by
                // initLocation.
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.startLocation();
                }else{
                    initLocation();
                }
                break;
            default:
                break;
        }
    }

    protected LatLngBounds getLatLngBounds(){
        LatLngBounds.Builder b = LatLngBounds.builder();
        // The bounds hold only the current query point, so they have zero extent.
        b.include(new LatLng(currentSelectLatitude , currentSelectLongitude));
        return b.build();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }


    /**
     * Search radius in kilometres, read by getNearCar, the circle and the zoom level; 0.5 outside
     * stations, a station's own radius inside one.
     */
    private Double mRadius=0.5;//搜索半径，单位km

    private EmptyCarAdapter mEmptyCarAdapter;
    private List<EmptyCarsBean> dataList = new ArrayList<>();
    /**
     * Query point shared by getNearCar, drawMarker and isInSelectedStation; written by GPS fixes,
     * station taps, isContainsPolygon and user drags.
     */
    private double currentSelectLatitude;  //  经度和纬度
    private double currentSelectLongitude;
    /**
     * False while GPS fixes may set the query point; set by camera stops after the first fix and
     * cleared by station taps and the locate button.
     */
    private boolean mIsMove=false;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new EmptyCarPresenter(this);
    }

    /**
     * Maps each drawn polygon to its station bean; filled once by setboomNetMap and read by both
     * fence tests.
     */
    HashMap<Polygon,EmptyCarsBean> mPolygonMap = new HashMap<>();

    boolean isFirst2=true;

    /**
     * 设置栅栏网格
     */
    private void setboomNetMap(List<EmptyCarsBean> emptyCarsBeans){
        LogCcUtils.i(TAG,"设置栅栏网-isFirst2："+isFirst2);
        // Polygons are drawn only for the first non-empty station list; later lists still refill
        // the picker but keep the first fences.
        if(!isFirst2){
            return;//栅栏网只绘制一次
        }else{
            isFirst2=false;
            mPolygonMap.clear();
        }
        for(int m=0;m<emptyCarsBeans.size();m++){
            List<EmptyCarsBean.longitudeAndLatitudeClass> list = emptyCarsBeans.get(m).getList();
            //动态绘制栅栏网
            if(list==null||list.size()==0){
                continue;
            }else{
                PolygonOptions polygonOptions = new PolygonOptions();
                for (int j=0;j<list.size();j++) {
                    polygonOptions.add(new LatLng(list.get(j).getLatitude(),list.get(j).getLongitude()));
                }
                // Border and fill use the same color, with a stroke width of zero.
                Polygon mPolygon = mAMap.addPolygon(polygonOptions.strokeWidth(0) // 多边形的边框
                        .strokeColor(Color.parseColor("#8074E5FF")) // 边框颜色
                        .fillColor(Color.parseColor("#8074E5FF")));
                mPolygonMap.put(mPolygon,emptyCarsBeans.get(m));
            }
        }
    }

    @Override
    public void stationListSuccess(List<EmptyCarsBean> emptyCarsBeans) {
        dataList.clear();
        // A null or empty response only clears dataList; no fences are drawn and the adapter is
        // not given new data.
        if(emptyCarsBeans!=null&&emptyCarsBeans.size()>0){
            setboomNetMap(emptyCarsBeans);
            dataList.addAll(emptyCarsBeans);
            mEmptyCarAdapter.setData(emptyCarsBeans);
        }
    }
    public void setTvDistanceText(String mRadius){
        // Example: mRadius "1.0" gives the text 直径1.0km内空车： with the number starting at index 2.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("直径%skm内空车：",mRadius));
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorFF7E33));//颜色
        // The span runs from index 2 to length + 4, covering the number plus "km": for "1.0" that
        // is indexes 2 to 7, exactly "1.0km".
        builder.setSpan(yellowSpan, 2, mRadius.length()+4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDistance.setText(builder);
    }

    @Override
    public void nearByCarSuccess(List<NearByCarBean> nearByCarBeans) {
        addMaskers(nearByCarBeans);
    }

    private List<Marker> mMarkers = new ArrayList<Marker>();//创建一个存储自己添加的标注点的list
    private Boolean isInsideTheFence = false;

    private void addMaskers(List<NearByCarBean> nearByCarBeans) {
        // 先将list中的点删除，然后添加需要显示的点
        for (Marker marker : mMarkers) {
            // Each response replaces every car marker: the previous ones are destroyed and the
            // list emptied before the new ones are drawn.
            marker.destroy();
        }
        mMarkers.clear();
        int num=0;
        for(int i=0;i<nearByCarBeans.size();i++){
            NearByCarBean bean = nearByCarBeans.get(i);
            LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            // In fence mode, cars outside the selected station's polygon are neither drawn nor
            // counted, so num always equals the number of markers added.
            if(isInsideTheFence){
                if(isInSelectedStation(latLng)){
                    num++;
                }else{
                    continue;//删除栅栏网外的车
                }
            }else{
                num++;
            }
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.marker_icon_taxi_car_2021)));
            // The car's direction from the response rotates its icon.
            int rotateAngle=bean.getDirection();
            options.rotateAngle(rotateAngle); // 设置图片旋转的角度
            //设置锚点
            options.anchor(0.5f, 0.5f);
            Marker marker = mAMap.addMarker(options);
            //将marker存入list
            mMarkers.add(marker);
        }
        // The count is the number of markers drawn, which in fence mode can be smaller than the
        // response.
        tvNumCar.setText(num+"辆");
    }

    int rotateAngle=0;

}
