package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RouteSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.LogUtils
import com.braleno.lib_map.utils.AMapUtil
import com.braleno.lib_map.utils.LocationHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.braleno.taxidriver.mvp.navigation.NavigationActivity
import com.braleno.taxidriver.mvp.order.ui.activity.NavigationActivity1
import com.braleno.taxidriver.mvp.order.ui.activity.PickupPassengerActivity
import com.braleno.taxidriver.mvp.order.ui.view.SearchAddressDialog
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.SpeachCcUtil
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.isNewWechatOrAlipay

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
class WorkFragment : BaseVMFragment<WorkViewModel>(),
    RouteSearch.OnRouteSearchListener,
    ISpeechCompleted,
    OrderSocketObserve,
    PressRushOrderCallback,
    RushOrderTimeUpCallback,
    INaviInfoCallback,
    VolumeChangeObserver.VolumeChangeListener {

    companion object {
        /**
         * Held in the companion, so the value is shared by every WorkFragment instance.
         */
        private var checkOpenMerchantFlag = false
    }

    private var waittingDistence = mutableListOf<HartBackBean>()//距离计算队列
    private var distancingOrderBean: HartBackBean? = null//当前正在计算中的服务订单
    private var mainListDatas: MutableList<WorkFmItemBean> = mutableListOf()

    private var waiteSpeachOrders = mutableListOf<HartBackBean>()//待播报订单
    private var rushOrderList = mutableListOf<HartBackBean>()//抢单订单列表
    private var isRepeatOrder = false//当前订单是否是重复订单

    private var isRushedOrderDistance = false
    private var autoGrabOrderList: MutableList<HartBackBean> = mutableListOf()//自动抢单列表
    private var isForground: Boolean = true//是否处于前台

    //后台时自动抢单计数
    private var isCloseAudioNum = 0

    //地址选择Dialog
    private var searchAddressDialog: SearchAddressDialog? = null

    private var mEndLat = 0.0

    private var mEndLon = 0.0

    private var mAddressName: String? = null

    private var mAddress: String? = null

    private lateinit var wattingDistanceOrderHelper:WattingDistanceOrderHelper

    private fun initRv() {
        getWorkFmAdapter().onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                when (view.id) {
//                        前往接乘客
                    R.id.tvItemNewOrderPickup, R.id.tvRobCount2 -> {
                        // The countdown is stopped before leaving the page.
                        getWorkFmAdapter().finishCountDown()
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
                        val map = hashMapOf<String, Any>()
                        (adapter.data[position] as WorkFmItemBean).let { data ->
                            when (data.homeListBean.status) {
                                "100", "110" -> {
                                    // For statuses "100" and "110" navigation targets the order's
                                    // start point. Every other status targets its end point.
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
        getWorkFmAdapter().editBottomView(mViewModel, this.activity)
    }

    /**
     * navigationVolume defaults to 0 when the caller gives none.
     */
    private fun goNavigation(navigationVolume: Int = 0){
        getWorkFmAdapter().finishCountDown()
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
            // The handler is attached only when the dialog exists. With a null dialog, nothing is
            // shown and the end point cannot change.
            searchAddressDialog?.setOnItemClick(object : SearchAddressDialog.ItemClick {
                override fun onItemClick(
                    endLat: Double,
                    endLon: Double,
                    addressName: String,
                    address: String,
                ) {
                    // The picked address is kept even when there is no ordering order or no
                    // orderNo to send it for.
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
                            // Coordinates are sent to the server as their Double string form.
                            mViewModel.destination(
                                orderNo,
                                address,
                                addressName,
                                endPointLat.toString(),
                                endPointLon.toString()
                            )
                        }
                    }
                    // The dialog closes whether or not an update was sent.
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
        if (requireContext() == null) {
            dispatchGoWork("当前页面被回收")
            return
        }
        // A new RouteSearch is made per request. The result arrives asynchronously in
        // onDriveRouteSearched on this fragment.
        val routeSearch = RouteSearch(requireContext())
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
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
        LogCcUtils.d("jsc_WorkFragment", "计算距离和预计到达时间002 ")
//        begin at (customLocation) , end at (item)
        val p =
            if (LocationHelper.customLocation != null) {
                LocationHelper.customLocation
            } else {
                // With no custom location, no route is requested and the order goes to
                // dispatchGoWork.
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
        // Only code 1000 with a non-null result is treated as a route. Any other code goes to the
        // failure branch.
        if (errorCode == 1000 && driveRouteResult != null) {
            if (driveRouteResult.paths != null && driveRouteResult.paths.size > 0) {
                // Only the first returned path is used. An empty path list is handled like a
                // failed plan.
                val drivePath = driveRouteResult.paths[0]
                // 全路程需要经过的米数
                val dis = drivePath.distance.toInt()
//                全程大约需要时间，秒
                val dur = drivePath.duration.toInt()
                // isRushedOrderDistance routes this callback to the pinned first row instead of
                // the queued order. It is cleared before use, so the next result goes to the queue
                // branch unless the flag is set again.
                if (isRushedOrderDistance){
                    isRushedOrderDistance = false
//                    更新工作页面置顶的第一条数据
                    if (mainListDatas[0].itemType == 1) {
                        mainListDatas[0].homeListBean.distence =
                            AMapUtil.getFriendlyLength(dis)
                        mainListDatas[0].homeListBean.expected_time =
                            AMapUtil.getFriendlyTime(
                                dur,
                                dis
                            )
                        getWorkFmAdapter().notifyItemChanged(0)
                    }
                }else{
                    // distancingOrderBean is the order whose route was requested. Distance is in
                    // metres and duration in seconds, kept as strings plus friendly text.
                    distancingOrderBean?.let{
                        it.drive_duration = dur.toString()
                        it.drive_distance = dis.toString()
                        it.award_distance = AMapUtil.getFriendlyLength(dis)
                        it.award_time = AMapUtil.getFriendlyTime(dur, dis)

                        LogUtils.i("jsc_WorkFragment 播报语音-是否重复${this.isRepeatOrder} 此单是否被抢过:${it.is_Rob()} 距离：$dis 米 ")
                        // This runs before the speech check because it sets isRepeatOrder for this
                        // order. The condition below then reads the fresh value, not the previous
                        // order's.
                        showRushingOrderAdd(it)
//                不是重复订单、未被抢过且未开启自动抢单时播报语音
                        if (!this.isRepeatOrder && !it.is_Rob() && !UserInfoStore.autoQiang) {
                            backgroundOpen()
                            LogCcUtils.i("jsc_062","没有重复订单才播报语音"+this.distancingOrderBean?.order_id)

                            startSpeachRushOrder()
                        }
                        // The order goes back to wattingDistanceOrderHelper only after it has been
                        // shown and possibly spoken.
                        wattingDistanceOrderHelper.exOk(it)
                    }

                }


            } else {
                dispatchGoWork("高德规划线路为空")
            }
        } else {
            // When SettingsStore.accept is false, a failed search also drops the head of
            // waittingDistence.
            if (!SettingsStore.accept){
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
        getRushOrderAdapter().removeData(position){
//                删除后更新各项显示状态
                LogCcUtils.e(
                    "jsc_WorkFragment 抢单订单删除-startSpeachRushOrder 1 " +
                    Thread.currentThread().name
                )
                rvShowStatus()
            }
    }

    /**
     * 展示订单UI
     * @param data HartBackBean
     */
    private fun showRushingOrderAdd(data: HartBackBean) {
        LogCcUtils.e("jsc_0602", "jsc_WorkFragment Post -- 1010 抢单订单展示 ")
        // Reset on every call so a repeat flag never carries over from an earlier order. The scan
        // stops at the first matching order_id, and onPress takes that entry's press state.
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
            // Auto grab needs checkAudioRobCondition, and either the shared checkOpenMerchantFlag
            // or checkCiticOpenMerchant with a new WeChat or Alipay channel.
            if (UserInfoStore.autoQiang) {
                if (TaxiUtil.get().checkAudioRobCondition(activity) && (checkOpenMerchantFlag ||
                            (UserInfoStore.checkCiticOpenMerchant && isNewWechatOrAlipay(data.order_channel.toInt())))) {
                    distancingOrderBean = data
                    //                                     调度播报-开启自动抢单
                    TaxiUtil.get().inserDispatchField(
                        distancingOrderBean?.order_id,
                        distancingOrderBean?.repeat_times, "自动抢单", "2"
                    )
                    autoGrabOrderList.add(data)
                    //                        自动抢单
                    LogCcUtils.i("jsc_0621", "自动抢单请求开始")
                    simulatePress("T", data)
                    // Counts auto grabs made in a row while in the background. Any auto grab in
                    // the foreground resets the count to 0.
                    if (!isForground) {
                        isCloseAudioNum += 1
                    } else {
                        isCloseAudioNum = 0
                    }
                    rvShowStatus()
                    // The early return skips the rush list and speech queue, so rvShowStatus is
                    // called here, since the one at the end is not reached.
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
                // A repeat that is not being pressed is updated in place and spoken again. One
                // already being pressed is passed to dispatchGoWork so the grab result decides it.
                getRushOrderAdapter().repeatUpdate(data)
                // The updated order is queued again so startSpeachRushOrder speaks it once more.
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
        // Stamps the time the order entered the rush list.
        data.curTime = System.currentTimeMillis()
        getRushOrderAdapter().addData(data)
        waiteSpeachOrders.add(data)
    }

}
