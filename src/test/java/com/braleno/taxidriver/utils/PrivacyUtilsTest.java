/*
 * Drives the login screen through Robolectric against a local backend and checks what a return to
 * the foreground triggers: one more request to the version-upgrade path, a stored switch
 * configuration with its thermal config version, and an update dialog shown once the Rx test
 * scheduler is advanced. Tests move the screen to the background with pause().stop() and back with
 * restart().start().resume(), publishing new server data in between. The After method resets that
 * data and destroys the screen.
 */
package com.braleno.taxidriver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import io.reactivex.schedulers.TestScheduler;
import server.BackendServer;

/** Each return to the foreground asks for the version and the switch configuration. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUtilsTest {

    /**
     * One backend for the whole test instance; each test publishes what it needs on it before
     * opening the login screen.
     */
    private final BackendServer server = Backend.useLocalBackend();

    private ActivityController<LoginByCodeActivity> login;

    @After
    public void unpublish() {
        // Puts back version 213 and the switch string under which the thermal config version reads
        // 1, the state publishedSwitchConfigFetchesTheHeatGridAgain expects when it opens login.
        server.publishVersion(213, "2.1.3", "", 0, "");
        server.publishSwitchInfo("1&1&30&1&1&0");
        if (login != null) login.destroy();
    }

    /**
     * Counts upgrade requests in the server's request log; tests take a count before opening login
     * and compare against it, so requests made by earlier work don't matter.
     */
    private int upgradeRequests() {
        return Collections.frequency(server.requests(), "driver-auth-api/version/upgrade");
    }

    @Test
    public void foregroundChecksVersionAndOffersUpdate() {
        TestScheduler time = Backend.rxOnTestThread();
        server.publishVersion(214, "2.1.4", "https://download.invalid/driver-2.1.4.apk", 1, "必须升级");
        int before = upgradeRequests();
        login = Backend.consentAndOpenLogin(time);

        assertEquals(before + 1, upgradeRequests());
        assertTrue(SettingsStore.INSTANCE.getVersion());
        assertEquals("1&1&30&1&1&0", UserInfoStore.INSTANCE.getAppConfig());
        assertEquals("1", UserInfoStore.INSTANCE.getThermalConfigVersion());   // [1] was newer: grid config fetched
        Backend.advance(time, 1);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        assertEquals(View.GONE, forced.findViewById(R.id.ll_button).getVisibility());   // no "以后再说"
        // With 1 as the fourth publishVersion argument the dialog is forced: neither back nor
        // confirm closes it, and confirm starts an activity viewing the published download URL.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.findViewById(R.id.tv_single_confirm).performClick();
        assertTrue(forced.isShowing());
        Intent download = shadowOf(login.get().getApplication()).getNextStartedActivity();
        assertEquals("https://download.invalid/driver-2.1.4.apk", download.getDataString());

        // to the background and back: asked again; an optional version can be put off
        login.pause().stop();
        server.publishVersion(215, "2.1.5", "https://download.invalid/driver-2.1.5.apk", 0, "");
        login.restart().start().resume();
        // The second foreground entry makes exactly one more upgrade request, giving before + 2.
        assertEquals(before + 2, upgradeRequests());
        Backend.advance(time, 1);
        Dialog optional = ShadowDialog.getLatestDialog();
        // A new dialog instance is built for the optional version; with 0 as the fourth argument
        // its cancel button dismisses it.
        assertTrue(optional != forced && optional.isShowing());
        optional.findViewById(R.id.tv_cancel).performClick();
        assertFalse(optional.isShowing());
    }

    @Test
    public void publishedSwitchConfigFetchesTheHeatGridAgain() {
        TestScheduler time = Backend.rxOnTestThread();
        login = Backend.consentAndOpenLogin(time);
        assertEquals("1", UserInfoStore.INSTANCE.getThermalConfigVersion());
        server.publishSwitchInfo("1&2&40&1&1&0");   // the operator relaid the heat grid (version 2)
        login.pause().stop();
        login.restart().start().resume();
        assertEquals("1&2&40&1&1&0", UserInfoStore.INSTANCE.getAppConfig());
        assertEquals("2", UserInfoStore.INSTANCE.getThermalConfigVersion());
    }

    @Test
    public void throttledUpdateIsOfferedOncePerInterval() {
        TestScheduler time = Backend.rxOnTestThread();
        server.publishVersion(214, "2.1.4", "https://download.invalid/driver-2.1.4.apk", 0, "", 3, 24);
        login = Backend.consentAndOpenLogin(time);
        Backend.advance(time, 1);
        Dialog offered = ShadowDialog.getLatestDialog();
        assertTrue(offered.isShowing());
        offered.findViewById(R.id.tv_cancel).performClick();
        login.pause().stop();
        login.restart().start().resume();   // back within its 24 hours: not offered again
        Backend.advance(time, 1);
        // No new dialog was created, because the latest one is still the cancelled one.
        assertTrue(offered == ShadowDialog.getLatestDialog() && !offered.isShowing());
    }
}
