package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.fenvolin.voiceplay.play.AudioPlayerManager
import com.fenvolin.voiceplay.play.NumberAudioUtils
import com.braleno.common.base.BaseApplication
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.common.dialog.MessageDialog
import com.braleno.common.ext.getGSON
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.ActivityUtils
import com.braleno.common.utils.LogUtils
import com.braleno.lib_common_dialog.CommonDialog
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.common.widgets.HomeBannerAdDialog
import com.braleno.taxidriver.common.widgets.HomeStatusView
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.navigation.NavigationActivity
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.TextSpanUtil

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
class WorkFragment : BaseVMFragment<WorkViewModel>(), RouteSearch.OnRouteSearchListener,
    ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback, RushOrderTimeUpCallback,
    INaviInfoCallback,VolumeChangeObserver.VolumeChangeListener {

    companion object {
        private val instance = WorkFragment()
    }

    var canDialog: MessageDialog.Builder? = null
    private var currentCarMachineOnline = false //更新订单状态的时候使用 记录车机是否在线
    private var mPayCount = 0
    private var speachManager: SpeachManager? = null
    private var speakCountDown: CountDownTimer? = null
    private var mainListDatas: MutableList<WorkFmItemBean> = arrayListOf()
    private var isShow = true
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()
    private var waiteSpeachOrders: MutableList<HartBackBean> = mutableListOf()
    private var isForground = true // fragment是否处于前台（onResume为true也就是正在展示状态）

    /**
     * 没有进行中订单时，应作的逻辑处理。
     * 1. 处理待收款订单
     * 2. 车机在线时，如果之前进入了导航页面，销毁此页面。
     */
    private fun thereIsNoOrder() {
        // While the car machine is online, an open navigation page is closed because there is no
        // order left to navigate.
        if (currentCarMachineOnline) {
            if (ActivityHelper.getCurrentActivity() is NavigationActivity) {
                ActivityHelper.getCurrentActivity().finish()
            }
        }
        OrderingOrderStore.clearOrderingOrder()
        val rvFmWorkOrdering = view?.findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)
        // The ongoing-order card is hidden only when nothing awaits payment. With mPayCount 2, it
        // instead reads the pending count with "2笔" coloured #FE6D12.
        if (rvFmWorkOrdering != null && rvFmWorkOrdering.visibility == View.VISIBLE && mPayCount == 0) {
            rvFmWorkOrdering.visibility = View.GONE // 隐藏进行中订单
        } else if (mPayCount > 0) {
            if (rvFmWorkOrdering != null) {
                // 显示待收款订单
                rvFmWorkOrdering.visibility = View.VISIBLE
                val originStr = getString(R.string.you_have_a_ordering_order)
                val newStr = String.format(originStr, mPayCount.toString(), "待收款")
                isOrderInProgressShow(false)
                view?.findViewById<TextView>(R.id.tv_home_order_info)!!.text =
                    TextSpanUtil.getInstant().setColor(newStr, "$mPayCount" + "笔", Color.parseColor("#FE6D12"))
            }
        }
        // A first item of type 1 or 2 is the now-finished order, so it is removed and today's
        // orders are reloaded.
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
        // Today's orders refresh on every payment push, even when no fee is spoken.
        getMViewModel()?.orderToday()
        val activity = ActivityUtils.getInstance().topActivity
        // With no top activity the name is empty, so the fee is still announced.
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
        if (isOnline) {
            view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.addCarNo(carNo)
        }
        // Car number is added on every online report, but the stored flag, countdown, speech and
        // status view are touched only when the online state actually flips.
        if (isOnline != currentCarMachineOnline) { //代表有改变
            currentCarMachineOnline = isOnline

            // 保存车机是否在线的结果
            SettingsStore.setCarMachineOnline(currentCarMachineOnline)

            // A first item of type 1 still has a running countdown and voice prompt; once the car
            // machine is online, these are stopped so they do not continue alongside it.
            if (currentCarMachineOnline && mainListDatas.size > 0 && mainListDatas[0].itemType == 1) {
                workFmAdapter.onlyFinishCountDown()
                speachManager?.stopSpeakLocal()
                speakCountDown?.let {
                    it.cancel()
                    speakCountDown = null
                }
            }
            // When the fragment is not showing, every activity except MainActivity is closed so
            // the driver returns to the home page.
            if (currentCarMachineOnline && !isShow) {
                ActivityHelper.killAllActivityExceptOne(MainActivity::class.java)
            }
            view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.changeDriverStatus(if (currentCarMachineOnline) DriverStatus.CAR_MACHINE_ONLINE else DriverStatus.GO_WORK)
        }
    }

    /**
     * 城市变化弹框
     */
    private fun showPassageChangeDialog() {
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
        getMViewModel().driverNotice()
    }

    /**
     * 展示广告弹框
     */
    private fun showAdPop(dataList: MutableList<NineBean>) {
        if (!BaseApplication.isAdShow() && dataList.size > 0) {
            // The app-wide flag is set before showing, so later calls skip the ad while it stays
            // true; an empty list leaves the flag unset.
            BaseApplication.setAdShow(true)
            HomeBannerAdDialog.Builder(requireContext(), dataList, 3).showDialog()

        }
    }

    /**
     * 订单被取消：播报取消语音，并弹出取消提示框
     */
    private fun showCancel(orderStatus: String) {
        if(getCancelAudio(orderStatus).isNotEmpty()){
            // Unknown statuses map to an empty file name and play nothing. After the cancel audio
            // ends, the auto-close prompt plays only if the fragment is no longer in the
            // foreground.
            speachManager?.startSpeakLocal(getCancelAudio(orderStatus), false) {
                if (!isForground) {
                    speachManager?.startSpeakLocal("audio_auto_close.m4a", true)
                }
            }
        }
        OrderingOrderStore.clearOrderingOrder()
        // The dialog builder is created once and reused, and its content comes from the first
        // status that built it. It is shown again only when not already showing, so repeated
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
        }

        if (null != canDialog && !canDialog?.isShowing!!) {
            canDialog?.show()
        }
    }
    private fun getContent(orderStatus: String):String{
        // Any status outside 520/521/540/550 falls back to the system-cancel text.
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
        if (phone.length == 11){
            // Masks an 11-character number as the first three plus the last two, e.g.
            // "13812345678" -> "138******78"; any other length gives an empty string, so the
            // dialog shows no number.
            return phone.substring(0,3) + "******" + phone.substring(9,11)

        }else{
            return ""
        }
    }
    /**
     * 乘客电话代拨打
     */
    private fun callPhone(phoneNum: String) {
        CommonDialog.Builder(requireActivity())
            .setTitle("提示")
            .setContent("即将使用隐私号拨打乘客，司机必须使用"+starPhoneNo(UserInfoStore.phone)+"的号码来拨打电话，否则不能接通")
            .setPositiveButton("确定"){
                // ACTION_DIAL only opens the dialer with the number filled in; the driver still
                // places the call.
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
        if (online) {
            if (mainListDatas.size > 0 && mainListDatas[0].itemType == 1) {
                // Turning the countdown item into type 2 keeps it in the list as an accepted order
                // instead of removing it.
                mainListDatas[0].itemType = 2
                workFmAdapter.onlyFinishCountDown()
                speachManager?.stopSpeakLocal()
                speakCountDown?.let {
                    it.cancel()
                    speakCountDown = null
                }
                workFmAdapter.notifyItemChanged(0)
            }
            val rvFmWorkOrdering = view?.findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)
            if (rvFmWorkOrdering!!.visibility == View.VISIBLE && mPayCount == 0) {
                rvFmWorkOrdering.visibility = View.GONE
            }
            if (mainListDatas[0].itemType == 1) {
                mainListDatas.removeAt(0)
                workFmAdapter.notifyDataSetChanged()
            }
            // If the first item is not an accepted order, the ongoing order is rebuilt from the
            // store when it has start coordinates and a status; otherwise its details are fetched
            // from the server.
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
        // The adapter and the pending-speech queue are cleared only while rushOrderList holds
        // entries.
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
        // With no stored order or no order number, no request is sent.
        OrderingOrderStore.getOrderingOrder()?.orderNo?.let {
            getMViewModel().orderDetails(it)
        }
    }

}
