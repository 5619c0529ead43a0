package com.braleno.taxidriver.mvp.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 29: the immediate-order screen, started with an order_id extra, leads on by the order's status. */
@RunWith(RobolectricTestRunner.class)
public class ImmediatOrderActivityTest {

    @Test
    public void showsTheOrderAndItsDistanceThenLeadsToPickUp() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("褚师傅", "S2901");
        String id = Backend.acceptedOrder("S2901");
        com.amap.api.location.AMapLocationClient.setSimulatedLocation(30.6100, 114.2600);
        Intent start = new Intent().putExtra("order_id", id);
        ImmediatOrderActivity a = Robolectric.buildActivity(ImmediatOrderActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上车点：汉口火车站(汉口火车站)", ((TextView) a.findViewById(R.id.tv_immorder_location)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_immorder_distance)).getText().toString().startsWith("距您："));

        PickupPassengerActivityTest.tap(a.findViewById(R.id.btn_immorder2));
        assertEquals(PickupPassengerActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
