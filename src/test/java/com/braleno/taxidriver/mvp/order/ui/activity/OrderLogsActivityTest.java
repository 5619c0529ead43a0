/*
 * Walks from an accepted order's details screen to its log link, then opens the log screen from
 * the captured intent. It checks the order-number header and the three status rows the server
 * keeps for an accepted order. The Backend calls must run in order: Rx on the test thread, a
 * driver login, an order accepted for that driver, then a location.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order's status log from the server, opened from the order details. */
@RunWith(RobolectricTestRunner.class)
public class OrderLogsActivityTest {

    @Test
    public void listsTheStatusLog() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("陈师傅", "S2801");
        String id = Backend.acceptedOrder("S2801");
        Backend.locate(30.6100, 114.2600);
        OrderDetailsActivity details = OrderDetailsActivityTest.openFromPickup(id);
        // The tap only records the log screen's intent on the details shadow, so the next line
        // takes it and starts that screen by hand.
        PickupPassengerActivityTest.tap(details.findViewById(R.id.tv_order_details_ddrz));
        Intent logs = shadowOf(details).getNextStartedActivity();

        Backend.rxRequestsAfterInit();
        OrderLogsActivity a = Robolectric.buildActivity(OrderLogsActivity.class, logs).setup().get();
        assertEquals("订单号：" + id, ((TextView) a.findViewById(R.id.tv_order_log1)).getText().toString());
        RecyclerView list = a.findViewById(R.id.rv_order_log);
        // RecyclerView creates and binds its rows only during layout, so without measure and a
        // 1080 x 1920 layout getChildAt(0..2) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The three rows follow the server's log order: dispatching, waiting for the driver,
        // accepted.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] expected = {"派单中", "待司机确认", "司机已接单"};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_orderlogs2)).getText().toString());
        }
    }
}
