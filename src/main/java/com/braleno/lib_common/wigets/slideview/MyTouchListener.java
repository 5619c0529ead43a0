/*
 * Records the x position on touch-down. On touch-up it fires the slide callback when travel in the
 * configured direction is more than a third of the view's width.
 */
package com.braleno.lib_common.wigets.slideview;

import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动确认：手指在控件上按下后向一侧滑过控件宽度的三分之一再抬起，即算确认一次。
 * toRight 为 true 时向右滑，false 时向左滑。
 */
public class MyTouchListener implements View.OnTouchListener {
    private static final float CONFIRM_FRACTION = 1f / 3;

    private final boolean toRight;
    private final MySlideLisener lisener;
    private float downX;

    public MyTouchListener(boolean toRight, MySlideLisener lisener) {
        this.toRight = toRight;
        this.lisener = lisener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // DOWN must be consumed for the view to receive the later UP event.
                return true;
            case MotionEvent.ACTION_UP:
                // Signed distance: movement the wrong way is negative and never confirms. Width
                // 300, rightward, down at 20, up at 130 gives 110, which is more than 100 and
                // confirms.
                float distance = toRight ? event.getX() - downX : downX - event.getX();
                if (distance > v.getWidth() * CONFIRM_FRACTION && lisener != null) {
                    lisener.slideCallback();
                }
                return true;
            default:
                // Every event is consumed, so the view's own touch handling, clicks included,
                // never runs.
                return true;
        }
    }
}
