/*
 * Lets the user enter an SMS code, then either logs in with it or hands it back to the screen that
 * opened this one. When the PhoneCode widget reports a complete code, login mode sends phone and
 * code to the presenter; otherwise the code is returned as an activity result and the screen
 * closes. A 60-second resend countdown starts on open and again after each successful resend.
 * Leaving by the back icon or the back key returns the seconds left, so the caller can keep
 * counting. Presenter callbacks then route to authentication or the main screen.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.utils.ActivityUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.StatusBarUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.wigets.PhoneCode;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.authentication.AuthenticationNeedDataActivity;
import com.braleno.taxidriver.mvp.login.contract.LoginContract;
import com.braleno.taxidriver.mvp.login.presenter.LoginPresenter;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Describe: 验证码页面
 */
public class CheckCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_code_back)
    ImageView ivCodeBack;

    @BindView(R.id.tv_code2)
    TextView tvCode2;

    @BindView(R.id.tv_code3)
    TextView tvCode3;

    @BindView(R.id.et_phone_code)
    PhoneCode etPhoneCode;

    @BindView(R.id.tv_phone_code_remind)
    TextView tvPhoneCodeRemind;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.iv_code_refresh)
    ImageView ivCodeRefresh;

    @BindView(R.id.cl_get_code)
    ConstraintLayout clGetCode;

    //倒计时是否已结束
    private boolean isVerifyCode = true;

    //是否登录
    private boolean mIs_login;

    private Disposable mDisposable;

    /**
     * Read from the "phone" extra in initData; used both in the login request and in resend
     * requests.
     */
    private String phone;

    /**
     * The only result code this screen sets: on a returned code and on both back paths.
     */
    public static final int RESULTCODE_LOGIN = 301;

    /**
     * Last remaining-seconds value shown; with time 60 it steps 60, 59 … 1 as ticks 0 to 59
     * arrive, and it starts at 0 if no tick has run.
     */
    private long showTime = 0L;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_code;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.transparencyBar(this, true);

        // A missing extra defaults to true, so callers that pass nothing get login mode.
        mIs_login = getIntent().getBooleanExtra("is_login", true);

        etPhoneCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                if (mIs_login) {
                    HashMap<String, Object> map = new HashMap();
                    map.put("phone", phone);
                    map.put("verify_code", code);
                    // The second argument 1 is passed to the presenter as is.
                    mPresenter.loginByCode(map, 1);
                } else {//绑定手机号页面，将code回调给上个页面，并关闭此页面
                    // The unBindCode call happens before the code is put in "phone_code" and the
                    // result is set, and only then does finish close the screen.
                    mPresenter.unBindCode();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("phone_code", code);
                    CheckCodeActivity.this.setResult(RESULTCODE_LOGIN, mIntent);
                    finish();
                }
            }

            @Override
            public void onInput() {

            }
        });
        //开始组装开启定时器
        updateTimer(60);
    }

    @Override
    protected void initData() {
        try {
            // If the intent has no extras, getExtras() returns null; the empty catch swallows the
            // failure, phone stays null and tvCode3 keeps its layout visibility.
            phone = getIntent().getExtras().getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                tvCode3.setVisibility(View.VISIBLE);
                tvCode3.setText(String.format("验证码已发送至 +86 %s", phone));
            } else {
                tvCode3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is assigned after the base call, so it is this activity's own presenter
        // that later handlers use.
        mPresenter = new LoginPresenter(this);
    }

    @OnClick({R.id.cl_get_code, R.id.iv_code_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code_back:
                Intent mIntent = new Intent();
                // The caller reads "showTime" to resume its countdown; 0 means no tick ran.
                mIntent.putExtra("showTime", showTime);
                CheckCodeActivity.this.setResult(RESULTCODE_LOGIN, mIntent);
                finish();
                break;
            case R.id.cl_get_code:
                HashMap<String, Object> map = new HashMap();
                // A null or empty phone is sent as "" rather than left out of the map.
                map.put("phone", StringUtils.isEmpty(phone) ? "" : phone);
                mPresenter.loginSendCode(map);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTimer(final int time) {
        isVerifyCode = false;
        mDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        clGetCode.setEnabled(false);
                        ivCodeRefresh.setVisibility(View.GONE);
                        showTime = time - aLong;
                        tvGetCode.setText(showTime + "s后重新获取验证码");
                        tvGetCode.setTextColor(getResources().getColor(R.color.colorA0A8BA));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        clGetCode.setEnabled(true);
                        tvGetCode.setText(getResources().getString(R.string.getcode1));
                        ivCodeRefresh.setVisibility(View.VISIBLE);
                        TextView tvTimer = (TextView) findViewById(R.id.tv_get_code);
                        tvTimer.setTextColor(getResources().getColor(R.color.color5A87FF));
                        isVerifyCode = true;
                    }
                }).subscribe();
    }

    //释放RXJava内存
    @Override
    protected void onDestroy() {
        if (null != mDisposable) {
            // Stops a running countdown so no tick updates views after the activity is gone.
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void sendCodeSuccess() {
        //开始组装开启定时器
        updateTimer(60);
    }

    @Override
    public void loginFaild(int type) {
        // Type 4 opens authentication with the phone; every other type opens the main screen. In
        // both cases all tracked activities are then killed.
        if (type == 4) {
            AuthenticationNeedDataActivity.startActivity(phone, type);
        } else {
            readyGo(MainActivity.class);
        }
        ActivityUtils.getInstance().killAllActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result as the back icon before finishing; super.onKeyDown still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent mIntent = new Intent();
            mIntent.putExtra("showTime", showTime);
            CheckCodeActivity.this.setResult(RESULTCODE_LOGIN, mIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
