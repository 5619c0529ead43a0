/*
 * Follows the route from the pick-up screen into navigation. The navigation tap starts
 * NavigationActivity1 with a navigationType extra, and the test builds that activity from the same
 * captured intent. After three seconds of main-looper time, the server holds the uploaded trip
 * line and the screen shows the remaining-distance text. Sliding to arrive changes the order's
 * server status and starts the pick-up screen again.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Navigation from the pick-up screen to the pick-up point, its progress, the uploaded route, arrival. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivity1Test {

    @Test
    public void navigatesToThePickUpPointAndReportsArrival() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("郑师傅", "S2401");
        String id = Backend.acceptedOrder("S2401");
        // The location is set before the pick-up screen opens, so navigation has a start point.
        Backend.locate(30.6100, 114.2600);
        PickupPassengerActivity pickup = PickupPassengerActivityTest.open(id);
        PickupPassengerActivityTest.tap(pickup.findViewById(com.braleno.taxidriver.R.id.ll_pickuppass_navigation));
        Intent go = shadowOf(pickup).getNextStartedActivity();
        assertEquals(NavigationActivity1.class.getName(), go.getComponent().getClassName());
        // Expects 301; reading back the default of 0 would mean the extra was not set.
        assertEquals(301, go.getIntExtra("navigationType", 0));

        // Built from the captured intent, so it gets the same extras the pick-up screen sent.
        NavigationActivity1 navi = Robolectric.buildActivity(NavigationActivity1.class, go).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The stored trip line must be text that starts as a JSON array of objects.
        assertTrue(Backend.SERVER.orderTripLine(id).startsWith("[{"));
        assertTrue(navi.getTextView(3).getText().toString().startsWith("剩余"));

        PickupPassengerActivityTest.slide(navi.findViewById(com.braleno.taxidriver.R.id.ssvNavigation));
        // The server status after the arrival slide, read as a string.
        assertEquals("110", Backend.SERVER.orderStatus(id));
        assertEquals(PickupPassengerActivity.class.getName(),
                shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
    }
}
