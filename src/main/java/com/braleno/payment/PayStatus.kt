/*
 * Integer codes for the three payment outcomes that match PayCallBack's three callbacks.
 */
package com.braleno.payment

/**
 * 支付结果
 */
object PayStatus {
    const val PAY_SUCCESS = 0
    const val PAY_ERROR = 1
    const val PAY_CANCEL = 2
}
