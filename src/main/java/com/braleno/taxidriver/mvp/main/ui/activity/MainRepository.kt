/*
 * Wraps the driver app's main-screen server calls as suspend functions, each building a request
 * body through a BaseRequestBody factory, sending it through a Retrofit service proxy and
 * returning the unwrapped payload from apiData(). The class holds no state. The only shared input
 * is UserInfoStore.getServiceCardNo(), which the status and channel methods read at call time.
 * Calls are split between MainDatasService and AuthenticationService, but every method follows the
 * same create-call-unwrap path, so they can be invoked independently and in any order.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import com.braleno.common.model.api.AuthenticationService
import com.braleno.common.model.api.MainDatasService
import com.braleno.common.model.bean.CarBindingStatusBean
import com.braleno.common.model.bean.ChannelSwichBean
import com.braleno.common.model.bean.DistributionResponseBean
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.bean.TemplateBean
import com.braleno.common.model.bean.UpgradeBean
import com.braleno.common.model.net.RetrofitClient
import com.braleno.common.model.requestbody.BaseRequestBody
import com.braleno.common.model.store.UserInfoStore

class MainRepository {
    suspend fun upgrade(): UpgradeBean {
        // A fresh service proxy is created from the shared RetrofitClient.RETROFIT instance on
        // every call rather than kept in a field, so each method stands alone.
        val service = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
        return service.upgrade(BaseRequestBody.getNull()).apiData()
    }

    suspend fun template(): TemplateBean {
        val service = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
        return service.template(BaseRequestBody.getNull()).apiData()
    }

    suspend fun logout(): Any {
        val service = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
        return service.logout(BaseRequestBody.getNull()).apiData()
    }

    suspend fun qrCodeLogin(codeKey: String, operation: String): Boolean {
        val service = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
        // codeKey and operation are passed unchanged into the body, and the server's Boolean
        // answer is returned as is.
        return service.qrCodeLogin(BaseRequestBody.getQrCodeLoginRequestData(codeKey, operation)).apiData()
    }

    suspend fun heartRecoveryNotice(): String {
        val service = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
        return service.heartRecoveryNotice(BaseRequestBody.getHeartRequestDataRequestData()).apiData()
    }

    suspend fun offWork(): Any {
        val service = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
        // The offWork name maps to the driverOffLine endpoint, with its body from
        // BaseRequestBody.OffWork() instead of getNull().
        return service.driverOffLine(BaseRequestBody.OffWork()).apiData()
    }

    /**
     * 查询该司机是否已与车辆进行绑定
     */
    suspend fun getBindingDriver(): CarBindingStatusBean {
        val service = RetrofitClient.RETROFIT.create(MainDatasService::class.java)
        return service.getBindingDriver(BaseRequestBody.getNull()).apiData()
    }

    suspend fun getDriverWorkStatus(taxi_no: String): String {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        // The driver is identified by the stored service card number, which is combined with the
        // caller's taxi_no, so the result reflects whoever is logged in when this runs.
        return service.getDriverWorkStatus(BaseRequestBody.getDriverWorkStatus(UserInfoStore.getServiceCardNo(),taxi_no)).apiData()
    }

    /**
     * 获取配送渠道详情
     * @param channel 渠道类型
     */
    suspend fun getDistributionInfo(channel: String,switchStatus: String): DistributionResponseBean {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        // switchStatus is sent along with the channel and the card number, in that argument order.
        return service.getDistributionInfo(BaseRequestBody.getDistributionInfo(channel, UserInfoStore.getServiceCardNo(),switchStatus)).apiData()
    }

    /**
     * 查询渠道监听状态
     * @param channel 渠道类型
     */
    suspend fun getChannelListenSwitch(channel: String,switchStatus: String): ChannelSwichBean {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        // This builds the same body as setChannelListenSwitch through getChannelSwitchData; only
        // the endpoint and the return type differ, so switchStatus is sent even when querying.
        return service.getChannelListenSwitch(BaseRequestBody.getChannelSwitchData(channel, UserInfoStore.getServiceCardNo(),switchStatus)).apiData()
    }

    /**
     * 设置开关监听状态
     * @param channel 渠道类型
     */
    suspend fun setChannelListenSwitch(channel: String,switchStatus: String): String {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        return service.setChannelListenSwitch(BaseRequestBody.getChannelSwitchData(channel, UserInfoStore.getServiceCardNo(),switchStatus)).apiData()
    }
    suspend fun getConfigNine(position: String): List<NineBean> {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        // The first argument is fixed to "app_driver", so callers choose only the position.
        return service.getConfigNine(BaseRequestBody.getNineData("app_driver",position)).apiData()
    }
    suspend fun aliApyAuthSignParams(): String {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        return service.aliApyAuthSignParams(BaseRequestBody.getNull()).apiData()
    }

    /**
     * 检查渠道绑定状态
     */
    suspend fun checkChannelBind(): Boolean {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        // No caller input is needed; getChannelBindReqData supplies the whole body.
        return service.checkChannelBind(BaseRequestBody.getChannelBindReqData()).apiData()
    }

    /**
     * 绑定渠道账号
     */
    suspend fun accountBind(authCode: String): Boolean {
        val service = RetrofitClient.RETROFIT.create(AuthenticationService::class.java)
        // The authCode from the caller is the only input placed into the bind request.
        return service.accountBind(BaseRequestBody.getChannelAccountBindReqData(authCode)).apiData()
    }
}
