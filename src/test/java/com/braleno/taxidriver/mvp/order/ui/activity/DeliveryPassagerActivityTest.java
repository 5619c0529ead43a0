/*
 * Drives the passenger-on-board screen through Robolectric against the test backend. Each case
 * logs in a new driver and moves an accepted order past arrival and pick-up through the real
 * ApiService calls. It then builds DeliveryPassagerActivity with no extras, so the screen has to
 * find the order itself. The first case changes the destination in the search dialog and checks
 * both the label and the server's copy before sliding to drop off. The second case holds the
 * details request on a TestScheduler, so the locate tap lands before the order is known, and then
 * checks that the unchanged destination reaches the next screen.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.order.ui.view.SearchAddressDialog;
import com.braleno.taxidriver.mvp.paybill.ui.activity.InitiateCollectionActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** With the passenger on board, the destination changes through the POI search, then the drop-off. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPassagerActivityTest {

    @Test
    public void changesTheDestinationThenArrives() {
        // Called before any request, since both the blockingFirst calls below and the activity's
        // own requests go through Rx.
        Backend.rxOnTestThread();
        Backend.loginNewDriver("吴师傅", "S2301");
        // The returned id is the only handle the test keeps: it goes into the request map and is
        // later used to read the server's status.
        String id = Backend.acceptedOrder("S2301");
        Map<String, Object> order = new HashMap<>();
        order.put("order_id", id);
        // Arrival must come before pick-up; blockingFirst waits for each reply, so the next call
        // sees the updated order.
        ApiService.getInstance().arrivedStartPoint(order).blockingFirst();
        ApiService.getInstance().pickUpPassenger(order).blockingFirst();
        // A location is set before the screen starts, so it has one from the outset.
        Backend.locate(30.6177, 114.2555);
        // PickupPassengerActivity opens it with no extras (readyGoThenKill)
        DeliveryPassagerActivity a = Robolectric.buildActivity(DeliveryPassagerActivity.class).setup().get();
        // Idling the main looper lets the posted details reply reach the views before the
        // destination label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("武汉火车站", ((TextView) a.findViewById(R.id.tv_deliverypass_add)).getText().toString());

        PickupPassengerActivityTest.tap(a.findViewById(R.id.tv_deliverypass_choise_address));
        // The dialog is looked up by its class's simple name; a null here means the tap did not
        // open it.
        DialogFragment search = (DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(SearchAddressDialog.class.getSimpleName());
        ((EditText) search.getView().findViewById(R.id.etAdddressSearch)).setText("黄鹤楼");
        // Idling runs the search triggered by the typed text, so the result list fills.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = search.getView().findViewById(R.id.rvSearchAddress);
        // A RecyclerView creates no child rows until it is measured and laid out; without these
        // two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Picks the first search result, which must be the searched place for the next assertion
        // to hold.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("黄鹤楼", ((TextView) a.findViewById(R.id.tv_deliverypass_add)).getText().toString());
        // A copy of the request map, so the details query carries the same order_id.
        Map<String, Object> detail = new HashMap<>(order);
        // Reading the order back from the server shows that the change was sent, not only
        // displayed.
        assertEquals("黄鹤楼", ApiService.getInstance().getOrderDetails(detail).blockingFirst().getData().getEnd_point_name());

        PickupPassengerActivityTest.slide(a.findViewById(R.id.cl_slide));
        // The server status after the slide is compared as a string.
        assertEquals("202", Backend.SERVER.orderStatus(id));
        assertEquals(InitiateCollectionActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void arrivingWithoutAFixOrAChangeKeepsTheDestination() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("吴师傅", "S2302");
        String id = Backend.acceptedOrder("S2302");
        Map<String, Object> order = new HashMap<>();
        order.put("order_id", id);
        ApiService.getInstance().arrivedStartPoint(order).blockingFirst();
        ApiService.getInstance().pickUpPassenger(order).blockingFirst();
        LocationHelper.customLocation = null;   // the phone has no fix yet
        // Returns the scheduler that the details request waits on, so the order details stay
        // pending until triggerActions.
        TestScheduler network = PickupPassengerActivityTest.detailsOnTheirWay();
        DeliveryPassagerActivity a = Robolectric.buildActivity(DeliveryPassagerActivity.class).setup().get();
        // the locate button, tapped before the order details are in, does nothing yet
        a.findViewById(R.id.iv_deliverypass_location).performClick();
        // Switched to trampoline before the held work is released, so any io request started from
        // here on runs at once on this thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Releases the held details request; only now does the screen get the order and fill in
        // the destination.
        network.triggerActions();
        // The label shows the order's own destination, so the early locate tap changed nothing.
        assertEquals("武汉火车站", ((TextView) a.findViewById(R.id.tv_deliverypass_add)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));   // the other case's slide was on this same clock
        PickupPassengerActivityTest.slide(a.findViewById(R.id.cl_slide));
        shadowOf(Looper.getMainLooper()).idle();
        // The slide starts the next screen with the order details as a serializable extra under
        // the key order_detials, spelled as the code reads it.
        OrderDetailsBean sent = (OrderDetailsBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("order_detials");
        assertEquals("武汉火车站", sent.getEnd_point_name());
        // The latitude travels as a string, so it is parsed and compared within 1e-9.
        assertEquals(30.6075, Double.parseDouble(sent.getEnd_point_lat()), 1e-9);
    }
}
