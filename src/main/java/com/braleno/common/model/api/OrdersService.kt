/*
 * Declares order-level calls: reading details, confirming acceptance, generating a phone number,
 * grabbing orders, fetching notices, changing the destination and setting the trip line. Order
 * detail is read from service-order-query, and every other call goes to service-order-driver.
 */
package com.braleno.common.model.api

import com.braleno.common.model.bean.DriverNoticesBean
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.bean.PhoneNoBean
import com.braleno.common.model.net.ApiResult
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.requestbody.ChangeEndPointRequestData
import com.braleno.common.model.requestbody.GrabOrderRequestData
import com.braleno.common.model.requestbody.OrderNoRequestData
import com.braleno.common.model.requestbody.OrderTripLineRequestData
import com.braleno.common.model.requestbody.ServiceNoRequestData
import retrofit2.http.Body
import retrofit2.http.POST

interface OrdersService {

    /**
     * orderDetail, confirmAcceptOrder and generate all take OrderNoRequestData, so one
     * order-number payload can be reused across them.
     */
    @POST("service-order-query/driver/order_detail")
    suspend fun orderDetail(@Body body: BaseRequestBody<OrderNoRequestData>): ApiResult<OrderDetailsBean>

    @POST("service-order-driver/order_status/confirm_accept_order")
    suspend fun confirmAcceptOrder(@Body body: BaseRequestBody<OrderNoRequestData>): ApiResult<Boolean>

    /**
     * Posts to the virtual/generate path for an order and returns the number as a PhoneNoBean.
     */
    @POST("service-order-driver/virtual/generate")
    suspend fun generate(@Body body: BaseRequestBody<OrderNoRequestData>): ApiResult<PhoneNoBean>

    /**
     * ApiResult<Any> gives callers only the outcome of the grab attempt, with no typed payload.
     */
    @POST("service-order-driver/driver/driver_grab_order")
    suspend fun driverGrabOrder(@Body body: BaseRequestBody<GrabOrderRequestData>): ApiResult<Any>

    /**
     * Keyed by ServiceNoRequestData rather than an order number, and returns a list of notices.
     */
    @POST("service-order-driver/driver/notice")
    suspend fun notice(@Body body: BaseRequestBody<ServiceNoRequestData>): ApiResult<List<DriverNoticesBean>>

    /**
     * Sends the new end point as ChangeEndPointRequestData. The result is untyped, like
     * driverGrabOrder.
     */
    @POST("service-order-driver/driver/modify/destination")
    suspend fun destination(@Body body: BaseRequestBody<ChangeEndPointRequestData>): ApiResult<Any>

    @POST("service-order-driver/driver/set_order_trip_line")
    suspend fun set_order_trip_line(@Body body: BaseRequestBody<OrderTripLineRequestData>): ApiResult<Any>
}
