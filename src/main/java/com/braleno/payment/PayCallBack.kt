/*
 * Holds three optional result lambdas; payers such as AliPay call them with a safe call, so an
 * unset one is skipped.
 */
package com.braleno.payment

/**
 * 支付结果回调
 */
class PayCallBack {
    var paySuccess: (() -> Unit)? = null
    var payError: (() -> Unit)? = null
    var payCancel: (() -> Unit)? = null
}
