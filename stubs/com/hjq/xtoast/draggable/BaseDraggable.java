// Stand-in for XToast (com.hjq.xtoast, not served): lets the user drag a float window around.
package com.hjq.xtoast.draggable;

import android.view.MotionEvent;

import com.hjq.xtoast.XToast;

public abstract class BaseDraggable {
    private XToast<?> toast;
    private float lastRawX;
    private float lastRawY;

    public void start(XToast<?> toast) {
        this.toast = toast;
    }

    protected XToast<?> getXToast() {
        return toast;
    }

    /** Gets the touches of a drag: from the press until the finger is lifted. */
    public void onDragEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                toast.getDecorView().getLocationOnScreen(location);
                toast.moveTo(location[0] + Math.round(event.getRawX() - lastRawX),
                        location[1] + Math.round(event.getRawY() - lastRawY));
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onDragEnd();
                break;
            default:
                break;
        }
    }

    /** Called when the finger is lifted after a drag. */
    protected void onDragEnd() {
    }
}
