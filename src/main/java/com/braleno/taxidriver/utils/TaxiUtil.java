/*
 * Collects the driver app's helper routines behind one lazily created singleton. The routines
 * cover detecting the main process, decorating TextViews and tab views, and a local queue of
 * dispatch records. That queue is stored as a JSON list in UserInfoStore and uploaded in batches.
 * The rest build route links and map navigation intents, show a floating window, and judge volume,
 * overlay permission and foreground checks against an '&'-separated app config string read from
 * UserInfoStore. Records must be added with insertDispatch or inserDispatchField before
 * executeDispatchUpload sends them. A successful upload prunes only the records it sent. The one
 * in-memory state is the isLockScreen flag; the rest lives in the stores.
 */
package com.braleno.taxidriver.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.xtoast.XToast;
import com.hjq.xtoast.draggable.SpringDraggable;
import com.braleno.common.common.constant.DriverStatus;
import com.braleno.common.model.bean.DispatchUploadRequestBean;
import com.braleno.common.model.net.DataHelper;
import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.utils.CcLog;
import com.braleno.common.utils.CommonUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.app.utils.TimeFormatUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.lib_update.utils.DensityUtil;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.common.widgets.permission.PermissionUtils;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.web.BaseWebActivity;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class TaxiUtil {
    private  static final  String TAG="jsc_TaxiUtil";

    /**
     * Holder idiom: the JVM creates INSTANCE only when get() first touches SingletonHolder, and
     * class initialization makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final TaxiUtil INSTANCE = new TaxiUtil();
    }
    public static final TaxiUtil get() {
        return SingletonHolder.INSTANCE;
    }
    private TaxiUtil(){}
    /**
     * 判断全局初始化是否执行一次
     */
    public boolean applicationInit(Application application) {
        // Returns true only when the current pid's process name equals the package name, so the
        // caller can limit one-time setup to the main process. Secondary processes, or a pid
        // missing from the running list, yield false.
        int pid = android.os.Process.myPid();
        String processName = getProcessName(application,pid);
        if (processName != null) {
            LogCcUtils.i("0520","processName:" + processName +"-"+application.getPackageName());
            if(processName.equals(application.getPackageName())) {
                LogCcUtils.i("0520","初始一次");
                return true;
            }
        }
        return false;
    }

    /**
     * Walks ActivityManager's running process list for the matching pid. Returns null when the
     * system gives no list or no entry has that pid.
     */
    public String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }
    /**
     * 不可编辑
     */
    public void nonEditable(EditText et){
        // All three calls are needed to block editing: hiding the cursor alone still lets a tap
        // focus the field and raise the keyboard, so focus is switched off for both key and touch.
        et.setCursorVisible(false);
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
    }
    /**
     *
     * @param mContext
     * @param tv
     * @param imgResourceId 准备传进来的img的资源id
     *                      imgResourceId小于等于0的话，就取消右边的图标（变成消失的状态）
     * 让TextView的右边有图标
     */
   public void drawRightReal(final Context mContext, TextView tv, int imgResourceId){
       // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
       // to its minimum size first. A resource id of 0 or less clears every compound drawable, not
       // only the right one.
       if(imgResourceId>0){
           Drawable leftTopIcon = mContext.getResources().getDrawable(imgResourceId);
           leftTopIcon.setBounds(0, 0, leftTopIcon.getMinimumWidth(), leftTopIcon.getMinimumHeight());
           tv.setCompoundDrawables(null, null, leftTopIcon, null);
       }else{
           tv.setCompoundDrawables(null, null, null, null);
       }
       // The 6dp gap is converted to pixels and applied in both branches, even when the icon was
       // just removed.
       tv.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 6.0F));
    }

    /**
     * 根据开关状态获取当前的状态
     * @return N待命 T自动抢单 F手动抢单
     */
    public String getCurrentDriverStatus() {
        String strTemp="";
        // Compares the stored status with the GO_WORK enum name and returns "N" on a match.
        // Otherwise it returns "T" or "F" from the stored auto-grab flag. Example: a status other
        // than GO_WORK with the flag on gives "T".
        if(SettingsStore.INSTANCE.getCurrentDriverStatus().equals(DriverStatus.GO_WORK.name())) {//出车
            strTemp = "N";
        }else {
            if (UserInfoStore.INSTANCE.getAutoQiang()) {
                strTemp = "T";
            } else {
                strTemp = "F";
            }
        }
        return strTemp;
    }

    /**
     * Process-wide flag held only in memory, starting at "0". The getter turns a null set through
     * setIsLockScreen into an empty string, so callers never see null.
     */
    private String isLockScreen = "0";
    public String getIsLockScreen(){
        return isLockScreen!=null?isLockScreen:"";
    }
    public void setIsLockScreen(String isLockScreen) {
        this.isLockScreen = isLockScreen;
    }


    /**
     * 让TextView有图标(图标在左边)
     */
    public void drawRight(final Context mContext, TextView tv, int imgResourceId){
        // Despite its name, this places the icon in the left slot of the TextView, with the same
        // fixed 6dp gap as drawRightReal.
        Drawable leftTopIcon = mContext.getResources().getDrawable(imgResourceId);
        leftTopIcon.setBounds(0, 0, leftTopIcon.getMinimumWidth(), leftTopIcon.getMinimumHeight());
        tv.setCompoundDrawables(leftTopIcon, null, null, null);
        tv.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 6.0F));
    }
    /**
     * 让TextView有图标
     */
    public void drawLeft(final Context mContext, TextView tv, int imgResourceId,int paddingDP){
        // Same as drawRight, except the icon-to-text gap is the caller's paddingDP converted to
        // pixels, e.g. 8 gives dip2px(context, 8).
        Drawable leftTopIcon = mContext.getResources().getDrawable(imgResourceId);
        leftTopIcon.setBounds(0, 0, leftTopIcon.getMinimumWidth(), leftTopIcon.getMinimumHeight());
        tv.setCompoundDrawables(leftTopIcon, null, null, null);
        tv.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, paddingDP));
    }

    /**
     * 设置View的background(背景)
     * @param view
     * @param res
     */
    public void setBackgroundResource(View view, int res){
        // A background drawable that has its own padding can replace the view's padding, so the
        // four current values are saved first and restored after the background is set.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundResource(res);
        view.setPadding(left, top, right, bottom);
    }


    /**
     * ********************文本******************************
     */
    /**
     * 协议提示的文本样式，可点击
     * @param mContext
     * @param tv_txt
     */
    public void setTextStyleLight(Context mContext, TextView tv_txt) {
        // The span offsets below are hard-coded positions in this exact sentence. Any change to
        // the wording must move them, or the clickable ranges will cover the wrong characters.
        String txts ="尊敬的用户，在使用前请您务必先阅读《用户协议》和《隐私协议》。";
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(txts);

        final Context context = mContext;
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5JumpHelper.goUserAgreement(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(Color.parseColor("#3AD29F"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5JumpHelper.goPrivacyAgreement(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(Color.parseColor("#3AD29F"));
                // 去掉下划线
                ds.setUnderlineText(false);
            }
        };

        //设置可点击的文字范围
        int star=17;
        int end=23;//end为想要显示高亮的文字最后一个的位置+1
        // Offsets count characters from 0: the first bracketed title runs from index 17 to 22, so
        // end is 23, which is exclusive. The second title starts right after the one-character
        // joiner, at 24, and ends before the full stop at 30.
        spannableString.setSpan(
                (Object) clickableSpan, star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        star=24;
        end=30;
        spannableString.setSpan((Object) clickableSpan1, star, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // ClickableSpan gets no onClick unless the TextView has LinkMovementMethod. It is set here
        // so both spans respond to touches.
        tv_txt.setMovementMethod(LinkMovementMethod.getInstance());
        tv_txt.setText(spannableString);
    }

    /**
     * ********************MaterialDesign文本******************************
     */
    /**
     * 改变TabTextView颜色
     * @param tab
     * @param isSel
     */
    public void changeTabTextView(TabLayout.Tab tab,boolean isSel){

        // The tab must carry a custom view inflated by getTabView, or another layout with these
        // three ids. Otherwise getCustomView() or a findViewById result is null and the color
        // calls throw. Selected tabs show the highlight color on the indicator and both texts;
        // unselected tabs get a transparent indicator and black text.
        TextView tablayout_item_txt = ((TextView) tab.getCustomView().findViewById(R.id.tablayout_item_txt));
        TextView tablayout_item_txt2 = ((TextView) tab.getCustomView().findViewById(R.id.tablayout_item_txt2));
        TextView tablayout_item_ind = ((TextView) tab.getCustomView().findViewById(R.id.tablayout_item_ind));
        if (isSel) {
            tablayout_item_ind.setBackgroundColor(Color.parseColor("#FE6D12"));
            tablayout_item_txt.setTextColor(Color.parseColor("#FE6D12"));
            tablayout_item_txt2.setTextColor(Color.parseColor("#FE6D12"));
        } else {
            tablayout_item_ind.setBackgroundColor(Color.parseColor("#00000000"));
            tablayout_item_txt.setTextColor(Color.parseColor("#000000"));
            tablayout_item_txt2.setTextColor(Color.parseColor("#000000"));
        }
    }

    public View getTabView(Context context,Pair<String,String>pair) {
        // Inflating with a null parent means the layout's root layout params are not applied here;
        // the TabLayout sizes the view when it is set as a custom view. pair.first fills the first
        // text and pair.second the second.
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_item, null);
        TextView tablayout_item_txt = ((TextView) view.findViewById(R.id.tablayout_item_txt));
        TextView tablayout_item_txt2 = ((TextView) view.findViewById(R.id.tablayout_item_txt2));

        tablayout_item_txt.setText(pair.first);
        tablayout_item_txt2.setText(pair.second);
        return view;
    }


    /***********************司机统计*****************************/
    /**
     * 调度后，相关字段赋值
     */
    public void inserDispatchField(String orderId,String repeatTimes,String sceneReason,String sceneType){
        // Builds one dispatch record, stamped with the current time formatted by
        // StringUtils.dateFormat and the stored service card number. It then appends the record to
        // the local queue through insertDispatch.
        insertDispatch(new DispatchUploadRequestBean.DispatchDetailsDTO()
                .setOrderId(orderId)
                .setRepeatTimes(repeatTimes)
                .setSceneReason(sceneReason)
                .setSceneType(sceneType)
                .setSceneTime(StringUtils.dateFormat(new Date()))
                .setServiceNo(UserInfoStore.INSTANCE.getServiceCardNo()));
    }
    /**
     * 调度后，存储本地数据
     */
    public void insertDispatch(DispatchUploadRequestBean.DispatchDetailsDTO dispatch){

            // Read-modify-write of the whole queue: the stored JSON list is parsed, the new record
            // is appended, and the full list is written back. An empty store starts a new list.
            // The anonymous TypeToken subclass keeps the generic element type so Gson can build
            // the right objects.
            String dispatchUploadList = UserInfoStore.INSTANCE.getDispatchUploadList();
            List<DispatchUploadRequestBean.DispatchDetailsDTO> list=new ArrayList<DispatchUploadRequestBean.DispatchDetailsDTO>();
            if(!TextUtils.isEmpty(dispatchUploadList)){
                Type type = new TypeToken<List<DispatchUploadRequestBean.DispatchDetailsDTO>>() {
                }.getType();

                list = App.getmGson().fromJson(dispatchUploadList, type);
            }
            list.add(dispatch);
            UserInfoStore.INSTANCE.insertDispatchUpload(App.getmGson().toJson(list));


    }
    private List<DispatchUploadRequestBean.DispatchDetailsDTO> getDispatchBean(){
        // Same parsing as insertDispatch without changing anything. Returns an empty list when
        // nothing is stored.
        String dispatchUploadList = UserInfoStore.INSTANCE.getDispatchUploadList();
        List<DispatchUploadRequestBean.DispatchDetailsDTO> list=new ArrayList<DispatchUploadRequestBean.DispatchDetailsDTO>();
        if(!TextUtils.isEmpty(dispatchUploadList)){
            Type type = new TypeToken<List<DispatchUploadRequestBean.DispatchDetailsDTO>>() {
            }.getType();
            list = App.getmGson().fromJson(dispatchUploadList, type);
        }
       return list;
    }
    /**
     * 尝试调用上传接口
     */
    public void executeDispatchUpload(){
        // Sends whatever the queue holds right now. An empty queue still sends a request, with an
        // empty dispatchDetails list.
        dispatchUpload(getDispatchBean());
    }
    private void dispatchUpload(List<DispatchUploadRequestBean.DispatchDetailsDTO>list){
        LogCcUtils.i("调度","01-"+"订单调度信息批量上传-dispatchUpload()："+list);
        // Request body: the service card number plus the records being uploaded. The list object
        // is also captured by the success callback, which uses it to know which records were sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        map.put("dispatchDetails", list);
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().driverOrderDispatchUpload(map))
                .subscribe(new RxNetObservable<Boolean>(null) {
                    @Override
                    public void handleErr(String code, String msg) {
                        // On failure only a toast is shown and the store is left as it is, so the
                        // same records go out again on the next executeDispatchUpload.
                        ToastUtils.showShortToast("网络错误");
                    }
                    @Override
                    public void handleData(Boolean bean) {
                           CcLog.i("调度","02-调度信息批量上传成功");
                          // The store is read again instead of being cleared, because records may
                          // have been added with insertDispatch while the request was in flight.
                          // Only records whose ID matches a sent record are removed. Example: 3
                          // sent, 5 stored now, 2 unmatched, so 2 remain.
                          List<DispatchUploadRequestBean.DispatchDetailsDTO>bdListLast= getDispatchBean();
                          List<DispatchUploadRequestBean.DispatchDetailsDTO>bListResult= new ArrayList<DispatchUploadRequestBean.DispatchDetailsDTO>();
                        for(int i=0;i<bdListLast.size();i++){
                            DispatchUploadRequestBean.DispatchDetailsDTO bdLasti = bdListLast.get(i);
                            boolean isSame=false;
                            for(int j=0;j<list.size();j++){
                                // Matching is by getID() equality against every sent record. Any
                                // stored record sharing an ID with a sent one is dropped, even if
                                // its other fields differ.
                                if(bdLasti.getID().equals(list.get(j).getID())){
                                    isSame=true;
                                    break;
                                }
                            }
                            if(!isSame){//如果不存在，直接添加，等待还没传的数据
                                bListResult.add(bdLasti);
                            }
                        }
                          if(bListResult.size()>0){
                              CcLog.i("调度","03-将后面新增来的数据缓存到本地-数量:"+bListResult.size());
                          }
                          // Always rewrites the queue, so when every record was sent the store
                          // becomes an empty JSON list.
                          UserInfoStore.INSTANCE.insertDispatchUpload(App.getmGson().toJson(bListResult));
                    }
                });
    }


    /**********************路由跳转**************************/
    public void jumpArouterUrl(Context context, String linkType,String linkurl) {
        LogCcUtils.i("路由点击","linkType:"+linkType);
        // linkType must not be null, because a switch on a null String throws
        // NullPointerException. "no" and any value not listed do nothing.
        switch (linkType) {
            case "no":
                break;
            case "original":
                // The route path is "/app/" followed by the link value. For example, linkurl
                // "home" builds "/app/home" before ARouter navigates.
                ARouter.getInstance().build("/app/" + linkurl).navigation();
                break;
            case "third_mini":
                if(!TextUtils.isEmpty(linkurl)){
                    SchemeExtensionKt.startWxMiniApp(linkurl,null);
                }

                break;
            case "h5":
                BaseWebActivity.startActivity(context, linkurl);
                break;
        }
    }

    /**
     * 添加中划线
     * @param titleName
     * @return
     */
    public String addDeleteTheLine(String titleName){
        // Wraps the text in strike-through tags, e.g. "Fare" becomes "<s>Fare</s>". The tags only
        // take effect where the result is rendered as HTML.
        String strStart="<s>";
        String strEnd="</s>";
        return strStart+titleName+strEnd;
    }
    /**
     * 判断自动抢单是否弹出
     * true 弹出
     */
    public boolean isAutoQiangShow(){
        // Reads the stored AUTO_UPDATE_TIME string and falls back to a fixed default when nothing
        // is stored. The interval to now is computed by TimeFormatUtils.timeInterval.
        String lastTime = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "AUTO_UPDATE_TIME","1999-01-01 10:10");
        LogCcUtils.i("jsccc", "时间间隔：" + TimeFormatUtils.timeInterval(lastTime));
        boolean isShow=false;
        // The prompt is due only when that interval exceeds 24*7 = 168. An interval of exactly 168
        // does not show it.
        if(TimeFormatUtils.timeInterval(lastTime)>(24l*7))//间隔超过24*7
        {
            LogCcUtils.i("jsccc", "弹出:");
            isShow=true;
        }else{
            LogCcUtils.i("jsccc", "不弹出:");
            isShow=false;
        }
        return isShow;
    }
    /**
     * ********************导航类型******************************
     */
    public void checkGaodeMap(Context context, double latitude, double longitude,
                              String mAddress) {
        // Presence of the map app is found by exact package name. When it is installed, a route
        // URI is built with the destination's latitude, longitude and name appended as they are.
        if (isInstallApk(context, "com.autonavi.minimap")) {
            Uri uri = Uri.parse("amapuri://route/plan/?&did=BGVIS2&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + mAddress + "&dev=0&t=0");
            Intent i = new Intent();
            i.setData(uri);
            context.startActivity(i);
        } else {
            // When the app is missing, a long toast is shown and the market details page for that
            // package is opened instead.
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }
    }

    public void checkBaiduMap(Context context, double latitude, double longitude,
                              String mAddress) {
        if (isInstallApk(context, "com.baidu.BaiduMap")) {
            try {
                //gcj02转百度地图bd09
                double[] bdx = gaoDeToBaidu(longitude, latitude);
                // Intent.getIntent parses the intent: URI, carrying the package and scheme. The
                // raw latitude and longitude go into the URI with coord_type set to gcj02. A
                // URISyntaxException is only logged, so nothing starts in that case.
                Intent intent = Intent.getIntent("intent://map/direction?"
                        + "destination=" + "latlng:" + latitude + "," + longitude + "|name:" + mAddress //终点
                        + "&mode=driving"//导航路线方式
                        + "&coord_type=gcj02"
                        + "&region="
                        + "&src=" + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                LogCcUtils.e("intent", e.getMessage());
            }
        } else {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }
    }
    /**
     * 高德转百度
     *
     * @param gd_lon
     * @param gd_lat
     * @return
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Coordinate shift in polar form. The constant PI holds pi * 3000 / 180. The radius z and
        // angle theta of (lon, lat) are each nudged by a small sine or cosine term, then turned
        // back into x and y with fixed offsets added.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        // Despite the array's name, index 0 comes from the longitude input (x plus 0.0065) and
        // index 1 from the latitude input (y plus 0.006).
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }
    /**
     * 检查android手机上是否安装apk.
     *
     * @param context     上下文
     * @param packageName 要检查的apk包名
     * @return true表示安装了, false表示没有安装.
     */
    public boolean isInstallApk(Context context, String packageName) {
        // Copies the package name of every installed package into a list and checks for an exact,
        // case-sensitive match. Each call queries the full installed list again.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        for (int i = 0; i < packageInfos.size(); i++) {
            packageNames.add(packageInfos.get(i).packageName);
        }
        return packageNames.contains(packageName);
    }
    /**
     * 显示悬浮窗
     */
    public void showFloat(FragmentActivity activity) {
        // The floating view is created on the application context, not the activity, and attached
        // to the end edge 200 pixels down. It uses a spring draggable, and its click handlers sit
        // on the view with id android.R.id.icon in float_view.
        new XToast<>(activity.getApplication())
                .setContentView(R.layout.float_view)
                .setGravity(Gravity.END)
                .setYOffset(200)
                .setDraggable(new SpringDraggable())
                .setOnClickListener(android.R.id.icon, new XToast.OnClickListener<ImageView>() {

                    @Override
                    public void onClick(XToast<?> toast, ImageView view) {
                        ToastUtils.showShortToast("我被点击了");
                        // The intent is built from the application context, so
                        // FLAG_ACTIVITY_NEW_TASK is added, which Android needs to start an
                        // activity outside an activity context.
                        Intent intent = new Intent(activity.getApplication(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        toast.startActivity(intent);
                    }
                })
                .setOnLongClickListener(android.R.id.icon, new XToast.OnLongClickListener<View>() {

                    @Override
                    public boolean onLongClick(XToast<?> toast, View view) {
                        ToastUtils.showShortToast("我被长按了");
                        toast.startActivity(new Intent(activity.getApplication(), MainActivity.class));

                        // Returning true reports the long press as handled.
                        return true;
                    }
                })
                .show();
    }


    /**
     * app埋点
     */

    public void pointApp(String businessKey){
        // Sends a tracking event with a fixed businessCode of "1" and the given key. A success
        // result is ignored; a failure only shows a toast.
        HashMap<String, Object> map =new HashMap<>();
        map.put("businessCode","1");
        map.put("businessKey",businessKey);
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().point(map)).subscribe(new RxNetObservable<Boolean>(null) {
            @Override
            public void handleErr(String code, String msg) {
                ToastUtils.showShortToast("网络错误");
            }

            @Override
            public void handleData(Boolean bean) {
            }
        });
    }

    /**
     * 判断当前媒体音量是否为静音
     */
    public boolean isSilent(Activity activity) {
        //获取当前的音量大小
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Checks only the media stream: a level of exactly 0 counts as silent, and the ringer or
        // other streams are not read.
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (streamVolume == 0) {
            // 已经静音
            return true;
        } else {
            // 仍然有声音
            return false;
        }
    }
    /**
     * 判断音量是否符合
     *
     */
    public boolean isTheVolumeIsTooLow(Activity activity) {
        //获取当前的音量大小
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Mirror of isVolumeCompliance: it returns true, meaning warn, when the media volume is at
        // or below the required level computed from config index 2.
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //当前需要达到的音量，根据后台的配置
        String appConfig = getAppConfig(2);

        // Integer math truncates. With a max of 15 and the default "30", 15*30/100 = 450/100 = 4,
        // so the volume must be 5 or more to pass.
        int requiredVolume=maxVolume*StringUtils.convetInteger(appConfig)/100;
        LogCcUtils.i(TAG, "-当前音量："+streamVolume+"-最大音量："+maxVolume+"-要求最小音量为："+requiredVolume);
        if (streamVolume > requiredVolume) {
            // 符合条件
            return false;
        } else {
            // 音量太小
            return true;
        }
    }


    /**
     * @return true 符合悬浮窗逻辑
     */
    public boolean isFloatPermission(Activity activity) {
        // Asks PermissionUtils which of the overlay permission list is not granted. A null or
        // empty result means the permission is present.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.SYSTEM_ALERT_WINDOW");
        ArrayList<String> failPermissions = PermissionUtils.getFailPermissions(activity, permissions);
        //如果悬浮窗权限没有给
        if (null == failPermissions || failPermissions.size() == 0) {//符合悬浮窗逻辑的时候
            return true;
        } else {//不符合全局悬浮窗逻辑
            return false;
        }
    }
    /**
     * 首页提示的内容，如果不符合条件提示的个数
     */
    public int checkHomeAudioWarn(Activity activity){
        // Counts failed checks for the home screen hint. The result is 0, 1 or 2: one for a
        // missing overlay permission and one for a media volume at or below the configured level.
        int tipCount=0;
        //悬浮窗权限
        if(!isFloatPermission(activity)){
            tipCount++;
        }
        //检测音量大小是否合格（true 需要提示）
        if(isTheVolumeIsTooLow(activity)){
            tipCount++;
        }
        return tipCount;
    }
    /**
     * 自动抢单逻辑处理
     * "0:不提示，1：弹出开关，2：不可关闭的异常提示"
     *
     * @param activity
     */
    public boolean checkAudioRobCondition(Activity activity) {
        // Decides whether auto-grab may run from config indices 3 (volume), 4 (overlay permission)
        // and 5 (foreground flag). A value of "2" makes a check mandatory, "1" optional, and other
        // values skip it.
        LogCcUtils.i("20200527","自动抢单逻辑处理中");
        //获取不能关闭的提示
        SparseArray<String>forceRequired=new SparseArray<>();
        // SparseArray keeps keys sorted, so the loops below visit 3, then 4, then 5, and that is
        // the order the checks run in. getAppConfig never returns null, so the equals calls are
        // safe.
        forceRequired.put(3,getAppConfig(3));
        forceRequired.put(4,getAppConfig(4));
        forceRequired.put(5,getAppConfig(5));
        //取出值为2的配置项
        SparseArray<String>neededCloseList=new SparseArray<String>();
        // Keeps only the entries set to "2". If any exist, only those are checked and entries set
        // to "1" are ignored. Example: index 3 = "2" and index 4 = "1" checks volume alone.
        for(int i=0;i<forceRequired.size();i++){
            if(forceRequired.valueAt(i).equals("2")){
                neededCloseList.put(forceRequired.keyAt(i),forceRequired.valueAt(i));
            }
        }
        if(neededCloseList!=null&&neededCloseList.size()>0){
            // The first mandatory check that fails returns false at once, after logging which one.
            for(int i=0;i<neededCloseList.size();i++){
                boolean isOK;
                if(neededCloseList.keyAt(i)==3){
                    isOK=isVolumeCompliance(activity);
                    if(!isOK){
                        LogCcUtils.i("20200527","自动抢单-必填-音量不合格");
                        return false;
                    }
                }else if(neededCloseList.keyAt(i)==4){
                    isOK=isFloatPermission(activity);
                    if(!isOK){
                        LogCcUtils.i("20200527","自动抢单-必填-悬浮不合格");
                        return false;
                    }
                }else if(neededCloseList.keyAt(i)==5){
                    isOK = PrivacyUtils.Companion.getAPP_SHOW();
                    if(!isOK){
                        LogCcUtils.i("20200527","自动抢单-必填-前台不合格");
                        return false;
                    }
                }
            }
            // Reached only when every mandatory check passed.
            return true;
        }else{
            // No mandatory entries: each optional check is tried in order 3, 4, 5, and the first
            // one that passes returns true. Example: 3 = "1" with low volume and 4 = "1" with the
            // overlay permission granted returns true. If every optional check fails, the result
            // is false.
            if(getAppConfig(3).equals("1")){//提示为可选择
                boolean isGoodVolume = isVolumeCompliance(activity);
                if(isGoodVolume)///提示为可选择,条件满足的时候
                {
                    return true;
                }else{//提示为可选择,条件不满足
                    if(getAppConfig(4).equals("1")){//提示为可选择
                        boolean isFloat = isFloatPermission(activity);
                        if(isFloat){
                            CcLog.i("jsc0519","悬浮窗合规");
                            return true;
                        }else{
                            if(getAppConfig(5).equals("1")){//提示为可选择
                                boolean isFront=PrivacyUtils.Companion.getAPP_SHOW();
                                if(isFront)
                                {
                                    CcLog.i("jsc0519","前台听单限制开关合规");
                                    return true;
                                }
                                else{
                                    return false;
                                }
                            }else{//否
                                return false;
                            }
                        }
                    }else{//提示为不提示
                        if(getAppConfig(5).equals("1")){
                            boolean isFront=PrivacyUtils.Companion.getAPP_SHOW();
                            if(isFront)
                            {
                                CcLog.i("jsc0519","前台听单限制开关合规");
                                return true;
                            }
                            else{
                                return false;
                            }
                        }else{
                            return false;
                        }
                    }
                }
            }else{//提示为不提示
                if(getAppConfig(4).equals("1")){//提示为可选择
                    boolean isFloat = isFloatPermission(activity);
                    if(isFloat){
                        CcLog.i("jsc0519","悬浮窗合规");
                        return true;
                    }else{
                        if(getAppConfig(5).equals("1")){//提示为可选择
                            boolean isFront=PrivacyUtils.Companion.getAPP_SHOW();
                            if(isFront)
                            {
                                CcLog.i("jsc0519","前台听单限制开关合规");
                                return true;
                            }
                            else{
                                return false;
                            }
                        }else{
                            return false;
                        }
                    }
                }else{//提示为不提示
                    if(getAppConfig(5).equals("1")){//提示为可选择
                        boolean isFront=PrivacyUtils.Companion.getAPP_SHOW();
                        if(isFront)
                        {
                            CcLog.i("jsc0519","前台听单限制开关合规");
                            return true;
                        }
                        else{
                            return false;
                        }
                    }else{
                        // No entry is "1" or "2": true only when all three are "0" or all three
                        // are empty. A mix such as "0", "0" and "" returns false.
                        if(getAppConfig(3).equals("0")&&getAppConfig(4).equals("0")&&getAppConfig(5).equals("0")){
                            return true;
                        }else{
                            // getAppConfig returns an empty string for a missing index, so this
                            // branch covers a stored config with fewer than six parts, or no
                            // config at all.
                            if(TextUtils.isEmpty(getAppConfig(3))&&TextUtils.isEmpty(getAppConfig(4))&&TextUtils.isEmpty(getAppConfig(5)))//逻辑出错的情况
                            {
                                return true;
                            }else {
                                return false;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 判断音量是否合规
     * @param activity
     * @return
     */
    private  boolean isVolumeCompliance(Activity activity){
        //获取当前的音量大小
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Same formula as isTheVolumeIsTooLow with the result flipped: the media volume must be
        // strictly above max * percent / 100. Equal to the threshold counts as failing.
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //当前需要达到的音量，根据后台的配置
        String appConfig = getAppConfig(2);

        int requiredVolume=maxVolume*StringUtils.convetInteger(appConfig)/100;
        LogCcUtils.i(TAG, "-当前音量："+streamVolume+"-最大音量："+maxVolume+"-要求最小音量为："+requiredVolume);
        if (streamVolume > requiredVolume) {
            // 符合条件
            CcLog.i("jsc0519","音量合规");
            return true;
        } else {
            // 音量不合格
            return false;
        }
    }

    /**
     * 根据下标获取应用配置信息
     * @param index
     * @return
     */
    public String getAppConfig(int index){
        // Reads the stored config again on every call, so each of the repeated lookups in
        // checkAudioRobCondition sees the current store.
        String appConfig = UserInfoStore.INSTANCE.getAppConfig();
        if(!TextUtils.isEmpty(appConfig)){
            // String.split drops trailing empty parts, so "1&&" gives one element and indexes 1
            // and 2 fall through to the defaults below.
            List<String> strings = Arrays.asList(appConfig.split("&"));
            LogCcUtils.i("App配置信息",strings.toString());
            if(index<=strings.size()-1&&!TextUtils.isEmpty(strings.get(index))){
                return strings.get(index);
            }
        }
        // Fallback when the index is out of range or its part is empty: index 2, the volume
        // percent, defaults to "30"; every other index defaults to an empty string.
        if(index== 2){
            return "30";
        }else{
            return "";
        }
    }

    /**
     * 提示
     * 设置音量
     * @param activity
     */
    public void setStreamVolume(Activity activity){
        //获取当前的音量大小
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Sets the media volume straight to 80% of its maximum, with no check of the config
        // percent. The flags argument is passed through to AudioManager as given.
        int maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The cast truncates: a maximum of 15 gives 12.0, then 12, and a maximum of 7 gives 5.6,
        // then 5.
        int com=(int)(maxVolume*0.8);
        //先调整音量
        LogCcUtils.i(TAG,"设置的音量为"+com);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,com, 4);
    }


    /**
     * 配置表中的音量（百分比转化成实际音量的大小，然后获取）
     * @return
     */
    public int getConfigVolume(Activity activity){
        // Converts the config percent at index 2 into a stream level, with the same truncation as
        // the compliance check. For example, a max of 15 and "30" give 4.
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        int com=maxVolume* StringUtils.convetInteger(getAppConfig(2))/100;
        LogCcUtils.i(TAG,"配置的音量为"+com);
        return com;
    }


    /**
     * 返回到手机桌面
     * @param context
     */
    public void exit2Desktop(Context context){
        // Starts the home screen. FLAG_ACTIVITY_NEW_TASK lets this work from a non-activity
        // context, and the app's task is left running in the background.
        Intent intent= new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }
    /**
     * 获得状态栏的高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the system "status_bar_height" dimension by name. Returns 0 when the platform
        // defines no such resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 聚合订单
     * @param channel
     * @return
     */
    public boolean isPolyOrder(String channel){
        LogCcUtils.i("聚合订单："+channel);
        // An empty channel returns false before parsing. All-digit channels count as aggregated
        // when the value is in 5001–5100 inclusive, e.g. "5050" is true and "5101" false. A digit
        // string too long for an int makes Integer.valueOf throw NumberFormatException.
        if (channel.isEmpty()) return false;
        if(isNumeric(channel)){
            int i=Integer.valueOf(channel);
            if(i>=5001&&i<=5100){
                return true;
            }
        }else{
            if(channel.equals("5001"))
                return true;
        }
       return false;
    }
    /**
     * 先锋车
     * @param channel
     * @return
     */
    public boolean isPioneerOrder(String channel){
        // All-digit channels match only 1011 or 1012. Leading zeros still match after parsing,
        // e.g. "01011" is true.
        if(isNumeric(channel)){
            int i=Integer.parseInt(channel);
            if(i==1011||i==1012){
                return true;
            }else{
                return false;
            }
        }else{
            if(channel.equals("1011")||channel.equals("1012"))
                return true;
        }
        return false;
    }

    public boolean showOnlineTag(String channel) {
        // True for the 1011/1012 channels and otherwise whatever isPolyOrder decides, so "5001"
        // and "1012" both show the tag.
        if(isNumeric(channel)){
            int i=Integer.parseInt(channel);
            if(i==1011 || i==1012){
                return true;
            }
        }else{
            if(channel.equals("1011")||channel.equals("1012"))
                return true;
        }

        return isPolyOrder(channel);
    }
    /**
     * 是否为支付宝或微信渠道
     */
    public boolean matchAlipayOrWechatChannel(String source){
        // All-digit sources match the eight codes 6001–6004 and 7001–7004. Parsing lets "06001"
        // match; a non-digit source is compared as a plain string against the same eight codes.
        if(isNumeric(source)){
            int i=Integer.parseInt(source);
            if(i==6001||i==6002 || i==7001
                    ||i==7002||i==6003||
                    i==6004||i==7003
                    ||i==7004){
                return true;
            }
            return false;
        }else{
            if(source.equals("7001")||source.equals("7002")||
                    source.equals("6001")||source.equals("6002")||source.equals("7004")||source.equals("7003")||source.equals("6003")||source.equals("6004")) {
                return true;
            }else{
                return false;
            }
        }
    }
    private boolean isNumeric(String str){
        // The pattern [0-9]* also matches the empty string, so a caller that parses the result has
        // to rule out empty input first, as isPolyOrder does.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    public void getStreamVolume(Activity activity, int streamType){
    }

    public boolean isAlipay(int channel){
        // Integer channel codes treated as one payment group: 1, 4, 7, 9, 25 and 28. None of them
        // appears in isWechatPay's set.
        return channel==1|| channel==4||channel==7||channel==9||channel==25||channel==28;

    }
    public boolean isWechatPay(int channel){
        // The other payment group: 2, 3, 5, 6, 26 and 27. Any other value, 0 included, is false in
        // both methods.
        return channel==2||channel==3|| channel==5||channel==6||channel==26||channel==27;
    }
}
