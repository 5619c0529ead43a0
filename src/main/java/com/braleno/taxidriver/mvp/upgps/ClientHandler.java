/*
 * Netty handler that keeps a server connection alive by sending the driver's position and status
 * as heartbeat reports. The first report is scheduled one second after the channel becomes active,
 * and another is sent whenever a reader-idle event arrives. On disconnect it schedules
 * `client.connect()` five seconds later. Each report refills one reused `UpGpsBean` from the
 * location, settings, user and navigation singletons and writes it to the channel. Incoming
 * messages are only logged.
 */
package com.braleno.taxidriver.mvp.upgps;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.braleno.common.ext.GSONKt;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.common.utils.LogUtils;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DataHelper;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.mvp.extensions.NumberExtensionsKt;
import com.braleno.taxidriver.mvp.main.bean.SettingPopBean;
import com.braleno.taxidriver.mvp.upgps.bean.UpGpsBean;
import com.braleno.taxidriver.utils.NavigationHelper;
import com.braleno.taxidriver.utils.PrivacyUtils;
import com.braleno.taxidriver.utils.TaxiUtil;
import com.braleno.taxidriver.utils.ToastUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.concurrent.TimeUnit;

public class ClientHandler extends SimpleChannelInboundHandler<Object> {

    private static final String TAG = "ClientHandler";
    /**
     * Used only to reconnect after the channel goes inactive.
     */
    private NettyClient client;

    private String mServiceNo, mPhone, mToken, mOrderNo, mCarNo;
    private SettingPopBean popBean;
    private String driverStatus, acceptStatus;
    /**
     * One bean is reused for every report, and each send overwrites its fields.
     */
    private UpGpsBean upGpsBean = new UpGpsBean();

    public ClientHandler(NettyClient client) {
        this.client = client;
    }

    /**
     * Only logs. `SimpleChannelInboundHandler` releases the message after this returns.
     */
    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object o) throws Exception {
        Log.d(TAG, "客户端收到了数据：" + o.toString());
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Log.d(TAG, "与服务端连接成功：" + ctx.toString());

        // Scheduling on the channel's event loop runs the first heartbeat on the same thread as
        // the handler's other callbacks.
        ctx.channel().eventLoop().schedule(new Runnable() {
            @Override
            public void run() {
                sendHeartPkg(ctx);
            }
        }, 1, TimeUnit.SECONDS);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogCcUtils.d(TAG, "与服务端断开连接：" + ctx.toString());
        reConnect(ctx);
    }

    /**
     * Waits 5 seconds before reconnecting, using the event loop of the channel that just closed.
     */
    private void reConnect(ChannelHandlerContext channelHandlerContext){
        channelHandlerContext.channel()
                .eventLoop()
                .schedule( new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "连接断开，发起重连");
                        client.connect();
                    }
                },5,TimeUnit.SECONDS);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Only READER_IDLE triggers a heartbeat. Other idle states are dropped here, and non-idle
        // events go to `super` so later handlers still get them.
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            if (state == IdleState.READER_IDLE) {
                sendHeartPkg(ctx);
            }
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    /**
     * Time of the last "location unknown" toast, used to show it at most once per 5 seconds.
     */
    long preTime = 0;

    private void sendHeartPkg(ChannelHandlerContext ctx) {
        LogUtils.e("LocationHelper.customLocation = " + GSONKt.toJsonString(LocationHelper.customLocation));
        // No report is sent without a location fix, even when navigation coordinates exist.
        if ((LocationHelper.customLocation != null)) {
            driverStatus = DataHelper.getStringSF(CommonUtils.getPublicApplication(), "driver_status");
            popBean = ((SettingPopBean) DataHelper.getDeviceData("setting_pop_switch"));
            upGpsBean.setBusiness_type("0");
            upGpsBean.setAccept(SettingsStore.INSTANCE.getAccept() ? "1" : "0");
            // When the car machine is online, auto-receive is forced to "F" whatever the driver's
            // current status.
            if (SettingsStore.INSTANCE.getCarMachineOnline()) {
                upGpsBean.setAutoReceived("F");
            } else {
                upGpsBean.setAutoReceived(TaxiUtil.get().getCurrentDriverStatus());
            }
            double longitude = 0, latitude = 0;
            // Navigation coordinates win only when both strings are non-empty. For example, a
            // latitude with an empty longitude falls back to both values from `customLocation`.
            if (!TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLatitude()) && !TextUtils.isEmpty(NavigationHelper.getInstance().getDriverLongitude())) {
                longitude = NumberExtensionsKt.toDoubleJava2(NavigationHelper.getInstance().getDriverLongitude());
                latitude = NumberExtensionsKt.toDoubleJava2(NavigationHelper.getInstance().getDriverLatitude());
            } else {
                longitude = LocationHelper.customLocation.getLongitude();
                latitude = LocationHelper.customLocation.getLatitude();
            }
            upGpsBean.setStatus(SettingsStore.INSTANCE.getDriverStatus());
            upGpsBean.setLatitude(latitude);
            upGpsBean.setLongitude(longitude);
            upGpsBean.setAd_code(LocationHelper.customLocation.getAdCode());
            upGpsBean.setProvince(LocationHelper.customLocation.getProvince());
            upGpsBean.setCity(LocationHelper.customLocation.getCity());
            upGpsBean.setDistrict(LocationHelper.customLocation.getDistrict());
            upGpsBean.setAddress(LocationHelper.customLocation.getAddress());
            upGpsBean.setAddress_name(LocationHelper.customLocation.getAddressName());
            upGpsBean.setCity_code(LocationHelper.customLocation.getCityCode());
            upGpsBean.setBearing(LocationHelper.customLocation.getBearing());
            upGpsBean.setService_no(getServiceNo());
            upGpsBean.setMobile(getPhone());
            upGpsBean.setToken(getToken());
            upGpsBean.setOrder_no(getOrderingOrderNo());
            // A null or empty car number is sent as "".
            upGpsBean.setCar_no(TextUtils.isEmpty(getCarNo()) ? "" : getCarNo());
            upGpsBean.setIsLockScreen(TaxiUtil.get().getIsLockScreen());

            // Status "1" gives "N". Status "2" gives "B", or keeps "F" when `APP_SHOW` is true.
            // Any other status gives "".
            String s = "F";
            switch (SettingsStore.INSTANCE.getDriverStatus()) {
                case "1":
                    s = "N";
                    break;
                case "2":
                    if (!PrivacyUtils.Companion.getAPP_SHOW()) {
                        s = "B";
                    }
                    break;
                default:
                    s ="";
                    break;
            }
            upGpsBean.setListenPattern(s);
            //导航数据
            upGpsBean.setDriver_path(NavigationHelper.getInstance().getDriverPath());
            upGpsBean.setDriver_duration(NavigationHelper.getInstance().getDriverDuration());
            upGpsBean.setDriver_latitude(NavigationHelper.getInstance().getDriverLatitude());
            upGpsBean.setDriver_longitude(NavigationHelper.getInstance().getDriverLongitude());
            upGpsBean.setDriver_angle(NavigationHelper.getInstance().getDriverAngle());
            upGpsBean.setCurrentSegmentIndex(NavigationHelper.getInstance().getCurrentSegmentIndex());
            upGpsBean.setCurrentLinkIndex(NavigationHelper.getInstance().getCurrentLinkIndex());
            upGpsBean.setCurrentPointIndex(NavigationHelper.getInstance().getCurrentPointIndex());
            // The bean is sent before the log copy is built, so logging never delays the write.
            ctx.channel().writeAndFlush(upGpsBean);
            // the token is left out of the log
            JsonObject logJson = new Gson().toJsonTree(upGpsBean).getAsJsonObject();
            logJson.remove("token");
            LogCcUtils.i(TAG, "s =  " + logJson);
        } else {
            long curTime = System.currentTimeMillis();
            // The toast is throttled, but the log line below is written on every call. With a
            // toast at 0 ms, a call at 3000 ms shows none and one at 6000 ms shows it again.
            if (curTime - preTime > 5000) {
                ToastUtils.debugShowToast("心跳断开-定位未知");
                preTime = curTime;
            }

            LogCcUtils.i("jsc", "心跳断开-定位未知");
        }
    }

    private String getOrderingOrderNo() {
        // Returns "" when there is no ordering order.
        return OrderingOrderStore.INSTANCE.getOrderingOrder() ==  null ? "" : OrderingOrderStore.INSTANCE.getOrderingOrder().getOrderNo();
    }

    private String getCarNo() {
        return UserInfoStore.INSTANCE.getShowCarNo();
    }

    /**
     * Once a non-empty token is read, it is cached for this handler's lifetime, and later changes
     * in `UserInfoStore` are not seen. Phone and service number below follow the same rule.
     */
    private String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            mToken = UserInfoStore.INSTANCE.getToken();
        }
        return mToken;
    }

    private String getPhone() {
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = UserInfoStore.INSTANCE.getPhone();
        }
        return mPhone;
    }

    private String getServiceNo() {
        if (TextUtils.isEmpty(mServiceNo)) {
            mServiceNo = UserInfoStore.INSTANCE.getServiceCardNo();
        }
        return mServiceNo;
    }
}
