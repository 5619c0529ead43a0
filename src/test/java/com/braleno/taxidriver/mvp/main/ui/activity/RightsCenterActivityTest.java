/*
 * Checks under Robolectric, against the test Backend, that the rights centre's go-to-work mission
 * button reads 去上班 for a newly logged-in driver. After one heartbeat from that driver's service
 * number, the same button reads 已完成.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rights centre's going-to-work mission is complete once the driver has gone to work today. */
@RunWith(RobolectricTestRunner.class)
public class RightsCenterActivityTest {

    /**
     * Each call builds a new activity from the routed intent. The second call therefore shows the
     * state after the heartbeat rather than the first screen.
     */
    private static String missionButton() {
        RightsCenterActivity activity = Robolectric.buildActivity(RightsCenterActivity.class,
                Backend.route("/app/DriverActivityCenter")).setup().get();
        Backend.waitFor(() -> true);
        return ((TextView) activity.findViewById(R.id.tv_go_work)).getText().toString();
    }

    @Test
    public void missionCompletesWhenTheDriverGoesToWork() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("郑师傅", "S5301");
        assertEquals("去上班", missionButton());

        // The heartbeat carries the same service number used at login, which ties it to this
        // driver.
        Backend.heartbeat("S5301", 30.59, 114.30);
        assertEquals("已完成", missionButton());
    }
}
