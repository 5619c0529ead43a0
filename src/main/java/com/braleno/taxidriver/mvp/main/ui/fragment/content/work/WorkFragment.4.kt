package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.bus.Bus
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.ext.GSON
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.LogUtils
import com.braleno.common.utils.showToast
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.mvp.choisecar.bean.ChoiseCarSuccessBean
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.order.ui.activity.DeliveryPassagerActivity
import com.braleno.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity1
import com.braleno.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.braleno.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.ToastUtils
import com.braleno.taxidriver.utils.dialog.AggregationDialog
import com.braleno.taxidriver.utils.dialog.MeituanDialog

/**
 * Driver work screen. It routes an in-progress order to navigation or detail pages, and relays
 * view-model, event-bus, route, speech, socket, rush-order, navigation and volume callbacks to
 * their handlers.
 */
class WorkFragment : BaseVMFragment<WorkViewModel>(), RouteSearch.OnRouteSearchListener,
    ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback, RushOrderTimeUpCallback, INaviInfoCallback,
    VolumeChangeObserver.VolumeChangeListener {


    private var isAdForce = false
    var isGoOrdering = false//是否去继续接单
    var isGoOrdering2 = false//是否去继续接单
    private lateinit var mainViewModel: MainViewModel
    private var meituanDialog: MeituanDialog.Builder? = null
    private var polyDialog: AggregationDialog.Builder? = null
    var mType: String = ""//当前订单状态

    /**
     * Only mType "300" (in progress) resumes an order. Any other value opens the order history.
     * isGoOrdering2 is set on every call, whichever branch runs.
     */
    fun excuteDealWith() {
        isGoOrdering2 = true
        if (mType == "300") {//进行中
            isGoOrdering = true
            LogUtils.i("OrderingOrderStore.getOrderingOrder() = " + OrderingOrderStore.getOrderingOrder())
            val orderDetails = GSON.toJson(OrderingOrderStore.getOrderingOrder())
            LogUtils.i(orderDetails)
            val orderingOrder = OrderingOrderStore.getOrderingOrder()
            // When there is no stored order, every check here sees null and counts as blank, so
            // details are queried again rather than routed with missing data.
            if (orderingOrder?.start_point_lat.isNullOrBlank() ||
                orderingOrder?.start_point_lng.isNullOrBlank() ||
                orderingOrder?.end_point_lat.isNullOrBlank() ||
                orderingOrder?.end_point_lng.isNullOrBlank() ||
                orderingOrder?.order_status?.status.isNullOrBlank()
            ) {
                LogUtils.i("quaryOrderDetails  111");
                quaryOrderDetails()

            } else {
                // Reached only when both points' coordinates and the status are non-blank. A
                // coordinate of "0" still passes here and is screened later in goNavigation.
                goOrdering(orderingOrder)
            }

        } else {
            ActivityHelper.start(HistoryOrdersActivity::class.java)

        }
    }

    /**
     * Clears isGoOrdering, which excuteDealWith sets, and then dispatches on the order status
     * string. "007" and "300" deliberately do nothing.
     */
    private fun goOrdering(orderDetailsBean: OrderDetailsBean?) {
        isGoOrdering = false
        // A null order or null status goes to the else branch. The toast then shows "null" for the
        // missing fields.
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
                // Lists the order id and raw status so an unexpected status can be identified from
                // the toast.
                showToast("订单异常 【${orderDetailsBean?.order_id} : ${orderDetailsBean?.order_status?.status}】")
            }

        }
    }

    /**
     * 自动导航
     */
    private fun goNavigation(type: Int, isSendPassager: Boolean) {
        // isSendPassager picks which point is checked: the end point when delivering, the start
        // point when picking up. type (301 pickup, 302 delivery) is passed on as navigationType
        // and picks the fallback page.
        if (isSendPassager) {//送乘客 终点驾车
            // Opens navigation only when auto-navigation is enabled and both coordinates are
            // non-blank and not exactly "0". Any other value, such as "0.0", is accepted.
            if (SettingsStore.getAutoNavi()) {
                if (!OrderingOrderStore.getOrderingOrder()?.end_point_lat.isNullOrBlank() &&
                    OrderingOrderStore.getOrderingOrder()?.end_point_lat != "0" &&
                    !OrderingOrderStore.getOrderingOrder()?.end_point_lng.isNullOrBlank() &&
                    OrderingOrderStore.getOrderingOrder()?.end_point_lng != "0"
                ) {
                    val parameter = HashMap<String, Any>()
                    // Both branches send the same navigationFrom value, 201. Only navigationType
                    // tells pickup and delivery apart.
                    parameter.put("navigationFrom", 201);
                    parameter.put("navigationType", type);
                    LogUtils.i("NavigationActivity1 created 11")
                    ActivityHelper.start(NavigationActivity1::class.java, parameter);
                    return
                }
            }
            //跳详情
            ActivityHelper.start(if (type == 301) PickupPassengerActivity::class.java else DeliveryPassagerActivity::class.java)
            // Returns right after each start so that only one activity is opened per call.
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
        // The instance is created directly here, so its state is local to this fragment.
        mainViewModel = MainViewModel()

        mainViewModel.apply {
            homeAdConfig.observe(viewLifecycleOwner) { list ->
                //开启过引导框 且聚合、美团都不是第一次弹框 才弹出
                LogCcUtils.i(
                    "20220511",
                    "开启过引导框:" + SettingsStore.getCashOpened() + " " +
                            "-聚合不是第一次弹:" + !SettingsStore.getPolyChannelFirst() + " " +
                            "-美团不是第一次弹:" + !SettingsStore.getMeituanChannelFirst()
                )
                // Shows the ad only after the guide has been opened and neither the aggregation
                // nor the Meituan channel dialog is still on its first showing.
                if (SettingsStore.getCashOpened() &&
                    !SettingsStore.getPolyChannelFirst() &&
                    !SettingsStore.getMeituanChannelFirst()
                ) {
                    showAdPop(list)
                }
                // A forced ad is shown even when the conditions above fail. If both are true,
                // showAdPop runs twice.
                if (isAdForce) {
                    showAdPop(list)
                }
            }
            homeOperateAdConfig.observe(viewLifecycleOwner) {
                updateNewsListNew(it)
            }
            setMeituanChannelSwitch.observe(viewLifecycleOwner) {
                meituanDialog?.dismiss()
                // Stored switch codes: "2" means on, "1" means off. The same codes are used for
                // all four switches below.
                if (mainViewModel.meituanSwitch) {
                    //1 未开启 ； 2 开启
                    SettingsStore.setMeituanChannelSwitch("2")
                } else {
                    SettingsStore.setMeituanChannelSwitch("1")
                }
            }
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
            switchNoticeBean.observe(viewLifecycleOwner) {
                // The second value is the success flag. The first value is the new rush-order play
                // status and is applied only on success.
                if (it.second) {
                    //抢单 关闭 开启  已听
                    setQiangPlayStatus(it.first)
                } else {
                    ToastUtils.showShortToast("设置失败")
                }
            }
            registerInfo.observe(viewLifecycleOwner) {
                onRegisterInfo(mViewModel, it)
            }

            loadingStatus.observe(viewLifecycleOwner) {
                onLoadingStatus(it)
            }

            orderTodayBean.observe(viewLifecycleOwner) {
                onOrderToday(it)
            }

            // observeForever keeps these two delivering even while the view is not active, unlike
            // the viewLifecycleOwner observers.
            accepted.observeForever {// 接/拒 单 后，订单已取消，已接单
                onAccepted(it)
            }

            checkOrderDetails.observeForever {
                onCheckOrderDetails(it)
            }

            changeEndPointSuccess.observe(viewLifecycleOwner) {
                onChangeEndPointSuccess(it)
            }

            phoneNo.observe(viewLifecycleOwner) {
                onPhoneNo(it)
            }

            driverNoticesBean.observe(viewLifecycleOwner) {
                onDriverNotices(it)
            }

            checkOpenMerchantBean.observe(viewLifecycleOwner) {
                onCheckOpenMerchant(it)
            }

            driverOrderConfirm.observe(viewLifecycleOwner) {
                //司机订单执行确认接口
                onDriverOrderConfirm(it)
            }

            //语音播报详情
            voiceBroadcaseBean.observe(viewLifecycleOwner) {
                onVoiceBroadcast(it)

            }

        }



        //修改订单状态
        Bus.observe<DriverStatus>("change_order_status", this) {
            // Bus events are matched by string key, so each key here must exactly match the key
            // the sender posts with.
            onChangeOrderStatus(it)
        }

        //更新司机互动状态
        Bus.observe<DriverStatus>("update_driver_status", this) {
            onUpdateDriverStatus(it)

        }

        //车辆变化
        Bus.observe<ChoiseCarSuccessBean>("change_car_no", this) {
            onChangeCarNo(it)
        }

        Bus.observe<Boolean>("upgrad_over", this) {
            onUpgradeOver(it)

        }
        Bus.observe<Boolean>("is_forground", this) {
            onForeground(it)

        }

        Bus.observe<Boolean>("INFO_HOME_STATUS_REFRESH", this) {
            onHomeStatusRefresh(it)

        }
    }


}
