/*
 * Binds a home order list whose rows use one of several layouts, chosen by each WorkFmItemBean's
 * item type. New-order rows show addresses, fees and a running countdown. Booked rows show the
 * pickup address, the passenger's tail number and a navigation button, enabled by order status or
 * destination coordinates. Ad rows load an image. All new-order rows share one CountDownTimer held
 * by the adapter: binding such a row restarts it, and when it runs out the adapter sets isTimeUp,
 * reports to the OnCountDownOver listener and drops the timer, while onlyFinishCountDown stops it
 * without reporting.
 */
package com.braleno.taxidriver.model.adapter

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.braleno.taxidriver.R
import com.braleno.taxidriver.model.bean.HomeListBean
import com.braleno.taxidriver.model.bean.WorkFmItemBean
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView

class WorkFmAdapter(data: MutableList<WorkFmItemBean>) :
    BaseMultiItemQuickAdapter<WorkFmItemBean, BaseViewHolder>(data) {
    /**
     * Receives the end of the countdown; while it is null, finishing only cancels the timer.
     */
    private var onCountDownOver: OnCountDownOver? = null
    /**
     * Null whenever no countdown is running, because finishCountDown and onlyFinishCountDown both
     * clear it.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Set to true when the timer runs out and passed to the listener; this class never sets it
     * back to false.
     */
    var isTimeUp: Boolean = false

    /**
     * These type numbers must match the branches in convert, so a new row kind needs an entry here
     * and a branch there.
     */
    init {
        addItemType(1, R.layout.item_type_main_new_order_poly)//订单
        addItemType(2, R.layout.item_type_main_ordering_order)//已订
        addItemType(3, R.layout.item_type_main_ads)//广告
        addItemType(4, R.layout.item_type_main_grabbing_order)//抢单
    }

    fun setOnContdownListener(onCountDownOver: OnCountDownOver?) {
        this.onCountDownOver = onCountDownOver
    }

    override fun convert(helper: BaseViewHolder, item: WorkFmItemBean) {
        when (helper.itemViewType) {
            1 -> {
                helper.run {
                    setText(R.id.tvDistance, item.homeListBean.distence)

                    getView<TextView>(R.id.tvStartName).run {
                        text = getStartPointAddName(
                            item.homeListBean.startPointAddress,
                            item.homeListBean.startPointName
                        )
                        // Bolds the text through the paint flag; the flag stays on the recycled
                        // view's paint.
                        paint.apply { isFakeBoldText = true }
                    }

                    getView<TextView>(R.id.tvDistanceTime).run {
                        text = "预计到达：${item.homeListBean.expected_time}"
                        paint.apply { isFakeBoldText = true }
                    }

                    getView<DeleteLineTextView>(R.id.tvFreeInfoCost1).run {
                        setServiceText(
                            item.homeListBean.channel,
                            item.homeListBean.serviceAmount
                        )
                    }
                    getView<TextView>(R.id.tvPassengerCost2).run {
                        // Each fee is formatted into an HTML string resource, and a null or blank
                        // fee is shown as "0", so a null passengerAwarFee renders the resource
                        // with 0.
                        text = Html.fromHtml(
                            context.getString(
                                R.string.instant_order6,
                                if (item.homeListBean.passengerAwarFee.isNullOrBlank()) "0" else item.homeListBean.passengerAwarFee
                            )
                        )
                    }
                    getView<TextView>(R.id.tvPlatformCost3).run {
                        text = Html.fromHtml(
                            context.getString(
                                R.string.instant_order7,
                                if (item.homeListBean.platformAwardFee.isNullOrBlank()) "0" else item.homeListBean.platformAwardFee
                            )
                        )
                    }
                    getView<TextView>(R.id.tv_channel_type).run {
                        text = "${item.homeListBean.channelDisplay}乘客"
                    }
                    getView<TextView>(R.id.tvRobCount).run {
                        // Restarts the adapter-wide timer, so an earlier row's TextView stops
                        // updating and only this one shows the count.
                        countDown(this)

                    }
                }
            }
            2 -> {
                helper.run {
                    // The hint colour and text are set on every bind, so a recycled view shows
                    // them whatever it held before.
                    setTextColor(R.id.tvItemOrderingStatus, Color.parseColor("#FA893E"))
                    setText(R.id.tvItemOrderingStatus, "点击右侧电话联系乘客 更快接驾")
                    if (item.homeListBean.status == "100" || item.homeListBean.status == "110") {
                        setText(
                            R.id.tvItemOrderingAddr,
                            getStartPointAddName(
                                item.homeListBean.startPointName,
                                item.homeListBean.startPointAddress
                            )
                        )
                        setVisible(R.id.tvItemOrderingChangeAddr, false)
                    } else {
                        setVisible(R.id.tvItemOrderingChangeAddr, false)
                        setText(
                            R.id.tvItemOrderingAddr,
                            getStartPointAddName(
                                item.homeListBean.startPointName,
                                item.homeListBean.startPointAddress
                            )
                        )
                    }
                    setText(R.id.tvItemOrderingPassager, "乘客 尾号${item.homeListBean.tailPhone}")
                    getView<TextView>(R.id.tvItemOrderingNavi).run {
                        // Clickability and the top icon both come from isClickNavi, so the icon
                        // always matches whether the button reacts.
                        isClickable = isClickNavi(item.homeListBean)
                        getResources().getDrawable(if (isClickNavi(item.homeListBean)) R.drawable.ic_order_navi_yes else R.drawable.ic_order_navi_no)
                            .apply {
                                // setCompoundDrawables draws a drawable only if its bounds are
                                // set, so its minimum size is applied first; inside apply, this is
                                // the drawable and setCompoundDrawables resolves to the TextView.
                                setBounds(
                                    0,
                                    0,
                                    minimumWidth,
                                    minimumHeight
                                )
                                setCompoundDrawables(
                                    null,
                                    this,
                                    null,
                                    null
                                )
                            }
                    }
                }
            }

            3 -> {
                val iv = helper.getView<ImageView>(R.id.ivItemNews)
                // Shows the placeholder until the ad image arrives; the image is centre-cropped,
                // then its corners are rounded by 20 pixels.
                Glide.with(context).load(item.homeListBean.url)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                    .placeholder(R.drawable.nomral_iv)
                    .into(iv)
            }
        }
    }

    /**
     * 状态小于200或终点坐标有效时可点击
     */
    private fun isClickNavi(homeListBean: HomeListBean): Boolean {
        // A non-empty status must be numeric, since toInt is called on it. For example, status
        // "150" is enough by itself, while status "300" also needs both coordinates non-blank and
        // not "0", such as "30.5" and "120.1".
        return (homeListBean.status.length > 0 && homeListBean.status.toInt() < 200) || (!homeListBean.endPointLat.isNullOrBlank() && !homeListBean.endPointLon.isNullOrBlank() && homeListBean.endPointLat != "0" && homeListBean.endPointLon!="0")
    }

    /**
     * 显示倒计时
     */
    private fun countDown(tv: TextView) {
        // Cancels any earlier timer first, so at most one countdown held by this adapter ticks at
        // a time.
        countDownTimer?.cancel()
        // Runs for 11 seconds with a tick each second; the label shows whole seconds by integer
        // division, so 10999 ms left displays 10S.
        countDownTimer = object : CountDownTimer(1000 * 11, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tv.text = "导航去接" + (millisUntilFinished / 1000) + "S"
            }

            override fun onFinish() {
                // Reads the adapter field rather than this timer instance, so nothing is reported
                // once the field has been cleared.
                if (countDownTimer != null) {
                    isTimeUp = true
                    finishCountDown()
                }
            }
        }.apply { this.start() }
    }

    /**
     * 倒计时结束，通知监听并销毁
     */
    fun finishCountDown() {
        // The listener is called before the timer is cancelled and the field cleared to null.
        onCountDownOver?.countDownOver(isTimeUp)
        onlyFinishCountDown()
    }

    /**
     * 只销毁
     */
    fun onlyFinishCountDown() {
        // With no timer this does nothing; otherwise the timer is cancelled and dropped, so the
        // next countDown starts fresh.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }


    /**
     * Callback for the end of the countdown; it receives isTimeUp as it stands when
     * finishCountDown runs.
     */
    interface OnCountDownOver {
        fun countDownOver(isTimeUp: Boolean)
    }

    private fun getStartPointAddName(add: String?, name: String?): String? {
        // Returns the first non-blank argument, or else a fixed fallback label; for example ("",
        // "Gate 2") gives "Gate 2". New-order rows pass the address first, and booked rows pass
        // the name first.
        return if (!add.isNullOrBlank()) add else if (!name.isNullOrBlank()) name else "未知地点"
    }

    private fun getFormatString(str: String?): String {
        // Formats a fee into the same HTML resource as the passenger fee and returns plain text,
        // showing blank input as "0".
        return Html.fromHtml(
            context.getString(
                R.string.instant_order6,
                if (str.isNullOrBlank()) "0" else str
            )
        ).toString()
    }

    private fun isChangeVisible(homeListBean: HomeListBean): Boolean {
        return true
    }
}
