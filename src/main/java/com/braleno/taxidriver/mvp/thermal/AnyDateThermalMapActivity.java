/*
 * Shows a map of grid squares shaded by a count for a chosen day, and reports the count, distance
 * and place name at a tapped or located point. On start the map and a one-shot location client are
 * set up, and today's date is used to load data. getGisConfig first makes sure a square
 * configuration exists, either cached or fetched through the presenter. gisConfigSuccess stores it
 * and then asks for the day's data. gisDataSuccess matches the data to configured squares and
 * redraws them as polygons kept in mPolygonMap, which selectMap later searches to find the square
 * under a point.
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
import com.braleno.common.utils.DateUtil;
import com.braleno.common.utils.FileUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.app.utils.TimeFormatUtils;
import com.braleno.lib_map.EmptyCarAmapManager;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.BottomChoiseDateDialog;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view, as the map's location source, and as the listener for location
 * fixes, map taps and reverse-geocode results.
 */
public class AnyDateThermalMapActivity extends BaseActivity<ThermalMapPresenter> implements ThermalContract.View, LocationSource, AMapLocationListener,
        AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.mv_thermal)
    MapView mvThermal;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_thatcar_number)
    TextView tvThatcarNumber;
    @BindView(R.id.tv_distance_km)
    TextView tvDistanceKm;
    @BindView(R.id.rg_type)
    RadioGroup rgType;


    /**
     * Channel codes held in selet_channel; getConfigLeave maps them to a level configuration.
     */
    private final int CHANNEL_LAST5MINUTES = 1;
    private final int CHANNEL_TODY = 2;
    private final int CHANNEL_YESTERDAY = 3;
    private final int CHANNEL_BEFOREYESTERDAY = 4;

    private static final String ARG_PARAM_CHANNEL = "channel";
    private static final String TAG = "AnyDateThermalMapActivity";

    /**
     * Starts at today's channel and is changed only by the date picker, to CHANNEL_TODY or
     * CHANNEL_BEFOREYESTERDAY.
     */
    private int selet_channel = CHANNEL_TODY;

    private AMap mAMap;
    private double currentSelectLatitude = 0;
    private double currentSelectLongitude = 0;

    /**
     * Links each drawn square's config object to its polygon, so one draw can remove the last
     * draw's polygons and a tap can find its square.
     */
    private Map<ThermalConfigBean.GisSquaresDTO, Polygon> mPolygonMap = new HashMap<>();
    private Marker fixedCenterMarker = null;

    /**
     * Sent as the "channel" request parameter; it holds the text of CHANNEL_TODY.
     */
    private String mChannel = CHANNEL_TODY + "";

    /**
     * Set by a refresh or a date pick so that, once the new squares are drawn, gisDataSuccess
     * re-runs the lookup for the last selected point and then clears it.
     */
    private boolean checkChange = false;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new ThermalMapPresenter(this);
    }

    /**
     * Launches the screen with the given string stored under the "DATA" extra.
     */
    public static void startActivity(Context context, String str) {
        Intent intent = new Intent(context, AnyDateThermalMapActivity.class);
        intent.putExtra("DATA", str);
        context.startActivity(intent);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_any_date_thermal_map;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // MapView needs its lifecycle calls forwarded; onCreate must run before initMapView
        // obtains the AMap from it.
        mvThermal.onCreate(savedInstanceState);
        tvBasetitle.setText("自定义热力图");
        initMapView();
    }

    @Override
    protected void initData() {
        // The formatted date is both shown in tvDate and sent as the request date; later requests
        // read it back from tvDate.
        String date = TimeFormatUtils.getCalculateTime(0);

        tvDate.setText(date);

        getGisConfig(date);
    }

    @Override
    public void onResume() {
        super.onResume();
        mvThermal.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // deactivate stops and destroys the location client and sets it to null, so the null check
        // below is skipped after it.
        deactivate();
        mvThermal.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }


    private void getGisConfig(String date) {
        // Data is requested at once if a configuration is held in App or the cached file is not
        // empty; otherwise the configuration is fetched first, and gisConfigSuccess goes on to
        // request data.
        if (App.getThermalConfigBean() != null || !TextUtils.isEmpty(FileUtils.readFile2("thermal_config.json"))) {
            getGisData(date);
        } else {
            ToastUtils.showShortToast("热力图配置信息为空");

            HashMap<String, Object> objectMap = new HashMap<>();

            // Start time for the configuration request; gisConfigSuccess logs the elapsed time.
            mStart_val1 = System.nanoTime();

            mPresenter.getGisConfig(objectMap);
        }
    }

    private void getGisData(String date) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("channel", mChannel);//热力图渠道类型
        objectMap.put("dt", date);//日期 （yyyy-MM-dd）
        objectMap.put("type", "2");

        mStart_val2 = System.nanoTime();

        mPresenter.getGisData(objectMap);
    }

    /**
     * 初始化Map
     */
    private void initMapView() {
        // The null guard makes repeat calls do nothing, so the map, listeners and location client
        // are set up only once.
        if (mAMap == null) {
            mAMap = EmptyCarAmapManager.getInstance().initAmap(mvThermal);
            mAMap.setMinZoomLevel(10.574901f);
            setUpMap();
            initLocation();
        }
    }

    /**
     * 定位相关
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 设置定位、点击事件监听
     */
    private void setUpMap() {
        // Setting this as location source makes the map call activate, which supplies mListener;
        // onLocationChanged passes fixes only while mListener is set.
        mAMap.setLocationSource(this);
        mAMap.setOnMapClickListener(this);
        mAMap.setMyLocationEnabled(true);
    }

    /**
     * 初始化定位参数
     */
    private void initLocation() {
        // Only builds a client when none exists; deactivate clears it so the location button can
        // rebuild it here.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                // Each startLocation yields a single fix, so the location button restarts the
                // client to get a new one.
                mLocationOption.setOnceLocation(true);
                mlocationClient.setLocationListener(this);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();

                //初始化地理搜索
                geoCoderSearch = new GeocodeSearch(this);
                geoCoderSearch.setOnGeocodeSearchListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 根据经纬度搜索位置
    GeocodeSearch geoCoderSearch;
    /**
     * Built while the fields are still 0, so it is (0, 0) until the first fix or tap replaces it.
     */
    private LatLng mSelectLatLng = new LatLng(currentSelectLatitude, currentSelectLongitude);

    private void selectMap(LatLng latLng) {

        //发起逆向地理编码请求
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 50, GeocodeSearch.AMAP);
        // The lookup is asynchronous; the name arrives later in onRegeocodeSearched, while the
        // count and distance below are set now.
        if (geoCoderSearch != null) {
            geoCoderSearch.getFromLocationAsyn(query);
        }


        // Stays 0 when no drawn polygon contains the point, so a tap outside every square shows 0.
        int squareNum = 0;
        //根据点击经纬度 匹配 选中 哪个 小格子，小格子中的数据显示
        for (Map.Entry<ThermalConfigBean.GisSquaresDTO, Polygon> entry : mPolygonMap.entrySet()) {
            // The first containing polygon wins; HashMap iteration has no fixed order, so with
            // overlapping squares the one chosen is not set.
            if (entry.getValue().contains(latLng)) {
                squareNum = entry.getKey().getLocalSquareNum();
                break;
            }
        }

        tvThatcarNumber.setText(String.valueOf(squareNum));


        //计算当前坐标距离
        double gpsLon = LocationHelper.customLocation.getLongitude();
        double gpsLat = LocationHelper.customLocation.getLatitude();
        // Straight-line distance in meters between LocationHelper.customLocation and the chosen
        // point.
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(gpsLat, gpsLon),
                latLng);
        String distanceShow;
        String unit;
        // For example, 1534 m is passed on as 1.534 with "km", while 850 m stays 850 with "m".
        if (distance >= 1000) {//单位为千米
            distanceShow = StringUtils.formatDataMoney1(String.valueOf(distance / 1000));
            unit = "km";
        } else {
            distanceShow = StringUtils.formatDataMoney1(String.valueOf(distance));
            unit = "m";
        }
        tvDistanceKm.setText(distanceShow + unit);
    }


    /**
     * nanoTime marks for the configuration and data requests; TimeUnit conversion to seconds drops
     * the fraction, so 1.9 s logs as 1.
     */
    private long mStart_val1, mEnd_val1, mStart_val2, mEnd_val2;

    @Override
    public void gisConfigSuccess(ThermalConfigBean resultBean) {

        mEnd_val1 = System.nanoTime();
        long config_data_result = TimeUnit.SECONDS.convert(mEnd_val1 - mStart_val1, TimeUnit.NANOSECONDS);

        LogCcUtils.i(TAG + "T", "请求配置到拿到转换数据时长：" + config_data_result);


        // The configuration is saved to the file that getGisConfig checks and kept in App, which
        // gisDataSuccess reads.
        FileUtils.writeFile("thermal_config.json", App.getmGson().toJson(resultBean));
        App.setThermalConfigBean(resultBean);

        //配置已返回，请求热力数据
        getGisData(tvDate.getText().toString());
    }

    @Override
    public void gisDataSuccess(List<ThermalDataBean> dataBeans) {
        mEnd_val2 = System.nanoTime();
        long data_result = TimeUnit.SECONDS.convert(mEnd_val2 - mStart_val2, TimeUnit.NANOSECONDS);
        LogCcUtils.i(TAG + "T", "请求数据到拿到转换数据时长：" + data_result);

        LogCcUtils.i(TAG, "数据请求的数量：" + dataBeans.size());

        long start_val4 = System.nanoTime();

        ThermalConfigBean resultBean = App.getThermalConfigBean();
        long end_val4 = System.nanoTime();

        long lv_val4 = end_val4 - start_val4;
        long result_val = TimeUnit.SECONDS.convert(lv_val4, TimeUnit.NANOSECONDS);
        LogCcUtils.i(TAG + "T", lv_val4 + "配置对象转换时长：" + result_val);


        // Stored because drawColor, through getConfigLeave, reads the level thresholds from it for
        // every square.
        mGisConfigs = resultBean.getGisConfigs();

        //需要绘制的小格子数量
        List<ThermalConfigBean.GisSquaresDTO> gisSquaresDTOS = getConfigWithData(dataBeans, resultBean.getSquaresSparseArray());

        long start_val31 = System.nanoTime();
        //开始绘制热力
        drawThermal(gisSquaresDTOS);
        long end_val31 = System.nanoTime();

        long result_val31 = TimeUnit.SECONDS.convert(end_val31 - start_val31, TimeUnit.NANOSECONDS);
        LogCcUtils.i(TAG + "T", "绘制热力图时长：" + result_val31);

        if (checkChange) {
            // Updates the count, distance and name for the last selected point against the new
            // polygons.
            onRresh(mSelectLatLng);
            checkChange = false;
        }
    }

    //根据服务器返回数据，获取相关配置（热力级别，数据）
    private List<ThermalConfigBean.GisSquaresDTO> getConfigWithData(List<ThermalDataBean> gisDatas, SparseArray<ThermalConfigBean.GisSquaresDTO> thermalConfigBean) {
        LogCcUtils.i(TAG, "配置数量:" + thermalConfigBean.size() + "-数据数量：" + gisDatas.size());
        //需要绘制的小格子数量
        List<ThermalConfigBean.GisSquaresDTO> gisSquaresLocal = new ArrayList<>();

        long start_val = System.nanoTime();

        for (int i = 0; i < gisDatas.size(); i++) {
            ThermalDataBean gisData = gisDatas.get(i);
            //在配置列表中找到对应的小格子，添加到需要绘制的格子数据中
            ThermalConfigBean.GisSquaresDTO gisSquareLocal = thermalConfigBean.get(gisData.getIndex());
            if (gisSquareLocal == null) continue;
            //这里将热力值保存起来，在绘制格子时 使用
            gisSquareLocal.setLocalSquareNum(gisData.getSquareNum());
            gisSquaresLocal.add(gisSquareLocal);
        }

        long end_val = System.nanoTime();
        long lv_val = end_val - start_val;
        long result_val = TimeUnit.SECONDS.convert(lv_val, TimeUnit.NANOSECONDS);
        LogCcUtils.i(TAG + "T", "-根据渠道数据 获取 最终配置时长：" + result_val);
        return gisSquaresLocal;
    }


    //当前选中渠道对应的级别配置
    private ThermalConfigBean.GisConfigsDTO getConfigLeave() {
        for (ThermalConfigBean.GisConfigsDTO mGisConfig : mGisConfigs) {
            if (selet_channel == CHANNEL_TODY) {
                if (mGisConfig.getConfigType() == 5) {
                    return mGisConfig;
                }
            } else if (selet_channel == CHANNEL_YESTERDAY || selet_channel == CHANNEL_BEFOREYESTERDAY) {
                if (mGisConfig.getConfigType() == 6) {
                    return mGisConfig;
                }
            }
        }
        return new ThermalConfigBean.GisConfigsDTO();
    }

    private List<ThermalConfigBean.GisConfigsDTO> mGisConfigs;
    /**
     * One color at three alpha levels, 0x33, 0x7F and 0xCC, from lightest to most opaque;
     * drawColor picks by count.
     */
    int[] colors = new int[]{
            Color.parseColor("#33F37049"),
            Color.parseColor("#7FF37049"),
            Color.parseColor("#CCF37049")
    };


    /**
     * 绘制热力格子
     *
     * @param gisSquaresDTOS 需要绘制的格子数据
     */
    private void drawThermal(List<ThermalConfigBean.GisSquaresDTO> gisSquaresDTOS) {
        LogCcUtils.i(TAG, "绘制热力图配置长度:" + gisSquaresDTOS.size());

        // The old polygons are removed from the map before the map is cleared; without this,
        // earlier squares would stay drawn but could no longer be found.
        for (Map.Entry<ThermalConfigBean.GisSquaresDTO, Polygon> dtoPolygonEntry : mPolygonMap.entrySet()) {
            dtoPolygonEntry.getValue().remove();
        }
        mPolygonMap.clear();
        for (int i = 0; i < gisSquaresDTOS.size(); i++) {
            ThermalConfigBean.GisSquaresDTO gisSquare = gisSquaresDTOS.get(i);
            PolygonOptions polygonOption = new PolygonOptions()
                    .addAll(createRectangle(mAMap, gisSquaresDTOS.get(i)))
                    .fillColor(drawColor(gisSquare.getLocalSquareNum()))
                    .strokeColor(Color.parseColor("#FF7E33"))
                    .strokeWidth(1);
            Polygon polygonShow = mAMap.addPolygon(polygonOption);
            // The config object is the key, so selectMap can read its count back from the polygon
            // that holds a point.
            mPolygonMap.put(gisSquare, polygonShow);
        }

    }

    //返回颜色
    private int drawColor(int localSquareNum) {
        // getConfigLeave scans the config list on every call, once per square drawn.
        ThermalConfigBean.GisConfigsDTO.LevelsDTO levels = getConfigLeave().getLevels();

        //按两个阈值区分三种颜色
        int level1 = levels.getLevel1();
        int level2 = levels.getLevel2();

        // Both tests are strict: with level1 5 and level2 10, a count of 12 is darkest, 7 is
        // middle, and 5 or 10 fall to the lower band.
        if (localSquareNum > level2) {
            return colors[2];
        } else if (localSquareNum > level1) {
            return colors[1];
        } else {
            return colors[0];
        }
    }

    //由左上角和右下角坐标生成矩形的四个顶点
    public List<LatLng> createRectangle(AMap map, ThermalConfigBean.GisSquaresDTO gisSquares) {
        // Corners go top-left, top-right, bottom-right, bottom-left, pairing the top-left latitude
        // with the bottom-right longitude and so on, so the polygon outline does not cross itself.
        return Arrays.asList(
                new LatLng(gisSquares.getTlLat(), gisSquares.getTlLon()),
                new LatLng(gisSquares.getTlLat(), gisSquares.getBrLon()),
                new LatLng(gisSquares.getBrLat(), gisSquares.getBrLon()),
                new LatLng(gisSquares.getBrLat(), gisSquares.getTlLon())
        );
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored until activate has supplied mListener, even if the fix itself
        // succeeded.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                LogCcUtils.i(TAG, "-onLocationChanged:定位成功");

                currentSelectLatitude = aMapLocation.getLatitude();//获取纬度
                currentSelectLongitude = aMapLocation.getLongitude();//获取经度

                // Kept as the selected point, so a later refresh or date pick re-runs the lookup
                // at this position.
                mSelectLatLng = new LatLng(currentSelectLatitude, currentSelectLongitude);
                mAMap.animateCamera(CameraUpdateFactory.changeLatLng(mSelectLatLng));
                // Passes the fix to the map's own location layer so it can show the device
                // position.
                mListener.onLocationChanged(aMapLocation);

                selectMap(new LatLng(currentSelectLatitude, currentSelectLongitude));
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogCcUtils.i(TAG, errText);
            }
        } else {
            LogCcUtils.i(TAG, "-onLocationChanged定位失败:");
        }

    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Only one tap marker exists at a time; the previous one is destroyed before a new one is
        // added.
        if (null != fixedCenterMarker) {
            fixedCenterMarker.destroy();
        }
        MarkerOptions fixedCenterMarkerOptions = new MarkerOptions();
        fixedCenterMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.thermal_gps_point)));
        fixedCenterMarkerOptions.zIndex(10f);
        fixedCenterMarker = mAMap.addMarker(fixedCenterMarkerOptions);
        fixedCenterMarker.setPosition(latLng);

        // selectMap uses the tapped point itself, so updating mSelectLatLng afterwards does not
        // affect this lookup.
        onRresh(latLng);

        mSelectLatLng = latLng;
    }

    private void onRresh(LatLng latLng) {
        selectMap(latLng);
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        LogCcUtils.i(TAG, "-activate:");
        // Called by the map after setMyLocationEnabled; the listener set here gates
        // onLocationChanged.
        mListener = onLocationChangedListener;

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        LogCcUtils.i(TAG, "-deactivate:");
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Clearing the field lets initLocation and the location button make a new client later.
        mlocationClient = null;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 updates tvName; other codes leave the old name shown.
        if (rCode != 1000) return;
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();

        tvName.setText(getRegeocodeSearchedName(regeocodeAddress));
    }

    /**
     * Prefers the first nearby POI title, then the neighborhood, then the township, and returns an
     * empty string if none of these is present.
     */
    private String getRegeocodeSearchedName(RegeocodeAddress address) {
        if (address == null)
            return "";
        if (!address.getPois().isEmpty()) {
            if (address.getPois().size() > 0) {
                return address.getPois().get(0).getTitle();
            }
        }
        if (!TextUtils.isEmpty(address.getNeighborhood())) {
            return address.getNeighborhood();
        }
        if (!TextUtils.isEmpty(address.getTownship())) {
            return address.getTownship();
        }
        return "";
    }

    @OnClick({R.id.iv_location_current, R.id.iv_left_arrow, R.id.iv_refresh, R.id.tv_date})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left_arrow) {
            finish();
        } else if (view.getId() == R.id.iv_location_current) {

            if (null != fixedCenterMarker) {
                fixedCenterMarker.destroy();
            }

            // With a one-shot client, stopping and starting again asks for a fresh fix, which
            // onLocationChanged turns into a camera move and a new lookup.
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.startLocation();
            } else {
                initLocation();
            }

            LogCcUtils.i(TAG, "当前地图缩放:" + mAMap.getCameraPosition().zoom);
        } else if (view.getId() == R.id.iv_refresh) {
            // A refresh keeps the current configuration and asks only for new data for the shown
            // date.
            checkChange = true;
            getGisData(tvDate.getText().toString());
        } else if (view.getId() == R.id.tv_date) {
            showDatePicker();
        }
    }

    private void showDatePicker() {
        new BottomChoiseDateDialog.Builder(this).setOnDateChoiseLisenter(new BottomChoiseDateDialog.Builder.OnChoiseDateLisenter() {
            @Override
            public void onChoiseData(String date) {
                tvDate.setText(dateAddGang(date));

                // A date that is not today always selects the day-before-yesterday channel, which
                // uses the same type 6 levels as yesterday.
                if (DateUtil.isToday(dateAddGang(date))) {
                    selet_channel = CHANNEL_TODY;
                } else {
                    selet_channel = CHANNEL_BEFOREYESTERDAY;
                }
                checkChange = true;
                // Goes through getGisConfig rather than getGisData, so a missing configuration is
                // fetched before the data.
                getGisConfig(tvDate.getText().toString());
            }
        }).showDialog();
    }

    /**
     * An eight-character string such as abcdefgh becomes abcd-ef-gh; a ten-character string with a
     * dash is returned as it is; any other length gives an empty string.
     */
    private String dateAddGang(String date) {
        if (date.isEmpty()) {
            return "";
        }
        if (date.length() == 10 && date.contains("-")) {
            return date;//已经是-格式的了
        }
        if (date.length() != 8) {
            return "";
        }
        return date.substring(0, 4)
                + "-" + date.substring(4, 6)
                + "-" + date.substring(6, 8);
    }

}
