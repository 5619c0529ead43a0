/*
 * Overrides setVisibility to animate the height in layoutParams. VISIBLE measures the content's
 * natural height and grows the view from 0. Any other value shrinks the view from its current
 * height to 0 and only then applies that visibility.
 */
package com.braleno.taxidriver.mvp.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 可展开收起的布局：显示（VISIBLE）时高度从 0 渐变到内容高度，隐藏（GONE）时渐变回 0 再隐藏。
 */
class ExpandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var animator: ValueAnimator? = null

    override fun setVisibility(visibility: Int) {
        val params = layoutParams
        // Without layout params, before the view is attached, or when nothing changes, the new
        // visibility is applied at once with no animation.
        if (params == null || !isAttachedToWindow || visibility == getVisibility()) {
            super.setVisibility(visibility)
            return
        }
        // The old animator is cancelled before the view is made visible again. Cancelling runs its
        // end handler, which for a collapse sets the old hidden state.
        animator?.cancel()
        val expand = visibility == VISIBLE
        if (expand) {
            super.setVisibility(VISIBLE)
        }
        // The width is limited to the parent's width and the height is left unlimited, so
        // measuredHeight is the content's natural height. Example: content 240 tall animates 0→240
        // over 300 ms.
        val parentWidth = (parent as? ViewGroup)?.width ?: width
        measure(
            MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val from = if (expand) 0 else height
        val to = if (expand) measuredHeight else 0
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = DURATION
            addUpdateListener {
                params.height = it.animatedValue as Int
                layoutParams = params
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The height is set back to WRAP_CONTENT at the end, so later content changes
                    // resize the view. A collapse applies its hidden visibility only at this
                    // point.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    if (!expand) {
                        super@ExpandLayout.setVisibility(visibility)
                    }
                }
            })
            start()
        }
    }

    private companion object {
        const val DURATION = 300L
    }
}
