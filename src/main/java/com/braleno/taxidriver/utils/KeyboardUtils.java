/*
 * Moves focus to an input field and asks for the soft keyboard.
 */
package com.braleno.taxidriver.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘。
 */
public class KeyboardUtils {

    /** 输入框获取焦点并弹出软键盘 */
    public static void showKeyboard(EditText editText) {
        // The view is made focusable first because requestFocus fails on a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SHOW_IMPLICIT the request counts as not coming from the user, so the input method
        // may ignore it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
