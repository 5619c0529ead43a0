// Stand-in for XToast (com.hjq.xtoast, not served): a float window added to the WindowManager.
// Built on an Application it is an overlay window that stays across activities (it needs the "draw
// over other apps" permission); built on an Activity it is a window of that activity and goes away
// when the activity is destroyed.
package com.hjq.xtoast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.xtoast.draggable.BaseDraggable;

@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {
    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final WindowLayout decorView;
    private BaseDraggable draggable;
    private boolean showing;

    public XToast(Application application) {
        // This always asks for the overlay window type, which Android has only from 8.0 (API 26),
        // so older devices reject the window; the library uses the older phone window type below
        // that version.
        this(application, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
    }

    public XToast(Activity activity) {
        this(activity, WindowManager.LayoutParams.TYPE_APPLICATION);
        activity.getApplication().registerActivityLifecycleCallbacks(new LifecycleWatcher(activity));
    }

    private XToast(Context context, int windowType) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.decorView = new WindowLayout(context);
        params.type = windowType;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    public X setContentView(int layoutId) {
        return setContentView(LayoutInflater.from(context).inflate(layoutId, decorView, false));
    }

    public X setContentView(View view) {
        decorView.removeAllViews();
        decorView.addView(view);
        return update();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return update();
    }

    public X setXOffset(int px) {
        params.x = px;
        return update();
    }

    public X setYOffset(int px) {
        params.y = px;
        return update();
    }

    public X addWindowFlags(int flags) {
        params.flags |= flags;
        return update();
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        draggable.start(this);
        return (X) this;
    }

    public <V extends View> X setOnClickListener(int id, OnClickListener<V> listener) {
        findViewById(id).setOnClickListener(v -> listener.onClick(this, (V) v));
        return (X) this;
    }

    public <V extends View> X setOnLongClickListener(int id, OnLongClickListener<V> listener) {
        findViewById(id).setOnLongClickListener(v -> listener.onLongClick(this, (V) v));
        return (X) this;
    }

    public X show() {
        if (!showing) {
            windowManager.addView(decorView, params);
            showing = true;
        }
        return (X) this;
    }

    public X cancel() {
        if (showing) {
            windowManager.removeViewImmediate(decorView);
            showing = false;
        }
        return (X) this;
    }

    public boolean isShowing() {
        return showing;
    }

    public View getDecorView() {
        return decorView;
    }

    public View getContentView() {
        return decorView.getChildCount() > 0 ? decorView.getChildAt(0) : null;
    }

    public <V extends View> V findViewById(int id) {
        return decorView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public void startActivity(Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Puts the window's top-left corner at (x, y) on the screen. */
    public void moveTo(int x, int y) {
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        update();
    }

    private X update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
        return (X) this;
    }

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }

    public interface OnLongClickListener<V extends View> {
        boolean onLongClick(XToast<?> toast, V view);
    }

    /** The window's root: once a press has moved past the touch slop, the drag takes the touches. */
    private final class WindowLayout extends FrameLayout {
        private final int touchSlop;
        private MotionEvent down;

        WindowLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (draggable == null) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                down = MotionEvent.obtain(event);
                draggable.onDragEvent(event);
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && down != null) {
                return Math.abs(event.getRawX() - down.getRawX()) > touchSlop
                        || Math.abs(event.getRawY() - down.getRawY()) > touchSlop;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (draggable == null) {
                return false;
            }
            draggable.onDragEvent(event);
            return true;
        }
    }

    /** Closes an activity's float window when that activity is destroyed. */
    private final class LifecycleWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;

        LifecycleWatcher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                cancel();
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
