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
import com.braleno.taxidriver.common.widgets.permission.Consumer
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
import android.content.Context
import android.media.AudioManager
import android.view.View
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.WalkRouteResult
import com.lzf.easyfloat.EasyFloat
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.requestbody.DriverLocationPoint
import com.braleno.lib_map.utils.LocationHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.emptycar.RxTimerUtil
import com.braleno.taxidriver.mvp.upgps.NettyClient
import com.braleno.taxidriver.utils.SpeachCcUtil
import com.braleno.taxidriver.utils.TaxiUtil
import kotlinx.android.synthetic.main.fragment_work.*
import android.annotation.SuppressLint
import android.util.Log
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.braleno.common.model.store.UserInfoStore
import com.braleno.lib_common.app.utils.TimeFormatUtils
import com.braleno.taxidriver.common.widgets.HomeCarNumPopupView02
import com.braleno.taxidriver.mvp.extensions.show
import kotlinx.android.synthetic.main.fgm_home_work.*
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.CheckOpenMerchantDialog
import com.braleno.common.constant.CommonConstant
import com.braleno.common.utils.CommUtils
import com.braleno.taxidriver.common.widgets.HomeStatusView
import com.braleno.taxidriver.common.widgets.permission.privacy.FloatStrategyUntils
import com.braleno.taxidriver.mvp.authentication.AuthenticationRefusedActivity
import com.braleno.taxidriver.mvp.authentication.AuthenticationRefusedDismissActivity
import com.braleno.taxidriver.mvp.authentication.AuthenticationUnderReviewActivity
import com.braleno.taxidriver.mvp.authentication.AuthenticationingActivity
import com.braleno.taxidriver.mvp.main.ui.activity.RobOrderExceptionActivity
import com.braleno.taxidriver.mvp.web.H5JumpHelper
import com.braleno.common.common.bus.Bus
import com.braleno.common.ext.GSON
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.utils.LogUtils
import com.braleno.common.utils.showToast
import com.braleno.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.braleno.taxidriver.mvp.order.ui.activity.DeliveryPassagerActivity
import com.braleno.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity1
import com.braleno.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.braleno.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity
import com.braleno.taxidriver.utils.ToastUtils
import com.fenvolin.voiceplay.play.AudioPlayerManager
import com.fenvolin.voiceplay.play.NumberAudioUtils
import com.fenvolin.voiceplay.play.TYPE_TTS
import com.braleno.common.model.bean.PhoneNoBean
import com.braleno.common.model.bean.VoiceBroadcastBean
import com.braleno.taxidriver.App
import com.braleno.taxidriver.common.widgets.HomeAutoGrabOrderDialog
import com.braleno.taxidriver.mvp.extensions.toDouble2
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.upgps.NavigationService
import com.braleno.taxidriver.utils.ZipCcUtil
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.braleno.common.model.bean.OrderStatus
import com.braleno.lib_common.app.utils.CommonUtils
import com.braleno.lib_common.app.utils.DataHelper
import com.braleno.taxidriver.common.widgets.NotificationMsgPopup
import com.braleno.taxidriver.common.widgets.NotificationRobMsgPopup
import com.braleno.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.braleno.taxidriver.mvp.navigation.NavigationActivity
import com.braleno.taxidriver.utils.NavigationHelper
import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import android.net.Uri
import com.braleno.common.ext.getGSON
import com.braleno.common.model.bean.NineBean
import com.braleno.common.utils.ActivityUtils
import com.braleno.lib_common_dialog.CommonDialog
import com.braleno.taxidriver.common.widgets.HomeBannerAdDialog
import com.braleno.taxidriver.utils.TextSpanUtil
import com.braleno.common.model.bean.News
import com.braleno.common.model.bean.OrderTodayBean
import com.braleno.taxidriver.model.bean.HomeListBean
import com.braleno.taxidriver.utils.dialog.CommonSingleBottomDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braleno.lib_update.utils.NotificationUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braleno.common.common.statusview.BaseLoadingView
import com.braleno.common.common.statusview.LoadingStatus
import com.braleno.common.model.bean.AuthInfoBean
import com.braleno.lib_map.utils.AMapUtil
import com.braleno.taxidriver.utils.isNewWechatOrAlipay

/**
 *
 * @decs 主页面 - 工作状态
 *
 * Handles route search, speech completion, order socket events, rush-order presses and timeouts,
 * navigation callbacks and volume changes for the work tab.
 * Driver work screen. It routes an in-progress order to navigation or detail pages, and relays
 * view-model, event-bus, route, speech, socket, rush-order, navigation and volume callbacks to
 * their handlers.
 */
class WorkFragment : BaseVMFragment<WorkViewModel>(), RouteSearch.OnRouteSearchListener,
    ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback, RushOrderTimeUpCallback, INaviInfoCallback,
    VolumeChangeObserver.VolumeChangeListener {

    companion object {
        /**
         * One shared instance, created when the companion object loads; every access returns the
         * same fragment.
         * One shared fragment; getInstance always returns this same object, so its fields outlive
         * any single screen visit.
         * One instance is created with the companion object and every caller gets that same
         * fragment.
         * getInstance always returns this one shared fragment.
         * A single instance is created when the class is first loaded and shared through the
         * companion.
         * Created once when the companion is first used.
         */
        private val instance = WorkFragment()
        fun getInstance(): WorkFragment {
            return instance
        }
        const val REQUEST_CODE_DRIVER_NOTICE = 1011

        //上班接单
        const val TAG = "jsc_WorkFragment"

        //是否检查过美团开关
        //是否检测过商户的审核状态
        /**
         * 是否商家店铺
         * 设置是否开起商家
         * Held in the companion, so the flag is shared by every caller in the process, not per
         * fragment.
         * Held in the companion, so the value is shared by every WorkFragment instance.
         * Held in the companion, so the flag is shared by every WorkFragment and outlives any
         * single instance.
         */
        var checkOpenMerchantFlag = false
    }

    //联动的fragmentManager
    private var fm: FragmentManager? = null

    //地址数据,搜索用
    /**
     * 当前终点经纬度
     */
    private var mAddress: String? = null
    /**
     * Together with mAddress and the coordinates below, this holds the destination picked in
     * changeEndPoint until the server confirms the change, and onEndPointChanged then copies these
     * values into the stored order and the card; the coordinates stay 0.0 until the first pick.
     */
    private var mAddressName: String? = null
    private var mEndLat = 0.0
    private var mEndLon = 0.0

    //搜索对话框
    //地址选择Dialog
    private var searchAddressDialog: SearchAddressDialog? = null

    //fragment数据与适配器
    //操作默认数据
    /**
     * 列表适配器集合
     */
    private var mainListDatas: MutableList<WorkFmItemBean> = mutableListOf()
    /**
     * Assigned only in initRv over mainListDatas, so every method that notifies it
     * (handlerAllType, setFirstShowOrder, the banner updates) must run after initView, or reading
     * the lateinit throws.
     */
    lateinit var workFmAdapter: WorkFmAdapter
    //抢单适配器
    lateinit var rushOrderAdapter: RushOrderPolyAdapter
    /**
     * observe() assigns this by calling the MainViewModel constructor directly, so the fragment
     * holds its own instance rather than one shared through a ViewModel provider; it supplies the
     * ad config, the channel switches and the banners.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * showCancel creates this builder lazily and reuses it for later cancel pushes; release
     * dismisses it and sets it to null, so the next cancel after a release builds a new one.
     */
    private var canDialog: MessageDialog.Builder? = null

    //二次确认的弹窗
    /**
     * 二次弹窗
     */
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
    //当前订单是否是重复订单
    private var isRepeatOrder: Boolean = false

    /**
     * 待分配 服务类型
     */
    //当前订单状态
    private var mType = ""
    private var mNavigationType = ""

    //语音播报管理
    /**
     * 语音
     */
    private var speachManager: SpeachManager? = null
    //语音播报倒计时
    //操作栏语音播报定时器
    private var speakCountDown: CountDownTimer? = null

    //司机当前状态
    //当前司机上报上下班状态值
    /**
     * 全局变量，记录当前司机状态。
     */
    private var currentDriverStatus = DriverStatus.GO_WORK
    /**
     * 当前抢单参数
     */
    // The order that the dispatch records fall back to when none is passed in.
    //当前正在计算中的服务订单
    private var distancingOrderBean: HartBackBean? = null
    // 抢单订单--同时处理多个
    //抢单订单列表
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()
    //距离计算队列
    private var waittingDistence: MutableList<HartBackBean> = mutableListOf()
    //等待播报的订单列表
    // 待播报订单
    private var waiteSpeachOrders: MutableList<HartBackBean> = mutableListOf()
    /**
     * 自动抢单的订单列表
     * 自动抢单订单--逐个处理
     */
    private var autoGrabOrderList: MutableList<HartBackBean> = mutableListOf()
    //获取当前应用是否在前台
    /**
     * 是否在前台
     */
    // fragment是否处于前台（onResume为true也就是正在展示状态）
    private var isForground = true
    //首次启动车机
    private var isCarMachineFirst = true
    /**
     * 当前是否是车机在线
     */
    //更新订单状态的时候使用 记录车机是否在线
    private var currentCarMachineOnline = false
    /**
     * polyAuthorization sets this flag when it returns early, and from then on the homeAdConfig
     * observer calls showAdPop on every emission, whatever the guide flags in the store say.
     */
    private var isAdForce = false
    //后台时自动抢单计数
    private var isCloseAudioNum = 0
    private var isDistenceing = false
    /**
     * 是否点击过去处理按钮
     */
    //是否去继续接单
    private var isGoOrdering = false
    //是否去继续接单
    private var isGoOrdering2 = false
    /**
     * Selects the branch that onDriveRouteSearched takes: true routes the next route result into
     * the accepted-order card at index 0, false routes it into distancingOrderBean as a grab
     * offer. distanceOrder sets it to false and onOrderChanged sets it to true, and the whole
     * screen shares this one flag.
     */
    private var isRushedOrderDistance = false
    //是否当前首页显示
    //用于判断不谁在前台activity，是MainActivity还是NavigationActivity
    private var isShow = true
    /**
     * onResume and release dispose this and set it to null; in onResume the local speech stops
     * only when a subscription was actually held.
     */
    private var mDisposable: Disposable? = null
    //方案-定时器
    var mDisposableOrderInProgress: Disposable? = null
    /**
     * Copied from needPayCount in onOrderToday; thereIsNoOrder uses it to decide whether the
     * ordering strip hides (0) or turns into a "pending collection" notice (above 0).
     */
    private var mPayCount = 0
    /**
     * initData creates this observer, onResume registers its receiver on every resume, and release
     * unregisters it; each volume change calls onVolumeChanged, which recomputes the audio warning
     * header.
     */
    private lateinit var mVolumeChangeObserver: VolumeChangeObserver
    /**
     * onDriverNotices replaces the whole list on each emission; a non-empty list triggers
     * noticePopShow.
     */
    private var mDriverNoticesBean: MutableList<DriverNoticesBean> = mutableListOf()
    //重复队列
    private var mHartBackBeanList: MutableList<String?> = mutableListOf()
    /**
     * Stays -1 until onRegisterInfo stores base_driver_situation.audit_status. The real-name
     * label's click handler maps 1, 6, 3, 5, 7, 11 and 12 to activities, so -1 or any other value
     * does nothing on click.
     */
    private var authStatus = -1
    private var audioMsg = ""
    /**
     * The lazy delegate builds the strategy from activity on first access, so the first use
     * (requestPermission during initData) must come while the fragment is attached.
     */
    private val permissionStrategy by lazy {
        PermissionStrategy.with(activity)
    }
    /**
     * initData assigns the shared helper instance and installs this fragment's listener on it;
     * rushOrder and the diid click add orders to it, and onDriveRouteSearched reports each
     * finished order back with exOk.
     */
    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper
    /**
     * 未完成订单倒计时已进行的秒数
     */
    private var playRecordTime: Long = 0

    /**
     * Parsed in onRegisterInfo from driver_service_score: "812.6" becomes 812, and a score that
     * does not parse becomes 0. The auto-grab toggle in initWidgets refuses to switch on below
     * 800.
     */
    var mServiceNo = 0

    /**
     * Pool of order ids for the diid click handler, which picks a random entry for each order it
     * builds; nine values means ids repeat quickly.
     */
    private val numbers = mutableListOf("11", "22", "33", "44", "55", "66", "77", "88", "99")
    /**
     * The diid handler appends each generated id here, and the update_time handler picks one at
     * random, cancels its row and removes it again.
     */
    private var alreadyHaveOrderId: MutableList<String> = mutableListOf()
    /**
     * Incremented on each diid click; no shown code reads the count back.
     */
    private var orderIdTemp = 1

    /**
     * These observers are kept as fields because observe() registers them with observeForever,
     * which has no lifecycle owner; onDestroyView must remove these exact instances, or they would
     * keep calling onAccepted and onOrderChanged after the view is gone.
     */
    private val acceptedObserver = Observer<Boolean> { onAccepted(it) }
    private val orderDetailsObserver = Observer<OrderDetailsBean> { onOrderChanged(it) }

    /**
     * 授权升级显示框
     */
    fun authorizationShow() {
        // Runs the first-time car number popup through homeGuideDialog if needed, then takes at
        // most one step: the poly guide event, poly authorization, the channel-1001 authorization,
        // or the ad, in that order of priority.
        homeGuideDialog {
            //未获得定位权限时不继续
            val list = arrayListOf("android.permission.ACCESS_FINE_LOCATION")
            // getFailPermissions returns the permissions from the list that are not yet granted,
            // so a non-empty result means fine location is denied and the whole guide chain stops
            // here.
            val failPermissions = PermissionUtils.getFailPermissions(activity, list)
            if (!failPermissions.isNullOrEmpty()) return@homeGuideDialog
            if (!SettingsStore.guidePolyFrist) {
                LogCcUtils.i("20220511", "没有开启 过聚合订单的授权")
                // Only a LiveEventBus event is posted here, and whoever listens on IS_POLY_DIALOG
                // decides what to show; this method shows no dialog on this path.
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
                        // The ad config may not have loaded yet, and then nothing shows now; the
                        // homeAdConfig observer in observe() can still show it when it arrives.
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
        // With scanDetails the dialog opens in detail mode, and control still falls through to the
        // switch check below. When that check leads to polyShow again, polyShow first dismisses
        // the dialog that is showing, so only one dialog stays up.
        if (scanDetails) {
            polyShow(clickListener, "71001", scanDetails = true)
        }
        //先判断跳转成功返回后弹窗 还是直接弹窗
        if (SettingsStore.superDiscountSwitch != "0" && !isForce) {
            // Each call registers showAdPop as one more observer of homeAdConfig. The dialog still
            // appears at most once, because showAdPop checks and then sets BaseApplication's
            // ad-shown flag. Any stored switch value other than "0" takes this path unless isForce
            // is set.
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
            // Same flow as superAuthorization, with type 61001 and the imme flags: the channel is
            // already opened and this is not a details view, so the caller's dismiss callback runs
            // and nothing shows.
            clickListener?.alwaysDismiss()
            return
        }
        if (scanDetails) {
            polyShow(clickListener, "61001", scanDetails = true)
        }
        //先判断跳转成功返回后弹窗 还是直接弹窗
        if (SettingsStore.immeDiscountSwitch != "0" && !isForce) {
            // A stored switch value other than "0" without isForce skips the dialog and waits for
            // the ad config instead; a forced call always reaches polyShow below.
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
        // polyChannelFirst false means the guide has already been offered once. Unless forced or
        // in details mode, the call counts as done: it dismisses the caller, sets isAdForce so
        // later ad config emissions show the ad, and shows the ad now if it has already loaded.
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
            // Reached only when the channel is marked opened and this is not a details view, so an
            // opened channel never shows the guide again.
            LogCcUtils.i("20220511", "是否开启授权过 设置开关 如果开启过就不弹出")
            return
        }
        if (scanDetails) {
            polyShow(clickListener, scanDetails = true)
        }
        //先判断跳转成功返回后弹窗 还是直接弹窗
        if (SettingsStore.polyChannelSwitch != "0" && !isForce) {
            // Like the imme and super variants, a switch value other than "0" without isForce
            // defers to the ad observer instead of showing the dialog.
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
                // The else path is reached when the stored switch is "0" or isForce is set; only a
                // forced call also plays the local prompt below after the dialog opens.
                polyShow(clickListener)
            if (isForce) {
                speachManager?.startSpeakLocal("audio_local_open_poly.m4a",true)
            }
        }
    }

    /**
     * Shows the authorization dialog for one channel type (51001 by default, or 61001 or 71001).
     * The button handlers branch on that type: for 61001 and 71001, either button calls the
     * matching authorization with isForce = true, and unless that channel is already marked
     * opened, the call reaches polyShow again and replaces this dialog with a new one of the same
     * type.
     */
    fun polyShow(
        clickListener: BaseDialog.onTowClickListener? = null,
        type: String = "51001",
        scanDetails: Boolean = false
    ) {
        // Dismisses any dialog still showing before the field is overwritten, so no earlier poly
        // dialog is left on screen without a reference to it.
        if (polyDialog?.isShowing == true) {
            polyDialog?.dismiss()
        }
        // setCancelable(false) makes the buttons the only way to close the dialog from the user's
        // side; the switch observers in observe() also dismiss it once the server answers
        // setChannelListenSwitch.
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
                        // For 51001, confirm consumes the companion merchant flag: when it is true
                        // and the dialog is still showing, the flag is reset to false, shopAdd
                        // marks the channel opened, and the dialog closes; otherwise
                        // refreshMeiTuanOrdersStatus re-queries the driver's info and asks them to
                        // open a merchant account first.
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
        // The dialog is always shown, even when the builder was just created with the same type as
        // the one dismissed above.
        LogCcUtils.i("20220511", "聚合授权框弹出")
        polyDialog?.show()
    }


    // This file is an excerpt: it shows the last part of the WorkFragment class, which handles
    // the speech queue, the order grabbing, the dispatch records, the volume checks, the
    // navigation callbacks and the companion object. The other members of the class live in
    // other parts of it. The members below are declared elsewhere in the class and used here:
    //   constructor WorkFragment()
    //   fun getRushOrderAdapter(): RushOrderPolyAdapter
    //   private fun getPermissionStrategy(): PermissionStrategy
    //   private fun audioGrabException()
    //   private fun checkOpenMerchantDialogShow()
    //   private fun rushingOrderRemoved(position: Int)
    /**
     * 刷新状态显示
     */
    fun rvShowStatus(){
        // Switches between the grab list and the news list based on whether any grab order is
        // held; callers run it after each change to rushOrderList, the speech queue or the
        // auto-grab state.
        LogCcUtils.i("jsccc","已有订单数量："+rushOrderList.size)

        // rvFmWorkRush is a synthetic view property and is null while the fragment view does not
        // exist, for example when a push arrives before onCreateView or after the view is
        // destroyed.
        if(rvFmWorkRush==null){
            return
        }
        // One or more rows shows the grab list and hides the news list, so banners and the order
        // card are hidden while grab offers are on screen; an empty list restores the news list.
        if (rushOrderList.size >= 1) {
            rvFmWorkRush.visibility = View.VISIBLE
            rvFmWorkNews.visibility = View.GONE
        } else {
            rvFmWorkRush.visibility = View.GONE
            rvFmWorkNews.visibility = View.VISIBLE
        }
    }


    /**
     * 播报-新订单提示音
     */
    private fun startSpeachRushOrder() {
        // Plays the prompt for the newest waiting order. Each branch also writes a dispatch record
        // for distancingOrderBean, so every prompt, or every reason for skipping one, is logged
        // against the order being measured.
        LogCcUtils.e("jsc_062", "jsc_WorkFragment Post --  ${!SettingsStore.getSpeach()}语音等待个数：${waiteSpeachOrders.size}-渠道：${waiteSpeachOrders?.lastOrNull()?.order_channel} -前台：${isForground}")
        // With voice prompts turned off, the queue is left untouched and the only effect is a
        // record saying so; speechCompleted will not fire, so waiting orders stay queued until
        // cleangrabASingleInfo or release clears them.
        if (!SettingsStore.getSpeach()) {
            distancingOrderBean?.let {
                //语音开关被关闭 - 埋点
                TaxiUtil.get().inserDispatchField(it.order_id, it.repeat_times,"语音按钮关闭过滤","2")
            }
            return
        }
        // In the background, the generic admin prompt plays whatever the queue holds, even when it
        // is empty, after dispatchSilent has logged whether the device is muted.
        if (!isForground) {
            CcLog.i("jsc_WorkFragment", "应用在后台播报")
            dispatchSilent()
            SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_admin.m4a")
            return
        }
        // The prompt is chosen from the last queued order, while speechCompleted removes from the
        // front. For example, with [A channel 1001, B channel 7002], the 7002 file plays first.
        if (waiteSpeachOrders.size > 0) {
            if (isForground) {
                dispatchSilent()
                when (waiteSpeachOrders?.lastOrNull()?.order_channel) {
                    "2025" -> SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_95128.m4a")
                    "1001" -> SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_meituan.m4a")
                    "7001", "7002", "7003", "7004" -> SpeachCcUtil.getInstance().startSpeakFileLocal("yh_order.m4a")
                    "6001", "6002", "6003", "6004" -> SpeachCcUtil.getInstance().startSpeakFileLocal("lj_order.m4a")
                    else -> if (TaxiUtil.get().isPolyOrder(waiteSpeachOrders?.lastOrNull()?.order_channel)) {
                        // Poly-channel orders with via points play a file from the app's own
                        // storage; without via points, the local group file plays.
                        if(waiteSpeachOrders?.lastOrNull()?.way_points?.isNotEmpty()==true){
                            //多点有点播报音
                            SpeachCcUtil.getInstance().startSpeakFileApp("way_point.m4a")
                        }else{
                            SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_group_1.m4a")
                        }
                    } else if(TaxiUtil.get().showOnlineTag(waiteSpeachOrders?.lastOrNull()?.order_channel)){
                        //先行者
                        SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_pioneer.m4a")
                    }else {
                        SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_taxi.m4a")
                    }
                }
            }
        } else {
            // An empty queue in the foreground stops both the shared SpeachCcUtil player and this
            // fragment's SpeachManager, so no earlier prompt keeps playing.
            SpeachCcUtil.getInstance().speachManager?.stopSpeakLocal()
            speachManager?.stopSpeakLocal()
        }
    }

    /**
     * Registered with SpeachCcUtil in initData. Each finished prompt pops the head of
     * waiteSpeachOrders and replays, so the queue shrinks by one per prompt. For example, [A, B]
     * plays, drops A, plays for [B], drops B, and then stops because the queue is empty.
     */
    override fun speechCompleted() {
        LogCcUtils.e("jsc_WorkFragment Post -- speechCompleted "+waiteSpeachOrders.size)
        if (waiteSpeachOrders.size > 0) {
            waiteSpeachOrders.removeAt(0)
            LogCcUtils.i("jsc_WorkFragment", "startSpeachRushOrder:${waiteSpeachOrders.size}")
            startSpeachRushOrder()
        }
    }

    // Drops the oldest queued order when its prompt fails, then plays again while any remain.
    override fun speechError() {
        LogCcUtils.i("jsc_WorkFragment", "startSpeachRushOrder3 ")
        if (waiteSpeachOrders.size > 0) {
            waiteSpeachOrders.removeAt(0)
            startSpeachRushOrder()
        }
    }

    /***-------------------------个性化语音播报---------------------------***/
    override fun release() {
        // Tears down in a fixed order: it stops socket callbacks into handlerAllType first, then
        // dismisses dialogs, clears queues and timers, and finally releases speech and
        // permissions.
        super.release()
        NettyClient.getInstance().unRegisterDecoderObserve(this)
        EasyFloat.dismiss("TAG_MAIN", true)
        EasyFloat.dismiss()
        if(secondConfirmDialog!=null){
            if(secondConfirmDialog!!.isShowing){
                secondConfirmDialog?.dismiss()
            }
            secondConfirmDialog=null
        }
        if(canDialog!=null){
            if(canDialog!!.isShowing){
                canDialog?.dismiss()
            }
            canDialog = null
        }
        // The speech queue is cleared before the helper and the adapter timers stop, so a
        // speechCompleted callback arriving during teardown finds nothing to replay.
        waiteSpeachOrders.clear()
        wattingDistanceOrderHelper.realse()
        // Cancels the per-row countdowns, which would otherwise call onOrderTimeUp and then
        // rushingOrderRemoved on a fragment being released.
        rushOrderAdapter.cancelAllTimers()
        autoGrabOrderList.clear()
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
        if (mDisposableOrderInProgress != null) {
            mDisposableOrderInProgress?.dispose()
            mDisposableOrderInProgress = null
        }
        // This matches the registration made in onResume; nothing in this fragment unregisters the
        // receiver in onPause.
        mVolumeChangeObserver.unregisterReceiver()
        if(speakCountDown!=null){
            speakCountDown!!.cancel()
            speakCountDown = null
        }
        // Id 17 is the 60-second timer that polling() starts; cancelling by the same id stops the
        // periodic orderToday and banner refresh.
        RxTimerUtil.cancel(17)
        speachManager?.release()
        permissionStrategy?.release()
    }

    /**
     * Only drive route queries are started here, in pathPlanning, so walk, bus and ride search
     * callbacks have nothing to handle.
     */
    override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {
    }

    override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {
    }

    /**
     * The navigation callbacks that follow carry no behavior, and the custom view getters return
     * null, so no custom views are supplied to the navigation page.
     */
    override fun onArriveDestination(p0: Boolean) {
    }

    override fun onStartNavi(p0: Int) {
    }

    override fun onCalculateRouteSuccess(p0: IntArray?) {
    }

    override fun onCalculateRouteFailure(p0: Int) {
    }

    override fun onNaviDirectionChanged(p0: Int) {
    }

    override fun onGetNavigationText(p0: String?) {
    }

    override fun onLocationChange(p0: AMapNaviLocation?) {
    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    override fun onReCalculateRoute(p0: Int) {
    }

    override fun onExitPage(p0: Int) {
    }

    override fun onStrategyChanged(p0: Int) {
    }

    override fun getCustomNaviBottomView(): View? {
        return null
    }

    override fun getCustomNaviView(): View? {
        return null
    }

    override fun getCustomMiddleView(): View? {
        return null
    }

    override fun onDayAndNightModeChanged(p0: Int) {
    }

    override fun onBroadcastModeChanged(p0: Int) {
    }

    override fun onScaleAutoChanged(p0: Boolean) {
    }

    override fun onInitNaviFailure() {
    }

    override fun onStopSpeaking() {
    }

    override fun onMapTypeChanged(p0: Int) {
    }

    override fun onRideRouteSearched(p0: RideRouteResult?, p1: Int) {
    }

    /**
     * The layout that the base fragment inflates; the synthetic properties (rvFmWorkRush,
     * tv_exception and the others) resolve against the inflated view.
     */
    override fun layoutRes(): Int {
        return R.layout.fragment_work
    }

    override fun viewModelClass(): Class<WorkViewModel> {
        return WorkViewModel::class.java
    }

    private fun goMarchineNavigation() {
    }

    private fun showOrderMachineOnline(orderDetailsBean: OrderDetailsBean) {
    }

    /**
     * 抢单
     */
    override fun onPress(position: Int, bean: HartBackBean?) {
        // Without the merchant flag, only channels 2025, 6003, 6004, 7003 and 7004 can be grabbed
        // by tapping. For example, a 1001 order with the flag false shows the merchant dialog, and
        // no request is sent.
        if(!checkOpenMerchantFlag && bean?.order_channel!="2025"&&bean?.order_channel!="6003"&&bean?.order_channel!="6004"&&bean?.order_channel!="7004"&&bean?.order_channel!="7003"){
            checkOpenMerchantDialogShow()
            return
        }
        LogCcUtils.i("jsc_062", "jsc_WorkFragment 点击抢单${bean?.order_id} 次数：${bean?.repeat_times}")
        // The id is remembered so that handleRushOrder can filter a repeat push of the same order
        // while the grab is in flight; handleRushOrder removes the id when such a push arrives,
        // and handleOrderingOrder clears the list on status 100.
        mHartBackBeanList.add(bean?.order_id)
        bean?.setPress(true)
        rushOrderAdapter.upDateRush(position)
        // A manual grab sends "F"; showRushingOrderAdd sends "T" for automatic grabs, and both go
        // through the same request path.
        simulatePress("F",bean)
    }

    /**
     * 抢单接口
     */
    private fun simulatePress(autoReceived: String, bean:HartBackBean?) {
        // While the second-confirm dialog is showing, every grab request, manual or automatic, is
        // dropped without a dispatch record; the row that onPress marked pressed stays pressed.
        if(secondConfirmDialog!=null&&secondConfirmDialog!!.isShowing){
            LogCcUtils.i("jsc_0621", "自动抢单请求拦截-有弹框ing")
            return
        }
        bean?.let {
            // The driver's current location is sent as strings, and both can be null when
            // LocationHelper has no custom location yet; the distance and duration are the raw
            // metres and seconds that onDriveRouteSearched stored.
            mViewModel.driverGrabOrder(autoReceived,bean.order_id,bean.drive_distance,bean.drive_duration,bean.repeat_times,DriverLocationPoint(LocationHelper.customLocation?.latitude?.toString(),LocationHelper.customLocation?.longitude?.toString()))
        }
    }

    /**
     * 是否上班
     */
    fun isCurrentWorkStatus(): Boolean {
        // Returns true only when the stored driver status equals PAUSE_ORDER's name; every other
        // stored status, including an empty one, gives false.
        return SettingsStore.getCurrentDriverStatus() == DriverStatus.PAUSE_ORDER.name
    }

    /**
     * 抢单倒计时
     */
    override fun onOrderTimeUp(position: Int, orderId: String?) {
        // The row's own countdown expired, so it is removed by adapter position; orderId is not
        // used to find the row.
        rushingOrderRemoved(position)
    }


    //-----------------------------------重复抢单消息发送调度------------------------------------

    /**
     * 是否静音
     */
    fun isSilent(): Boolean {
        // Only the music stream counts: a zero music volume is "silent" even when the ring or
        // notification volume is up.
        val audio = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }


    /**
     * Writes one dispatch record with reason sceneReason and code "2", for the given order or,
     * when none is passed, for distancingOrderBean; with neither, nothing is recorded.
     */
    fun dispatchGoWork(sceneReason:String,hartBackBean: HartBackBean?=null){
        var data=hartBackBean
        if(hartBackBean==null){
            data=distancingOrderBean
        }
        data?.let {
            //调度 - 埋点
            TaxiUtil.get().inserDispatchField(it.order_id, it.repeat_times,sceneReason,"2")
        }
    }

    /**
     * Records why a prompt is or is not heard: with zero music volume the record carries the mute
     * reason, otherwise an empty reason marks a prompt that played.
     */
    fun dispatchSilent(){
        if(isSilent()){
            distancingOrderBean?.let {
                //静音 - 埋点
                TaxiUtil.get().inserDispatchField(it.order_id, it.repeat_times,"音量为0（静音）过滤","2")
            }
        }else{
            LogCcUtils.i("jsc_062", "语音播报-调度：${distancingOrderBean?.order_id}")
            distancingOrderBean?.let {
                TaxiUtil.get().inserDispatchField(it.order_id, it.repeat_times,"","2")
            }
        }
    }

    /**
     * Each volume change re-runs the audio check, so the warning header updates as soon as the
     * driver raises or lowers the volume.
     */
    override fun onVolumeChanged(volume: Int) {
        LogCcUtils.i("0517", "音量：${volume}")
        audioGrabException()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // Runs after observe(), because mainViewModel is read here and only observe() assigns it.
        super.initData()
        tv_exception.setOnClickListener {
        }
        // The receiver is not registered here; onResume registers it, and until then no volume
        // changes arrive.
        mVolumeChangeObserver = VolumeChangeObserver(requireContext())
        mVolumeChangeObserver.setVolumeChangeListener(this)
        // Tells other listeners that the work screen has finished initializing.
        LiveEventBus.get("INFO_HOME_WORKFRAGMENT_INIT_COMPLETE", Boolean::class.java).post(true)
        mainViewModel.getConfigNine(2, "app_home_modal")
        getMViewModel().initWorkDatas()
        getMViewModel().voiceBroadcast()
        // 初始化语音相关对象
        speachManager = SpeachManager.getInstans()
        speachManager?.initTts()
        // Makes this fragment the receiver of SpeachCcUtil's completion and error callbacks, which
        // drive the speech queue.
        SpeachCcUtil.getInstance().setSpeechCompleted(this)

        // The helper feeds orders back one at a time. exNextOrder makes the order current in
        // distancingOrderBean and starts its route search; onDriveRouteSearched later calls exOk
        // so the helper can hand out the next order.
        wattingDistanceOrderHelper = WattingDistanceOrderHelper.getInstance()
        wattingDistanceOrderHelper.setOnTaskListener(object : WattingDistanceOrderHelper.OnTaskListener {
            override fun exNextOrder(bean: HartBackBean?) {
                distancingOrderBean = bean
                LogCcUtils.d(
                    "jsc_WorkFragment",
                    " 执行任务001 订单号 ${bean?.order_id}"
                )
                distanceOrder(distancingOrderBean)
            }

            // When the helper has no more orders, nothing happens here; rows already shown keep
            // their own timers.
            override fun noOrder() {
            }
        })
        // From here on, socket pushes reach handlerAllType and handlerCarMachineOnlineChange;
        // release unregisters this.
        NettyClient.getInstance().registerDecoderObserve(this)
        requestPermission()
        // Starts the 60-second refresh; polling cancels any earlier timer with the same id first,
        // so a second call does not run two timers.
        polling()
        //渠道未授权满15天后重新弹出授权框
        val polyNotAuthorized = UserInfoStore.getPolyNotAuthorized()
        if (polyNotAuthorized.isNotEmpty() && TimeFormatUtils.timeIntervalDay(polyNotAuthorized) >= 15) {
            polyShow()
            UserInfoStore.setPolyNotAuthorized("")
        }
        val superNotAuthorized = UserInfoStore.getSuperNotAuthorized()
        if (superNotAuthorized.isNotEmpty() && TimeFormatUtils.timeIntervalDay(superNotAuthorized) >= 15) {
            polyShow(type = "71001")
            UserInfoStore.setSuperNotAuthorized("")
        }
        val immeNotAuthorized = UserInfoStore.getImmeNotAuthorized()
        if (immeNotAuthorized.isNotEmpty() && TimeFormatUtils.timeIntervalDay(immeNotAuthorized) >= 15) {
            polyShow(type = "61001")
            UserInfoStore.setImmeNotAuthorized("")
        }
        // Syncs the grab and news lists with rushOrderList, which is empty on a fresh start.
        rvShowStatus()
        LogCcUtils.i("jsc_062", "自动抢单不确认次数：${UserInfoStore.getSecondOrderNum()}")
        // A stored count of exactly 2 shows the warning dialog at start-up; the same count
        // triggers secondConfirm2 from secondConfirm's dismiss handler.
        if (UserInfoStore.getSecondOrderNum() == 2) {
            secondConfirm2()
        }
    }

    /**
     * Handles refusal in a channel dialog: it reports switch "1" to the server and, for every
     * type, stores today's date so that initData can show the dialog again 15 days later; for
     * 51001 it also clears the first-time flag.
     */
    private fun onPolyOneClick(
        type: String,
        listener: BaseDialog.onTowClickListener?,
        dialog: BaseDialog,
        v: View
    ) {
        mainViewModel.setChannelListenSwitch(type, "1")
        when (type) {
            "51001" -> {
                SettingsStore.setPolyChannelFirst(false)
                UserInfoStore.setPolyNotAuthorized(TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd"))
            }
            "61001" -> {
                UserInfoStore.setImmeNotAuthorized(TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd"))
            }
            "71001" -> {
                UserInfoStore.setSuperNotAuthorized(TimeFormatUtils.getCurrentUpdateTime("yyyy-MM-dd"))
            }
        }
        listener?.onOneClick()
        listener?.alwaysDismiss()
    }

    private fun onPolyTwoClick(
        type: String,
        listener: BaseDialog.onTowClickListener?,
        dialog: BaseDialog,
        v: View
    ) {
        // Handles acceptance: it reports switch "2" and marks the channel opened in the store,
        // which makes the authorization methods return early from then on.
        mainViewModel.setChannelListenSwitch(type, "2")
        when (type) {
            "51001" -> {
                SettingsStore.setPolyChannelFirst(false)
                SettingsStore.setPolyChannelOpened(true)
            }
            "61001" -> {
                SettingsStore.setImmeDiscountOpened(true)
            }
            "71001" -> {
                SettingsStore.setSuperDiscountOpened(true)
            }
        }
        // 弹窗开通
        listener?.onTwoClick()
        listener?.alwaysDismiss()
    }

    private fun homeGuideDialog(listener: () -> Unit) {
        // The car number popup shows only once, on the first run (cash flag false); after that the
        // listener runs immediately.
        if (!SettingsStore.getCashOpened()) {
            LogCcUtils.i("20220511", "开始弹首页引导系列框")
            activity?.let { homeCarNumShow(listener) }
        } else listener()
    }

    fun homeCarNumShow(listener: () -> Unit) {
        // The flag is set before the popup shows, so the popup never appears twice even if the app
        // is closed while it is on screen.
        SettingsStore.setCashOpened(true)
        activity?.let {
            val homeCarNumPopupView02 = HomeCarNumPopupView02(it)
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(homeCarNumPopupView02)
                .show()
            // The next guide step is handed to a ViewDetachListener on the popup view instead of
            // being called here; if activity is null, no popup is built and the listener never
            // runs.
            homeCarNumPopupView02.addOnAttachStateChangeListener(ViewDetachListener {
                    listener()
            })
        }
    }

    /**
     * 美团授权弹窗
     * @param clickListener 弹窗按钮回调
     * @param isForce 是否强制弹出
     */
    fun meituanAuthorization(clickListener: BaseDialog.onTowClickListener? = null, isForce: Boolean = false) {
        // Three early exits, checked in order: the dialog was offered before and this call is not
        // forced; the channel is already opened; or the stored switch is not "0" and this call is
        // not forced. Only a call that passes all three builds the dialog.
        if (!SettingsStore.getMeituanChannelFirst() && !isForce) {
            LogCcUtils.i("20220511", "是否弹出过美团授权框 避免首次进入App重复弹出-return")
            return
        }
        if (SettingsStore.getMeituanChannelOpened()) {
            LogCcUtils.i("20220511", "是否开启授权过 设置开关 如果开启过就不弹出-return")
            return
        }
        if (SettingsStore.getMeituanChannelSwitch() != "0" && !isForce) {
            LogCcUtils.i("20220511", "美团弹框开启过：${SettingsStore.getMeituanChannelSwitch()}")
            return
        }
        CcLog.i("jsc_WorkFragment", "美团是否开启授权过：${SettingsStore.getMeituanChannelOpened()}-弹窗状态：${SettingsStore.getMeituanChannelSwitch()}-是否强制弹出：${isForce}")
        // Both buttons report the channel-1001 switch to the server and clear the first-time flag;
        // only confirm marks the channel opened. The setMeituanChannelSwitch observer dismisses
        // the dialog once the server answers.
        meituanDialog = MeituanDialog.Builder(requireActivity())
            .setCancelClickListener { dialog, view ->
                mainViewModel.setChannelListenSwitch("1001", "1")
                SettingsStore.setMeituanChannelFirst(false)
                clickListener?.onOneClick()
            }
            .setCancelable(false)
            .setConfirmClickListener { dialog, view ->
                mainViewModel.setChannelListenSwitch("1001", "2")
                SettingsStore.setMeituanChannelFirst(false)
                SettingsStore.setMeituanChannelOpened(true)
                clickListener?.onTwoClick()
            }

        if (meituanDialog?.isShowing != true) {
            meituanDialog?.show()
        }
        // However the dialog closes, the next guide step is the home ad, if its config has loaded.
        meituanDialog?.addOnDismissListener {
            LogCcUtils.i("20220511", "美团弹框已关闭")
            mainViewModel.homeAdConfig.value?.let {
                showAdPop(it)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible to the user, the registration info (audit status,
        // service score, card) is fetched again.
        if (isVisibleToUser) {
            getMViewModel().getRegisterInfo_2()
        }
    }

    override fun onResume() {
        super.onResume()
        LogCcUtils.i("jsc_temp_0608", "onResume")
        // Re-checks the audio warning in case the volume or settings changed while the screen was
        // away.
        audioGrabException()
        mVolumeChangeObserver.registerReceiver()
        getMViewModel().getRegisterInfo_2()
        // Re-enables the in-progress strip in orderInProgress, which handleAcceptOrder turns off
        // while in the foreground; isShow gates the countdown and the 830 and 3200 background
        // paths.
        needWaiteOrdering = true
        isShow = true //是否当前首页显示
        //检测司机订单情况
        getMViewModel().orderToday()
        mainViewModel.getConfigNine(4, "home_operation_banner")
        // A held background subscription is disposed on return, and any local speech it started is
        // stopped.
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
            speachManager?.stopSpeakLocal()
        }
        Log.i("jsc_WorkFragment", "onResume: ")
    }

    override fun onPause() {
        super.onPause()
        Log.i("jsc_WorkFragment", "onPause: ${isCurrentWorkStatus()}")
        // With isShow false, orderInProgress shows the strip without starting a countdown, and
        // handlerAllType treats 830 and 3200 pushes as if this screen were not showing.
        isShow = false
        mNavigationType = ""
        // Only a paused driver status clears the first-run car-machine flag.
        if (isCurrentWorkStatus()) {
            isCarMachineFirst = false
        }
        // Disposing stops the countdown but keeps playRecordTime. For example, if it stopped at 4,
        // the next orderInProgress starts intervalRange(4, 7) and counts 4 to 10.
        mDisposableOrderInProgress?.dispose()
    }

    private fun audioGrabException() {
        // checkHomeAudioWarn yields a warning level: 0 shows the normal header, 1 shows the
        // single-warning image, and 2 or more shows the multi-warning image; any level above 0
        // also shows the exception label.
        val audioAlertType = TaxiUtil.get().checkHomeAudioWarn(requireActivity())
        LogCcUtils.i("jsc_TaxiUtil", "警告是否显示：${audioAlertType}")
        tv_exception.show(audioAlertType > 0)
        // 按音频警告类型切换提示图片和头部背景
        when (audioAlertType) {
            0 -> {
                iv_audio_exception.setImageDrawable(resources.getDrawable(R.mipmap.home_auto_zdqdz_txt, null))
                cl_auto_head.setBackgroundResource(R.mipmap.home_auto_top_bg)
            }
            1 -> {
                iv_audio_exception.setImageDrawable(resources.getDrawable(R.mipmap.home_exception_one, null))
                cl_auto_head.setBackgroundResource(R.mipmap.home_auto_top_exception_bg)
            }
            else -> {
                iv_audio_exception.setImageDrawable(resources.getDrawable(R.mipmap.home_exception_more, null))
                cl_auto_head.setBackgroundResource(R.mipmap.home_auto_top_exception_bg)
            }
        }
    }

    private fun onRobOrderExceptionClick(view: View) {
        ActivityHelper.start(RobOrderExceptionActivity::class.java)
    }

    fun setQiangPlayStatus(operationType:String){
        // "1" switches automatic grabbing on: it announces this, clears every pending grab row and
        // prompt, and refreshes the lists. Any other value switches it off and announces that only
        // in the foreground.
        if(operationType.equals("1"))
        {
            speachManager?.startSpeakLocal("audio_auto_open.m4a",true)
            cleangrabASingleInfo()
            rvShowStatus()
        }else{
            if(isForground){
                speachManager?.startSpeakLocal("audio_auto_close.m4a",true)
            }
        }
        // The store and the header toggle are updated only after the server confirms, because
        // switchNoticeBean calls this method only on success.
        UserInfoStore.autoQiang = operationType.equals("1")
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).changeAutoStatus(operationType.equals("1"))
    }


    /**
     * A single-button notice used by the auto-grab toggle when the service score is below 800.
     */
    private fun businessNoShow(title:String,content:String)
    {
        MessageDialog.Builder(requireActivity())
            .setTitle(title)
            .setContent(content)
            .setCancelShow(false)
            .setSingleConfirmText("确定")
            .setConfirmClickListener { dialog, v ->
                dialog?.dismiss()
            }
            .show();
    }

    /**
     * Shown when a tap or a channel confirm needs a merchant account; its only button just closes
     * it.
     */
    private fun checkOpenMerchantDialogShow(){
        CheckOpenMerchantDialog.Builder(requireActivity())
            .setSingleConfirmClickListener { dialog, v ->
                dialog?.dismiss()
            }.show()
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(
            "TAG_onActivityResult",
            "onActivityResult:requestCode" + requestCode + " -resultCode:" + resultCode
        )
        // Request code 123 with the workFloat flag set consumes the flag and shows the float hint
        // once; accepting it continues the guide chain through authorizationShow.
        if (requestCode == 123) {
            if (UserInfoStore.workFloat) {
                UserInfoStore.workFloat = false
                permissionStrategy.floatHintDialog(false,
                    object : FloatStrategyUntils.IAgreementState {
                        override fun onAccept(flag: Boolean) {
                            authorizationShow()
                        }
                    })
            }
        }
    }



    private fun requestPermission() {
        val permissionStrategy: PermissionStrategy = permissionStrategy
        // Asks for the storage, camera and photo permissions only when the corner dialog is not
        // already showing and this is the first request.
        if (!permissionStrategy.permissionCornerDialog?.isShowing()!! && SettingsStore.requestPermissionFirst) {
            permissionStrategy.requestulti(
                getString(R.string.privacy_storage_camera_photo),
                WorkPermissionConsumer(permissionStrategy, this), 3, 2
            )
        }
    }

    /**
     * Handles the notification permission first; whether it is granted or cancelled, the flow
     * continues to the white-list request.
     */
    fun requestWhiteList() {
        // 通知权限处理完成或取消后，再申请后台白名单权限
        permissionStrategy.noticePermission(object : PermissionStrategy.IPermissionListener {
            override fun exist() {
                requestWhiteReal();
            }
            override fun cancel() {
                super.cancel();
                requestWhiteReal();
            }
        })
    }


    private fun requestWhiteReal() {
        // The background white-list permission is requested only once, because whiteListFrist is
        // cleared here; both branches end in authorizationShow.
        if (UserInfoStore.whiteListFrist) {
            LogCcUtils.i("20220511", "请求白名单后台权限")
            UserInfoStore.whiteListFrist = false;
            PermissionStrategy.with(activity)
                .backgroundPermisson(false) {
                    authorizationShow()
                }
        } else {
            LogCcUtils.i("20220511", "不请求白名单后台权限-直接到-引导")
            authorizationShow();
        }

    }


    private fun distanceOrder(bean: HartBackBean?) {
        if (bean != null) {
            // Clearing the flag makes the coming route result count as a grab offer for
            // distancingOrderBean rather than an update to the accepted-order card.
            isRushedOrderDistance = false
            calculateDistance(bean.start_point_lat, bean.start_point_ln)
        }
    }

    override fun initView() {
        super.initView()
        initWidgets()

        // A snapshot of the stored car-machine state; handlerCarMachineOnlineChange updates it
        // later and saves it back.
        currentCarMachineOnline = SettingsStore.carMachineOnline
    }


    /**
     * Linear search through rushOrderList; the first row with a matching id wins, and null means
     * no row holds that order.
     */
    private fun getHartBackBeanToOrderId(orderId: String): HartBackBean? {
        for (bean in rushOrderList) {
            if (bean.order_id == orderId) {
                return bean;
            }
          }
        return null
    }



    private fun initWidgets() {
        (requireView().findViewById<View>(R.id.diid)).setOnClickListener {
            // Builds an order with a random id from numbers, fixed start coordinates and a
            // 60-second countdown, and queues it with the helper exactly as rushOrder queues a
            // pushed order.
            orderIdTemp = orderIdTemp + 1;
            var bean = HartBackBean().apply {
                order_id = numbers.random()
                alreadyHaveOrderId.add(order_id)
                start_point_lat = "30.611173"
                start_point_ln = "114.310761"
                start_point_name = "六角亭VIP区" + numbers.random()
                count_down_time = 60 * 1000L
                isIs_enable = true
            }
            wattingDistanceOrderHelper.addOrder(bean)
   }



        (requireView().findViewById<View>(R.id.update_time)).setOnClickListener {

            // Cancels the row of one random id that the diid handler generated; with none left, it
            // only logs.
            if (alreadyHaveOrderId.size > 0) {
                var orderId = alreadyHaveOrderId.random()
                rushOrderAdapter.cancelRush(orderId)
                alreadyHaveOrderId.remove(orderId)
            } else {
                LogCcUtils.i("jsc_TAG", "取消列表为空");
            }
        }

        /**
         * 根据认证状态打开对应的认证页面
         */
       requireView().findViewById<TextView>(R.id.tvFmWorkRealName).setOnClickListener { view ->
            with(authStatus) {
            // 1 and 6 open the in-progress page, 3 the refused page, 7 the refused-dismissed page,
            // 5 and 12 the under-review page with a status code, and 11 the under-review page
            // without one; 12 also passes audit_msg.
            when(this){
                    1,6 ->{
                        AuthenticationingActivity.startActivity()
                    }
                    3 ->{
                        AuthenticationRefusedActivity.startActivity()
                    }
                    5 ->{
                        AuthenticationUnderReviewActivity.startActivity(5)
                    }
                    7 ->{
                        AuthenticationRefusedDismissActivity.startActivity()
                    }
                    11 ->{
                        AuthenticationUnderReviewActivity.startActivity()
                     }
                    12 ->{
                        AuthenticationUnderReviewActivity.startActivity(12,audioMsg)
                    }
                }
            }
        }

        (requireView().findViewById<TextView>(R.id.tvFmWorkOrderingHandle)).setOnClickListener {
            // The strip's label, its animated icon and the strip itself all lead to
            // excuteDealWith, so a tap anywhere on the strip acts the same.
            excuteDealWith()
        }
        (requireView().findViewById<ImageView>(R.id.iv_deal_with)).setOnClickListener{
            excuteDealWith()
        }
        (requireView().findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)).setOnClickListener {
            excuteDealWith()
        }


        // The search dialog is created once here; changeEndPoint installs a new item listener on
        // it each time it opens.
        searchAddressDialog = SearchAddressDialog()

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_work).setOnRefreshListener {
            // Resets the counter that setRefreshStatus increments, so the spinner stops after both
            // orderToday and the registration info have answered; polling restarts the 60-second
            // timer from now.
            refreshNum = 0;
            mViewModel.orderToday()
            mViewModel.getRegisterInfo_2()
            mainViewModel.getConfigNine(4, "home_operation_banner");
            polling()
        }

        requireView().findViewById<TextView>(R.id.scan_task_details).setOnClickListener {
            // Opens the task page in the in-app web view, with the driver's mobile number added to
            // the URL.
            var task_h5 = CommonConstant.H5_RECRUIT_TASK
            task_h5 = CommUtils.getUrlWithMobile(task_h5)
            LogCcUtils.i("拉新任务:" + task_h5)
            H5JumpHelper.readyGo(
                activity,
                task_h5,
                true,
                "任务明细",
            )
        }
        initRv()
        // The initial header status: an online car machine wins; otherwise a stored PAUSE_ORDER;
        // otherwise START_ORDER when a car number is shown, else GO_WORK.
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).changeDriverStatus(
            if (SettingsStore.carMachineOnline) {
                DriverStatus.CAR_MACHINE_ONLINE
            } else {
                when (SettingsStore.currentDriverStatus) {
                    DriverStatus.PAUSE_ORDER.name -> DriverStatus.PAUSE_ORDER
                    else -> if (UserInfoStore.showCarNo.isNotBlank()) DriverStatus.START_ORDER else DriverStatus.GO_WORK
                }
            },
        )
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).addCarNo(UserInfoStore.showCarNo)

        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).getAutoOnoffView().setOnClickListener {
            // The score gate comes first: a score of 799 shows the notice, and 800 or more lets
            // the toggle send its request. When auto grabbing is on, the toggle sends "2" through
            // closeAudioExcute; when off, it sends "1". The visible state changes only when
            // switchNoticeBean reports success.
            if(mServiceNo < 800){
                businessNoShow("当前服务分低于800分","服务分高于800分 或 等于800分\n即可开启自动抢单功能")
                return@setOnClickListener
            }
            if(UserInfoStore.autoQiang){
                closeAudioExcute()
            }else{
                mViewModel.switchOperationNotice("1","1")
            }
        }
    }

    public fun setRefreshStatus(){
        // Pre-increment counts this response before comparing. For example, after a
        // pull-to-refresh, orderToday's answer makes refreshNum 1 and the registration info makes
        // it 2, which finishes the refresh; answers from polling or onResume also count.
        LogCcUtils.i(
            "jsc_0608",
            "首页下拉：" + ++refreshNum
        )
        if (refreshNum >= 2) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_work).finishRefresh()
        }
    }

    /**
     * Redraws the car number from the store and re-fetches the registration info to match the new
     * car.
     */
    public fun setCarNumberShow(){
        requireView().findViewById<HomeStatusView>(R.id.hsvFmWork).addCarNo(UserInfoStore.showCarNo)
        mViewModel.getRegisterInfo_2()
    }

    /**
     * Sends the same switch request as the header toggle's off branch; handlerAllType also calls
     * it for 520 or 521 cancellations after background auto grabs.
     */
    public fun closeAudioExcute(){
        mViewModel.switchOperationNotice("1","2")
    }

    fun excuteDealWith() {
        // isGoOrdering2 stays true after any tap, so orderInProgress stops starting the 10-second
        // countdown from then on.
        isGoOrdering2 = true
        // mType is the last push type seen in handlerAllType. Only "300" leads to the ordering
        // order; any other value opens the order history.
        if (mType == "300") {//进行中
            isGoOrdering = true
            LogUtils.i("OrderingOrderStore.getOrderingOrder() = " + OrderingOrderStore.getOrderingOrder())
            val orderDetails = GSON.toJson(OrderingOrderStore.getOrderingOrder())
            LogUtils.i(orderDetails)
            val orderingOrder = OrderingOrderStore.getOrderingOrder()
            // When any coordinate or the status is missing from the stored order, the full details
            // are fetched first. isGoOrdering (set above) makes onOrderChanged call goOrdering
            // once they arrive.
            if (orderingOrder?.start_point_lat.isNullOrBlank() ||
                orderingOrder?.start_point_lng.isNullOrBlank() ||
                orderingOrder?.end_point_lat.isNullOrBlank() ||
                orderingOrder?.end_point_lng.isNullOrBlank() ||
                orderingOrder?.order_status?.status.isNullOrBlank()
            ) {
                LogUtils.i("quaryOrderDetails  111");
                quaryOrderDetails()

            } else {
                goOrdering(orderingOrder)
            }

        } else {
            ActivityHelper.start(HistoryOrdersActivity::class.java)

        }
    }

    private fun goOrdering(orderDetailsBean: OrderDetailsBean?) {
        // Clearing the flag first means a later onOrderChanged falls through to the normal
        // handling instead of routing again.
        isGoOrdering = false
        // 100 and 110 go to pickup navigation, 200 goes to drop-off navigation, and 202 opens
        // collection; 007 and 300 do nothing, and any other status shows its id and code in a
        // toast.
        when (orderDetailsBean?.order_status?.status) {
            "007" -> {
            }
            //去接客
            "100" -> {
                //如果是自动导航
                goNavigation(301, false)
            }
            "110" -> {//去接客
                //如果是自动导航
                goNavigation(301, false)

            }
            "200" -> {//送乘客
                //如果是自动导航
                goNavigation(302, true)
            }
            "202" -> {
                ActivityHelper.start(InitiateCollectionActivity::class.java)

            }
            "300" -> {
            }
            else -> {
                showToast("订单异常 【${orderDetailsBean?.order_id} : ${orderDetailsBean?.order_status?.status}】")
            }

        }
    }

    /**
     * 自动导航
     */
    private fun goNavigation(type: Int, isSendPassager: Boolean) {
        // With auto navigation on and both end coordinates present and not "0", the navigation
        // page opens. For example, status 200 with an end latitude of "0" falls through to the
        // detail page, which for type 302 is DeliveryPassagerActivity.
        if (isSendPassager) {//送乘客 终点驾车
            if (SettingsStore.getAutoNavi()) {
                if (!OrderingOrderStore.getOrderingOrder()?.end_point_lat.isNullOrBlank() &&
                    OrderingOrderStore.getOrderingOrder()?.end_point_lat != "0" &&
                    !OrderingOrderStore.getOrderingOrder()?.end_point_lng.isNullOrBlank() &&
                    OrderingOrderStore.getOrderingOrder()?.end_point_lng != "0"
                ) {
                    val parameter = HashMap<String, Any>()
                    parameter.put("navigationFrom", 201);
                    parameter.put("navigationType", type);
                    LogUtils.i("NavigationActivity1 created 11")
                    ActivityHelper.start(NavigationActivity1::class.java, parameter);
                    return
                }
            }
            //跳详情
            ActivityHelper.start(if (type == 301) PickupPassengerActivity::class.java else DeliveryPassagerActivity::class.java)
            return

        } else {//去接客 接客驾车
            if (SettingsStore.getAutoNavi()) {
                if (!OrderingOrderStore.getOrderingOrder()?.start_point_lat.isNullOrBlank() &&
                    OrderingOrderStore.getOrderingOrder()?.start_point_lat != "0" &&
                    !OrderingOrderStore.getOrderingOrder()?.start_point_lng.isNullOrBlank() &&
                    OrderingOrderStore.getOrderingOrder()?.start_point_lng != "0"
                ) {
                    val parameter = HashMap<String, Any>()
                    parameter.put("navigationFrom", 201);
                    parameter.put("navigationType", type);
                    LogUtils.i("NavigationActivity1 created 22");
                    ActivityHelper.start(NavigationActivity1::class.java, parameter);

                    return
                }
            }
            //跳详情
            ActivityHelper.start(if (type == 301) PickupPassengerActivity::class.java else DeliveryPassagerActivity::class.java)
            return
        }
    }


    override fun observe() {
        super.observe()
        // Creating the view model here means every use of mainViewModel must come after this call.
        mainViewModel = MainViewModel()

        mainViewModel.apply {
            // The ad shows only after the car number guide has run and both channel guides have
            // been offered; isAdForce bypasses those flags. showAdPop limits the ad to one per
            // BaseApplication flag either way.
            homeAdConfig.observe(viewLifecycleOwner) { list ->
                //开启过引导框 且聚合、美团都不是第一次弹框 才弹出
                LogCcUtils.i(
                    "20220511",
                    "开启过引导框:" + SettingsStore.getCashOpened() + " " +
                            "-聚合不是第一次弹:" + !SettingsStore.getPolyChannelFirst() + " " +
                            "-美团不是第一次弹:" + !SettingsStore.getMeituanChannelFirst()
                )
                if (SettingsStore.getCashOpened() &&
                    !SettingsStore.getPolyChannelFirst() &&
                    !SettingsStore.getMeituanChannelFirst()
                ) {
                    showAdPop(list)
                }
                if (isAdForce) {
                    showAdPop(list)
                }
            }
            // The operation banners replace the banner items while keeping any order card at index
            // 0.
            homeOperateAdConfig.observe(viewLifecycleOwner) {
                updateNewsListNew(it)
            }
            // The server's answer closes the dialog and stores "2" when the switch is on and "1"
            // when it is off; any value other than "0" then makes the non-forced authorization
            // calls skip the dialog.
            setMeituanChannelSwitch.observe(viewLifecycleOwner) {
                meituanDialog?.dismiss()
                if (mainViewModel.meituanSwitch) {
                    //1 未开启 ； 2 开启
                    SettingsStore.setMeituanChannelSwitch("2")
                } else {
                    SettingsStore.setMeituanChannelSwitch("1")
                }
            }
            // The same mapping as above, for the poly channel.
            setPolyChannelSwitch.observe(viewLifecycleOwner) {
                polyDialog?.dismiss()
                //1 未开启 ； 2 开启
                SettingsStore.setPolyChannelSwitch(if (mainViewModel.polySwitch) "2" else "1")

            }
            setSuperDiscountSwitch.observe(viewLifecycleOwner) {
                polyDialog?.dismiss()
                //超级司机免佣金互动状态 1 未开启 ； 2 开启
                if (mainViewModel.superSwitch) {
                    SettingsStore.setSuperDiscountSwitch("2")
                } else {
                    SettingsStore.setSuperDiscountSwitch("1")
                }
            }
            setImmeDiscountSwitch.observe(viewLifecycleOwner) {
                polyDialog?.dismiss()
                //立减互动状态 1 未开启 ； 2 开启
                if (mainViewModel.immeSwitch) {
                    SettingsStore.setImmeDiscountSwitch("2")
                } else {
                    SettingsStore.setImmeDiscountSwitch("1")
                }
            }
        }
        mViewModel.apply {
            // The server's answer to switchOperationNotice is a pair: a success flag in second and
            // the requested value in first, which is passed on to setQiangPlayStatus.
            switchNoticeBean.observe(viewLifecycleOwner) {
                if (it.second) {
                    //抢单 关闭 开启  已听
                    setQiangPlayStatus(it.first)
                } else {
                    ToastUtils.showShortToast("设置失败")
                }
            }
            // The registration info also counts toward finishing pull-to-refresh and may start the
            // merchant check.
            registerInfo.observe(viewLifecycleOwner) {
                onRegisterInfo(mViewModel, it)
            }

            loadingStatus.observe(viewLifecycleOwner) {
                onLoadingStatus(it)
            }

            orderTodayBean.observe(viewLifecycleOwner) {
                onOrderToday(it)
            }

            // These two use observeForever with stored observer fields, and onDestroyView removes
            // them.
            accepted.observeForever(acceptedObserver)// 接/拒 单 后，订单已取消，已接单

            checkOrderDetails.observeForever(orderDetailsObserver)

            changeEndPointSuccess.observe(viewLifecycleOwner) {
                onEndPointChanged(it)
            }

            phoneNo.observe(viewLifecycleOwner) {
                onPhoneNo(it)
            }

            driverNoticesBean.observe(viewLifecycleOwner) {
                onDriverNotices(it)
            }

            checkOpenMerchantBean.observe(viewLifecycleOwner) {
                onMerchantFlag(it)
            }

            driverOrderConfirm.observe(viewLifecycleOwner) {
                //司机订单执行确认接口
                onSecondOrderReset(it)
            }

            //语音播报详情
            voiceBroadcaseBean.observe(viewLifecycleOwner) {
                onVoiceBroadcast(it)

            }

        }



        //修改订单状态
        Bus.observe<DriverStatus>("change_order_status", this) {
            // A driver status posted on this channel redraws the header only when it differs from
            // the one shown.
            onDriverStatusMatched(it)
        }

        //更新司机互动状态
        Bus.observe<DriverStatus>("update_driver_status", this) {
            onDriverStatusChanged(it)

        }

        //车辆变化
        Bus.observe<ChoiseCarSuccessBean>("change_car_no", this) {
            onCarSelected(it)
        }

        // A sticky event, so a value posted before this registration is still delivered and
        // triggers the driver notice query.
        Bus.observeSticky<Boolean>("upgrad_over", this) {
            onDriverNoticeCheck(it)

        }
        Bus.observe<Boolean>("is_forground", this) {
            onForegroundChanged(it)

        }

        Bus.observe<Boolean>("INFO_HOME_STATUS_REFRESH", this) {
            onPageDataRefresh(it)

        }
    }

    /**
     * 完整认证信息：认证状态、服务分、监督卡号；未查过商户状态时按身份证号查询
     */
    private fun onRegisterInfo(viewModel: WorkViewModel, authInfoBean: AuthInfoBean) {
        // Counts toward finishing pull-to-refresh, then caches the audit status, message and score
        // used by the click handlers and the auto-grab gate.
        setRefreshStatus()
        val situation = authInfoBean.base_driver_situation
        authStatus = situation.audit_status
        audioMsg = situation.audit_msg
        mServiceNo = authInfoBean.driver_service_score.toDoubleOrNull()?.toInt() ?: 0
        // The real-name label shows for every status except 2.
        view?.findViewById<TextView>(R.id.tvFmWorkRealName)?.show(authStatus != 2)
        // Broadcasts the audit status to other listeners on the auth_status channel.
        LiveEventBus.get("auth_status", Int::class.javaObjectType).post(authStatus)
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.run {
            setServiceText(authInfoBean.driver_service_score)
            setServiceNo(this@WorkFragment.mServiceNo)
            updateServiceNo(situation.valid_card)
            setAutoLimit(authInfoBean.automatic_switch_lock == "1")
        }
        // The merchant check runs only while the flag is still false and the driver has an id
        // number; once onMerchantFlag stores true, later registration answers skip it.
        if (!checkOpenMerchantFlag && situation.id_no.isNotBlank()) {
            viewModel.checkOpenMerchant(situation.id_no)
        }
    }

    /**
     * Maps the loading flag to the overlay state: true shows loading, and false marks it
     * completed.
     */
    private fun onLoadingStatus(loading: Boolean) {
        view?.findViewById<BaseLoadingView>(R.id.loadingFmWork)
            ?.setStatus(if (loading) LoadingStatus.LOADING else LoadingStatus.COMPLETED)
    }

    /**
     * 今日订单数据：状态栏数据、待收款笔数、banner
     */
    private fun onOrderToday(orderTodayBean: OrderTodayBean) {
        // Counts toward finishing pull-to-refresh; the pending payment count feeds thereIsNoOrder,
        // and news_list rebuilds the banners.
        setRefreshStatus()
        mPayCount = orderTodayBean.needPayCount
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.updataDriverDatas(orderTodayBean)
        updateNewsList(orderTodayBean)
    }

    /**
     * 接单结果：成功后查询订单详情，失败时按无进行中订单处理
     */
    private fun onAccepted(accepted: Boolean) {
        // A successful accept fetches the full order, which arrives in onOrderChanged; a failed
        // one resets the screen as if no order existed.
        if (accepted) {
            quaryOrderDetails()
        } else {
            thereIsNoOrder()
        }
    }

    private fun onDriverNotices(notices: List<DriverNoticesBean>) {
        // Replaces the cached notices; an empty answer clears the cache without showing a popup.
        mDriverNoticesBean.clear()
        mDriverNoticesBean.addAll(notices)
        if (mDriverNoticesBean.isNotEmpty()) {
            noticePopShow()
        }
    }

    /**
     * 已是商户：直接开通聚合渠道
     */
    private fun shopAdd() {
        // The driver already has a merchant account, so the poly channel is reported open and
        // marked opened without asking.
        mainViewModel.setChannelListenSwitch("51001", "2")
        SettingsStore.setPolyChannelFirst(false)
        SettingsStore.setPolyChannelOpened(true)
    }

    /**
     * 重新查询认证信息（商户状态随之刷新）；点击开通时提示先开通商户
     */
    private fun refreshMeiTuanOrdersStatus(isClick: Boolean = false) {
        // Re-fetching the registration info also re-runs the merchant check while the flag is
        // false; a click also closes the poly dialog and shows the merchant prompt.
        mViewModel.getRegisterInfo_2()
        if (isClick) {
            polyDialog?.dismiss()
            checkOpenMerchantDialogShow()
        }
    }

    private fun onOrderChanged(orderDetailsBean: OrderDetailsBean) {
        // Called with each fetched order. An online car machine only rebuilds the card. A pending
        // "go handle" tap routes to the order's page. Otherwise the driver is told about the
        // accepted order, and its distance is computed for the card.
        OrderingOrderStore.upDateOrderingOrder(orderDetailsBean)
        LogCcUtils.e("jsc_WorkFragment currentCarMachineOnline $currentCarMachineOnline -isGoOrdering：${isGoOrdering}")
        //当前车机连接中
        if (currentCarMachineOnline) {
            // With the car machine online, this method stops here, so none of the prompts, the
            // navigation service start or the distance calculation below run.
            setFirstShowOrder()
            return
        }
        // Set by excuteDealWith; the fetched details go straight to the status routing.
        if (isGoOrdering) {
            LogCcUtils.i("jsc_WorkFragment", "点击过去处理按钮：${orderDetailsBean?.order_status?.status}")
            goOrdering(orderDetailsBean)
            return
        }

        //true智能听单，false是非智能听单
        if (UserInfoStore.autoQiang) {
            //true表示点亮,false表示没有点亮
            if (!SettingsStore.speach) {
                // With automatic grabbing, each outcome is recorded with code "4": voice off,
                // muted, or played with the success prompt and the grab dialog.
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
                    // Plays the success prompt built from the driver's phone suffix, then brings
                    // MainActivity forward if the app is in the background.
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
                    // The dialog is built from distancingOrderBean, the order that was grabbed
                    // automatically; closing it opens pickup navigation and empties the auto-grab
                    // list.
                    backgroundOpen()
                    //主页面主动弹窗和后台弹窗
                    distancingOrderBean?.let { grabBean ->
                        HomeAutoGrabOrderDialog.Builder(
                            requireContext(),
                            grabBean,
                            3
                        ).addOnDismissListener {
                            //首次抢单导航状态
                            goNavigation(301, false)
                            autoGrabOrderList.clear()
                        }.showDialog()
                    }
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

        // The store is updated a second time after the prompts, with the same bean.
        OrderingOrderStore.upDateOrderingOrder(orderDetailsBean)
        // Marks the next route result for the card at index 0, so onDriveRouteSearched fills its
        // distance and expected time.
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

    private fun onEndPointChanged(end:Any) {
        // Runs once the server accepts a new destination; it applies the pending values from
        // changeEndPoint only when index 0 is an order card, and a blank name or address is stored
        // as "".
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
            workFmAdapter.notifyItemChanged(0)
        }
    }

    private fun onPhoneNo(phoneNoBean: PhoneNoBean) {
        // A blank relay number shows a retry toast; otherwise the dial confirmation opens with
        // that number.
        if (phoneNoBean.phone.isNullOrBlank()) {
            showToast("拨打失败，请稍后重试")
        } else {
            callPhone(phoneNoBean.phone)
        }
    }

    private fun onMerchantFlag(flag: Boolean) {
        // The flag lives in the companion object, so this value is seen by every WorkFragment and
        // by onPress until it changes again.
        checkOpenMerchantFlag = flag
        UserInfoStore.setCheckOpenMerchant(flag)

        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.setMerchantBeanStatus(flag)
    }

    private fun onSecondOrderReset(bean: Boolean) {
        // A successful confirm call resets both local second-confirm counters to 0.
        if (bean) {
            LogCcUtils.i("jsc_0621", "二次订单接口调用，本地次数清空")
            UserInfoStore.setSecondOrderNum(0)
            UserInfoStore.setSecondOrderNum2(0)
        }
    }

    private fun onVoiceBroadcast(bean: VoiceBroadcastBean?) {
        LogCcUtils.i(
            "jsc_WorkFragment",
            "音频信息" + App.getmGson().toJson(bean)
        )
        // A null answer is ignored; otherwise the server's package is compared with the stored
        // one, or downloaded when nothing is stored.
        if (bean == null) return
        val videoInfo = UserInfoStore.getVideoInfo()
        if (videoInfo.isNotEmpty()) {
            val fromJson = App.getmGson().fromJson(
                videoInfo,
                VoiceBroadcastBean::class.java
            )
            // Versions are compared as numbers. For example, a stored "1.2" and a server "1.3"
            // trigger a download, while an equal version does not; the stored info is replaced
            // only inside the download callback.
            if (bean.version.toDouble2() > fromJson.version.toDouble2()) {
                LogCcUtils.i(
                    "jsc_WorkFragment",
                    "服务器音频版本大于本地版本-开始下载"
                )
                ZipCcUtil.getInstance().download(bean.url) { //下载并解压文件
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
     * This changes the view only when it shows a different status. The same status is a
     * no-op. Both calls need the fragment view to exist, because !! throws otherwise.
     */
    private fun onDriverStatusMatched(status: DriverStatus) {
        val currentState = view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.currentStatus()
        if(currentState == status){
            return
        }

        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.changeDriverStatus(status)
    }

    private fun onDriverStatusChanged(driverStatus: DriverStatus) {
        // While the header shows an online car machine, driver status updates are ignored
        // completely, including the float ball toggle below.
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
        // GO_WORK and START_ORDER hide the float ball, PAUSE_ORDER and CAR_MACHINE_ONLINE show it,
        // and any other status hides it.
        when (currentDriverStatus) {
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
        // "-1" means no car: an empty number is stored and shown; the auto-grab switch is then
        // shown with the stored state.
        UserInfoStore.setCarNo(if (carBean.carNo == "-1") "" else carBean.carNo)
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.addCarNo(if (carBean.carNo == "-1") "" else carBean.carNo)
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.changeAutoShow(true)
        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)?.changeAutoStatus(UserInfoStore.autoQiang)
    }

    private fun onDriverNoticeCheck(bean: Boolean) {
        checkDriverNotice()
    }


    private fun onForegroundChanged(isRuning: Boolean) {
        // Both float calls go through permissionStrategy and only run when the float switch is on:
        // entering the foreground hides the float window, and going to the background shows it.
        isForground=isRuning
        LogUtils.i("WorkFragment前后台切换2 ${isForground} -isShow:${isShow}  当前上班状态：${SettingsStore.currentDriverStatus}")
        if (UserInfoStore.workFloatSwitch) {
            if (isForground) {
                //进入前台
                permissionStrategy.floatHint(null)
            } else {
                //进入后台
                permissionStrategy.floatShow(null)
            }
        }
        //自动抢单+后台+暂停接单状态
        if (UserInfoStore.autoQiang && !isForground && SettingsStore.currentDriverStatus == DriverStatus.PAUSE_ORDER.name) {
            // Auto grabbing, background and paused status together play a prompt that grabbing
            // continues in the background.
            speachManager?.startSpeakLocal("audio_auto_rob_backstage.m4a",true)
        }

        //查询是否开启自动语音播
        if (isForground){
            // Returning to the foreground re-checks the voice package and resets the background
            // auto-grab count that the 520 and 521 cancel handling reads.
            mViewModel.voiceBroadcast()
            //重置关闭语音播报次数
            isCloseAudioNum=0
        }
    }

    //刷新首页状态栏数据
    private fun onPageDataRefresh(refresh: Boolean) {
        (view?.findViewById<View>(R.id.hsvFmWork) as HomeStatusView).pageDataContent()
    }

    private fun backgroundOpen() {
        // Checks again after one second, so an app that returned to the foreground in the meantime
        // is not brought forward a second time.
        if (!isForground) {
            Handler().postDelayed({
                if (!isForground) {
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }
            }, 1000)
        }
    }

    /**
     * 轮询数据
     */
    private fun polling() {
        LogCcUtils.i("首页数据轮询刷新一次 First")
        // Cancelling id 17 first keeps a single timer running even though initData and
        // pull-to-refresh both call this.
        RxTimerUtil.cancel(17)
        // Every 60000 ms: today's orders, the operation banners, and an upload of any dispatch
        // records still held.
        RxTimerUtil.interval(17, 60000L) { number ->
            mViewModel.orderToday()
            // 运营banner获取
            mainViewModel.getConfigNine(4, "home_operation_banner")
            //执行-补传调度数据
            TaxiUtil.get().executeDispatchUpload()
            CcLog.i("jsc_WorkFragment", "首页数据轮询刷新一次")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("jsc_WorkFragment", "onCreate: ")
    }

    override fun onStart() {
        super.onStart()
        Log.i("jsc_WorkFragment", "onStart: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observeForever registrations made in observe(), which the lifecycle would
        // not remove.
        mViewModel.accepted.removeObserver(acceptedObserver)
        mViewModel.checkOrderDetails.removeObserver(orderDetailsObserver)
        Log.i("jsc_WorkFragment", "onDestroyView: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("jsc_WorkFragment", "onDestroy: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.i("jsc_WorkFragment", "onDetach: ")
    }


    private fun noticePopShow(type:Int? = 0) {
        // From Android 6.0 on, the overlay permission is checked first, and without it the notice
        // is only logged; the type argument is not passed on, so noticeShow always uses its
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            var permissions = ArrayList<String>()
            permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            var list: List<String>? = PermissionUtils.getFailPermissions(activity, permissions)
            if (list == null || list.size == 0) {//添加过悬浮窗权限
                //悬浮窗
                noticeShow()
            } else {//未添加悬浮窗权限
                LogCcUtils.i("jsc_WorkFragment", "通知-没有悬浮窗权限")
            }
        } else {//6.0以下默认添加了悬浮窗权限
            noticeShow()
        }
    }

    private fun noticeShow(type:Int? = 0) {
        // Type 1 shows the grab-message popup, and any other value the general message popup.
        val popupView = when(type) {
            1 -> {
                NotificationRobMsgPopup(requireContext())
            }
            else -> {
                NotificationMsgPopup(requireContext())
            }
        }
        // enableShowWhenAppBackground lets the popup appear while the app is in the background;
        // isDestroyOnDismiss releases it when it closes.
        val popup = XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .enableShowWhenAppBackground(true)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromTop)
            .asCustom(popupView)
        //监听弹窗消失动作，然后跳转主页
        popup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {

            }

            // Closing the popup brings MainActivity to the front.
            override fun onViewDetachedFromWindow(v: View) {
                //弹窗消失后跳转主页
                val intent = Intent(requireContext(), MainActivity::class.java)
                startActivity(intent)
            }
        })
        popup.show()
    }

    override fun handlerAllType(type: String, dataBean: HartBackBean) {
        // Central handler for socket pushes. mType keeps the last push type for excuteDealWith,
        // and the stored order is patched before the push is dispatched by type.
        mType = type



        // Any push other than 300 clears the navigation helper once it holds a driver latitude.
        if ("300" != type && !TextUtils.isEmpty(NavigationHelper.getInstance().driverLatitude)) {
            NavigationHelper.getInstance().clean()
        }
        CcLog.i("jsc_WorkFragment", "- handlerAllType:$type -currentDriverStatus：$currentDriverStatus")
        LogCcUtils.i("jsc_062","type:$type orderid:${dataBean.order_id} status:${dataBean.order_status} 次数：${dataBean.repeat_times}")

        //保存订单id到全局以供使用
        BaseApplication.setProgressOrderId(dataBean.order_id)


        // 更新进行中订单的渠道与状态
        try {
            // The stored order is patched only when one already exists and the push has an id; the
            // update passes a bean carrying just channel, id and status, and any exception is
            // logged and ignored.
            val presentOrderId = dataBean.order_id
            val orderingOrder: OrderDetailsBean? = OrderingOrderStore.orderingOrder
            if (orderingOrder != null) {
                if (presentOrderId != null) {
                    OrderingOrderStore.upDateOrderingOrder(
                        OrderDetailsBean(
                            order_channel = dataBean.order_channel.toString(),
                            order_id = presentOrderId,
                            order_status = OrderStatus(
                                status = dataBean.order_status
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        when (type) {
            //订单已取消
            "500" -> {
                // 500: a shown order card loses its countdown and prompt and is removed, every
                // activity except MainActivity is closed, and a cancel notice shows unless the
                // status is 530 or 531.
                if (mainListDatas.size > 0) {
                    if (mainListDatas[0].itemType == 1
                        || mainListDatas[0].itemType == 2) {
                        workFmAdapter.onlyFinishCountDown()
                        mainListDatas.removeAt(0)
                        workFmAdapter.notifyItemRemoved(0)
                        speachManager?.stopSpeakLocal()
                        speakCountDown?.cancel()
                        speakCountDown = null
                    }
                }
                //杀死非主页及登陆外界面
                ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
                // 520 and 521 also switch automatic grabbing off when grabs happened in the
                // background; in every case the stored order is cleared.
                if (dataBean.order_status != "530" && dataBean.order_status != "531") {
                    showCancel(dataBean.order_status)
                }
                //轮训静音方法
                if (dataBean.order_status == "520"
                    || dataBean.order_status == "521") {
                    if (isCloseAudioNum > 0) {
                        closeAudioExcute()
                    }
                }
                //清除订单存储信息
                if (OrderingOrderStore.orderingOrder != null) {
                    OrderingOrderStore.clearOrderingOrder()
                }
            }

            //订单下载
            "700" -> {
                //自动接单
                if (SettingsStore.accept) {
                    // 700: the prompt depends on the auto-accept setting, and the header's driver
                    // notice text is cleared.
                    speachManager?.startSpeakLocal("audio_auto_order.m4a",true)
                } else {
                    speachManager?.startSpeakLocal("audio_handle_order.m4a",true)
                }
                (view?.findViewById<View>(R.id.hsvFmWork) as HomeStatusView).noticeDriverShow("")
            }

            //司机通知消息
            "800" -> {
                (view?.findViewById<View>(R.id.hsvFmWork) as HomeStatusView).noticeDriverShow(dataBean.message)
            }

            //退出登录，跳转登录页
            "1000" -> {
                // 1000: user data is cleared, every activity is finished, and the login route
                // starts.
                UserInfoStore.clearUserInfo()
                ActivityHelper.finishAll()
                ActivityHelper.start("com.braleno.taxidriver.login")
            }

            //更换车辆信息的接口。
            "2000" -> {
                // 2000: the driver status preference is set to "1" and the stored car number is
                // removed before car selection opens.
                DataHelper.setStringSF(
                    CommonUtils.getPublicApplication(),
                    "driver_status",
                    "1"
                )
                DataHelper.removeSF(
                    CommonUtils.getPublicApplication(),
                    "usercenter_car_no"
                )
                speachManager?.startSpeakLocal("audio_change_carno.m4a", true)
                ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
                ActivityHelper.start(ChoiseCarActivity::class.java)
                // 进入选择车辆
                LiveEventBus.get("rechoise_car", Boolean::class.java).post(true)
            }

            //取消抢单
            "3000" -> {
                // 3000: removes the row of the cancelled grab order by id.
                rushOrderAdapter.cancelRush(dataBean.order_id)
            }
            //司机收到评价提示音
            "3100" -> {
                speachManager?.startSpeakLocal("audio_praise_home.m4a", true)
            }
            //订单二次确认
            "3200" -> {
                // 3200: ignored while order taking is disabled. In the background or behind
                // another page, a prompt plays and MainActivity is brought forward after one
                // second, and the confirm dialog then opens either way.
                if (UserInfoStore.orderDisable) return//开启禁止接单时不处理
                if (!isForground && !isShow) {//在后台或者使用第三方页面才播报,有二次确认自动播报语音
                    speachManager?.startSpeakLocal("audio_auto_success_second.m4a", true)
                    Handler().postDelayed({
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                    }, 1000)
                }

                secondConfirm(dataBean)
            }
            //无进行中订单
            "" -> {
                LogUtils.i( "jsc_WorkFragment 无进行中订单   null")
                // An empty type means no order is in progress.
                thereIsNoOrder()
            }
            //抢单
            "100" -> {
                // 100 grab offers, 200 accepted orders and 300 in-progress updates each have their
                // own handler; 400 speaks the fare and clears the stored order, while 410 only
                // speaks it.
                handleRushOrder(dataBean)
            }
            //接单
            "200" -> {
                handleAcceptOrder(dataBean)
            }
            //订单状态更新
            "300" -> {
                handleOrderingOrder(dataBean)
            }
            //订单已完成-语音播报
            "400" -> {
                handleWuHanCodePaySpeach(dataBean)
                //清除订单存储信息
                OrderingOrderStore.clearOrderingOrder()
            }
            //订单已完成-语音播报
            "410" -> {
                handleWuHanCodePaySpeach(dataBean)
            }
            //乘客扫码-更新终点之后，主页弹出可以进入导航
            "830" -> {
                // 830: on this screen, navigation to the pushed end point opens directly;
                // elsewhere the push is reposted for whichever page listens.
                if (isShow) {
                    //以终点为目的地进入导航页面
                    val params : MutableMap<String,String> = HashMap()
                    params.put("end_point_lat", dataBean.end_point_lat)
                    params.put("end_point_lon", dataBean.end_point_ln)
                    ActivityHelper.start(NavigationActivity::class.java, params)
                    ToastUtils.showShortToast("乘客扫码进入导航")
                } else {
                    LiveEventBus.get("renavigation_scan_qrcode", HartBackBean::class.java)
                        .post(dataBean)
                }
            }
            //更换路线-更新终点位置之后，主页弹出可以进入导航
            "820" -> {
                //更新进行中订单的终点信息
                val orderingOrder: OrderDetailsBean? = OrderingOrderStore.orderingOrder
                // 820: only non-empty fields of the push overwrite the stored order's destination.
                if (dataBean.end_point_address.isNotEmpty() && orderingOrder != null) {
                    orderingOrder.end_point_address = dataBean.end_point_address
                }
                if (dataBean.end_point_name.isNotEmpty() && orderingOrder != null) {
                    orderingOrder.end_point_name = dataBean.end_point_name
                }
                if (dataBean.end_point_lat.isNotEmpty() && orderingOrder != null) {
                    orderingOrder.end_point_lat = dataBean.end_point_lat
                }
                if (dataBean.end_point_ln.isNotEmpty() && orderingOrder != null) {
                    orderingOrder.end_point_lng = dataBean.end_point_ln
                }

                //订单已接单后重新导航
                if (dataBean.order_status.isNotEmpty()
                    && dataBean.order_status.toInt() >= 200) {
                    // A numeric status of 200 or more asks listeners to navigate again; for
                    // example, "110" does not and "200" does.
                    var status = true
                    LiveEventBus.get("renavigation", Boolean::class.java).post(status)
                }
                // The raw push also goes to EventBus subscribers, and the change notice shows only
                // on this screen.
                EventBus.getDefault().post(dataBean)
                if (isShow) {
                    showPassageChangeDialog()
                }
                //主页搭乘订单更新
                if (mainListDatas.size > 0) {
                    // An order card at index 0 gets the new destination address and coordinates;
                    // its name is left as it was.
                    if (mainListDatas[0].itemType == 1
                        || mainListDatas[0].itemType == 2) {
                        val homeBean = mainListDatas[0].getHomeListBean()
                        homeBean.setEndPointAddress(dataBean.end_point_address)
                        homeBean.setEndPointLat(dataBean.end_point_lat)
                        homeBean.setEndPointLon(dataBean.end_point_ln)
                        workFmAdapter.notifyItemChanged(0)
                    }
                }


            }
        }
    }

    // This file holds a middle section of the WorkFragment class. It covers the ordering and
    // cancellation prompts, the call dialog, and the handling of order state.
    // Members declared elsewhere in the class that this section uses:
    // constructor WorkFragment()
    // val workFmAdapter: WorkFmAdapter
    // val rushOrderAdapter: RushOrderPolyAdapter
    // fun noticePopShow(type: Int?)
    // fun setFirstShowOrder()
    // fun removeNewOrder()
    // fun isOrderInProgressShow(isProgress: Boolean)
    /**
     * 没有进行中订单时，应作的逻辑处理。
     * 1. 处理待收款订单
     * 2. 车机在线时，如果之前进入了导航页面，销毁此页面。
     */
    private fun thereIsNoOrder() {
        // With the car machine online, a navigation page on top is closed, because no order
        // remains.
        if (currentCarMachineOnline) {
            if (ActivityHelper.getCurrentActivity() is NavigationActivity) {
                ActivityHelper.getCurrentActivity().finish()
            }
        }
        // The stored order is cleared before the strip is updated, so a later tap on the strip
        // finds no order.
        OrderingOrderStore.clearOrderingOrder()
        val rvFmWorkOrdering = view?.findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)
        // The strip hides when it is visible and nothing awaits payment; with payments pending, it
        // turns into the pending collection notice instead.
        if (rvFmWorkOrdering != null && rvFmWorkOrdering.visibility == View.VISIBLE && mPayCount == 0) {
            rvFmWorkOrdering.visibility = View.GONE // 隐藏进行中订单
        } else if (mPayCount > 0) {
            if (rvFmWorkOrdering != null) {
                // 显示待收款订单
                rvFmWorkOrdering.visibility = View.VISIBLE
                val originStr = getString(R.string.you_have_a_ordering_order)
                // For example, mPayCount 2 fills the template with "2" and the pending label, and
                // the "2笔" part is coloured orange.
                val newStr = String.format(originStr, mPayCount.toString(), "待收款")
                isOrderInProgressShow(false)
                view?.findViewById<TextView>(R.id.tv_home_order_info)!!.text =
                    TextSpanUtil.getInstant().setColor(newStr, "$mPayCount" + "笔", Color.parseColor("#FE6D12"))
            }
        }
        // Any order card left at index 0 is dropped, and today's orders are re-fetched to refresh
        // the header counts.
        if (mainListDatas.size > 0 && (mainListDatas[0].itemType == 1 || mainListDatas[0].itemType == 2)) {
            removeNewOrder()
            getMViewModel().orderToday()
        }
    }

    /**
     * 乘客支付成功处理语音播报
     * @param dataBean
     */
    private fun handleWuHanCodePaySpeach(dataBean: HartBackBean?) {
        // Refreshes today's orders, then speaks meter_fee as an amount of money, unless it is
        // empty or the payment status page is on top.
        getMViewModel()?.orderToday()
        val activity = ActivityUtils.getInstance().topActivity
        val className = if (null != activity) activity.javaClass.simpleName else ""
        if (dataBean?.meter_fee?.isNotEmpty() == true) {
            if (className != "PayStatusActivity") { // 不在支付状态页面时才播报
                val audioContent = NumberAudioUtils.toMoneyUnit(dataBean.meter_fee);
                AudioPlayerManager.getInstance(requireContext()).playAudio(audioContent);
            }
        }
    }

    /**
     * 车机在线监听
     */
    override fun handlerCarMachineOnlineChange(isOnline: Boolean, carNo: String) {
        // The car number shows whenever the machine reports online, even without a state change;
        // everything below runs only when the state actually changes.
        if (isOnline) {
            view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.addCarNo(carNo)
        }
        if (isOnline != currentCarMachineOnline) { //代表有改变
            currentCarMachineOnline = isOnline

            // 保存车机是否在线的结果
            SettingsStore.setCarMachineOnline(currentCarMachineOnline)

            // Going online stops the countdown and the prompt of a type-1 card, and, when this
            // screen is not showing, closes every other activity.
            if (currentCarMachineOnline && mainListDatas.size > 0 && mainListDatas[0].itemType == 1) {
                workFmAdapter.onlyFinishCountDown()
                speachManager?.stopSpeakLocal()
                speakCountDown?.let {
                    it.cancel()
                    speakCountDown = null
                }
            }
            if (currentCarMachineOnline && !isShow) {
                ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
            }
            // The header switches to CAR_MACHINE_ONLINE or back to GO_WORK to match the new state.
            view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.changeDriverStatus(if (currentCarMachineOnline) DriverStatus.CAR_MACHINE_ONLINE else DriverStatus.GO_WORK)
        }
    }

    /**
     * 城市变化弹框
     */
    private fun showPassageChangeDialog() {
        // Shown on an 820 destination change while this screen is visible; the single button only
        // closes it.
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .showSingleButton(true)
            .setSingleConfirmText("知道了")
            .setContent(resources.getText(R.string.change_address1))
            .setSingleConfirmClickListener { dialog, _ ->  dialog?.dismiss() }
            .show()
    }

    /**
     * 查询司机通知
     */
    private fun checkDriverNotice() {
        // The notices arrive through driverNoticesBean and are handled in onDriverNotices.
        getMViewModel().driverNotice()
    }

    /**
     * 展示广告弹框
     */
    private fun showAdPop(dataList: List<NineBean>?) {
        // BaseApplication's flag limits the ad to one per flag, whoever calls; a null or empty
        // list neither shows an ad nor sets the flag.
        if (!BaseApplication.isAdShow() && !dataList.isNullOrEmpty()) {
            BaseApplication.setAdShow(true)
            HomeBannerAdDialog.Builder(requireContext(), dataList, 3).showDialog()

        }
    }

    /**
     * 订单被取消：播报取消语音，并弹出取消提示框
     */
    private fun showCancel(orderStatus: String) {
        // Statuses without a cancel sound skip audio. When the cancel sound finishes and the app
        // is in the background, the auto-grab-off prompt plays as well.
        if(getCancelAudio(orderStatus).isNotEmpty()){
            speachManager?.startSpeakLocal(getCancelAudio(orderStatus), false) {
                if (!isForground) {
                    speachManager?.startSpeakLocal("audio_auto_close.m4a", true)
                }
            }
        }
        // The stored order is cleared here as well as by the caller, before the notice shows.
        OrderingOrderStore.clearOrderingOrder()
        // The dialog builder is created once and reused, and its content is set from each
        // status. It is shown again only when not already showing, so repeated
        // cancel pushes never stack dialogs.
        if (canDialog == null) {
            canDialog = MessageDialog.Builder(requireActivity())
                .setTitle("提示")
                .showSingleButton(true)
                .setSingleConfirmText("知道了")
                .setContent(getContent(orderStatus))
                .setSingleConfirmClickListener { dialog, _ ->
                    dialog?.dismiss()
                }
        } else {
            canDialog?.setContent(getContent(orderStatus))
        }

        if (null != canDialog && !canDialog?.isShowing!!) {
            canDialog?.show()
        }
    }
    private fun getContent(orderStatus: String):String{
        // 520 and 521 name the passenger, 550 customer service, and 540 or any other status the
        // system.
        var content = "系统已取消该笔订单"
        when(orderStatus){
            "520"->content = "乘客已取消该笔订单"
            "521"->content = "乘客已取消该笔订单"
            "540"->content = "系统已取消该笔订单"
            "550"->content = "客服已取消该笔订单"
        }
        return content

    }
    private fun getCancelAudio(type: String):String {
        // Statuses other than 520, 521, 540 and 550 return "", which showCancel treats as no
        // sound.
        var sound: String = ""
        when (type) {
            "520" -> {
                sound = "audio_passager_cancel.m4a"
            }
            "521" -> {
                sound = "audio_passager_cancel.m4a"
            }
            "540" -> {
                sound = "audio_server_cancel.m4a"
            }
            "550" -> {
                sound = "audio_server_cancel.m4a"
            }

        }
        return sound
    }

    private fun starPhoneNo(phone: String):String {
        // Keeps the first three and the last two digits of an 11-digit number. For example,
        // "12345678901" becomes "123******01"; any other length returns "".
        if (phone.length == 11){
            return phone.substring(0,3) + "******" + phone.substring(9,11)

        }else{
            return ""
        }
    }
    /**
     * 乘客电话代拨打
     */
    private fun callPhone(phoneNum: String) {
        // The confirmation shows the driver's masked number because calls only connect from that
        // number.
        CommonDialog.Builder(requireActivity())
            .setTitle("提示")
            .setContent("即将使用隐私号拨打乘客，司机必须使用"+starPhoneNo(UserInfoStore.phone)+"的号码来拨打电话，否则不能接通")
            .setPositiveButton("确定"){
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:"+phoneNum)
                requireActivity().startActivity(intent)
                it.dismiss()
            }.show()
    }

    /**
     * 车机上线后刷新首页订单列表与进行中订单
     */
    private fun carMachineOnlineChanged(online: Boolean) {
        // Going online turns a type-1 card into type 2, which stops its countdown and prompt; then
        // the strip hides unless payments are pending, the card is rebuilt from the store or
        // fetched, and all grab offers are cleared.
        if (online) {
            if (mainListDatas.size > 0 && mainListDatas[0].itemType == 1) {
                mainListDatas[0].itemType = 2
                workFmAdapter.onlyFinishCountDown()
                speachManager?.stopSpeakLocal()
                speakCountDown?.let {
                    it.cancel()
                    speakCountDown = null
                }
                workFmAdapter.notifyItemChanged(0)
            }
            // The !! assumes the strip view exists, so this runs only while the fragment view is
            // alive.
            val rvFmWorkOrdering = view?.findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)
            if (rvFmWorkOrdering!!.visibility == View.VISIBLE && mPayCount == 0) {
                rvFmWorkOrdering.visibility = View.GONE
            }
            if (mainListDatas[0].itemType == 1) {
                mainListDatas.removeAt(0)
                workFmAdapter.notifyDataSetChanged()
            }
            // When index 0 is not yet a type-2 card, the stored order is used directly if it has
            // coordinates and a status; otherwise the details are fetched and onOrderChanged
            // rebuilds the card.
            if (mainListDatas[0].itemType != 2) {
                val orderingOrder: OrderDetailsBean? = OrderingOrderStore.getOrderingOrder()
                if (orderingOrder != null && orderingOrder.start_point_lat.isNotBlank() && orderingOrder.start_point_lng.isNotBlank()) {
                    if (!orderingOrder.order_status.status.isNullOrBlank()) {
                        setFirstShowOrder()
                    } else {
                        LogUtils.i("quaryOrderDetails  222")
                        quaryOrderDetails()
                    }
                } else {
                    LogUtils.i("quaryOrderDetails  222")
                    quaryOrderDetails()
                }
            }
            cleangrabASingleInfo()
        }
    }

    /**
     * 清空抢单池数据
     */
    override fun cleangrabASingleInfo() {
        // Clears the grab rows and the waiting prompts together, but only when rows exist; with no
        // rows, the speech queue is left as it is.
        if (rushOrderList.size > 0) {
            rushOrderAdapter.removeAllData()
            waiteSpeachOrders.clear()
        }
    }

    /**
     * 主动查询当前进行中订单的详情
     */
    private fun quaryOrderDetails() {
        val gson = getGSON()
        LogUtils.i("jsc_WorkFragment 主动去查询订单详情:" + gson.toJson(OrderingOrderStore.getOrderingOrder()?.orderNo))
        // Without a stored order number, nothing is requested; the answer arrives through
        // checkOrderDetails in onOrderChanged.
        OrderingOrderStore.getOrderingOrder()?.orderNo?.let {
            getMViewModel().orderDetails(it)
        }
    }

    private fun setFirstShowOrder() {
        // Does nothing when no order is stored.
        val firstOrderBean = OrderingOrderStore.getOrderingOrder()
        if (firstOrderBean != null) {

            // Every existing card is removed first, so the list holds at most one card, always at
            // index 0.
            mainListDatas.removeAll { it.itemType == 1 || it.itemType == 2 }

            // Type 2 for an online car machine, otherwise 1; distance and time start as
            // placeholders that only onDriveRouteSearched replaces, and only for a type-1 card.
            mainListDatas.add(
                0,
                WorkFmItemBean(
                    if (currentCarMachineOnline) 2 else 1,
                    HomeListBean(
                        10,
                        firstOrderBean.start_point_address,
                        firstOrderBean.start_point_name,
                        firstOrderBean.start_point_lat,
                        firstOrderBean.start_point_lng,
                        if (firstOrderBean.end_point_address.isNullOrBlank()) "" else firstOrderBean.end_point_address,
                        if (firstOrderBean.enEndPointName.isNullOrBlank()) "" else firstOrderBean.enEndPointName,
                        if (firstOrderBean.end_point_lat.isNullOrBlank()) "" else firstOrderBean.end_point_lat ?: "",
                        if (firstOrderBean.end_point_lng.isNullOrBlank()) "" else firstOrderBean.end_point_lng ?: "",
                        firstOrderBean.channel,
                        if (firstOrderBean.channel_display.length==0) "" else firstOrderBean.channel_display,
                        firstOrderBean.order_charge?.phone_call_fee,
                        firstOrderBean.order_charge?.passenger_award_fee,
                        firstOrderBean.order_charge?.platform_award_fee,
                        "计算中...",
                        "计算中...",
                        status = firstOrderBean.order_status.status ?: "",
                        statusSmg = firstOrderBean.order_status.status_msg ?: "",
                        passengerTailNumber = firstOrderBean.passenger_tail_number,
                        mobile = firstOrderBean.mobile,
                        serviceAmount = firstOrderBean.serviceAmount
                    )
                )
            )
            workFmAdapter.notifyDataSetChanged()
        }
    }

    private fun removeNewOrder() {
        // Drops the first item (the card); with an empty list (no card, no banners) there is
        // nothing to drop.
        if (mainListDatas.isEmpty()) return
        mainListDatas.removeAt(0)
        workFmAdapter.notifyItemRemoved(0)
    }

    /**
     * @description     更新banner列表
     */
    private fun updateNewsList(orderTodayBean: OrderTodayBean?) {
        LogUtils.i("mainListDatas.size = ${mainListDatas.size}")

        // A null news list leaves everything unchanged, and an empty one clears all banners while
        // keeping a card at index 0. For example, [card, b1, b2] with three news items becomes
        // [card, n1, n2, n3].
        val newsList: List<News>? = orderTodayBean?.news_list
        if (newsList != null) {
            if (mainListDatas.size > 0) {
                if (mainListDatas[0].itemType == 1 || mainListDatas[0].itemType == 2) {
                    var bean = mainListDatas.get(0)
                    mainListDatas.clear()
                    for (item in newsList) {
                        mainListDatas.add(
                            WorkFmItemBean(
                                3, HomeListBean(
                                    imageUrl = item.imageUrl, link = item.link
                                )
                            )
                        )
                    }
                    mainListDatas.add(0, bean)
                    workFmAdapter.setNewData(mainListDatas)
                    workFmAdapter.notifyDataSetChanged()
                } else {
                    mainListDatas.clear()
                    for (item in newsList) {
                        mainListDatas.add(
                            WorkFmItemBean(
                                3, HomeListBean(
                                    imageUrl = item.imageUrl, link = item.link
                                )
                            )
                        )
                    }
                    workFmAdapter.setNewData(mainListDatas)
                    workFmAdapter.notifyDataSetChanged()
                }
            } else {
                // With an empty list, the banners are simply appended.
                for (item in newsList) {
                    mainListDatas.add(
                        WorkFmItemBean(
                            3, HomeListBean(
                                imageUrl = item.imageUrl, link = item.link
                            )
                        )
                    )
                }
                workFmAdapter.setNewData(mainListDatas)
                workFmAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * @description     更新banner列表
     */
    private fun updateNewsListNew(data: List<NineBean>?) {
        // Unlike updateNewsList, a null or empty banner list leaves the current items untouched.
        if (!data.isNullOrEmpty()) {
            if (mainListDatas.isNotEmpty()) {
                if (mainListDatas[0].itemType == 1 || mainListDatas[0].itemType == 2) {
                    var bean = mainListDatas.get(0)
                    mainListDatas.clear()
                    for (item in data) {
                        mainListDatas.add(
                            WorkFmItemBean(
                                3, HomeListBean(
                                    imageUrl = item.imgUrl ?: "", link = item.linkUrl ?: "", type = item.linkType
                                        ?: ""
                                )
                            )
                        )
                    }
                    mainListDatas.add(0, bean)
                    workFmAdapter.setNewData(mainListDatas)
                    workFmAdapter.notifyDataSetChanged()
                } else {
                    mainListDatas.clear()
                    for (item in data) {
                        mainListDatas.add(
                            WorkFmItemBean(
                                3, HomeListBean(
                                    imageUrl = item.imgUrl ?: "", link = item.linkUrl ?: "", type = item.linkType
                                        ?: ""
                                )
                            )
                        )
                    }
                    workFmAdapter.setNewData(mainListDatas)
                    workFmAdapter.notifyDataSetChanged()
                }
            } else {
                for (item in data) {
                    mainListDatas.add(
                        WorkFmItemBean(
                            3, HomeListBean(
                                imageUrl = item.imgUrl ?: "", link = item.linkUrl ?: "", type = item.linkType
                                    ?: ""
                            )
                        )
                    )
                }
                workFmAdapter.setNewData(mainListDatas)
                workFmAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 二次抢单确认弹窗
     */
    private fun secondConfirm(dataBean: HartBackBean) {
        // Both local counters go up for every confirm push; onSecondOrderReset sets them back to 0
        // after a successful confirm call.
        UserInfoStore.setSecondOrderNumAddUp()
        UserInfoStore.setSecondOrderNumAddUp2()
        secondConfirmDialog = SecondOrderConfirmDialog.Builder(requireActivity())
            .setCancelShow(false)
            .setSingleConfirmText("确定")
            .setSingleConfirmClickListener { _, _ ->
                mViewModel.driverOrderConfirm(dataBean.order_id)
                // dismiss(false) closes the dialog as a manual close, so the auto-dismiss branch
                // below does not run.
                secondConfirmDialog?.dismiss(false)
            }
            .addOnDismissListener {
                LogCcUtils.i(
                    "jsc_0621",
                    "是否是自动关闭:${secondConfirmDialog?.mIsAuto} 二次抢单次数:${UserInfoStore.secondOrderNum}"
                )
                // Only an automatic close (no tap) re-fetches the registration info after three
                // seconds and checks the counters.
                if (secondConfirmDialog?.mIsAuto == true) {
                    // 自动关闭后延迟3秒重新查询认证信息
                    Handler().postDelayed({
                        LogCcUtils.i("jsc_0621", "3秒延迟过了，开始请求【查询完整认证信息】")
                        mViewModel.getRegisterInfo_2()
                    }, 3000L)
                    // A first counter of exactly 2 is reset, the header toggle is clicked through
                    // its own handler (score check included), and the warning dialog shows.
                    if (UserInfoStore.secondOrderNum == 2) {
                        UserInfoStore.secondOrderNum = 0
                        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.getAutoOnoffView().performClick()
                        secondConfirm2()
                    }
                    // A second counter above 2 turns auto grabbing off in the store and the
                    // header, without a server request.
                    if (UserInfoStore.secondOrderNum2 > 2) {
                        UserInfoStore.autoQiang = false
                        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!
                            .changeAutoStatus(UserInfoStore.autoQiang)
                    }
                }
            }
        secondConfirmDialog?.show()
    }

    /**
     * 二次抢单提示弹窗
     */
    private fun secondConfirm2() {
        // Modal: it can only be closed with its single button.
        CommonSingleBottomDialog.Builder(requireActivity(), R.layout.layout_dialog_second_warn_message)
            .setText(R.id.tv_title, "温馨提示")
            .setCancelable(false)
            .setOnClickListener(R.id.tv_single_confirm) { dialog, _ ->
                dialog?.dismiss()
            }
            .show()
    }

    /**
     * 处理心跳返回的进行中订单
     */
    private fun handleOrderingOrder(hartBackBean: HartBackBean?) {
        // An in-progress order clears every grab offer; status 100 also forgets the ids of pressed
        // grabs.
        if (hartBackBean != null) {
            LogCcUtils.i("jsc_WorkFragment rushOrderList-size:" + rushOrderList.size)
            cleangrabASingleInfo()
            rvShowStatus()
            if (hartBackBean.order_status == "100" && mHartBackBeanList.size > 0) {
                LogCcUtils.i("jsc_062", "清空-点击'抢缓存'")
                mHartBackBeanList.clear()
            }

            // The store and the type-2 card are updated only when the status changed; with the car
            // machine online, a move to 200 also asks for navigation again.
            if (hartBackBean.order_status.isNotBlank() && hartBackBean.order_status != OrderingOrderStore.status) {
                OrderingOrderStore.upDateOrderingOrder(
                    OrderDetailsBean(
                        order_id = hartBackBean.order_id,
                        order_status =
                        OrderStatus(
                            status = hartBackBean.order_status,
                            status_msg = hartBackBean.order_status_msg
                        )
                    )
                )//订单id更新
                /*修改主界面item数据*/
                if (currentCarMachineOnline) {
                    if (mainListDatas.size > 0 && mainListDatas[0].itemType == 2) {
                        mainListDatas[0].homeListBean.status = hartBackBean.order_status
                        mainListDatas[0].homeListBean.statusSmg = hartBackBean.order_status_msg
                        workFmAdapter.notifyItemChanged(0)
                    }
                }

                /*状态为200时重新导航*/
                if (currentCarMachineOnline) {
                    if (hartBackBean.order_status == "200") {
                        LiveEventBus.get("renavigation", Boolean::class.javaObjectType).post(true)
                    }
                }
            }
        }
        // Unless a type-2 card leads the list, carMachineOnlineChanged runs, and it acts only
        // while the car machine is online.
        if (mainListDatas.size > 0 && mainListDatas[0].itemType != 2) {
            carMachineOnlineChanged(currentCarMachineOnline)
        }
        // mode "1" orders still reach orderInProgress, where they are excluded, and are then
        // recorded with the car-machine filter reason.
        orderInProgress(hartBackBean)
        if (hartBackBean?.mode == "1") {
            TaxiUtil.get().inserDispatchField(
                hartBackBean.order_id,
                hartBackBean.repeat_times,
                "车机登录过滤",
                "2"
            )
        }
    }


    /**
     * 切换进行中订单提示的显示
     */
    fun isOrderInProgressShow(isProgress: Boolean) {
        // true shows the animated icon and the countdown text in place of the handle label, and
        // false shows the label alone.
        if (isProgress) {
            view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle)!!.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.iv_deal_with)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle_text)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle)!!.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.iv_deal_with)!!.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle_text)!!.visibility = View.GONE
        }
    }
    @SuppressLint("CheckResult")
    private fun orderInProgress(hartBackBean: HartBackBean?) {
        // Shows the strip for an order with an id, except when mode is "1" or the status is 000 or
        // 007; handleAcceptOrder can turn off the whole check while in the foreground.
        if (needWaiteOrdering) {
            if (hartBackBean?.mode != "1" && hartBackBean?.order_status != "000" && hartBackBean?.order_status != "007") {
                if (hartBackBean?.order_id != null) {
                    view?.findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)!!.visibility = View.VISIBLE

                    // A running countdown leaves the strip as it is, so repeated pushes do not
                    // restart it.
                    if (mDisposableOrderInProgress != null) {
                        if (!mDisposableOrderInProgress!!.isDisposed) {
                            LogCcUtils.i(
                                "20220511", "倒计时存在，返回"
                            )
                            return
                        }
                    }
                    val orderInfoText = requireContext().getString(R.string.you_have_a_ordering_order)
                    view?.findViewById<TextView>(R.id.tv_home_order_info)!!.text =
                        TextSpanUtil.getInstant().setColor(
                            String.format(orderInfoText, "1", "未完成"), "1笔",
                            Color.parseColor("#FE6D12")
                        )


                    //显示未完成区域
                    isOrderInProgressShow(true)

                    // Away from this screen, the strip shows but neither the animation, the prompt
                    // nor the countdown starts.
                    if (!isShow) return


                    //倒计时已完成过一次或正在前往订单时，不再倒计时
                    if (playRecordTime == 10L || isGoOrdering2) {
                        // playRecordTime reaches 10 only when a countdown has finished, so after
                        // one full countdown, or after any tap on the strip, only the plain label
                        // shows.
                        LogCcUtils.i(
                            "20220511", "playRecordTime:$playRecordTime-如果倒计时完成过一次 也不执行：${view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle_text)!!.visibility}"
                        )
                        view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle_text)!!.show(true)
                        view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle_text)!!.text = "去处理"
                        return
                    }
                    LogCcUtils.i(
                        "20220511", "时间： $playRecordTime"
                    )


                    activity?.let {
                        Glide.with(it).asGif()
                            .load(R.drawable.iv_deal_with)
                            .into(view?.findViewById<ImageView>(R.id.iv_deal_with)!!)
                    }

                    speachManager?.startSpeakLocal("audio_unfinish_order.m4a", true)

                    LogCcUtils.i("20220511", "开始执行$playRecordTime")
                    // Emits playRecordTime up to 10 once a second, starting immediately. From 0,
                    // that is 11 ticks showing "10s" down to "0s"; on completion, excuteDealWith
                    // runs as if the driver had tapped.
                    mDisposableOrderInProgress = Flowable.intervalRange(
                        playRecordTime, 11 - playRecordTime, 0L, 1L, TimeUnit.SECONDS
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Keeps the progress, so a countdown interrupted by onPause resumes
                            // from the same second.
                            playRecordTime = it
                            view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle_text)!!.text = "去处理 ${10 - it}s"
                            LogCcUtils.i("20220511", "doOnNext:$playRecordTime")
                        }
                        .doOnComplete {
                            LogCcUtils.i("20220511", "执行完成")
                            view?.findViewById<TextView>(R.id.tvFmWorkOrderingHandle_text)!!.text = "去处理"
                            excuteDealWith()
                        }
                        .subscribe()
                }
            }
        }
    }


    /**
     * 功能描述：长链接处理抢单
     */
    private fun handleRushOrder(hartBackBean: HartBackBean) {

        // Every grab push is first recorded with code "1"; the filters that follow add a second
        // record with their reason.
        LogCcUtils.i("jsc_0602", "长链接来了一个订单")

        //录入
        TaxiUtil.get()
            .inserDispatchField(hartBackBean.order_id, hartBackBean.repeat_times, "", "1")
        // A repeat push for an order whose grab is in flight is recorded and dropped, and its id
        // is forgotten, so the next push of it goes through.
        if (mHartBackBeanList.contains(hartBackBean.order_id)) {
            LogCcUtils.i("jsc_062", "001正在抢单中${hartBackBean.order_id}")
            dispatchGoWork("正在抢单中", hartBackBean)
            mHartBackBeanList.remove(hartBackBean.order_id)
            return
        }
        // While off work, the offer is dropped and the screen is reset as if no order existed.
        if (currentDriverStatus == DriverStatus.GO_WORK) {
            dispatchGoWork("下班过滤", hartBackBean)
            thereIsNoOrder()
            return
        }
        if (hartBackBean.mode == "1") {
            dispatchGoWork("车机登录过滤", hartBackBean)
            return
        }
        // An offer that passes every filter goes on to the distance queue.
        rushOrder(hartBackBean)
    }


    /**
     * 订单加入滑动窗
     */
    private fun rushOrder(hartBackBean: HartBackBean) {
        // An offer without start coordinates cannot be measured, so it is recorded and dropped.
        if (hartBackBean.start_point_lat.isEmpty() || hartBackBean.start_point_ln.isEmpty()) {
            dispatchGoWork("起点经纬度为空", hartBackBean)
            return
        }
        // Each queued offer gets a 60000 ms row countdown and is marked enabled before the helper
        // takes it.
        hartBackBean.count_down_time = 60000L
        hartBackBean.isIs_enable = true

        wattingDistanceOrderHelper.addOrder(hartBackBean)
    }


    private fun handleAcceptOrder(hartBackBean: HartBackBean?) {
        // In the background, a system notification carries the order, and the strip is allowed
        // again; in the foreground, the strip is suppressed until the next onResume.
        if (!isForground) {
            NotificationUtil.showOrderNotification(
                requireContext(),
                R.mipmap.ic_launcher,
                "武汉TAXI新订单来了",
                "上车地址：${hartBackBean?.start_point_address}",
                MainActivity::class.java,
                hartBackBean?.order_id,
                hartBackBean?.order_status
            )
            needWaiteOrdering = true
        } else {
            needWaiteOrdering = false
        }

        if (hartBackBean != null) {
            //清空正在进行中的订单
            OrderingOrderStore.upDateOrderingOrder(OrderDetailsBean(order_id = hartBackBean.order_id))

            //订单状态为007时接单
            if (hartBackBean.order_status == "007") {
                // Status 007 accepts the order through the view model, and the result comes back
                // in onAccepted; status 100 sets the id on the stored order and fetches its
                // details.
                hartBackBean.order_id?.let {
                    mViewModel.acceptOrder(it)
                }
            }

            if (hartBackBean.order_status == "100") {
                OrderingOrderStore.orderingOrder?.order_id =
                    hartBackBean.order_id
                quaryOrderDetails()
            }
        }
    }


    private fun speakOrderBackgroundOrder(): Disposable {
        // Logs a counter every seven seconds, starting immediately; the returned Disposable is the
        // only way to stop it.
        return Flowable.interval(0, 7, TimeUnit.SECONDS)
            .doOnNext {
                LogCcUtils.e("integer = $it")
            }.subscribe()
    }


    private fun showNormal(orderDetailsBean: OrderDetailsBean?) {
        // A type-1 card for a different order is removed; with auto grabbing off, navigation opens
        // with navigationVolume 1.
        if (mainListDatas.size > 0 && mainListDatas[0].itemType == 1) {
            if (orderDetailsBean?.order_id.toString() != OrderingOrderStore.orderingOrder?.order_id.toString()) {
                mainListDatas.removeAt(0)
            }
        }
        if (!UserInfoStore.autoQiang) {
            goNavigation(1)
        }
    }

    // This excerpt holds one section of the work fragment: ride-order routing,
    // rush-order display and queueing, and the navigation and end-point actions.
    // Members used here but declared in other sections:
    //   fun getWorkFmAdapter(): WorkFmAdapter
    //   fun getRushOrderAdapter(): RushOrderPolyAdapter
    //   fun backgroundOpen()
    //   fun rvShowStatus()
    //   fun startSpeachRushOrder()
    //   fun simulatePress(autoReceived: String, bean: HartBackBean)
    //   fun dispatchGoWork(sceneReason: String, hartBackBean: HartBackBean?)
    private fun initRv() {
        // The adapter is given this fragment as both its press and its time-up callback, so row
        // taps reach onPress and expired rows reach onOrderTimeUp.
        rushOrderAdapter = RushOrderPolyAdapter(rushOrderList, this, this)

        // reverseLayout lays items out from the bottom, so item 0 sits at the bottom edge of the
        // grab list.
        val ll = ReverseLinearLayoutManager(requireContext())
        ll.reverseLayout = true
        val rvFmWorkRush = view?.findViewById<RecyclerView>(R.id.rvFmWorkRush)!!
        rvFmWorkRush.layoutManager = ll
        rvFmWorkRush.adapter = rushOrderAdapter



        workFmAdapter = WorkFmAdapter(mainListDatas)
        workFmAdapter.addChildClickViewIds(
            R.id.ivItemNews,
            R.id.tvItemNewOrderNavi,
            R.id.tvRobCount,
            R.id.tvItemNewOrderPickup,
            R.id.tvRobCount2,
            R.id.tvItemOrderingChangeAddr,
            R.id.tvItemOrderingNavi,
            R.id.tvItemOrderingScan,
            R.id.tvItemOrderingCall
        )
        workFmAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )

        }
        // When a card's countdown ends, its prompt timer stops, the first item is removed and the
        // strip is allowed again; only a real time-up (isTimeUp) then opens pickup navigation.
        workFmAdapter.setOnContdownListener(object : WorkFmAdapter.OnCountDownOver {
            override fun countDownOver(isTimeUp: Boolean) {
                //取消语音倒计时
                speakCountDown?.cancel()
                speakCountDown = null

                removeNewOrder()
                needWaiteOrdering = true
                if (!isTimeUp) {
                    return
                }
                //订单倒计时完成
                goNavigation(301, false)
            }
        })
        // The news list shows the card and the banners from mainListDatas, top to bottom.
        val rvFmWorkNews = view?.findViewById<RecyclerView>(R.id.rvFmWorkNews)!!
        rvFmWorkNews.layoutManager = LinearLayoutManager(requireContext())
        rvFmWorkNews.adapter = workFmAdapter

    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Pickup buttons stop the card countdown, open the pickup page and play a prompt;
                // call asks for a relay number; change address opens the search dialog; the
                // navigation buttons open navigation; a banner follows its link.
                when (view.id) {
//                        前往接乘客
                    R.id.tvItemNewOrderPickup, R.id.tvRobCount2 -> {
                        workFmAdapter.finishCountDown()
                        ActivityHelper.start(PickupPassengerActivity::class.java)
                        SpeachCcUtil.getInstance().startSpeakFileLocal("audio_intend_receive_passenger.m4a")
                    }
//                    打电话给乘客
                    R.id.tvItemOrderingCall -> {
                        OrderingOrderStore.getOrderingOrder()?.let {
                            mViewModel.generate(it.orderNo)
                        }
                    }

//                    修改目的地
                    R.id.tvItemOrderingChangeAddr -> {
                        changeEndPoint()
                    }

                    R.id.tvItemNewOrderNavi, R.id.tvRobCount -> {
                        goNavigation()
                    }
//                    至目的地(前往导航)
                    R.id.tvItemOrderingNavi -> {
                        // Statuses 100 and 110 navigate to the start point, and every other status
                        // to the end point.
                        val map = hashMapOf<String, Any>()
                        (adapter.data[position] as WorkFmItemBean).let { data ->
                            when (data.homeListBean.status) {
                                "100", "110" -> {
                                    map["end_point_lat"] = data.homeListBean.startPointLat
                                    map["end_point_lon"] = data.homeListBean.startPointLon
                                }
                                else -> {
                                    map["end_point_lat"] = data.homeListBean.endPointLat
                                    map["end_point_lon"] = data.homeListBean.endPointLon
                                }
                            }
                        }
                        ActivityHelper.start(NavigationActivity::class.java, map)
                    }

                    R.id.ivItemNews -> {
                        (adapter.data[position] as WorkFmItemBean).let { workFmItemBean ->
                            TaxiUtil.get().jumpArouterUrl(
                                activity,
                                workFmItemBean.homeListBean.linkType,
                                workFmItemBean.homeListBean.link)
                        }
                    }
                }
    }

    private fun goNavigation(navigationVolume: Int = 0){
        // Stops the card countdown first, then opens navigation as type 301 from the work page
        // (201), passing the volume flag.
        workFmAdapter.finishCountDown()
        val map = HashMap<String, Any>()
//        当前从工作页面点击导航而来
        map["navigationFrom"] = 201
        map["navigationType"] = 301
        map["navigationVolume"] = navigationVolume
        LogUtils.i("NavigationActivity1 created 33")
        ActivityHelper.start(NavigationActivity1::class.java, map)
    }

//    修改目的地
    private fun changeEndPoint() {
//                        设置地址选择框的点击事件
        if (null != searchAddressDialog) {
            // A fresh listener replaces the last one on every open. It keeps the pick in the
            // pending fields and sends the destination request for the stored order number;
            // onEndPointChanged applies the pick once the server confirms.
            searchAddressDialog?.setOnItemClick(object : SearchAddressDialog.ItemClick {
                override fun onItemClick(
                    endLat: Double,
                    endLon: Double,
                    addressName: String,
                    address: String,
                ) {
                    mAddressName = addressName
                    mAddress = address
                    mEndLat = endLat
                    mEndLon = endLon
//                                更新目的地（destination）
                    OrderingOrderStore.getOrderingOrder()?.let {
                        val orderNo = it.orderNo
                        val endPointLat = endLat
                        val endPointLon = endLon
                        if (orderNo != null) {
                            mViewModel.destination(
                                orderNo,
                                address,
                                addressName,
                                endPointLat.toString(),
                                endPointLon.toString()
                            )
                        }
                    }
                    searchAddressDialog?.dismiss()
                }
            })
        }

        if (null != searchAddressDialog) {
            searchAddressDialog?.show(
                requireActivity()
                    .supportFragmentManager, SearchAddressDialog::class.java.simpleName
            )
        }
    }

    /**
     * 路劲规划
     * @param startPoint LatLonPoint
     * @param endPoint LatLonPoint
     */
    private fun pathPlanning(startPoint: LatLonPoint, endPoint: LatLonPoint) {
        // Without a context, the route cannot be searched, so the offer is recorded with a
        // page-recycled reason and dropped.
        if (context == null) {
            dispatchGoWork("当前页面被回收")
            return
        }
        val routeSearch = RouteSearch(requireContext())
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
        // A drive query with mode 0 and no via points or avoid areas; the result arrives
        // asynchronously in onDriveRouteSearched.
        val query = RouteSearch.DriveRouteQuery(fromAndTo,
            0, null,
            null, "")
        routeSearch.setRouteSearchListener(this)
        routeSearch.calculateDriveRouteAsyn(query)
        LogCcUtils.d("jsc_WorkFragment", "线路规划高德请求003")
    }


    /**
     * 当前位置信息和订单位置信息计算还需行驶距离/时间
     * @param startPointLat String
     * @param startPointLng String
     */
    private fun calculateDistance(startPointLat: String, startPointLng: String) {
        // Measures from the driver's custom location to the order's start point. Without a
        // location, the failure is recorded and no search starts; the coordinates must parse as
        // doubles.
        LogCcUtils.d("jsc_WorkFragment", "计算距离和预计到达时间002 ")
//        begin at (customLocation) , end at (item)
        val p =
            if (LocationHelper.customLocation != null) {
                LocationHelper.customLocation
            } else {
                dispatchGoWork("定位信息为空")
                return
            }
        pathPlanning(
            LatLonPoint(p.latitude, p.longitude),
            LatLonPoint(startPointLat.toDouble(), startPointLng.toDouble())
        )
    }

    /**
     * 导航信息,计算完距离 还需行驶距离、总共时间
     * @param driveRouteResult DriveRouteResult?
     * @param errorCode Int
     */
    override fun onDriveRouteSearched(
        driveRouteResult: DriveRouteResult?,
        errorCode: Int,
    ) {
        LogUtils.i("jsc_WorkFragment 驾车的路线规划成功以后的回调onDriveRouteSearched-calculateDriveRouteAsyn")
        // Only errorCode 1000 with a non-null result and at least one path counts as success; the
        // first path's metres and seconds are used.
        if (errorCode == 1000 && driveRouteResult != null) {
            if (driveRouteResult.paths != null && driveRouteResult.paths.size > 0) {
                val drivePath = driveRouteResult.paths[0]
                // 全路程需要经过的米数
                val dis = drivePath.distance.toInt()
//                全程大约需要时间，秒
                val dur = drivePath.duration.toInt()
                // The flag is cleared here, so each card request fills the card once; the card is
                // updated only when index 0 is type 1.
                if (isRushedOrderDistance){
                    isRushedOrderDistance = false
//                    更新工作页面置顶的第一条数据
                    if (mainListDatas.getOrNull(0)?.itemType == 1) {
                        mainListDatas[0].homeListBean.distence =
                            AMapUtil.getFriendlyLength(dis)
                        mainListDatas[0].homeListBean.expected_time =
                            AMapUtil.getFriendlyTime(
                                dur,
                                dis
                            )
                        workFmAdapter.notifyItemChanged(0)
                    }
                }else{
                    // Raw metres and seconds are stored for the grab request, and friendly text
                    // for the row. For example, 2300 m gives drive_distance "2300" and a formatted
                    // distance for display.
                    distancingOrderBean?.let{
                        it.drive_duration = dur.toString()
                        it.drive_distance = dis.toString()
                        it.award_distance = AMapUtil.getFriendlyLength(dis)
                        it.award_time = AMapUtil.getFriendlyTime(dur, dis)

                        LogUtils.i("jsc_WorkFragment 播报语音-是否重复${this.isRepeatOrder} 此单是否被抢过:${it.is_Rob()} 距离：$dis 米 ")
                        showRushingOrderAdd(it)
//                不是重复订单、未被抢过且未开启自动抢单时播报语音
                        if (!this.isRepeatOrder && !it.is_Rob() && !UserInfoStore.autoQiang) {
                            // A prompt plays only for a new, unrobbed offer with auto grabbing
                            // off; the app is brought forward first when it is in the background.
                            backgroundOpen()
                            LogCcUtils.i("jsc_062","没有重复订单才播报语音"+this.distancingOrderBean?.order_id)

                            startSpeachRushOrder()
                        }
                        // Reports the order as measured, so the helper can hand out the next one.
                        wattingDistanceOrderHelper.exOk(it)
                    }

                }


            } else {
                dispatchGoWork("高德规划线路为空")
            }
        } else {
            // With manual acceptance, the head of waittingDistence is dropped when the search
            // fails; the failure is then logged and recorded.
            if (!SettingsStore.accept && waittingDistence.isNotEmpty()){
                waittingDistence.removeAt(0)
            }
            LogUtils.e("驾车的路线规划成功-但是code有误-code:$errorCode")
            dispatchGoWork("高德路径规划搜索回调失败")
        }
    }


    /**
     * 移除抢单列表中指定位置的订单
     * @param position Int
     */
    private fun rushingOrderRemoved(position: Int) {
//                    删除抢单队列
        rushOrderAdapter.removeData(position){
//                删除后更新各项显示状态
                LogCcUtils.e(
                    "jsc_WorkFragment 抢单订单删除-startSpeachRushOrder 1 " +
                    Thread.currentThread().name
                )
                // The adapter calls back after removing the row by position, and the list
                // visibility is then refreshed to match what is left.
                rvShowStatus()
            }
    }

    /**
     * 展示订单UI
     * @param data HartBackBean
     */
    private fun showRushingOrderAdd(data: HartBackBean) {
        LogCcUtils.e("jsc_0602", "jsc_WorkFragment Post -- 1010 抢单订单展示 ")
        // Scans the current rows for the same id; a match marks a repeat and copies that row's
        // press state.
        isRepeatOrder = false
        val stringArrayList = arrayListOf<String>()
        var onPress = false
        for (i in 0..rushOrderList.size - 1) {
            stringArrayList.add(rushOrderList[i].order_id)
            if (rushOrderList[i].order_id == data.order_id) {
                onPress = rushOrderList[i].press
//                有重复单
                isRepeatOrder = true
                LogCcUtils.i(
                    "jsc_0803",
                    "showRushingOrderAdd-有重复订单-退出循环-onPress:$onPress-isRepeatOrder:$isRepeatOrder "
                )
                break
            }
        }

        if (!isRepeatOrder) {
            if (UserInfoStore.autoQiang) {
                // Auto grabbing needs the audio conditions plus either the merchant flag, or the
                // second merchant flag together with a channel that isNewWechatOrAlipay accepts;
                // the channel must parse as an Int.
                if (TaxiUtil.get().checkAudioRobCondition(activity) && (checkOpenMerchantFlag ||
                            (UserInfoStore.checkCiticOpenMerchant && data.order_channel.toInt().isNewWechatOrAlipay()))) {
                    distancingOrderBean = data
                    //                                     调度播报-开启自动抢单
                    TaxiUtil.get().inserDispatchField(
                        distancingOrderBean?.order_id,
                        distancingOrderBean?.repeat_times, "自动抢单", "2"
                    )
                    // Automatic grabs never become rows: the order becomes current, is recorded,
                    // is added to the auto list and is grabbed with "T".
                    autoGrabOrderList.add(data)
                    //                        自动抢单
                    LogCcUtils.i("jsc_0621", "自动抢单请求开始")
                    simulatePress("T", data)
                    // Background grabs are counted, and a foreground grab resets the count; 520 or
                    // 521 cancellations use a count above 0 to switch auto grabbing off.
                    if (!isForground) {
                        isCloseAudioNum += 1
                    } else {
                        isCloseAudioNum = 0
                    }
                    rvShowStatus()
                    // When auto grabbing is on but not allowed, the offer is recorded with code
                    // "5" and shown nowhere; with auto grabbing off, it becomes a row with a
                    // prompt.
                    return
                } else {
//                    开启自动抢单，但是条件不允许
                    TaxiUtil.get().inserDispatchField(
                        distancingOrderBean?.order_id,
                        distancingOrderBean?.repeat_times, "", "5"
                    )
                }
            } else {
                // 不重复的新单加入待抢队列
                addOrderHome(data)
            }

        } else {
//            此单未处于抢中状态时更新原位置的数据并重新播报
//            正在抢中就不播报语音，等待 接受成功 or 接收失败
            if (!onPress) {
                // A repeat that is not yet pressed refreshes its row and queues another prompt; a
                // pressed one only gets a record. For example, rows [A, B] with B pressed and B
                // arriving again records "in progress".
                rushOrderAdapter.repeatUpdate(data)
                waiteSpeachOrders.add(data)
                startSpeachRushOrder()
            } else {
                dispatchGoWork("正在抢单中", data)
                LogCcUtils.i("jsc_0803","正在抢单中"+data)
            }
        }
        rvShowStatus()
    }

    /**
     * 加入待抢队列
     * @param data HartBackBean
     */
    private fun addOrderHome(data: HartBackBean) {
        // The arrival time is stamped before the row is added, and the order joins the speech
        // queue that onDriveRouteSearched plays right after.
        data.curTime = System.currentTimeMillis()
        rushOrderAdapter.addData(data)
        waiteSpeachOrders.add(data)
    }
}


/**
 * Reports right-to-left layout whatever the view's direction is. LinearLayoutManager consults this
 * only when resolving reverse layout for horizontal orientation, so in vertical orientation the
 * order follows reverseLayout alone.
 */
class ReverseLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun isLayoutRTL(): Boolean {
        return true
    }
}
