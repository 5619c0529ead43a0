/*
 * Screen for moving the driver's account to a new phone number. It drives two presenters.
 * LoginPresenter sends the verification code and, through the sendCodeSuccess callback, starts the
 * countdown. InformationPresenter submits the change with the new phone, the stored old phone, the
 * service card number and the code. When the change succeeds, stored user info is cleared, the
 * activities tracked by ActivityHelper are finished and the login route is opened, so the driver
 * must sign in again.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.login.contract.LoginContract;
import com.braleno.taxidriver.mvp.login.presenter.LoginPresenter;
import com.braleno.taxidriver.mvp.order.contract.InformationContract;
import com.braleno.taxidriver.mvp.order.presenter.InformationPresenter;
import com.braleno.taxidriver.mvp.widget.CountdownView;
import com.braleno.taxidriver.mvp.widget.InputTextHelper;

import java.util.HashMap;
import java.util.Map;

public class ChangeBindingPhoneActivity extends BaseActivity<InformationPresenter>
    implements LoginContract.View, InformationContract.View {

  @BindView(R.id.iv_basetitle_left)
  ImageView ivBasetitleLeft;
  @BindView(R.id.tv_basetitle)
  TextView tvBasetitle;
  @BindView(R.id.et_phone_number)
  AppCompatEditText etPhoneNumber;
  @BindView(R.id.et_verification)
  AppCompatEditText etVerification;
  @BindView(R.id.tv_bind_jump)
  TextView tvBindJump;
  @BindView(R.id.mCountdownView)
  CountdownView mCountdownView;
  @BindView(R.id.tv_current_phone)
  TextView tvCurrentPhone;

  /**
   * Second presenter alongside mPresenter, used only for requesting the verification code.
   */
  private LoginPresenter mLoginPresenter;

  /**
   * super runs first, then mPresenter is replaced by the InformationPresenter. Both presenters
   * receive this activity as their view.
   */
  @Override
  protected void initPresenter() {
    super.initPresenter();
    mPresenter = new InformationPresenter(this);
    mLoginPresenter = new LoginPresenter(this);
  }

  /**
   * Launches the screen with the given string under the extra key DATA.
   */
  public static void startActivity(Context context, String data) {
    Intent intent = new Intent(context, ChangeBindingPhoneActivity.class);
    intent.putExtra("DATA", data);
    context.startActivity(intent);
  }

  @OnClick(value = {R.id.iv_basetitle_left, R.id.mCountdownView, R.id.tv_bind_jump})
  public void onClick(View view) {
    switch (view.getId()) {
      // Tapping the countdown only requests a code. The timer itself starts later in
      // sendCodeSuccess, so a request that never succeeds leaves the countdown idle.
      case R.id.mCountdownView:
        String phoneNum = etPhoneNumber.getText()
            .toString();
        if(!TextUtils.isEmpty(phoneNum)){
          //请求成功后调用view中的start方法进行计时
          Map<String, Object> params = new HashMap<>();
          String phone = StringUtils.isEmpty(phoneNum) ? "" : phoneNum;
          params.put("phone",phone);
          mLoginPresenter.loginSendCode(params);
        }else{
          Toast.makeText(this,"请输入新手机号",Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.iv_basetitle_left:
        finish();
        break;
      // Both fields are checked in order, and the first empty one ends the handler with a toast.
      // For example, a filled phone with an empty code reports only the missing code.
      case R.id.tv_bind_jump:
        //绑定手机号
        String phone = etPhoneNumber.getText()
            .toString();
        if (TextUtils.isEmpty(phone)) {
          Toast.makeText(this, "请输入新手机号", Toast.LENGTH_SHORT)
              .show();
          return;
        }
        String verification = etVerification.getText()
            .toString();
        if (TextUtils.isEmpty(verification)) {
          Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT)
              .show();
          return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("newPhone", phone);
        map.put("oldPhone", UserInfoStore.INSTANCE.getPhone());
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        map.put("verifyCode", verification);
        // verifyFlag is sent as the integer 1, alongside the four string values.
        map.put("verifyFlag", 1);
        mPresenter.phoneChangeBinding(map);
        break;
    }
  }



  @Override
  protected TransitionMode getOverridePendingTransitionMode() {
    return TransitionMode.RIGHT;
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_change_binding_phone;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    tvBasetitle.setText("改绑手机号");
    tvCurrentPhone.setText(String.format("当前手机号:%s", UserInfoStore.INSTANCE.getPhone()));
    // InputTextHelper is given both input fields, with the bind button as its main view.
    InputTextHelper.with(this)
        .addView(etPhoneNumber)
        .addView(etVerification)
        .setMain(tvBindJump)
        .build();
  }

  @Override
  protected void initData() {

  }

  @Override
  public void updateTimer(int s) {

  }

  @Override
  public void sendCodeSuccess() {
    //请求成功后调用view中的start方法进行计时
    mCountdownView.start();
  }

  @Override
  public void loginFaild(int errorCode) {

  }

  /**
   * Stored user info is cleared first. Then the tracked activities are finished and the login
   * route is started with an empty parameter map.
   */
  @Override
  public void modifyPhoneSucesss(String str) {
    UserInfoStore.INSTANCE.clearUserInfo();
    ActivityHelper.INSTANCE.finishAll();
    ActivityHelper.INSTANCE.start("com.braleno.taxidriver.login", new HashMap<>());
  }

}
