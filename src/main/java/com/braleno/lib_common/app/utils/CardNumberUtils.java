/*
 * Strips spaces from a card number and keeps its last four characters, e.g. "1234 5678" → "5678".
 */
package com.braleno.lib_common.app.utils;

import android.text.TextUtils;

/**
 * 银行卡号显示。
 */
public class CardNumberUtils {

    /**
     * 卡号后 4 位；不足 4 位原样返回，空返回 ""。
     */
    public static String getCardNumberLast4(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) return "";
        String no = cardNo.replace(" ", "");
        return no.length() <= 4 ? no : no.substring(no.length() - 4);
    }
}
