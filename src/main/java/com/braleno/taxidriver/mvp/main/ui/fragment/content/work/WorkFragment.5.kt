package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.fenvolin.voiceplay.play.AudioPlayerManager
import com.fenvolin.voiceplay.play.NumberAudioUtils
import com.fenvolin.voiceplay.play.TYPE_TTS
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.bean.PhoneNoBean
import com.braleno.common.model.bean.VoiceBroadcastBean
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.showToast
import com.braleno.taxidriver.App
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.common.widgets.HomeAutoGrabOrderDialog
import com.braleno.taxidriver.common.widgets.HomeStatusView
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.braleno.taxidriver.mvp.extensions.toDouble2
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.upgps.NavigationService
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.ZipCcUtil

/**
 *
 * @decs 主页面 - 工作状态
 *
 */
class WorkFragment : BaseVMFragment<WorkViewModel>(),
    RouteSearch.OnRouteSearchListener, ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback,
    RushOrderTimeUpCallback, INaviInfoCallback, VolumeChangeObserver.VolumeChangeListener {
    /**
     * 是否点击过去处理按钮
     */
    private var isGoOrdering = false

    private var isRushedOrderDistance = false

    /**
     * 当前是否是车机在线
     */
    private var currentCarMachineOnline: Boolean = false

    /**
     * 列表适配器集合
     */
    private var mainListDatas: MutableList<WorkFmItemBean> = mutableListOf()

    /**
     * 全局变量，记录当前司机状态。
     */
    private var currentDriverStatus: DriverStatus = DriverStatus.GO_WORK

    /**
     * 当前抢单参数
     */
    private var distancingOrderBean: HartBackBean? = null
    /**
     * 自动抢单的订单列表
     */
    private var autoGrabOrderList = mutableListOf<HartBackBean>()

    /**
     * 当前终点经纬度
     */
    private var mAddress: String? = null
    private var mAddressName: String? = null
    private var mEndLat: Double = 0.0
    private var mEndLon: Double = 0.0

    /**
     * Saves the order first. Then exactly one path runs. A car machine connection shows the first
     * order and stops. A pressed "go handle" button hands off to goOrdering. Otherwise the
     * announce, record, distance, navigation and display steps below run.
     */
    private fun onOrderChanged(orderDetailsBean: OrderDetailsBean) {
        OrderingOrderStore.upDateOrderingOrder(orderDetailsBean)
        LogCcUtils.e("jsc_WorkFragment currentCarMachineOnline $currentCarMachineOnline -isGoOrdering：${isGoOrdering}")
        //当前车机连接中
        if (currentCarMachineOnline) {
            setFirstShowOrder()
            return
        }
        if (isGoOrdering) {
            LogCcUtils.i("jsc_WorkFragment", "点击过去处理按钮：${orderDetailsBean?.order_status?.status}")
            goOrdering(orderDetailsBean)
            return
        }

        //true智能听单，false是非智能听单
        if (UserInfoStore.autoQiang) {
            //true表示点亮,false表示没有点亮
            if (!SettingsStore.speach) {
                // Every smart-listening outcome is recorded with the same last argument. Only the
                // reason text differs, and it is empty when the prompt actually played.
                TaxiUtil.get().inserDispatchField(
                    distancingOrderBean?.order_id,
                    distancingOrderBean?.repeat_times,
                    "语音按钮关闭过滤",
                    "4"
                )
            } else {
                if (isSilent()) {
                    TaxiUtil.get().inserDispatchField(
                        distancingOrderBean?.order_id,
                        distancingOrderBean?.repeat_times,
                        "音量为0（静音）过滤",
                        "4"
                    )
                } else {
                    AudioPlayerManager.getInstance(requireContext())
                        .playAudio(
                            NumberAudioUtils.generateTtsWithPhone(
                                TYPE_TTS.SUCCESS_COMMON,
                                UserInfoStore.getSuffixPhoneNum()
                            )
                        )
                    TaxiUtil.get().inserDispatchField(
                        distancingOrderBean?.order_id,
                        distancingOrderBean?.repeat_times,
                        "",
                        "4"
                    )
                    backgroundOpen()
                    //主页面主动弹窗和后台弹窗
                    HomeAutoGrabOrderDialog.Builder(
                        requireContext(),
                        distancingOrderBean!!,
                        3
                    ).addOnDismissListener {
                        //首次抢单导航状态
                        goNavigation(301, false)
                        autoGrabOrderList.clear()
                    }.showDialog()
                }
            }
        } else {
            AudioPlayerManager.getInstance(requireContext())
                .playAudio(
                    NumberAudioUtils.generateTtsWithPhone(
                        TYPE_TTS.SUCCESS_COMMON,
                        UserInfoStore.getSuffixPhoneNum()
                    )
                )
        }

        // The order is saved again after the announcement branch, so the store holds this bean
        // whichever branch ran.
        OrderingOrderStore.upDateOrderingOrder(orderDetailsBean)
        // This is set before calculateDistance, so the distance result can be recognised as
        // belonging to a grabbed order.
        isRushedOrderDistance = true

        calculateDistance(
            orderDetailsBean.start_point_lat,
            orderDetailsBean.start_point_lng
        )

        NavigationService.startService(
            activity,
            orderDetailsBean.start_point_lat.toDouble2(),
            orderDetailsBean.start_point_lng.toDouble2()
        )

        if (currentCarMachineOnline) {
            showOrderMachineOnline(orderDetailsBean)
        } else {
            showNormal(orderDetailsBean)
        }
    }

    /**
     * The argument is never read. Only when the first list item is type 1 or 2 does this copy
     * mAddress, mAddressName, mEndLat and mEndLon into both the stored ordering order and that
     * item. Otherwise nothing changes. Only item 0 is redrawn.
     */
    private fun onEndPointChanged(end:Any) {
        if (mainListDatas.size > 0
            && (mainListDatas[0].itemType == 1
                    || mainListDatas[0].itemType == 2)
        ) {
            OrderingOrderStore.orderingOrder?.apply {
                end_point_address = if (mAddress.isNullOrBlank()) {
                    ""
                } else mAddress
                end_point_name = if (mAddressName.isNullOrBlank()) {
                    ""
                } else mAddressName
                end_point_lat = mEndLat.toString()
                end_point_lng = mEndLon.toString()
            }

            mainListDatas[0].homeListBean.endPointAddress = if (mAddress.isNullOrBlank()) {
                ""
            } else mAddress
            mainListDatas[0].homeListBean.endPointName = if (mAddressName.isNullOrBlank()) {
                ""
            } else mAddressName
            mainListDatas[0].homeListBean.endPointLat = mEndLat.toString()
            mainListDatas[0].homeListBean.endPointLon = mEndLon.toString()
            getWorkFmAdapter().notifyItemChanged(0)
        }
    }

    /**
     * A null or blank number shows a retry toast instead of dialing.
     */
    private fun onPhoneNo(phoneNoBean: PhoneNoBean) {
        if (phoneNoBean.phone.isNullOrBlank()) {
            showToast("拨打失败，请稍后重试")
        } else {
            callPhone(phoneNoBean.phone)
        }
    }

    /**
     * The flag lives in the companion, so it is shared by every instance. It is also persisted,
     * while the view updates only if it currently exists.
     */
    private fun onMerchantFlag(flag: Boolean) {
        checkOpenMerchantFlag = flag
        UserInfoStore.setCheckOpenMerchant(flag)

        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.setMerchantBeanStatus(flag)
    }

    /**
     * A false value leaves both local second-order counts unchanged.
     */
    private fun onSecondOrderReset(bean: Boolean) {
        if (bean) {
            LogCcUtils.i("jsc_0621", "二次订单接口调用，本地次数清空")
            UserInfoStore.setSecondOrderNum(0)
            UserInfoStore.setSecondOrderNum2(0)
        }
    }

    /**
     * A null bean is logged and then ignored. If nothing is stored locally, the package is always
     * downloaded. Otherwise it is downloaded only when the server version is strictly greater, so
     * equal versions skip the download.
     */
    private fun onVoiceBroadcast(bean: VoiceBroadcastBean?) {
        LogCcUtils.i(
            "jsc_WorkFragment",
            "音频信息" + App.getmGson().toJson(bean)
        )
        if (bean == null) return
        val videoInfo = UserInfoStore.getVideoInfo()
        if (videoInfo.isNotEmpty()) {
            val fromJson = App.getmGson().fromJson(
                videoInfo,
                VoiceBroadcastBean::class.java
            )
            if (bean.version.toDouble2() > fromJson.version.toDouble2()) {
                LogCcUtils.i(
                    "jsc_WorkFragment",
                    "服务器音频版本大于本地版本-开始下载"
                )
                ZipCcUtil.getInstance().download(bean.url) { //下载并解压文件
                    // The new version info is saved only inside the download callback. Until that
                    // callback runs, the next broadcast compares against the old stored version.
                    UserInfoStore.setVideoInfo(App.getmGson().toJson(bean))
                    LogCcUtils.i("jsc_WorkFragment", "-开始下载-成功")
                }
            } else {
                LogCcUtils.i(
                    "jsc_WorkFragment",
                    "服务器音频版本小于等于本地版本"
                )
            }
        } else {
            LogCcUtils.i(
                "jsc_WorkFragment",
                "服务器音频初始化"
            )
            ZipCcUtil.getInstance().download(bean.url) { //下载并解压文件
                UserInfoStore.setVideoInfo(App.getmGson().toJson(bean))
                LogCcUtils.i("jsc_WorkFragment", "-开始下载-成功")
            }
        }

    }

    /**
     * This changes the view only when it already shows the given status. Any other status is a
     * no-op. Both calls need the fragment view to exist, because !! throws otherwise.
     */
    private fun onDriverStatusMatched(status: DriverStatus) {
        val currentState = view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.currentStatus()
        if(currentState != status){
            return
        }

        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.changeDriverStatus(status)
    }

    /**
     * While the status view shows CAR_MACHINE_ONLINE, every incoming status is dropped.
     * currentDriverStatus and the floating ball stay as they were.
     */
    private fun onDriverStatusChanged(driverStatus: DriverStatus) {
        val currentState = view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.currentStatus()
        if(currentState == DriverStatus.CAR_MACHINE_ONLINE){
            // 如果当前车机在线 则不进行任何操作
            return
        }

        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.changeDriverStatus(driverStatus)
        currentDriverStatus = driverStatus
        LogCcUtils.i(
            "jsc_0826",
            "当前状态：${currentDriverStatus.name} 线程：${Thread.currentThread().name}"
        )
        when (currentDriverStatus) {
            // The floating ball is shown only for PAUSE_ORDER and CAR_MACHINE_ONLINE. Every other
            // status hides it.
            DriverStatus.GO_WORK, DriverStatus.START_ORDER -> {
                (requireActivity() as? MainActivity)?.floatHide() // 接单后隐藏
            }

            DriverStatus.PAUSE_ORDER -> {
                (requireActivity() as? MainActivity)?.floatShow() // 暂停后触发悬浮球
            }

            DriverStatus.CAR_MACHINE_ONLINE -> {
                (requireActivity() as? MainActivity)?.floatShow() // 车机在线时显示悬浮球
            }

            else -> {// 其他情况隐藏
                (requireActivity() as? MainActivity)?.floatHide()
            }
        }

    }

    private fun onCarSelected(carBean: ChoiseCarSuccessBean) {
        // A car number of "-1" is stored and shown as an empty string.
        UserInfoStore.setCarNo(if (carBean.carNo == "-1") "" else carBean.carNo)
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.addCarNo(if (carBean.carNo == "-1") "" else carBean.carNo)
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.changeAutoShow(true)
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.changeAutoStatus(UserInfoStore.autoQiang)
    }

    private fun onDriverNoticeCheck(bean: Boolean) {
        checkDriverNotice()
    }



    companion object {
        /**
         * getInstance always returns this one shared fragment.
         */
        private val instance = WorkFragment()

        fun getInstance() = instance

        /**
         * 是否商家店铺
         */
        private var checkOpenMerchantFlag = false

        fun getCheckOpenMerchantFlag() = checkOpenMerchantFlag

        /**
         * 设置是否开起商家
         */
        fun setCheckOpenMerchantFlag(flag: Boolean) {
            checkOpenMerchantFlag = flag
        }
    }



}
