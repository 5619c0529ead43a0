package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.jeremyliao.liveeventbus.LiveEventBus
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.model.bean.News
import com.braleno.common.model.bean.NineBean
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.bean.OrderStatus
import com.braleno.common.model.bean.OrderTodayBean
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.utils.LogCcUtils
import com.braleno.common.utils.LogUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.common.widgets.HomeStatusView
import com.braleno.taxidriver.model.bean.HomeListBean
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.dialog.CommonSingleBottomDialog
import com.braleno.taxidriver.utils.dialog.SecondOrderConfirmDialog

class WorkFragment :
    BaseVMFragment<WorkViewModel>(),
    RouteSearch.OnRouteSearchListener,
    INaviInfoCallback,
    ISpeechCompleted,
    PressRushOrderCallback,
    RushOrderTimeUpCallback,
    VolumeChangeObserver.VolumeChangeListener,
    OrderSocketObserve {

    private var currentCarMachineOnline: Boolean = false

    /**
     * 二次弹窗
     */
    private var secondConfirmDialog: SecondOrderConfirmDialog.Builder? = null

    private var mainListDatas: MutableList<WorkFmItemBean> = mutableListOf()
    private var mHartBackBeanList: MutableList<String> = mutableListOf()
    private var rushOrderList: MutableList<HartBackBean> = mutableListOf()

    private fun setFirstShowOrder() {
        val firstOrderBean = OrderingOrderStore.getOrderingOrder()
        if (firstOrderBean != null) {

            // Any older order card is removed before inserting, so at most one exists and it sits
            // at index 0.
            mainListDatas.removeAll { it.itemType == 1 || it.itemType == 2 }

            // Type 2 is used while the car machine is online, otherwise type 1; the two distance
            // fields start as placeholders.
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
            // A full refresh is used because the removal may have shifted several positions.
            getWorkFmAdapter().notifyDataSetChanged()
        }
    }

    private fun removeNewOrder() {
        // This requires a non-empty list whose first item is the card to drop; an empty list
        // throws IndexOutOfBoundsException.
        mainListDatas.removeAt(0)
        getWorkFmAdapter().notifyItemRemoved(0)
    }

    /**
     * @description     更新banner列表
     */
    private fun updateNewsList(orderTodayBean: OrderTodayBean?) {
        LogUtils.i("mainListDatas.size = ${mainListDatas.size}")

        val newsList: List<News>? = orderTodayBean?.news_list
        // A null news list leaves the items untouched, but an empty one still clears every banner
        // and keeps only an order card at index 0.
        if (newsList != null) {
            if (mainListDatas.size > 0) {
                // The ordering-order card (type 1 or 2) is saved, the list is rebuilt from banners
                // (type 3), and the card is put back at index 0, so it always stays first.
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
                    getWorkFmAdapter().setNewData(mainListDatas)
                    getWorkFmAdapter().notifyDataSetChanged()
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
                    getWorkFmAdapter().setNewData(mainListDatas)
                    getWorkFmAdapter().notifyDataSetChanged()
                }
            } else {
                for (item in newsList) {
                    mainListDatas.add(
                        WorkFmItemBean(
                            3, HomeListBean(
                                imageUrl = item.imageUrl, link = item.link
                            )
                        )
                    )
                }
                getWorkFmAdapter().setNewData(mainListDatas)
                getWorkFmAdapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * @description     更新banner列表
     */
    private fun updateNewsListNew(data: List<NineBean>?) {
        // Unlike updateNewsList, a null or empty list here leaves the current items untouched.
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
                    getWorkFmAdapter().setNewData(mainListDatas)
                    getWorkFmAdapter().notifyDataSetChanged()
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
                    getWorkFmAdapter().setNewData(mainListDatas)
                    getWorkFmAdapter().notifyDataSetChanged()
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
                getWorkFmAdapter().setNewData(mainListDatas)
                getWorkFmAdapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * 二次抢单确认弹窗
     */
    private fun secondConfirm(dataBean: HartBackBean) {
        // Both counters grow each time the dialog is opened, before the driver answers it.
        UserInfoStore.setSecondOrderNumAddUp()
        UserInfoStore.setSecondOrderNumAddUp2()
        secondConfirmDialog = SecondOrderConfirmDialog.Builder(requireActivity())
            .setCancelShow(false)
            .setSingleConfirmText("确定")
            .setSingleConfirmClickListener { _, _ ->
                mViewModel.driverOrderConfirm(dataBean.order_id)
                secondConfirmDialog?.dismiss(false)
            }
            .addOnDismissListener {
                LogCcUtils.i(
                    "jsc_0621",
                    "是否是自动关闭:${secondConfirmDialog?.mIsAuto} 二次抢单次数:${UserInfoStore.secondOrderNum}"
                )
                // Only an automatic close re-queries the registration info after 3000 ms and
                // updates the counters; a close by the confirm button skips all of this.
                if (secondConfirmDialog?.mIsAuto == true) {
                    // 自动关闭后延迟3秒重新查询认证信息
                    Handler().postDelayed({
                        LogCcUtils.i("jsc_0621", "3秒延迟过了，开始请求【查询完整认证信息】")
                        mViewModel.getRegisterInfo_2()
                    }, 3000L)
                    // Exactly 2 automatic closes reset the counter to 0, flip the auto switch
                    // through a simulated click and show the warning dialog, so the cycle
                    // restarts.
                    if (UserInfoStore.secondOrderNum == 2) {
                        UserInfoStore.secondOrderNum = 0
                        // The fragment view must still exist here, because the !! throws once it
                        // is gone.
                        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!.autoOnoffView.performClick()
                        secondConfirm2()
                    }
                    // secondOrderNum2 is not reset here, so once it passes 2, every later
                    // automatic close keeps auto grabbing switched off.
                    if (UserInfoStore.secondOrderNum2 > 2) {
                        UserInfoStore.autoQiang = false
                        view?.findViewById<HomeStatusView>(R.id.hsvFmWork)!!
                            .changeAutoStatus(UserInfoStore.autoQiang)
                    }
                }
            }
        // The dialog is shown only after the builder is stored, so its listeners can read
        // secondConfirmDialog.
        secondConfirmDialog?.show()
    }

    /**
     * 二次抢单提示弹窗
     */
    private fun secondConfirm2() {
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
        if (hartBackBean != null) {
            LogCcUtils.i("jsc_WorkFragment rushOrderList-size:" + rushOrderList.size)
            cleangrabASingleInfo()
            rvShowStatus()
            // Status "100" empties the cached grab list, but only if it holds entries.
            if (hartBackBean.order_status == "100" && mHartBackBeanList.size > 0) {
                LogCcUtils.i("jsc_062", "清空-点击'抢缓存'")
                mHartBackBeanList.clear()
            }

            // Only a non-blank status that differs from the stored one is acted on, and the store
            // is updated first, so repeated heartbeats with the same status do not refresh the
            // card or post "renavigation" again.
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
                    // The card is changed in place only when it is the online (type 2) card; a
                    // type 1 card is left for carMachineOnlineChanged below.
                    if (mainListDatas.size > 0 && mainListDatas[0].itemType == 2) {
                        mainListDatas[0].homeListBean.status = hartBackBean.order_status
                        mainListDatas[0].homeListBean.statusSmg = hartBackBean.order_status_msg
                        getWorkFmAdapter().notifyItemChanged(0)
                    }
                }

                /*状态为200时重新导航*/
                if (currentCarMachineOnline) {
                    if (hartBackBean.order_status == "200") {
                        // Status "200" asks for navigation to start again, and this happens only
                        // on the heartbeat where the status changes.
                        LiveEventBus.get("renavigation", Boolean::class.javaObjectType).post(true)
                    }
                }
            }
        }
        // This runs even for a null heartbeat, so a non-online first card is rebuilt for the
        // current online state.
        if (mainListDatas.size > 0 && mainListDatas[0].itemType != 2) {
            carMachineOnlineChanged(currentCarMachineOnline)
        }
        // orderInProgress also receives null when the heartbeat carries no order.
        orderInProgress(hartBackBean)
        // The safe call makes a null heartbeat skip this; only mode "1" records the dispatch
        // field.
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
        // The in-progress state hides the handle view and shows the icon and hint text; the other
        // state reverses all three. Each !! requires the fragment view to exist.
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

}
