package com.braleno.common.model.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.common.model.store.SettingsStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.information.SettingInfoActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.support.Backend;
import com.braleno.taxidriver.support.NoUncaught;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import server.BackendServer;

/** What a request carries, and what the app does with a 40240 and a 40250 answer (4010: LogoutTest). */
@RunWith(RobolectricTestRunner.class)
public class ApiAnswerTest {

    private static final String UPGRADE = "driver-auth-api/version/upgrade";

    private final BackendServer server = Backend.useLocalBackend();

    @Rule
    public final NoUncaught noUncaught = new NoUncaught();   // a failed request reaches no uncaught-exception handler

    private ActivityController<MainActivity> main;

    /** The main screen the app starts, logged in; one at a time, as its fragments are singletons. */
    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    @After
    public void reopen() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!main.get().isDestroyed()) main.pause().stop().destroy();
        server.publishVersion(213, "2.1.3", "", 0, "");
        server.stopApp(null);
    }

    @Test
    public void requestCarriesTokenAndCommonFieldsAndItsAnswerIsUsed() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("钱师傅", "S6401");
        openMain();
        Backend.waitFor(() -> AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info() != null
                && "钱师傅".equals(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName()));

        BackendServer.Call call = server.lastCall("driver-auth-api/dirver/register/get_register_info");
        assertEquals(phone, call.driver.phone);   // found by the token header alone
        JsonObject common = call.common;
        assertEquals("213", common.get("app_version_code").getAsString());
        assertEquals("2.1.3", common.get("app_version_name").getAsString());
        assertEquals(phone, common.get("phone").getAsString());
        assertEquals("S6401", common.get("service_no").getAsString());
        assertEquals("android_studio", common.get("phone_type").getAsString());
        assertTrue(common.get("timestamp").getAsString().matches("\\d{13}"));
    }

    @Test
    public void forcedVersionAnswerAsksForTheUpdate() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("冯师傅", "S6402");
        server.publishVersion(214, "2.1.4", "https://download.invalid/driver-2.1.4.apk", 1, "必须升级");
        int asked = Collections.frequency(server.requests(), UPGRADE);
        int sent = server.requests().size();

        openMain();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests().size() - sent > 3);   // several requests, each answered 40240
        assertEquals(asked + 1, Collections.frequency(server.requests(), UPGRADE));   // asked once because of them
        assertTrue(server.requests().contains("service-order-driver/driver/notice"));   // the failed main-screen check still ended (catchBlock)
        java.util.List<Dialog> updates = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_title) instanceof TextView
                && "发现新版本 2.1.4".contentEquals(((TextView) d.findViewById(R.id.tv_title)).getText())).collect(java.util.stream.Collectors.toList());
        assertEquals(1, updates.size());   // and one dialog
        assertTrue(SettingsStore.INSTANCE.getVersion());
        Dialog update = updates.get(0);
        update.onBackPressed();
        assertTrue(update.isShowing());   // forced: it stays
    }

    @Test
    public void stoppedAppAnswerToastsAndClosesTheScreens() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("陈师傅", "S6403");
        server.stopApp("系统维护中，暂停服务");

        MainActivity screen = openMain();
        Backend.waitFor(screen::isFinishing);
        assertEquals("系统维护中，暂停服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerWhoseEncryptContentIsNullIsStillUsed() throws Exception {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("褚师傅", "S6404");
        openMain();
        Backend.waitFor(() -> AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info() != null);
        // the stub never sends encryptContent: its own HTTP server gives this one answer, the envelope plus "encryptContent": null
        java.lang.reflect.Field field = BackendServer.class.getDeclaredField("http");
        field.setAccessible(true);
        HttpServer http = (HttpServer) field.get(server);
        HttpContext upgrade = http.createContext("/" + UPGRADE, ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] answer = ("{\"result\":0,\"error_code\":\"\",\"message\":\"ok\",\"encryptContent\":null,\"data\":{\"version_code\":214,"
                    + "\"version_name\":\"2.1.4\",\"url\":\"https://download.invalid/driver-2.1.4.apk\",\"md5\":\"\",\"description\":\"\","
                    + "\"create_time\":\"2026-01-01 00:00:00\",\"flag\":0,\"type\":1,\"intervalHour\":0}}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        try {
            SettingInfoActivity settings = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
            ShadowToast.reset();
            Backend.tap(settings.findViewById(R.id.ll_version_update));   // 检测新版本
        } finally {
            http.removeContext(upgrade);
        }
        assertNull(ShadowToast.getTextOfLatestToast());   // no failed-request toast
        assertEquals("发现新版本 2.1.4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
