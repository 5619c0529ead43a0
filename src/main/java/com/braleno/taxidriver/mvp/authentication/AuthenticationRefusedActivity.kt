/*
 * Status page for refused certification. The message is the stored audit_msg, or a fallback when
 * that is blank. The button restarts the driver-licence flow with the user's stored phone and
 * status 3, then closes this page.
 */
package com.braleno.taxidriver.mvp.authentication

import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.store.AuthInfoStore
import com.braleno.common.model.store.UserInfoStore
import com.braleno.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity

/**
 * 认证未通过（认证状态 3）：显示审核意见，可重新提交资料
 */
class AuthenticationRefusedActivity : AuthenticationStatusActivity() {

    override fun statusTitle() = "资料认证未通过"

    /**
     * ifBlank also replaces a message made only of whitespace, not just an empty one.
     */
    override fun statusContent() =
        AuthInfoStore.getAuthInfo().base_driver_situation.audit_msg.ifBlank { "请修改资料后重新提交" }

    override fun buttonText() = "重新提交"

    override fun onButtonClick() {
        DriverLicenseActivity.startActivity(UserInfoStore.getPhone(), AUDIT_STATUS_REFUSED)
        finish()
    }

    companion object {
        private const val AUDIT_STATUS_REFUSED = 3

        @JvmStatic
        fun startActivity() {
            ActivityHelper.start(AuthenticationRefusedActivity::class.java)
        }
    }
}
