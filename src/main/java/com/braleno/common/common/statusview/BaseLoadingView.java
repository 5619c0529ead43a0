/*
 * A FrameLayout holding a centred ProgressBar; the whole view is visible only while the status is
 * LOADING and GONE for any other value. It starts as COMPLETED, so it is hidden after
 * construction.
 */
package com.braleno.common.common.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载状态视图：LOADING 时显示转圈，COMPLETED 时隐藏。
 */
public class BaseLoadingView extends FrameLayout {
    private LoadingStatus status = LoadingStatus.COMPLETED;

    public BaseLoadingView(Context context) {
        this(context, null);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Applies the initial status so visibility matches it from the start.
        setStatus(status);
    }

    public LoadingStatus getStatus() {
        return status;
    }

    public void setStatus(LoadingStatus status) {
        this.status = status;
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        setVisibility(status == LoadingStatus.LOADING ? VISIBLE : GONE);
    }
}
