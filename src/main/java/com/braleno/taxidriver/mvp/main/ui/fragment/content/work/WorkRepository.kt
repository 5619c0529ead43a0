/*
 * Wraps the work screen's network calls: each suspend function builds a request body, calls one of
 * three Retrofit services and returns the unwrapped apiData() result. Several calls add the
 * current driver's identifiers from UserInfoStore, so those depend on that store being filled
 * before they run. Callers run these inside coroutines, as WorkViewModel does through its launch
 * helper.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import com.braleno.common.model.api.AuthenticationService
import com.braleno.common.model.api.MainDatasService
import com.braleno.common.model.api.OrdersService
import com.braleno.common.model.bean.AuthInfoBean
import com.braleno.common.model.bean.DriverNoticesBean
import com.braleno.common.model.bean.MainBaseBean
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.bean.OrderTodayBean
import com.braleno.common.model.bean.PhoneNoBean
import com.braleno.common.model.bean.VoiceBroadcastBean
import com.braleno.common.model.net.RetrofitClient
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.requestbody.DriverLocationPoint
import com.braleno.common.model.store.UserInfoStore

/**
 * 听单页的接口；同 MainRepository，每次从 RetrofitClient.RETROFIT 创建服务并取 apiData()
 */
class WorkRepository {
    /**
     * A get() property runs Retrofit.create on every access, so each call builds a new service
     * proxy from the shared Retrofit instance instead of keeping one.
     */
    private val mainDatasService get() = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
    private val authenticationService get() = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
    private val ordersService get() = RetrofitClient.RETROFIT.create(OrdersService::class.java)

    suspend fun base(): MainBaseBean {
        // Sends the body built by BaseRequestBody.getNull, which carries no caller data.
        return mainDatasService.base(BaseRequestBody.getNull()).apiData()
    }

    suspend fun voiceBroadcast(): VoiceBroadcastBean {
        return mainDatasService.voiceBroadcast(BaseRequestBody.getNull()).apiData()
    }

    suspend fun orderToday(): OrderTodayBean {
        // The body carries the service number from getServiceNo, unlike base and voiceBroadcast.
        return mainDatasService.orderToday(BaseRequestBody.getServiceNo()).apiData()
    }

    /**
     * 注册（认证）信息，按当前车辆查询
     */
    suspend fun getRegisterInfo(): AuthInfoBean {
        // Queries by the car number from UserInfoStore.getShowCarNo, with an empty string as the
        // second argument.
        return authenticationService.getRegisterInfo(BaseRequestBody.requestRegisterBean(UserInfoStore.getShowCarNo(), "")).apiData()
    }

    suspend fun switchOperationNotice(business: String, operationType: String): Boolean {
        // Adds the stored service card number to the given business and operation type.
        return authenticationService.switchOperationNotice(
            BaseRequestBody.requestSwichNotice(UserInfoStore.getServiceCardNo(), business, operationType)
        ).apiData()
    }

    suspend fun checkOpenMerchant(identityNo: String): Boolean {
        // Sends only the given identity number; no stored driver data is added.
        return authenticationService.checkOpenMerchant(BaseRequestBody.checkOpenMerchantBean(identityNo)).apiData()
    }

    suspend fun driverOrderConfirm(orderId: String): Boolean {
        // Pairs the order id with the stored service card number, like switchOperationNotice.
        return authenticationService.driverOrderConfirm(
            BaseRequestBody.driverOrderConfirmBean(orderId, UserInfoStore.getServiceCardNo())
        ).apiData()
    }

    suspend fun orderDetail(orderNo: String): OrderDetailsBean {
        // orderDetail, confirmAcceptOrder and generate all send the same body from getOrderNo with
        // only the order number.
        return ordersService.orderDetail(BaseRequestBody.getOrderNo(orderNo)).apiData()
    }

    suspend fun confirmAcceptOrder(orderNo: String): Boolean {
        return ordersService.confirmAcceptOrder(BaseRequestBody.getOrderNo(orderNo)).apiData()
    }

    suspend fun generate(orderNo: String): PhoneNoBean {
        return ordersService.generate(BaseRequestBody.getOrderNo(orderNo)).apiData()
    }

    suspend fun notice(): List<DriverNoticesBean> {
        // The notice list is requested by service number, like orderToday.
        return ordersService.notice(BaseRequestBody.getServiceNo()).apiData()
    }

    suspend fun destination(orderNo: String, address: String, addressName: String, endPointLat: String, endPointLng: String): Any {
        // Coordinates travel as strings, and the result is untyped, so callers only learn whether
        // the call returned.
        return ordersService.destination(BaseRequestBody.ChangeEndPoint(orderNo, address, addressName, endPointLat, endPointLng)).apiData()
    }

    /**
     * 抢单：clickTime 为点击（发起）时刻的毫秒数
     */
    suspend fun driverGrabOrder(
        autoReceived: String, orderNo: String, drivePath: String, driveDuration: String, repeatTimes: String,
        driverLocationPoint: DriverLocationPoint
    ): Any {
        // The click time is taken when this body is built, as System.currentTimeMillis in decimal
        // milliseconds; the third argument is passed in the slot named drivePath.
        return ordersService.driverGrabOrder(
            BaseRequestBody.GrabOrder(
                autoReceived, orderNo, drivePath, driveDuration, repeatTimes,
                System.currentTimeMillis().toString(), driverLocationPoint
            )
        ).apiData()
    }
}
