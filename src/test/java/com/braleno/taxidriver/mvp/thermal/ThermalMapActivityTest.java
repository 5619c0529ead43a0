/*
 * Tests the heat map screen opened by an explicit intent against a server grid with one order
 * placed today. Today's view draws one square, yesterday's draws none, and returning to today
 * draws it again. The second test opens the screen once to cache a 1-square grid, widens the grid
 * on the server, and shows the app still drawing from the cached grid.
 */
package com.braleno.taxidriver.mvp.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The single-screen heat map, opened by an explicit intent, shows the last 5 minutes of online-hail orders. */
@RunWith(RobolectricTestRunner.class)
public class ThermalMapActivityTest {

    @Test
    public void lastFiveMinutesThenOtherDays() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("孙师傅", "S4901");
        // Clearing the cached config makes the first opening fetch the grid from the server.
        App.setThermalConfigBean(null);
        Backend.locateOnce();
        Backend.SERVER.configureHeatGrid(42.02, 102.00, 2, 2, 0.01, 0, 1);
        // The order at 42.015, 102.015 lies 0.005 south and 0.015 east of the corner at 42.02,
        // 102.00, inside one square of the 2 x 2 grid.
        Backend.SERVER.placeOrder("13800049001", "1", "网约", 42.015, 102.015, null, 0, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThermalMapActivity.class);
        // The manifest must declare the screen, or the explicit intent would not resolve.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<ThermalMapActivity> screen = Robolectric.buildActivity(ThermalMapActivity.class, intent).setup();
        ThermalMapActivity activity = screen.get();
        AMap map = ((MapView) activity.findViewById(R.id.mv_thermal)).getMap();
        assertEquals(1, map.getPolygons().size());

        activity.findViewById(R.id.rb_yesterday).performClick();
        // The radio buttons switch the day, and the squares are redrawn for each choice.
        assertEquals(0, map.getPolygons().size());
        activity.findViewById(R.id.rb_today).performClick();
        assertEquals(1, map.getPolygons().size());
        screen.pause().stop().destroy();   // leaving it tears the map down without a throw
    }

    @Test
    public void anOrderInASquareTheCachedGridLacksIsSkipped() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("周师傅", "S4902");
        App.setThermalConfigBean(null);
        Backend.locateOnce();
        Backend.SERVER.configureHeatGrid(43.02, 103.00, 1, 1, 0.01, 0, 1);
        // The order at 43.015, 103.005 lies inside the single 0.01° square, which this first
        // opening caches.
        Backend.SERVER.placeOrder("13800049002", "1", "网约", 43.015, 103.005, null, 0, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThermalMapActivity.class);
        Robolectric.buildActivity(ThermalMapActivity.class, intent).setup().pause().stop().destroy();   // caches the 1-square grid

        Backend.SERVER.configureHeatGrid(43.02, 103.00, 2, 2, 0.01, 0, 1);   // the operator lays a 2 x 2 grid
        // The point 43.005, 103.015 lies 0.015 south and 0.015 east of the corner, a square only
        // the new 2 x 2 grid has.
        Backend.SERVER.placeOrder("13800049003", "1", "网约", 43.005, 103.015, null, 0, 0);   // in square 4, new to the app
        ThermalMapActivity activity = Robolectric.buildActivity(ThermalMapActivity.class, intent).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.mv_thermal)).getMap();
        // Only the first order's square is drawn; the order outside the cached grid is left off.
        assertEquals(1, map.getPolygons().size());   // the square the cached grid knows is still drawn
    }
}
