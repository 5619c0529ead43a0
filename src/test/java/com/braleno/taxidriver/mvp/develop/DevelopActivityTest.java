/*
 * Checks the hidden developer entry in settings and the screens behind it. Two long presses on the
 * settings screen, account name first, reveal the entry the next time settings opens. In the
 * developer screen, the environment list writes the chosen host key to shared preferences and
 * changes the base host. Its HTTP button opens a network page: one tap there logs onNext three
 * times as the scheduler advances, and onComplete once the page is destroyed.
 */
package com.braleno.taxidriver.mvp.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.common.model.net.DataHelper;
import com.braleno.common.model.net.Hosts;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.information.SettingInfoActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import io.reactivex.schedulers.TestScheduler;

/** The settings gesture opens the developer entry; the host switch stores the environment; the network page ticks. */
@RunWith(RobolectricTestRunner.class)
public class DevelopActivityTest {

    /**
     * Started activities and shared preferences are both read through the application, so one
     * reference serves settings() and the assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts settings the way the drawer does, through its static starter on a throwaway activity,
     * then builds the screen from the intent that starter sent.
     */
    private SettingInfoActivity settings() {
        SettingInfoActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "");   // the drawer's item
        return Robolectric.buildActivity(SettingInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static void pick(RecyclerView envs, int position) {
        // measure and layout give the RecyclerView a size so that it binds view holders; without
        // them findViewHolderForAdapterPosition returns null and the click throws.
        envs.measure(0, 0);
        envs.layout(0, 0, 1000, 1000);
        envs.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void gestureOpensDeveloperToolsAndHostSwitch() {
        TestScheduler time = Backend.rxOnTestThread();
        Backend.loginNewDriver("褚师傅", "S6301");
        SettingInfoActivity first = settings();
        assertEquals(View.GONE, first.findViewById(R.id.develop_enter).getVisibility());
        // Order matters: the account-name press arms the gesture and the about-me press completes
        // it; the about-me press alone changes nothing.
        first.findViewById(R.id.tv_account_name).performLongClick();
        first.findViewById(R.id.tv_abount_me).performLongClick();

        // The entry appears only on a newly opened settings screen, so a second one is built.
        SettingInfoActivity again = settings();
        View enter = again.findViewById(R.id.develop_enter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent develop = shadowOf(app).getNextStartedActivity();
        DevelopActivity tools = Robolectric.buildActivity(DevelopActivity.class, develop).setup().get();

        RecyclerView envs = tools.findViewById(R.id.recyclerViewEnv);
        // Position 1 stores the test host key and position 2 the local one, as the two checks of
        // select_host show.
        pick(envs, 1);
        assertEquals(Hosts.HOST_TEST_KEY, DataHelper.getStringSF(app, "select_host"));
        assertEquals(Hosts.HOST_TEST, Hosts.getBaseHost());
        pick(envs, 2);
        assertEquals(Hosts.HOST_DEVELOP_IN_KEY, DataHelper.getStringSF(app, "select_host"));
        assertTrue(Hosts.getBaseHost(), Hosts.getBaseHost().startsWith("http://127.0.0.1:38000"));

        tools.findViewById(R.id.btn_http).performClick();
        ActivityController<NetActivity2> net = Robolectric.buildActivity(NetActivity2.class,
                shadowOf(tools).getNextStartedActivity()).setup();
        // The log is cleared first so that the count below sees only entries caused by this tap.
        ShadowLog.clear();
        net.get().findViewById(R.id.textView15).performClick();
        Backend.advance(time, 2);
        // Exactly three onNext entries have appeared once the scheduler has moved forward by 2.
        assertEquals(3, ShadowLog.getLogs().stream().filter(l -> "onNext".equals(l.msg)).count());
        // Taking the page through pause, stop and destroy ends the stream; its onComplete entry
        // shows up only after the main looper is drained.
        net.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "onComplete".equals(l.msg)));
    }
}
