/*
 * Focus listener that drives a separate clear button: it is visible only when the watched view is
 * an EditText that has focus and non-empty text.
 */
package com.braleno.lib_common.app.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框有焦点且有内容时显示清除按钮，否则隐藏。
 */
public class MyEdittextOnFocus implements View.OnFocusChangeListener {
    private final View mClearView;

    public MyEdittextOnFocus(View clearView) {
        mClearView = clearView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean hasText = v instanceof EditText && !TextUtils.isEmpty(((EditText) v).getText());
        // Text changes alone don't update the button, only focus changes do; GONE also frees its
        // layout space.
        mClearView.setVisibility(hasFocus && hasText ? View.VISIBLE : View.GONE);
    }
}
