package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.app.FragmentManager
import android.os.CountDownTimer
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braleno.common.base.BaseApplication
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.model.bean.DriverNoticesBean
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.CcLog
import com.braleno.common.utils.LogCcUtils
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.common.widgets.permission.PermissionUtils
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy
import com.braleno.taxidriver.model.adapter.RushOrderPolyAdapter
import com.braleno.taxidriver.model.adapter.WorkFmAdapter
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.braleno.taxidriver.mvp.order.ui.view.SearchAddressDialog
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.dialog.AggregationDialog
import com.braleno.taxidriver.utils.dialog.MeituanDialog
import com.braleno.taxidriver.utils.dialog.SecondOrderConfirmDialog
import io.reactivex.disposables.Disposable

class WorkFragment : BaseVMFragment<WorkViewModel>(), RouteSearch.OnRouteSearchListener,
    ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback, RushOrderTimeUpCallback, INaviInfoCallback,
    VolumeChangeObserver.VolumeChangeListener {

    companion object {

        /**
         * One shared instance, created when the companion object loads; every access returns the
         * same fragment.
         */
        val instance: WorkFragment = WorkFragment()
        const val REQUEST_CODE_DRIVER_NOTICE = 1011

        //上班接单
        const val TAG = "jsc_WorkFragment"

        //是否检查过美团开关
        var checkOpenMerchantFlag = false


    }

    //联动的fragmentManager
    private var fm: FragmentManager? = null

    //地址数据,搜索用
    private var mAddress: String? = null
    private var mAddressName: String? = null
    private var mEndLat = 0.0
    private var mEndLon = 0.0

    //搜索对话框
    private var searchAddressDialog: SearchAddressDialog? = null

    //fragment数据与适配器
    private var mainListDatas: MutableList<WorkFmItemBean> = mutableListOf()
    lateinit var workFmAdapter: WorkFmAdapter
    lateinit var rushOrderAdapter: RushOrderPolyAdapter
    /**
     * Must be assigned before any authorization method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModel: MainViewModel

    private var canDialog: MessageDialog.Builder? = null

    //二次确认的弹窗
    private var secondConfirmDialog: SecondOrderConfirmDialog.Builder? = null

    //美团聚合弹窗
    private var polyDialog: AggregationDialog.Builder? = null

    //美团平台管理弹窗
    private var meituanDialog: MeituanDialog.Builder? = null

    //语音等待订单时轮询次数
    private var refreshNum = 0

    //是否需要等待对话框
    private var needWaiteOrdering = true

    //是否正在播报订单
    private var isSpeaking: Boolean = false
    //是否正在播报订单
    private var isSpeakingOrder: Boolean = false


    //复听
    private var isRepeatOrder: Boolean = false

    /**
     * 待分配 服务类型
     */
    private var mType = ""
    private var mNavigationType = ""

    //语音播报管理
    private var speachManager: SpeachManager? = null
    //语音播报倒计时
    private var speakCountDown: CountDownTimer? = null

    //司机当前状态
    private var currentDriverStatus = DriverStatus.GO_WORK
    private var distancingOrderBean: HartBackBean? = null
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()
    private var waittingDistence: MutableList<HartBackBean> = mutableListOf()
    //等待播报的订单列表
    private var waiteSpeachOrders: MutableList<HartBackBean> = mutableListOf()
    private var autoGrabOrderList: MutableList<HartBackBean> = mutableListOf()
    private var isForground = true
    private var isCarMachineFirst = true
    private var currentCarMachineOnline = false
    private var isAdForce = false
    private var isCloseAudioNum = 0
    private var isDistenceing = false
    private var isGoOrdering = false
    private var isGoOrdering2 = false
    private var isRushedOrderDistance = false
    private var isShow = true
    private var mDisposable: Disposable? = null
    var mDisposableOrderInProgress: Disposable? = null
    private var mPayCount = 0
    private var mVolumeChangeObserver: VolumeChangeObserver? = null
    private var mDriverNoticesBean: MutableList<DriverNoticesBean> = mutableListOf()
    private var mHartBackBeanList: MutableList<String> = mutableListOf()
    private var authStatus = -1
    private var audioMsg = ""
    /**
     * Built on first use with whatever activity is attached at that moment.
     */
    private val permissionStrategy by lazy {
        PermissionStrategy.with(activity)
    }
    private var wattingDistanceOrderHelper: WattingDistanceOrderHelper? = null
    private var playRecordTime: Long = 0

    var mServiceNo = 0

    private val numbers = mutableListOf("11", "22", "33", "44", "55", "66", "77", "88", "99")
    private var alreadyHaveOrderId: MutableList<String> = mutableListOf()
    private var orderIdTemp = 1

    /**
     * 授权升级显示框
     */
    fun authorizationShow() {
        homeGuideDialog {
            //未获得定位权限时不继续
            val list = arrayListOf("android.permission.ACCESS_FINE_LOCATION")
            // Without fine location permission the whole guide stops here, so nothing is posted
            // and no authorization or ad is shown.
            val failPermissions = PermissionUtils.getFailPermissions(activity, list)
            if (!failPermissions.isNullOrEmpty()) return@homeGuideDialog
            // Before the first poly guide has been done, only the IS_POLY_DIALOG event is posted,
            // and no switch is checked.
            if (!SettingsStore.guidePolyFrist) {
                LogCcUtils.i("20220511", "没有开启 过聚合订单的授权")
                LiveEventBus.get("IS_POLY_DIALOG", Boolean::class.java)
                    .post(true)
            } else {
                //判断聚合各个开关状态/授权状态
                when {
                    //聚合没有  授权过的开启聚合授权流程
                    !SettingsStore.polyChannelOpened -> {
                        LogCcUtils.i("20220511", "没有 开启过聚合订单的授权")
                        polyAuthorization()
                    }
                    //美团官方团队没有  授权过的开启美团授权流程
                    !SettingsStore.meituanChannelOpened -> {
                        LogCcUtils.i("20220511", "没有 开启过美团授权")
                        meituanAuthorization()
                    }
                    //所有开关都正常
                    else -> {
                        LogCcUtils.i("20220511", "--所有授权已通过")
                        // A null homeAdConfig value shows nothing; this branch does not wait for a
                        // later value.
                        mainViewModel.homeAdConfig.value?.let {
                            showAdPop(it)
                        }

                    }
                }
            }
        }
    }


    /**
     * 超值享 的授权引导
     */
    fun superAuthorization(
        isForce: Boolean = false,
        clickListener: BaseDialog.onTowClickListener? = null,
        scanDetails: Boolean = false
    ) {
        //先判断是否开启过超值享的授权
        if (SettingsStore.superDiscountOpened && !scanDetails) {
            //开启过则执行超值享返回流程
            clickListener?.alwaysDismiss()
            return
        }
        // scanDetails skips the opened check above and shows the details dialog. Execution still
        // continues into the switch check below, and a second polyShow there replaces this dialog.
        if (scanDetails) {
            polyShow(clickListener, "71001", scanDetails = true)
        }
        //先判断跳转成功返回后弹窗 还是直接弹窗
        if (SettingsStore.superDiscountSwitch != "0" && !isForce) {
            // A switch other than "0", when not forced, defers to the ad popup whenever
            // homeAdConfig emits for this view lifecycle, instead of showing the authorization
            // dialog.
            mainViewModel.homeAdConfig.observe(viewLifecycleOwner, ::showAdPop)
            LogCcUtils.i("20220511", "开启过聚合弹框：${SettingsStore.superDiscountSwitch}")
        } else {
            polyShow(clickListener, "71001")
        }
    }

    /**
     * 及时享 的授权引导
     */
    fun immeAuthorization(
        isForce: Boolean = false,
        clickListener: BaseDialog.onTowClickListener? = null,
        scanDetails: Boolean = false
    ) {

        //先判断是否开启过及时享的授权
        if (SettingsStore.immeDiscountOpened && !scanDetails) {
            clickListener?.alwaysDismiss()
            return
        }
        if (scanDetails) {
            polyShow(clickListener, "61001", scanDetails = true)
        }
        //先判断跳转成功返回后弹窗 还是直接弹窗
        if (SettingsStore.immeDiscountSwitch != "0" && !isForce) {
            mainViewModel.homeAdConfig.observe(viewLifecycleOwner, ::showAdPop)
            LogCcUtils.i("20220511", "开启过聚合弹框：${SettingsStore.immeDiscountSwitch}")

        } else {
            polyShow(clickListener, "61001")
        }
    }

    /**
     * 聚合开通引导
     * isForce是否显示引导
     */
    fun polyAuthorization(
        isForce: Boolean = false,
        clickListener: BaseDialog.onTowClickListener? = null,
        scanDetails: Boolean = false
    ) {
        // If the first-time flag is off, and neither forced nor viewing details, the dialog is
        // skipped and the ad is shown instead. This happens only if homeAdConfig already holds a
        // value.
        if ((!SettingsStore.polyChannelFirst && !isForce && !scanDetails)) {
            clickListener?.alwaysDismiss()
            LogCcUtils.i(
                "20220511",
                "广告是否显示过:${BaseApplication.isAdShow()} 广告值：${mainViewModel.homeAdConfig.value}"
            )
            isAdForce = true
            mainViewModel.homeAdConfig.value?.let { showAdPop(it) }
            LogCcUtils.i("20220511", "是否弹出过聚合授权框 避免首次进入App重复弹出${clickListener == null}")
            return
        }
        //是否弹出过聚合授权框
        if (SettingsStore.polyChannelOpened && !scanDetails) {
            //开启过就不弹出
            clickListener?.alwaysDismiss()
            LogCcUtils.i("20220511", "是否开启授权过 设置开关 如果开启过就不弹出")
            return
        }
        if (scanDetails) {
            polyShow(clickListener, scanDetails = true)
        }
        //先判断跳转成功返回后弹窗 还是直接弹窗
        if (SettingsStore.polyChannelSwitch != "0" && !isForce) {
            mainViewModel.homeAdConfig.observe(viewLifecycleOwner, ::showAdPop)
            LogCcUtils.i("20220511", "开启过聚合弹框：${SettingsStore.polyChannelSwitch}")
        } else {
            LogCcUtils.i(
                "20220511",
                "聚合是否开启授权过：${SettingsStore.meituanChannelOpened}-弹窗状态：${SettingsStore.meituanChannelSwitch}-是否强制弹出：${isForce}"
            )
            CcLog.i(
                TAG,
                "聚合是否开启授权过：${SettingsStore.meituanChannelOpened}-弹窗状态：${SettingsStore.meituanChannelSwitch}-是否强制弹出：${isForce}"
            )
                polyShow(clickListener)
            // The local audio prompt plays only on a forced open, not on the automatic path.
            if (isForce) {
                speachManager?.startSpeakLocal("audio_local_open_poly.m4a",true)
            }
        }
    }

    fun polyShow(
        clickListener: BaseDialog.onTowClickListener? = null,
        type: String = "51001",
        scanDetails: Boolean = false
    ) {
        // Only one AggregationDialog is kept. An open one is dismissed before the builder
        // reference is replaced, so it is not left on screen.
        if (polyDialog?.isShowing == true) {
            polyDialog?.dismiss()
        }
        // requireActivity() throws IllegalStateException if the fragment is not attached when the
        // dialog is built.
        polyDialog = AggregationDialog.Builder(requireActivity(), type, scanDetails)
            .setCancelClickListener { dialog, view ->
                when (type) {
                    "51001" -> {
                        clickListener?.dismiss()
                        dialog.dismiss()
                    }
                    "61001" -> {
                        immeAuthorization(true, clickListener)
                    }
                    "71001" -> {
                        superAuthorization(true, clickListener)
                    }
                }
            }.setCancelable(false).setConfirmClickListener { dialog, view ->
                when (type) {
                    "51001" -> {
                        clickListener?.confirm()
                        //请求设置
                        if (polyDialog != null &&
                            polyDialog!!.isShowing() && checkOpenMerchantFlag
                        ) {
                            checkOpenMerchantFlag = false
                            shopAdd()
                            polyDialog!!.dismiss()
                        } else {
                            refreshMeiTuanOrdersStatus(isClick = true)
                        }
                    }
                    "61001" -> {
                        immeAuthorization(true, clickListener)
                    }
                    "71001" -> {
                        superAuthorization(true, clickListener)
                    }
                }
            }
        LogCcUtils.i("20220511", "聚合授权框弹出")
        polyDialog?.show()
    }


}
