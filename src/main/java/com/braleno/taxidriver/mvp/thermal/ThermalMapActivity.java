/*
 * Draws a grid of coloured rectangles on an AMap map, one for each configured square that has a
 * count in the latest server data, and for a chosen point shows its address, the count of the
 * square holding it and its distance. initData first makes sure a square configuration exists,
 * fetching it from the presenter when neither App nor the "thermal_config.json" file holds one,
 * and then requests data for the selected time window. gisDataSuccess joins that data to the
 * configured squares and redraws the polygons. A successful location fix or a map click then calls
 * selectMap, which reads the drawn polygons back for the count. The radio-button channel in
 * selet_channel decides both the request parameters and which colour thresholds apply.
 */
package com.braleno.taxidriver.mvp.thermal;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.braleno.common.utils.FileUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.app.utils.TimeFormatUtils;
import com.braleno.lib_map.EmptyCarAmapManager;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the MVP view and also as the map's location source, location listener, click listener
 * and reverse-geocode listener, so every map and location callback arrives here.
 */
public class ThermalMapActivity extends BaseActivity<ThermalMapPresenter> implements ThermalContract.View, LocationSource,
        AMapLocationListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    public static final String TAG = "jsc_ThermalMapActivity";
    /**
     * Starts this screen with the given string stored under the "DATA" extra.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, ThermalMapActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }


    @BindView(R.id.mv_thermal)
    MapView mvThermal;

    @BindView(R.id.rb_last5minutes)
    RadioButton rbLast5minutes;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_yesterday)
    RadioButton rbYesterday;
    @BindView(R.id.rb_before_yesterday)
    RadioButton rbBeforeYesterday;

    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_thatcar_number)
    TextView tvThatcarNumber;
    @BindView(R.id.tv_distance_km)
    TextView tvDistanceKm;


    @BindView(R.id.rg_type)
    RadioGroup rgType;

    /**
     * These values are also compared against GisConfigsDTO.getConfigType() in getConfigLeave, so
     * renumbering them changes which colour thresholds are picked.
     */
    private final int CHANNEL_LAST5MINUTES = 1;
    private final int CHANNEL_TODY = 2;
    private final int CHANNEL_YESTERDAY = 3;
    private final int CHANNEL_BEFOREYESTERDAY = 4;

    /**
     * Starts at the last-five-minutes window to match the radio button checked in initViews.
     */
    private int selet_channel = CHANNEL_LAST5MINUTES;

    private AMap mAMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;

    /**
     * Holds the coordinates of the last successful fix and stays 0.0 until one arrives.
     */
    private double currentSelectLatitude = 0.0;
    private double currentSelectLongitude = 0.0;
    /**
     * Marks the last clicked point; it is destroyed before a new one is added and when the locate
     * button is pressed.
     */
    private Marker fixedCenterMarker = null;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new ThermalMapPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before initMapView takes the AMap
        // from it.
        mvThermal.onCreate(savedInstanceState);
        tvBasetitle.setText("热力图");

        // The button is checked before the listener is attached, so this initial selection does
        // not start a data request.
        rbLast5minutes.setChecked(true);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change maps the checked id to a channel and refetches at once; an
                // unrecognised id keeps the old channel but still refetches.
                switch (checkedId) {
                    case R.id.rb_today:
                        selet_channel = CHANNEL_TODY;
                        break;
                    case R.id.rb_yesterday:
                        selet_channel = CHANNEL_YESTERDAY;
                        break;
                    case R.id.rb_before_yesterday:
                        selet_channel = CHANNEL_BEFOREYESTERDAY;
                        break;
                    case R.id.rb_last5minutes:
                        selet_channel = CHANNEL_LAST5MINUTES;
                        break;
                }
                getGisData();
            }
        });
        initMapView();
    }


    @Override
    protected void initData() {
        getGisConfig();
    }

    /**
     * These nanoTime stamps only feed log lines: the pair ending in 1 times the config request and
     * the pair ending in 2 times the data request.
     */
    private long mStart_val1;
    private long mEnd_val1;
    private long mStart_val2;
    private long mEnd_val2;

    /**
     * Refreshed on every data success and scanned by getConfigLeave for the colour levels.
     */
    private List<ThermalConfigBean.GisConfigsDTO> mGisConfigs;

    /**
     * Builds the request from the channel: last five minutes sends today's date with type "1", and
     * the day windows send type "2". For example, CHANNEL_YESTERDAY gives dt =
     * getCalculateTime(-1) and type "2". The channel parameter is always "1", and the reply
     * arrives in gisDataSuccess.
     */
    private void getGisData() {
        String dt = "";
        String type = "2";
        if (selet_channel == CHANNEL_LAST5MINUTES) {
            dt = TimeFormatUtils.getCalculateTime(0);
            type = "1";
        } else if (selet_channel == CHANNEL_TODY) {
            dt = TimeFormatUtils.getCalculateTime(0);
        } else if (selet_channel == CHANNEL_YESTERDAY) {
            dt = TimeFormatUtils.getCalculateTime(-1);
        } else if (selet_channel == CHANNEL_BEFOREYESTERDAY) {
            dt = TimeFormatUtils.getCalculateTime(-2);
        } else {
            dt = "2022-03-10";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", "1");
        params.put("dt", dt);
        params.put("type", type);
        mStart_val2 = System.nanoTime();
        mPresenter.getGisData(params);
    }

    private void getGisConfig() {
        // A config request is made only when both the in-memory bean is null and the cached file
        // reads empty; otherwise data is requested directly.
        boolean canFromLocation = App.getThermalConfigBean() == null && TextUtils.isEmpty(FileUtils.readFile2("thermal_config.json"));
        if (canFromLocation) {
            ToastUtils.showShortToast("热力图配置信息为空");
            //去请接口-针对的化就获取图层
            HashMap<String, Object> params = new HashMap<>();
            // gisConfigSuccess issues the data request once the config is stored, so on this path
            // data always follows config.
            mStart_val1 = System.nanoTime();
            mPresenter.getGisConfig(params);
        } else {
            getGisData();
        }
    }

    private void initMapView() {
        // The null guard makes map setup run once, even if this method is called again.
        if (mAMap == null) {
            mAMap = EmptyCarAmapManager.getInstance().initAmap(mvThermal);
            mAMap.setMinZoomLevel(10.574901f);
            setUpMap();
            initLocation();
        }
    }

    private void initLocation() {
        if (mlocationClient == null) {
            //初始化定位
            try {
                // The geocoder is created inside the same try block, so if the location client
                // throws, geoCoderSearch stays null and selectMap skips the address lookup.
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                // This is a one-shot client, so the locate button must stop and restart it to get
                // a fresh fix.
                mLocationOption.setOnceLocation(true);//只定位一次
                mlocationClient.setLocationListener(this);//设置定位回调监听
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();//启动定位
                // 当前类继承GeocodeSearch.OnGeocodeSearchListener实现其回调
                geoCoderSearch = new GeocodeSearch(this);
                geoCoderSearch.setOnGeocodeSearchListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void setUpMap() {
        // Registering this as the location source makes the map call activate, which supplies
        // mListener; onLocationChanged ignores fixes without it.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.setOnMapClickListener(this);// 设置点击监听
        mAMap.setMyLocationEnabled(true);
    }

    @OnClick({R.id.iv_close, R.id.iv_location_current, R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Refresh refetches data for the current channel without reloading the config.
            case R.id.iv_refresh:
                getGisData();
                break;
            case R.id.iv_location_current:
                // The locate button drops the click marker and restarts location; if deactivate
                // has already destroyed the client, initLocation builds a new one.
                if (fixedCenterMarker != null) fixedCenterMarker.destroy();
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.startLocation();
                } else {
                    initLocation();
                }
                LogCcUtils.i(TAG, "当前地图缩放:" + mAMap.getCameraPosition().zoom);
                break;
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means success. The fix recentres the camera, feeds the map's own
        // location dot through mListener and runs selectMap so the address, count and distance
        // follow the fix.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LogCcUtils.i(TAG, "-onLocationChanged:" + "定位成功");
                currentSelectLatitude = amapLocation.getLatitude();
                currentSelectLongitude = amapLocation.getLongitude();
                LatLng latLng = new LatLng(currentSelectLatitude, currentSelectLongitude);
                mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                mListener.onLocationChanged(amapLocation);
                selectMap(new LatLng(currentSelectLatitude, currentSelectLongitude));
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogCcUtils.i(TAG, errText);
            }
        } else {
            LogCcUtils.i(TAG, "-onLocationChanged" + "定位失败:");
        }
    }


    @Override
    public void gisConfigSuccess(ThermalConfigBean o) {
        mEnd_val1 = System.nanoTime();
        // TimeUnit.SECONDS.convert truncates, so a request of 800 ms logs as 0.
        LogCcUtils.i(TAG + "T", "请求配置到拿到转换数据时长：" + TimeUnit.SECONDS.convert((mEnd_val1 - mStart_val1), TimeUnit.NANOSECONDS));

        // The config is written to both the file cache and App before fetching data, because
        // gisDataSuccess reads it back from App.getThermalConfigBean().
        FileUtils.writeFile("thermal_config.json", App.getmGson().toJson(o));
        App.setThermalConfigBean(o);

        getGisData();
    }

    @Override
    public void gisDataSuccess(List<ThermalDataBean> thermalDataBeans) {
        mEnd_val2 = System.nanoTime();
        LogCcUtils.i(TAG + "T", "请求数据到拿到转换数据时长：" + TimeUnit.SECONDS.convert((mEnd_val2 - mStart_val2), TimeUnit.NANOSECONDS));
        LogCcUtils.i(TAG, "数据请求的数量：" + thermalDataBeans.size());

        long startT = System.nanoTime();
        ThermalConfigBean bean = App.getThermalConfigBean();
        long endT = System.nanoTime();
        LogCcUtils.i(TAG + "T", (endT - startT) + "配置对象转换时长：" + TimeUnit.SECONDS.convert((endT - startT), TimeUnit.NANOSECONDS));

        // Storing the configs here makes them available when drawColor calls getConfigLeave during
        // the redraw below.
        mGisConfigs = bean.getGisConfigs();
        List<ThermalConfigBean.GisSquaresDTO> withData = getConfigWithData(thermalDataBeans, bean.getSquaresSparseArray());
        long stgartT = System.nanoTime();
        drawThermal(withData);
        long sendT = System.nanoTime();
        LogCcUtils.i(TAG + "T", "绘制热力图时长：" + TimeUnit.SECONDS.convert(sendT - stgartT, TimeUnit.NANOSECONDS));
    }

    /**
     * @param gisSquaresDTOS 接口返回数据
     * @param config         配置
     */
    private List<ThermalConfigBean.GisSquaresDTO> getConfigWithData(List<ThermalDataBean> gisSquaresDTOS, SparseArray<ThermalConfigBean.GisSquaresDTO> config) {
        // Each data item is looked up by getIndex() in the configured squares, and items with no
        // configured square are dropped. The value setLocalSquareNum returns is what gets added,
        // so the list follows the data order and carries each square's count for drawColor and
        // selectMap.
        LogCcUtils.i(TAG, "配置数量:" + config.size() + "-数据数量：" + gisSquaresDTOS.size());
        List<ThermalConfigBean.GisSquaresDTO> configWithData = new ArrayList<>();
        long startT = System.nanoTime();
        for (int i = 0; i < gisSquaresDTOS.size(); i++) {
            ThermalDataBean gisSquaresDTO = gisSquaresDTOS.get(i);
            ThermalConfigBean.GisSquaresDTO gisSquaresDTO1 = config.get(gisSquaresDTO.getIndex());
            if (gisSquaresDTO1 == null) continue;
            configWithData.add(gisSquaresDTO1.setLocalSquareNum(gisSquaresDTO.getSquareNum()));
        }
        long endT = System.nanoTime();
        LogCcUtils.i(TAG + "T", "-根据渠道数据 获取 最终配置时长：" + TimeUnit.SECONDS.convert((endT - startT), TimeUnit.NANOSECONDS));
        return configWithData;
    }

    /**
     * Returns the first config whose type equals the channel. When the channel is before-yesterday
     * (4), a type-3 entry met first also matches. For example, with types [1, 3, 4] and channel 4,
     * the type-3 entry is returned. If nothing matches, an empty DTO is returned.
     */
    private ThermalConfigBean.GisConfigsDTO getConfigLeave() {
        for (ThermalConfigBean.GisConfigsDTO gisConfig : mGisConfigs) {
            if (selet_channel == gisConfig.getConfigType())
                return gisConfig;
            else {
                if (selet_channel == CHANNEL_BEFOREYESTERDAY) {
                    if (gisConfig.getConfigType() == 3)
                        return gisConfig;
                }
            }
        }
        //正常来说 上面会return的，为了防空加的
        return new ThermalConfigBean.GisConfigsDTO();
    }

    /**
     * Maps each drawn square to its polygon; drawThermal rebuilds it, and selectMap scans it for
     * hit tests.
     */
    Map<ThermalConfigBean.GisSquaresDTO, Polygon> mPolygonMap = new HashMap<>();

    private void selectMap(final LatLng point) {
        //逆地理位置 获取 经纬度 获取地址
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude), 50f, "autonavi");
        if (geoCoderSearch != null) {
            geoCoderSearch.getFromLocationAsyn(query);
        }
        // The count comes from the first polygon containing the point and stays 0 when the point
        // lies outside every square.
        int carNum = 0;
        for (Map.Entry<ThermalConfigBean.GisSquaresDTO, Polygon> itemPolygon : mPolygonMap.entrySet()) {
            if (itemPolygon.getValue().contains(point)) {
                carNum = itemPolygon.getKey().getLocalSquareNum();
                break;
            }
        }
        tvThatcarNumber.setText(String.valueOf(carNum));
        //距离
        double longitude = LocationHelper.customLocation.getLongitude();
        double latitude = LocationHelper.customLocation.getLatitude();
        LatLng latLng1 = new LatLng(latitude, longitude);
        float distance = AMapUtils.calculateLineDistance(latLng1, point);
        // calculateLineDistance returns metres, so 2350 m becomes 2.35 before formatting.
        tvDistanceKm.setText(StringUtils.formatDataMoney(String.valueOf(distance / 1000)) + "km");
    }

    @Override
    public void onMapClick(LatLng point) {
        // Only one click marker exists at a time; it is replaced and then selectMap refreshes the
        // panel for the clicked point.
        if (fixedCenterMarker != null) fixedCenterMarker.destroy();
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.thermal_gps_point)));
        markerOption.zIndex(10f);
        fixedCenterMarker = mAMap.addMarker(markerOption);
        fixedCenterMarker.setPosition(point);
        selectMap(point);
    }


    /**
     * Three alpha levels (0x80, 0xCC, 0xF2) of one base colour, from lightest to densest.
     */
    int[] colors = {Color.parseColor("#80F37049"), Color.parseColor("#CCF37049"), Color.parseColor("#F2F37049")};

    private int drawColor(int number) {
        //配置 result.leavels 有三个值 填充 #一，二，三，根据算出来的通勤人数，填充相应颜色
        ThermalConfigBean.GisConfigsDTO.LevelsDTO levels = getConfigLeave().getLevels();
        // The comparisons are strict. With level1 = 10 and level2 = 20, a count of 10 gets
        // colors[0], 15 and 20 get colors[1], and 21 gets colors[2].
        if (number > levels.getLevel2()) {
            return colors[2];
        } else if (number > levels.getLevel1()) {
            return colors[1];
        } else {
            return colors[0];
        }
    }


    private void drawThermal(List<ThermalConfigBean.GisSquaresDTO> gisSquaresDTOS) {
        LogCcUtils.i(TAG, "绘制热力图配置长度:" + gisSquaresDTOS.size());
        // Previous polygons are removed from the map before the map entries are cleared; otherwise
        // they would stay drawn with no handle left to remove them.
        for (Map.Entry<ThermalConfigBean.GisSquaresDTO, Polygon> entry : mPolygonMap.entrySet()) {
            entry.getValue().remove();
        }
        mPolygonMap.clear();
        for (int i = 0; i < gisSquaresDTOS.size(); i++) {
            ThermalConfigBean.GisSquaresDTO gisSquaresDTO = gisSquaresDTOS.get(i);
            PolygonOptions polygonOptions = new PolygonOptions().addAll(createRectangle(mAMap, gisSquaresDTOS.get(i))).fillColor(drawColor(gisSquaresDTO.getLocalSquareNum())).strokeColor(Color.parseColor("#FF7E33")).strokeWidth(1);
            Polygon polygon = mAMap.addPolygon(polygonOptions);
            mPolygonMap.put(gisSquaresDTO, polygon);
        }
    }

    /**
     * 创建矩形
     */
    public List<LatLng> createRectangle(AMap argMap, ThermalConfigBean.GisSquaresDTO gisSquaresDTO) {
        // Builds the corners in the order top-left, top-right, bottom-right, bottom-left from the
        // two stored corners, so the edges go round the rectangle without crossing.
        return Arrays.asList(
                new LatLng(gisSquaresDTO.getTlLat(), gisSquaresDTO.getTlLon()),
                new LatLng(gisSquaresDTO.getTlLat(), gisSquaresDTO.getBrLon()),
                new LatLng(gisSquaresDTO.getBrLat(), gisSquaresDTO.getBrLon()),
                new LatLng(gisSquaresDTO.getBrLat(), gisSquaresDTO.getTlLon())
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded to it.
        mvThermal.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvThermal.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvThermal.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // deactivate stops, destroys and clears the location client before the map view itself is
        // destroyed.
        deactivate();
        mvThermal.onDestroy();
        if (mlocationClient != null) mlocationClient.onDestroy();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        LogCcUtils.i(TAG, "-activate:");
        // The map hands over its listener here once my-location is enabled.
        mListener = onLocationChangedListener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        LogCcUtils.i(TAG, "-deactivate:");
        // Besides clearing the listener, this destroys the client and sets it to null, so the next
        // locate press has to rebuild it through initLocation.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * Created in initLocation and left null if that setup throws.
     */
    GeocodeSearch geoCoderSearch;

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is AMap's search success code; any other code leaves the previous name shown.
        if (i != 1000) return;
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String poiName = getRegeocodeSearchedName(regeocodeAddress);
        tvName.setText(poiName);
    }

    private String getRegeocodeSearchedName(RegeocodeAddress regeocodeAddress) {
        // The name falls back in order: first POI title, then neighbourhood, then township, then
        // an empty string. A null address gives an empty string.
        String poiTitle = "";
        if (regeocodeAddress == null) {
            return poiTitle;
        }

        if (!regeocodeAddress.getPois().isEmpty()) {
            if (regeocodeAddress.getPois().size() > 0)
                poiTitle = regeocodeAddress.getPois().get(0).getTitle();
            return poiTitle;
        }
        if (!TextUtils.isEmpty(regeocodeAddress.getNeighborhood())) {
            poiTitle = regeocodeAddress.getNeighborhood();
        } else if (!TextUtils.isEmpty(regeocodeAddress.getTownship())) {
            poiTitle = regeocodeAddress.getTownship();
        }
        return poiTitle;
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id bound in the view binding, since each lookup there is
        // required.
        return R.layout.activity_thermal_map;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
