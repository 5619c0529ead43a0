/*
 * Fixed-text status page telling the driver that the submitted data is being certified. The button
 * only closes it, and startActivity takes no arguments because nothing on the page varies.
 */
package com.braleno.taxidriver.mvp.authentication

import com.braleno.common.common.core.ActivityHelper

/**
 * 认证资料已提交、正在认证（认证状态 1、6）
 */
class AuthenticationingActivity : AuthenticationStatusActivity() {

    override fun statusTitle() = "资料认证中"

    override fun statusContent() = "您提交的认证资料正在认证中，请耐心等待"

    override fun buttonText() = "我知道了"

    override fun onButtonClick() = finish()

    companion object {
        @JvmStatic
        fun startActivity() {
            ActivityHelper.start(AuthenticationingActivity::class.java)
        }
    }
}
