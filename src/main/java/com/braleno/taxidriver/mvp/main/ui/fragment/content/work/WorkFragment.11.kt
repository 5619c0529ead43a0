package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.content.Context
import android.media.AudioManager
import android.os.CountDownTimer
import android.view.View
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.lzf.easyfloat.EasyFloat
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.requestbody.DriverLocationPoint
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.CcLog
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_map.utils.LocationHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.mvp.emptycar.RxTimerUtil
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.braleno.taxidriver.mvp.upgps.NettyClient
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.SpeachCcUtil
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.dialog.SecondOrderConfirmDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_work.*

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
class WorkFragment : BaseVMFragment<WorkViewModel>(),

    RouteSearch.OnRouteSearchListener, ISpeechCompleted,

    OrderSocketObserve,
    PressRushOrderCallback,
    RushOrderTimeUpCallback, INaviInfoCallback, VolumeChangeObserver.VolumeChangeListener {

    //重复队列
    private var mHartBackBeanList: MutableList<String?> = ArrayList()

    // 抢单订单--同时处理多个
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()
    // 待播报订单
    private var waiteSpeachOrders:  MutableList<HartBackBean>  = mutableListOf()

    /**
     * 自动抢单订单--逐个处理
     */
    private var autoGrabOrderList: MutableList<HartBackBean> = ArrayList()

    /**
     * 是否在前台
     */
    private var isForground = true

    private var canDialog: MessageDialog.Builder? = null

    private var mDisposable: Disposable? = null
    //方案-定时器
    var mDisposableOrderInProgress: Disposable? = null

    /***-------------------------个性化语音播报---------------------------***/
    private var speakCountDown: CountDownTimer? = null
    private var speachManager: SpeachManager? = null

    // The order that the dispatch records fall back to when none is passed in.
    private var distancingOrderBean:HartBackBean?=null

    private var secondConfirmDialog:SecondOrderConfirmDialog.Builder?=null

    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper

    private lateinit var mVolumeChangeObserver: VolumeChangeObserver


    /**
     * 刷新状态显示
     */
    fun rvShowStatus(){
        LogCcUtils.i("jsccc","已有订单数量："+rushOrderList.size)

        // The synthetic view can be null when the fragment view does not exist, so the update is
        // skipped.
        if(rvFmWorkRush==null){
            return
        }
        // The rush list is shown as soon as one order is held; otherwise the news list takes its
        // place.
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
        LogCcUtils.e("jsc_062", "jsc_WorkFragment Post --  ${!SettingsStore.getSpeach()}语音等待个数：${waiteSpeachOrders.size}-渠道：${waiteSpeachOrders?.lastOrNull()?.order_channel} -前台：${isForground}")
        // With speech switched off, only a dispatch record is written and the queue is left
        // untouched.
        if (!SettingsStore.getSpeach()) {
            distancingOrderBean?.let {
                //语音开关被关闭 - 埋点
                TaxiUtil.get().inserDispatchField(it.order_id, it.repeat_times,"语音按钮关闭过滤","2")
            }
            return
        }
        // In the background a generic prompt plays whatever the queue holds, and the queue is not
        // consumed here.
        if (!isForground) {
            CcLog.i("jsc_WorkFragment", "应用在后台播报")
            dispatchSilent()
            SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_admin.m4a")
            return
        }
        if (waiteSpeachOrders.size > 0) {
            if (isForground) {
                dispatchSilent()
                // The file depends on the channel of the newest queued order; channels not listed
                // fall through to the poly check, then the online-tag check, then the plain taxi
                // prompt.
                when (waiteSpeachOrders?.lastOrNull()?.order_channel) {
                    "2025" -> SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_95128.m4a")
                    "1001" -> SpeachCcUtil.getInstance().startSpeakFileLocal("audio_passenger_call_meituan.m4a")
                    "7001", "7002", "7003", "7004" -> SpeachCcUtil.getInstance().startSpeakFileLocal("yh_order.m4a")
                    "6001", "6002", "6003", "6004" -> SpeachCcUtil.getInstance().startSpeakFileLocal("lj_order.m4a")
                    else -> if (TaxiUtil.get().isPolyOrder(waiteSpeachOrders?.lastOrNull()?.order_channel)) {
                        // Poly orders with waypoints use the app-bundled file; those without use
                        // the local group file.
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
            // An empty queue stops both speech managers so no leftover prompt keeps playing.
            SpeachCcUtil.getInstance().speachManager?.stopSpeakLocal()
            speachManager?.stopSpeakLocal()
        }
    }

    // Drops the oldest queued order once a prompt finishes, then plays again while any remain. The
    // next file is chosen from the last (newest) entry, so with three queued orders the prompt
    // chosen from the newest plays twice more, not once per order.
    override fun speechCompleted() {
        LogCcUtils.e("jsc_WorkFragment Post -- speechCompleted "+waiteSpeachOrders.size)
        if (waiteSpeachOrders.size > 0) {
            waiteSpeachOrders.removeAt(0)
            LogCcUtils.i("jsc_WorkFragment", "startSpeachRushOrder:${waiteSpeachOrders.size}")
            startSpeachRushOrder()
        }
    }

    // Replays without removing anything from the queue, so each error plays the same prompt again.
    override fun speechError() {
        LogCcUtils.i("jsc_WorkFragment", "startSpeachRushOrder3 ")
        startSpeachRushOrder()
    }

    /***-------------------------个性化语音播报---------------------------***/
    override fun release() {
        super.release()
        // Unregistering from the socket first stops new orders from arriving while the queues and
        // timers below are cleared.
        NettyClient.getInstance().unRegisterDecoderObserve(this)
        EasyFloat.dismiss("TAG_MAIN", true)
        EasyFloat.dismiss()
        // Dialogs are dismissed only if showing, then nulled so a later check does not reuse them.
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
        waiteSpeachOrders.clear()
        wattingDistanceOrderHelper.realse()
        getRushOrderAdapter().cancelAllTimers()
        autoGrabOrderList.clear()
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
        if (mDisposableOrderInProgress != null) {
            mDisposableOrderInProgress?.dispose()
            mDisposableOrderInProgress = null
        }
        mVolumeChangeObserver.unregisterReceiver()
        // Cancelling the countdown stops it from firing after teardown.
        if(speakCountDown!=null){
            speakCountDown!!.cancel()
            speakCountDown = null
        }
        RxTimerUtil.cancel(17)
        speachManager?.release()
        getPermissionStrategy()?.release()
    }

    override fun onWalkRouteSearched(p0: WalkRouteResult?, p1: Int) {
    }

    override fun onBusRouteSearched(p0: BusRouteResult?, p1: Int) {
    }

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
        // Without the merchant flag, only channels 2025, 6003, 6004, 7003 and 7004 may be grabbed;
        // every other channel shows the merchant dialog and returns before anything is recorded.
        if(!checkOpenMerchantFlag && bean?.order_channel!="2025"&&bean?.order_channel!="6003"&&bean?.order_channel!="6004"&&bean?.order_channel!="7004"&&bean?.order_channel!="7003"){
            checkOpenMerchantDialogShow()
            return
        }
        LogCcUtils.i("jsc_062", "jsc_WorkFragment 点击抢单${bean?.order_id} 次数：${bean?.repeat_times}")
        // The order id, which may be null, is recorded in the repeat list before the row is marked
        // pressed and redrawn, and before the request goes out.
        mHartBackBeanList.add(bean?.order_id)
        bean?.setPress(true)
        getRushOrderAdapter().upDateRush(position)
        // "F" marks a manual grab.
        simulatePress("F",bean)
    }

    /**
     * 抢单接口
     */
    private fun simulatePress(autoReceived: String, bean:HartBackBean?) {
        // No grab request is sent while the second-confirm dialog is showing, for manual and
        // automatic grabs alike.
        if(secondConfirmDialog!=null&&secondConfirmDialog!!.isShowing){
            LogCcUtils.i("jsc_0621", "自动抢单请求拦截-有弹框ing")
            return
        }
        // A null bean sends nothing; latitude and longitude are passed as null strings when no
        // custom location is known.
        bean?.let {
            mViewModel.driverGrabOrder(autoReceived,bean.order_id,bean.drive_distance,bean.drive_duration,bean.repeat_times,DriverLocationPoint(LocationHelper.customLocation?.latitude?.toString(),LocationHelper.customLocation?.longitude?.toString()))
        }
    }

    /**
     * 是否上班
     */
    fun isCurrentWorkStatus(): Boolean {
        // True only when the stored driver status equals the PAUSE_ORDER name.
        return SettingsStore.getCurrentDriverStatus() == DriverStatus.PAUSE_ORDER.name
    }

    /**
     * 抢单倒计时
     */
    override fun onOrderTimeUp(position: Int, orderId: String?) {
        rushingOrderRemoved(position)
    }


    //-----------------------------------重复抢单消息发送调度------------------------------------

    /**
     * 是否静音
     */
    fun isSilent(): Boolean {
        val audio = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only the music stream is checked; zero counts as silent.
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }


    // Falls back to distancingOrderBean when no order is passed; if both are null, nothing is
    // recorded.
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

    // Writes one dispatch record for distancingOrderBean: with the silent reason at volume 0,
    // otherwise with an empty reason.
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

    // Any volume change, whatever its value, triggers the grab audio check.
    override fun onVolumeChanged(volume: Int) {
        LogCcUtils.i("0517", "音量：${volume}")
        audioGrabException()
    }

    companion object {
        /**
         * Held in the companion, so the flag is shared by every WorkFragment and outlives any
         * single instance.
         */
        var checkOpenMerchantFlag = false
        /**
         * Created once when the companion is first used.
         */
        val instance = WorkFragment()
    }
}
