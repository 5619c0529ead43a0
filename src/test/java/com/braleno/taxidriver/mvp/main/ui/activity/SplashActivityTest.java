/*
 * Drives the launcher activity under Robolectric, with the RxJava TestScheduler from Backend
 * standing in for time, so the splash delay is stepped explicitly with Backend.advance. The first
 * test walks the consent panel: refusing finishes the activity without storing consent, while
 * accepting stores it and hides the panel. After the delay it then opens the code-login screen
 * flagged as a first launch, and a later launch skips the panel. The second test seeds
 * UserInfoStore with a session and checks the routing: a token with audit status 2 leads to
 * MainActivity and an empty token with status 4 leads to HWMainActivity. Nothing opens if the
 * splash was left, or if it was not the task root.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.braleno.common.model.bean.UserInfoBean;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.schedulers.TestScheduler;

/** The launch screen asks for consent once, then routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Launches with the MAIN/LAUNCHER intent, as the home screen would, and runs the full
     * create-start-resume setup.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /**
     * Only the token and the audit status vary between calls; every other field of the stored
     * UserInfoBean is a fixed sample value.
     */
    private static void storeSession(String token, int auditStatus) {
        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean("1", "", "", "", "王师傅", "13900000000", "S1",
                token, 2, "0", "", "S1", auditStatus, null));
    }

    @Test
    public void firstLaunchAsksForConsentThenOpensLogin() {
        TestScheduler time = Backend.rxOnTestThread();
        SplashActivity refused = launch();
        assertEquals(View.VISIBLE, refused.findViewById(R.id.cl_agreement).getVisibility());
        refused.findViewById(R.id.tv_refuse).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(UserInfoStore.INSTANCE.getAgreement());

        SplashActivity splash = launch();
        splash.findViewById(R.id.agree_accept).performClick();
        assertTrue(UserInfoStore.INSTANCE.getAgreement());
        assertEquals(View.GONE, splash.findViewById(R.id.cl_agreement).getVisibility());
        Backend.advance(time, 2);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginByCodeActivity.class.getName(), next.getComponent().getClassName());
        // The first-launch flag is accepted either inside a "data" bundle or as a top-level extra,
        // so the check does not depend on how the splash packs it.
        assertTrue(next.getBundleExtra("data") == null
                ? next.getBooleanExtra("ISFIRSTTIMEYES", false)
                : next.getBundleExtra("data").getBoolean("ISFIRSTTIMEYES"));

        // a second launch skips the panel
        SplashActivity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.cl_agreement).getVisibility());
    }

    @Test
    public void storedSessionRoutesToMainOrJoinUs() {
        TestScheduler time = Backend.rxOnTestThread();
        UserInfoStore.INSTANCE.setAgreement(true);
        storeSession("t1", 2);
        SplashActivity splash = launch();
        Backend.advance(time, 2);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        storeSession("", 4);
        SplashActivity joinUs = launch();
        Backend.advance(time, 2);
        Intent next = shadowOf(joinUs.getApplication()).getNextStartedActivity();
        assertEquals(HWMainActivity.class.getName(), next.getComponent().getClassName());

        // a splash left during the wait opens nothing
        storeSession("t1", 2);
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Back is pressed and the activity torn down before the clock moves. When the 2-unit delay
        // then elapses, the pending route must find the splash gone and start nothing.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Backend.advance(time, 2);
        assertNull(shadowOf(left.get().getApplication()).getNextStartedActivity());

        // the launcher reopens the app over its existing task: this extra instance only closes
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The instance is marked as not the task root before setup runs, so creation already sees
        // that state and the instance finishes at once without routing anywhere.
        shadowOf(again.get()).setIsTaskRoot(false);
        again.setup();
        assertTrue(again.get().isFinishing());
        Backend.advance(time, 2);
        assertNull(shadowOf(again.get().getApplication()).getNextStartedActivity());
    }
}
