/*
 * Checks that a station picked from the list counts only the cars inside its own fence. The three
 * stations differ in radius and fence size, and the two cars are placed so that each falls inside
 * a different fenced station. The map draws a polygon only for each fenced station, and the
 * driver's pin, the marker with z-index 10, starts at the simulated location. Tapping a list row
 * updates the car count and the current station name, and the title's right button then moves the
 * pin to longitude 103.0.
 */
package com.braleno.taxidriver.mvp.emptycar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A station chosen from the list: its fence alone decides which empty cars it counts (a server of its own). */
@RunWith(RobolectricTestRunner.class)
public class EmptyCarStationFenceTest {

    @Test
    public void aChosenStationCountsOnlyTheCarsInsideItsOwnFence() {
        // The returned scheduler is not kept, because this test never advances time.
        Backend.rxOnTestThread();
        Backend.loginNewDriver("李师傅", "S5011");
        // This longitude differs from every station's, so the pin's later move to 103.0 can be
        // seen.
        AMapLocationClient.setSimulatedLocation(43.0, 103.002);
        Backend.SERVER.addStation("北站", 43.1, 103.0, 1.0, 0);   // no fence drawn yet
        Backend.SERVER.addStation("东站", 43.0, 103.0, 1.0, 0.5);
        Backend.SERVER.addStation("西站", 43.0075, 103.0, 1.0, 0.2);
        Backend.SERVER.registerDriver(Backend.newPhone(), "周师傅", "S5012", 2);
        Backend.SERVER.registerDriver(Backend.newPhone(), "吴师傅", "S5013", 2);
        Backend.heartbeat("S5012", 43.001, 103.001);   // inside 东站's fence
        Backend.heartbeat("S5013", 43.007, 103.0);     // within 东站's radius, inside 西站's fence

        EmptyCarNewActivity activity = Robolectric.buildActivity(EmptyCarNewActivity.class,
                Backend.route("/app/DriverEmptyCarDistribution")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AMap map = ((MapView) activity.findViewById(R.id.mv_empty)).getMap();
        // Three stations give only two polygons, because the station whose last argument is 0
        // draws none.
        assertEquals(2, map.getPolygons().size());
        Marker pin = null;
        // The driver's pin is picked out by its z-index of 10; if no marker matches, pin stays
        // null and the next line throws.
        for (Marker m : map.getMapScreenMarkers()) if (m.getZIndex() == 10) pin = m;
        assertEquals(103.002, pin.getPosition().longitude, 1e-9);

        RecyclerView stations = activity.findViewById(R.id.rv_station_list);
        // measure and layout create the rows so that getChildAt returns a view; index 1 is the
        // second row.
        stations.measure(0, 0);
        stations.layout(0, 0, 1080, 1920);
        stations.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One car, even though the second car lies within this station's radius: it sits inside
        // another station's fence, so the fence alone decides.
        assertEquals("1辆", ((TextView) activity.findViewById(R.id.tv_num_car)).getText().toString());
        assertEquals("东站", ((TextView) activity.findViewById(R.id.tv_current_location)).getText().toString());
        activity.findViewById(R.id.tv_basetitle_right).performClick();
        // The right button moves the pin to longitude 103.0, the chosen station's, from the
        // driver's 103.002.
        assertEquals(103.0, pin.getPosition().longitude, 1e-9);
    }
}
