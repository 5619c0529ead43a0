/*
 * Helpers for money amounts, integer conversion, number and mobile-number checks, and date text.
 * All numeric helpers go through toDecimal, which turns null or unparsable input into zero.
 */
package com.braleno.lib_common.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串、金额格式化与校验。
 */
public class StringUtils {
    /**
     * Optional sign, optional integer part, at most one dot, and at least one digit at the end:
     * "-.5" and "12" match, "12." and "1e3" do not.
     */
    private static final Pattern NUMBER = Pattern.compile("^[-+]?\\d*\\.?\\d+$");
    /**
     * 11 digits, starting with 1, with a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** 保留两位小数（四舍五入）；空或非数字为 0.00 */
    public static String formatDataMoney(String s) {
        // HALF_UP on the exact decimal: "2.345" gives "2.35", and "abc" gives "0.00".
        return toDecimal(s).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 保留一位小数（四舍五入）；空或非数字为 0.0 */
    public static String formatDataMoney1(String s) {
        return toDecimal(s).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** 是否是整数或小数 */
    public static boolean isDoubleOrFloat(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    /** 是否是 11 位大陆手机号 */
    public static boolean isMobileNO(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    /** 两个金额相加，保留两位小数 */
    public static String addUp(String a, String b) {
        // The sum is exact before rounding: "0.105" plus "0.2" is 0.305, which gives "0.31".
        return toDecimal(a).add(toDecimal(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String dateFormat(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** 转整数（小数取整数部分）；空或非数字为 0 */
    public static int convetInteger(String s) {
        // intValue drops the fraction toward zero, so "-3.7" gives -3; values beyond int range
        // keep only their low 32 bits.
        return toDecimal(s).intValue();
    }

    private static BigDecimal toDecimal(String s) {
        if (s == null) return BigDecimal.ZERO;
        try {
            // Trimmed so surrounding spaces still parse; BigDecimal also accepts exponent forms
            // like "1e3", which isDoubleOrFloat rejects.
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
