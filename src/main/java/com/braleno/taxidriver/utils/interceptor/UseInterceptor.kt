/*
 * ARouter interceptor that sends two record routes to one combined review-record page and lets
 * every other route through unchanged.
 */
package com.braleno.taxidriver.utils.interceptor

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.braleno.common.utils.LogCcUtils

@Interceptor(priority = 8, name = "测试用拦截器")
class UseInterceptor : IInterceptor {

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        LogCcUtils.i("jsc_0613","名称："+postcard?.path+" 线程名称:"+Thread.currentThread().name)
        // Interrupts the original navigation, then opens the review page with intent_type 2; the
        // branch below does the same with intent_type 1.
        if (postcard?.path =="/app/DriverOperationRecord"){
            callback?.onInterrupt(null)
            ARouter.getInstance().build("/app/DriverOperationReviewRecord").withInt("intent_type",2).navigation()

        }else if (postcard?.path =="/app/DriverReviewRecord"){
            callback?.onInterrupt(null)
            ARouter.getInstance(). build("/app/DriverOperationReviewRecord").withInt("intent_type",1).navigation()

        }else  {
            // A null postcard matches neither path and is passed on as null.
            callback?.onContinue(postcard)
        }
    }

    override fun init(context: Context?) {

    }
}
