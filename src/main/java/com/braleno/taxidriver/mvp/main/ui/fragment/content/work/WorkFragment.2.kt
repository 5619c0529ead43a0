package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.CcLog
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.utils.TimeFormatUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.common.widgets.HomeCarNumPopupView02
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.braleno.taxidriver.mvp.upgps.NettyClient
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.dialog.MeituanDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fgm_home_work.*

class WorkFragment : BaseVMFragment<WorkViewModel>(), ISpeechCompleted, OrderSocketObserve,
        RouteSearch.OnRouteSearchListener, PressRushOrderCallback, RushOrderTimeUpCallback, INaviInfoCallback,
        VolumeChangeObserver.VolumeChangeListener {

    private lateinit var mainViewModel: MainViewModel

    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper

    private var needWaiteOrdering = true

    private var mDisposable: Disposable? = null
    private var distancingOrderBean: HartBackBean? = null

    private var mDisposableOrderInProgress: Disposable? = null

    //是否当前首页显示
    private var isShow = true

    /**
     * 语音
     */
    private var speachManager: SpeachManager? = null

    private var mNavigationType = ""

    //首次启动车机
    private var isCarMachineFirst = true

    private lateinit var mVolumeChangeObserver: VolumeChangeObserver

    private var meituanDialog: MeituanDialog.Builder? = null

    companion object {
        /**
         * One instance is created with the companion object and every caller gets that same
         * fragment.
         */
        val instance: WorkFragment = WorkFragment()

        //是否检测过商户的审核状态
        var checkOpenMerchantFlag = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        super.initData()
        tv_exception.setOnClickListener {
        }
        mVolumeChangeObserver = VolumeChangeObserver(requireContext())
        mVolumeChangeObserver.setVolumeChangeListener(this)
        LiveEventBus.get("INFO_HOME_WORKFRAGMENT_INIT_COMPLETE", Boolean::class.java).post(true)
        mainViewModel.getConfigNine(2, "app_home_modal")
        getMViewModel().initWorkDatas()
        getMViewModel().voiceBroadcast()
        // 初始化语音相关对象
        speachManager = SpeachManager.getInstans()
        speachManager?.initTts()

        wattingDistanceOrderHelper = WattingDistanceOrderHelper.getInstance()
        // The helper is a shared instance, so each initData replaces the previous listener. The
        // bean is stored before distanceOrder so the field holds the order being handled.
        wattingDistanceOrderHelper.setOnTaskListener(object : WattingDistanceOrderHelper.OnTaskListener {
            override fun exNextOrder(bean: HartBackBean?) {
                distancingOrderBean = bean
                LogCcUtils.d(
                    "jsc_WorkFragment",
                    " 执行任务001 订单号 ${bean?.order_id}"
                )
                distanceOrder(distancingOrderBean)
            }

            override fun noOrder() {
            }
        })
        NettyClient.getInstance().registerDecoderObserve(this)
        requestPermission()
        polling()
        //渠道未授权满15天后重新弹出授权框
        val polyNotAuthorized = UserInfoStore.getPolyNotAuthorized()
        // The stored date is written only when the driver declines (onPolyOneClick). After 15 days
        // the prompt shows again and the date is cleared, so the next prompt needs a fresh
        // decline. For example, a decline stored on 2022-05-01 prompts again from 2022-05-16.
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
        rvShowStatus()
        LogCcUtils.i("jsc_062", "自动抢单不确认次数：${UserInfoStore.getSecondOrderNum()}")
        // Only a count of exactly 2 triggers the second confirmation. Other values, including
        // larger ones, do not.
        if (UserInfoStore.getSecondOrderNum() == 2) {
            secondConfirm2()
        }
    }

    private fun onPolyOneClick(
        type: String,
        listener: BaseDialog.onTowClickListener?,
        dialog: BaseDialog,
        v: View
    ) {
        // The first button reports "1" to the server for this channel and the second button
        // reports "2". For "51001", both buttons clear the first-time flag.
        mainViewModel.setChannelListenSwitch(type, "1")
        when (type) {
            "51001" -> {
                SettingsStore.setPolyChannelFirst(false)
                // Declining records today's date, and initData reads it back for the 15-day
                // re-prompt. Accepting stores no date, so an accepted channel is never re-prompted
                // this way.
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
        if (!SettingsStore.getCashOpened()) {
            LogCcUtils.i("20220511", "开始弹首页引导系列框")
            activity?.let { }
        } else listener()
    }

    fun homeCarNumShow(listener: () -> Unit) {
        // This is set before the popup appears, so later homeGuideDialog calls go straight to
        // their listener.
        SettingsStore.setCashOpened(true)
        activity?.let {
            val homeCarNumPopupView02 = HomeCarNumPopupView02(it)
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(homeCarNumPopupView02)
                .show()
            // The callback runs when the popup view leaves the window, which is how the dismissal
            // is observed here.
            homeCarNumPopupView02.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {

                }

                override fun onViewDetachedFromWindow(v: View?) {
                    listener()
                }
            })
        }
    }

    /**
     * 美团授权弹窗
     * @param clickListener 弹窗按钮回调
     * @param isForce 是否强制弹出
     */
    fun meituanAuthorization(clickListener: BaseDialog.onTowClickListener? = null, isForce: Boolean = false) {
        // isForce skips the first-time check and the switch check. It never skips the
        // already-opened check below.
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

        // Each call builds a new Builder, so the dismiss listener below is attached to this dialog
        // only.
        if (meituanDialog?.isShowing != true) {
            meituanDialog?.show()
        }
        // After the Meituan dialog closes, the home ad shows, but only if the ad config has
        // already loaded.
        meituanDialog?.addOnDismissListener {
            LogCcUtils.i("20220511", "美团弹框已关闭")
            mainViewModel.homeAdConfig.value?.let {
                showAdPop(it)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The registration info is refreshed whenever the page becomes visible to the user, and
        // again in onResume.
        if (isVisibleToUser) {
            getMViewModel().getRegisterInfo_2()
        }
    }

    override fun onResume() {
        super.onResume()
        LogCcUtils.i("jsc_temp_0608", "onResume")
        audioGrabException()
        mVolumeChangeObserver.registerReceiver()
        getMViewModel().getRegisterInfo_2()
        // Waiting for orders is re-enabled every time the page returns to the foreground.
        needWaiteOrdering = true
        isShow = true //是否当前首页显示
        //检测司机订单情况
        getMViewModel().orderToday()
        mainViewModel.getConfigNine(4, "home_operation_banner")
        // Cancels the task held from before the pause and stops any local speech it started. The
        // field is nulled so the next pause/resume cycle does not dispose it twice.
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
        isShow = false
        mNavigationType = ""
        // The first-launch flag is cleared only when the page is paused while in work status, so
        // pausing in any other state keeps it.
        if (isCurrentWorkStatus()) {
            isCarMachineFirst = false
        }
        // Stops the in-progress order task while the page is not shown.
        mDisposableOrderInProgress?.dispose()
    }

    private fun audioGrabException() {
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

}
