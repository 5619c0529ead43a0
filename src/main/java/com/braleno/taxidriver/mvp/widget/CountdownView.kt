/*
 * The view is its own Runnable. start saves the current label and disables the view, and each run
 * shows the count, lowers it by one and reposts itself a second later. When the count reaches
 * zero, run restores the label and enables the view.
 */
package com.braleno.taxidriver.mvp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 获取验证码按钮：start() 后倒数 60 秒，期间显示剩余秒数且不可点，结束后恢复原文字。
 */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Runnable {

    /**
     * Non-null only while a countdown runs. onAttachedToWindow relies on that to tell whether it
     * should resume.
     */
    private var originalText: CharSequence? = null
    private var remaining = 0

    fun start() {
        // A tap during a countdown does not restart it.
        if (remaining > 0) return
        originalText = text
        isEnabled = false
        remaining = TOTAL_SECONDS
        // The first run shows 60 at once. After 60 one-second steps the count is 0, and the next
        // run restores the label.
        run()
    }

    override fun run() {
        if (remaining == 0) {
            text = originalText
            originalText = null
            isEnabled = true
            return
        }
        text = "${remaining}秒后重发"
        remaining--
        postDelayed(this, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (originalText != null) {
            // Removing callbacks first stops two repost chains from running at once. Because
            // callbacks are removed on detach, the count pauses while the view is detached and
            // continues from where it stopped.
            removeCallbacks(this)
            run()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TOTAL_SECONDS = 60
    }
}
