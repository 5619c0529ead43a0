/*
 * Drives the driver login screens in Robolectric against a local backend server: the phone-and-SMS
 * path from LoginByCodeActivity through CheckCodeActivity to MainActivity, and the WeChat paths
 * that feed a SendAuth answer into the app's WXEntryActivity. Each test switches RxJava onto a
 * TestScheduler, registers a driver with a fresh phone number and opens the login screen through
 * Backend after consent. The controller is kept in screen so closeLogin can destroy it and clear
 * the stored user. The answerFromWeChat overloads build the intent WeChat would send, run the
 * entry activity, and return whatever activity the login screen started next, or null.
 */
package com.braleno.taxidriver.mvp.login.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.authentication.AuthenticationNeedDataActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.support.Backend;
import com.braleno.taxipassenger.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.reactivex.schedulers.TestScheduler;
import server.BackendServer;

/** Login with service number, phone and SMS code; WeChat login of an unbound account. */
@RunWith(RobolectricTestRunner.class)
public class LoginByCodeActivityTest {

    /**
     * Evaluated once per test, since JUnit 4 builds a new instance of the class for each test
     * method.
     */
    private final BackendServer server = Backend.useLocalBackend();
    /**
     * Assigned inside each test's call to consentAndOpenLogin so closeLogin can destroy it; it
     * stays null if a test fails before the login screen opens.
     */
    private ActivityController<LoginByCodeActivity> screen;

    /** A finished login screen still observes WeChat's answers in this JVM until destroyed; the session would outlive the test. */
    @After
    public void closeLogin() {
        // The null guard covers a test that fails before opening the screen; clearing the user
        // afterwards keeps one test's token out of the next.
        if (screen != null) screen.destroy();
        UserInfoStore.INSTANCE.clearUserInfo();
    }

    private static void typeCode(CheckCodeActivity screen, String code) {
        // The code field is a ViewGroup whose second child (index 1) is the EditText; the
        // assertions right after each call show that typing a full code is what starts
        // verification.
        EditText input = (EditText) ((ViewGroup) screen.findViewById(R.id.et_phone_code)).getChildAt(1);
        input.setText(code);
    }

    @Test
    public void smsCodeLogsInAndOpensMain() {
        TestScheduler time = Backend.rxOnTestThread();
        String phone = Backend.newPhone();
        server.registerDriver(phone, "李师傅", "S801", 2);
        LoginByCodeActivity login = (screen = Backend.consentAndOpenLogin(time)).get();
        TextView send = login.findViewById(R.id.btn_get_code);
        EditText phoneField = login.findViewById(R.id.et_loginbycode_phonenum);
        ((CheckBox) login.findViewById(R.id.cb_loginbycode_agreement)).setChecked(true);

        assertFalse(send.isEnabled());                 // empty phone: the screen keeps the button off
        // A four-digit number passes the screen's own check but not the server's, so the toast
        // appears and no screen opens.
        phoneField.setText("1390");                    // short: the server refuses it
        Backend.tap(send);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_loginbycode_servicenum)).setText("S801");
        phoneField.setText(phone);
        Backend.tap(send);
        // With a service number and a valid phone the send succeeds and CheckCodeActivity opens;
        // this intent is reused to build that screen, so whatever extras it carries reach it.
        Intent toCode = shadowOf(login).getNextStartedActivity();
        assertEquals(CheckCodeActivity.class.getName(), toCode.getComponent().getClassName());
        // The code is read back from the server for this phone rather than fixed in the test.
        String sms = server.lastSmsCode(phone);

        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, toCode).setup().get();
        // Picks a code that surely differs from the issued one: if the server sent 0000 it types
        // 1111, otherwise 0000.
        typeCode(check, sms.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());
        typeCode(check, sms);
        assertEquals(MainActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        // After the right code, the session holds the server's token for this driver and the
        // service number typed earlier, and the phone is kept in the login preferences under the
        // key phone.
        assertEquals(server.driver(phone).token, UserInfoStore.INSTANCE.getToken());
        assertEquals("S801", UserInfoStore.INSTANCE.getServiceCardNo());
        assertEquals(phone, login.getSharedPreferences("login", Context.MODE_PRIVATE).getString("phone", ""));
        // a new user's order settings (ImmediatOrderActivity reads them): accept on
        assertTrue(((com.braleno.taxidriver.mvp.main.bean.SettingPopBean)
                com.braleno.lib_common.app.utils.DataHelper.getDeviceData("setting_pop_switch")).isAccept());
    }

    @Test
    public void wechatLoginOfUnboundAccountBindsPhone() throws Exception {
        TestScheduler time = Backend.rxOnTestThread();
        String phone = Backend.newPhone();
        server.registerDriver(phone, "赵师傅", "S802", 2);
        LoginByCodeActivity login = (screen = Backend.consentAndOpenLogin(time)).get();

        // wechatAuthorise gives an auth code for WeChat user wx-zhao, who has no bound phone, so
        // the app asks for one.
        Intent toBind = answerFromWeChat(login, server.wechatAuthorise("wx-zhao"));
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        // Binding the registered phone of a driver with audit status 2 ends on MainActivity and
        // stores both that driver's token and the WeChat channel user id.
        assertEquals(MainActivity.class.getName(), Backend.bindPhone(bind, phone).getComponent().getClassName());
        assertEquals(server.driver(phone).token, UserInfoStore.INSTANCE.getToken());
        assertEquals("wx-zhao", UserInfoStore.INSTANCE.getWxInfo().getChannelUserId());
    }

    @Test
    public void wechatLoginOfDriverStillRegisteringOpensDataCompletion() throws Exception {
        TestScheduler time = Backend.rxOnTestThread();
        String phone = Backend.newPhone();
        // Audit status 4 is a driver still registering; once the first login has bound the phone,
        // a second WeChat login with the same id goes to data completion instead of binding.
        server.registerDriver(phone, "钱师傅", "S803", 4);
        LoginByCodeActivity login = (screen = Backend.consentAndOpenLogin(time)).get();
        Intent toBind = answerFromWeChat(login, server.wechatAuthorise("wx-qian"));   // bound once, earlier
        Backend.bindPhone(Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get(), phone);

        Intent next = answerFromWeChat(login, server.wechatAuthorise("wx-qian"));
        assertEquals(AuthenticationNeedDataActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wechatLoginCancelledByDriverAsksNothing() throws Exception {
        TestScheduler time = Backend.rxOnTestThread();
        LoginByCodeActivity login = (screen = Backend.consentAndOpenLogin(time)).get();
        // The baseline count lets the check below compare before and after the cancelled answer
        // rather than expect zero.
        int asked = Collections.frequency(server.requests(), "driver-auth-api/driver/channel/auth/login");

        SendAuth.Resp cancelled = new SendAuth.Resp();   // the driver declined in WeChat: no code
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertNull(answerFromWeChat(login, cancelled));   // stays on the login screen
        assertEquals(asked, Collections.frequency(server.requests(), "driver-auth-api/driver/channel/auth/login"));
    }

    /** WeChat, having asked the driver, opens <package>.wxapi.WXEntryActivity with its answer; returns the screen the app opens. */
    private static Intent answerFromWeChat(LoginByCodeActivity login, String code) throws Exception {
        // Only the auth code is set; the other fields keep the SendAuth.Resp defaults.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        return answerFromWeChat(login, resp);
    }

    private static Intent answerFromWeChat(LoginByCodeActivity login, SendAuth.Resp resp) throws Exception {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The entry is addressed under the taxidriver package; the assertion checks that the
        // manifest maps this name to the passenger package's WXEntryActivity through
        // targetActivity, so the intent reaches that class.
        ComponentName entry = new ComponentName(login, "com.braleno.taxidriver.wxapi.WXEntryActivity");
        assertEquals(WXEntryActivity.class.getName(),
                login.getPackageManager().getActivityInfo(entry, PackageManager.GET_META_DATA).targetActivity);
        // Besides the response bundle, the intent carries the token key, SDK version, sender
        // package and checksum extras, all made for com.tencent.mm at the SDK's own version.
        Intent fromWeChat = new Intent().setComponent(entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(null, Build.SDK_INT, "com.tencent.mm"));
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        // The entry activity passes the answer on and has already finished by the end of setup.
        assertTrue(wx.isFinishing());
        // Running queued main-thread work lets the login screen act on the answer;
        // getNextStartedActivity then returns the screen it opened, or null if it stayed put, as
        // in the cancelled case.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(login).getNextStartedActivity();
    }
}
