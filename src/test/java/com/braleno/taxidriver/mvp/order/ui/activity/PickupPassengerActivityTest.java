/*
 * Drives the pick-up screen of an accepted order (status 100) against the test server. The swipes
 * mark arrival (110) and boarding (200), and a TestScheduler stands in for the 180 s passenger
 * wait. The static helpers open, tap and slide are reused by other screens' tests in this package.
 * detailsOnTheirWay replaces the IO scheduler for the rest of the test, so Rx work on IO stays
 * queued until the returned scheduler is triggered.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.braleno.common.model.store.SettingsStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The accepted order's pick-up screen: route, arrival, the 180 s wait, boarding, cancel. */
@RunWith(RobolectricTestRunner.class)
public class PickupPassengerActivityTest {

    /** The screen as OrderManager.orderJumpTo opens it for an order in status 100. */
    static PickupPassengerActivity open(String orderId) {
        // The details are fetched synchronously through the app's own Api. They are passed under
        // the key "order_detials", spelled as the screen reads it.
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        OrderDetailsBean bean = ApiService.getInstance().getOrderDetails(map).blockingFirst().getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_detials", bean);
        Intent intent = new Intent().putExtras(bundle);
        PickupPassengerActivity a = Robolectric.buildActivity(PickupPassengerActivity.class, intent).setup().get();
        // Idling the main looper runs the work the screen posted during setup, so the labels are
        // filled before the caller asserts on them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    /** A tap, then the looper runs (ButterKnife takes one click per frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A press at x 0 and a release at x 2000 with no move events between them, both at event time
     * 0. The slide views treat this as a completed swipe.
     */
    static void slide(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2000, 0, 0));
    }

    /** Location granted; the screen's requests wait on the returned scheduler, as answers still on their way. */
    static TestScheduler detailsOnTheirWay() {
        // Both location permissions are granted, so the screen takes its location path instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        TestScheduler network = new TestScheduler();
        // Every scheduler request for Schedulers.io() now returns this one instance, so nothing
        // subscribed on IO runs until triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        return network;
    }

    @Test
    public void arrivesWaitsAndTakesThePassengerOnBoard() {
        TestScheduler time = Backend.rxOnTestThread();
        Backend.loginNewDriver("李师傅", "S2201");
        String id = Backend.acceptedOrder("S2201");
        Backend.locate(30.6100, 114.2600);
        // The test runs with auto-navigation switched off in the settings.
        SettingsStore.INSTANCE.setAutoNavi(false);
        PickupPassengerActivity a = open(id);
        assertEquals("汉口火车站", ((TextView) a.findViewById(R.id.tv_pickuppass_add)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_pickuppass_time)).getText().toString().startsWith("全程"));

        slide(a.findViewById(R.id.rl_slide_left));
        // Sliding left reports arrival, moving the server's order from 100 to 110.
        assertEquals("110", Backend.SERVER.orderStatus(id));
        View cancel = a.findViewById(R.id.btn_pickuppass_cancelorder);
        TextView prompt = a.findViewById(R.id.tv_pickuppass_cancelorder);
        // At 179 s of the 180 s wait the cancel button is still hidden. One more second reaches
        // 180, and the button and the timeout prompt appear.
        Backend.advance(time, 179);
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals("等待乘客上车中", prompt.getText().toString());
        Backend.advance(time, 1);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("乘客已超时，可免责取消订单", prompt.getText().toString());

        slide(a.findViewById(R.id.cl_slide_right));
        // Sliding right reports boarding (200) and moves on to the delivery screen.
        assertEquals("200", Backend.SERVER.orderStatus(id));
        assertEquals(DeliveryPassagerActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLocateButtonBeforeTheOrderDetailsDoesNothing() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("郑师傅", "S2203");
        Backend.acceptedOrder("S2203");
        TestScheduler network = detailsOnTheirWay();
        // Built with no extras, the screen must fetch the details itself. Those requests stay
        // queued on the network scheduler, so the locate button is pressed before any details
        // exist.
        PickupPassengerActivity a = Robolectric.buildActivity(PickupPassengerActivity.class).setup().get();
        a.findViewById(R.id.iv_pickuppass_location).performClick();
        // Releasing the queued answers still fills the address, showing the early locate tap left
        // the screen working.
        network.triggerActions();
        assertEquals("汉口火车站", ((TextView) a.findViewById(R.id.tv_pickuppass_add)).getText().toString());
    }

    @Test
    public void afterTheWaitTheDriverCancelsWithoutFault() {
        TestScheduler time = Backend.rxOnTestThread();
        Backend.loginNewDriver("周师傅", "S2202");
        String id = Backend.acceptedOrder("S2202");
        Backend.locate(30.6100, 114.2600);
        PickupPassengerActivity a = open(id);
        slide(a.findViewById(R.id.rl_slide_left));
        // The client's clock shows the cancel button. The server's clock must also pass 180 s, or
        // it would not count the passenger as late.
        Backend.advance(time, 180);
        Backend.SERVER.passTime(180);   // the same wait on the server's clock
        tap(a.findViewById(R.id.btn_pickuppass_cancelorder));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick(); // 取消订单
        assertEquals("530", Backend.SERVER.orderStatus(id)); // the passenger was late: no fault of the driver's
        assertEquals("本次取消为司机无责取消。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
