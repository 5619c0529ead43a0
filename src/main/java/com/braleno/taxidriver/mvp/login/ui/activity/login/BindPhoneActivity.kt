/*
 * Lets a user who signed in through a third-party channel bind a phone number to that account. The
 * launcher passes the channel user id as an Intent extra through the companion startActivity, and
 * the channelUserId extension property reads it back. InformationPresenter serves as the base
 * mPresenter, while a separate LoginPresenter handles both the code request and the bind request.
 * Tapping the code button calls loginSendCode, and only the presenter's sendCodeSuccess callback
 * starts the countdown view. The bind button passes channel, user id, phone, code and the fixed
 * value 1 to bindAccount.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import butterknife.OnClick

import com.braleno.lib_common.app.base.BaseActivity
import com.braleno.lib_common.app.utils.StringUtils
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.login.contract.LoginContract
import com.braleno.taxidriver.mvp.login.presenter.LoginPresenter
import com.braleno.taxidriver.mvp.order.contract.InformationContract
import com.braleno.taxidriver.mvp.order.presenter.InformationPresenter
import com.braleno.taxidriver.mvp.widget.InputTextHelper
import com.braleno.taxidriver.utils.WxLoginUtil

import kotlinx.android.synthetic.main.activity_bind_phone.*

/**
 * @description:绑定手机号
 **/
class BindPhoneActivity : BaseActivity<InformationPresenter>(), LoginContract.View,
    InformationContract.View {


    override fun getOverridePendingTransitionMode(): TransitionMode {
        return TransitionMode.RIGHT
    }

    private var mLoginPresenter: LoginPresenter? = null

    // Both presenters are created here, so mLoginPresenter is null until this runs, and the click
    // handlers reach it only through safe calls.
    override fun initPresenter() {
        super.initPresenter()
        mPresenter = InformationPresenter(this)
        mLoginPresenter = LoginPresenter(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initViews(savedInstanceState: Bundle?) {
        tv_basetitle.text = "绑定手机号"

        // The phone and code fields are registered with InputTextHelper, with the bind button set
        // as its main view.
        InputTextHelper.with(this)
            .addView(et_phone_number)
            .addView(et_verification)
            .setMain(tv_bind_jump)
            .build()
    }

    @OnClick(R.id.iv_basetitle_left, R.id.count_view_vercode, R.id.tv_bind_jump)
    fun onClick(view: View) {
        when (view.id) {

            R.id.iv_basetitle_left -> {
                finish()
            }

            R.id.tv_bind_jump -> {
                // channelUserId can be null if the activity was started without the extra, and the
                // phone and code are passed exactly as typed.
                mLoginPresenter?.bindAccount(
                    WxLoginUtil.CHANNEL_WX,
                    channelUserId,
                    et_phone_number.text.toString(),
                    et_verification.text.toString(),
                    1
                )
            }

            R.id.count_view_vercode -> {
                val phone = et_phone_number.text.toString()
                // An empty phone field shows a toast and sends nothing, so the countdown cannot
                // start; a non-empty number is sent under the "phone" key.
                if (!TextUtils.isEmpty(phone)) {
                    val params = HashMap<String, Any>()
                    params["phone"] = if (StringUtils.isEmpty(phone)) "" else phone
                    mLoginPresenter?.loginSendCode(params)
                } else {
                    Toast.makeText(this@BindPhoneActivity, "请输入新手机号", Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }
    }

    override fun sendCodeSuccess() {
        // The countdown starts only when the presenter reports the code was sent, not on the tap
        // itself, so a request that does not succeed leaves it idle.
        count_view_vercode.start()
    }

    override fun initData() {}

    override fun updateTimer(time: Int) {

    }

    override fun loginFaild(code: Int) {

    }

    override fun toggleOverridePendingTransition(): Boolean {
        return false
    }

    companion object {
        const val CHANNEL_USERID = "CHANNEL_USERID"
        /**
         * The channelUserId argument may be null, in which case the later getStringExtra read also
         * gives null.
         */
        fun startActivity(context: Context, channelUserId: String?) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra(CHANNEL_USERID, channelUserId)
            context.startActivity(intent)
        }
    }
}

// 从启动 Intent 中读取第三方渠道用户 id
private val BindPhoneActivity.channelUserId: String?
    get() = intent.getStringExtra(BindPhoneActivity.CHANNEL_USERID)
