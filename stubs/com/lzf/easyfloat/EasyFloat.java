// Stand-in for EasyFloat (com.lzf.easyfloat, not served; its R class stays in src/main/java): float
// windows kept by tag. The window itself is an XToast (the stand-in in com.hjq.xtoast), which adds
// it to the WindowManager; a float shown ALL_TIME is an overlay window on the Application, one shown
// CURRENT_ACTIVITY a window of its activity.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.hjq.xtoast.XToast;
import com.hjq.xtoast.draggable.SpringDraggable;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    /** The tag of a float made without one. */
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, XToast<?>> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static View getFloatView() {
        return getFloatView(null);
    }

    /** The layout of the float with this tag, or null if there is no such float on screen. */
    public static View getFloatView(String tag) {
        XToast<?> toast = FLOATS.get(key(tag));
        if (toast == null || !toast.isShowing()) {
            FLOATS.remove(key(tag));
            return null;
        }
        return toast.getContentView();
    }

    public static void show() {
        show(null);
    }

    /** Shows a float that hide() hid. */
    public static void show(String tag) {
        XToast<?> toast = FLOATS.get(key(tag));
        if (toast != null) {
            toast.getDecorView().setVisibility(View.VISIBLE);
        }
    }

    /** Hides a float; it stays, and show() brings it back. */
    public static void hide(String tag) {
        XToast<?> toast = FLOATS.get(key(tag));
        if (toast != null) {
            toast.getDecorView().setVisibility(View.GONE);
        }
    }

    public static void dismiss() {
        dismiss(null, false);
    }

    /** Removes a float from the screen; force skips an exit animation, which these floats do not have. */
    public static void dismiss(String tag, boolean force) {
        XToast<?> toast = FLOATS.remove(key(tag));
        if (toast != null) {
            toast.cancel();
        }
    }

    private static String key(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }

    public static final class Builder {
        private final Context context;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private View layoutView;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;
        private boolean immersionStatusBar;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** offsetX moves the float right and offsetY moves it down from where gravity puts it. */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(View layoutView, OnInvokeView invokeView) {
            this.layoutView = layoutView;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Lets the float go over the status bar. */
        public Builder setImmersionStatusBar(boolean immersionStatusBar) {
            this.immersionStatusBar = immersionStatusBar;
            return this;
        }

        public void show() {
            if (getFloatView(tag) != null) {
                return;
            }
            XToast<?> toast = showPattern == ShowPattern.CURRENT_ACTIVITY && context instanceof Activity
                    ? new XToast<>((Activity) context)
                    : new XToast<>((Application) context.getApplicationContext());
            View view = layoutView != null ? layoutView : LayoutInflater.from(context).inflate(layoutId, null, false);
            toast.setContentView(view);
            // The window's offsets count inwards from the edge that gravity names.
            int horizontal = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            toast.setGravity(gravity);
            toast.setXOffset(horizontal == Gravity.RIGHT ? -offsetX : offsetX);
            toast.setYOffset(vertical == Gravity.BOTTOM ? -offsetY : offsetY);
            if (immersionStatusBar) {
                toast.addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            if (sidePattern == SidePattern.RESULT_SIDE) {
                toast.setDraggable(new SpringDraggable());
            }
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            toast.show();
            FLOATS.put(key(tag), toast);
        }
    }
}
