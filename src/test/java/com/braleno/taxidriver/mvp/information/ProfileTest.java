/*
 * Walks the profile and settings screens opened from the main screen's left drawer. Each test logs
 * a new driver in against the shared local server, whose records the assertions read back. Each
 * screen is built from the intent started by the tap before it, dialogs are confirmed on the
 * latest one shown, and taps go through Drawer.tap, so each follows a drained looper. The tests
 * cover personal info with avatar upload and quitting, contacting the administrator and customer
 * service, and the settings switches, version check, debug gesture and account deletion. They also
 * cover the listening checklist, changing the bound phone and the big-picture screen, and the
 * @After hook closes the main screen after each test.
 */
package com.braleno.taxidriver.mvp.information;

import static com.braleno.taxidriver.mvp.information.Drawer.tap;
import static com.braleno.taxidriver.mvp.information.Drawer.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.order.ui.activity.HistoryOrdersActivity;
import com.braleno.taxidriver.support.Backend;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

/** The driver's profile and settings, from the main screen's left drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The same server that Backend's helpers use; tests register and inspect drivers on it
     * directly.
     */
    private final BackendServer server = Backend.SERVER;

    /**
     * Builds and fully sets up a screen from a started intent; a null intent opens it with no
     * extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks a button in the dialog shown last, so it must follow the tap that opened that dialog.
     */
    private static void confirm(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @After
    public void closeMain() {
        Drawer.closeMain();
    }

    @Test
    public void myInformationAvatarAllFieldsAndResignation() throws Exception {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("周文斌", "S39001");
        // Registration fields are filed on the server before the main screen opens, so the info
        // screens read them; sex 0 comes back as the male label checked below.
        Map<String, Object> filed = new HashMap<>();
        filed.put("sex", 0);
        filed.put("area_name", "武昌区");
        server.fileRegistration(phone, filed);
        // Gives the driver a department and an administrator; the info screen shows the
        // department, and the contact test relies on the same call.
        server.assignDept(phone, "江城出租", "李经理", "13800000039");
        MainActivity main = Drawer.openMain("周文斌");
        tap(main, R.id.clayout_head);
        MyInformationActivity info = open(MyInformationActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("周文斌", text(info, R.id.tv_realname));
        assertEquals("江城出租", text(info, R.id.tv_owrn_dep_value));

        // Granted before the avatar tap, so the tap reaches the picker directly.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(info, R.id.iv_fm_left_header);
        // The avatar tap opens a menu, and its item is found by its text anywhere in the window.
        Drawer.find(info.getWindow().getDecorView(), "修改头像(推荐正装照)").performClick();
        assertTrue(shadowOf(info).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File photo = new File(info.getCacheDir(), "portrait.png");
        Files.write(photo.toPath(), image);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // The picker screen is never run; its result listener, kept on the picker's config, is
        // called directly with one picked file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));   // the picker's answer
        // The upload is asynchronous; headUrl is set only once the server has stored the file.
        Backend.waitFor(() -> !server.driver(phone).headUrl.isEmpty());
        String url = server.driver(phone).headUrl;
        // The stored bytes equal the bytes written, so the upload carried the file unchanged.
        assertArrayEquals(image, server.file(url));
        // The locally stored profile catches up after the server does, so it is waited for as
        // well.
        Backend.waitFor(() -> url.equals(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getDriver_head_portrait_url()));

        tap(info, R.id.tv_all_view);
        AllInformationActivity all = open(AllInformationActivity.class, shadowOf(info).getNextStartedActivity());
        assertEquals("男", text(all, R.id.tv_sex_value));
        assertEquals("武昌区", text(all, R.id.tv_clssd_value));
        assertEquals("已认证", text(all, R.id.tv_basetitle_right));

        // Confirming this action records quitApplied on the server and then finishes the info
        // screen.
        tap(info, R.id.tv_tuigong);
        confirm(R.id.tv_confirm);
        assertTrue(server.driver(phone).quitApplied);
        Backend.waitFor(info::isFinishing);
    }

    @Test
    public void administratorFromServerDialsAndCustomerService() {
        Backend.rxOnTestThread();
        server.assignDept(Backend.loginNewDriver("陈志强", "S40001"), "江城出租", "李经理", "13800000040");
        MainActivity main = Drawer.openMain("陈志强");
        // tapMenu returns the intent each item starts, so these items are checked by where they
        // lead, without building their screens.
        assertEquals(HistoryOrdersActivity.class.getName(), Drawer.tapMenu(main, "历史订单").getComponent().getClassName());
        assertEquals("联系客服", Drawer.tapMenu(main, "平台客服").getStringExtra("showTitle"));
        ContactAdministratorActivity contact = open(ContactAdministratorActivity.class, Drawer.tapMenu(main, "联系管理员"));
        assertEquals("李经理", text(contact, R.id.tv_dept_person_value));
        tap(contact, R.id.tv_aontact_start);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // Dialling uses the administrator's phone as filed on the server, in a tel: Uri.
        assertEquals("tel:13800000040", dial.getDataString());
        tap(contact, R.id.tv_contact_kefu);
        assertEquals("联系客服", shadowOf(contact).getNextStartedActivity().getStringExtra("showTitle"));

        // Logging in a second driver replaces the session; this driver has no department, so the
        // contact screen shows its placeholder and the call button stays disabled.
        Backend.loginNewDriver("吴海", "S40002");   // no administrator's phone: "暂无", no dialling
        ContactAdministratorActivity none = open(ContactAdministratorActivity.class, null);
        assertEquals("暂无", text(none, R.id.tv_company_value));
        assertFalse(none.findViewById(R.id.tv_aontact_start).isEnabled());
    }

    @Test
    public void settingsPushOverlayVersionDebugAndAccountDeletion() {
        Backend.rxOnTestThread();
        // Set before login so that binding push on main-screen start sends this id, which the
        // server then keeps as pushToken.
        UserInfoStore.INSTANCE.setRegistrationId("rid-41");
        String phone = Backend.loginNewDriver("郑国华", "S41001");
        SettingInfoActivity settings = open(SettingInfoActivity.class, Drawer.tapMenu(Drawer.openMain("郑国华"), "设置"));
        CompoundButton push = settings.findViewById(R.id.swich_push);
        assertTrue(push.isChecked());   // bound when the main screen opened
        // Each tap of the push row toggles it: off empties the server's pushToken, and on sends
        // the registration id again.
        tap(settings, R.id.ll_push);
        assertEquals("", server.driver(phone).pushToken);
        assertFalse(push.isChecked());
        tap(settings, R.id.ll_push);
        assertEquals("rid-41", server.driver(phone).pushToken);
        assertTrue(push.isChecked());

        // With overlay drawing reported as allowed, the float row turns on the stored switch.
        ShadowSettings.setCanDrawOverlays(true);
        tap(settings, R.id.ll_float);
        assertTrue(UserInfoStore.INSTANCE.getWorkFloatSwitch());

        // A newer version makes the check show the update dialog; the finally block restores the
        // previous version, so other tests on the shared server see no update.
        server.publishVersion(214, "2.1.4", "", 0, "修复问题");
        try {
            tap(settings, R.id.ll_version_update);
            assertEquals("发现新版本 2.1.4", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
        } finally {
            server.publishVersion(213, "2.1.3", "", 0, "");
        }

        // The flag is read first so the test passes whichever way it starts; a completed gesture
        // only flips it.
        boolean debug = UserInfoStore.INSTANCE.getDebug();
        settings.findViewById(R.id.tv_abount_me).performLongClick();   // not armed: nothing changes
        assertEquals(debug, UserInfoStore.INSTANCE.getDebug());
        // The account-name press arms the gesture, and the about-me press that follows flips the
        // flag.
        settings.findViewById(R.id.tv_account_name).performLongClick();
        settings.findViewById(R.id.tv_abount_me).performLongClick();
        assertEquals(!debug, UserInfoStore.INSTANCE.getDebug());

        tap(settings, R.id.ll_logout_account);
        LogoutActivity logout = open(LogoutActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(logout, R.id.btn_exit_login);
        confirm(R.id.tv_confirm);
        // Deletion removes the driver record from the server, clears the token and starts the
        // login action.
        assertNull(server.driver(phone));
        assertEquals("", UserInfoStore.INSTANCE.getToken());
        assertEquals("com.braleno.taxidriver.login", shadowOf(logout).getNextStartedActivity().getAction());
    }

    @Test
    public void accountDeletionRefusedWhileAnOrderIsInService() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("冯志远", "S41002");
        // An order accepted by this driver is still in service, which the server gives as its
        // reason for refusing deletion.
        Backend.acceptedOrder("S41002");
        SettingInfoActivity settings = open(SettingInfoActivity.class, Drawer.tapMenu(Drawer.openMain("冯志远"), "设置"));
        tap(settings, R.id.ll_logout_account);
        LogoutActivity logout = open(LogoutActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(logout, R.id.btn_exit_login);
        assertEquals("您有进行中的订单，暂不能注销账号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());   // the server's desc, no dialog
    }

    @Test
    public void listeningChecklistStatesAndSystemPages() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("孙立", "S42001");
        MainActivity main = Drawer.openMain("孙立");
        SettingInfoActivity settings = open(SettingInfoActivity.class, Drawer.tapMenu(main, "设置"));
        // The checklist's inputs are set before it opens: float switch on, notifications off and
        // background location granted; each label then shows either the enabled text or the
        // quick-setup text.
        UserInfoStore.INSTANCE.setWorkFloatSwitch(true);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        tap(settings, R.id.ll_listen_single);
        ListeningActivityNew listening = open(ListeningActivityNew.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("已开启", text(listening, R.id.tv_setting_float));
        assertEquals("快速设置", text(listening, R.id.tv_setting_white_name));
        assertEquals("快速设置", text(listening, R.id.tv_setting_notice));
        assertEquals("已开启", text(listening, R.id.tv_setting_location));

        // The notice row asks first, and confirming starts the app's notification settings page.
        tap(listening, R.id.tv_setting_notice);
        confirm(R.id.tv_ok);
        Intent page = shadowOf(listening).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
        shadowOf(notifications).setNotificationsEnabled(true);   // switched on there
        // Even a cancelled result makes the screen read the state again, so notifications enabled
        // on that page show as enabled here.
        shadowOf(listening).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertEquals("已开启", text(listening, R.id.tv_setting_notice));

        // The whitelist row goes through the same kind of dialog and leads to the
        // battery-optimisation request.
        tap(listening, R.id.tv_setting_white_name);
        confirm(R.id.tv_ok);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(listening).getNextStartedActivity().getAction());
    }

    @Test
    public void changeBoundPhoneThenLogInAgain() {
        Backend.rxOnTestThread();
        String oldPhone = Backend.loginNewDriver("刘洋", "S43001");
        SettingInfoActivity settings = open(SettingInfoActivity.class, Drawer.tapMenu(Drawer.openMain("刘洋"), "设置"));
        // The change-phone form is reached through the screen that shows the current number.
        tap(settings, R.id.ll_phone_number);
        ViewPhoneNumActivity view = open(ViewPhoneNumActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(view, R.id.btn_exit_login);
        ChangeBindingPhoneActivity change = open(ChangeBindingPhoneActivity.class, shadowOf(view).getNextStartedActivity());
        String newPhone = Backend.newPhone();
        ((EditText) change.findViewById(R.id.et_phone_number)).setText(newPhone);
        // Tapping the countdown view sends the SMS code, which the server hands back through
        // lastSmsCode.
        tap(change, R.id.mCountdownView);
        ((EditText) change.findViewById(R.id.et_verification)).setText(server.lastSmsCode(newPhone));
        // Submitting moves the driver record to the new phone, drops the old one, ends the session
        // and starts login.
        tap(change, R.id.tv_bind_jump);
        assertNull(server.driver(oldPhone));
        assertEquals("刘洋", server.driver(newPhone).name);
        assertEquals("", UserInfoStore.INSTANCE.getToken());
        assertEquals("com.braleno.taxidriver.login", shadowOf(change).getNextStartedActivity().getAction());
    }

    @Test
    public void bigPictureScreenShowsItsTitle() {
        ViewBigPictureActivity screen = open(ViewBigPictureActivity.class, null);   // nothing in the app opens it
        assertEquals("查看大图", text(screen, R.id.tv_baseTitle));
    }
}
