/*
 * Status page for certification under review. The intent carries a status and an optional message.
 * Status 5 switches the title to the recheck wording, and any other value keeps the review
 * wording. A blank or missing message falls back to the default text, and the button only closes
 * the page.
 */
package com.braleno.taxidriver.mvp.authentication

import com.braleno.common.common.core.ActivityHelper

/**
 * 认证审核中（认证状态 5、11、12）；12 带审核说明
 */
class AuthenticationUnderReviewActivity : AuthenticationStatusActivity() {

    /**
     * A missing status extra reads as STATUS_REVIEW (11), which gives the review title.
     */
    private val status by lazy { intent.getIntExtra(EXTRA_STATUS, STATUS_REVIEW) }

    override fun statusTitle() = if (status == STATUS_RECHECK) "资料复审中" else "资料审核中"

    override fun statusContent(): String {
        val msg = intent.getStringExtra(EXTRA_MSG).orEmpty()
        return msg.ifBlank { "您的资料正在审核中，审核通过后即可出车接单" }
    }

    override fun buttonText() = "我知道了"

    override fun onButtonClick() = finish()

    companion object {
        private const val EXTRA_STATUS = "extra_status"
        private const val EXTRA_MSG = "extra_msg"
        private const val STATUS_RECHECK = 5
        private const val STATUS_REVIEW = 11

        @JvmStatic
        @JvmOverloads
        fun startActivity(status: Int = STATUS_REVIEW, msg: String = "") {
            val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
                put(EXTRA_STATUS, status)
                put(EXTRA_MSG, msg)
            }
            ActivityHelper.start(AuthenticationUnderReviewActivity::class.java, map)
        }
    }
}
