package com.braleno.common.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 输入框都有内容时按钮才可点。
 */
public class TextInputHelper implements TextWatcher {

    private final View mButton;
    private final List<TextView> mViews = new ArrayList<>();

    public TextInputHelper(View button) {
        mButton = button;
    }

    public void addViews(TextView... views) {
        if (views == null) return;
        Collections.addAll(mViews, views);
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        afterTextChanged(null);
    }

    public void removeViews() {
        for (TextView view : mViews) {
            view.removeTextChangedListener(this);
        }
        mViews.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (TextView view : mViews) {
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                mButton.setEnabled(false);
                return;
            }
        }
        mButton.setEnabled(true);
    }
}
