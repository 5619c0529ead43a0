/*
 * Checks the empty-car screen against the local server. With the simulated location at a station,
 * the station list, the map's single polygon and the nearby car count all come from the first
 * load. A car whose heartbeat arrives later is counted only after the test scheduler moves forward
 * by 10, when the screen polls again. The @After hook puts the simulated location back so that
 * later tests start from it.
 */
package com.braleno.taxidriver.mvp.emptycar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.schedulers.TestScheduler;

/** Stations and the empty cars near the driver come from the server and refresh every 10 s. */
@RunWith(RobolectricTestRunner.class)
public class EmptyCarNewActivityTest {

    @After
    public void backToDefaultPosition() {
        // The simulated location outlives each test, so it is reset to these default coordinates
        // after every one.
        AMapLocationClient.setSimulatedLocation(30.59, 114.30);
    }

    @Test
    public void stationsAndEmptyCarsRefreshOnTheTimer() {
        TestScheduler time = Backend.rxOnTestThread();
        Backend.loginNewDriver("李师傅", "S5001");
        // Placed at the station's own coordinates, so that station is the one near the driver.
        AMapLocationClient.setSimulatedLocation(43.0, 103.0);
        Backend.SERVER.addStation("东站", 43.0, 103.0, 1.0, 1.0);
        // Two more drivers are registered, but only S5002 reports a position before the screen
        // opens, so the first count is one.
        Backend.SERVER.registerDriver(Backend.newPhone(), "周师傅", "S5002", 2);
        Backend.SERVER.registerDriver(Backend.newPhone(), "吴师傅", "S5003", 2);
        Backend.heartbeat("S5002", 43.001, 103.001);

        EmptyCarNewActivity activity = Robolectric.buildActivity(EmptyCarNewActivity.class,
                Backend.route("/app/DriverEmptyCarDistribution")).setup().get();
        // Lets the results of the first load reach the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stations = activity.findViewById(R.id.rv_station_list);
        assertEquals(1, stations.getAdapter().getItemCount());
        assertEquals(1, ((MapView) activity.findViewById(R.id.mv_empty)).getMap().getPolygons().size());
        TextView count = activity.findViewById(R.id.tv_num_car);
        assertEquals("1辆", count.getText().toString());

        // another car stops nearby; the next poll shows it
        Backend.heartbeat("S5003", 43.002, 103.0);
        // The count is unchanged: a new heartbeat shows up only on the next poll.
        assertEquals("1辆", count.getText().toString());
        // Moving the scheduler forward by 10 fires the polling timer, which reloads the list and
        // counts both cars.
        Backend.advance(time, 10);
        assertEquals("2辆", count.getText().toString());
    }
}
