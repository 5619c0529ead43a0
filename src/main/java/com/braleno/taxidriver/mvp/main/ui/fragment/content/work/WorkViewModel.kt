/*
 * Runs each WorkRepository call through the base launch helper and posts the result to its own
 * MutableLiveData for the work screen to observe. Most catch blocks are empty, so a failed call
 * leaves its LiveData unchanged and observers hear nothing. Only initWorkDatas,
 * switchOperationNotice, acceptOrder and generate report failure, as a false loading flag, a false
 * pair, false or an empty PhoneNoBean. driverGrabOrder posts nothing at all.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import androidx.lifecycle.MutableLiveData
import com.braleno.common.base.BaseViewModel
import com.braleno.common.model.bean.AuthInfoBean
import com.braleno.common.model.bean.DriverNoticesBean
import com.braleno.common.model.bean.MainBaseBean
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.bean.OrderTodayBean
import com.braleno.common.model.bean.PhoneNoBean
import com.braleno.common.model.bean.VoiceBroadcastBean
import com.braleno.common.model.requestbody.DriverLocationPoint
import com.braleno.common.model.store.AuthInfoStore
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 听单页（WorkFragment）的数据：认证信息、今日数据、接单 / 抢单 / 改终点 / 虚拟号等结果
 */
class WorkViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is created on the first request rather than with the view model.
     */
    private val workRepository by lazy { WorkRepository() }

    /**
     * Set true before the base request and false on both the success and the failure path, so
     * anything tied to it always ends in false.
     */
    val loadingStatus = MutableLiveData<Boolean>()
    val mainBaseBean = MutableLiveData<MainBaseBean>()
    val registerInfo = MutableLiveData<AuthInfoBean>()
    val orderTodayBean = MutableLiveData<OrderTodayBean>()

    /** first：操作类型（"1" 开启 / "2" 关闭），second：是否设置成功 */
    val switchNoticeBean = MutableLiveData<Pair<String, Boolean>>()
    /**
     * False both when the server declines and when the call throws; observers cannot tell the two
     * apart.
     */
    val accepted = MutableLiveData<Boolean>()
    val checkOrderDetails = MutableLiveData<OrderDetailsBean>()
    val changeEndPointSuccess = MutableLiveData<Any>()
    val phoneNo = MutableLiveData<PhoneNoBean>()
    val driverNoticesBean = MutableLiveData<List<DriverNoticesBean>>()
    val checkOpenMerchantBean = MutableLiveData<Boolean>()
    val driverOrderConfirm = MutableLiveData<Boolean>()
    /**
     * Set only on success; a failed voice request leaves the previous value.
     */
    val voiceBroadcaseBean = MutableLiveData<VoiceBroadcastBean>()

    fun initWorkDatas() {
        // Set synchronously before launch, so observers see true before the request starts.
        loadingStatus.value = true
        launch(
            tryBlock = {
                mainBaseBean.value = workRepository.base()
                loadingStatus.value = false
            }, catchBlock = {
                loadingStatus.value = false
            }
        )
    }

    /**
     * 语音包详情
     */
    fun voiceBroadcast() {
        launch(
            tryBlock = {
                voiceBroadcaseBean.value = workRepository.voiceBroadcast()
            }, catchBlock = { }
        )
    }

    /**
     * 认证信息，同时存入 AuthInfoStore，并通知首页、侧栏头部刷新
     */
    fun getRegisterInfo_2() {
        launch(
            tryBlock = {
                val authInfoBean = workRepository.getRegisterInfo()
                AuthInfoStore.setAuthInfo(authInfoBean)
                LiveEventBus.get("INFO_HOME_STATUS_REFRESH", Boolean::class.javaObjectType).post(true)
                registerInfo.value = authInfoBean
            }, catchBlock = { }
        )
    }

    fun orderToday() {
        launch(
            tryBlock = {
                orderTodayBean.value = workRepository.orderToday()
            }, catchBlock = { }
        )
    }

    /**
     * 一点就抢开关：operationType "1" 开启 / "2" 关闭
     */
    fun switchOperationNotice(business: String, operationType: String) {
        launch(
            tryBlock = {
                switchNoticeBean.value = Pair(operationType, workRepository.switchOperationNotice(business, operationType))
            }, catchBlock = {
                switchNoticeBean.value = Pair(operationType, false)
            }
        )
    }

    fun checkOpenMerchant(identityNo: String) {
        launch(
            tryBlock = {
                checkOpenMerchantBean.value = workRepository.checkOpenMerchant(identityNo)
            }, catchBlock = { }
        )
    }

    /**
     * 二次确认订单
     */
    fun driverOrderConfirm(orderId: String) {
        launch(
            tryBlock = {
                driverOrderConfirm.value = workRepository.driverOrderConfirm(orderId)
            }, catchBlock = { }
        )
    }

    /**
     * 确认接单（推送状态 007）；失败时 accepted 为 false
     */
    fun acceptOrder(orderNo: String) {
        launch(
            tryBlock = {
                accepted.value = workRepository.confirmAcceptOrder(orderNo)
            }, catchBlock = {
                accepted.value = false
            }
        )
    }

    fun orderDetails(orderNo: String) {
        launch(
            tryBlock = {
                checkOrderDetails.value = workRepository.orderDetail(orderNo)
            }, catchBlock = { }
        )
    }

    /**
     * 获取虚拟号；失败时给出空号码，由页面提示重试
     */
    fun generate(orderNo: String) {
        launch(
            tryBlock = {
                phoneNo.value = workRepository.generate(orderNo)
            }, catchBlock = {
                phoneNo.value = PhoneNoBean()
            }
        )
    }

    fun driverNotice() {
        launch(
            tryBlock = {
                driverNoticesBean.value = workRepository.notice()
            }, catchBlock = { }
        )
    }

    /**
     * 修改目的地
     */
    fun destination(orderNo: String, address: String, addressName: String, endPointLat: String, endPointLon: String) {
        launch(
            tryBlock = {
                changeEndPointSuccess.value = workRepository.destination(orderNo, address, addressName, endPointLat, endPointLon)
            }, catchBlock = { }
        )
    }

    /**
     * 抢单；结果由长连接推送（200 / 3000）通知
     */
    fun driverGrabOrder(
        autoReceived: String, orderId: String, driveDistance: String, driveDuration: String, repeatTimes: String,
        driverLocationPoint: DriverLocationPoint
    ) {
        launch(
            tryBlock = {
                workRepository.driverGrabOrder(autoReceived, orderId, driveDistance, driveDuration, repeatTimes, driverLocationPoint)
            }, catchBlock = { }
        )
    }
}
