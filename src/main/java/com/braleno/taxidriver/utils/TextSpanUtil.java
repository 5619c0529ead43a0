package com.braleno.taxidriver.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字中的一段着色。
 */
public class TextSpanUtil {
    private static final TextSpanUtil INSTANCE = new TextSpanUtil();

    public static TextSpanUtil getInstant() {
        return INSTANCE;
    }

    /**
     * text 中第一次出现的 part 用 color 显示；找不到时原样返回。
     */
    public SpannableString setColor(String text, String part, int color) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
