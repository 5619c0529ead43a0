/*
 * Opens MainActivity for a freshly logged-in driver, finds its HomeFragment and exercises the home
 * page in three tests. The first covers the work button's permission, car-choice and stop flow,
 * checked against the fake BackendServer's driver record. The second covers the hint banner, whose
 * text follows location service, battery-optimisation exemption, channel authorisation and
 * car-machine events posted on LiveEventBus. The third covers the settings panel, whose controls
 * write SettingsStore values and a channel switch on the server. open() sets the controller and
 * driver fields that the tests and the @After teardown read, so it must run before either is used.
 */
package com.braleno.taxidriver.mvp.main.ui.fragment.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.common.widgets.BottomSettingsView;
import com.braleno.taxidriver.mvp.choisecar.ui.activity.ChoiseCarActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.support.Backend;
import com.braleno.taxidriver.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** The home page's work button, hint banner and order-listening settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by open() and destroyed in close() after each test, so no activity outlives its test.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The server's record for the driver logged in by open(); tests assert its car number, work
     * status and channel switches directly.
     */
    private BackendServer.Driver driver;

    private HomeFragment open() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("李师傅", "S911");
        driver = Backend.SERVER.driver(phone);
        ToastUtils.init(RuntimeEnvironment.getApplication());   // as App's start with consent given
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Searches the fragments attached after setup. It fails the test rather than returning
        // null when no home page is present.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home page");
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Reads a TextView from the fragment's own view tree; requireView throws if the fragment has
     * no view yet.
     */
    private static String text(HomeFragment home, int id) {
        return ((TextView) home.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void goingToWorkPicksACarAndStoppingGoesOffLine() {
        Backend.SERVER.addCar("鄂A20002");
        Backend.SERVER.addCar("鄂A20003");
        // A second driver logs in first and confirms one car, so that car is in use when the
        // driver logged in by open() later tries it.
        Backend.rxOnTestThread();
        Backend.loginNewDriver("孙师傅", "S912");   // another driver at work with 鄂A20003
        ApiService.getInstance().confirmVehicleUse(new java.util.HashMap<>(java.util.Map.of("taxi_no", "鄂A20003"))).blockingFirst();
        HomeFragment home = open();
        MainActivity main = controller.get();
        home.requireView().findViewById(R.id.btnFmHomeOrder).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_confirm);     // the location-permission explanation
        // The request code is taken from the last permission request so the result can be fed back
        // to the activity under the code it expects.
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // Granting on the application shadow makes later permission checks pass. Calling
        // onRequestPermissionsResult with both entries granted then resumes the flow, which must
        // start the car chooser.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent choose = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ChoiseCarActivity.class.getName(), choose.getComponent().getClassName());

        ChoiseCarActivity cars = Robolectric.buildActivity(ChoiseCarActivity.class, choose).setup().get();
        ((EditText) cars.findViewById(R.id.et_choise_car_no)).setText("鄂A29999");   // not one of the company's cars
        cars.findViewById(R.id.btn_choise_car_confirm).performClick();
        // An unknown plate keeps the chooser open. The confirm requests are counted only after it,
        // so the next attempt can be shown to send none.
        assertFalse(cars.isFinishing());
        int confirms = java.util.Collections.frequency(Backend.SERVER.requests(), "service-order-driver/select_vehicle/confirm_vehicle_use");
        ((EditText) cars.findViewById(R.id.et_choise_car_no)).setText("鄂A20003");   // its status says why it can't be taken
        cars.findViewById(R.id.btn_choise_car_confirm).performClick();
        assertEquals("该车辆正在被其他司机使用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so the in-use car is rejected with a toast before any confirm
        // request reaches the server.
        assertEquals(confirms, java.util.Collections.frequency(Backend.SERVER.requests(), "service-order-driver/select_vehicle/confirm_vehicle_use"));
        assertFalse(cars.isFinishing());
        ((EditText) cars.findViewById(R.id.et_choise_car_no)).setText("鄂A20002");
        cars.findViewById(R.id.btn_choise_car_confirm).performClick();
        // The free plate is confirmed and the chooser finishes. The server record then holds that
        // plate, the button reads pause, and the stored driver status is "2".
        Backend.waitFor(cars::isFinishing);
        assertEquals("鄂A20002", driver.carNo);
        assertEquals(main.getString(R.string.pause_order), text(home, R.id.btnFmHomeOrder));
        assertEquals("2", SettingsStore.INSTANCE.getDriverStatus());     // listening, as the heartbeat reports it

        // stopping within 5 minutes asks once more, then goes off-line through the server
        home.requireView().findViewById(R.id.btnFmHomeOrder).performClick();
        // The dialog's content must mention the under-five-minutes case. Its cancel button is the
        // one that goes off line: the server record's work status becomes -1 and its car number is
        // cleared.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) again.findViewById(R.id.tv_content)).getText().toString().contains("不足5分钟"));
        click(again, R.id.tv_cancel);
        Backend.waitFor(() -> "-1".equals(driver.workStatus));
        assertEquals("", driver.carNo);
        assertEquals(main.getString(R.string.go_work), text(home, R.id.btnFmHomeOrder));
    }

    @Test
    public void hintBannerFollowsLocationBackgroundAndChannels() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched off before the activity opens, so the banner's first state is the
        // location warning.
        shadowOf(lm).setLocationEnabled(false);
        HomeFragment home = open();
        View banner = home.requireView().findViewById(R.id.clayout_location);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("位置信息已关闭，请打开才能继续听单", text(home, R.id.tv_no_location_value));
        home.requireView().findViewById(R.id.tv_location_open).performClick();
        // In this state the banner's action starts the system location-settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        shadowOf(lm).setLocationEnabled(true);
        // With location back on, the banner changes only when this event arrives. Idling the main
        // looper delivers it, and the banner moves on to the background-running message.
        LiveEventBus.get("UPDATE_ORDER_AUTHORITY_TIPS", Boolean.class).post(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("后台运行授权未开启，打开后可以听更多单", text(home, R.id.tv_no_location_value));

        // Exempting the app from battery optimisation and clearing the open-setting-first flag
        // move the banner to its channel-authorisation message on the next event. Its action then
        // opens the settings panel.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        UserInfoStore.INSTANCE.setOpenSettingFirst(false);
        LiveEventBus.get("UPDATE_ORDER_AUTHORITY_TIPS", Boolean.class).post(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您有未授权的渠道，授权可抢更多单！", text(home, R.id.tv_no_location_value));
        home.requireView().findViewById(R.id.tv_location_open).performClick();   // opens the settings panel
        assertTrue(home.getBottomSettingsView() != null && home.getPop().isShow());

        // a car machine in the car of a listening driver comes first
        SettingsStore.INSTANCE.setCurrentDriverStatus("PAUSE_ORDER");
        // With the driver status set to PAUSE_ORDER and the car-machine event posted, the
        // car-machine prompt replaces the channel message and the action label changes with it.
        LiveEventBus.get("IS_INSTALL_MACHINE", Boolean.class).post(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("扫码登车机接单，抢单优先", text(home, R.id.tv_no_location_value));
        assertEquals("登车机", text(home, R.id.tv_location_open));
    }

    @Test
    public void settingsPanelChangesModesAndChannelSwitches() {
        SettingsStore.INSTANCE.setImmeDiscountOpened(true);   // the driver authorised 立减 before
        HomeFragment home = open();
        // every start switches 立减 on; the other channels' switches have come from the server
        Backend.waitFor(() -> "2".equals(SettingsStore.INSTANCE.getImmeDiscountSwitch())
                && !"-1".equals(SettingsStore.INSTANCE.getPolyChannelSwitch())
                && !"-1".equals(SettingsStore.INSTANCE.getSuperDiscountSwitch()));
        // Idling after the click lets the panel be built before getBottomSettingsView is read.
        home.requireView().findViewById(R.id.btnFmHomeOrderSettings).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BottomSettingsView panel = home.getBottomSettingsView();
        // The navigation value is read first, so each click is compared with its own starting
        // point rather than an assumed default.
        boolean navi = SettingsStore.INSTANCE.getAutoNavi();
        switchLabelled(panel, "语音播报").performClick();   // speech, not navigation
        assertEquals(navi, SettingsStore.INSTANCE.getAutoNavi());
        switchLabelled(panel, "内置导航").performClick();
        assertEquals(!navi, SettingsStore.INSTANCE.getAutoNavi());
        // The second radio option stores "2" as the mails setting.
        panel.findViewById(R.id.rb_popsettings2).performClick();
        assertEquals("2", SettingsStore.INSTANCE.getMails());
        // 立减 is on: its switch turns it off through the server
        panel.findViewById(R.id.v_imme_discount_mask).performClick();
        // The mask over the switch receives the click, not the switch itself. The test waits for
        // the server's entry for channel 61001 to become "1".
        Backend.waitFor(() -> "1".equals(driver.channelSwitches.get("61001")));
    }

    /** The panel's switch that reads this label. */
    private static View switchLabelled(View panel, String label) {
        // Only these three switches are searched, matched by hint text rather than position, so
        // reordering them does not break the lookup. An unmatched label fails the test with that
        // label.
        for (int id : new int[]{R.id.switch_popsettings1, R.id.switch_popsettings2, R.id.switch_popsettings4}) {
            TextView s = panel.findViewById(id);
            if (label.contentEquals(s.getHint())) return s;
        }
        throw new AssertionError(label);
    }
}
