/*
 * Exercises MainActivity after login against the Backend server: tabs, left drawer, push binding,
 * socket heartbeats, first-login headers, QR sign-in to a car, the floating passenger QR ball, and
 * the first-run permission dialogs. open logs in a new driver with a registration id derived from
 * the service number, initialises ToastUtils and builds the activity; it keeps the controller so
 * close can destroy it after each test. openListening does the same for a driver who has already
 * confirmed a car. driver() looks up the server's record for the phone in UserInfoStore, which is
 * how the tests see what the app sent, such as push tokens and heartbeats. Many checks poll with
 * Backend.waitFor because the app's requests finish asynchronously.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.main.ui.fragment.content.HomeFragment;
import com.braleno.taxidriver.mvp.main.ui.fragment.content.ServiceFragment;
import com.braleno.taxidriver.mvp.main.ui.fragment.left.LeftMenusFragment;
import com.braleno.taxidriver.support.Backend;
import com.google.android.material.tabs.TabLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.braleno.taxidriver.app.api.ApiService;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzf.easyfloat.EasyFloat;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.braleno.taxidriver.utils.ToastUtils;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.TestScheduler;
import server.BackendServer;

/** The main shell after login, and its push binding. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by open, by openListening and by the tests that build MainActivity themselves; close
     * destroys it.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity open(String serviceNo) {
        Backend.rxOnTestThread();
        // The registration id is reg- plus the service number, e.g. reg-S901, and the push binding
        // later sends it to the server.
        UserInfoStore.INSTANCE.setRegistrationId("reg-" + serviceNo);
        Backend.loginNewDriver("王师傅", serviceNo);
        ToastUtils.init(RuntimeEnvironment.getApplication());   // as App's start with consent given
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();   // closes the socket client
    }

    private static BackendServer.Driver driver() {
        // Keyed by the phone stored at login, so it only works after a driver has been logged in.
        return Backend.SERVER.driver(UserInfoStore.INSTANCE.getUserInfo().getPhone());
    }

    @Test
    public void shellOpensTabsDrawerPushSocketAndReportsRecovery() {
        // the socket was lost 7 minutes ago (before this start)
        SettingsStore.INSTANCE.setSocketReconnectionTime(System.currentTimeMillis() - 7 * 60_000);
        MainActivity main = open("S901");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Two tabs, home then service, and the pager's adapter items match them in that order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertEquals("服务", tabs.getTabAt(1).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof HomeFragment);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof ServiceFragment);

        LeftMenusFragment left = (LeftMenusFragment) main.getSupportFragmentManager().findFragmentById(R.id.flMainLeft);
        RecyclerView menu = left.requireView().findViewById(R.id.rvFmLeft);
        // The drawer list shows exactly the entries its view model builds.
        assertEquals(left.getMViewModel().mainLeftMenusData().size(), menu.getAdapter().getItemCount());

        BackendServer.Driver d = driver();
        // The push switch turns on once binding answers; by then the server holds the registration
        // id set in open, and the app has asked for the channel listen switch.
        Backend.waitFor(() -> UserInfoStore.INSTANCE.getJPushSwitch());
        assertEquals("reg-S901", d.pushToken);
        assertTrue(Backend.SERVER.requests().contains("driver-auth-api/driver/channel/get_channel_listen_switch"));

        // location started and the socket carries heartbeats with the AMap stand-in's position
        Backend.waitFor(() -> d.lastHeartbeat != null);
        // Each heartbeat carries the service number and a latitude near 30.59, within 0.01.
        assertEquals("S901", d.lastHeartbeat.get("service_no").getAsString());
        assertEquals(30.59, d.lastHeartbeat.get("latitude").getAsDouble(), 0.01);
        // the first connection after a long outage is reported, and the outage mark cleared
        Backend.waitFor(() -> d.recoveryNotices == 1 && SettingsStore.INSTANCE.getSocketReconnectionTime() == 0);
    }

    /** A fresh install's first SMS login fills the work page's and the drawer's headers. */
    @Test
    public void firstLoginFillsTheWorkPageAndDrawerHeaders() {
        TestScheduler time = Backend.rxOnTestThread();
        String phone = Backend.newPhone();
        // registerDriver returns the server's driver record, and its serviceScore is set before
        // login so the work page can read it.
        Backend.SERVER.registerDriver(phone, "黄师傅", "S962", 2).serviceScore = 860;
        com.braleno.common.model.store.AuthInfoStore.INSTANCE.clearAuthInfo();   // a new install has none
        // The login runs through the real screens: agreement, service number, phone, send, then
        // the SMS code typed into the code field's EditText child.
        com.braleno.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity login = Backend.consentAndOpenLogin(time).get();
        ((android.widget.CheckBox) login.findViewById(R.id.cb_loginbycode_agreement)).setChecked(true);
        ((android.widget.EditText) login.findViewById(R.id.et_loginbycode_servicenum)).setText("S962");
        ((android.widget.EditText) login.findViewById(R.id.et_loginbycode_phonenum)).setText(phone);
        Backend.tap(login.findViewById(R.id.btn_get_code));
        com.braleno.taxidriver.mvp.login.ui.activity.login.CheckCodeActivity check = Robolectric.buildActivity(
                com.braleno.taxidriver.mvp.login.ui.activity.login.CheckCodeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) ((android.view.ViewGroup) check.findViewById(R.id.et_phone_code)).getChildAt(1))
                .setText(Backend.SERVER.lastSmsCode(phone));
        // MainActivity is built from the intent CheckCodeActivity started, so it receives whatever
        // that login passed on.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(check).getNextStartedActivity()).setup();
        View work = com.braleno.taxidriver.mvp.main.ui.fragment.content.work.WorkFragment.Companion.getInstance().requireView();
        View drawer = LeftMenusFragment.Companion.getInstance().requireView();
        // Masks the middle four digits: 13912345678 becomes 139****5678.
        String starPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        // The name shows its first character followed by two asterisks; the work page labels the
        // phone with a full-width colon, the drawer with an ASCII one.
        Backend.waitFor(() -> "黄**".contentEquals(((TextView) work.findViewById(R.id.tvVStatusName)).getText()));
        assertEquals("电话：" + starPhone, ((TextView) work.findViewById(R.id.tvVStatusPhone)).getText().toString());
        assertEquals("黄**", ((TextView) drawer.findViewById(R.id.ivFmLeftName)).getText().toString());
        assertEquals("电话:" + starPhone, ((TextView) drawer.findViewById(R.id.ivFmLeftPhone)).getText().toString());
        // 自动抢单 at a score of 860
        assertEquals(View.VISIBLE, work.findViewById(R.id.tv_auto_txt).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.tv_auto_txt2).getVisibility());
    }

    /** Before the push service has given the phone a registration id, binding is refused. */
    @Test
    public void pushStaysOffWithoutARegistrationId() {
        Backend.rxOnTestThread();
        // An empty registration id makes the binding stop with a toast, and the switch stays off.
        UserInfoStore.INSTANCE.setRegistrationId("");
        Backend.loginNewDriver("王师傅", "S958");
        ToastUtils.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> "推送标识为空，无法开启推送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoStore.INSTANCE.getJPushSwitch());
    }

    @Test
    public void screenOffIsCarriedByTheHeartbeat() {
        MainActivity main = open("S961");
        BackendServer.Driver d = driver();
        Backend.waitFor(() -> d.lastHeartbeat != null);
        // isLockScreen is 0 while the screen is on, 1 after ACTION_SCREEN_OFF, and 0 again after
        // ACTION_USER_PRESENT; both are sent as broadcasts through the activity.
        assertEquals("0", d.lastHeartbeat.get("isLockScreen").getAsString());
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Backend.waitFor(() -> "1".equals(d.lastHeartbeat.get("isLockScreen").getAsString()));
        main.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Backend.waitFor(() -> "0".equals(d.lastHeartbeat.get("isLockScreen").getAsString()));
    }

    private void scan(MainActivity main, String content) {
        // Camera permission is granted first so the scan button starts CaptureActivity; the result
        // then comes back with the decoded text under codedContent.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_basetitle_scan).performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
    }

    @Test
    public void scanningTheCarMachineCodeSignsIn() {
        MainActivity main = open("S910");
        String key = Backend.SERVER.machineQrCode("鄂A10001");
        // A URL containing machine_login_page followed by the server's key counts as a car-machine
        // code; the confirm screen is started from the application context, so the test waits on
        // the application's shadow.
        scan(main, "https://example/qr?machine_login_page&" + key);
        Backend.waitFor(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        ScanActivity confirm = Robolectric.buildActivity(ScanActivity.class, next).setup().get();
        // Confirming finishes the screen, and the server records mode 1 and the car's number.
        confirm.findViewById(R.id.btn_scan_login).performClick();
        BackendServer.Driver d = driver();
        Backend.waitFor(confirm::isFinishing);
        assertEquals("1", d.mode);
        assertEquals("鄂A10001", d.carNo);

        // a code of something else is refused without asking the server
        int before = Backend.SERVER.requests().size();
        scan(main, "https://example/other?key=1");
        assertEquals("请扫武汉TAXI车机二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.SERVER.requests().size());
    }

    /** The driver took a car in an earlier session and is listening (server work status 1). */
    private MainActivity openListening(String serviceNo, String carNo) {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("钱师傅", serviceNo);
        // the driver's identity number is filed; the bank has opened no merchant account for it
        Backend.SERVER.fileRegistration(phone, java.util.Collections.singletonMap("id_no", "4201001980010" + serviceNo.substring(1)));
        Backend.SERVER.addCar(carNo);
        Map<String, Object> car = new HashMap<>();
        car.put("taxi_no", carNo);
        // The car is confirmed before MainActivity starts; the activity is then expected to report
        // PAUSE_ORDER and show the car number.
        ApiService.getInstance().confirmVehicleUse(car).blockingFirst();
        ToastUtils.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> "PAUSE_ORDER".equals(SettingsStore.INSTANCE.getCurrentDriverStatus())
                && carNo.equals(UserInfoStore.INSTANCE.getShowCarNo()));
        return controller.get();
    }

    @Test
    public void floatBallOnTheHomeTabShowsThePassengerQrCode() throws Exception {
        MainActivity main = openListening("S956", "鄂A56056");
        // The merchant check must have answered before auth status 2 is posted on the event bus.
        Backend.waitFor(() -> com.braleno.taxidriver.mvp.main.ui.fragment.content.work.WorkFragment.Companion.getInstance()
                .getMViewModel().getCheckOpenMerchantBean().getValue() != null);
        LiveEventBus.get("auth_status", Integer.class).post(2);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Switching to the service tab and back to home, then running queued main-thread work,
        // comes before the float ball tagged TAG_MAIN is fetched.
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View ball = EasyFloat.getFloatView("TAG_MAIN");
        ball.findViewById(android.R.id.icon).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_content)).getDrawable()).getBitmap();
        // The dialog's QR bitmap is read pixel by pixel and decoded with ZXing; the text must end
        // with carNo= and the car number.
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
        assertTrue(text, text.endsWith("carNo=鄂A56056"));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.cl_not_merchants).getVisibility());   // not a merchant: the panel says so
        pager.setCurrentItem(1);   // the service tab hides the ball
        // Selecting the service tab hides the ball's root view.
        assertEquals(View.GONE, ball.getRootView().getVisibility());
    }

    @Test
    public void firstRunAsksStorageNotificationsWhitelistThenTheChannelGuide() {
        SettingsStore.INSTANCE.setCashOpened(true);   // the car-number guide was seen
        // Location is granted and notifications are disabled before start, and the dialogs then
        // come in this order: storage and camera, notifications, whitelist.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        MainActivity main = open("S957");
        String[] expected = {main.getString(R.string.privacy_storage_camera_photo), main.getString(R.string.privacy_notice),
                main.getString(R.string.privacy_white_list)};
        // Each step is the latest dialog; cancelling it and idling the looper brings up the next
        // one.
        for (String content : expected) {
            Dialog step = ShadowDialog.getLatestDialog();
            assertEquals(content, ((TextView) step.findViewById(R.id.tv_content)).getText().toString());
            step.findViewById(R.id.tv_cancel).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // After the three cancels, the first-time flags for permissions and the whitelist are off
        // and the channel guide flag is on.
        assertFalse(SettingsStore.INSTANCE.getRequestPermissionFirst());
        assertFalse(UserInfoStore.INSTANCE.getWhiteListFrist());
        assertTrue(SettingsStore.INSTANCE.getGuidePolyFrist());   // the channel guide began
    }
}
