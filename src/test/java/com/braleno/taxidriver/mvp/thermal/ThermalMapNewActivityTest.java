package com.braleno.taxidriver.mvp.thermal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.thermal.fragment.YangZhaoFragment;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.stream.Collectors;

/** The heat map's two tabs draw the server's grid squares coloured by the orders in them. */
@RunWith(RobolectricTestRunner.class)
public class ThermalMapNewActivityTest {

    private static AMap mapOf(Fragment f) {
        return ((MapView) f.getView().findViewById(R.id.mv_thermal)).getMap();
    }

    @Test
    public void tabsDrawTodaysSquaresAndFollowTheDay() {
        TestScheduler time = Backend.rxOnTestThread();
        // a 2 x 2 grid of 0.01° far from other tests' orders; > 0 orders: middle colour, > 1: top colour
        Backend.SERVER.configureHeatGrid(40.02, 100.00, 2, 2, 0.01, 0, 1);
        Backend.consentAndOpenLogin(time);   // the app's start: its foreground watcher saves the grid the screens then use
        Backend.loginNewDriver("赵师傅", "S4701");
        Backend.locateOnce();
        Backend.SERVER.placeOrder("13800047001", "2", "扬召甲", 40.015, 100.005, null, 0, 0);
        Backend.SERVER.placeOrder("13800047002", "2", "扬召乙", 40.014, 100.004, null, 0, 0);
        Backend.SERVER.placeOrder("13800047003", "1", "网约", 40.005, 100.015, null, 0, 0);

        Intent intent = Backend.route("/app/DriverThermalDiagram");
        ActivityController<ThermalMapNewActivity> screen = Robolectric.buildActivity(ThermalMapNewActivity.class, intent).setup();
        ThermalMapNewActivity activity = screen.get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YangZhaoFragment).collect(Collectors.toList());
        assertEquals(2, tabs.size());

        List<Polygon> street = mapOf(tabs.get(0)).getPolygons();   // 扬召, channel "2"
        assertEquals(1, street.size());
        assertEquals(40.02, street.get(0).getPoints().get(0).latitude, 1e-9);
        assertEquals(Color.parseColor("#CCF37049"), street.get(0).getFillColor());
        List<Polygon> online = mapOf(tabs.get(1)).getPolygons();   // 网约, channel "1"
        assertEquals(1, online.size());
        assertEquals(40.01, online.get(0).getPoints().get(0).latitude, 1e-9);
        assertEquals(100.01, online.get(0).getPoints().get(0).longitude, 1e-9);
        assertEquals(Color.parseColor("#7FF37049"), online.get(0).getFillColor());

        // a tap in the square shows its count
        mapOf(tabs.get(0)).performMapClick(new LatLng(40.015, 100.005));
        assertEquals("2", ((TextView) tabs.get(0).getView().findViewById(R.id.tv_thatcar_number)).getText().toString());

        // yesterday had no orders there; back to today draws them again
        View page = tabs.get(0).getView();
        page.findViewById(R.id.rb_yesterday).performClick();
        assertEquals(0, mapOf(tabs.get(0)).getPolygons().size());
        page.findViewById(R.id.rb_before_yesterday).performClick();
        assertEquals(0, mapOf(tabs.get(0)).getPolygons().size());
        page.findViewById(R.id.rb_today).performClick();
        assertEquals(1, mapOf(tabs.get(0)).getPolygons().size());
        screen.pause().stop().destroy();   // leaving it tears both tabs' maps down without a throw
    }
}
