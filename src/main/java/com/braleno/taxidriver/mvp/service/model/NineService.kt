/*
 * Declares Retrofit suspend POST endpoints for the driver backend: one multipart upload of a head
 * portrait, and three calls whose JSON body wraps a typed payload in BaseRequestBody. Every call
 * returns an ApiResult around its response type, so callers must run these from a coroutine.
 */
package com.braleno.taxidriver.mvp.service.model

import com.braleno.common.model.net.ApiResult
import com.braleno.common.model.requestbody.AddIdentityInfoData
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.requestbody.CounciRecordInfoData
import com.braleno.common.model.requestbody.OperatingRecordInfoData
import com.braleno.taxidriver.mvp.service.bean.EvaluateBean
import com.braleno.taxidriver.mvp.service.bean.OperatingBean

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface NineService {

    @Multipart
    @POST("driver-auth-api/driver/basic/head_portrait_modify")
    suspend fun modifyHead(
            @Query("type") cid: Int = 1,
            @Query("serviceNo") serviceNo: String,
            @Part file: MultipartBody.Part
    ):ApiResult<String>

    @POST("service-order-driver/station/get_car_operate_record")
    suspend fun getCarOperateRecord(@Body body: BaseRequestBody<OperatingRecordInfoData>):ApiResult<OperatingBean>

    @POST("driver-auth-api/dirver/register/add_identity_info")
    suspend fun addIdentityInfo(@Body body: BaseRequestBody<AddIdentityInfoData>):ApiResult<Boolean>

    @POST("driver-auth-api/driver/basic/get_evaluate_list")
    suspend fun getEvaluateList(@Body body: BaseRequestBody<CounciRecordInfoData>):ApiResult<EvaluateBean>
}
