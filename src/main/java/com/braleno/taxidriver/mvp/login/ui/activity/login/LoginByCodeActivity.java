/*
 * Entry screen for SMS login, also offering WeChat login. It prefills phone and service number
 * from the "login" SharedPreferences, and requires the agreement box before asking the presenter
 * to send a code. On success it opens CheckCodeActivity for a result with no is_login extra, so
 * that screen runs in login mode. If the user comes back before logging in, the seconds left there
 * resume as a countdown on the get-code button. WeChat auth codes arrive through a LiveEventBus
 * channel and go to the presenter. Login outcomes route to authentication or the main screen, then
 * all tracked activities are killed.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.braleno.common.utils.ActivityUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.MyEdittextOnFocus;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.app.utils.TextInputHelper;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.PermissionSettingDialog;
import com.braleno.taxidriver.mvp.authentication.AuthenticationNeedDataActivity;
import com.braleno.taxidriver.mvp.login.bean.WxAuthSuccessBean;
import com.braleno.taxidriver.mvp.login.contract.LoginContract;
import com.braleno.taxidriver.mvp.login.presenter.LoginPresenter;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;
import com.braleno.taxidriver.utils.PrivacyUtils;
import com.braleno.taxidriver.utils.ToastUtils;
import com.braleno.taxidriver.utils.WxLoginUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.PermissionRequest;

/**
 * Describe: 短信验证码登陆
 */
public class LoginByCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_loginbycode_servicenum)
    EditText etLoginbycodeServicenum;
    @BindView(R.id.iv_loginbycode_service_clear)
    ImageView ivLoginbycodeServiceClear;
    @BindView(R.id.et_loginbycode_phonenum)
    EditText etLoginbycodePhonenum;
    @BindView(R.id.iv_loginbycode_phone_clean)
    ImageView ivLoginbycodePhoneClean;
    @BindView(R.id.tv_loginbycode_codenum)
    TextView tvLoginbycodeCodenum;
    @BindView(R.id.cb_loginbycode_agreement)
    AppCompatCheckBox cbLoginbycodeAgreement;
    @BindView(R.id.tv_loginbycode_agreement)
    TextView tvLoginbycodeAgreement;
    /**
     * The get-code button carries both the enabled state and the countdown text.
     */
    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    //服务号码和手机号
    private String servicenum, phone;

    private boolean isVerifyCode = true;

    //第一次是否同意
    private boolean mIsfirsttimeyes;

    /**
     * Built around the get-code button and given only the phone field, so the service-number field
     * plays no part in it.
     */
    private TextInputHelper mTextInputHelper;
    private Disposable mDisposable;

    /**
     * Request code paired with CheckCodeActivity.RESULTCODE_LOGIN in onActivityResult.
     */
    public static final int REQUESTCODE_LOGIN = 201;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes must match; the returned showTime resumes the countdown only when positive.
        // For example, backing out with 42 seconds left restarts at 42s, while 0 leaves the button
        // as it is.
        if (requestCode == REQUESTCODE_LOGIN
                && resultCode == CheckCodeActivity.RESULTCODE_LOGIN) {
            long showTime = intent.getLongExtra("showTime", 0L);
            if (showTime > 0L) {
                updateTimer((int) showTime);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_by_code;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Defaults to false, so appInit in initData runs only when a caller sets this extra.
        mIsfirsttimeyes = getIntent().getBooleanExtra("ISFIRSTTIMEYES", false);
        //配置输入框
        mTextInputHelper = new TextInputHelper(btnGetCode);
        mTextInputHelper.addViews(etLoginbycodePhonenum);
        etLoginbycodePhonenum.setOnFocusChangeListener(new MyEdittextOnFocus(ivLoginbycodePhoneClean));
        etLoginbycodeServicenum.setOnFocusChangeListener(new MyEdittextOnFocus(ivLoginbycodeServiceClear));
        // The version text is a fixed string, not read from the package.
        tvLoginbycodeCodenum.setText(String.format("版本%1$s", "2.1.3"));

        // The text is 18 characters long; the spans below cover indexes 2–10, the first bracketed
        // title, and 12–17, the second, leaving the connective at 11 unlinked.
        SpannableStringBuilder spannable = new SpannableStringBuilder("同意《司机端用户协议》和《隐私协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字的颜色
                ds.setColor(Color.parseColor("#FF7E33"));
                // Links keep the custom colour without an underline.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                H5JumpHelper.goUserAgreement(mContext);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字的颜色
                ds.setColor(Color.parseColor("#FF7E33"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                H5JumpHelper.goPrivacyAgreement(mContext);
            }
        };

        spannable.setSpan(clickableSpan, 2, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvLoginbycodeAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginbycodeAgreement.setText(spannable);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        // A missing key falls back to "", which clears the field instead of leaving stale text.
        SharedPreferences sp = CommonUtils.getPublicApplication().getSharedPreferences("login",
                MODE_PRIVATE);
        if (sp != null) {
            String phone = sp.getString("phone", "");
            String serviceno = sp.getString("serviceNo", "");
            if (TextUtils.isEmpty(phone)) {
                etLoginbycodePhonenum.setText("");
            } else {
                etLoginbycodePhonenum.setText(phone);
            }
            if (TextUtils.isEmpty(serviceno)) {
                etLoginbycodeServicenum.setText("");
            } else {
                etLoginbycodeServicenum.setText(serviceno);
            }
        }
        cbLoginbycodeAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        //首次初始化
        if (mIsfirsttimeyes) {
            //初始化业务相关逻辑
            PrivacyUtils utils = new PrivacyUtils(getApplication());
            utils.appInit();
        }


        // Observed with this activity as owner, so the handler follows its lifecycle; each posted
        // auth code is sent to the presenter with the WeChat channel.
        LiveEventBus.get("WX_AUTH_LOGIN", WxAuthSuccessBean.class)
                .observe(this, wxAuthSuccessBean -> {
                    LogCcUtils.i("jsc_08", "微信登录:" + wxAuthSuccessBean.getAuthCode());
                    mPresenter.authCode(wxAuthSuccessBean.getAuthCode(), WxLoginUtil.CHANNEL_WX);
                });
    }

    public void getAllPermissions() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on so the dispatcher can settle whatever permission request is
        // pending.
        LoginByCodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.iv_loginbycode_phone_clean, R.id.iv_loginbycode_service_clear, R.id.btn_get_code,
            R.id.tv_loginbycode_codenum, R.id.iv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_loginbycode_phone_clean:
                // Clears only when the field holds non-blank text.
                if (!StringUtils.isEmpty(etLoginbycodePhonenum.getText().toString().trim())) {
                    etLoginbycodePhonenum.setText("");
                }
                break;
            case R.id.iv_loginbycode_service_clear:
                if (!StringUtils.isEmpty(etLoginbycodeServicenum.getText().toString().trim())) {
                    etLoginbycodeServicenum.setText("");
                }
                break;
            case R.id.btn_get_code:
                // Nothing is sent unless the agreement box is checked. phone and servicenum are
                // captured here, and sendCodeSuccess later forwards both, though only phone goes
                // into the request map.
                if (cbLoginbycodeAgreement.isChecked()) {
                    servicenum = etLoginbycodeServicenum.getText().toString().trim();
                    phone = etLoginbycodePhonenum.getText().toString().trim();
                    HashMap<String, Object> map = new HashMap();
                    map.put("phone", StringUtils.isEmpty(phone) ? "" : phone);
                    mPresenter.loginSendCode(map);
                } else {
                    showMsg("请阅读并同意《司机端用户协议》和《隐私协议》");
                }
                break;
            case R.id.tv_loginbycode_codenum:
                ToastUtils.debugShowToast("压缩");
                break;

            case R.id.iv_wx_login:
                //微信登录
                WxLoginUtil.longinWx();
                break;
            default:
                break;
        }
    }

    public void showRationaleAll(PermissionRequest request) {
        showRationaleDialog(R.string.permissions_rationale, request);
    }

    public void onAllPermissionsDenied() {
        showMsg("请开启相应权限");
    }

    public void onPermissionNeverAskAgain() {
        PermissionSettingDialog.INSTANCE.showSetting(this, getString(R.string.permissions_never));
    }

    private void showRationaleDialog(int messageResId, final PermissionRequest request) {
        // Not cancelable, so the user has to choose proceed or cancel on the permission request.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.queding, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.quxiao, (dialog, button) -> request.cancel())
                .setCancelable(false)
                .setMessage(messageResId)
                .show();
    }

    @Override
    public void updateTimer(final int time) {
        mDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnGetCode.setEnabled(false);
                        btnGetCode.setText((time - aLong) + "s后重新获取验证码");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText(getResources().getString(R.string.login4));
                    }
                }).subscribe();
    }

    @Override
    public void sendCodeSuccess() {
        //发送成之后跳转到验证码界面
        Bundle bundle = new Bundle();
        // CheckCodeActivity reads "phone" from these extras for its prompt and its requests.
        bundle.putString("servicenum", servicenum);
        bundle.putString("phone", phone);
        readyGoForResult(CheckCodeActivity.class, REQUESTCODE_LOGIN, bundle);
    }

    @Override
    public void loginFaild(int type) {
        // Same routing as in CheckCodeActivity: type 4 goes to authentication with the captured
        // phone, and anything else goes to the main screen.
        if (type == 4) {
            AuthenticationNeedDataActivity.startActivity(phone, type);
        } else {
            readyGo(MainActivity.class);
        }
        ActivityUtils.getInstance().killAllActivity();
    }


    //释放RXJava内存
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a running countdown from updating the button after destruction.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
    }
}
