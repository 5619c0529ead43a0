/*
 * Starts LocationService under Robolectric with a simulated position and checks its log output.
 * The first fix must be logged once the main looper drains. A changed position must be logged
 * after ten more seconds of looper time. ShadowLog messages are the only evidence, so the exact
 * log text is part of what is tested.
 */
package com.braleno.taxidriver.mvp.upgps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** LocationService reports each fix (every 10 s) while it runs. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Matches whole messages with equals, so a log line with any extra text around the latitude
     * would not count.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(text));
    }

    @Test
    public void reportsEachFixWhileRunning() {
        AMapLocationClient.setSimulatedLocation(30.61, 114.26);
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("latitude = 30.61"));

        AMapLocationClient.setSimulatedLocation(30.65, 114.26);
        // idleFor advances the looper clock by 10 s, so the next fix fires once. The simulated
        // position was changed just before, which tells the new line apart from the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(logged("latitude = 30.65"));
    }
}
