/*
 * Provides the home screen for the HW variant of the app. Callers launch it through the companion
 * startActivity, which hands phone and audit status to ActivityHelper as a parameter map. initData
 * reads those values back, defaulting to an empty string and 4. initView sets a gray go-to-work
 * button and a contact link that opens a fixed help-chat page through H5JumpHelper. It also sets a
 * join image that forwards phone and audit status to DriverLicenseActivity, and a title-bar icon
 * that opens settings.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.braleno.common.base.BaseViewModel
import com.braleno.common.base.BaseVmActivity
import com.braleno.common.common.core.ActivityHelper
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity
import com.braleno.taxidriver.mvp.information.SettingInfoHwActivity
import com.braleno.taxidriver.mvp.web.H5JumpHelper

import kotlinx.android.synthetic.main.activity_hwmain.*

/**
 * 类说明：HW 版本主页面
 */
class HWMainActivity : BaseVmActivity<BaseViewModel>() {
    // 用户手机号
    private lateinit var phone: String

    // 用户状态
    private var auditStatus: Int = -1
    // Swipe-back is turned off so this home screen cannot be closed with a swipe gesture.
    override fun saveData(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
    }

    override fun layoutRes(): Int {
        return R.layout.activity_hwmain
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        super.initView()
        // This only sets the label and gray background; no click listener is attached to the
        // button here.
        btnFmHomeOrder.let { view ->
            view.text = view.resources.getString(R.string.go_work)
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorCommonGray))
        }
        //联系客服
        tv_contact_hw_home.setOnClickListener {
            H5JumpHelper.readyGo(this,"https://cschat.antcloud.com.cn/index.htm?tntInstId=gDN_9MQw&scene=SCE01205979", true,"联系客服")
        }
        //加入我们
        iv_join.setOnClickListener {
            // phone is lateinit, so this tap depends on initData having assigned it; before that,
            // auditStatus still holds -1.
            DriverLicenseActivity.startActivity(phone, auditStatus)
        }
        iv_basetitle_right.let { view ->
            view.setImageResource(R.mipmap.home_hw_right_setting)
            view.visibility = View.VISIBLE
            view.setOnClickListener {
                // Settings is opened with an empty string as its second argument.
                SettingInfoHwActivity.startActivity(this, "")
            }
        }

    }

    override fun initData() {
        super.initData()
        // A missing phone extra becomes "" and a missing audit status becomes 4, so phone is
        // always initialized once this line runs.
        phone = intent.getStringExtra(EXTRA_PHONE) ?: ""
        auditStatus = intent.getIntExtra(EXTRA_AUDIT_STATUS, 4)
    }

    companion object {
        private const val EXTRA_PHONE = "extra_phone"
        private const val EXTRA_AUDIT_STATUS = "extra_audit_status"

        fun startActivity(phone: String, auditStatus: Int) {
            // The map keys are the same extra names that initData reads back, and
            // ActivityHelper.start is called without any Context.
            val params = HashMap<String, Any>()
            params[EXTRA_PHONE] = phone
            params[EXTRA_AUDIT_STATUS] = auditStatus
            ActivityHelper.start(HWMainActivity::class.java, params)

        }
    }
}
