/*
 * Opens the order details screen through the pick-up screen's title-bar button and checks the
 * shown fields, the copy and call actions, and the cancel dialog. openFromPickup is
 * package-visible, so other tests can reach the screen by the same path. The cancel step depends
 * on the confirm button staying disabled until five seconds of main-looper time have passed.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The details of the order in service, opened from the pick-up screen's title bar. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /**
     * Builds the details activity from the intent the pick-up screen started, so the extras match,
     * then idles so the details reply fills the views; callers must set up the backend, driver and
     * location first.
     */
    static OrderDetailsActivity openFromPickup(String orderId) {
        PickupPassengerActivity pickup = PickupPassengerActivityTest.open(orderId);
        PickupPassengerActivityTest.tap(pickup.findViewById(R.id.tv_basetitle_right));
        Intent details = shadowOf(pickup).getNextStartedActivity();
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void showsCopiesCallsAndCancels() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("冯师傅", "S2701");
        String id = Backend.acceptedOrder("S2701");
        Backend.locate(30.6100, 114.2600);
        OrderDetailsActivity a = openFromPickup(id);
        assertEquals("订单号：" + id, ((TextView) a.findViewById(R.id.tv_order_details3)).getText().toString());
        assertEquals("司机已接单", ((TextView) a.findViewById(R.id.tv_order_details2)).getText().toString());
        assertEquals("汉口火车站", ((TextView) a.findViewById(R.id.tv_order_details6)).getText().toString());

        PickupPassengerActivityTest.tap(a.findViewById(R.id.tv_order_details4));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must be exactly the order id.
        assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());

        PickupPassengerActivityTest.tap(a.findViewById(R.id.tv_order_details_lxkf));
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95128", dial.getDataString());

        // status 100: cancelling is at the driver's fault, confirmed after a 5 s countdown
        PickupPassengerActivityTest.tap(a.findViewById(R.id.tv_order_details_qxdd));
        // The confirm control is tv_negative in the most recent dialog.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative);
        assertTrue(!confirm.isEnabled());
        // Five seconds of looper time runs out the countdown; the button is disabled before it and
        // enabled after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals("531", Backend.SERVER.orderStatus(id));
        // The outcome appears in a new dialog, so getLatestDialog is called again instead of
        // reusing the confirm dialog.
        assertEquals("本次取消为司机有责取消。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
