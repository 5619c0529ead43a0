/*
 * A dialog handle for checking visibility and closing, passed back to click and countdown-finish
 * callbacks.
 */
package com.braleno.lib_common_dialog;

/**
 * 通用弹框
 */
public interface IDialog {

    boolean isShowing();

    void dismiss();

    interface OnClickListener {
        void onClick(IDialog dialog);
    }

    interface OnCountDownFinishListener {
        void onCountDownFinish(IDialog dialog);
    }
}
