/*
 * Builds a row of CODE_LENGTH boxes and lays a transparent, cursorless numeric EditText over them.
 * The EditText holds the real text and the boxes only mirror it: every change redraws them through
 * showCode, then notifies the listener. The length filter keeps the text at CODE_LENGTH characters
 * or fewer.
 */
package com.braleno.lib_common.wigets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排方格各显示一位数字，输入由盖在上面的透明输入框接收。
 * 每次输入变化回调 onInput()，输满位数后回调 onSucess(验证码)。
 */
public class PhoneCode extends FrameLayout {
    /** 验证码位数 */
    private static final int CODE_LENGTH = 4;

    /**
     * Indexed by digit position, filled once in the constructor and redrawn by showCode.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    /**
     * Null until set; afterTextChanged then only redraws the boxes.
     */
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The boxes and the overlaid EditText share this height, so the input covers the row.
        int size = dp(48);
        int gap = dp(10);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Zero width with weight 1 splits the row equally; gaps go only between boxes, so 4
            // boxes have 3 gaps.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, size, 1f);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            row.addView(box, lp);
            boxes[i] = box;
        }
        // Added before the EditText; FrameLayout draws later children on top, so the input lies
        // above the boxes and gets the taps.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setBackground(null);
        // Transparent text and no cursor hide the real input, so only the boxes show the digits.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        // Asks the keyboard for number entry.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input is cut at CODE_LENGTH, so the completion check never sees extra digits.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                if (onInputListener == null) {
                    return;
                }
                onInputListener.onInput();
                // Fires each time the length reaches CODE_LENGTH, including after a delete and
                // retype, and always after onInput.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onSucess(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // Draws empty frames with the first box highlighted before any input.
        showCode("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the typed length are cleared; "12" fills boxes 0 and 1 only.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets a new drawable on each call, so strokes are never shared. With "12"
            // only box 2 is highlighted; with all 4 digits none is, since no index equals 4.
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(dp(4));
            // 下一位待输入的方格描成主色，其余为灰色
            frame.setStroke(dp(1), Color.parseColor(i == code.length() ? "#F35D5D" : "#D5D5D5"));
            boxes[i].setBackground(frame);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels with the display density and truncates: 10 dp at density 2.625
        // gives 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
