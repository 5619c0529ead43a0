/*
 * Template base for the certification status pages. saveData fills the fixed header, asks the
 * subclass for the title, content and button text, and wires the button to onButtonClick. The back
 * arrow only finishes the page. Subclasses supply just those four methods.
 */
package com.braleno.taxidriver.mvp.authentication

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.braleno.common.base.BaseActivity
import com.braleno.taxidriver.R

/**
 * 认证状态页的共同外壳：标题、状态、说明和一个操作按钮，由各状态页填写。
 */
abstract class AuthenticationStatusActivity : BaseActivity() {

    protected abstract fun statusTitle(): String

    protected abstract fun statusContent(): String

    protected abstract fun buttonText(): String

    protected abstract fun onButtonClick()

    override fun layoutRes(): Int = R.layout.activity_authentication_status

    override fun saveData(savedInstanceState: Bundle?) {
        // Each !! fails at once with a NullPointerException if the layout lacks one of these ids.
        findViewById<TextView>(R.id.tv_basetitle)!!.text = "资质认证"
        findViewById<ImageView>(R.id.iv_basetitle_left)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_auth_status_title)!!.text = statusTitle()
        findViewById<TextView>(R.id.tv_auth_status_content)!!.text = statusContent()
        findViewById<Button>(R.id.btn_auth_status)!!.apply {
            text = buttonText()
            setOnClickListener { onButtonClick() }
        }
    }
}
