/*
 * Declares the driver app's HTTP endpoints for Retrofit, which builds the implementation at
 * runtime, so each method here is a contract rather than code. Every call is a POST whose path
 * prefix selects a backend group: driver-auth-api covers login, accounts, push tokens and driver
 * profile; clear-settle covers the wallet, bills, bank cards and withdrawals; service-order-driver
 * and service-order-query cover the order lifecycle, stations, vehicles and heat-map data;
 * im-server supplies quick-reply templates. Each method returns an RxJava Observable of BaseBean
 * wrapping the typed payload. With the usual RxJava call adapter, no request is sent until a
 * caller subscribes. The paths have no leading slash, so Retrofit resolves them against the base
 * URL of the client that creates this interface.
 */
package com.braleno.taxidriver.app.api;

import com.braleno.common.model.bean.AuthInfoBean;
import com.braleno.common.model.bean.AuthOcrBean;
import com.braleno.common.model.bean.LoginInfo;
import com.braleno.common.model.bean.NineBean;
import com.braleno.common.model.bean.UpgradeBean;
import com.braleno.common.model.bean.VoiceBroadcastBean;
import com.braleno.lib_common.http.model.BaseBean;
import com.braleno.lib_jmessage.bean.QuickWordsBean;
import com.braleno.taxidriver.mvp.choisecar.bean.ChoiseCarBean;
import com.braleno.taxidriver.mvp.emptycar.EmptyCarsBean;
import com.braleno.taxidriver.mvp.emptycar.NearByCarBean;
import com.braleno.taxidriver.mvp.information.entity.AdminInfoBean;
import com.braleno.taxidriver.mvp.information.entity.CheckQuitBean;
import com.braleno.taxidriver.mvp.information.entity.LogoutBean;
import com.braleno.taxidriver.mvp.login.bean.AuthLogin;
import com.braleno.taxidriver.mvp.main.bean.InitMainDataBean;
import com.braleno.taxidriver.mvp.main.bean.MainDataBean;
import com.braleno.taxidriver.mvp.order.bean.GenerateBean;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.braleno.taxidriver.mvp.order.bean.OrderCollctionType;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.bean.OrderFilterBean;
import com.braleno.taxidriver.mvp.order.bean.OrderLogsBean;
import com.braleno.taxidriver.mvp.order.bean.PayForPassengerAlipayBean;
import com.braleno.taxidriver.mvp.thermal.ThermalConfigBean;
import com.braleno.taxidriver.mvp.thermal.ThermalDataBean;
import com.braleno.taxidriver.mvp.wallet.bean.BillDetailsBean;
import com.braleno.taxidriver.mvp.wallet.bean.BindCiticCardInfoBean;
import com.braleno.taxidriver.mvp.wallet.bean.CardAndFeeBean;
import com.braleno.taxidriver.mvp.wallet.bean.CashingoutBean;
import com.braleno.taxidriver.mvp.wallet.bean.CashoutBean;
import com.braleno.taxidriver.mvp.wallet.bean.CashoutDetailsBean;
import com.braleno.taxidriver.mvp.wallet.bean.PolyOrderInfoBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.braleno.taxidriver.mvp.wallet.bean.WaterBillsBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawBean;
import com.braleno.taxidriver.mvp.web.bean.DriverAnthBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All but one method take a Map<String, Object> body that the registered converter serializes.
 * Field names are therefore not checked at compile time, and each caller must build the keys the
 * server expects. The exception is upLoad, which takes a prebuilt okhttp RequestBody; Retrofit
 * sends that body as it is and bypasses the converter. withdrawal and withDrawal post to the same
 * clear-settle/acc/withdrawal path but declare different payload types (CashoutBean and
 * WithdrawBean), so one response is decoded into whichever type the chosen method names.
 * loginByCode and loginByCode2 differ both in the /v2 path suffix and in their result type
 * (LoginInfo versus AuthLogin).
 */
public interface Api {


    //     渠道授权登录
    @POST("driver-auth-api/driver/channel/auth/login")
    Observable<BaseBean<AuthLogin>> authLogin(
            @Body Map<String, Object> map
    );

    //     解绑渠道账号
    @POST("driver-auth-api/driver/channel/unBind/account")
    Observable<BaseBean<Boolean>> unBindAccount(
            @Body Map<String, Object> map
    );
    //     绑定渠道账号
    @POST("driver-auth-api/driver/channel/bind/account")
    Observable<BaseBean<AuthLogin>> bindAccount(
            @Body Map<String, Object> map
    );

    //     登录获取验证码
    @POST("driver-auth-api/driver/phone_verify_code")
    Observable<BaseBean<LoginInfo>> loginSendCode(
            @Body Map<String, Object> map
    );

    //     验证码登录
    @POST("driver-auth-api/driver/login/phone_account")
    Observable<BaseBean<LoginInfo>> loginByCode(
            @Body Map<String, Object> map
    );

    //     验证码登录
    @POST("driver-auth-api/driver/login/phone_account/v2")
    Observable<BaseBean<AuthLogin>> loginByCode2(
            @Body Map<String, Object> map
    );


    //     密码登录
    @POST("driver-auth-api/driver/login/password")
    Observable<BaseBean<LoginInfo>> loginByPwd(
            @Body Map<String, Object> map
    );


    //     driver退出接口
    @POST("driver-auth-api/driver/logout")
    Observable<BaseBean<Object>> logout(
            @Body Map<String, Object> map
    );


    //     获取司机注册资料
    @POST("driver-auth-api/dirver/register/get_register_info")
    Observable<BaseBean<AuthInfoBean>> getAllInfo(
            @Body Map<String, Object> map
    );


    //     初始化主页数据
    @POST("service-order-driver/config/base")
    Observable<BaseBean<InitMainDataBean>> initMainData(
            @Body Map<String, Object> map
    );


    //     刷新主页数据
    @POST("service-order-query/driver/order_today")
    Observable<BaseBean<MainDataBean>> checkMainData(
            @Body Map<String, Object> map
    );


    //     获取绑卡信息
    @POST("clear-settle/acc/encryption/acc-card-detail")
    Observable<BaseBean<String>> getBindCardInfo(
            @Body Map<String, Object> map
    );


    //     获取流水 - 账单列表
    @POST("clear-settle/acc/acc-list")
    Observable<BaseBean<WaterBillsBean>> getWaterBillsList(
            @Body Map<String, Object> map
    );


    //     获取流水 - 账单列表详情
    @POST("clear-settle/acc/acc-detail")
    Observable<BaseBean<BillDetailsBean>> waterBillDetails(
            @Body Map<String, Object> map
    );


    //     获取钱包详情
    @POST("clear-settle/acc/driver-acc")
    Observable<BaseBean<WalletAmtBean>> getWalletDetails(
            @Body Map<String, Object> map
    );


    //     获取钱包下订单列表
    @POST("clear-settle/order/get_order_list")
    Observable<BaseBean<WalletIncomeOrderBean>> getWalletOrderList(
            @Body Map<String, Object> map
    );


    //     提现
    @POST("clear-settle/acc/withdrawal")
    Observable<BaseBean<CashoutBean>> withdrawal(
            @Body Map<String, Object> map
    );


    //     获取提现结果
    @POST("clear-settle/acc/get_taxi_withdrawal_result")
    Observable<BaseBean<WithdrawBean>> withdrawalResult(
            @Body Map<String, Object> map
    );


    //     获取提现设置页详情
    @POST("clear-settle/acc/withdrawal-detail")
    Observable<BaseBean<CashoutDetailsBean>> getCashoutDetails(
            @Body Map<String, Object> map
    );

    //     提现记录列表
    @POST("clear-settle/acc/withdrawal-list")
    Observable<BaseBean<List<CashingoutBean>>> getCashingoutlist(
            @Body Map<String, Object> map
    );

    //     获取绑卡信息
    @POST("clear-settle/citic/get_bind_card")
    Observable<BaseBean<BindCiticCardInfoBean>> getCiticBindCardInfo(
            @Body Map<String, Object> map
    );

    //     绑卡/换卡
    @POST("clear-settle/citic/user_bind_card")
    Observable<BaseBean<String>> bindCiticCard(
            @Body Map<String, Object> map
    );

    //     检查提现手续费
    @POST("clear-settle/acc/card-charge")
    Observable<BaseBean<CardAndFeeBean>> checkCardAndFee(
            @Body Map<String, Object> map
    );


    //     提现
    @POST("clear-settle/acc/withdrawal")
    Observable<BaseBean<WithdrawBean>> withDrawal(
            @Body Map<String, Object> map
    );


    //     检查激活为签约商户
    @POST("clear-settle/acc/checkOpenMerchant")
    Observable<BaseBean<Boolean>> checkOpenMerchant(
            @Body Map<String, Object> map
    );

    //     获取提现记录
    @POST("clear-settle/order/get_withdrawal_page_record")
    Observable<BaseBean<WalleWithdrawRecordBean>> getWithdrawRecord(
            @Body Map<String, Object> map
    );


    //     获取提现详情
    @POST("clear-settle/order/get_withdrawal_detail")
    Observable<BaseBean<WalletWithdrawDetailsBean>> getWithdrawDetail(
            @Body Map<String, Object> map
    );

    //     绑卡
    @POST("clear-settle/acc/bind-card")
    Observable<BaseBean<String>> bindCard(
            @Body Map<String, Object> map
    );


    //     获取收款类型
    @POST("service-order-driver/driver/get_collection_type")
    Observable<BaseBean<OrderCollctionType>> getCollectionType(
            @Body Map<String, Object> map
    );


    //     司机抢单接口
    @POST("service-order-driver/driver/driver_grab_order")
    Observable<BaseBean<Object>> driverGrabOrder(
            @Body Map<String, Object> map
    );


    //     到达上车点
    @POST("service-order-driver/order_status/driver_arrived_start_point")
    Observable<BaseBean<Long>> arrivedStartPoint(
            @Body Map<String, Object> map
    );


    //     上传订单轨迹
    @POST("service-order-query/driver/insertOrderPath")
    Observable<BaseBean<Object>> insertOrderPath(
            @Body Map<String, Object> map
    );


    //     到达目的点
    @POST("service-order-driver/order_status/driver_arrived_end_point")
    Observable<BaseBean<Object>> arrivedEndPoint(
            @Body Map<String, Object> map
    );


    //     接到乘客
    @POST("service-order-driver/order_status/pick_up_passenger")
    Observable<BaseBean<Object>> pickUpPassenger(
            @Body Map<String, Object> map
    );


    /**
     * 查询车辆状态
     */

    @POST("service-order-driver/select_vehicle/query_vehicle_status_v1")
    Observable<BaseBean<ChoiseCarBean>> queryVehicleStatus(
            @Body Map<String, Object> map
    );

    /**
     * 司机离线接口
     */

    @POST("service-order-driver/select_vehicle/driver_off_line")
    Observable<BaseBean<Object>> driverOffLine(
            @Body Map<String, Object> map
    );


    /**
     * 车辆使用确认接口
     */

    @POST("service-order-driver/select_vehicle/confirm_vehicle_use")
    Observable<BaseBean<Object>> confirmVehicleUse(
            @Body Map<String, Object> map
    );


    /**
     * 司机取消订单
     */

    @POST("service-order-driver/order_status/driver_cancel_order")
    Observable<BaseBean<Object>> cancelOrder(
            @Body Map<String, Object> map
    );

    /**
     * 确认接单接口
     */

    @POST("service-order-driver/order_status/confirm_accept_order")
    Observable<BaseBean<Object>> confirmAcceptOrder(
            @Body Map<String, Object> map
    );
    //     司机端支付宝代客支付
    @POST("service-order-driver/driver/pay/aliPay/pay")
    Observable<BaseBean<PayForPassengerAlipayBean>> driverAlipay(
            @Body Map<String, Object> map
    );

    //     司机端微信代客支付
    @POST("service-order-driver/driver/pay/weChat/pay")
    Observable<BaseBean<Object>> driverWechatPay(
            @Body Map<String, Object> map
    );

    //     通知乘客支付
    @POST("service-order-driver/driver/driver_notification_passenger_payment")
    Observable<BaseBean<Object>> notificationPayment(
            @Body Map<String, Object> map
    );

    //     催促乘客支付
    @POST("service-order-query/driver/reminder_pay")
    Observable<BaseBean<Object>> reminderPay(
            @Body Map<String, Object> map
    );


    /**
     * 消息推送 - 绑定token接口
     */

    @POST("driver-auth-api/push/bind_push_token")
    Observable<BaseBean<String>> bindPushToken(
            @Body Map<String, Object> map
    );


    /**
     * 消息推送 - 解绑token接口
     */

    @POST("driver-auth-api/push/unbind_push_token")
    Observable<BaseBean<String>> unbindPushToken(
            @Body Map<String, Object> map
    );


    /**
     * 获取快捷用语模板
     */

    @POST("im-server/message/driver/template")
    Observable<BaseBean<QuickWordsBean>> getQuickWords(
            @Body Map<String, Object> map
    );


    /**
     * app更新检查
     */

    @POST("driver-auth-api/version/upgrade")
    Observable<BaseBean<UpgradeBean>> upgrade(
            @Body Map<String, Object> map
    );


    /**
     * 语音朗读内容
     */
    @POST("service-order-driver/audio/notice/detail")
    Observable<BaseBean<VoiceBroadcastBean>> voiceBroadcast(
            @Body Map<String, Object> map
    );

    //     获取司机开关配置
    @POST("driver-auth-api/driver/get_switch_info")
    Observable<BaseBean<String>> getSwitchInfo(
            @Body Map<String, Object> map
    );


    //     获取用户授权签名
    @POST("driver-auth-api/auth/login_sign")
    Observable<BaseBean<String>> getAuthLoginSign(
            @Body Map<String, Object> map
    );


    //     获取司机授权信息
    @POST("driver-auth-api/auth/get_driver_auth")
    Observable<BaseBean<DriverAnthBean>> getDriverAuth(
            @Body Map<String, Object> map
    );


    //     司机端派单上传
    @POST("service-order-driver/driver/order_dispatch_upload")
    Observable<BaseBean<Boolean>> driverOrderDispatchUpload(
            @Body Map<String, Object> map
    );


    //     司机完成任务
    @POST("driver-auth-api/mission/working/complete")
    Observable<BaseBean<Boolean>> workComplete(
            @Body Map<String, Object> map
    );


    // 获取设置页网格
    @POST("driver-auth-api/driver/basic/get_config")
    Observable<BaseBean<List<NineBean>>> getConfigNine(
            @Body Map<String, Object> map
    );


    // 埋点统计
    @POST("driver-auth-api/mission/buried/point")
    Observable<BaseBean<Boolean>> point(
            @Body Map<String, Object> map
    );


    // 获取站点列表
    @POST("service-order-driver/station/list")
    Observable<BaseBean<List<EmptyCarsBean>>> getStationList(
            @Body Map<String, Object> map
    );


    // 申请离职
    @POST("driver-auth-api/driver/basic/applyQuitWork")
    Observable<BaseBean<Boolean>> applyQuitWork(
            @Body Map<String, Object> map
    );


    // 检查离职状态
    @POST("driver-auth-api/driver/basic/checkQuitWork")
    Observable<BaseBean<CheckQuitBean>> checkQuitWork(
            @Body Map<String, Object> map
    );


    // 获取附近空车
    @POST("service-order-driver/station/nearbyCar")
    Observable<BaseBean<List<NearByCarBean>>> getStationNearByCar(
            @Body Map<String, Object> map
    );

    // 司机热图网格划分
    @POST("service-order-driver/order/gis/config")
    Observable<BaseBean<ThermalConfigBean>> getGisConfig(
            @Body Map<String, Object> map
    );

    // 获取热图司机分单热点
    @POST("service-order-driver/order/gis/data")
    Observable<BaseBean<List<ThermalDataBean>>> getGisData(
            @Body Map<String, Object> map
    );


    //     校验手机号是否能修改认证信息
    @POST("driver-auth-api/driver/basic/check_modify_status")
    Observable<BaseBean<String>> checkModifyStatus(
            @Body Map<String, Object> map
    );

    //     提交手机号换绑
    @POST("driver-auth-api/driver/basic/phone_change_binding")
    Observable<BaseBean<String>> phoneChangeBinding(
            @Body Map<String, Object> map
    );


    //     修改司机基本信息
    @POST("driver-auth-api/driver/basic/driver_basic_modify")
    Observable<BaseBean<String>> driverBasicModify(
            @Body Map<String, Object> map
    );
    //     上传司机照片
    @POST("driver-auth-api/driver/basic/head_portrait_modify")
    Observable<BaseBean<AuthOcrBean>> upLoad(
           @Body RequestBody map
    );

    /**
     * 订单目的地修改
     */
    @POST("service-order-driver/driver/modify/destination")
    Observable<BaseBean<Object>> modifyDestination(
            @Body Map<String, Object> map);

    /**
     * 查询订单状态流程
     */
    @POST("service-order-query/driver/order_status_log")
    Observable<BaseBean<OrderLogsBean>> orderStatusLog(
            @Body Map<String, Object> map);

    /**
     * 查询订单详情
     */
    @POST("service-order-query/driver/order_detail")
    Observable<BaseBean<OrderDetailsBean>> getOrderDetails(
            @Body Map<String, Object> map);
    /**
     * 获取费用关联订单
     */
    @POST("service-order-query/driver/get_cost_order_relation")
    Observable<BaseBean<List<PolyOrderInfoBean>>> getCostOrderRelation(
            @Body Map<String, Object> map
    );

    /**
     * 生成虚拟订单
     */
    @POST("service-order-driver/virtual/generate")
    Observable<BaseBean<GenerateBean>> getGenerate(
            @Body Map<String, Object> map
    );

    /**
     * 查询部门管理员信息
     */
    @POST("driver-auth-api/driver/basic/query_dept_manage")
    Observable<BaseBean<AdminInfoBean>> query_dept_manage(
            @Body Map<String, Object> map
    );

    /**
     * 设置订单行程路线
     */
    @POST("service-order-driver/driver/set_order_trip_line")
    Observable<BaseBean<Object>> set_order_trip_line(
            @Body Map<String, Object> map
    );

    /**
     * 司机端获取后台订单筛选项
     */
    @POST("service-order-query/driver/get_order_filter")
    Observable<BaseBean<OrderFilterBean>> getOrderFilter(
            @Body Map<String, Object> map
    );
    /**
     * 根据条件过滤历史订单
     */
    @POST("service-order-query/driver/order_history")
    Observable<BaseBean<HistoryOrdersBean>> getOrderHistory(
            @Body Map<String, Object> map
    );

    /**
     * 根据条件过滤历史订单
     */
    @POST("service-order-query/driver/order_history_new")
    Observable<BaseBean<List<HistoryOrdersNewBean>>> getOrderHistoryNew(
            @Body Map<String, Object> map
    );

    //     检验账号信息
    @POST("driver-auth-api/driver/basic/checkLogout")
    Observable<BaseBean<LogoutBean>> basicCheckLogout(
            @Body Map<String, Object> map
    );

    //     注销账号接口
    @POST("driver-auth-api/driver/basic/logout")
    Observable<BaseBean<LogoutBean>> basicLogout(
            @Body Map<String, Object> map
    );
}
