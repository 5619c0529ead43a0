/*
 * Status page for drivers whose data is incomplete. It reads phone and type from the launching
 * intent, and its button opens DriverLicenseActivity with both values and then closes this page.
 * startActivity packs them into a map for ActivityHelper, using the same keys that the lazy
 * properties read back.
 */
package com.braleno.taxidriver.mvp.authentication

import com.braleno.common.common.core.ActivityHelper
import com.braleno.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity

/**
 * 登录后资料未完善（审核状态 4）：引导从驾驶证开始补全认证资料
 */
class AuthenticationNeedDataActivity : AuthenticationStatusActivity() {

    /**
     * A missing or null phone extra becomes an empty string.
     */
    private val phone by lazy { intent.getStringExtra(EXTRA_PHONE).orEmpty() }
    /**
     * A missing type extra falls back to 4, the incomplete-data status.
     */
    private val type by lazy { intent.getIntExtra(EXTRA_TYPE, 4) }

    override fun statusTitle() = "资料待完善"

    override fun statusContent() = "请完善驾驶证、行驶证等认证资料，审核通过后即可出车接单"

    override fun buttonText() = "去完善资料"

    override fun onButtonClick() {
        DriverLicenseActivity.startActivity(phone, type)
        finish()
    }

    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_TYPE = "extra_type"

        @JvmStatic
        fun startActivity(phone: String?, type: Int) {
            val map: MutableMap<String, Any?> = HashMap<String, Any?>().apply {
                put(EXTRA_PHONE, phone)
                put(EXTRA_TYPE, type)
            }
            ActivityHelper.start(AuthenticationNeedDataActivity::class.java, map)
        }
    }
}
