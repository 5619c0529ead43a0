/*
 * Alipay payment and contract signing behind IPay, used through one shared instance. doPay checks
 * its input, runs the blocking SDK payment on a new thread and then returns to the main thread.
 * There it maps the result status to one of the callback's three lambdas. doSign passes the
 * signing address to whatever app can view it.
 */
package com.braleno.payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.alipay.sdk.app.PayTask
import com.hjq.toast.ToastUtils

/**
 * desc: 支付宝支付
 */
class AliPay private constructor() : IPay {

    /**
     * Result status codes that get their own callback; any other code counts as an error.
     */
    companion object {
        /** 支付成功 */
        private const val RESULT_SUCCESS = "9000"
        /** 用户取消 */
        private const val RESULT_CANCEL = "6001"

        /**
         * The private constructor makes this the only instance.
         */
        val instance = AliPay()
    }

    override fun doPay(params: String?, activity: Activity?, callback: PayCallBack?) {
        // A null activity or null or empty params reports an error at once, on the caller's
        // thread.
        if (activity == null || params.isNullOrEmpty()) {
            callback?.payError?.invoke()
            return
        }
        // payV2 会等待支付宝返回，不能在主线程调用
        Thread {
            val result = PayTask(activity).payV2(params, true)
            activity.runOnUiThread {
                // A null result or a missing status also falls to the error branch.
                when (result?.get("resultStatus")) {
                    RESULT_SUCCESS -> callback?.paySuccess?.invoke()
                    RESULT_CANCEL -> callback?.payCancel?.invoke()
                    else -> callback?.payError?.invoke()
                }
            }
        }.start()
    }

    /**
     * A signing address no installed app can open shows a toast instead of throwing.
     */
    override fun doSign(signParams: String, activity: Activity?) {
        activity ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(signParams)))
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show("未安装支付宝App，请先安装支付宝App")
        }
    }
}
