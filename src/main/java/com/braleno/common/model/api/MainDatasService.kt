/*
 * Declares calls for base configuration, today's orders, the driver's vehicle-binding state, going
 * offline, logout, message templates, heartbeat upload, QR-code login status, upgrade checks and
 * voice broadcast details. Each one is a suspend Retrofit POST that takes a BaseRequestBody and
 * returns an ApiResult. Several calls pass NullRequestData because they have no request-specific
 * fields. The requests are spread across the service-order-driver, service-order-query,
 * driver-auth-api and im-server path prefixes.
 */
package com.braleno.common.model.api

import com.braleno.common.model.bean.CarBindingStatusBean
import com.braleno.common.model.bean.MainBaseBean
import com.braleno.common.model.bean.OrderTodayBean
import com.braleno.common.model.bean.TemplateBean
import com.braleno.common.model.bean.UpgradeBean
import com.braleno.common.model.bean.VoiceBroadcastBean
import com.braleno.common.model.net.ApiResult
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.requestbody.HeartRequestData
import com.braleno.common.model.requestbody.NullRequestData
import com.braleno.common.model.requestbody.OffWorkRequestData
import com.braleno.common.model.requestbody.QrCodeLoginRequestData
import com.braleno.common.model.requestbody.ServiceNoRequestData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * driverOffLine and logout return ApiResult<Any>, so callers can only check the outcome, not read
 * a typed payload. The other calls declare a concrete result type for the converter to produce.
 */
interface MainDatasService {

    /**
     * 基础配置
     */
    @POST("service-order-driver/config/base")
    suspend fun base(@Body body: BaseRequestBody<NullRequestData>): ApiResult<MainBaseBean>

    /**
     * 订单两阶段-->今日订单
     */
    @POST("service-order-query/driver/order_today")
    suspend fun orderToday(@Body body: BaseRequestBody<ServiceNoRequestData>): ApiResult<OrderTodayBean>

    /**
     * 订单两阶段-->获取绑定状态
     */
    @POST("service-order-driver/select_vehicle/get_driver_work_bind_car_info")
    suspend fun getBindingDriver(@Body body: BaseRequestBody<NullRequestData>): ApiResult<CarBindingStatusBean>

    /**
     * 订单两阶段-->下线
     */
    @POST("service-order-driver/select_vehicle/driver_off_line")
    suspend fun driverOffLine(@Body body: BaseRequestBody<OffWorkRequestData>): ApiResult<Any>

    /**
     * 注销登入
     */
    @POST("driver-auth-api/driver/logout")
    suspend fun logout(@Body body: BaseRequestBody<NullRequestData>): ApiResult<Any>

    /**
     * 模板获取
     */
    @POST("im-server/message/driver/template")
    suspend fun template(@Body body: BaseRequestBody<NullRequestData>): ApiResult<TemplateBean>

    /**
     * 上传心跳
     */
    @POST("service-order-driver/driverWork/heart_recovery_notice")
    suspend fun heartRecoveryNotice(@Body body: BaseRequestBody<HeartRequestData>): ApiResult<String>

    /** 扫码登录 */
    @POST("driver-auth-api/machine/qrCode_status_upload")
    suspend fun qrCodeLogin(@Body body: BaseRequestBody<QrCodeLoginRequestData>): ApiResult<Boolean>

    /**
     * 升级
     */
    @POST("driver-auth-api/version/upgrade")
    suspend fun upgrade(@Body body: BaseRequestBody<NullRequestData>): ApiResult<UpgradeBean>

    /**
     * 语音播报
     */
    @POST("service-order-driver/audio/notice/detail")
    suspend fun voiceBroadcast(@Body body: BaseRequestBody<NullRequestData>): ApiResult<VoiceBroadcastBean>

}
