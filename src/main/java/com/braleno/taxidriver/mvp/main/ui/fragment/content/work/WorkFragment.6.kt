package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.braleno.common.base.BaseApplication
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.bean.OrderStatus
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.CcLog
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.LogUtils
import com.braleno.lib_common.app.utils.CommonUtils
import com.braleno.lib_common.app.utils.DataHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.common.widgets.HomeStatusView
import com.braleno.taxidriver.common.widgets.NotificationMsgPopup
import com.braleno.taxidriver.common.widgets.NotificationRobMsgPopup
import com.braleno.taxidriver.common.widgets.permission.PermissionUtils
import com.braleno.taxidriver.model.adapter.RushOrderPolyAdapter
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity
import com.braleno.taxidriver.mvp.emptycar.RxTimerUtil
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.navigation.NavigationActivity
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.NavigationHelper
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class WorkFragment : BaseVMFragment<WorkViewModel>(), RouteSearch.OnRouteSearchListener, ISpeechCompleted, OrderSocketObserve,
    PressRushOrderCallback, RushOrderTimeUpCallback, INaviInfoCallback, VolumeChangeObserver.VolumeChangeListener {

    private var isCloseAudioNum = 0

    //操作默认数据
    private var mainListDatas =  mutableListOf<WorkFmItemBean>()

    private var speachManager: SpeachManager? = null

    //操作栏语音播报定时器
    private var speakCountDown: CountDownTimer? = null

    //用于判断不谁在前台activity，是MainActivity还是NavigationActivity
    private var isShow = true

    private var mType: String = ""

    //当前司机上报上下班状态值
    private var currentDriverStatus = DriverStatus.GO_WORK

    //获取当前应用是否在前台
    private var isForground=true

    private lateinit var mainViewModel: MainViewModel

    //抢单适配器
    lateinit var rushOrderAdapter: RushOrderPolyAdapter

    companion object {
        /**
         * A single instance is created when the class is first loaded and shared through the
         * companion.
         */
        val instance = WorkFragment()

        var checkOpenMerchantFlag = false
    }

    /**
     * The float window is hidden in the foreground and shown in the background only while the
     * float switch is on. The auto-rob reminder plays only in the background while the driver is
     * paused.
     */
    private fun onForegroundChanged(isRuning: Boolean) {
        isForground=isRuning
        LogUtils.i("WorkFragment前后台切换2 ${isForground} -isShow:${isShow}  当前上班状态：${SettingsStore.currentDriverStatus}")
        if (UserInfoStore.workFloatSwitch) {
            if (isForground) {
                //进入前台
                getPermissionStrategy().floatHint(null)
            } else {
                //进入后台
                getPermissionStrategy().floatShow(null)
            }
        }
        //自动抢单+后台+暂停接单状态
        if (UserInfoStore.autoQiang && !isForground && SettingsStore.currentDriverStatus == DriverStatus.PAUSE_ORDER.name) {
            speachManager?.startSpeakLocal("audio_auto_rob_backstage.m4a",true)
        }

        //查询是否开启自动语音播
        if (isForground){
            mViewModel.voiceBroadcast()
            //重置关闭语音播报次数
            isCloseAudioNum=0
        }
    }

    //刷新首页状态栏数据
    private fun onPageDataRefresh(refresh: Boolean) {
        (view?.findViewById<View>(R.id.hsvFmWork) as HomeStatusView).pageDataContent()
    }

    /**
     * The foreground flag is checked again after the 1000 ms delay, so returning within that
     * second avoids a second MainActivity start.
     */
    private fun backgroundOpen() {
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
        // Timer 17 is cancelled first so repeated calls never stack intervals. It then fires every
        // 60000 ms, i.e. once a minute.
        RxTimerUtil.cancel(17)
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
            var permissions = ArrayList<String>()
            permissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            var list: List<String>? = PermissionUtils.getFailPermissions(activity, permissions)
            // A null or empty list means SYSTEM_ALERT_WINDOW was not refused, so the popup can be
            // drawn over other apps. Otherwise nothing is shown.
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
        val popupView = when(type) {
            1 -> {
                NotificationRobMsgPopup(requireContext())
            }
            else -> {
                NotificationMsgPopup(requireContext())
            }
        }
        // The popup may show while the app is in the background and is destroyed on dismiss, so
        // each notice builds a new one.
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

            // Dismissing the notice detaches it, which brings MainActivity to the front.
            override fun onViewDetachedFromWindow(v: View) {
                //弹窗消失后跳转主页
                val intent = Intent(requireContext(), MainActivity::class.java)
                startActivity(intent)
            }
        })
        popup.show()
    }

    override fun handlerAllType(type: String, dataBean: HartBackBean) {
        mType = type



        // Every push type except "300" clears the navigation helper's driver position once a
        // latitude is held, so only order-status updates keep it.
        if ("300" != type && !TextUtils.isEmpty(NavigationHelper.getInstance().driverLatitude)) {
            NavigationHelper.getInstance().clean()
        }
        CcLog.i("jsc_WorkFragment", "- handlerAllType:$type -currentDriverStatus：$currentDriverStatus")
        LogCcUtils.i("jsc_062","type:$type orderid:${dataBean.order_id} status:${dataBean.order_status} 次数：${dataBean.repeat_times}")

        //保存订单id到全局以供使用
        BaseApplication.setProgressOrderId(dataBean.order_id)


        // 更新进行中订单的渠道与状态
        try {
            val presentOrderId = dataBean.order_id
            val orderingOrder: OrderDetailsBean? = OrderingOrderStore.orderingOrder
            // The stored in-progress order is replaced only when one already exists and the push
            // carries an order id. The try/catch keeps any failure here from stopping the type
            // handling below.
            if (orderingOrder != null) {
                if (presentOrderId != null) {
                    OrderingOrderStore.upDateOrderingOrder(
                        OrderDetailsBean(
                            order_channel = dataBean.order_channel.toString(),
                            order_id = presentOrderId,
                            order_status = OrderStatus(
                                order_status = dataBean.order_status
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Types with no branch below are only logged and stored in mType.
        when (type) {
            //订单已取消
            "500" -> {
                // Only a head item of type 1 or 2 is treated as the current order. Its countdown
                // and speech are stopped before it is removed, and position 0 is reported so the
                // adapter stays in step with the list.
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
                // Statuses 530 and 531 cancel silently, with no cancel dialog.
                if (dataBean.order_status != "530" && dataBean.order_status != "531") {
                    showCancel(dataBean.order_status)
                }
                //轮训静音方法
                if (dataBean.order_status == "520"
                    || dataBean.order_status == "521") {
                    // Muting runs only when the counter is above zero. It is reset to 0 on every
                    // return to the foreground.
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
                    // The prompt depends on the auto-accept setting: one file for auto-accept,
                    // another for manual handling.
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
                // User data is cleared and every activity finished before the login route starts,
                // so no page of the old session remains.
                UserInfoStore.clearUserInfo()
                ActivityHelper.finishAll()
                ActivityHelper.start("com.braleno.taxidriver.login")
            }

            //更换车辆信息的接口。
            "2000" -> {
                // The stored driver status is set to "1" and the saved car number removed before
                // car selection opens, so a fresh choice is required.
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
                rushOrderAdapter.cancelRush(dataBean.order_id)
            }
            //司机收到评价提示音
            "3100" -> {
                speachManager?.startSpeakLocal("audio_praise_home.m4a", true)
            }
            //订单二次确认
            "3200" -> {
                // With order taking disabled, the whole second confirmation is skipped, including
                // secondConfirm.
                if (UserInfoStore.orderDisable) return//开启禁止接单时不处理
                // The speech and the jump back to MainActivity happen only when the app is in the
                // background and MainActivity is not the front page. secondConfirm still runs in
                // every case.
                if (!isForground && !isShow) {//在后台或者使用第三方页面才播报,有二次确认自动播报语音
                    speachManager?.startSpeakLocal("audio_auto_success_second.m4a", true)
                    // Unlike backgroundOpen, the app is not re-checked for foreground after the
                    // 1000 ms delay.
                    Handler().postDelayed({
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                    }, 1000)
                }

                secondConfirm(dataBean)
            }
            //无进行中订单
            "" -> {
                LogUtils.i( "jsc_WorkFragment 无进行中订单   null")
                thereIsNoOrder()
            }
            //抢单
            "100" -> {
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
                // Status "400" also clears the stored order, while "410" only plays the speech.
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
                // When MainActivity is in front, navigation opens from here. Otherwise the push is
                // forwarded on the event bus for the page already showing.
                if (isShow) {
                    //以终点为目的地进入导航页面
                    val params : MutableMap<String,String> = HashMap()
                    params.put("end_point_lat", dataBean.end_point_lat)
                    // The key is "end_point_lon", but its value comes from the bean's end_point_ln
                    // field.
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
                // Each end-point field is written only when the pushed value is non-empty, so a
                // blank field keeps the stored value.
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
                    var status = true
                    LiveEventBus.get("renavigation", Boolean::class.java).post(status)
                }
                EventBus.getDefault().post(dataBean)
                if (isShow) {
                    showPassageChangeDialog()
                }
                //主页搭乘订单更新
                if (mainListDatas.size > 0) {
                    // Unlike the stored order above, the home list item takes the pushed end point
                    // even when its fields are empty.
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
}
