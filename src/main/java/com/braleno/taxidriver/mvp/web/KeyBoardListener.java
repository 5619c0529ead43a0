/*
 * Keeps at most one instance per activity in a static map. getInstance creates an instance on
 * first use and hooks a global-layout listener on the first child of android.R.id.content; release
 * unhooks the listener and removes the map entry. On each layout pass the listener compares the
 * bottom of the window's visible frame with the root view's height. If the gap is more than a
 * quarter of the root height, it fixes the child's height to that visible bottom; otherwise it
 * sets the height back to MATCH_PARENT.
 */
package com.braleno.taxidriver.mvp.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 全屏/沉浸式页面里软键盘弹出时，把内容区高度缩到可见区域，键盘收起后恢复。
 * 每个 Activity 一个实例，页面销毁时调用 release。
 */
public class KeyBoardListener {
    private static final Map<Activity, KeyBoardListener> INSTANCES = new HashMap<>();

    private Activity mActivity;
    private View mChildOfContent;
    private FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;
    /**
     * Kept in a field so that release removes the same listener object that was added. A new
     * method reference would not match it.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = this::possiblyResizeChildOfContent;

    private KeyBoardListener(Activity activity) {
        mActivity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // This needs setContentView to have run already. If content has no child, no listener is
        // added and the instance does nothing.
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
            // The cast holds because the child's parent, android.R.id.content, is a FrameLayout.
            mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        }
    }

    public static synchronized KeyBoardListener getInstance(Activity activity) {
        KeyBoardListener listener = INSTANCES.get(activity);
        if (listener == null) {
            listener = new KeyBoardListener(activity);
            INSTANCES.put(activity, listener);
        }
        return listener;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeight = computeUsableHeight();
        // mUsableHeightPrevious starts at 0, so the first layout pass always runs. After that,
        // only changes in the visible bottom lead to a new height.
        if (usableHeight == mUsableHeightPrevious) return;
        int fullHeight = mChildOfContent.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeight;
        // Example: root 2000, visible bottom 1200, gap 800 > 500, so the height becomes 1200. With
        // the keyboard closed, a bottom of 1900 gives a gap of 100 ≤ 500, so the height goes back
        // to MATCH_PARENT.
        if (keyboardHeight > fullHeight / 4) {
            mLayoutParams.height = usableHeight;
        } else {
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom edge is used, not the frame's height, so a top inset such as the status bar
        // is not counted as keyboard.
        return r.bottom;
    }

    /** 移除监听，释放该 Activity 的实例 */
    public void release() {
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        // This takes the same class lock that the static synchronized getInstance uses, so adding
        // and removing map entries never overlap.
        synchronized (KeyBoardListener.class) {
            INSTANCES.remove(mActivity);
        }
        mChildOfContent = null;
        mActivity = null;
    }
}
