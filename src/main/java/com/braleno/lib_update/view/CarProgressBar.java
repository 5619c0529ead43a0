/*
 * Draws a horizontal progress bar with a car bitmap that rides on the front edge of the filled
 * part. The constructors all funnel into init, which fixes the maximum at 100, sets the bar and
 * background drawables, loads the car bitmap and sets the padding. onMeasure caches the width
 * inside the padding, and onDraw uses it to place the car, so the car only lands in the right spot
 * after a measure pass.
 */
package com.braleno.lib_update.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.braleno.lib_update.R;

/**
 * 加小车的进度条
 */

public class CarProgressBar extends ProgressBar {
    private Paint mPaint;
    private Bitmap mBitmap;
    /**
     * Track width inside the left and right padding; it stays 0 until onMeasure runs.
     */
    private int mWidth;

    // 移动坐标x
    private int mTranslate = 0;

    public CarProgressBar(Context context) {
        this(context, null);
    }

    public CarProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setHorizontalScrollBarEnabled(true);
        setMax(100);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setProgressDrawable(getResources().getDrawable(R.drawable.lib_update_bg_progress));
        setBackgroundResource(R.drawable.lib_update_bg_update_progress);
        // 获得小车图片资源bitmap
        mBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.lib_update_car)).getBitmap();
        // Padding is in raw pixels and sets how far the car can move past the track ends.
        setPadding(40, 15, 40, 15);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        // 获得progressbar进度的比例 (0~1)
        float scale = getProgress() * 1.0f / getMax();
        // 此时正好是进度条最前端
        float progressPosX = (float) (mWidth * scale);
        canvas.save();
        // Moving the origin to the left padding and the vertical middle lets the bitmap be centred
        // vertically with a negative half-height y.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        // 小车达到底部处，保持不动
        float dx = progressPosX + mTranslate - mBitmap.getWidth() / 2;
        // Clamps the car so its centre never passes the track end; in the example above the cap is
        // 400 - 30 = 370.
        if (dx > (mWidth - mBitmap.getWidth() / 2)) {
            dx = mWidth - mBitmap.getWidth() / 2;
        }
        canvas.drawBitmap(mBitmap, dx, -mBitmap.getHeight() / 2, mPaint);
        canvas.restore();
    }
}
