/*
 * Runs the launch screen. It shows the version and an agreement prompt with two tappable links,
 * closes itself if it is a duplicate launcher entry, and after a two-second timer forwards to one
 * of three screens. The saved agreement flag decides between starting the timer at once and
 * showing the overlay. Accepting the agreement saves the flag and starts the same timer. The
 * timer's Disposable is shared with onDestroy, so leaving early stops the navigation.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;
import com.braleno.taxidriver.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    private static final int LOCATION_CONTACTS_CODE = 100;

    @BindView(R.id.tv_splash_version)
    TextView tvSplashVersion;
    @BindView(R.id.tv_refuse)
    TextView tvCancel;
    @BindView(R.id.cl_agreement)
    LinearLayout cl_agreement;
    @BindView(R.id.v_background)
    View vBackground;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_content0)
    TextView tvContent0;

    private Disposable disposable;//Rx 计时器


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;

    }

    @Override
    protected void initViews(Bundle state) {


        // The version shown is a fixed string here, not one read from the package.
        tvSplashVersion.setText(String.format("版本%1$s", "2.1.3"));
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder("尊敬的用户，在使用前请您务必先阅读《用户协议》和《隐私协议》。");

        ClickableSpan clickableSpanVv = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5JumpHelper.goUserAgreement(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setColor(Color.parseColor("#3AD29F"));
                ds.setUnderlineText(false);
            }
        };


        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                H5JumpHelper.goPrivacyAgreement(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setColor(Color.parseColor("#3AD29F"));
                ds.setUnderlineText(false);
            }
        };


        // Offsets are char indexes into the literal above, with an exclusive end. 17–23 covers
        // 《用户协议》 at 17–22, and 24–30 covers 《隐私协议》 at 24–29, leaving 和 at 23 plain. Any edit to
        // the sentence means recounting both ranges.
        spannableStringBuilder.setSpan(clickableSpanVv, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //用户协议下标

        spannableStringBuilder.setSpan(clickableSpan, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //隐私协议下标

        // Without LinkMovementMethod the spans are still drawn, but taps never reach their
        // onClick.
        tvContent0.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent0.setText(spannableStringBuilder);


        initActivity();
    }


    /**
     * 初始化
     */
    private void initActivity() {
        // A launcher tap on an app whose task is already running can put a second splash on top.
        // Such an instance, started with MAIN and LAUNCHER, finishes at once instead of restarting
        // the flow.
        if (!isTaskRoot()) { //判断当前activity是不是所在任务栈的根
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    ToastUtils.debugShowToast("去掉重复的过渡页面");
                    finish();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // A duplicate instance that initActivity closed starts no timer.
        if (isFinishing()) return;
        if (UserInfoStore.INSTANCE.getAgreement()) {
            countDown(false);
        } else {
            vBackground.setVisibility(View.VISIBLE);
            cl_agreement.setVisibility(View.VISIBLE);
        }


    }

    /**
     * isF is true only when the timer starts from the agree button, and it reaches the login
     * screen as ISFIRSTTIMEYES. The saved-agreement path passes false.
     */
    private void countDown(boolean isF) {
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Checks run in order: audit status 4 wins even without a token, then a
                        // non-empty token opens MainActivity, and otherwise the login screen
                        // opens. For example, status 4 with an empty token still goes to
                        // HWMainActivity.
                        if (UserInfoStore.INSTANCE.getAuditStatus() == 4) {
                            HWMainActivity.Companion.startActivity(UserInfoStore.INSTANCE.getPhone(),
                                    UserInfoStore.INSTANCE.getAuditStatus());
                            finish();

                            return;
                        }

                        if (!TextUtils.isEmpty(UserInfoStore.INSTANCE.getToken())) {
                            //已登录
                            readyGoThenKill(MainActivity.class);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ISFIRSTTIMEYES", isF);
                            readyGoThenKill(LoginByCodeActivity.class, bundle);
                            //未登录
                        }
                    }
                });
    }

    @OnClick({R.id.tv_refuse, R.id.agree_accept})
    public void onClick(View view) {
        switch (view.getId()) {
            // Refusing closes the screen without saving anything, so the prompt shows again on the
            // next launch.
            case R.id.tv_refuse:
                finish();
                break;
            case R.id.agree_accept:
                // The flag is saved before the overlay hides, so later launches go straight to the
                // timer.
                UserInfoStore.INSTANCE.setAgreement(true);
                vBackground.setVisibility(View.GONE);
                cl_agreement.setVisibility(View.GONE);
                countDown(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 2 s wait ends cancels the timer, so no next screen opens after.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
