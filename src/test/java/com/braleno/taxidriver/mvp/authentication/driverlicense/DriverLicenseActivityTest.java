/*
 * Drives the driver-licence identity screen against the local backend server. A fresh phone logs
 * in as an applicant, and the splash and home screens lead through the join button to the licence
 * screen. The test then checks each source of the form's fields in turn. The locally stored draft
 * fills the form first. A gallery pick passes through the camera activity, whose result goes back
 * to the licence screen for the server to recognise. The submit button stays disabled until the ID
 * number is typed, and saving stores that number on the server and starts the driving-licence
 * screen. With the draft cleared, the form falls back to the server's record.
 */
package com.braleno.taxidriver.mvp.authentication.driverlicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.braleno.common.model.bean.DriverLicenceBean;
import com.braleno.common.model.bean.LoginInfo;
import com.braleno.common.model.bean.UserInfoBean;
import com.braleno.common.model.store.LocalAuthInfoStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.authentication.drivinglicense.DrivingLicenseActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.HWMainActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.SplashActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.TestScheduler;
import server.BackendServer;

/** An applicant's identity step — draft and server data, OCR of a picked photo, the field check, save and next. */
@RunWith(RobolectricTestRunner.class)
public class DriverLicenseActivityTest {

    /**
     * Reads an EditText's current content as a String; every form check goes through it, so an id
     * whose view is not an EditText throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
    /** A phone nobody registered logs in: the server makes it an applicant (audit status 4). */
    private static String loginApplicant() {
        // A fresh phone per call keeps this test's server-side driver record apart from those of
        // other tests.
        String phone = Backend.newPhone();
        // The API client must point at the local backend before the two login requests below are
        // made.
        Backend.useLocalBackend();
        Map<String, Object> send = new HashMap<>();
        send.put("phone", phone);
        // blockingFirst waits for the answer, so the code has been sent before the next line asks
        // the server for it.
        ApiService.getInstance().loginSendCode(send).blockingFirst();
        // The same map is reused, so the second request carries both the phone and the code the
        // server last sent by SMS to it.
        send.put("verify_code", Backend.SERVER.lastSmsCode(phone));
        LoginInfo d = ApiService.getInstance().loginByCode(send).blockingFirst().getData();
        // Copies the id, name, phone, token and status fields of the login answer into the stored
        // session that the screens opened later read.
        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(d.getId(), "", "", "", d.getName(), d.getPhone(),
                d.getService_card_no(), d.getToken(), d.getAuth_status(), d.getMode(), d.getCar_no(),
                d.getValid_card(), d.getAudit_status(), null));
        UserInfoStore.INSTANCE.setAgreement(true);
        return phone;
    }

    /**
     * Repeats the app's start: the launcher intent opens the splash screen, the home screen is
     * built from the intent the splash screen started, and the join button's intent builds the
     * licence screen. Each step takes the next started activity from the application's shadow, so
     * any other start in between would be picked up instead.
     */
    private static DriverLicenseActivity openFromJoinUs(TestScheduler time) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Moves the test scheduler forward by 2 so the splash screen's delayed step runs before
        // its started intent is read; without it getNextStartedActivity would find nothing.
        Backend.advance(time, 2);
        HWMainActivity home = Robolectric.buildActivity(HWMainActivity.class,
                shadowOf(splash.getApplication()).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.iv_join).performClick();
        return Robolectric.buildActivity(DriverLicenseActivity.class,
                shadowOf(home.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void identityStepReadsDraftRecognisesPhotoChecksFieldsAndSaves() throws Exception {
        // Must run before any screen opens, because openFromJoinUs advances this same scheduler.
        TestScheduler time = Backend.rxOnTestThread();
        BackendServer server = Backend.SERVER;
        String phone = loginApplicant();
        // A draft kept on the device from an earlier visit; its second value is what the first
        // form field must show.
        LocalAuthInfoStore.INSTANCE.setDriverInfo(new DriverLicenceBean("420102199001011234", "张", "三", "男", "2015-03-02", ""));

        // the server has nothing yet: the draft of an earlier visit is shown
        DriverLicenseActivity licence = openFromJoinUs(time);
        // Waits instead of asserting at once, because the field is filled only after asynchronous
        // work has finished.
        Backend.waitFor(() -> "张".equals(text(licence, R.id.etDriverLicense1)));

        // a photo picked from the gallery goes through the camera screen to the server's recognition
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 'l', 'i', 'c', 'e', 'n', 'c', 'e'};
        // Written under the activity's cache directory so that a file Uri to it can be handed back
        // as the gallery result.
        File picked = new File(licence.getCacheDir(), "licence.jpg");
        Files.write(picked.toPath(), photo);
        // issueLicence ties these recognition results to exactly these bytes, so the upload must
        // carry the file unchanged for the fields to change.
        server.issueLicence(photo, "李", "四", "女", "20160520");
        shadowOf(licence.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        licence.findViewById(R.id.ivDriverLicenseChange).performClick();
        // The change button opens a dialog; tv_choise is the gallery choice, as the ACTION_PICK
        // check below confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choise).performClick();
        Intent pick = shadowOf(licence).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picked file's Uri as a successful result; the licence screen answers by
        // starting the camera activity with it.
        shadowOf(licence).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cameraIntent = shadowOf(licence).getNextStartedActivity();
        // Once set up, the camera activity has already set its result, which is fed straight back
        // to the licence screen as its answer.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        shadowOf(licence).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Recognition replaces the draft's value, so this field changing is the sign that the
        // server's answer has arrived.
        Backend.waitFor(() -> "李".equals(text(licence, R.id.etDriverLicense1)));
        assertEquals("女", text(licence, R.id.etDriverLicense2));

        // the ID number is not on the licence: the screen refuses to go on without it
        assertFalse(licence.findViewById(R.id.btnDriverlicense).isEnabled());
        ((EditText) licence.findViewById(R.id.etDriverLicense3)).setText("420102199001015678");
        // Typing into the ID field re-checks the form at once, which enables the submit button.
        assertTrue(licence.findViewById(R.id.btnDriverlicense).isEnabled());
        // Drains the main looper before the tap, so the click is not dropped for coming within the
        // same frame as an earlier one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        licence.findViewById(R.id.btnDriverlicense).performClick();
        // Saving is asynchronous; the next screen starts only after the server has answered.
        Backend.waitFor(() -> shadowOf(licence.getApplication()).peekNextStartedActivity() != null);
        assertEquals(DrivingLicenseActivity.class.getName(),
                shadowOf(licence.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The server holds the typed ID number, not the draft's, which shows that the save sent
        // the edited form.
        assertEquals("420102199001015678", server.driver(phone).registration.get("id_no").getAsString());

        // with the draft gone, the step shows what the server keeps
        LocalAuthInfoStore.INSTANCE.clearDriverInfo();
        // Takes the same path with the same scheduler; with no draft left, the first field can
        // only come from the server's record of the recognised licence.
        DriverLicenseActivity again = openFromJoinUs(time);
        Backend.waitFor(() -> "李".equals(text(again, R.id.etDriverLicense1)));
    }
}
