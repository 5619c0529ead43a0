package com.braleno.payment

import android.app.Activity

/**
 * 一种第三方支付：支付与签约
 */
interface IPay {

    /** params 为服务端给的支付参数；结果经 callback 回到主线程 */
    fun doPay(params: String?, activity: Activity?, callback: PayCallBack?)

    /** 打开签约页面，signParams 为签约地址 */
    fun doSign(signParams: String, activity: Activity?)
}
