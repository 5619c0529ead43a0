/*
 * Static helpers: the shared Application lookup, one repeated-click guard shared by all callers in
 * the process, and a mapper from pay type and channel codes to a payment label.
 */
package com.braleno.lib_common.app.utils;

import android.app.Application;
import android.os.SystemClock;

import com.braleno.taxidriver.utils.TaxiUtil;

/**
 * getPublicApplication hands on to com.braleno.common.utils.CommonUtils.
 */
public class CommonUtils {
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    public static Application getPublicApplication() {
        return com.braleno.common.utils.CommonUtils.getPublicApplication();
    }

    /**
     * 距上次点击不足 1 秒返回 true（视为重复点击）。
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 means no click yet. A blocked click does not move lastClickTime, so
        // the window counts from the last accepted click: clicks at t, t+600 ms and t+1100 ms give
        // accepted, blocked, accepted.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 支付方式文字。参数可为数字或数字字符串：payChannel 13 为碰一下；payType 1 现金、2 线上（按渠道分微信/支付宝）、3 服务码。
     */
    public static String getPayTypeStr(Object payType, Object payChannel) {
        int type = toInt(payType);
        int channel = toInt(payChannel);
        // The channel is checked first, so channel 13 yields this label whatever the type.
        if (channel == 0x0d) return "碰一下收款";
        switch (type) {
            case 1:
                return "现金收款";
            case 2:
                // Matching wallets is left to TaxiUtil; a channel that matches neither falls back
                // to the generic online label.
                if (TaxiUtil.get().isWechatPay(channel)) return "微信收款";
                if (TaxiUtil.get().isAlipay(channel)) return "支付宝收款";
                return "线上收款";
            case 3:
                return "服务码收款";
            default:
                return "";
        }
    }

    private static int toInt(Object value) {
        // Numbers are truncated by intValue (2.9 → 2). Null or text that does not parse, such as
        // "2.0", becomes -1, which matches no case, so the label is "".
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? -1 : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
