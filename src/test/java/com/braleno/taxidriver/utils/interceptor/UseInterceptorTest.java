/*
 * Initialises ARouter with the test application and opens each route by path. The started intent
 * is read from the application's shadow to check its target class and, for the two record routes,
 * the intent_type extra the interceptor adds.
 */
package com.braleno.taxidriver.utils.interceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braleno.taxidriver.mvp.emptycar.EmptyCarNewActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.RightsCenterActivity;
import com.braleno.taxidriver.mvp.service.activity.ReviewOperationActivity;
import com.braleno.taxidriver.mvp.thermal.AnyDateThermalMapActivity;
import com.braleno.taxidriver.mvp.thermal.ThermalMapNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ARouter.init loads the checked-in tables; every route opens its screen, the two record routes through the interceptor. */
@RunWith(RobolectricTestRunner.class)
public class UseInterceptorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With no context, navigation starts from the application context set by init and adds
     * FLAG_ACTIVITY_NEW_TASK, so the intent is queued on the application's shadow.
     */
    private Intent open(String path) {
        ARouter.getInstance().build(path).navigation();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tablesLoadAndTheInterceptorRewritesTheRecordRoutes() {
        // what PrivacyUtils.initRouter does, on its own thread, once the driver has consented
        ARouter.init(app);
        // The first path in the app group loads that group's table from the root index; later app
        // paths are found in the already filled route map.
        Intent first = open("/app/DriverThermalDiagram");
        assertEquals(ThermalMapNewActivity.class.getName(), first.getComponent().getClassName());

        String[][] routes = {
                {"/app/AnyDriverThermalDiagram", AnyDateThermalMapActivity.class.getName()},
                {"/app/DriverEmptyCarDistribution", EmptyCarNewActivity.class.getName()},
                {"/app/DriverActivityCenter", RightsCenterActivity.class.getName()},
                {"/app/DriverOperationReviewRecord", ReviewOperationActivity.class.getName()}};
        for (String[] r : routes) {
            // The path is the failure message, naming the route that opened the wrong screen.
            assertEquals(r[0], r[1], open(r[0]).getComponent().getClassName());
        }
        Intent operation = open("/app/DriverOperationRecord");
        assertEquals(ReviewOperationActivity.class.getName(), operation.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails; the operation route gives 2 and the
        // review route gives 1, both on the same target.
        assertEquals(2, operation.getIntExtra("intent_type", 0));
        Intent review = open("/app/DriverReviewRecord");
        assertEquals(ReviewOperationActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(1, review.getIntExtra("intent_type", 0));
    }
}
