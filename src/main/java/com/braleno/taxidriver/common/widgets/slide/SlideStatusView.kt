/*
 * Order-status bar: a FrameLayout with a fixed red background and one centered white label whose
 * text callers set. Touch handling goes to MyTouchListener, whose callback invokes the
 * MySlideLisener set through setOnSlideListener. When no listener is set, completed gestures are
 * ignored.
 */
package com.braleno.taxidriver.common.widgets.slide

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.braleno.lib_common.wigets.slideview.MySlideLisener
import com.braleno.lib_common.wigets.slideview.MyTouchListener

/**
 * 订单状态滑条：显示当前可做的操作（如“滑动到达乘客起点”），向右滑过即确认，交给 MySlideLisener。
 */
class SlideStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val statusText = TextView(context)
    private var lisener: MySlideLisener? = null

    init {
        // Converts 52dp to pixels for the current screen density and truncates the result, so a
        // density of 3.0 gives 156 px.
        minimumHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, resources.displayMetrics).toInt()
        setBackgroundColor(Color.parseColor("#F35D5D"))
        statusText.setTextColor(Color.WHITE)
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        addView(statusText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnTouchListener(MyTouchListener(true) { lisener?.slideCallback() })
    }

    fun setText(text: CharSequence?) {
        statusText.text = text
    }

    fun setOnSlideListener(lisener: MySlideLisener?) {
        this.lisener = lisener
    }
}
