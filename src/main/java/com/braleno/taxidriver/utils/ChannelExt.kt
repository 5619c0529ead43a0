/*
 * Int extensions that check a channel code against fixed code sets; isWechatOrAlipay accepts every
 * code isNewWechatOrAlipay does, plus 6001, 6002, 7001 and 7002.
 */
package com.braleno.taxidriver.utils

/**
 * 判断是否新版微信和支付宝
 */
fun Int.isNewWechatOrAlipay() =
    this == 6003 || this == 6004 || this == 7003 || this == 7004


fun Int.isWechatOrAlipay() =
    this == 6001 || this == 6002 || this == 7001 ||
            this == 7002 ||this == 6003 || this == 6004 || this == 7003 || this == 7004
