/*
 * Status page for rejected certification. It shows the stored audit_msg, or a fallback when that
 * is blank. Its button opens ContactAdministratorActivity with an empty second argument and then
 * closes this page. Unlike the refused page, it offers no resubmission.
 */
package com.braleno.taxidriver.mvp.authentication

import com.braleno.common.common.core.ActivityHelper
import com.braleno.common.model.store.AuthInfoStore
import com.braleno.taxidriver.mvp.information.ContactAdministratorActivity

/**
 * 认证被驳回（认证状态 7）：显示驳回原因，引导联系管理员
 */
class AuthenticationRefusedDismissActivity : AuthenticationStatusActivity() {

    override fun statusTitle() = "资料认证已驳回"

    override fun statusContent() =
        AuthInfoStore.getAuthInfo().base_driver_situation.audit_msg.ifBlank { "请联系管理员处理" }

    override fun buttonText() = "联系管理员"

    override fun onButtonClick() {
        ContactAdministratorActivity.startActivity(this, "")
        finish()
    }

    companion object {
        @JvmStatic
        fun startActivity() {
            ActivityHelper.start(AuthenticationRefusedDismissActivity::class.java)
        }
    }
}
