package com.braleno.taxidriver.mvp.main.ui.fragment.content.work

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.services.route.RouteSearch
import com.bumptech.glide.Glide
import com.braleno.common.base.BaseVMFragment
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.model.bean.OrderDetailsBean
import com.braleno.common.model.store.OrderingOrderStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.model.tts.ISpeechCompleted
import com.braleno.common.model.tts.SpeachManager
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_update.utils.NotificationUtil
import com.braleno.taxidriver.R
import com.braleno.taxidriver.app.api.VolumeChangeObserver
import com.braleno.taxidriver.model.adapter.RushOrderPolyAdapter
import com.braleno.taxidriver.model.adapter.WorkFmAdapter
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.main.ui.fragment.content.WattingDistanceOrderHelper
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve
import com.braleno.taxidriver.utils.TaxiUtil
import com.braleno.taxidriver.utils.TextSpanUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class WorkFragment : BaseVMFragment<WorkViewModel>(),
    RouteSearch.OnRouteSearchListener,
    ISpeechCompleted, OrderSocketObserve, PressRushOrderCallback,
    RushOrderTimeUpCallback, INaviInfoCallback, VolumeChangeObserver.VolumeChangeListener {

    private var speachManager: SpeachManager? = null
    private lateinit var wattingDistanceOrderHelper: WattingDistanceOrderHelper
    private var mainListDatas: MutableList<WorkFmItemBean> = ArrayList()
    private var needWaiteOrdering = true
    private var isGoOrdering2: Boolean = false
    private var isShow: Boolean = true


    private var mHartBackBeanList: MutableList<String> = ArrayList()
    private var currentDriverStatus: DriverStatus = DriverStatus.GO_WORK
    private var rushOrderList: MutableList<HartBackBean> = ArrayList()
    private var isForground = true

    private var mDisposableOrderInProgress: Disposable? = null
    private var speakCountDown: CountDownTimer? = null

    /**
     * 未完成订单倒计时已进行的秒数
     */
    private var playRecordTime = 0L
    /**
     * Runs only while needWaiteOrdering is true. That flag is set false when a new order arrives
     * in the foreground and set true again when the new order countdown ends.
     */
    @SuppressLint("CheckResult")
    private fun orderInProgress(hartBackBean: HartBackBean?) {
        if (needWaiteOrdering) {
            // Mode "1" and statuses "000" and "007" never show the unfinished area. A null bean
            // passes this check but stops at the order_id check.
            if (hartBackBean?.mode != "1" && hartBackBean?.order_status != "000" && hartBackBean?.order_status != "007") {
                if (hartBackBean?.order_id != null) {
                    view?.findViewById<ConstraintLayout>(R.id.rvFmWorkOrdering)!!.visibility = View.VISIBLE

                    // A countdown that is still running is left alone, so only one timer updates
                    // the label and calls excuteDealWith.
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

                    // When isShow is false the area is still shown, but no countdown or speech
                    // starts.
                    if (!isShow) return


                    //倒计时已完成过一次或正在前往订单时，不再倒计时
                    if (playRecordTime == 10L || isGoOrdering2) {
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
                    // Emits playRecordTime up to 10, one per second with no initial delay.
                    // Starting from 3, that is 8 ticks showing "去处理 7s" down to "去处理 0s", so an
                    // interrupted countdown resumes where it stopped.
                    mDisposableOrderInProgress = Flowable.intervalRange(
                        playRecordTime, 11 - playRecordTime, 0L, 1L, TimeUnit.SECONDS
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Saving each tick is what lets a restarted countdown resume, and lets
                            // the check above skip it once it has reached 10.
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

        LogCcUtils.i("jsc_0602", "长链接来了一个订单")

        //录入
        TaxiUtil.get()
            .inserDispatchField(hartBackBean.order_id, hartBackBean.repeat_times, "", "1")
        // An id already in the list is reported and removed. The next arrival with that id goes on
        // through the filters.
        if (mHartBackBeanList.contains(hartBackBean.order_id)) {
            LogCcUtils.i("jsc_062", "001正在抢单中${hartBackBean.order_id}")
            dispatchGoWork("正在抢单中", hartBackBean)
            mHartBackBeanList.remove(hartBackBean.order_id)
            return
        }
        // While the status is GO_WORK, the order is reported as filtered and the no-order state is
        // shown.
        if (currentDriverStatus == DriverStatus.GO_WORK) {
            dispatchGoWork("下班过滤", hartBackBean)
            thereIsNoOrder()
            return
        }
        if (hartBackBean.mode == "1") {
            dispatchGoWork("车机登录过滤", hartBackBean)
            return
        }
        rushOrder(hartBackBean)
    }


    /**
     * 订单加入滑动窗
     */
    private fun rushOrder(hartBackBean: HartBackBean) {
        // An order without start coordinates is reported and never reaches the sliding window.
        if (hartBackBean.start_point_lat.isEmpty() || hartBackBean.start_point_ln.isEmpty()) {
            dispatchGoWork("起点经纬度为空", hartBackBean)
            return
        }
        // Each grab order gets a 60 s (60000 ms) countdown.
        hartBackBean.count_down_time = 60000L
        hartBackBean.is_enable = true

        wattingDistanceOrderHelper.addOrder(hartBackBean)
    }


    private fun handleAcceptOrder(hartBackBean: HartBackBean?) {
        // In the background the order becomes a notification, and the unfinished order prompt
        // stays allowed. In the foreground it is suppressed.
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

        // For a null bean only needWaiteOrdering changes.
        if (hartBackBean != null) {
            //清空正在进行中的订单
            OrderingOrderStore.upDateOrderingOrder(OrderDetailsBean(order_id = hartBackBean.order_id))

            //订单状态为007时接单
            if (hartBackBean.order_status == "007") {
                hartBackBean.order_id?.let {
                    mViewModel.acceptOrder(it)
                }
            }

            // Status "100" puts the id into the stored ordering order before the details are
            // queried.
            if (hartBackBean.order_status == "100") {
                OrderingOrderStore.orderingOrder?.order_id =
                    hartBackBean.order_id
                quaryOrderDetails()
            }
        }
    }


    /**
     * Ticks every 7 s starting immediately and only logs. The caller must dispose it to stop it.
     */
    private fun speakOrderBackgroundOrder(): Disposable {
        return Flowable.interval(0, 7, TimeUnit.SECONDS)
            .doOnNext {
                LogCcUtils.e("integer = $it")
            }.subscribe()
    }


    private fun showNormal(orderDetailsBean: OrderDetailsBean?) {
        if (mainListDatas.size > 0 && mainListDatas[0].itemType == 1) {
            // Both ids go through toString, so two null ids compare as "null" and the first item
            // is kept.
            if (orderDetailsBean?.order_id.toString() != OrderingOrderStore.orderingOrder?.order_id.toString()) {
                mainListDatas.removeAt(0)
            }
        }
        // Navigation 1 is skipped when autoQiang is on.
        if (!UserInfoStore.autoQiang) {
            goNavigation(1)
        }
    }

    private fun initRv() {
        rushOrderAdapter = RushOrderPolyAdapter(rushOrderList, this, this)

        val ll = ReverseLinearLayoutManager(requireContext())
        // The rush list is laid out from the bottom up, so the first item of rushOrderList sits
        // lowest.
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
        // The speech countdown is cancelled and the new order removed in both cases. Only a real
        // timeout then navigates with 301.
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
        val rvFmWorkNews = view?.findViewById<RecyclerView>(R.id.rvFmWorkNews)!!
        rvFmWorkNews.layoutManager = LinearLayoutManager(requireContext())
        rvFmWorkNews.adapter = workFmAdapter

    }
}

/**
 * Always reports right-to-left layout.
 */
class ReverseLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun isLayoutRTL(): Boolean {
        return true
    }
}
