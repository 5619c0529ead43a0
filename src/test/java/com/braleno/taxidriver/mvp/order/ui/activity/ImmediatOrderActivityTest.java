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

/** The immediate-order screen, started with an order_id extra, leads on by the order's status. */
@RunWith(RobolectricTestRunner.class)
public class ImmediatOrderActivityTest {

    /** The prompt the screen's voice player was given last. */
    private static String prompt(ImmediatOrderActivity a) throws ReflectiveOperationException {
        java.lang.reflect.Field tts = ImmediatOrderActivity.class.getDeclaredField("ttsManager");
        java.lang.reflect.Field player = com.braleno.common.model.tts.SpeachManager.class.getDeclaredField("player");
        tts.setAccessible(true);
        player.setAccessible(true);
        com.google.android.exoplayer2.ExoPlayer exo = (com.google.android.exoplayer2.ExoPlayer) player.get(tts.get(a));
        return exo.getCurrentMediaItem().playbackProperties.uri.getLastPathSegment();
    }

    /** A new driver with an accepted order, placed a little way from its pick-up point. */
    private static String acceptedOrderNearThePickUp(String name, String serviceNo) {
        Backend.loginNewDriver(name, serviceNo);
        // the settings LoginPresenter.initSetteingPop gives at login (accept on); this login goes straight to the server
        com.braleno.taxidriver.mvp.main.bean.SettingPopBean pop = new com.braleno.taxidriver.mvp.main.bean.SettingPopBean();
        pop.setAccept(true);
        com.braleno.lib_common.app.utils.DataHelper.saveDeviceData("setting_pop_switch", pop);
        String id = Backend.acceptedOrder(serviceNo);
        com.amap.api.location.AMapLocationClient.setSimulatedLocation(30.6100, 114.2600);
        return id;
    }

    @Test
    public void showsTheOrderAndItsDistanceThenLeadsToPickUp() throws Exception {
        io.reactivex.schedulers.TestScheduler time = Backend.rxOnTestThread();
        String id = acceptedOrderNearThePickUp("褚师傅", "S2901");
        Intent start = new Intent().putExtra("order_id", id);
        ImmediatOrderActivity a = Robolectric.buildActivity(ImmediatOrderActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        time.triggerActions();
        assertEquals("audio_appoint_order_succ.m4a", prompt(a));   // the accept switch is on: the appointment prompt
        assertEquals("上车点：汉口火车站(汉口火车站)", ((TextView) a.findViewById(R.id.tv_immorder_location)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_immorder_distance)).getText().toString().startsWith("距您："));

        PickupPassengerActivityTest.tap(a.findViewById(R.id.btn_immorder2));
        assertEquals(PickupPassengerActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFixBeforeTheOrderDetailsStillShowsTheDistance() {
        io.reactivex.schedulers.TestScheduler time = Backend.rxOnTestThread();
        String id = acceptedOrderNearThePickUp("卫师傅", "S2902");
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> time);   // the details request waits for the Rx clock
        ImmediatOrderActivity a = Robolectric.buildActivity(ImmediatOrderActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();   // the first fix arrives
        time.triggerActions();                      // then the order details
        shadowOf(Looper.getMainLooper()).idle();    // and the route search answers
        assertEquals("上车点：汉口火车站(汉口火车站)", ((TextView) a.findViewById(R.id.tv_immorder_location)).getText().toString());
        assertEquals("距您：958米", ((TextView) a.findViewById(R.id.tv_immorder_distance)).getText().toString());
    }
}
