/*
 * Builds a toolbar in code with no layout file: a 44dp back icon pinned to the start edge, and a
 * single-line bold title centred across the full width. Callers set the title text and the icon's
 * click action after construction. All sizes are converted from dp using this view's own display
 * metrics.
 */
package com.braleno.common.common.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * 标题栏：左侧返回图标，中间标题。
 */
class CustomToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val leftIcon = ImageView(context)
    private val centerText = TextView(context)

    init {
        // The height floor equals the icon's 44dp square.
        minimumHeight = dp(44)
        val padding = dp(12)
        // Padding of 12dp on each side leaves a 20dp area for the glyph inside the 44dp touch
        // target (44 − 2×12).
        leftIcon.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        leftIcon.setColorFilter(Color.parseColor("#333333"))
        leftIcon.setPadding(padding, padding, padding, padding)
        addView(leftIcon, LayoutParams(dp(44), dp(44), Gravity.START or Gravity.CENTER_VERTICAL))

        centerText.setTextColor(Color.parseColor("#333333"))
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        // Fake bold thickens the stroke through the paint, so no bold typeface is needed.
        centerText.paint.isFakeBoldText = true
        centerText.maxLines = 1
        addView(centerText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setCenterText(text: String?) {
        centerText.text = text
    }

    fun setLeftIconClickListener(listener: () -> Unit) {
        leftIcon.setOnClickListener { listener() }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
