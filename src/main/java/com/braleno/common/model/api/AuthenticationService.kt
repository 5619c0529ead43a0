/*
 * Declares the Retrofit endpoints for driver registration and identity data, head-portrait
 * changes, image OCR, work status and quitting work, order confirmation, channel order-taking
 * switches and settlement-account checks and binding. Callers invoke these suspend functions from
 * a coroutine, and Retrofit builds each HTTP POST from the annotations, resolving the relative
 * paths against its configured base URL. Most calls send a BaseRequestBody that wraps a
 * request-specific payload as the body, while the image calls send multipart parts. Every method
 * returns ApiResult typed with the expected payload, so success and error handling stay with the
 * callers that unwrap it.
 */
package com.braleno.common.model.api

import com.braleno.common.model.bean.AuthInfoBean
import com.braleno.common.model.bean.AuthOcrBean
import com.braleno.common.model.bean.ChannelSwichBean
import com.braleno.common.model.bean.DeptNameBean
import com.braleno.common.model.bean.DistributionResponseBean
import com.braleno.common.model.bean.DriverLicenceBean
import com.braleno.common.model.bean.DrivingLicenceBean
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.net.ApiResult
import com.braleno.common.model.requestbody.AddCarInfoData
import com.braleno.common.model.requestbody.AddIdentityInfoData
import com.braleno.common.model.requestbody.AddWorkInfoData
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.requestbody.ChannelAccountBindReqData
import com.braleno.common.model.requestbody.ChannelSwitchData
import com.braleno.common.model.requestbody.CheckChannelBindReqData
import com.braleno.common.model.requestbody.CheckOpenMerchantBean
import com.braleno.common.model.requestbody.DeptNameData
import com.braleno.common.model.requestbody.DriverOrderBean
import com.braleno.common.model.requestbody.DriverWorkStatusData
import com.braleno.common.model.requestbody.NineConfig
import com.braleno.common.model.requestbody.NullRequestData
import com.braleno.common.model.requestbody.RegisterBean
import com.braleno.common.model.requestbody.RequestGetDistributionInfo
import com.braleno.common.model.requestbody.RequestSwichNotice
import com.braleno.common.model.requestbody.ServiceNo2RequestData
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime, and each method maps to one POST. The path prefix
 * picks the backend service: driver-auth-api, service-order-driver or clear-settle.
 */
interface AuthenticationService {
    /**
     * Registration details come back as an AuthInfoBean. This path shares its
     * driver-auth-api/dirver/register prefix with the add and get calls below, so a change to that
     * prefix affects all of them.
     */
    @POST("driver-auth-api/dirver/register/get_register_info")
    suspend fun getRegisterInfo(@Body body: BaseRequestBody<RegisterBean>): ApiResult<AuthInfoBean>

    /**
     * 修改头像
     */
    @POST("driver-auth-api/driver/basic/head_portrait_modify")
    suspend fun modifyHead(@Query("type") cid: Int = 1,@Query("serviceNo") serviceNo: String): ApiResult<String>

    /**
     * 修改头像
     */
    @Multipart
    @POST("driver-auth-api/driver/basic/head_portrait_modify")
    suspend fun modifyHead(
            @Query("type") cid: Int = 1,
            @Query("serviceNo") serviceNo: String,
            @Part file: MultipartBody.Part): ApiResult<String>

    /**
     * 营运信息
     */
    @POST("driver-auth-api/dirver/register/add_work_info")
    suspend fun addWorkInfo(@Body body: BaseRequestBody<AddWorkInfoData>): ApiResult<Boolean>

    /**
     * 部门信息
     */
    @POST("driver-auth-api/dirver/register/select_dept_list")
    suspend fun selectDeptList(@Body body: BaseRequestBody<DeptNameData>): ApiResult<List<DeptNameBean>>

    /**
     * Submits vehicle data as AddCarInfoData, and the Boolean in the result carries the server's
     * outcome. getCarInfo below reads the stored data back as a DrivingLicenceBean.
     */
    @POST("driver-auth-api/dirver/register/add_car_info")
    suspend fun addCarInfo(@Body body: BaseRequestBody<AddCarInfoData>): ApiResult<Boolean>

    /**
     * Takes a NullRequestData payload because the call has no request-specific fields. Only the
     * BaseRequestBody wrapper is sent.
     */
    @POST("driver-auth-api/dirver/register/get_car_info")
    suspend fun getCarInfo(@Body body: BaseRequestBody<NullRequestData>): ApiResult<DrivingLicenceBean>

    /**
     * Works like addCarInfo for identity data: AddIdentityInfoData goes up, and getIdentityInfo
     * below returns the stored data as a DriverLicenceBean.
     */
    @POST("driver-auth-api/dirver/register/add_identity_info")
    suspend fun addIdentityInfo(@Body body: BaseRequestBody<AddIdentityInfoData>): ApiResult<Boolean>

    @POST("driver-auth-api/dirver/register/get_identity_info")
    suspend fun getIdentityInfo(@Body body: BaseRequestBody<NullRequestData>): ApiResult<DriverLicenceBean>

    /**
     * Uploads one image part for OCR, with type sent as a query parameter. If the caller omits
     * type, Kotlin fills in 1, so ocrImg(file = part) posts with type=1. The recognised fields
     * come back as an AuthOcrBean.
     */
    @Multipart
    @POST("driver-auth-api/dirver/register/ocr_img")
    suspend fun ocrImg(
            @Query("type") cid: Int = 1,
            @Part file: MultipartBody.Part): ApiResult<AuthOcrBean>

    /**
     * 上下班
     */
    @POST("service-order-driver/driver/get_driver_work_status")
    suspend fun getDriverWorkStatus(@Body body: BaseRequestBody<DriverWorkStatusData>): ApiResult<String>

    /**
     * 下班申请
     */
    @POST("driver-auth-api/driver/basic/applyQuitWork")
    suspend fun applyQuitWork(@Body body: BaseRequestBody<ServiceNo2RequestData>): ApiResult<Boolean>


    /**
     * Posted to service-order-driver, unlike the distribution and channel calls that follow, which
     * go to driver-auth-api/driver/channel.
     */
    @POST("service-order-driver/driver/switch_operation_notice")
    suspend fun switchOperationNotice(@Body body: BaseRequestBody<RequestSwichNotice>): ApiResult<Boolean>

    /**
     * Returns a DistributionResponseBean for the RequestGetDistributionInfo payload.
     */
    @POST("driver-auth-api/driver/channel/get_distribution_info")
    suspend fun getDistributionInfo(@Body body: BaseRequestBody<RequestGetDistributionInfo>): ApiResult<DistributionResponseBean>

    /**
     * 今日接单开关
     */
    @POST("driver-auth-api/driver/channel/get_channel_listen_switch")
    suspend fun getChannelListenSwitch(@Body body: BaseRequestBody<ChannelSwitchData>): ApiResult<ChannelSwichBean>

    /**
     * 今日接单设置
     */
    @POST("driver-auth-api/driver/channel/set_channel_listen_switch")
    suspend fun setChannelListenSwitch(@Body body: BaseRequestBody<ChannelSwitchData>): ApiResult<String>

    /**
     * 订单确认
     */
    @POST("service-order-driver/driver/driver_order_confirm")
    suspend fun driverOrderConfirm(@Body body: BaseRequestBody<DriverOrderBean>): ApiResult<Boolean>

    /**
     * 清结算开通
     */
    @POST("clear-settle/acc/checkOpenMerchant")
    suspend fun checkOpenMerchant(@Body body: BaseRequestBody<CheckOpenMerchantBean>): ApiResult<Boolean>

    /**
     * 商户号绑定
     */
    @POST("clear-settle/direct/account_bind")
    suspend fun accountBind(@Body params: BaseRequestBody<ChannelAccountBindReqData>): ApiResult<Boolean>

    /**
     * 阿里APY认证参数
     */
    @POST("clear-settle/direct/aliApy/auth/sign/params")
    suspend fun aliApyAuthSignParams(@Body params: BaseRequestBody<NullRequestData>): ApiResult<String>
    /**
     * 是否绑定渠道
     */
    @POST("clear-settle/direct/checkChannelBind")
    suspend fun checkChannelBind(@Body params: BaseRequestBody<CheckChannelBindReqData>): ApiResult<Boolean>

    /**
     * Returns a list of NineBean entries for the given NineConfig payload, from
     * driver-auth-api/driver/basic/get_config.
     */
    @POST("driver-auth-api/driver/basic/get_config")
    suspend fun getConfigNine(@Body body: BaseRequestBody<NineConfig>): ApiResult<List<NineBean>>
}
