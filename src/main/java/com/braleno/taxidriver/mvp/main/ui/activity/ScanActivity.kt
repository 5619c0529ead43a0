/*
 * Confirms or cancels a login that a scanned car-unit QR code asked for, sending the code key and
 * an operation to MainViewModel.qrCodeLogin. The operation field remembers the last request, so
 * the result observer can tell confirm from cancel. The title back icon, the cancel button and the
 * system Back key all send a cancel instead of closing directly.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.braleno.common.base.BaseVmActivity
import com.braleno.common.constant.CommonConstant
import com.braleno.taxidriver.R
import com.braleno.taxidriver.utils.ToastUtils

/**
 * 扫描车机二维码后的登录确认页：确认（"2"）或取消（"3"）后上报二维码状态，成功即关闭。
 */
class ScanActivity : BaseVmActivity<MainViewModel>() {

    private var codeKey: String = ""
    private var operation: String = ""

    override fun layoutRes(): Int = R.layout.activity_scan

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun saveData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty key, which is still sent with either operation.
        codeKey = intent.getStringExtra(EXTRA_CODE_KEY).orEmpty()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_basetitle)!!.text = "扫码登录"
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { cancelLogin() }
        findViewById<Button>(R.id.btn_scan_login)!!.setOnClickListener {
            operation = CommonConstant.SCAN_LOGIN_2
            mViewModel.qrCodeLogin(codeKey, operation)
        }
        findViewById<Button>(R.id.btn_scan_cancel)!!.setOnClickListener { cancelLogin() }
    }

    override fun observe() {
        super.observe()
        mViewModel.qrCodeLoginStatus.observe(this) {
            // Example: confirm with true toasts success and closes; cancel closes on true or
            // false; confirm with false stays open and asks to rescan.
            if (it || operation == CommonConstant.SCAN_CANCEL_3) {
                if (it && operation == CommonConstant.SCAN_LOGIN_2) ToastUtils.showShortToast("车机登录成功")
                finish()
            } else {
                ToastUtils.showShortToast("操作失败，请重新扫码")
            }
        }
    }

    private fun cancelLogin() {
        operation = CommonConstant.SCAN_CANCEL_3
        mViewModel.qrCodeLogin(codeKey, operation)
    }

    override fun onBackPressed() {
        // super is not called, so Back does not close the screen itself; it closes when the cancel
        // result arrives.
        cancelLogin()
    }

    companion object {
        const val EXTRA_CODE_KEY = "CODE_KEY"
    }
}
