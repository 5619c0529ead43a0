// Stand-in for XToast (com.hjq.xtoast, not served): a drag after which the window springs to the
// nearer side of the screen.
package com.hjq.xtoast.draggable;

import android.animation.ValueAnimator;
import android.view.View;

public class SpringDraggable extends BaseDraggable {
    @Override
    protected void onDragEnd() {
        View decor = getXToast().getDecorView();
        int[] location = new int[2];
        decor.getLocationOnScreen(location);
        int screenWidth = decor.getResources().getDisplayMetrics().widthPixels;
        int startX = location[0];
        int y = location[1];
        int endX = startX + decor.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - decor.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(startX, endX);
        animator.setDuration(300);
        animator.addUpdateListener(a -> getXToast().moveTo((Integer) a.getAnimatedValue(), y));
        animator.start();
    }
}
