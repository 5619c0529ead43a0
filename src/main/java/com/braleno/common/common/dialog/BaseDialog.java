/*
 * A title-less AppCompatDialog that turns its single platform dismiss callback into a list of
 * listeners, paired with a fluent, self-typed Builder. The Builder records the content view and
 * window settings. create() builds the dialog on its first call only: it applies cancelable, moves
 * the queued dismiss listeners over, and sets a transparent, sized and positioned window. Setters
 * for content, cancelable and dismiss listeners also reach a dialog that already exists, while
 * gravity, width and height are read only in that first create(). The view helpers search the
 * content view, so setContentView must come first.
 */
package com.braleno.common.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.braleno.common.common.dialog.actions.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹框基类：内容由 {@link Builder} 的子类设置，窗口背景透明、无标题
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(@NonNull Context context) {
        super(context);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog registers itself as its own platform dismiss listener; a later
        // setOnDismissListener call would replace it, and the listener list would no longer be
        // notified.
        super.setOnDismissListener(this);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Iterates over a copy so a listener can add or remove listeners while it is being
        // notified.
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /** 控件点击 */
    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    /** 弹框关闭 */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * 两个按钮的选择结果：onOneClick 第一个(否)，onTwoClick 第二个(是)；
     * 其余为可选回调：dismiss 取消关闭，confirm 确认，alwaysDismiss 每次关闭
     */
    public interface onTowClickListener {
        void onOneClick();

        void onTwoClick();

        default void dismiss() {
            // 可选回调
        }

        default void confirm() {
            // 可选回调
        }

        default void alwaysDismiss() {
            // 可选回调
        }
    }

    /**
     * 构建器：先设置内容布局，再用 id 设置文字、图片、点击；第一次 show 时创建弹框
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ResourcesAction {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * By default the dialog is centred, wraps its content in both directions and can be
         * cancelled.
         */
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            this.mContext = context;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // The throwaway FrameLayout parent lets the layout root's layout_width and
            // layout_height become LayoutParams, and attachToRoot false keeps the view unattached.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            // If the dialog is already built, the new view replaces its content too, and later
            // lookups use the new view.
            if (mDialog != null) {
                mDialog.setContentView(view);
            }
            return (B) this;
        }

        public View getContentView() {
            return mContentView;
        }

        /**
         * Read only in create(), so calling this after the first create() changes nothing; the
         * same holds for width and height.
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                // Only cancelable is forwarded here; touch-outside keeps the value set in
                // create(). A dialog built non-cancelable and later set cancelable therefore
                // closes on back but not on an outside touch.
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            // Before create() the listeners wait in the Builder's own list; afterwards they go
            // straight to the dialog.
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            } else {
                mDismissListeners.add(listener);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            // With no content view set this throws NullPointerException; an unknown id returns
            // null, which the helpers below then dereference.
            return mContentView.findViewById(id);
        }

        /**
         * The id must belong to a TextView, or the cast throws ClassCastException.
         */
        public B setText(@IdRes int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return (B) this;
        }

        public B setTextColor(@IdRes int id, @ColorInt int color) {
            ((TextView) findViewById(id)).setTextColor(color);
            return (B) this;
        }

        public B setBackground(@IdRes int id, @DrawableRes int drawableId) {
            findViewById(id).setBackground(ContextCompat.getDrawable(mContext, drawableId));
            return (B) this;
        }

        public B setImageDrawable(@IdRes int id, @DrawableRes int drawableId) {
            return setImageDrawable(id, ContextCompat.getDrawable(mContext, drawableId));
        }

        public B setImageDrawable(@IdRes int id, Drawable drawable) {
            ((ImageView) findViewById(id)).setImageDrawable(drawable);
            return (B) this;
        }

        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        public B setOnClickListener(@IdRes int id, OnClickListener<View> listener) {
            // The handler calls create(), which returns the already built dialog, so every click
            // handler receives the same instance.
            findViewById(id).setOnClickListener(v -> listener.onClick(create(), v));
            return (B) this;
        }

        /** 创建弹框(只创建一次) */
        public BaseDialog create() {
            if (mDialog == null) {
                mDialog = new BaseDialog(mContext);
                mDialog.setContentView(mContentView);
                mDialog.setCancelable(mCancelable);
                // Touch-outside follows the same flag, so a non-cancelable dialog closes neither
                // on back nor on an outside touch.
                mDialog.setCanceledOnTouchOutside(mCancelable);
                for (OnDismissListener listener : mDismissListeners) {
                    mDialog.addOnDismissListener(listener);
                }
                // Cleared so the queued listeners are not added a second time.
                mDismissListeners.clear();
                Window window = mDialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the content layout's own background and
                    // corners show instead of the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Values are either pixels or LayoutParams constants such as WRAP_CONTENT.
                    params.width = mWidth;
                    params.height = mHeight;
                    params.gravity = mGravity;
                    window.setAttributes(params);
                }
            }
            return mDialog;
        }

        /**
         * Returns null until create() or show() has run.
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public void show() {
            // The first show() builds the dialog; later calls show the same instance again.
            create().show();
        }

        public void dismiss() {
            // Does nothing before create().
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            // Returns false before create().
            return mDialog != null && mDialog.isShowing();
        }
    }
}
