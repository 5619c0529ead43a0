/*
 * Drives login and account-binding network calls for a login screen. Each public method builds or
 * takes a request map, sends it through ApiService wrapped by RxUtils, and handles the reply in an
 * RxNetObservable whose error path toasts the server message. Successful code and third-party
 * logins converge on loginSuccess or loginSuccessOld, while loginByPwd does the same work inline.
 * Each of these writes a UserInfoBean into the shared UserInfoStore, saves phone and service
 * number to preferences, resets notification settings, then opens MainActivity and clears the
 * tracked activities. The third-party path starts in authCode, which either hands off to
 * BindPhoneActivity or logs in directly, and bindAccount completes a binding.
 */
package com.braleno.taxidriver.mvp.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.braleno.common.model.bean.LoginInfo;
import com.braleno.common.model.bean.UserInfoBean;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.utils.ActivityUtils;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BasePresenter;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DataHelper;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.login.bean.AuthLogin;
import com.braleno.taxidriver.mvp.login.bean.DriverBind;
import com.braleno.taxidriver.mvp.login.contract.LoginContract;
import com.braleno.taxidriver.mvp.login.ui.activity.login.BindPhoneActivity;
import com.braleno.taxidriver.mvp.main.bean.SettingPopBean;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View mView) {
        super(mView);
    }

    public static final int SEND_CODE_LOGIN = 1;
    public static final int SEND_CODE_LOGOUT = 2;

    @Override
    public void loginSendCode(Map<String, Object> map) {
        // This wraps the request with the view, unlike the decorateBackgroundNetObservable calls
        // further down. Success only triggers sendCodeSuccess, and the returned LoginInfo body is
        // not read.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().loginSendCode(map))
                .subscribe(new RxNetObservable<LoginInfo>(myView()) {
                    @Override
                    public void handleData(LoginInfo data) {
                        myView().sendCodeSuccess();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // Every handler in this class reports failure the same way: the server
                        // message is toasted over the view's activity and no local state is
                        // changed.
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void loginByPwd(Map<String, Object> map) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().loginByPwd(map))
                .subscribe(new RxNetObservable<LoginInfo>(myView()) {
                    @Override
                    public void handleData(LoginInfo data) {
                        // Unlike the code-login paths, the password path saves the login and
                        // enters the main screen without checking audit status, and it stores no
                        // driver binds.
                        saveLoginInfo(data);
                        // Each nullable field is replaced by an empty string, by 0 for auth status
                        // or by "0" for mode, so the stored profile never holds those nulls. Audit
                        // status is passed through unchanged.
                        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(
                                data.getId() == null ? "" : data.getId(),
                                data.getIm_nick_name() == null ? "" : data.getIm_nick_name(),
                                data.getIm_password() == null ? "" : data.getIm_password(),
                                data.getIm_user_name() == null ? "" : data.getIm_user_name(),
                                data.getName() == null ? "" : data.getName(),
                                data.getPhone() == null ? "" : data.getPhone(),
                                data.getService_card_no() == null ? "" : data.getService_card_no(),
                                data.getToken() == null ? "" : data.getToken(),
                                data.getAuth_status() == null ? 0 : data.getAuth_status(),
                                data.getMode() == null ? "0" : data.getMode(),
                                data.getCar_no() == null ? "" : data.getCar_no(),
                                data.getValid_card() == null ? "" : data.getValid_card(), data.getAudit_status(), null));

                        // readyGo builds its intent from the view's activity, so it runs before
                        // killAllActivity clears the tracked activities.
                        readyGo(MainActivity.class);
                        ActivityUtils.getInstance().killAllActivity();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * SP 保存登录信息到SharedPreferences
     */
    private void saveLoginInfo(LoginInfo data) {

        // The private "login" preferences get phone and service card number, written with apply(),
        // which commits asynchronously. Unlike the UserInfoBean fields, these values are not
        // null-checked.
        CommonUtils.getPublicApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                .edit()
                .putString("phone", data.getPhone())
                .putString("serviceNo", data.getService_card_no())
                .apply();
        // Every saved login also resets the notification settings to their defaults, so each login
        // overwrites whatever the user had changed before.
        initSetteingPop();
    }

    @Override
    public void loginByCode(Map<String, Object> map, int sendCodeType) {
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().loginByCode(map))
                .subscribe(new RxNetObservable<LoginInfo>(myView()) {
                    @Override
                    public void handleData(LoginInfo data) {
                        // The old endpoint replies with a bare LoginInfo, so no driver binds reach
                        // the stored profile on this path.
                        loginSuccessOld(data);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void loginByCode2(Map<String, Object> map, int sendCodeType) {
        // This endpoint replies with an AuthLogin that wraps the LoginInfo together with the
        // driver binds, and both are forwarded to loginSuccess.
        RxUtils.decorateNetObservable(myView(), ApiService.getInstance().loginByCode2(map))
                .subscribe(new RxNetObservable<AuthLogin>(myView()) {
                    @Override
                    public void handleData(AuthLogin data) {
                        loginSuccess(data.getLoginInfoDto(), data.getDriverBinds());
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 绑定微信
     */
    public void bindAccount(int channel, String channelUserId, String phone, String verifyCode, int verifyFlag){
        Map<String, Object> map = new HashMap<>();
        map.put("channel", channel);
        map.put("channelUserId", channelUserId);
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("verifyFlag", verifyFlag);
        // The background decorator is given no view, while the subscriber is still built with
        // myView() and uses it in both callbacks.
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().bindAccount(map))
                .subscribe(new RxNetObservable<AuthLogin>(myView()) {
                    @Override
                    public void handleData(AuthLogin data) {
                        LogCcUtils.i("jsc_0621", "data:" + data.toString());
                        // Only a bindStatus of exactly "1" logs in. Any other value leaves the
                        // user on the current screen with a retry toast.
                        if (data.getBindStatus().equals("1")) {
                            loginSuccess(data.getLoginInfoDto(), data.getDriverBinds());
                        } else {
                            ToastUtils.showShortToast("未绑定成功，请稍后再试");
                        }
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 解绑微信
     */
    public void unBindCode(int channel, String channelUserId){
        Map<String, Object> map = new HashMap<>();
        map.put("channel", channel);
        map.put("channelUserId", channelUserId);
        // The service card number is read from the stored profile, so this request relies on an
        // earlier login having filled UserInfoStore.
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().unBindAccount(map))
                .subscribe(new RxNetObservable<Boolean>(null) {
                    @Override
                    public void handleData(Boolean data) {
                        LogCcUtils.i("jsc_0621", "data:" + data);
                        // Local third-party info is cleared only when the server answers true, but
                        // refreshUi runs in either case so the view can redraw from whatever
                        // UserInfoStore now holds.
                        if (data) {
                            UserInfoStore.INSTANCE.clearWxInfo();
                        }
                        myView().refreshUi();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //新用户 初始化 通知状态
    private void initSetteingPop(){

        // Turns the "speak" flag on in shared preferences whatever its earlier value.
        DataHelper.setBooleanSF(CommonUtils.getPublicApplication(), "speak",true);

        // Builds the default notification settings, with accept and sound on and mails set to "3",
        // and saves them under "setting_pop_switch", replacing the stored object.
        SettingPopBean settingPopBean = new SettingPopBean();
        settingPopBean.setAccept(true);
        // 音效
        settingPopBean.setSound(true);
        // 邮件
        settingPopBean.setMails("3");
        DataHelper.saveDeviceData("setting_pop_switch", settingPopBean);
    }

    /**
     * 解绑推送
     */
    public void unBindCode(){
        Map<String, Object> map = new HashMap<>();
        // Both the push token and the service number come from UserInfoStore. The local push
        // switch is turned off only after the server accepts, so a failed request leaves it
        // unchanged.
        map.put("pushToken", UserInfoStore.INSTANCE.getRegistrationId());
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().unbindPushToken(map))
                .subscribe(new RxNetObservable<String>(myView()) {
                    @Override
                    public void handleData(String data) {
                        UserInfoStore.INSTANCE.setJPushSwitch(false);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 处理微信授权后登录/注册
     */
    public void authCode(String authCode, int channel){
        Map<String, Object> map = new HashMap<>();
        map.put("authCode", authCode);
        map.put("channel", channel);
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().authCode(map))
                .subscribe(new RxNetObservable<AuthLogin>(myView()) {
                    @Override
                    public void handleData(AuthLogin data) {
                        LogCcUtils.i("jsc_0621", "data:" + data.toString());
                        // For bindStatus "0" the channel user id is handed to BindPhoneActivity
                        // instead of logging in. Any other value, "1" included, is treated as a
                        // completed login.
                        if (data.getBindStatus().equals("0")) {
                            BindPhoneActivity.Companion.startActivity(myView().selfActivity(), data.getChannelUserId());
                        } else {
                            loginSuccess(data.getLoginInfoDto(), data.getDriverBinds());
                        }
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        Toast.makeText(myView().selfActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stores the profile with its driver binds before checking audit status, so even a refused
     * login leaves the user data in UserInfoStore. Only the success branch saves preferences,
     * resets settings and opens MainActivity.
     */
    private void loginSuccess(LoginInfo data, List<DriverBind> driverBinds){
        LogCcUtils.i( "车机UI："+ data.getMode());
        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(
                data.getId() == null ? "" : data.getId(),
                data.getIm_nick_name() == null ? "" : data.getIm_nick_name(),
                data.getIm_password() == null ? "" : data.getIm_password(),
                data.getIm_user_name() == null ? "" : data.getIm_user_name(),
                data.getName() == null ? "" : data.getName(),
                data.getPhone() == null ? "" : data.getPhone(),
                data.getService_card_no() == null ? "" : data.getService_card_no(),
                data.getToken() == null ? "" : data.getToken(),
                data.getAuth_status() == null ? 0 : data.getAuth_status(),
                data.getMode() == null ? "0" : data.getMode(),
                data.getCar_no() == null ? "" : data.getCar_no(),
                data.getValid_card() == null ? "" : data.getValid_card(),
                data.getAudit_status(),
                driverBinds));

        LogCcUtils.i("jsc_0621", "loginByCode" + data.getAudit_status());
        // Only audit status 2 proceeds. For example, a status of 1 skips saveLoginInfo and calls
        // loginFaild(1), and the current screen stays open.
        if (data.getAudit_status() == 2) {
            saveLoginInfo(data);
            readyGo(MainActivity.class);
            ActivityUtils.getInstance().killAllActivity();
        } else {
            myView().loginFaild(data.getAudit_status());
        }
    }

    /**
     * Does the same as loginSuccess except that the stored profile always gets null driver binds,
     * because the old code endpoint returns only LoginInfo.
     */
    private void loginSuccessOld(LoginInfo data){
        LogCcUtils.i( "车机UI："+ data.getMode());
        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(
                data.getId() == null ? "" : data.getId(),
                data.getIm_nick_name() == null ? "" : data.getIm_nick_name(),
                data.getIm_password() == null ? "" : data.getIm_password(),
                data.getIm_user_name() == null ? "" : data.getIm_user_name(),
                data.getName() == null ? "" : data.getName(),
                data.getPhone() == null ? "" : data.getPhone(),
                data.getService_card_no() == null ? "" : data.getService_card_no(),
                data.getToken() == null ? "" : data.getToken(),
                data.getAuth_status() == null ? 0 : data.getAuth_status(),
                data.getMode() == null ? "0" : data.getMode(),
                data.getCar_no() == null ? "" : data.getCar_no(),
                data.getValid_card() == null ? "" : data.getValid_card(),
                data.getAudit_status(), null));

        LogCcUtils.i("jsc_0621", "loginByCode" + data.getAudit_status());
        if (data.getAudit_status() == 2) {
            saveLoginInfo(data);
            readyGo(MainActivity.class);
            ActivityUtils.getInstance().killAllActivity();
        } else {
            myView().loginFaild(data.getAudit_status());
        }
    }

    /**
     * Starts the target activity from the view's own activity with a plain intent that carries no
     * extras or flags.
     */
    private void readyGo(Class<?> clz) {
        Intent intent = new Intent(myView().selfActivity(), clz);
        myView().selfActivity().startActivity(intent);
    }

}
