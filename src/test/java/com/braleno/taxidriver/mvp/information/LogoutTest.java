/*
 * Tests unbinding WeChat in settings and each way a session ends: the settings logout button, a
 * forced-logout push from the server over the live socket, and 4010 answers to requests made with
 * a token the server has dropped. Every test logs a new driver in against the local server.
 * assertBackAtLogin drains every activity started so far and requires exactly one login screen,
 * the last one started, along with an empty stored token. The @After hook closes the main screen
 * and clears the stored session, so the next test starts logged out.
 */
package com.braleno.taxidriver.mvp.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.login.ui.activity.login.BindPhoneActivity;
import com.braleno.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.support.Backend;
import com.braleno.taxidriver.support.NoUncaught;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** WeChat unbinding in settings; logout by the driver, by the server's push, by a 4010 answer. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Chosen when the test object is built, so every request these tests make goes to this local
     * server, whose records the assertions read.
     */
    private final BackendServer server = Backend.useLocalBackend();

    @Rule
    public final NoUncaught noUncaught = new NoUncaught();   // a failed request reaches no uncaught-exception handler

    @After
    public void closeMain() {
        Drawer.closeMain();
        UserInfoStore.INSTANCE.clearUserInfo();   // the cached session would outlive the test
    }

    /**
     * Opens settings through the drawer's item, so the screen gets the same intent the app itself
     * builds.
     */
    private static SettingInfoActivity openSettings(MainActivity main) {
        return Robolectric.buildActivity(SettingInfoActivity.class, Drawer.tapMenu(main, "设置")).setup().get();
    }

    /** The session is gone and the last screen started, the only login screen, is the one the action com.braleno.taxidriver.login names. */
    private static void assertBackAtLogin() {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        int logins = 0;
        // Drains the queue of started intents, leaving last as the final one; if nothing was
        // started, logins stays 0 and the first assert fails.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; last = i) {
            if ("com.braleno.taxidriver.login".equals(i.getAction())) logins++;
        }
        assertEquals(1, logins);   // one login screen for the one ended session
        assertEquals("com.braleno.taxidriver.login", last.getAction());
        // Resolves the action through the package manager, which checks that the login action maps
        // to LoginByCodeActivity and not only that the action string was used.
        assertEquals(LoginByCodeActivity.class.getName(),
                app.getPackageManager().resolveActivity(last, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        assertEquals("", UserInfoStore.INSTANCE.getToken());
    }

    @Test
    public void settingsBindsAndUnbindsWechat() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("孙师傅", "S803");
        MainActivity main = Drawer.openMain("孙师傅");
        SettingInfoActivity settings = openSettings(main);
        assertEquals("未绑定", Drawer.text(settings, R.id.tv_wx_binding));
        Backend.tap(settings.findViewById(R.id.ll_wx_login_binding));
        // bindPhone completes the binding screen with the driver's own phone, after which the
        // server holds one WeChat user for this driver.
        Backend.bindPhone(Robolectric.buildActivity(BindPhoneActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get(), phone);
        assertEquals(1, server.driver(phone).wechatUsers.size());

        // A new settings screen reads the binding state afresh and shows it as bound.
        SettingInfoActivity again = openSettings(main);
        TextView state = again.findViewById(R.id.tv_wx_binding);
        assertEquals("已绑定", state.getText().toString());
        Backend.tap(again.findViewById(R.id.ll_wx_login_binding));
        // Confirming the dialog unbinds; the label, the stored WeChat info and the server's list
        // all change without opening a new screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("未绑定", state.getText().toString());
        assertNull(UserInfoStore.INSTANCE.getWxInfo());
        assertTrue(server.driver(phone).wechatUsers.isEmpty());
    }

    @Test
    public void logoutButtonEndsSession() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("周师傅", "S804");
        SettingInfoActivity settings = openSettings(Drawer.openMain("周师傅"));
        Backend.tap(settings.findViewById(R.id.btn_exit_login));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Logout finishes the settings screen asynchronously, so the server's token is checked
        // only after that has happened.
        Backend.waitFor(settings::isFinishing);
        assertEquals("", server.driver(phone).token);
        assertBackAtLogin();
        // the push unbind that follows the logout is answered, not refused as a dead session
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowToast.showedToast("登录失效，请重新登录"));
    }

    @Test
    public void forcedLogoutPushEndsSession() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("吴师傅", "S805");
        Drawer.openMain("吴师傅");
        // A heartbeat shows that the socket is connected; a kick sent before that could not be
        // pushed to the app.
        Backend.waitFor(() -> server.driver(phone).lastHeartbeat != null);   // the socket is up
        // Counting requests before the kick lets the check below show that no request was made
        // afterwards, and so no 4010 answer was involved.
        int asked = server.requests().size();
        server.kick(phone);
        Backend.waitFor(() -> UserInfoStore.INSTANCE.getToken().isEmpty());
        assertEquals(asked, server.requests().size());   // the push alone did it, no 4010 answer
        assertBackAtLogin();
    }

    @Test
    public void answer4010EndsSession() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("郑师傅", "S806");
        // Kicked before any screen opens, so the stored token is already dead when the first
        // requests go out.
        server.kick(phone);   // logged in elsewhere while the app was closed: the token just dies
        int asked = server.requests().size();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> UserInfoStore.INSTANCE.getToken().isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // More than one request followed the kick, each refused, yet assertBackAtLogin still
        // requires a single login screen.
        assertTrue(server.requests().size() > asked + 1);   // several requests in flight, each answered 4010
        assertBackAtLogin();
        // This main screen was not opened through Drawer, so closeMain would not destroy it; it is
        // taken down here instead.
        main.pause().stop().destroy();
    }
}
