/*
 * A bottom popup panel of driver order settings, built on XPopup's PartShadowPopupView. The init
 * block loads accept, speech, auto-navigation and the mails choice from SettingsStore, while
 * setInitData derives the three channel flags and the merchant flag from stored status strings.
 * onCreate binds every switch and radio button to these fields and wires listeners that write back
 * to SettingsStore and report to RbsettingsListener through integer codes. Channel switches are
 * never toggled by the user directly: transparent mask views ask the listener for the opposite
 * state, and the host pushes the confirmed state back through the public setters.
 */
package com.braleno.taxidriver.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.PartShadowPopupView
import com.braleno.common.base.BaseApplication
import com.braleno.common.model.store.SettingsStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.LogCcUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.extensions.show
import com.braleno.taxidriver.utils.dialog.AggregationDialog

/**
 * Lint is suppressed because the only constructor takes a listener instead of the standard
 * (Context, AttributeSet) pair.
 */
@SuppressLint("ViewConstructor")
class BottomSettingsView(context: Context, listener: RbsettingsListener) :
        PartShadowPopupView(context) {


    //判断是否接单
    private var isAccept  //是否接单
            : Boolean = true
    private var isSpeach: Boolean = true
    private var isMeituan: Boolean = true
    private var isPoly: Boolean = true
    private var isSuper: Boolean = true
    private var isImmediately: Boolean = true
    /**
     * Becomes false whenever any of the three stored channel statuses is "-1"; it then switches
     * every channel row from its toggle to an "open merchant" entry.
     */
    private var ZxMerchants = true
    private var isAutoNavi = true

    /**
     * Holds the selected option as "1", "2", "3" or "9999", matching the radio buttons in
     * initWidgets.
     */
    private var mails: String? = null
    private var mListener: RbsettingsListener? = null

    override fun onCreate() {
        super.onCreate()
        initWidgets()
        // Passes the accept flag loaded in init, so the radio buttons are disabled and greyed
        // before the user sees them.
        changeMailsUI(isAccept)
    }

    override fun onDismiss() {
        // Re-reads the stored statuses so openSettingFirst reflects the latest store values, not
        // those from when the popup opened; for example a superDiscountSwitch of "1" makes isSuper
        // false, so openSettingFirst becomes false.
        setInitData()

        if (isSuper && isImmediately) {
            UserInfoStore.openSettingFirst = true
        } else {
            UserInfoStore.openSettingFirst = false
        }
        // Posted after openSettingFirst is written, so subscribers that read it see the new value.
        LiveEventBus.get<Boolean>("UPDATE_ORDER_AUTHORITY_TIPS").post(true)
        super.onDismiss()
    }

    private fun initWidgets() {

        // Both discount rows share the percentage prompt; the poly row gets the fixed-amount
        // prompt.
        findViewById<TextView>(R.id.tvPromptSuperDiscount).run {
            text = getPromptLimitByPercent()
        }

        findViewById<TextView>(R.id.tvPromptImmeDiscount).run {
            text = getPromptLimitByPercent()
        }

        findViewById<TextView>(R.id.tvPromptPolyChannel).run {
            text = getPromptLimitByAmount()
        }

        // The accept switch only shows the stored value; no change listener is attached to it
        // here.
        findViewById<Switch>(R.id.switch_popsettings1).run {
            isChecked = isAccept
        }

        findViewById<Switch>(R.id.switch_popsettings2).run {
            isChecked = isSpeach
        }
        findViewById<Switch>(R.id.switch_popsettings4).run {
            isChecked = isAutoNavi
        }

        // isMeituan keeps its initial true within this class; the shown state changes only through
        // setSwichPopsettingMeituan.
        findViewById<Switch>(R.id.switch_popsettings_meituan).run {
            isChecked = isMeituan //美团即时配单开关显示
        }
        findViewById<Switch>(R.id.switch_popsettings_poly).run {
            isChecked = isPoly //聚合配单开关显示
        }

        findViewById<Switch>(R.id.switch_popsettings_super_discount).run {
            isChecked = isSuper
        }

        findViewById<Switch>(R.id.switch_popsettings_immediately_discount).run {
            isChecked = isImmediately
        }

        // With ZxMerchants false all four channel switches and button groups are hidden and the
        // three open-merchant rows are shown instead.
        findViewById<Switch>(R.id.switch_popsettings_meituan).show(ZxMerchants)
        findViewById<Switch>(R.id.switch_popsettings_poly).show(ZxMerchants)

        findViewById<Switch>(R.id.switch_popsettings_immediately_discount).show(ZxMerchants)
        findViewById<Switch>(R.id.switch_popsettings_super_discount).show(ZxMerchants)

        findViewById<Group>(R.id.group_super_discount_btns).show(ZxMerchants)
        findViewById<LinearLayout>(R.id.ll_super_discount_open_merchant).show(!ZxMerchants)

        findViewById<Group>(R.id.group_imme_discount_btns).show(ZxMerchants)
        findViewById<LinearLayout>(R.id.ll_imme_discount_open_merchant).show(!ZxMerchants)

        findViewById<Group>(R.id.group_poly_channel_btns).show(ZxMerchants)
        findViewById<LinearLayout>(R.id.ll_poly_discount_open_merchant).show(!ZxMerchants)

        // Persists the speech choice at once and reports 11 for on or 22 for off.
        findViewById<Switch>(R.id.switch_popsettings2).setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.speach = isChecked
            if (isChecked) {
                mListener?.onClickType(CONST_AUDIO_OPEN)
            } else {
                mListener?.onClickType(CONST_AUDIO_CLOSE)
            }
        }
        findViewById<Switch>(R.id.switch_popsettings4).setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.autoNavi = isChecked
        }

        // The mask sits over the poly switch, so a tap requests the inverse of its current state
        // without flipping it; the switch only changes when the host calls setSwichPopsettingPoly.
        // Without merchant access the tap opens the same dialog as the other poly entries.
        findViewById<View>(R.id.v_poly_channel_mask).setOnClickListener {
            if (ZxMerchants) {
                mListener?.onClickType(CONST_AGGREGATION_SWITCH, !findViewById<Switch>(R.id.switch_popsettings_poly).isChecked)
            } else {
                openMerchants("51001")
            }
        }

        findViewById<TextView>(R.id.tv_aggregation_content).setOnClickListener {
            openMerchants("51001")
        }

        findViewById<TextView>(R.id.tv_immediately_no_merchant).setOnClickListener {
            openMerchants("61001")
        }

        findViewById<TextView>(R.id.tv_super_no_merchant).setOnClickListener {
            openMerchants("71001")
        }

        findViewById<View>(R.id.v_super_discount_mask).setOnClickListener {
            if (ZxMerchants) {
                mListener?.onClickType(CONST_SUPER_DISCOUNT, !findViewById<Switch>(R.id.switch_popsettings_super_discount).isChecked)
            } else {
                openMerchants("71001")
            }
        }

        findViewById<View>(R.id.v_imme_discount_mask).setOnClickListener {
            if (ZxMerchants) {
                mListener?.onClickType(CONST_IMMEDIATELY_DISCOUNT, !findViewById<Switch>(R.id.switch_popsettings_immediately_discount).isChecked)
            } else {
                openMerchants("61001")
            }
        }

        findViewById<LinearLayout>(R.id.ll_super_discount_open_merchant).setOnClickListener {
            openMerchants("71001")
        }

        findViewById<LinearLayout>(R.id.ll_imme_discount_open_merchant).setOnClickListener {
            openMerchants("61001")
        }

        findViewById<LinearLayout>(R.id.ll_poly_discount_open_merchant).setOnClickListener {
            openMerchants("51001")
        }

        // Each mark icon only posts a request on the event bus; the dialog itself is shown by
        // whichever subscriber listens for that key.
        findViewById<ImageView>(R.id.iv_poly_mark).setOnClickListener {
            LiveEventBus.get("SHOW_POLY_CHANNEL_DIALOG", Boolean::class.java).post(true)
        }

        findViewById<ImageView>(R.id.iv_super_mark).setOnClickListener {
            LiveEventBus.get("SHOW_SUPER_DISCOUNT_DIALOG", Boolean::class.java).post(true)
        }

        findViewById<ImageView>(R.id.iv_immediately_mark).setOnClickListener {
            LiveEventBus.get("SHOW_IMME_DISCOUNT_DIALOG", Boolean::class.java).post(true)
        }

        // Posted every time the widgets are set up, that is once per popup creation.
        LiveEventBus.get("IS_POLY_DIALOG", Boolean::class.java).post(true)

        // Restores the stored selection; any other value, including null, leaves no button
        // checked.
        when (mails) {
            "1" -> {
                findViewById<RadioButton>(R.id.rb_popsettings1).isChecked = true
            }
            "2" -> {
                findViewById<RadioButton>(R.id.rb_popsettings2).isChecked = true
            }
            "3" -> {
                findViewById<RadioButton>(R.id.rb_popsettings3).isChecked = true
            }
            "9999" -> {
                findViewById<RadioButton>(R.id.rb_popsettings4).isChecked = true
            }
            else -> {
            }
        }
        // Tapping the already-selected option does nothing; otherwise the choice is stored, cached
        // in mails and reported as 1 to 4, matching Const_KILOMETRE_01 through
        // CONST_KILOMETRE_999.
        findViewById<RadioButton>(R.id.rb_popsettings1).setOnClickListener {
            if (mails != "1") {
                SettingsStore.mails = "1"
                mails = "1"
                mListener?.onClickType(1)
            }
        }

        findViewById<RadioButton>(R.id.rb_popsettings2).setOnClickListener {
            if (mails != "2") {
                SettingsStore.mails = "2"
                mails = "2"
                mListener?.onClickType(2)
            }
        }

        findViewById<RadioButton>(R.id.rb_popsettings3).setOnClickListener {
            if (mails != "3") {
                SettingsStore.mails = "3"
                mails = "3"
                mListener?.onClickType(3)
            }
        }

        findViewById<RadioButton>(R.id.rb_popsettings4).setOnClickListener {
            // This option stores "9999" but reports 4 to the listener.
            if (mails != "9999") {
                SettingsStore.mails = "9999"
                mails = "9999"
                mListener?.onClickType(4)
            }
        }


    }

    /**
     * These setters change only the switch; the backing flags and SettingsStore stay untouched.
     */
    fun setSwichPopsettingMeituan(isAgreed: Boolean) {
        findViewById<Switch>(R.id.switch_popsettings_meituan).run {
            isChecked = isAgreed
        }
    }

    fun setSwichPopsettingPoly(isAgreed: Boolean) {
        findViewById<Switch>(R.id.switch_popsettings_poly).run {
            isChecked = isAgreed //聚合配单开关显示
        }
    }

    fun setSwitchPopSettingSuper(isAgreed: Boolean) {
        findViewById<Switch>(R.id.switch_popsettings_super_discount).run {
            isChecked = isAgreed
        }
    }

    fun setSwitchPopSettingImmediately(isAgreed: Boolean) {
        findViewById<Switch>(R.id.switch_popsettings_immediately_discount).run {
            isChecked = isAgreed
        }
    }

    /**
     * Refreshes the channel flags from the store and returns the same instance so the call can be
     * chained.
     */
    fun setSwichMeituan(): BottomSettingsView {
        setInitData()
        return this
    }

    /**
     * ZxMerchants is reset to true first, and any "-1" clears it. For example, poly "2", super
     * "-1" and immediate "0" give isPoly true, isSuper false, isImmediately false and ZxMerchants
     * false.
     */
    private fun setInitData() {
        ZxMerchants = true
        isPoly = when (SettingsStore.polyChannelSwitch) {
            "0", "1" -> false
            "-1" -> {
                ZxMerchants = false
                false
            }
            else -> true
        }

        isSuper = when (SettingsStore.superDiscountSwitch) {
            "0", "1" -> false
            "-1" -> {
                ZxMerchants = false
                false
            }
            else -> true
        }

        isImmediately = when (SettingsStore.immeDiscountSwitch) {
            "0", "1" -> false
            "-1" -> {
                ZxMerchants = false
                false
            }
            else -> true
        }
    }

    interface RbsettingsListener {
        /**
         * isCheck defaults to false, so callers that pass only a type, such as the radio buttons
         * and the speech switch, report false.
         */
        abstract fun onClickType(type: Int, isCheck: Boolean = false)
    }

    companion object {
        const val Const_KILOMETRE_01 = 1
        const val CONST_KILOMETRE_02 = 2
        const val CONST_KILOMETRE_03 = 3
        const val CONST_KILOMETRE_999 = 4
        const val CONST_AUDIO_OPEN = 11
        const val CONST_AUDIO_CLOSE = 22
        const val CONST_MEITUAN_SWITCH = 33
        const val CONST_AGGREGATION_SWITCH = 44
        const val CONST_IMMEDIATELY_DISCOUNT = 55
        const val CONST_SUPER_DISCOUNT = 66
    }

    /**
     * Runs after the property initializers above it, so these stored values replace the true
     * defaults; the channel flags are not touched here.
     */
    init {
        isAccept = SettingsStore.accept
        isSpeach = SettingsStore.speach
        isAutoNavi = SettingsStore.autoNavi
        mails = SettingsStore.mails
        mListener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_bottom_settings
    }


    /**
     * The parameter shadows the field. When accepting, all four radio buttons are disabled, greyed
     * and share one selector; otherwise each is enabled, red and gets its own selector.
     */
    private fun changeMailsUI(isAccept: Boolean) {
        findViewById<ImageView>(R.id.iv_popsettings).run {
            val drawableIntId =
                    if (isAccept) R.drawable.bg_popsettings11 else R.drawable.bg_popsettings1
            // Resources are loaded through the application instance rather than the popup's
            // context.
            val realDrawable: Drawable? = ContextCompat.getDrawable(BaseApplication.instance, drawableIntId)
            background = realDrawable
        }
        findViewById<RadioButton>(R.id.rb_popsettings1).run {
            setEnabled(!isAccept)
            setTextColor(if (isAccept) Color.parseColor("#9BA4B4") else Color.parseColor("#F35D5D"))
            val drawableIntId =
                    if (isAccept) R.drawable.selector_popsetting_six else R.drawable.selector_popsetting_one
            val realDrawable: Drawable? = ContextCompat.getDrawable(BaseApplication.instance, drawableIntId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, realDrawable, null, null)
        }
        findViewById<RadioButton>(R.id.rb_popsettings2).run {
            setEnabled(!isAccept)
            setTextColor(if (isAccept) Color.parseColor("#9BA4B4") else Color.parseColor("#F35D5D"))

            val drawableIntId =
                    if (isAccept) R.drawable.selector_popsetting_six else R.drawable.selector_popsetting_tow
            val realDrawable: Drawable? = ContextCompat.getDrawable(BaseApplication.instance, drawableIntId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, realDrawable, null, null)
        }
        findViewById<RadioButton>(R.id.rb_popsettings3).run {
            setEnabled(!isAccept)
            setTextColor(if (isAccept) Color.parseColor("#9BA4B4") else Color.parseColor("#F35D5D"))
            val drawableIntId =
                    if (isAccept) R.drawable.selector_popsetting_six else R.drawable.selector_popsetting_three
            val realDrawable: Drawable? = ContextCompat.getDrawable(BaseApplication.instance, drawableIntId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, realDrawable, null, null)
        }
        findViewById<RadioButton>(R.id.rb_popsettings4).run {
            setEnabled(!isAccept)
            setTextColor(if (isAccept) Color.parseColor("#9BA4B4") else Color.parseColor("#F35D5D"))
            val drawableIntId =
                    if (isAccept) R.drawable.selector_popsetting_six else R.drawable.selector_popsetting_five
            val realDrawable: Drawable? = ContextCompat.getDrawable(BaseApplication.instance, drawableIntId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, realDrawable, null, null)
        }
    }

    /**
     * Builds an AggregationDialog with the given code and two fixed flags, logging just before
     * showing it.
     */
    private fun openMerchants(type: String) {
        AggregationDialog.Builder(context, type, false, true).run {
            LogCcUtils.i("20220511","聚合授权框弹出")
            show()
        }
    }

    /**
     * The span starts at the first "5%" occurrence, index 15 in this prompt, and ends two
     * characters later at 17, so only the fee figure is tinted.
     */
    private fun getPromptLimitByPercent(): SpannableString {
        val prompt = "只支持线上收款，每单信息服务费5%"
        return SpannableString(prompt).apply {
            val startIndex = prompt.indexOf("5%")
            setSpan(/*what =*/ ForegroundColorSpan(Color.parseColor("#FE6D12")),/*start =*/ startIndex,
                    /*end = */startIndex + "5%".length, /*flags =*/ Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Same scheme as the percentage prompt: "1元" also starts at index 15, so the span covers 15 to
     * 17.
     */
    private fun getPromptLimitByAmount(): SpannableString {
        val prompt = "只支持线上收款，每单信息服务费1元"
        return SpannableString(prompt).apply {
            val startIndex = prompt.indexOf("1元")
            setSpan(/*what =*/ ForegroundColorSpan(Color.parseColor("#FE6D12")),/*start =*/ startIndex,
                    /*end = */startIndex + "1元".length, /*flags =*/ Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
