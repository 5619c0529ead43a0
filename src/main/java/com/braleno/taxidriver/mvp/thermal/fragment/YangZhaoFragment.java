/*
 * Draws a heat map of grid squares on an AMap map and shows details for a selected point. initData
 * first makes sure a configuration exists. If neither App nor the config file holds one, the
 * config is requested, stored in both places, and then the data is requested; otherwise the data
 * is requested at once. gisDataSuccess matches each returned item to a configured square by index.
 * It then redraws every square as a polygon filled by count level and keeps the polygons in
 * mPolygonMap. A location fix or a map tap selects a point. selectMap then reads the count of the
 * polygon under that point, the distance from LocationHelper.customLocation, and an asynchronous
 * reverse-geocoded name. The radio group picks the day and refetches. checkChange makes the next
 * data result re-run the selection panel with the new counts.
 */
package com.braleno.taxidriver.mvp.thermal.fragment;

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
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.braleno.common.utils.FileUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseFragment;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.app.utils.TimeFormatUtils;
import com.braleno.lib_map.EmptyCarAmapManager;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.thermal.ThermalConfigBean;
import com.braleno.taxidriver.mvp.thermal.ThermalContract;
import com.braleno.taxidriver.mvp.thermal.ThermalDataBean;
import com.braleno.taxidriver.mvp.thermal.ThermalMapPresenter;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class YangZhaoFragment extends BaseFragment<ThermalMapPresenter> implements
        LocationSource, AMapLocationListener,
        AMap.OnMapClickListener, ThermalContract.View, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Bundle key under which newInstance stores the channel. onCreate reads it back into mChannel,
     * which is sent as the "channel" request parameter and compared with "1" in getConfigLeave.
     */
    private static final String ARG_PARAM_CHANNEL = "channel";
    private static final String TAG = "jsc_YangZhaoFragment";

    @BindView(R.id.rb_before_yesterday)
    RadioButton rbBeforeYesterday;
    @BindView(R.id.rb_last5minutes)
    RadioButton rbLast5minutes;
    @BindView(R.id.rb_today)
    RadioButton rbToday;
    @BindView(R.id.rb_yesterday)
    RadioButton rbYesterday;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    private String mChannel;
    @BindView(R.id.mv_thermal)
    MapView mvThermal;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap mAMap;
    private OnLocationChangedListener mListener;
    /**
     * Values selet_channel takes from the radio group. getGisData turns them into a day offset,
     * and getConfigLeave compares selet_channel with the same numbers written as literals.
     */
    private final int CHANNEL_LAST5MINUTES = 1;
    private final int CHANNEL_TODY = 2;
    private final int CHANNEL_YESTERDAY = 3;
    private final int CHANNEL_BEFOREYESTERDAY = 4;
    //天数
    private int selet_channel = CHANNEL_TODY;

    //动态获取Marker经纬度
    private double currentSelectLatitude = 0;
    /**
     * Both start at zero, so mSelectLatLng begins at (0,0) until a successful location fix
     * replaces it.
     */
    private double currentSelectLongitude = 0;

    /**
     * Created in initLocation with this fragment as listener; its results arrive in
     * onRegeocodeSearched.
     */
    GeocodeSearch geoCoderSearch;//逆地理
    @BindView(R.id.tv_distance_km)
    TextView tvDistanceKm;
    @BindView(R.id.tv_thatcar_number)
    TextView tvThatcarNumber;
    @BindView(R.id.tv_name)
    TextView tvName;

    public YangZhaoFragment() {
        // Required empty public constructor
    }


    /**
     * 使用 newInstance 来传值
     */
    public static YangZhaoFragment newInstance(String channel) {

        YangZhaoFragment fragment = new YangZhaoFragment();
        Bundle args = new Bundle();
        // Passing the channel through the arguments bundle lets Android restore it when it
        // recreates the fragment with the empty constructor.
        args.putString(ARG_PARAM_CHANNEL, channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mChannel stays null.
        if (getArguments() != null) {
            mChannel = getArguments().getString(ARG_PARAM_CHANNEL);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_yang_zhao;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter keeps this fragment as its view, so gisConfigSuccess and gisDataSuccess
        // are called back here.
        mPresenter = new ThermalMapPresenter(this);
    }

    @Override
    protected void initData() {
        getGisConfig();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The MapView must get the fragment lifecycle: onCreate here, then onResume,
        // onSaveInstanceState and onDestroy in the matching overrides below.
        mvThermal.onCreate(savedInstanceState);// 此方法必须重写
        // Today is checked before the listener is attached, so this initial check does not fire a
        // fetch; it matches selet_channel's default of CHANNEL_TODY.
        rbToday.setChecked(true);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tells the next gisDataSuccess to recompute the panel for mSelectLatLng with the
                // new counts.
                checkChange = true;
                switch (checkedId) {
                    case R.id.rb_before_yesterday:
                        selet_channel = CHANNEL_BEFOREYESTERDAY;
                        break;
                    case R.id.rb_last5minutes:
                        selet_channel = CHANNEL_LAST5MINUTES;
                        break;
                    case R.id.rb_today:
                        selet_channel = CHANNEL_TODY;
                        break;
                    case R.id.rb_yesterday:
                        selet_channel = CHANNEL_YESTERDAY;
                        break;
                }
                // Each change refetches; an unmatched id leaves selet_channel unchanged but still
                // triggers a request.
                getGisData();
            }
        });


        initMapView();
    }

    /**
     * Fill colours indexed by drawColor: index 0 for counts at or below level1, 1 for counts above
     * level1 up to level2, 2 for counts above level2.
     */
    private final int colors[] = new int[]{
            Color.parseColor("#33F37049"),
            Color.parseColor("#7FF37049"),
            Color.parseColor("#CCF37049")};

    /**
     * nanoTime stamps used only for the timing logs: val1 around the config request, val2 around
     * the data request.
     */
    private long mStart_val1;
    private long mStart_val2;
    private long mEnd_val1;
    private long mEnd_val2;

    /**
     * Taken from the current config in gisDataSuccess before drawThermal runs, because drawColor
     * reads it through getConfigLeave for every square.
     */
    private List<ThermalConfigBean.GisConfigsDTO> mGisConfigs;

    @Override
    public void gisConfigSuccess(ThermalConfigBean thermalConfigBean) {
        mEnd_val1 = System.nanoTime();
        // SECONDS.convert truncates, so a call taking 800 ms logs 0.
        LogCcUtils.i("jsc_YangZhaoFragmentT", "请求配置到拿到转换数据时长：" + TimeUnit.SECONDS.convert(mEnd_val1 - mStart_val1, TimeUnit.NANOSECONDS));
        //将数据写进文件
        FileUtils.writeFile("thermal_config.json", App.getmGson().toJson(thermalConfigBean));
        // Storing the config both in the file and in App lets getGisConfig skip the network next
        // time when either is present.
        App.setThermalConfigBean(thermalConfigBean);
        // Data is requested only after the config is stored, since gisDataSuccess reads the config
        // from App.
        getGisData();
    }

    @Override
    public void gisDataSuccess(List<ThermalDataBean> thermalDataBeanList) {
        mEnd_val2 = System.nanoTime();
        LogCcUtils.i("jsc_YangZhaoFragmentT", "请求数据到拿到转换数据时长：" + TimeUnit.SECONDS.convert(mEnd_val2 - mStart_val2, TimeUnit.NANOSECONDS));

        LogCcUtils.i(TAG, "数据请求的数量：" + thermalDataBeanList.size());

        long start_val = System.nanoTime();
        // The config comes from App, not from this response; its sparse array of squares is keyed
        // by index.
        ThermalConfigBean thermalConfigBean = App.getThermalConfigBean();
        long end_val0 = System.nanoTime();
        long val0 = end_val0 - start_val;
        LogCcUtils.i("jsc_YangZhaoFragmentT", val0 + "配置对象转换时长：" + TimeUnit.SECONDS.convert(val0, TimeUnit.NANOSECONDS));

        mGisConfigs = thermalConfigBean.getGisConfigs();

        // 标准配置数据更新为服务器数据
        List<ThermalConfigBean.GisSquaresDTO> dataThermalList = getConfigWithData(thermalDataBeanList, thermalConfigBean.getSquaresSparseArray());

        long start_val2 = System.nanoTime();
        drawThermal(dataThermalList);
        long end_val2 = System.nanoTime();
        LogCcUtils.i("jsc_YangZhaoFragmentT", "绘制热力图时长：" + TimeUnit.SECONDS.convert(end_val2 - start_val2, TimeUnit.NANOSECONDS));

        // Only after a radio change or the refresh button is the panel recomputed, after
        // drawThermal has rebuilt mPolygonMap. The flag is reset so later results do not repeat
        // it.
        if (checkChange) {
            onRresh(mSelectLatLng);
            checkChange = false;
        }
    }

    //获取带数据的配置信息

    private List<ThermalConfigBean.GisSquaresDTO> getConfigWithData(List<ThermalDataBean> thermalDataBeanList, SparseArray<ThermalConfigBean.GisSquaresDTO> configArray) {

        LogCcUtils.i(TAG, "配置数量:" + configArray.size() + "-数据数量：" + thermalDataBeanList.size());

        // Holds, in data order, only the items whose index exists in the config. Example: data
        // indexes 5 and 9 with only 5 configured give one square, carrying item 5's count.
        List<ThermalConfigBean.GisSquaresDTO> dataThermalList = new ArrayList<>();

        long start_val1 = System.nanoTime();
        //这时 对比server返回的index 获取数据的map 组装配置信息
        for (int i = 0; i < thermalDataBeanList.size(); i++) {
            ThermalDataBean thermalDataBean = thermalDataBeanList.get(i);
            // An index missing from the config's sparse array is skipped. The returned count is
            // stored on the square via setLocalSquareNum.
            ThermalConfigBean.GisSquaresDTO gisSquaresDTO = configArray.get(thermalDataBean.getIndex());
            if (gisSquaresDTO == null) continue;
            // The list receives whatever setLocalSquareNum returns.
            dataThermalList.add(gisSquaresDTO.setLocalSquareNum(thermalDataBean.getSquareNum()));

        }
        long end_val1 = System.nanoTime();
        long val1 = end_val1 - start_val1;
        LogCcUtils.i("jsc_YangZhaoFragmentT", "-根据渠道数据 获取 最终配置时长：" + TimeUnit.SECONDS.convert(val1, TimeUnit.NANOSECONDS));

        return dataThermalList;


    }

    /**
     * Picks the threshold config for the current channel and day by scanning mGisConfigs in list
     * order. For channel "1" it returns the first entry whose type equals selet_channel; with
     * before-yesterday (4) it also accepts type 3. For other channels, today (2) takes type 5, and
     * yesterday or before-yesterday (3, 4) take type 6. Last five minutes (1) matches nothing
     * there.
     */
    private ThermalConfigBean.GisConfigsDTO getConfigLeave() {

        for (ThermalConfigBean.GisConfigsDTO gisConfig : mGisConfigs) {
            //渠道 "1"
            if (mChannel.equals("1")) {
                if (selet_channel == gisConfig.getConfigType()) {
                    return gisConfig;
                } else if (selet_channel == 4) {
                    if (gisConfig.getConfigType() == 3) {
                        return gisConfig;
                    }
                }
            } else {
                // 其他渠道：若选择当天 时间维度类型对应今天；
                if (selet_channel == 2) {
                    if (gisConfig.getConfigType() == 5) {
                        return gisConfig;
                    }
                } else {
                    if (selet_channel == 3 || selet_channel == 4) {
                        if (gisConfig.getConfigType() == 6) {
                            return gisConfig;
                        }
                    }
                }
            }
        }

        // When no entry matches, e.g. channel "2" with last five minutes selected, a new empty
        // GisConfigsDTO is returned instead of null.
        return new ThermalConfigBean.GisConfigsDTO();
    }


    /**
     * Links each drawn square object to its polygon. drawThermal empties and refills it, and
     * selectMap hit-tests against it.
     */
    private Map<ThermalConfigBean.GisSquaresDTO, Polygon> mPolygonMap = new HashMap<>();
    /**
     * Marker for the tapped point. onMapClick and the location button destroy it so that at most
     * one stays on the map.
     */
    private Marker fixedCenterMarker = null;//选中点图标
    private boolean checkChange = false;


    /**
     * 绘制热点图
     *
     * @param squaresBeanList
     */
    private void drawThermal(List<ThermalConfigBean.GisSquaresDTO> squaresBeanList) {

        LogCcUtils.i(TAG, "绘制热力图配置长度:" + squaresBeanList.size());

        //清除图像
        for (Map.Entry<ThermalConfigBean.GisSquaresDTO, Polygon> item : mPolygonMap.entrySet()) {
            // Polygons must be removed from the map before the entries are cleared; otherwise the
            // old squares would stay drawn with no reference left.
            item.getValue().remove();//边框
        }
        mPolygonMap.clear();
        //绘制区域
        for (int i = 0; i < squaresBeanList.size(); i++) {
            ThermalConfigBean.GisSquaresDTO squaresBean = squaresBeanList.get(i);

            PolygonOptions polygonOpt =
                    new PolygonOptions()
                            .addAll(createRectangle(mAMap, squaresBeanList.get(i)))
                            .fillColor(drawColor(squaresBean.getLocalSquareNum()))
                            .strokeColor(Color.parseColor("#FF7E33"))
                            .strokeWidth(1f);
            Polygon polygon = mAMap.addPolygon(polygonOpt);
            // Each polygon is stored so that selectMap can find the square under a selected point.
            mPolygonMap.put(squaresBean, polygon);

        }
    }

    private int drawColor(int squareNum) {
        //获取当前等级
        ThermalConfigBean.GisConfigsDTO.LevelsDTO levels = getConfigLeave().getLevels();
        // Comparisons are strict. With level1=10 and level2=50, a count of 60 gives colors[2], 50
        // and 30 give colors[1], and 10 gives colors[0].
        if (squareNum > levels.getLevel2()) {
            return colors[2];
        } else if (squareNum > levels.getLevel1()) {
            return colors[1];
        } else {
            return colors[0];
        }
    }

    /**
     * @param aMap   传入aMap对象，可以直接调用绘制函数
     * @param square gis原始数据
     * @return 将原始数据换为坐标数组，只有4对坐标点排组成矩形
     */
    public List<com.amap.api.maps.model.LatLng> createRectangle(AMap aMap, ThermalConfigBean.GisSquaresDTO square) {
        // Corners go round the square in order: top-left, top-right, bottom-right, bottom-left,
        // taking latitude and longitude from the two stored corners.
        com.amap.api.maps.model.LatLng latLngA = new com.amap.api.maps.model.LatLng(square.getTlLat(), square.getTlLon());
        com.amap.api.maps.model.LatLng latLngB = new com.amap.api.maps.model.LatLng(square.getTlLat(), square.getBrLon());
        com.amap.api.maps.model.LatLng latLngC = new com.amap.api.maps.model.LatLng(square.getBrLat(), square.getBrLon());
        com.amap.api.maps.model.LatLng latLngD = new com.amap.api.maps.model.LatLng(square.getBrLat(), square.getTlLon());
        // Arrays.asList gives a fixed-size list, which is enough for PolygonOptions.addAll.
        List<com.amap.api.maps.model.LatLng> gridSquare = Arrays.asList(latLngA, latLngB, latLngC, latLngD);
        return gridSquare;

    }

    /****************************地图**************************/
    @Override
    public void onResume() {
        super.onResume();
        mvThermal.onResume();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is forwarded to the MapView only while the fragment has a view.
        if (getView() != null) {
            mvThermal.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // deactivate drops mListener and stops location before the map is destroyed, so later
        // fixes are not pushed into a destroyed map layer.
        deactivate();
        mvThermal.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    //获取热力图数据
    private void getGisData() {
        String dt = "2022-03-10";

        // Offsets passed to TimeFormatUtils.getCalculateTime: 0 for last five minutes and for
        // today, -1 for yesterday, -2 for before yesterday.
        if (selet_channel == CHANNEL_LAST5MINUTES) {
            dt = TimeFormatUtils.getCalculateTime(0);
        } else if (selet_channel == CHANNEL_TODY) {
            dt = TimeFormatUtils.getCalculateTime(0);
        } else if (selet_channel == CHANNEL_YESTERDAY) {
            dt = TimeFormatUtils.getCalculateTime(-1);
        } else if (selet_channel == CHANNEL_BEFOREYESTERDAY) {
            dt = TimeFormatUtils.getCalculateTime(-2);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("channel", mChannel);
        map.put("dt", dt);
        // The request always carries the channel, the computed dt and a fixed type of "2".
        map.put("type", "2");
        mStart_val2 = System.nanoTime();
        mPresenter.getGisData(map);
    }

    private void getGisConfig() {

        // The network is asked only when both the App cache and the config file are empty. In that
        // case a toast reports the missing config, and the request goes out with an empty
        // parameter map.
        if ((App.getThermalConfigBean() == null) && (TextUtils.isEmpty(FileUtils.readFile2("thermal_config.json")))) {
            ToastUtils.showShortToast("热力图配置信息为空");
            Map<String, Object> map = new HashMap<>();
            mStart_val1 = System.nanoTime();
            mPresenter.getGisConfig(map);
        } else {
            getGisData();
        }

    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // Runs once per fragment instance because mAMap stays set afterwards.
        if (mAMap == null) {
            mAMap = EmptyCarAmapManager.getInstance().initAmap(mvThermal);
            //限制缩放
            mAMap.setMinZoomLevel(10.574901f);
            // setUpMap registers the location source and click listener before initLocation starts
            // a fix.
            setUpMap();
            initLocation();//初始化定位信息
        }
    }

    /**
     * 初始化定位信息
     */
    private void initLocation() {
        //初始化定位
        if (mlocationClient == null) {
            // If creating or starting the client throws, the exception is printed and no fix
            // arrives.
            try {
                mlocationClient = new AMapLocationClient(getActivity());

                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为单次定位
                mLocationOption.setOnceLocation(true);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);

                // Location is one-shot, so each startLocation produces a single fix; the location
                // button restarts it.
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // selectMap needs geoCoderSearch. It is created only here, after startLocation,
            // in its own try block.
            try {
                geoCoderSearch = new GeocodeSearch(getActivity());
                geoCoderSearch.setOnGeocodeSearchListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Built from the zero-valued fields at construction and replaced by location fixes and map
     * taps.
     */
    private LatLng mSelectLatLng = new LatLng(currentSelectLatitude, currentSelectLongitude);

    /**
     * 定位计算
     */
    private void selectMap(LatLng select) {


        // 根据坐标点，实例化逆地理编码类
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(select.latitude, select.longitude), 50, "autonavi");
        // The reverse-geocode lookup uses a radius of 50 around the point and runs asynchronously;
        // its name fills tvName later in onRegeocodeSearched.
        geoCoderSearch.getFromLocationAsyn(query);// 发送请求

        int squareNum = 0;
        // The first polygon containing the point supplies the count; a point outside every square
        // shows 0.
        for (Map.Entry<ThermalConfigBean.GisSquaresDTO, Polygon> item : mPolygonMap.entrySet()) {
            if (item.getValue().contains(select)) {
                squareNum = item.getKey().getLocalSquareNum();
                break;
            }
        }

        tvThatcarNumber.setText(String.valueOf(squareNum));
        float lineDistance = 0f;
        // The distance is measured from LocationHelper.customLocation, not from this fragment's
        // own fix.
        double longitude = LocationHelper.customLocation.getLongitude();
        double latitude = LocationHelper.customLocation.getLatitude();
        //高德计算两点间直线距离
        lineDistance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), select);

        String distance = "";
        String unit = "m";
        // Example: 1532.4 m is divided by 1000 and formatted with the unit "km", while 850 m is
        // formatted as it is with the unit "m".
        if (lineDistance >= 1000) {
            unit = "km";
            distance = StringUtils.formatDataMoney1(String.valueOf(lineDistance / 1000));
        } else {
            distance = StringUtils.formatDataMoney1(String.valueOf(lineDistance));
        }
        tvDistanceKm.setText(distance + unit);

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 设置定位监听
        mAMap.setLocationSource(this);
        //设置点击地图监听
        mAMap.setOnMapClickListener(this);
        //开启定位图层
        mAMap.setMyLocationEnabled(true);

    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {


        // Fixes are used only while AMap has activated the source, i.e. while mListener is set.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {

                LogCcUtils.i(TAG, "-onLocationChanged:定位成功");
                currentSelectLatitude = amapLocation.getLatitude();
                currentSelectLongitude = amapLocation.getLongitude();
                mSelectLatLng = new LatLng(currentSelectLatitude, currentSelectLongitude);

                // The camera moves to the fix, and the listener call draws the my-location marker.
                mAMap.animateCamera(CameraUpdateFactory.changeLatLng(mSelectLatLng));
                mListener.onLocationChanged(amapLocation);//显示系统圈点
                // The selection panel is filled for the driver's own position after each fix.
                selectMap(new LatLng(currentSelectLatitude, currentSelectLongitude));
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                LogCcUtils.i(TAG, errText);
            }
        } else {
            LogCcUtils.i(TAG, "-onLocationChanged定位失败:");
        }
    }


    /**
     * 点击地图回调函数
     */
    @Override
    public void onMapClick(LatLng latLng) {
        //点击位置生成图标

        if (fixedCenterMarker != null) {
            // The previous marker is destroyed so that only the latest tap is marked.
            fixedCenterMarker.destroy();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.thermal_gps_point)));
        markerOptions.zIndex(10);
        fixedCenterMarker = mAMap.addMarker(markerOptions);
        // The position is set after addMarker, since the options above carry no position.
        fixedCenterMarker.setPosition(latLng);

        // The panel is recomputed for the tap first, and then the point is stored so that a later
        // data refresh re-runs it there.
        onRresh(latLng);
        mSelectLatLng = latLng;
    }

    //根据经纬度刷新数据

    private void onRresh(LatLng latLng) {
        selectMap(latLng);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        LogCcUtils.i(TAG, "-activate:");
        // onLocationChanged forwards fixes only while this listener is held.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        LogCcUtils.i(TAG, "-deactivate:");
        // Clearing the listener and nulling the client means the location button takes the
        // initLocation path afterwards.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 逆地理编码回调函数
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only rCode 1000 updates the name; other codes leave the previous name shown.
        if (rCode == 1000) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            String regeocodeSearchedName = getRegeocodeSearchedName(regeocodeAddress);
            tvName.setText((regeocodeSearchedName));
        }
    }

    /**
     * Name priority: the first POI title, then the neighborhood, then the township, else an empty
     * string. A null address also yields an empty string.
     */
    private String getRegeocodeSearchedName(RegeocodeAddress regeocodeAddress) {

        if (regeocodeAddress == null) {
            return "";
        }
        if (!regeocodeAddress.getPois().isEmpty()) {
            if (regeocodeAddress.getPois().size() > 0) {
                PoiItem poiItem = regeocodeAddress.getPois().get(0);
                return poiItem.getTitle();
            }
        }

        if (!TextUtils.isEmpty(regeocodeAddress.getNeighborhood())) {
            return regeocodeAddress.getNeighborhood();
        }
        if (!TextUtils.isEmpty(regeocodeAddress.getTownship())) {
            return regeocodeAddress.getTownship();
        }
        return "";
    }

    /**
     * 地理编码回调函数
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @OnClick({R.id.iv_location_current, R.id.iv_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location_current://点击定位后移除所有的赋点，再定位当前位置
                if (fixedCenterMarker != null) {
                    fixedCenterMarker.destroy();
                }
                // An existing client is restarted for one fresh fix. After deactivate the client
                // is null, and initLocation creates a new client and geocoder.
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.startLocation();

                } else {
                    initLocation();
                }

                LogCcUtils.i(TAG, "当前地图缩放:" + mAMap.getCameraPosition().zoom);
                break;

            case R.id.iv_refresh:
                // Refresh refetches the current day and re-runs the selection panel once the new
                // data is drawn.
                checkChange = true;
                getGisData();
                break;
            default:
                break;
        }
    }

}
