/*
 * Links an Alipay account through MainViewModel. Opening the screen asks the view model to check
 * channel binding, and the isChannelBind observer switches the authorize button between its two
 * states. Once bound, a second button appears that opens a fixed web page in BaseWebActivity.
 * loadingStatus shows or hides a progress dialog, and authorization itself starts in
 * aliPayAuthSign with this activity passed in.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

import android.os.Bundle

import androidx.core.view.isVisible

import com.braleno.common.base.BaseVmActivity
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.web.BaseWebActivity

import kotlinx.android.synthetic.main.activity_bind_alipay.*

/**
 *@Description 填写支付宝页面
 **/
class BindAlipayActivity : BaseVmActivity<MainViewModel>() {

    override fun layoutRes(): Int {
        return R.layout.activity_bind_alipay
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun saveData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        super.initView()
        titleBar.setLeftIconClickListener {
            finish()
        }
        btnMutable.setOnClickListener {
            getMViewModel().aliPayAuthSign(this@BindAlipayActivity)
        }

        btnAlipay.setOnClickListener {
            BaseWebActivity.startActivity(this, alipayUrl)
        }
        // The binding result is delivered through isChannelBind rather than returned here, so the
        // buttons update only when that observer fires.
        getMViewModel().checkChannelBind()

    }

    override fun initData() {
        super.initData()
        getMViewModel().loadingStatus.observe(this){
            if (it){
                showProgressDialog(R.string.loading)
            }else{
                dismissProgressDialog()
            }

        }
        //观察渠道绑定状态
        getMViewModel().isChannelBind.observe(this){
            // When true, the authorize button is disabled and labelled as done while the web
            // button becomes visible; when false, the reverse applies.
            btnMutable.isEnabled=!it
            btnMutable.isClickable=!it
            btnMutable.text=if (it) {
                "已完成授权"
            }else{
                "授权信息"
            }
            btnAlipay.isVisible=it
        }
    }



    // This fixed page is reachable only through btnAlipay, which stays hidden until isChannelBind
    // reports true.
    private val alipayUrl = "https://ur.alipay.com/_5Ceafq8wzLqoasv7HP0Gxl"


}
