/*
 * Money text helpers: a static two-decimal formatter and an instance string-to-double parser,
 * reached through a lazily created singleton.
 */
package com.braleno.taxidriver.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额数字。
 */
public class NumberUtils {
    private static volatile NumberUtils sInstance;

    public static NumberUtils getInstance() {
        if (sInstance == null) {
            synchronized (NumberUtils.class) {
                if (sInstance == null) {
                    sInstance = new NumberUtils();
                }
            }
        }
        return sInstance;
    }

    /** 保留两位小数显示，如 "12.5" → "12.50"；非数字原样返回 */
    public static String formatNumericString(String number) {
        if (TextUtils.isEmpty(number)) return "0.00";
        try {
            // HALF_UP turns "2.345" into "2.35" and "2.344" into "2.34"; BigDecimal parses the
            // exact text, and toPlainString avoids exponent form, so "1E3" gives "1000.00".
            return new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** 转 double；空或非数字为 0 */
    public double String2Double(String number) {
        // Empty input and unparseable text both give 0, so the two cannot be told apart from a
        // real zero.
        if (TextUtils.isEmpty(number)) return 0;
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
