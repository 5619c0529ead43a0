/*
 * Builds and shows a dialog for an order that was grabbed automatically, fills its views from one
 * HartBackBean, and closes the dialog by itself after a countdown. Callers use showDialog(), which
 * shows the dialog, starts the timer and then fills the layout from the bean. The countDownTimer
 * field is the only changing state: CountDownTimer.onFinish posts finishCountDown a second later,
 * and finishCountDown uses that field as a guard so the dialog is dismissed only once. A caller
 * may also call finishCountDown itself to close the dialog early.
 */
package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.braleno.common.base.BaseApplication
import com.braleno.common.common.dialog.BaseDialog
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.extensions.toDouble2
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView
import com.braleno.taxidriver.utils.TaxiUtil

/**
 * The outer class has no members of its own and only holds the Builder.
 */
class HomeAutoGrabOrderDialog {

    /**
     * Every value shown comes from bean, and seconds sets how long the countdown runs before the
     * dialog closes; it defaults to 5.
     */
    class Builder(
        context: Context,
        private val bean: HartBackBean,
        private val seconds: Int = 5
    ) : BaseDialog.Builder<Builder>(context) {

        /**
         * Not null only from countDown until finishCountDown runs, and finishCountDown checks it
         * to tell whether the dialog still needs dismissing.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * Inflated once with no parent; this same view becomes the dialog content and is later
         * filled by initLayout.
         */
        private val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_auto_grab_order, null)

        init {
            setContentView(view)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        }

        private fun initData() {
            countDown(seconds)
        }

        /**
         * The dialog is shown and the timer started before the views are filled, and each call
         * makes a new timer and stores it in countDownTimer.
         */
        fun showDialog() {
            show()
            initData()
            initLayout(view)
        }

        @SuppressLint("SetTextI18n")
        private fun initLayout(view: View) {
            view.apply {
                //订单距离
                val tvDistance = findViewById<TextView>(R.id.tvDistance)
                // A blank or null award_distance shows the placeholder "calculating..." in place
                // of a distance.
                tvDistance.text =
                    if (bean.award_distance.isNullOrBlank()) "计算中..." else bean.award_distance
                // setCompoundDrawables needs explicit bounds, so the poly-free icon is sized to
                // its minimum width and height; the other branch clears any left drawable.
                if (bean.isPolyFree) {
                    //保利免费
                    val drawableRun: Drawable =
                        tvDistance.resources.getDrawable(R.drawable.home_order_poly_free);
                    drawableRun.setBounds(
                        0, 0,
                        drawableRun.minimumWidth,
                        drawableRun.minimumHeight
                    );
                    tvDistance.setCompoundDrawables(drawableRun, null, null, null);
                } else {
                    tvDistance.setCompoundDrawables(null, null, null, null);
                }
                //保利免费 背景样式
                if (bean.isPolyFree) {
                    // The cl_item_content background, the cl_order_poly_head background and
                    // ivFreeService all switch together on isPolyFree; the non-poly branch sets
                    // the head background to 0 to remove it.
                    TaxiUtil.get().setBackgroundResource(
                        view.findViewById(R.id.cl_item_content),
                        R.drawable.bg_boder_layer_list_poly
                    )
                    findViewById<ConstraintLayout>(R.id.cl_order_poly_head).setBackgroundResource(
                        R.drawable.shape_home_gradual_head_info_poly
                    )
                    findViewById<View>(R.id.ivFreeService).show(true)
                } else {
                    TaxiUtil.get().setBackgroundResource(
                        view.findViewById(R.id.cl_item_content),
                        R.drawable.bg_boder_layer_list
                    )
                    findViewById<ConstraintLayout>(R.id.cl_order_poly_head).setBackgroundResource(0)
                    findViewById<View>(R.id.ivFreeService).show(false)
                }
                // The tag follows TaxiUtil.showOnlineTag for the channel, the same check used
                // later to pick the icon.
                findViewById<View>(R.id.iv_poly_tag).show(
                    TaxiUtil.get().showOnlineTag(bean.order_channel)
                )
                // 途经点 计算
                if (!bean.way_points.isNullOrEmpty()) {
                    // There are up to three fixed waypoint rows, filled in list order; for example
                    // 2 points show rows one and two and hide row three, and 5 points show only
                    // the first three. A null address becomes an empty string.
                    if (bean.way_points.size == 1) {
                        findViewById<ConstraintLayout>(R.id.cl_way_point_one).setVisibility(View.VISIBLE)
                        findViewById<ConstraintLayout>(R.id.cl_way_point_two).setVisibility(View.GONE)
                        findViewById<ConstraintLayout>(R.id.cl_way_point_three).setVisibility(View.GONE)
                        findViewById<TextView>(R.id.tv_way_point_one).setText(
                            bean.way_points[0].address ?: ""
                        )
                    } else if (bean.way_points.size == 2) {
                        findViewById<ConstraintLayout>(R.id.cl_way_point_one).setVisibility(View.VISIBLE)
                        findViewById<ConstraintLayout>(R.id.cl_way_point_two).setVisibility(View.VISIBLE)
                        findViewById<ConstraintLayout>(R.id.cl_way_point_three).setVisibility(View.GONE)
                        findViewById<TextView>(
                            R.id.tv_way_point_one
                        ).setText(bean.way_points[0].address ?: "")
                        findViewById<TextView>(
                            R.id.tv_way_point_two
                        ).setText(bean.way_points[1].address ?: "")
                    } else if (bean.way_points.size > 2) {
                        findViewById<ConstraintLayout>(R.id.cl_way_point_one).setVisibility(View.VISIBLE)
                        findViewById<ConstraintLayout>(R.id.cl_way_point_two).setVisibility(View.VISIBLE)
                        findViewById<ConstraintLayout>(R.id.cl_way_point_three).setVisibility(View.VISIBLE)
                        findViewById<TextView>(
                            R.id.tv_way_point_one
                        ).setText(bean.way_points[0].address ?: "")
                        findViewById<TextView>(
                            R.id.tv_way_point_two
                        ).setText(bean.way_points[1].address ?: "")
                        findViewById<TextView>(
                            R.id.tv_way_point_three
                        ).setText(bean.way_points[2].address ?: "")
                    }
                } else {
                    // A null or empty list hides all three rows and clears their texts.
                    findViewById<ConstraintLayout>(R.id.cl_way_point_one).setVisibility(View.GONE)
                    findViewById<ConstraintLayout>(R.id.cl_way_point_two).setVisibility(View.GONE)
                    findViewById<ConstraintLayout>(R.id.cl_way_point_three).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_way_point_one).setText("")
                    findViewById<TextView>(R.id.tv_way_point_two).setText("")
                    findViewById<TextView>(R.id.tv_way_point_three).setText("")
                }
                //始发地
                findViewById<TextView>(R.id.tvStartName).apply {
                    // The address is preferred, then the name, then "unknown" when both are blank.
                    var start_point_address = getStartPointAddName(
                        bean.start_point_address,
                        bean.start_point_name
                    )
                    text = start_point_address
                    paint.setFakeBoldText(true)
                }
                //目的地
                findViewById<TextView>(R.id.tvStartNameEnd).apply {
                    // The grey colour is used only for a null or zero-length address; an address
                    // made of spaces alone keeps the normal colour but still gets the placeholder
                    // text from getEndPointAddName.
                    if (bean.end_point_address == null || bean.end_point_address.length == 0) {
                        setTextColor(resources.getColor(R.color.color_C9CACE))
                    } else {
                        setTextColor(resources.getColor(R.color.colorTextTab))
                    }
                    // No name is passed, so the default "" applies and a blank address always
                    // gives the "passenger did not enter a destination" text.
                    var end_point_address = getEndPointAddName(bean.end_point_address)
                    text = end_point_address
                    paint.setFakeBoldText(true)
                }
                // 订单类型icon
                val iv_item_type = findViewById<ImageView>(R.id.iv_item_type)
                // The listed channel codes are matched first; any other code checks isPolyOrder
                // before showOnlineTag, so a channel that passes both gets the poly tag, and a
                // channel that passes neither gets the default tag.
                when (bean.order_channel) {
                    "6001", "6002", "6003", "6004" -> {
                        iv_item_type.setImageResource(
                            R.drawable.icon_imme_discount_tag
                        )
                    }
                    "7001", "7002", "7003", "7004" -> {
                        iv_item_type.setImageResource(
                            R.drawable.icon_super_discount_tag
                        )
                    }
                    "1001" -> {// 美团
                        iv_item_type.setImageResource(
                            R.drawable.icon_meituan_tag
                        )
                    }
                    "2025" -> {
                        iv_item_type.setImageResource(
                            R.drawable.icon_95128_tag
                        )
                    }
                    else -> {
                        if (TaxiUtil.get().isPolyOrder(bean.order_channel)) {
                            iv_item_type.setImageResource(
                                R.drawable.icon_poly_channel_tag
                            )
                        } else if (TaxiUtil.get().showOnlineTag(bean.order_channel)) {
                            iv_item_type.setImageResource(
                                R.drawable.icon_pioneer_tag
                            )
                        } else {
                            iv_item_type.setImageResource(
                                R.drawable.icon_whtaxi_tag
                            )
                        }
                    }
                }
                //预计达到时间
                findViewById<TextView>(R.id.tvDistanceTime).apply {
                    // The placeholder depends on award_distance, not award_time, so a blank
                    // distance hides the time even when award_time has a value.
                    text = "预计到达：" + (if (bean.award_distance.isNullOrBlank()) "计算中..." else bean.award_time)
                    paint.setFakeBoldText(true)
                }
                //优惠金额及服务费
                when (bean.order_channel) {
                    "6001", "6002", "6003", "6004", "7001", "7002", "7003", "7004" -> {
                        var totalCouponAmount = formatAmount(bean.coupon_amount)
                        findViewById<TextView>(R.id.tvDiscount).text =
                            Html.fromHtml(
                                BaseApplication.instance.getString(
                                    R.string.discount_amount_text,
                                    totalCouponAmount
                                )
                            )
                        if (bean.coupon_amount.toDouble2() <= 0) {
                            findViewById<TextView>(R.id.tvDiscount).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.tvDiscount).visibility = View.VISIBLE
                        }

                        findViewById<DeleteLineTextView>(R.id.tvFreeInfoCost1).setDiscountText(
                            bean.serviceCost
                        )
                    }
                    else -> {
                        findViewById<DeleteLineTextView>(R.id.tvFreeInfoCost1).setDiscountText(
                            bean.serviceCost
                        )
                    }
                }
                //乘客给驾驶员的费用
                findViewById<TextView>(R.id.tvPassengerCost2).text =
                    Html.fromHtml(
                        BaseApplication.instance.getString(
                            R.string.instant_order6,
                            if (bean.passenger_award_fee.isNullOrBlank()) "0" else bean.passenger_award_fee
                        )
                    )
                //平台给驾驶员的费用
                findViewById<TextView>(R.id.tvPlatformCost3).text =
                    Html.fromHtml(
                        BaseApplication.instance.getString(
                            R.string.instant_order7,
                            if (bean.platform_award_fee.isNullOrBlank()) "0" else bean.platform_award_fee
                        )
                    )
            }
        }

        /**
         * The duration is converted to Long milliseconds with 1 s ticks, so the default 5 gives
         * 5000 ms. onTick does nothing, and onFinish waits one more second, so with the default
         * the dialog closes about 6 s after showDialog.
         */
        private fun countDown(seconds: Int) {
            countDownTimer = object : CountDownTimer(1000 * seconds.toLong(), 1000) {
                override fun onTick(p0: Long) {

                }

                override fun onFinish() {
                    // If finishCountDown already ran, the field is null and no close is posted.
                    countDownTimer?.let {
                        //倒计时结束后延迟一秒关闭弹窗
                        Handler(Looper.getMainLooper())
                            .postDelayed(Runnable {
                                finishCountDown()
                            }, 1000)
                    }
                }
            }
            countDownTimer?.start()
        }

        /**
         * Dismisses, cancels and clears only while a timer exists, so a second call does nothing.
         * A close that was already posted and runs later finds the field null and does nothing.
         */
        fun finishCountDown() {
            countDownTimer?.let {
                dismiss()
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }

        /**
         * 获取发单点位地址[add]/name
         * */
        private fun getStartPointAddName(add: String?, name: String?): String? {
            // Returns add unless it is null or blank; for example add "  " with name "Gate 3"
            // gives "Gate 3".
            var result = add
            if (add.isNullOrBlank()) {
                result = if (name.isNullOrBlank()) "未知" else name
            }
            return result
        }

        /**
         * 获取目的地地址
         * */
        private fun getEndPointAddName(add: String?, name: String? = ""): String? {
            // Same fallback order as getStartPointAddName, but with the missing-destination
            // placeholder as the last choice.
            var result = add
            if (add.isNullOrBlank()) {
                result = if (name.isNullOrBlank()) "乘客未输入终点" else name
            }
            return result
        }

        /**
         * Returns the amount string as given, so the discount text shows coupon_amount exactly as
         * it arrives.
         */
        private fun formatAmount(amount: String): String {
            return amount
        }
    }
}
