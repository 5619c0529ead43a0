/*
 * Takes orders to the destination (202) through the app's Api, then drives the fare collection
 * screen and the payment status screen against the test server. Each collection way moves the
 * order to its status (300 online, 400 cash or QR) and opens the payment status screen with the
 * order id. The last test wires a socket observer and a heartbeat count before opening the payment
 * screen, so it can wait until the passenger's push can arrive. A new order is needed for each
 * round, because collecting changes the order's status.
 */
package com.braleno.taxidriver.mvp.paybill.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.order.bean.OrderDetailsBean;
import com.braleno.taxidriver.mvp.upgps.NettyClient;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

/** Collecting the fare at the destination, then the payment status screen. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * Short name for the shared test server, whose order statuses, reminders and heartbeats the
     * assertions read.
     */
    private static final BackendServer S = Backend.SERVER;

    /** An accepted order (the app keeps it as its ongoing order) driven through the app's Api to the destination (202). */
    private static OrderDetailsBean atDestination(String serviceNo) {
        // The order passes through arrival at the start point (110), pick-up (200) and arrival at
        // the end point (202), each call blocking until the server answers. The details are then
        // read back, so the bean carries status 202.
        Map<String, Object> order = new HashMap<>();
        order.put("order_id", Backend.acceptedOrder(serviceNo));
        ApiService.getInstance().arrivedStartPoint(order).blockingFirst();
        ApiService.getInstance().pickUpPassenger(order).blockingFirst();
        ApiService.getInstance().arrivedEndPoint(order).blockingFirst();
        return ApiService.getInstance().getOrderDetails(order).blockingFirst().getData();
    }

    /** The collection screen as OrderManager opens it at status 202. */
    private static InitiateCollectionActivity collect(OrderDetailsBean detail) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitiateCollectionActivity.class);
        // The key keeps the spelling "order_detials" that the collection screen reads.
        intent.putExtra("order_detials", detail);
        return Robolectric.buildActivity(InitiateCollectionActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void amountIsCheckedThenCashOnlineOrQrNotifiesThePassenger() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("吴师傅", "S2501");
        // The way and status arrays are paired by index: online through the app gives 300, while
        // offline cash and QR give 400.
        int[] ways = {R.id.btn_initiate_app, R.id.tv_offline, R.id.btn_initiate_code};
        String[] status = {"300", "400", "400"};
        for (int i = 0; i < ways.length; i++) {
            OrderDetailsBean order = atDestination("S2501");
            InitiateCollectionActivity c = collect(order);
            assertTrue(c.findViewById(R.id.btn_initiate_code).isEnabled());   // QR enabled by the server's collection type
            EditText amount = c.findViewById(R.id.et_initiate_amt);
            // 9.99 and 1000.01 are both refused by the screen itself, while 35 below goes through.
            // Each refused tap leaves the latest dialog unchanged.
            for (String wrong : new String[]{"9.99", "1000.01"}) {
                amount.setText(wrong);
                Dialog before = ShadowDialog.getLatestDialog();
                Backend.tap(c.findViewById(ways[i]));
                // Identity comparison: no new dialog was created by the rejected tap.
                assertTrue(before == ShadowDialog.getLatestDialog());   // the screen's own check: no confirmation
            }
            // The rejected taps reached no server call, so the order is still at the destination.
            assertEquals("202", S.orderStatus(order.getOrder_id()));
            amount.setText("35");
            Backend.tap(c.findViewById(ways[i]));
            Dialog confirm = ShadowDialog.getLatestDialog();
            Backend.tap(confirm.findViewById(R.id.tv_confirm));
            assertEquals(status[i], S.orderStatus(order.getOrder_id()));
            Intent next = shadowOf(c).getNextStartedActivity();
            assertEquals(PayStatusActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(order.getOrder_id(), next.getStringExtra("order_id"));
            // Clearing the recorded dialogs lets the next round's "before" start from a clean
            // slate.
            ShadowDialog.reset();
        }
    }

    @Test
    public void cashAndCollectionTypeFollowTheOrderAndItsChannel() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("孔师傅", "S2502");
        // Channels and cash flags are paired by index: channel "1021" with cash allowed, channel
        // "2025" without.
        String[] channels = {"1021", "2025"};
        boolean[] cash = {true, false};
        for (int i = 0; i < channels.length; i++) {
            Map<String, Object> order = new HashMap<>();
            order.put("order_id", Backend.acceptedOrder("S2502", channels[i], cash[i]));
            ApiService.getInstance().arrivedStartPoint(order).blockingFirst();
            ApiService.getInstance().pickUpPassenger(order).blockingFirst();
            ApiService.getInstance().arrivedEndPoint(order).blockingFirst();
            InitiateCollectionActivity c = collect(ApiService.getInstance().getOrderDetails(order).blockingFirst().getData());
            assertEquals(cash[i] ? View.VISIBLE : View.GONE, c.findViewById(R.id.btn_initiate_cash).getVisibility());
            assertEquals(View.GONE, c.findViewById(R.id.btn_initiate_app).getVisibility());   // a cash-only trip; a 95128 call
            assertEquals(cash[i] ? "" : "电召乘客无APP，请扫码收款", text(c, R.id.tv_fail_hint));
            assertEquals(!cash[i], c.findViewById(R.id.btn_initiate_code).isEnabled());   // QR only for the call
        }
    }

    @Test
    public void remindPayOnBehalfPaymentPushAndClosing() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("郑师傅", "S2601");
        Backend.locate(30.61, 114.26);
        com.braleno.taxidriver.utils.ToastUtils.init(RuntimeEnvironment.getApplication());   // as App's start with consent given
        NettyClient.getInstance().disConnect();   // the socket comes up again for this driver
        OrderDetailsBean paid = atDestination("S2601");
        // Online payment of 42.00 with pay_type 2 is announced for this order. The status screen
        // below then finds the order waiting for the passenger, at 300.
        Map<String, Object> online = new HashMap<>();
        online.put("amount", "42.00");
        online.put("order_no", paid.getOrder_id());
        online.put("pay_type", 2);
        ApiService.getInstance().notificationPayment(online).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayStatusActivity.class).putExtra("order_id", paid.getOrder_id());
        // Heartbeats sent before this point are counted, so the later wait skips them and looks
        // only at one sent by the new connection.
        int beats = S.heartbeats().size();
        // A copy-on-write list, because the observer adds from the socket's thread while waitFor
        // reads it on the test thread.
        java.util.List<String> socket = new java.util.concurrent.CopyOnWriteArrayList<>();
        NettyClient.getInstance().registerDecoderObserve(new com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve() {
            @Override
            public void srcData(String data) {
                socket.add(data);
            }
        });
        PayStatusActivity pay = Robolectric.buildActivity(PayStatusActivity.class, intent).setup().get();
        assertEquals("等待乘客支付", text(pay, R.id.tv_basetitle));

        Backend.tap(pay.findViewById(R.id.ll_send_sms));
        // Exactly one reminder is recorded for the order after one tap.
        assertEquals(1, S.payReminders(paid.getOrder_id()).size());   // the passenger's side sees the reminder
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the driver pays on the passenger's behalf: the Alipay SDK answers unpaid
        Backend.tap(pay.findViewById(R.id.ll_pay_for_passenger));
        // Either toast is accepted, because the payment SDK can report the unpaid attempt as
        // failed or as cancelled.
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) || "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The failed pay-on-behalf attempt leaves the order unpaid at 300.
        assertEquals("300", S.orderStatus(paid.getOrder_id()));

        // the passenger pays: the socket's push 400 brings the paid status
        Backend.waitFor(() -> S.heartbeats().stream().skip(beats).anyMatch(b -> b.has("mobile") && "S2601".equals(b.get("service_no").getAsString())));
        Backend.waitFor(() -> socket.stream().anyMatch(m -> !m.contains("type")));   // the server's answer to it read: the push comes in a read of its own
        S.passengerPays(paid.getOrder_id());
        Backend.waitFor(() -> "乘客已支付".equals(text(pay, R.id.tv_basetitle)));

        // another order left unpaid is closed from its status screen
        OrderDetailsBean unpaid = atDestination("S2601");
        // The payment map and the intent are reused, with the order id overwritten for the second
        // order.
        online.put("order_no", unpaid.getOrder_id());
        ApiService.getInstance().notificationPayment(online).blockingFirst();
        intent.putExtra("order_id", unpaid.getOrder_id());
        PayStatusActivity close = Robolectric.buildActivity(PayStatusActivity.class, intent).setup().get();
        Backend.tap(close.findViewById(R.id.ll_close_order));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Confirming the close dialog moves the unpaid order to 531.
        assertEquals("531", S.orderStatus(unpaid.getOrder_id()));
    }
}
