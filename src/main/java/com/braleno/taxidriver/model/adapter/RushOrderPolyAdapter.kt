/*
 * Shows a list of rush orders held in mDatas as RecyclerView rows, each with addresses, way
 * points, a channel tag, fee lines and a grab button that counts down. Orders enter through
 * addData and repeatUpdate, which start the bean's own countdown; when that countdown ends, the
 * bean is removed from the list directly. upDateRush and cancelRush reset the remaining time and
 * disable the button, then request a rebind. On bind, bindCountView cancels both the holder's
 * earlier timer and the bean's countdown and starts a holder timer instead; when the holder timer
 * ends it reports time-up through mCallback rather than removing the row itself. Holder timers are
 * also recorded in countDownMap, so cancelAllTimers can stop them.
 */
package com.braleno.taxidriver.model.adapter

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.braleno.common.base.BaseApplication
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.utils.LogUtils
import com.braleno.lib_common.wigets.slideitem.AdapterItemTouchHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.extensions.toDouble2
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.PressRushOrderCallback
import com.braleno.taxidriver.mvp.main.ui.adapter.callback.RushOrderTimeUpCallback
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView
import com.braleno.taxidriver.utils.TaxiUtil

/**
 *description: Rush订单显示
 */
class RushOrderPolyAdapter(val mDatas: MutableList<HartBackBean>, private val mCallback: RushOrderTimeUpCallback, private val onClickListener: PressRushOrderCallback) :
    RecyclerView.Adapter<RushOrderPolyAdapter.ViewHolder>(), AdapterItemTouchHelper {
    companion object {
        const val TAG = "jsc_RushOrderPolyAdapter"
    }

    /**
     * Keyed by the hashCode of a row's grab button, so each holder view has one slot; rebinding
     * the same holder overwrites its previous timer entry.
     */
    private val countDownMap: SparseArray<CountDownTimer>? = SparseArray<CountDownTimer>()
    /**
     * Every row uses the same layout; no view types are distinguished.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_type_main_grabbing_order_new, parent, false))
    }

    /**
     * 取消所有可能进行中的倒计时
     */
    fun cancelAllTimers() {
        if (countDownMap == null) {
            return
        }
        // Cancels every holder timer recorded so far, but leaves the entries in the map.
        // Countdowns started on the beans themselves by startCountDownTime are not touched here.
        val size = countDownMap.size()
        for (i in 0 until size) {
            val key = countDownMap.keyAt(i)
            val value = countDownMap.get(key)
            value?.cancel()
        }
    }

    // 每次展示之前，都取消之前的计时
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        LogCcUtils.i(TAG, "onBindViewHolder:")
        // bindCountView later reads count_down_time from this stored bean.
        holder.rushOrderBean = mDatas[holder.adapterPosition]
        holder.tvDistance.text = if (mDatas[position].award_distance.isNullOrBlank()) "计算中..." else mDatas[position].award_distance
        // setBounds is required because setCompoundDrawables draws with the drawable's existing
        // bounds, which start at zero size.
        if (mDatas[position].isPolyFree()) {
            val drawable = holder.tvDistance.resources.getDrawable(R.drawable.home_order_poly_free)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.tvDistance.setCompoundDrawables(drawable, null, null, null)
        } else {
            // Clears any icon left over from the order this recycled holder showed before.
            holder.tvDistance.setCompoundDrawables(null, null, null, null)
        }
        // Poly-free orders get a different card, head, badge and button style. The else branch
        // resets each of these pieces so a recycled row does not keep the poly look.
        if (mDatas[position].isPolyFree()) {
            TaxiUtil.get().setBackgroundResource(holder.clItemContent, R.drawable.bg_boder_layer_list_poly)
            holder.clOrderPolyHead.setBackgroundResource(R.drawable.shape_home_gradual_head_info_poly)
            holder.ivFreeService.show(true)
            holder.tvRobCount.setBackgroundResource(R.drawable.shape_home_gradual_bottom_info_poly)
        } else {
            TaxiUtil.get().setBackgroundResource(holder.clItemContent, R.drawable.bg_boder_layer_list)
            holder.clOrderPolyHead.setBackgroundResource(0)
            holder.ivFreeService.show(false)
            holder.tvRobCount.setBackgroundResource(R.drawable.shape_home_gradual_bottom_info)
        }
        holder.ivPolyTag.show(TaxiUtil.get().showOnlineTag(mDatas[position].order_channel))
        // At most three way-point rows exist: for example, two points show rows one and two and
        // hide row three, while four or more show only the first three. A null list and an empty
        // list both hide and clear all three rows.
        mDatas[position].way_points?.let { way_points ->
            if (way_points.isNotEmpty()) {
                when (way_points.size) {
                    1 -> {
                        holder.clWayPointOne.visibility = View.VISIBLE
                        holder.clWayPointTwo.visibility = View.GONE
                        holder.clWayPointThree.visibility = View.GONE
                        holder.tvWayPointOne.text = way_points[0].address ?: ""
                    }
                    2 -> {
                        holder.clWayPointOne.visibility = View.VISIBLE
                        holder.clWayPointTwo.visibility = View.VISIBLE
                        holder.clWayPointThree.visibility = View.GONE
                        holder.tvWayPointOne.text = way_points[0].address ?: ""
                        holder.tvWayPointTwo.text = way_points[1].address ?: ""
                    }
                    else -> {
                        holder.clWayPointOne.visibility = View.VISIBLE
                        holder.clWayPointTwo.visibility = View.VISIBLE
                        holder.clWayPointThree.visibility = View.VISIBLE
                        holder.tvWayPointOne.text = way_points[0].address ?: ""
                        holder.tvWayPointTwo.text = way_points[1].address ?: ""
                        holder.tvWayPointThree.text = way_points[2].address ?: ""
                    }
                }
            } else {
                holder.clWayPointOne.visibility = View.GONE
                holder.clWayPointTwo.visibility = View.GONE
                holder.clWayPointThree.visibility = View.GONE
                holder.tvWayPointOne.text = ""
                holder.tvWayPointTwo.text = ""
                holder.tvWayPointThree.text = ""
            }
        } ?: run {
            holder.clWayPointOne.visibility = View.GONE
            holder.clWayPointTwo.visibility = View.GONE
            holder.clWayPointThree.visibility = View.GONE
            holder.tvWayPointOne.text = ""
            holder.tvWayPointTwo.text = ""
            holder.tvWayPointThree.text = ""
        }
        // Falls back from start address to start name to "未知" when both are blank.
        holder.tvStartName.text = getStartPointAddName(mDatas[position].start_point_address, mDatas[position].start_point_name)
        holder.tvStartName.paint.isFakeBoldText = true
        with(holder.tvEndtName) {
            // Grey text signals a missing end address; the label itself comes from
            // getEndPointAddName.
            if (mDatas[position].end_point_address.isNullOrEmpty()) {
                setTextColor(resources.getColor(R.color.color_C9CACE))
            } else {
                setTextColor(resources.getColor(R.color.colorTextTab))
            }
        }
        // Only the address is passed, so the default empty name makes a blank address show
        // "乘客未输入终点".
        holder.tvEndtName.text = getEndPointAddName(mDatas[position].end_point_address)
        holder.tvEndtName.paint.isFakeBoldText = true
        // Listed channel codes map directly to their icons. Any other channel is tested with
        // isPolyOrder first and then showOnlineTag, so a channel that passes both gets the poly
        // icon.
        holder.tvItemType.setImageResource(
            when (mDatas[position].order_channel) {
                "1001" -> R.drawable.icon_meituan_tag
                "2025" -> R.drawable.icon_95128_tag
                "6001", "6002", "6003", "6004" -> R.drawable.icon_imme_discount_tag
                "7001", "7002", "7003", "7004" -> R.drawable.icon_super_discount_tag
                else -> {
                    when {
                        TaxiUtil.get().isPolyOrder(mDatas[position].order_channel) -> {
                            R.drawable.icon_poly_channel_tag
                        }
                        TaxiUtil.get().showOnlineTag(mDatas[position].order_channel) -> {
                            R.drawable.icon_pioneer_tag
                        }
                        else -> {
                            R.drawable.icon_whtaxi_tag
                        }
                    }
                }
            }
        )
        // A blank award_time shows the "计算中..." placeholder after the prefix.
        holder.tvDistanceTime.text = "预计到达：" + if (mDatas[position].award_time.isNullOrBlank()) "计算中..." else mDatas[position].award_time
        holder.tvDistanceTime.paint.isFakeBoldText = true
        when (mDatas[position].order_channel) {
            "6001", "6002", "6003", "6004", "7001", "7002", "7003", "7004" -> {
                // formatAmount returns the amount unchanged, so the raw string goes into the HTML
                // template.
                holder.tvDiscount.text =
                    Html.fromHtml(BaseApplication.instance.getString(R.string.discount_amount_text, // 优惠金额
                        formatAmount(mDatas[position].coupon_amount)))
                if (mDatas[position].coupon_amount.toDouble2() <= 0.0) {
                    holder.tvDiscount.visibility = View.GONE
                } else {
                    holder.tvDiscount.visibility = View.VISIBLE
                }
            }
            else -> {
                holder.tvDiscount.visibility = View.GONE
            }
        }
        val serviceCost = mDatas[position].getServiceCost()
        holder.tvFreeInfoCost1.setDiscountText(serviceCost)
        // A blank fee is shown as "0" instead of being omitted from the template.
        holder.tvPassengerCost2.text = Html.fromHtml(BaseApplication.instance.getString(
            R.string.instant_order6,
            mDatas[position].passenger_award_fee.let { if (it.isNullOrBlank()) "0" else it })) //乘客加价
        holder.tvPlatformCost3.text = Html.fromHtml(BaseApplication.instance.getString(
            R.string.instant_order7,
            mDatas[position].platform_award_fee.let { if (it.isNullOrBlank()) "0" else it })) //平台补贴

        // isIs_enable is set false by upDateRush and cancelRush and true by repeatUpdate; a
        // disabled button is dimmed to half alpha.
        holder.tvRobCount.isEnabled = mDatas[position].isIs_enable
        if (!holder.tvRobCount.isEnabled) {
            holder.tvRobCount.alpha = 0.5F
        } else {
            holder.tvRobCount.alpha = 1f
        }
        holder.tvRobCount.setOnClickListener {
            // Reads the position at click time, so rows shifted by earlier removals report their
            // current index. A negative value is clamped to 0.
            var tempPosition = if (holder.adapterPosition < 0) 0 else holder.adapterPosition
            onClickListener.onPress(tempPosition, mDatas[tempPosition])
        }
        // Runs last because the timer overwrites tvRobCount's text on every tick.
        bindCountView(holder, holder.rushOrderBean)
    }

    fun addData(bean: HartBackBean) {
        // The item is appended at the end; the notifyItemInserted call below uses size - 1 as the
        // new row's index.
        mDatas.add(mDatas.size, bean) // add到数据集合指定位置
        LogCcUtils.i("jsc_0803", "正常添加-开始倒计时")
        // On completion the bean is located again with indexOf instead of a saved position,
        // because rows before it may have been removed in the meantime.
        bean.startCountDownTime {
            val index = mDatas.indexOf(bean)
            if (index >= 0) {
                mDatas.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        notifyItemInserted(mDatas.size - 1) // 通知集合从指定位置插入数据
    }

    //更新抢单状态
    @Synchronized
    fun upDateRush(position: Int) {
        // Remaining time becomes the order-delay setting in seconds converted to milliseconds; for
        // example, 5 gives 5000. The rebind triggered below makes bindCountView restart the row
        // timer from this value.
        mDatas[position].apply {
            count_down_time = (UserInfoStore.getOrderDelayedTime() * 1000).toLong()
            isIs_enable = false
        }
        notifyItemChanged(position)
    }

    //取消抢单
    @Synchronized
    fun cancelRush(orderId: String) {
        var position = -1
        // When the same order_id occurs more than once, the last match wins.
        for (index in mDatas.indices) {
            if (mDatas[index].order_id == orderId) {
                position = index
            }
        }
        // An unknown order id is only logged, leaving the list unchanged.
        if (position == -1) {
            LogCcUtils.i("jsc_TAG", "取消无效-已有总数：${mDatas.size} 当前订单号:${orderId}")
            return
        }
        mDatas[position].apply {
            count_down_time = (UserInfoStore.getOrderDelayedTime() * 1000).toLong()
            isIs_enable = false
        }
        notifyItemChanged(position)
    }

    /**
     * 重复更新
     */
    @Synchronized
    fun repeatUpdate(data: HartBackBean) {
        var position = -1
        for (index in mDatas.indices) {
            if (mDatas[index].order_id == data.order_id) {
                position = index
            }
        }
        if (position == -1) {
            LogCcUtils.i("jsc_0803", "重复更新无效-已有总数：${mDatas.size} 当前订单号:${data.order_id}")
            return
        }
        // Gives the order a fresh 60000 ms, copies repeat_times from the incoming data and
        // re-enables the button. If the row is rebound, bindCountView cancels this bean countdown
        // and the holder timer takes over, so expiry then goes through mCallback.
        mDatas[position].apply {
            count_down_time = 60000
            repeat_times = data.repeat_times
            isIs_enable = true
            LogCcUtils.i("jsc_0803", "重复更新倒计时开始")
            startCountDownTime {
                // this@apply is the matched bean, which is looked up again by identity at expiry.
                val index = mDatas.indexOf(this@apply)
                if (index >= 0) {
                    mDatas.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        }
        notifyItemChanged(position)
    }

    @Synchronized
    fun removeData(position: Int, listener: () -> Unit) {
        // The removal runs later on the main thread. The lock covers only the posting, so the
        // bounds are rechecked when the posted block runs.
        Handler(Looper.getMainLooper()).post {
            if (position >= 0 && position <= mDatas.size - 1) {
                LogCcUtils.e("20220512-position:$position -mDatas.size:${mDatas.size}")
                mDatas.removeAt(position)
                notifyItemRemoved(position) // 通知删除指定位置的数据条目
                listener.invoke()
            } else {
                LogCcUtils.i("jsc_0602", "删除没有数据")
                notifyDataSetChanged()
                listener.invoke()
            }
        }
    }

    @Synchronized
    fun removeAllData() {
        // An empty list returns without notifying.
        if (mDatas?.size ?: 0 > 0) {
            mDatas.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

    //条目侧滑删除
    override fun onItemDissmiss(position: Int) {
        LogUtils.i2("jsc_RushOrderPolyAdapter倒计时 onItemDissmiss   ： ")
        // A swipe does not remove the row itself; it is reported to mCallback as time-up with the
        // position and order id, the same path used when the holder timer expires.
        mCallback.onOrderTimeUp(position, mDatas[position].order_id)
    }

    /**
     * 绑定倒计时控件
     */
    private fun bindCountView(holder: ViewHolder, orderBean: HartBackBean?) { // 每条目倒计时
        // The non-null assertion relies on onBindViewHolder having set rushOrderBean first. At the
        // shown call site, orderBean is that same object.
        val count_down_time = holder.rushOrderBean!!.count_down_time
        LogCcUtils.i(TAG, "bindCountView-count_down_time:$count_down_time ")
        // A recycled holder may still be counting for the order it showed before.
        if (holder.countDownTimer != null) {
            holder.countDownTimer?.cancel()
            LogCcUtils.e("${TAG} 倒计时 将前一个缓存清除11   ： $count_down_time")
        }
        // Stops the bean's own countdown so that only the holder timer decides expiry while the
        // row is bound.
        orderBean?.cancelCountDownTime()

        if (count_down_time > 0) {
            // count_down_time is in milliseconds and ticks every second. The label uses integer
            // division, so 59400 ms shows "抢单59s".
            holder.countDownTimer = object : CountDownTimer(count_down_time, 1000) { // 剩余总时间, 每次减少的时间
                override fun onTick(second: Long) {
                    // Once the holder no longer has a position (-1), the timer is cancelled, but
                    // the text is still written for this tick.
                    if (holder.adapterPosition == -1 && holder.countDownTimer != null) {
                        holder.countDownTimer?.cancel()
                    } // 取消计时器
                    holder.tvRobCount.text = "抢单${second / 1000}s"
                }

                override fun onFinish() {
                    orderBean?.order_id?.let {
                        LogCcUtils.i("jsc_0602", "orderBean?.order_id!=null2")
                        // Passes the holder's position at finish time, not the position it had
                        // when bound.
                        mCallback.onOrderTimeUp(holder.adapterPosition, it)
                    } ?: run {
                        LogCcUtils.i("jsc_0602", "orderBean?.order_id==null2")
                    }
                }
            }.start()
            LogCcUtils.i("jsc_0602A", "position:${holder.adapterPosition} hashCode:${holder.tvRobCount.hashCode()}")
            countDownMap!!.put(holder.tvRobCount.hashCode(), holder.countDownTimer)
        } else {
            // With no time left, time-up is reported right away, during binding. If the order id
            // is missing, a full refresh is requested instead.
            holder.tvRobCount.text = "抢单${0}s"
            orderBean?.order_id?.let {
                LogCcUtils.i("jsc_0602", "orderBean?.order_id!=null")
                mCallback.onOrderTimeUp(holder.adapterPosition, it)
            } ?: run {
                LogCcUtils.i("jsc_0602", "orderBean?.order_id==null")
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Counts down 10 seconds, writing the remaining milliseconds into bean.count_down_time on each
     * tick. On finish it removes the bean from mDatas without notifying the adapter.
     */
    private fun timerOrder(bean: HartBackBean) {
        LogCcUtils.e("jsc_0602", "jsc_RushOrderPolyAdapter 订单Rush 加载数据 --" + bean.order_id + " addData-size： " + mDatas.size)
        val countDownTimer = object : CountDownTimer(10000, 1000) { // 剩余总时间, 每次减少的时间
            override fun onTick(second: Long) {
                bean.count_down_time = second
                LogCcUtils.i("jsc_0602", "剩余秒数：$second")
            }

            override fun onFinish() {
                mDatas.remove(bean)
                LogCcUtils.i("jsc_0602", "${TAG} --" + bean.order_id + " 清除一条数据后" + mDatas?.size)
            }
        }.start()
    }

    /**
     * Declared inner so the timer callbacks can reach the adapter's list and callbacks.
     * countDownTimer and rushOrderBean hold per-row state that is replaced on each bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countDownTimer: CountDownTimer? = null
        var rushOrderBean: HartBackBean? = null
        var clOrderPolyHead: ConstraintLayout = itemView.findViewById(R.id.cl_order_poly_head)
        var clItemContent: ConstraintLayout = itemView.findViewById(R.id.cl_item_content)
        var tvDistance: TextView = itemView.findViewById(R.id.tvDistance)
        var tvStartName: TextView = itemView.findViewById(R.id.tvStartName)
        /**
         * Despite its name, this view shows the end address.
         */
        var tvEndtName: TextView = itemView.findViewById(R.id.tvStartNameEnd)
        var tvItemType: ImageView = itemView.findViewById(R.id.iv_item_type)
        var tvDistanceTime: TextView = itemView.findViewById(R.id.tvDistanceTime)
        var tvFreeInfoCost1: DeleteLineTextView = itemView.findViewById(R.id.tvFreeInfoCost1)
        var tvPassengerCost2: TextView = itemView.findViewById(R.id.tvPassengerCost2)
        var tvPlatformCost3: TextView = itemView.findViewById(R.id.tvPlatformCost3)
        var tvRobCount: TextView = itemView.findViewById(R.id.tvRobCount)
        var ivFreeService: ImageView = itemView.findViewById(R.id.ivFreeService)
        var tvDiscount: TextView = itemView.findViewById(R.id.tvDiscount)
        var tvLimitNoServiceCost: TextView = itemView.findViewById(R.id.tvLimitNoServiceCost)
        var ivPolyTag: ImageView = itemView.findViewById(R.id.iv_poly_tag)

        var clWayPointOne: ConstraintLayout = itemView.findViewById(R.id.cl_way_point_one)
        var tvWayPointOne: TextView = itemView.findViewById(R.id.tv_way_point_one)
        var clWayPointTwo: ConstraintLayout = itemView.findViewById(R.id.cl_way_point_two)
        var tvWayPointTwo: TextView = itemView.findViewById(R.id.tv_way_point_two)
        var clWayPointThree: ConstraintLayout = itemView.findViewById(R.id.cl_way_point_three)
        var tvWayPointThree: TextView = itemView.findViewById(R.id.tv_way_point_three)
    }

    /**
     * Returns the address if it is not blank, otherwise the name, otherwise "未知". For example, a
     * null address with the name "  " gives "未知".
     */
    private fun getStartPointAddName(add: String?, name: String?): String {
        return if (add.isNullOrBlank()) {
            name?.let {
                if (it.isBlank())
                    "未知"
                else
                    name
            } ?: run {
                "未知"
            }
        } else {
            add
        }
    }

    /**
     * Uses the same fallback chain with "乘客未输入终点" as the last resort. The only shown caller omits
     * name, so a blank address goes straight to that text.
     */
    private fun getEndPointAddName(add: String?, name: String? = ""): String {
        return if (add.isNullOrBlank()) {
            name?.let {
                if (it.isBlank())
                    "乘客未输入终点"
                else
                    name
            } ?: run {
                "乘客未输入终点"
            }
        } else {
            add
        }
    }

    private fun formatAmount(amount: String): String {
        return amount
    }
}
