/*
 * Runs the driver's status card on the home screen. On init it fills in the name, the masked phone
 * and the supervision card number from AuthInfoStore. The host then pushes updates for today's
 * stats, service score, notices, car plate and review badge. Auto-grab display depends on shared
 * fields: setServiceNo stores the score in mServiceNo and setAutoLimit stores mIsLimit. Both
 * setAutoLimit and setMerchantBeanStatus return early while the score is under 800, so
 * setServiceNo has to run first before they can act. Auto-grab changes write UserInfoStore flags
 * and move the info card's top margin.
 */
package com.braleno.taxidriver.common.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.braleno.common.common.constant.DriverStatus
import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.constant.CommonConstant
import com.braleno.common.ext.starName
import com.braleno.common.ext.starPhone
import com.braleno.common.model.bean.OrderTodayBean
import com.braleno.common.model.store.AuthInfoStore
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.LogCcUtils
import com.braleno.lib_common.app.utils.LogUtils
import com.braleno.lib_update.utils.DensityUtil
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.develop.BaseLayout
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.mvp.extensions.toInt2
import com.braleno.taxidriver.mvp.service.activity.ReviewOperationActivity
import com.braleno.taxidriver.mvp.web.BaseWebActivity

/**
 * 描述：主页司机端状态
 */
class HomeStatusView(context: Context, attrs: AttributeSet?) : BaseLayout(context, attrs) {

    /**
     * Set to GO_WORK in initData and replaced by changeDriverStatus; because it is lateinit,
     * reading it before either assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var currentStatus: DriverStatus

    //拿到自动抢单开关
    fun getAutoOnoffView(): ConstraintLayout {
        // Returns the same container that changeAutoShow shows or hides.
        return findViewById<ConstraintLayout>(R.id.cl_auto_on_off)
    }

     /**
      * Latest value passed to setAutoLimit past its score gate; while true, setMerchantBeanStatus
      * does nothing.
      */
     var mIsLimit: Boolean = false
     /**
      * Starts at 0, which is under the 800 threshold, so setAutoLimit and setMerchantBeanStatus
      * are no-ops until setServiceNo stores 800 or more.
      */
     var mServiceNo = 0

    override fun initData(typedArray: TypedArray?) {
        // Header text is filled before the status is set; pageDataContent uses !! on driver_info
        // and base_driver_situation, so it throws if AuthInfoStore lacks either.
        pageDataContent()
        currentStatus = DriverStatus.GO_WORK
        Glide.with(context).asGif().load(R.drawable.home_auto_top_icon)
            .into(findViewById<ImageView>(R.id.iv_auto_gif))
    }

    fun pageDataContent() {
        findViewById<TextView>(R.id.tvVStatusName).text = AuthInfoStore.authInfo.driver_info?.name.starName()
        // This label is later replaced by updateServiceNo or setCardNoVisiable.
        findViewById<TextView>(R.id.tvVStatusServiceNo).text =
            "监督卡号:${AuthInfoStore.authInfo.base_driver_situation!!.valid_card}"
        findViewById<TextView>(R.id.tvVStatusPhone).text = "电话：${AuthInfoStore.authInfo.driver_info!!.phone.starPhone()}"
        findViewById<LinearLayout>(R.id.ll_status_car_number).setOnClickListener {
            ActivityHelper.start(ReviewOperationActivity::class.java)
        }
        //司机服务质量打开H5
        findViewById<TextView>(R.id.tvVStatus4).setOnClickListener {
            BaseWebActivity.startActivity(context, CommonConstant.H5_HOME_SERVICE_SCORE)
        }
        // The score value and its label both open the same service-score page.
        findViewById<TextView>(R.id.tvVStatus41).setOnClickListener {
            BaseWebActivity.startActivity(context, CommonConstant.H5_HOME_SERVICE_SCORE)
        }
    }

    /**
     * Review count as last stored by setCarDotNumber, possibly capped to "99+"; addCarNo reads it
     * to decide whether the badge shows beside the plate.
     */
    var mCarNum: String = ""


    /**
     * 自动抢单按钮
     * @param isOpen 是否开启了自动抢单
     */
    fun autoHeadOpen(isOpen: Boolean) {
        // Top margin of the info card: 46dp leaves room for the visible auto-grab header, 10dp
        // when the header is gone.
        var height: Int
        if (isOpen) {
            findViewById<ConstraintLayout>(R.id.cl_auto_head).visibility = View.VISIBLE
            height = DensityUtil.dip2px(context, 46f)
        } else {
            findViewById<ConstraintLayout>(R.id.cl_auto_head).visibility = View.GONE
            height = DensityUtil.dip2px(context, 10f)
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; these new params replace the
        // card's old ones, with 12dp side margins and no bottom margin.
        val layoutParams = RelativeLayout.LayoutParams(-1, -2)
        layoutParams.setMargins(
            DensityUtil.dip2px(context, 12f),
            height,
            DensityUtil.dip2px(context, 12f), 0
        )
        findViewById<MaterialCardView>(R.id.card_view_info).layoutParams = layoutParams
    }

    /**
     * 更新司机工单状态
     */
    fun updataDriverDatas(orderTodayBean: OrderTodayBean) {
        findViewById<TextView>(R.id.tvVStatus1).setText(orderTodayBean.driver_rank)
        findViewById<TextView>(R.id.tvVStatus2).setText(orderTodayBean.today_amount)
        findViewById<TextView>(R.id.tvVStatus3).setText(orderTodayBean.today_confirm_order.toString())
    }

    /**
     * 更新司机服务质量
     */
    fun setServiceText(serviceValue: String) {
        findViewById<TextView>(R.id.tvVStatus4).text = serviceValue
    }

    /**
     * 更新监督卡号
     */
    fun updateServiceNo(serviceNo: String) {
        // Blank numbers are ignored, and a number equal to UserInfoStore.validCard leaves the
        // label showing whatever it last had.
        if (serviceNo.isNotBlank()) {
            if (serviceNo != UserInfoStore.validCard) {
                findViewById<TextView>(R.id.tvVStatusServiceNo)
                    .setText("监督卡号:$serviceNo")
            }
        }
    }

    /**
     * 主界面司机端状态通知播报
     */
    fun noticeDriverShow(title: String) {
        // A blank title falls back to a default prompt chosen by SettingsStore.accept: the
        // ordering text when true, the grab text when false.
        findViewById<TextView>(R.id.tvVStatusNotice).text = title.run {
            if (isBlank())
                resources.getString(
                    if (SettingsStore.accept)
                        R.string.nearby_order_ordring
                    else
                        R.string.nearby_order_grab
                )
            else title
        }
        val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.notice_driver_order_anim_show)
        findViewById<TextView>(R.id.tvVStatusNotice).startAnimation(loadAnimation)
        // fillAfter makes the view keep the show animation's end state.
        loadAnimation.fillAfter = true
        // Every call posts its own dismiss 5 s later and removes the one still pending from an
        // earlier call, so each notice stays for its full 5 s.
        noticeDismiss?.let { findViewById<TextView>(R.id.tvVStatusNotice).removeCallbacks(it) }
        val dismiss = Runnable {
            findViewById<TextView>(R.id.tvVStatusNotice).startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.notice_driver_order_anim_dismiss
                )
            )
        }
        noticeDismiss = dismiss
        findViewById<TextView>(R.id.tvVStatusNotice).postDelayed(dismiss, 5000L)
    }

    /**
     * Dismiss runnable posted by the latest noticeDriverShow call, kept so the next call can
     * cancel it.
     */
    private var noticeDismiss: Runnable? = null


    /**
     * 显示或隐藏监督卡号
     */
    fun setCardNoVisiable(visiable: Boolean) {
        LogUtils.i2("setCardNoVisiable visiable =  $visiable")
        // The label is made visible in both cases; false only drops the number and leaves the
        // "监督卡号:" prefix.
        findViewById<TextView>(R.id.tvVStatusServiceNo).visibility = View.VISIBLE
        if (!visiable) {
            findViewById<TextView>(R.id.tvVStatusServiceNo).setText("监督卡号:")
        }
    }

    override fun layoutId(): Int {
        return R.layout.view_home_status
    }

    /**
     * Null means no custom XML attributes are read for this view.
     */
    override fun attrId(): IntArray? {
        return null
    }

    fun currentStatus(): DriverStatus {
        return currentStatus
    }

    /**
     * 改变自动抢单状态
     * isOpen true 表示打开自动抢单
     */
    fun changeAutoStatus(isOpen: Boolean) {
        // The switch is shown first, then the icon changes, then autoHeadOpen adjusts the header
        // and the card margin.
        changeAutoShow(true)
        findViewById<ImageView>(R.id.iv_auto_status).setBackgroundResource(
            if (isOpen) R.mipmap.home_auto_open else R.mipmap.home_auto_close)
        autoHeadOpen(isOpen)
    }

    /**
     * 改变自动抢单状态
     * 是否显示
     */
    fun changeAutoShow(isShow: Boolean) {
        // Returns quietly if the inflated layout has no auto-grab switch.
        if (findViewById<ConstraintLayout>(R.id.cl_auto_on_off) == null) return
        findViewById<ConstraintLayout>(R.id.cl_auto_on_off)?.run {
            this.show(isShow)
        }
    }


    /**
     * 设置司机的服务分，来改变自动抢单是否显示
     *  正常改变自动抢单逻辑(service >= 800)
     */
    fun setServiceNo(service: Int) {
        mServiceNo = service
        // Example: 750 hides the normal switch, shows the "服务分低于800" notice and turns
        // UserInfoStore.autoQiang off; 800 or more changes nothing here, and the normal switch
        // comes back through setAutoLimit(false) or setMerchantBeanStatus.
        if (service < 800) {
            findViewById<TextView>(R.id.tv_auto_txt).show(false)
            findViewById<ImageView>(R.id.iv_auto_status).show(false)

            findViewById<TextView>(R.id.tv_auto_txt2).text = "服务分低于800"
            findViewById<TextView>(R.id.tv_auto_txt2).show(true)
            findViewById<ImageView>(R.id.iv_auto_status2).show(true)
            UserInfoStore.autoQiang = false
        }
    }

    /**
     * 设置自动抢单被限制的这种情况
     * 正常改变自动抢单逻辑(isLimit == false)
     */
    fun setAutoLimit(isLimit: Boolean) {
        LogCcUtils.i("jsc_0621", "设置自动抢单被限制的状态" + isLimit)
        if (mServiceNo < 800) {
            return
        }

        // Stored only after the score gate passes, so a limit reported while the score is low is
        // dropped.
        mIsLimit = isLimit
        if (isLimit) {
            findViewById<TextView>(R.id.tv_auto_txt).show(false)
            findViewById<ImageView>(R.id.iv_auto_status).show(false)
            findViewById<TextView>(R.id.tv_auto_txt2).text = "自动抢单已限制"
            findViewById<TextView>(R.id.tv_auto_txt2).show(true)
            findViewById<ImageView>(R.id.iv_auto_status2).show(true)
            UserInfoStore.autoQiang = false
            // A limit also sets orderDisable; the else branch restores the views but leaves both
            // store flags as they are.
            UserInfoStore.orderDisable = true
        } else {
            findViewById<TextView>(R.id.tv_auto_txt).show(true)
            findViewById<ImageView>(R.id.iv_auto_status).show(true)
            findViewById<TextView>(R.id.tv_auto_txt2).show(false)
            findViewById<ImageView>(R.id.iv_auto_status2).show(false)
        }
    }

    /**
     * 这个方法，用来设置商家自动抢单。
     *  正常改变自动抢单逻辑(checkOpenMerchantFlag == true)
     */
    fun setMerchantBeanStatus(checkOpenMerchantFlag: Boolean){
        // Restores the normal switch unless a limit is active or the score is below 800.
        if (mIsLimit) return
        if (mServiceNo < 800) {
            return
        }
        findViewById<TextView>(R.id.tv_auto_txt).show(true)
        findViewById<ImageView>(R.id.iv_auto_status).show(true)
        findViewById<TextView>(R.id.tv_auto_txt2).show(false)
        findViewById<ImageView>(R.id.iv_auto_status2).show(false)
    }

    /**
     * 修改司机APP在线状态
     * @param driverStatus 司机状态
     */
    fun changeDriverStatus(driverStatus: DriverStatus) {
        LogCcUtils.i("jsc_", "修改司机端在线状态-changeDriverStatus:" + driverStatus.name)
        currentStatus = driverStatus
        findViewById<TextView>(R.id.tvVStatusCustom).visibility = View.VISIBLE
        // PAUSE_ORDER shows the rush-order label and reapplies the stored auto-grab state, which
        // also shows the switch and resets the card margin.
        if (currentStatus == DriverStatus.PAUSE_ORDER) {
            findViewById<TextView>(R.id.tvVStatusCustom)
                .text = resources.getString(R.string.work_rush_order)
            //对当前自动抢单状态进行处理
            changeAutoStatus(UserInfoStore.autoQiang)
            LogCcUtils.i("jsc_", "已上班-存储状态")
        } else {
            // Other statuses only change the label; START_ORDER and GO_WORK both read as resting.
            findViewById<TextView>(R.id.tvVStatusCustom).text = when (driverStatus) {
                DriverStatus.START_ORDER -> resources.getString(R.string.resting)
                DriverStatus.PAUSE_ORDER -> resources.getString(R.string.work_rush_order)
                DriverStatus.GO_WORK -> resources.getString(R.string.resting)
                DriverStatus.CAR_MACHINE_ONLINE -> resources.getString(R.string.car_machine_online)
            }
        }
    }

    /**
     * Sets the status label to the car-machine-online text without touching currentStatus.
     */
    fun tvVStatusCustom() {
        findViewById<TextView>(R.id.tvVStatusCustom)
            .setText(resources.getString(R.string.car_machine_online))
    }

    /**
     * add car no to current status
     * @param carNo
     */
    fun addCarNo(carNo: String) {
        LogCcUtils.i("jsc_0531", "车牌号" + carNo)
        // The plate is saved to UserInfoStore before any check, even when blank.
        UserInfoStore.showCarNo = carNo
        // Blank hides both the plate and the badge. Otherwise the views change only if the text
        // differs or the plate is hidden, and then the badge shows when mCarNum is non-empty and
        // not "0".
        if (carNo.isNullOrBlank()) {
            findViewById<TextView>(R.id.tvVStatusCarNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tv_car_dot).visibility = View.GONE
        } else if (findViewById<TextView>(R.id.tvVStatusCarNumber).text != carNo || findViewById<TextView>(R.id.tvVStatusCarNumber).visibility == View.GONE) {
            findViewById<TextView>(R.id.tvVStatusCarNumber).visibility = View.VISIBLE
            if (mCarNum != "0" && mCarNum.length > 0) {
                findViewById<TextView>(R.id.tv_car_dot).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_car_dot).visibility = View.GONE
            }
            findViewById<TextView>(R.id.tvVStatusCarNumber).text = carNo
        }
    }

    fun setCarDotNumber(carNum: String) {
        mCarNum = carNum
        // Example: "120" becomes "99+" and "5" stays "5".
        if (mCarNum.toInt2() > 99) {
            mCarNum = "99+"
        }
        LogCcUtils.i("jsc_0531", "设置红点数量：" + carNum)
        // The badge prefixes the count with "评议", for example "评议99+".
        findViewById<TextView>(R.id.tv_car_dot).text = "评议$mCarNum"
        //设置红点数量为0不显示
        if (mCarNum != "0" && mCarNum.length > 0) {
            findViewById<TextView>(R.id.tv_car_dot).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_car_dot).visibility = View.GONE
        }
    }

}
