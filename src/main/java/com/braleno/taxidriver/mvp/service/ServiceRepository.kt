/*
 * Builds a request body from the caller's arguments, sends it through the NineService Retrofit
 * interface, and returns the result of apiData(). Both functions suspend, so callers must run them
 * inside a coroutine.
 */
package com.braleno.taxidriver.mvp.service

import com.braleno.common.model.net.RetrofitClient
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.taxidriver.mvp.service.bean.EvaluateBean
import com.braleno.taxidriver.mvp.service.bean.OperatingBean
import com.braleno.taxidriver.mvp.service.model.NineService

/**
 * 服务中心（车评、营运记录）的接口
 */
class ServiceRepository {
    /**
     * Defined with a custom getter, so RetrofitClient.RETROFIT.create runs on every access and
     * each call gets a fresh proxy.
     */
    private val nineService get() = RetrofitClient.RETROFIT.create(NineService::class.java)

    suspend fun getEvaluateList(
        carNo: String?, evaluateStartTime: String?, evaluateEndTime: String?, pageNum: String?, pageSize: String?,
        queryType: String?, starNum: String
    ): EvaluateBean {
        return nineService.getEvaluateList(
            BaseRequestBody.CounciRecordInfo(carNo, evaluateStartTime, evaluateEndTime, pageNum, pageSize, queryType, starNum)
        ).apiData()
    }

    suspend fun getCarOperateRecord(carNo: String?, startTime: String?, endTime: String?, pageNum: String?, pageSize: String?): OperatingBean {
        return nineService.getCarOperateRecord(
            BaseRequestBody.OperatingRecordInfo(carNo, startTime, endTime, pageNum, pageSize)
        ).apiData()
    }
}
