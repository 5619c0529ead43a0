/*
 * Opens the any-date heat map through its route and checks its squares for today's date, then for
 * the day before, picked in the date dialog. The server's 2 x 2 grid of 0.01° squares holds a
 * single order placed today, so exactly one square is drawn at first. Picking yesterday clears the
 * map, and the screen must close without throwing.
 */
package com.braleno.taxidriver.mvp.thermal;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The any-date heat map draws the picked day's squares. */
@RunWith(RobolectricTestRunner.class)
public class AnyDateThermalMapActivityTest {

    @Test
    public void pickedDateDecidesTheSquares() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("钱师傅", "S4801");
        // Clearing the app's cached thermal config makes the screen load the grid just configured
        // on the server.
        App.setThermalConfigBean(null);
        Backend.locateOnce();
        Backend.SERVER.configureHeatGrid(41.02, 101.00, 2, 2, 0.01, 0, 1);
        // The point 41.005, 101.005 lies 0.015 south and 0.005 east of the grid's corner at 41.02,
        // 101.00, so it falls in one of the four squares.
        Backend.SERVER.placeOrder("13800048001", "2", "扬召", 41.005, 101.005, null, 0, 0);

        ActivityController<AnyDateThermalMapActivity> screen = Robolectric.buildActivity(AnyDateThermalMapActivity.class,
                Backend.route("/app/AnyDriverThermalDiagram")).setup();
        AnyDateThermalMapActivity activity = screen.get();
        AMap map = ((MapView) activity.findViewById(R.id.mv_thermal)).getMap();
        TextView date = activity.findViewById(R.id.tv_date);
        // The date label starts at today, formatted as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime()), date.getText().toString());
        assertEquals(1, map.getPolygons().size());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        date.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dp_choise_date)).updateDate(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.tv_date_confirm).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(yesterday.getTime()), date.getText().toString());
        // No orders were placed yesterday, so no squares are drawn.
        assertEquals(0, map.getPolygons().size());
        screen.pause().stop().destroy();   // leaving it tears the map down without a throw
    }
}
