/*
 * Runs MainActivity's work page against the fake BackendServer with the driver already at work,
 * and follows orders from offer to payment. atWork() logs in when needed, registers the driver and
 * opens the merchant account, and marks the server record as at work with a car. It then starts
 * the activity and waits for a heartbeat reporting status 2. Tests then place orders and read the
 * results from the grab-list adapter, the dispatch records in UserInfoStore, OrderingOrderStore,
 * dialogs, notifications and the next started activity. The controller, driver and time fields are
 * shared by the helpers and the @After teardown; time is set wherever these helpers or the tests
 * log in.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.support.Backend;
import android.app.Dialog;
import android.content.Intent;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.model.store.SettingsStore;
import com.braleno.taxidriver.app.api.Api;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.model.adapter.RushOrderPolyAdapter;
import com.braleno.taxidriver.mvp.upgps.bean.HartBackBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.BackendServer;

/** The work page of the 首页 tab, at work, with orders over the socket. */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {

    /**
     * Destroyed in close(). channelGuideAndHomeAdFollowTheServer calls atWork twice, so it
     * destroys the first controller itself before this field is replaced.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Server record of the logged-in driver, looked up by phone in atWork() and mutated directly
     * to set up state.
     */
    private BackendServer.Driver driver;
    /**
     * The Rx test clock from Backend.rxOnTestThread(). A test whose service number is already
     * logged in keeps the clock it set itself.
     */
    private TestScheduler time;

    /** The driver was at work with a car when the app started: the server says work status "1". */
    private View atWork(String serviceNo) {
        // Login is skipped when the stored service card already matches, so a driver set up
        // earlier in the test keeps its server record.
        if (!serviceNo.equals(UserInfoStore.INSTANCE.getServiceCardNo())) {
            time = Backend.rxOnTestThread();
            Backend.loginNewDriver("赵师傅", serviceNo);
        }
        driver = Backend.SERVER.driver(UserInfoStore.INSTANCE.getUserInfo().getPhone());
        // The identity number is a fixed prefix followed by the service number without its first
        // letter; for example, S1601 contributes 1601. Registration and merchant opening use the
        // same number, so the two match.
        Backend.SERVER.fileRegistration(driver.phone, Collections.singletonMap("id_no", "42010019800101" + serviceNo.substring(1)));
        Backend.SERVER.openMerchant("42010019800101" + serviceNo.substring(1));   // the bank opened the driver's merchant account
        // The car number is 鄂A plus the service number, for example 鄂AS1904 for S1904; the
        // car-machine test relies on this plate.
        driver.carNo = "鄂A" + serviceNo;
        driver.workStatus = "1";
        // The heartbeat count is taken before the activity starts, so only a beat sent afterwards
        // satisfies the wait, and that beat must report status 2.
        int beats = Backend.SERVER.heartbeats().size();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // the app's own socket beats (taking orders)
        Backend.waitFor(() -> Backend.SERVER.heartbeats().size() > beats && driver.lastHeartbeat != null && "2".equals(driver.lastHeartbeat.get("status").getAsString()));
        return WorkFragment.Companion.getInstance().requireView();
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    /** The offers on the grab list with this order id. */
    private static List<HartBackBean> offers(View work, String id) {
        RecyclerView rush = work.findViewById(R.id.rvFmWorkRush);
        // Reads the adapter's data directly, so offers count whether or not their cards are laid
        // out. A doubled offer for one id would show here as size 2.
        List<HartBackBean> all =
                ((RushOrderPolyAdapter) rush.getAdapter()).getMDatas();
        return all.stream().filter(b -> id.equals(b.getOrder_id())).collect(Collectors.toList());
    }

    /** The card of an offer, laid out. */
    private static View card(View work, String id) {
        RecyclerView rush = work.findViewById(R.id.rvFmWorkRush);
        // Measured 1080 wide and up to 8000 tall so each card gets a view holder.
        // offers(...).get(0) throws when no offer with this id is listed.
        rush.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rush.layout(0, 0, 1080, 8000);
        int position = ((RushOrderPolyAdapter) rush.getAdapter()).getMDatas().indexOf(offers(work, id).get(0));
        return rush.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dispatch records kept on the phone for an order at a step (sceneType). */
    private static long records(String id, String sceneType) {
        // The records are kept as a JSON array string; an empty string means none are kept.
        // orderId and sceneType are compared as strings, so "1" and "2" match literally.
        String kept = UserInfoStore.INSTANCE.getDispatchUploadList();
        if (kept.isEmpty()) return 0;
        List<JsonElement> list = new ArrayList<>();
        JsonParser.parseString(kept).getAsJsonArray().forEach(list::add);
        return list.stream().map(JsonElement::getAsJsonObject)
                .filter(r -> id.equals(r.get("orderId").getAsString()) && sceneType.equals(r.get("sceneType").getAsString())).count();
    }

    private String order() {
        // Each call places a new order from a fresh passenger phone on channel 1002, with fixed
        // pick-up and drop-off names and coordinates.
        return Backend.SERVER.placeOrder(Backend.newPhone(), "1002", "江汉路", 30.5800, 114.2900, "武汉火车站", 30.6075, 114.4242);
    }

    /** Waits with the clock running, so that the prompts playing meanwhile come to their end. */
    private static void whilePlaying(java.util.function.BooleanSupplier condition) {
        // Each poll advances the main looper by 100 ms of virtual time before testing the
        // condition, so sounds started meanwhile can reach their end between checks.
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void offerShowsWithDistanceOnceAndIsGrabbedAndAccepted() {
        View work = atWork("S1601");
        String id = order();
        Backend.waitFor(() -> offers(work, id).size() == 1);
        whilePlaying(() -> records(id, "2") >= 1);   // its prompt: the app's own, no voice pack here
        // No log line may report that a prompt file was not found.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().noneMatch(l -> "找不到提示音文件".equals(l.msg)));
        assertEquals(View.VISIBLE, work.findViewById(R.id.rvFmWorkRush).getVisibility());
        String distance = ((TextView) card(work, id).findViewById(R.id.tvDistance)).getText().toString();
        assertTrue(distance, distance.endsWith("公里"));   // the AMap route from the driver's position

        // the dispatcher offers it again: the card is refreshed, not doubled
        Backend.SERVER.offerAgain(id);
        // The repeat is recorded as received again, giving 2 records with sceneType 1 while the
        // list still holds a single offer.
        Backend.waitFor(() -> records(id, "1") == 2);
        assertEquals(1, offers(work, id).size());

        // Earlier starts are cleared, so nextScreen() sees only what follows the tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Backend.tap(card(work, id).findViewById(R.id.tvRobCount));
        // won: push 200 with status 007, the app confirms through the server and navigates to the passenger
        Backend.waitFor(() -> "100".equals(Backend.SERVER.orderStatus(id)));
        Backend.waitFor(() -> "NavigationActivity1".equals(nextScreen()));
    }

    @Test
    public void withdrawnOfferLeavesTheList() {
        View work = atWork("S1602");
        String id = order();
        Backend.waitFor(() -> offers(work, id).size() == 1);
        Backend.SERVER.passengerCancels(id);   // push 3000 while offered
        Backend.waitFor(() -> {
            // Each poll runs a second of looper time. While the offer is still in the data, its
            // card is laid out again, so the greyed card keeps a view until the list drops it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the card greys out, then goes
            if (!offers(work, id).isEmpty()) card(work, id);
            return offers(work, id).isEmpty();
        });
    }

    @Test
    public void ordinaryOfferCardHidesTheDiscountLabel() {
        View work = atWork("S1603");
        String id = order();   // channel 1002: no discount
        Backend.waitFor(() -> offers(work, id).size() == 1);
        assertEquals(View.GONE, card(work, id).findViewById(R.id.tvDiscount).getVisibility());
    }

    /** An offer grabbed through the app's Api: the server pushes 200, the work page confirms it (007 → 100). */
    private String accepted() {
        // Grabs through the app's own Api instead of a tap, then waits for server status 100.
        // Callers rely on the order being in service on return.
        String id = order();
        Map<String, Object> grab = new HashMap<>();
        grab.put("order_id", id);
        ApiService.getInstance().driverGrabOrder(grab).blockingFirst();
        Backend.waitFor(() -> "100".equals(Backend.SERVER.orderStatus(id)));
        return id;
    }

    /** The server's second-confirmation push (3200) for the order, and the dialog it opens. */
    private static Dialog secondConfirmation(String id) {
        Backend.SERVER.askSecondConfirmation(id);
        // Waits for a dialog that has the single-confirm button, since a different dialog may be
        // the latest when the push arrives.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_single_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void secondConfirmationIsAnsweredInItsDialog() {
        atWork("S1801");
        String id = accepted();
        Dialog dialog = secondConfirmation(id);
        // One second confirmation is counted locally before answering; the tap brings the count to
        // 0 and the server records the confirmation.
        assertEquals(1, UserInfoStore.INSTANCE.getSecondOrderNum());
        Backend.tap(dialog.findViewById(R.id.tv_single_confirm));
        Backend.waitFor(() -> UserInfoStore.INSTANCE.getSecondOrderNum() == 0);
        assertTrue(Backend.SERVER.secondConfirmed(id));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondConfirmationOfAnOrderNoLongerInServiceIsRefused() {
        atWork("S1802");
        String id = accepted();
        Dialog dialog = secondConfirmation(id);
        Backend.SERVER.passengerCancels(id);   // push 500 before the driver answers
        // The ongoing order is cleared locally before the driver answers, so the confirm that
        // follows must be refused.
        Backend.waitFor(() -> OrderingOrderStore.INSTANCE.getOrderingOrder() == null);
        Backend.tap(dialog.findViewById(R.id.tv_single_confirm));
        // The refusal shows as FALSE on the view model's confirm value; the local count stays at 1
        // and the server records nothing.
        Backend.waitFor(() -> Boolean.FALSE.equals(WorkFragment.Companion.getInstance().getMViewModel().getDriverOrderConfirm().getValue()));
        assertEquals(1, UserInfoStore.INSTANCE.getSecondOrderNum());   // the local counts stay
        assertFalse(Backend.SERVER.secondConfirmed(id));
    }

    @Test
    public void withTheCarMachineSignedInOffersAreLeftToItAndItsOrderShowsAsACard() {
        View work = atWork("S1904");
        MainActivity main = controller.get();
        // The QR key is issued for the plate that atWork gave this driver.
        String key = Backend.SERVER.machineQrCode("鄂AS1904");
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_basetitle_scan).performClick();
        // The scanner's result is fed back as the system would deliver it, with the key appended
        // to a URL containing machine_login_page. The scan-login screen that opens is then built
        // and its login button pressed.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "https://example/qr?machine_login_page&" + key));
        Backend.waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Robolectric.buildActivity(com.braleno.taxidriver.mvp.main.ui.activity.ScanActivity.class,
                shadowOf(main.getApplication()).getNextStartedActivity()).setup().get().findViewById(R.id.btn_scan_login).performClick();
        Backend.waitFor(() -> SettingsStore.INSTANCE.getCarMachineOnline());   // the next heartbeat reply carries mode 1

        String id = order();
        Backend.waitFor(() -> records(id, "2") >= 1);   // filtered: 车机登录过滤
        assertTrue(offers(work, id).isEmpty());
        Backend.SERVER.carMachineGrabs("鄂AS1904", id);
        RecyclerView list = work.findViewById(R.id.rvFmWorkNews);
        // View type 2 at position 0 is the order card that the car machine grabbed; the list is
        // laid out by hand before its holder is read.
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("江汉路", ((TextView) card.findViewById(R.id.tvItemOrderingAddr)).getText().toString());
    }

    @Test
    public void dispatchStepsAreRecordedAndUploadedEveryMinute() {
        View work = atWork("S6001");
        String id = order();
        Backend.waitFor(() -> offers(work, id).size() == 1);
        assertEquals(1, records(id, "1"));   // received
        // Advancing the Rx clock by 60 starts the upload. The test then waits for the server to
        // hold the record and for the phone to drop it.
        Backend.advance(time, 60);
        Backend.waitFor(() -> Backend.SERVER.dispatchRecords().stream().anyMatch(r ->
                id.equals(r.get("orderId").getAsString()) && "1".equals(r.get("sceneType").getAsString())));
        Backend.waitFor(() -> records(id, "1") == 0);   // uploaded entries leave the phone
    }

    private static String nextScreen() {
        // Pops the next started intent, so each call consumes one. It returns the simple class
        // name, the action when the intent has no component, or null when nothing started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        if (next.getComponent() == null) return next.getAction();
        String name = next.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** The driver's next move on the order, through the app's Api; the next heartbeat reply (300) carries the status. */
    private static void move(String id, String status) {
        Map<String, Object> o = new HashMap<>();
        o.put("order_id", id);
        Api api = ApiService.getInstance();
        // Only 110, 200 and 202 call the server. Any other status sends nothing but still waits
        // for OrderingOrderStore to report it.
        if ("110".equals(status)) api.arrivedStartPoint(o).blockingFirst();
        if ("200".equals(status)) api.pickUpPassenger(o).blockingFirst();
        if ("202".equals(status)) api.arrivedEndPoint(o).blockingFirst();
        Backend.waitFor(() -> status.equals(OrderingOrderStore.INSTANCE.getStatus()));
    }

    @Test
    public void ongoingOrderBarLeadsToPickUpDeliveryOrCollectionByStatus() {
        String id = atWorkWithOrder("S1901");
        View bar = WorkFragment.Companion.getInstance().requireView().findViewById(R.id.rvFmWorkOrdering);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Backend.tap(bar);
        Backend.waitFor(() -> "NavigationActivity1".equals(nextScreen()));   // auto-navigation (on by default) to the pick-up
        // Auto-navigation is switched off after the first tap, so later taps open a step screen
        // chosen by status: 110 opens pick-up, 200 delivery, and 202 collection.
        SettingsStore.INSTANCE.setAutoNavi(false);
        move(id, "110");
        Backend.tap(bar);
        Backend.waitFor(() -> "PickupPassengerActivity".equals(nextScreen()));
        move(id, "200");
        Backend.tap(bar);
        Backend.waitFor(() -> "DeliveryPassagerActivity".equals(nextScreen()));
        move(id, "202");
        Backend.tap(bar);
        Backend.waitFor(() -> "InitiateCollectionActivity".equals(nextScreen()));
    }

    private static boolean dialogSays(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only showing dialogs are searched, and only their tv_content text, which must match
            // exactly.
            android.widget.TextView content = d.isShowing() ? d.findViewById(R.id.tv_content) : null;
            if (content != null && text.contentEquals(content.getText())) return true;
        }
        return false;
    }

    /**
     * The app restarts at work while the driver has an order (accepted from another connection);
     * the work page shows it. Returns its id.
     */
    private String atWorkWithOrder(String serviceNo) {
        // Logs in first, so the accepted order exists before the app starts; atWork then sees the
        // same service number and skips its own login.
        time = Backend.rxOnTestThread();
        Backend.loginNewDriver("李师傅", serviceNo);
        String id = Backend.acceptedOrder(serviceNo);
        View bar = atWork(serviceNo).findViewById(R.id.rvFmWorkOrdering);
        Backend.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        return id;
    }

    @Test
    public void passengerChangesDestinationThenPays() {
        String id = atWorkWithOrder("S1903");
        Backend.SERVER.passengerChangesDestination(id, "汉口站", 30.6177, 114.2566);   // push 820
        Backend.waitFor(() -> dialogSays("乘客已修改目的地，请按新的目的地行驶"));
        assertEquals("汉口站", OrderingOrderStore.INSTANCE.getOrderingOrder().getEnd_point_name());

        move(id, "110");
        move(id, "200");
        move(id, "202");
        // The payment request asks for 45.00 with pay type 0. After the 400 push the ongoing order
        // clears, and today's income shows 45.00 because it is this new driver's only paid trip.
        Map<String, Object> ask = new HashMap<>();
        ask.put("order_id", id);
        ask.put("amount", "45.00");
        ask.put("pay_type", "0");
        ApiService.getInstance().notificationPayment(ask).blockingFirst();
        Backend.SERVER.passengerPays(id);   // push 400
        Backend.waitFor(() -> OrderingOrderStore.INSTANCE.getOrderingOrder() == null);
        TextView amount = WorkFragment.Companion.getInstance().requireView().findViewById(R.id.tvVStatus2);
        Backend.waitFor(() -> "45.00".contentEquals(amount.getText()));   // today's figures reloaded
    }

    @Test
    public void passengerCancelsTheOngoingOrder() {
        String id = atWorkWithOrder("S1902");
        Backend.SERVER.passengerCancels(id);   // push 500
        Backend.waitFor(() -> dialogSays("乘客已取消该笔订单"));
        assertEquals(null, OrderingOrderStore.INSTANCE.getOrderingOrder());
    }

    @Test
    public void voicePackIsDownloadedUnpackedAndSpeaksEachOffer() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        byte[] prompt;
        // A WAV from the app's assets serves as the pack's prompt, so the unpacked file can be
        // compared byte for byte.
        try (java.io.InputStream in = app.getAssets().open("wav/tts_1.wav")) {
            prompt = in.readAllBytes();
        }
        Backend.SERVER.publishVoicePack("2", Collections.singletonMap("audio_passenger_call_taxi.m4a", prompt));
        try {
            atWork("S5901");
            // The stored info naming voice-2.zip marks version 2 of the pack as downloaded.
            Backend.waitFor(() -> UserInfoStore.INSTANCE.getVideoInfo().contains("voice-2.zip"));
            java.io.File unpacked = new java.io.File(app.getFilesDir(), "voice/audio_passenger_call_taxi.m4a");
            org.junit.Assert.assertArrayEquals(prompt, java.nio.file.Files.readAllBytes(unpacked.toPath()));

            // two offers queue two prompts: when the pack's prompt has played, the next one plays
            View work = WorkFragment.Companion.getInstance().requireView();
            order();
            String second = order();
            Backend.waitFor(() -> offers(work, second).size() == 1);
            // The clock runs during this wait, so the first prompt can finish and let the queued
            // one play.
            whilePlaying(() -> records(second, "2") >= 2);   // each prompt is a dispatch step "2"
        } finally {
            Backend.SERVER.publishVoicePack("0", Collections.emptyMap());   // no pack for the other tests
        }
    }

    @Test
    public void orderAssignedInTheBackgroundIsNotified() {
        time = Backend.rxOnTestThread();
        Backend.loginNewDriver("钱师傅", "S5801");
        android.app.Application app = RuntimeEnvironment.getApplication();
        new com.braleno.taxidriver.utils.PrivacyUtils(app).initForeground();   // as appInit does once the driver agreed
        atWork("S5801");
        controller.pause().stop();   // the driver leaves the app
        String id = order();
        Map<String, Object> grab = new HashMap<>();
        grab.put("order_id", id);
        ApiService.getInstance().driverGrabOrder(grab).blockingFirst();   // push 200
        android.app.NotificationManager nm = app.getSystemService(android.app.NotificationManager.class);
        // The wait matches the notification's title and text exactly; the text is the pick-up line
        // built from the order's start name.
        Backend.waitFor(() -> shadowOf(nm).getAllNotifications().stream().anyMatch(n ->
                "武汉TAXI新订单来了".equals(n.extras.getString(android.app.Notification.EXTRA_TITLE))
                        && "上车地址：江汉路".equals(n.extras.getString(android.app.Notification.EXTRA_TEXT))));
    }

    private void pullToRefresh(View work) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) work.findViewById(R.id.srl_work)).autoRefresh(0);
        // autoRefresh with no delay, followed by two seconds of main-looper time, lets the refresh
        // run and its requests return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void autoGrabOnlyFrom800GrabsWithoutTap() {
        time = Backend.rxOnTestThread();
        Backend.loginNewDriver("周师傅", "S1701");
        driver = Backend.SERVER.driver(UserInfoStore.INSTANCE.getUserInfo().getPhone());
        // A score of 790, below 800, makes the switch tap do nothing: the server receives no
        // switch-notice request and auto-grab stays off.
        driver.serviceScore = 790;
        View work = atWork("S1701");
        View auto = work.findViewById(R.id.cl_auto_on_off);
        // The tap waits for the register-info request, so the score is already loaded when the
        // switch tests it.
        Backend.waitFor(() -> Backend.SERVER.requests().contains("driver-auth-api/dirver/register/get_register_info"));
        Backend.tap(auto);
        assertFalse(Backend.SERVER.requests().contains("service-order-driver/driver/switch_operation_notice"));
        assertFalse(driver.autoGrab);

        driver.serviceScore = 800;
        pullToRefresh(work);
        // The refresh reloads the score; mServiceNo reaching 800 shows the new value arrived
        // before the second tap.
        Backend.waitFor(() -> WorkFragment.Companion.getInstance().getMServiceNo() == 800);
        Backend.tap(auto);
        Backend.waitFor(() -> UserInfoStore.INSTANCE.getAutoQiang());
        assertTrue(driver.autoGrab);

        android.media.AudioManager audio = controller.get().getSystemService(android.media.AudioManager.class);
        audio.setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 8, 0);   // the phone is not muted
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String id = order();
        Backend.waitFor(() -> "100".equals(Backend.SERVER.orderStatus(id)));   // grabbed and confirmed, no tap
        Backend.waitFor(() -> dialogShows(R.id.tvStartName, "江汉路"));         // the success dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));        // it closes itself
        // After the success dialog closes, the app navigates to the pick-up without any tap.
        Backend.waitFor(() -> "NavigationActivity1".equals(nextScreen()));
    }

    @Test
    public void autoGrabLockedByTheOperatorShowsLimited() {
        time = Backend.rxOnTestThread();
        // The lock is set on the phone returned by login, before the app starts.
        Backend.SERVER.lockAutoGrab(Backend.loginNewDriver("冯师傅", "S1702"), true);
        TextView limited = atWork("S1702").findViewById(R.id.tv_auto_txt2);
        Backend.waitFor(() -> "自动抢单已限制".contentEquals(limited.getText()));
        assertEquals(View.VISIBLE, limited.getVisibility());
        assertTrue(UserInfoStore.INSTANCE.getOrderDisable());
    }

    @Test
    public void workPageShowsTodaysFiguresAndNewsAndRefreshes() {
        time = Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("吴师傅", "S1501");
        // One paid trip of 35.00 exists before start. After a second trip of 20.00 and a refresh,
        // the page shows 2 confirmed and 55.00.
        Backend.SERVER.paidTrip(phone, "1002", "35.00", "0");
        Backend.SERVER.addBanner("news", "公告", "http://127.0.0.1:38000/static/news.png", "1", "https://example.com/news");
        View work = atWork("S1501");
        TextView confirmed = work.findViewById(R.id.tvVStatus3);
        Backend.waitFor(() -> "1".contentEquals(confirmed.getText()));
        assertEquals("35.00", ((TextView) work.findViewById(R.id.tvVStatus2)).getText().toString());
        RecyclerView news = work.findViewById(R.id.rvFmWorkNews);
        assertTrue(news.getAdapter().getItemCount() >= 1);

        Backend.SERVER.paidTrip(phone, "1002", "20.00", "0");
        pullToRefresh(work);
        Backend.waitFor(() -> "2".contentEquals(confirmed.getText()));
        assertEquals("55.00", ((TextView) work.findViewById(R.id.tvVStatus2)).getText().toString());
    }

    private static boolean dialogShows(int viewId, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.findViewById(viewId) : null;
            if (v != null && (text == null || text.contentEquals(((TextView) v).getText()))) return true;
        }
        return false;
    }

    @Test
    public void channelGuideAndHomeAdFollowTheServer() {
        time = Backend.rxOnTestThread();
        Backend.loginNewDriver("郑师傅", "S1401");
        // Guide texts are keyed by channel 51001; the dialog title shows guideTitle with a suffix
        // added by the app.
        JsonObject guide = new JsonObject();
        guide.addProperty("guideTitle", "聚合订单");
        guide.addProperty("authorize", "授权后可接聚合平台订单");
        Backend.SERVER.setChannelGuide("51001", guide);
        Backend.SERVER.addBanner("app_home_modal", "活动", "http://127.0.0.1:38000/static/ad.png", "1", "https://example.com/ad");
        // the driver has seen the car-number guide and granted location and storage
        SettingsStore.INSTANCE.setCashOpened(true);
        // Location and storage are granted and battery optimisation is exempted, so no permission
        // prompt takes the place of these dialogs.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        // first start: the poly switch is not known yet, so the home ad shows instead of the guide
        atWork("S1401");
        Backend.waitFor(() -> dialogShows(R.id.banner_home_ad, null));
        Backend.waitFor(() -> "0".equals(SettingsStore.INSTANCE.getPolyChannelSwitch()));
        // The first activity is destroyed here, before atWork replaces the controller; close()
        // then destroys only the second.
        controller.destroy();

        // next start: the server's switch says never opened, so the guide shows the server's texts
        atWork("S1401");
        Backend.waitFor(() -> dialogShows(R.id.tv_title, "聚合订单-授权"));
        assertTrue(dialogShows(R.id.tv_authorize, "授权后可接聚合平台订单"));
    }

    @Test
    public void freshInstallStartsTheHomeGuideAfterThePermissions() {
        time = Backend.rxOnTestThread();
        Backend.loginNewDriver("钱师傅", "S1402");
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        // the car-number guide comes first; the channel guide waits until it is closed
        atWork("S1402");
        // The car-number guide is looked up through the activity's decor view rather than the list
        // of shown dialogs.
        View decor = controller.get().getWindow().getDecorView();
        Backend.waitFor(() -> decor.findViewById(R.id.tv_notice_title) != null);
        assertEquals("车牌号", ((TextView) decor.findViewById(R.id.tv_notice_title)).getText().toString());
        assertFalse(dialogShows(R.id.tv_authorize, null));
        decor.findViewById(R.id.tv_notice_confirm).performClick();
        Backend.waitFor(() -> dialogShows(R.id.tv_authorize, null));
        assertTrue(SettingsStore.INSTANCE.getCashOpened());
        // the fragment outlives this activity: close its guide
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
    }

    @Test
    public void operatorNoticeShowsWhenTheWorkPageOpens() {
        time = Backend.rxOnTestThread();
        Backend.loginNewDriver("孙师傅", "S1403");
        // Overlay drawing is allowed so the notice can be shown as a window; it is found among the
        // window manager's views, not among dialogs.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        Backend.SERVER.postNotice(UserInfoStore.INSTANCE.getUserInfo().getPhone(), "停运通知", "明日江汉路封闭");
        atWork("S1403");
        // the upgrade check is over before the work page listens; the page still asks for the notices
        org.robolectric.shadows.ShadowWindowManagerImpl windows =
                org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE));
        Backend.waitFor(() -> windows.getViews().stream().anyMatch(w -> w.findViewById(R.id.tv_notification_content) != null));
    }
}
