/*
 * Checks the order history screen against the test backend. A new driver gets twenty cancelled
 * orders and one order taken through to a payment notice, so the first page holds twenty rows and
 * a load-more brings in the twenty-first. The same list is then clicked, filtered through the
 * title-bar popup, and narrowed to an empty month from the date picker's result. The second case
 * checks that once a load-more page comes back empty, a further load-more sends no request. The
 * list helper is called again after every change, because rows exist only after a layout pass.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.paybill.ui.activity.PayStatusActivity;
import com.braleno.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;
import com.braleno.taxidriver.support.Backend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Order history: pages, the filter popup, the date range with its empty view, opening an order. */
@RunWith(RobolectricTestRunner.class)
public class HistoryOrdersActivityTest {

    /**
     * Idles the main looper so pending replies are applied, then lays the list out at an exact
     * 1080 by 6000 size, tall enough for a full page, so that rows exist to read and click.
     */
    private static RecyclerView list(HistoryOrdersActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_history_order);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    @Test
    public void pagesFiltersDatesAndOpensOrders() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("卫师傅", "S3001");
        Map<String, Object> order = new HashMap<>();
        // Twenty cancelled orders make the first page return exactly 20 rows; the 20-then-21
        // counts below depend on this number.
        for (int i = 0; i < 20; i++) {
            order.put("order_id", Backend.acceptedOrder("S3001"));
            ApiService.getInstance().cancelOrder(order).blockingFirst();
        }
        // Created last, so it is the newest order and sits at row 0 of the newest-first list.
        String unpaid = Backend.acceptedOrder("S3001");
        order.put("order_id", unpaid);
        // Taken through arrival, pick-up, arrival at the end and a payment notice, which leaves it
        // the single match for the 待支付 quick filter.
        ApiService.getInstance().arrivedStartPoint(order).blockingFirst();
        ApiService.getInstance().pickUpPassenger(order).blockingFirst();
        ApiService.getInstance().arrivedEndPoint(order).blockingFirst();
        // The amount and pay_type go into the reused map, but only the payment notice that follows
        // is sent with them.
        order.put("amount", "25");
        order.put("pay_type", "2");
        ApiService.getInstance().notificationPayment(order).blockingFirst();

        // Comes only after all the blocking setup calls, so the change applies to the activity's
        // own requests.
        Backend.rxRequestsAfterInit();
        HistoryOrdersActivity a = Robolectric.buildActivity(HistoryOrdersActivity.class).setup().get();
        RecyclerView list = list(a);
        assertEquals(20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.srl_history_order)).autoLoadMore();
        // idleFor advances three seconds of looper time so the load-more's delayed work runs; a
        // plain idle would leave it pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(21, list.getAdapter().getItemCount());

        // newest first: the unpaid order opens its payment status, a cancelled one its details
        list = list(a);
        // Row 0 is the unpaid order, which leads to the payment status screen carrying its
        // order_id.
        list.getChildAt(0).findViewById(R.id.cv_history_order).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayStatusActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("order_id"));
        // Idled before the second click, so work posted by the first has run.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is a cancelled order, which leads to the details screen instead.
        list.getChildAt(1).findViewById(R.id.cv_history_order).performClick();
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // filter popup: quick filter 待支付
        PickupPassengerActivityTest.tap(a.findViewById(R.id.ll_basetitle_right));
        // The popup's views are looked up from the window's decor view after the tap.
        View decor = a.getWindow().getDecorView();
        // The first child of ll_screen_quick is the quick-filter row; its second entry is checked
        // to read 待支付 before it is clicked, so a reordered row fails here and not at the count.
        ViewGroup quickRow = (ViewGroup) ((ViewGroup) decor.findViewById(R.id.ll_screen_quick)).getChildAt(0);
        assertEquals("待支付", ((TextView) quickRow.getChildAt(1)).getText().toString());
        quickRow.getChildAt(1).performClick();
        decor.findViewById(R.id.tv_screen_confirm).performClick();
        // Only the unpaid order passes the filter.
        assertEquals(1, list(a).getAdapter().getItemCount());

        // a month with no orders, chosen in the date picker, shows the empty view
        PickupPassengerActivityTest.tap(a.findViewById(R.id.tv_orderhistory_title_date));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ChoiseBillDateActivity.class.getName(), pick.getComponent().getClassName());
        // Feeds back the picker's reply with request code 110 and the month 2020-01, which holds
        // no orders for this driver.
        shadowOf(a).receiveResult(pick, 110, new Intent().putExtra("selectedStatus", 1)
                .putExtra("startDate", "2020-01").putExtra("endDate", "2020-01-31"));
        assertEquals(0, list(a).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.clEmptyview).getVisibility());
        // The empty-view message repeats the chosen startDate.
        assertEquals("没有找到2020-01的相关记录", ((TextView) a.findViewById(R.id.tvEmptyView)).getText().toString());
    }

    @Test
    public void anEmptyLoadMorePageEndsTheHistory() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("卫师傅", "S3002");
        Map<String, Object> order = new HashMap<>();
        order.put("order_id", Backend.acceptedOrder("S3002"));
        ApiService.getInstance().cancelOrder(order).blockingFirst();

        Backend.rxRequestsAfterInit();
        HistoryOrdersActivity a = Robolectric.buildActivity(HistoryOrdersActivity.class).setup().get();
        assertEquals(1, list(a).getAdapter().getItemCount());
        SmartRefreshLayout srl = a.findViewById(R.id.srl_history_order);
        // autoLoadMore returns true when it starts a load; this second page comes back empty.
        assertTrue(srl.autoLoadMore());   // page 2: empty, the end of the history
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String path = "service-order-query/driver/order_history_new";
        // Counts the requests to the history path after the empty page; this is the baseline the
        // later count must equal.
        int asked = Collections.frequency(Backend.SERVER.requests(), path);

        // no more data: a further load-more sends nothing
        boolean loading = srl.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(asked, Collections.frequency(Backend.SERVER.requests(), path));
        // false means the layout did not start a load at all.
        assertFalse(loading);
        assertEquals(1, list(a).getAdapter().getItemCount());
    }
}
