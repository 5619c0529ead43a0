/*
 * Sets up a driver whose car has one grabbed order with a five-star evaluation, then follows the
 * app's routes to the review and operating record screens. The review route starts the evaluation
 * list at once. A date range sent back as an activity result then reloads that list. Each list
 * loads asynchronously, so the checks wait on the adapter's row count rather than asserting right
 * after setup.
 */
package com.braleno.taxidriver.mvp.service.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** The car's evaluation and operating records come from the server, the evaluations by the chosen period. */
@RunWith(RobolectricTestRunner.class)
public class ReviewOperationActivityTest {

    /**
     * Both the evaluation list and the operating list use the view id rv_water_bill_date, so one
     * helper counts rows on either screen.
     */
    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.rv_water_bill_date);
        return list.getAdapter().getItemCount();
    }

    /**
     * The application's shadow records starts from any activity, so this finds the next screen
     * whichever activity launched it.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void recordsOfTheCarWithTheDateFilter() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("冯师傅", "S5401");
        // Both the server's driver record and the local store carry the same plate, so the header
        // and the records match.
        Backend.SERVER.driver(phone).carNo = "鄂A5401";      // the car chosen when going to work
        UserInfoStore.INSTANCE.setShowCarNo("鄂A5401");
        String order = Backend.SERVER.placeOrder("13800054001", "1", "光谷", 30.50, 114.40, null, 0, 0);
        Map<String, Object> grab = new HashMap<>();
        grab.put("orderNo", order);
        // Grabbing the order ties it to this driver's car, so it counts in the car's records.
        ApiService.getInstance().driverGrabOrder(grab).blockingFirst();
        Backend.SERVER.passengerEvaluates(order, 5, "服务很好");

        Intent route = Backend.route("/app/DriverReviewRecord");
        assertEquals(ReviewOperationActivity.class.getName(), route.getComponent().getClassName());
        // The review route carries intent_type 1, which selects the evaluation side.
        assertEquals(1, route.getIntExtra("intent_type", 0));
        ReviewOperationActivity review = Robolectric.buildActivity(ReviewOperationActivity.class, route).setup().get();
        assertEquals("鄂A5401", ((TextView) review.findViewById(R.id.tv_review_car_no)).getText().toString());

        // the review route opens the evaluations on the hub at once
        Intent asked = next();
        assertEquals(CouncilRecordListActivity.class.getName(), asked.getComponent().getClassName());
        CouncilRecordListActivity council = Robolectric.buildActivity(CouncilRecordListActivity.class, asked).setup().get();
        // The single evaluation appears as one row and as the count "1次".
        Backend.waitFor(() -> rows(council) == 1);
        assertEquals("1次", ((TextView) council.findViewById(R.id.tv_my)).getText().toString());

        // a past month has no evaluations
        council.findViewById(R.id.tv_orderhistory_title_date).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(council).getNextStartedActivityForResult();
        // The picker's answer is fed back with result code 110 and a one-month range. The list
        // reloads empty, and the title shows the chosen month.
        shadowOf(council).receiveResult(pick.intent, 110, new Intent().putExtra("startDate", "2020-01")
                .putExtra("endDate", "2020-01-31").putExtra("selectedStatus", 1));
        Backend.waitFor(() -> rows(council) == 0);
        assertEquals("2020-01", ((TextView) council.findViewById(R.id.tv_orderhistory_title_date)).getText().toString());

        review.findViewById(R.id.tv_review_operating).performClick();
        OperatingRecordsActivity operating = Robolectric.buildActivity(OperatingRecordsActivity.class, next()).setup().get();
        // The grabbed order is the car's one operating record.
        Backend.waitFor(() -> rows(operating) == 1);

        // the operation route opens the operating records
        Robolectric.buildActivity(ReviewOperationActivity.class, Backend.route("/app/DriverOperationRecord")).setup();
        assertEquals(OperatingRecordsActivity.class.getName(), next().getComponent().getClassName());
    }
}
