/*
 * Clips the drawn image to a circle. The path is rebuilt on every size change and applied around
 * super.onDraw.
 */
package com.braleno.taxidriver.mvp.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆形图片（头像）：图片按控件内切圆裁剪显示。
 */
class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val clip = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clip.reset()
        // The circle is centred in the view and its radius is half the shorter side. Example:
        // 100×80 gives centre (50, 40) and radius 40.
        clip.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // Restoring the canvas keeps the clip from affecting anything drawn after onDraw.
        canvas.restoreToCount(save)
    }
}
