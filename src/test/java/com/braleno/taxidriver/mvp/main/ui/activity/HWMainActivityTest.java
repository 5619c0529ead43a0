/*
 * Checks the home screen of a driver with audit status 4. The session is built by calling the
 * login API directly and copying the LoginInfo into UserInfoStore; then SplashActivity starts and
 * the test scheduler is advanced so the splash routes on to HWMainActivity. From there the test
 * follows the join button to the driver-licence step and the title button to
 * SettingInfoHwActivity. In those settings, account deletion only opens LogoutActivity and leaves
 * the token, while exit login clears it.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.braleno.common.model.bean.LoginInfo;
import com.braleno.common.model.bean.UserInfoBean;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.authentication.driverlicense.DriverLicenseActivity;
import com.braleno.taxidriver.mvp.information.LogoutActivity;
import com.braleno.taxidriver.mvp.information.SettingInfoHwActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.TestScheduler;

/** A driver whose registration is still incomplete (audit status 4) gets the join-us home. */
@RunWith(RobolectricTestRunner.class)
public class HWMainActivityTest {

    @Test
    public void auditStatus4OpensJoinUsHomeAndItsSettings() {
        TestScheduler time = Backend.rxOnTestThread();
        Backend.useLocalBackend();
        String phone = Backend.newPhone();
        Backend.SERVER.registerDriver(phone, "赵师傅", "S946", 4);
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phone);
        // Sending the code first makes the server issue one, which lastSmsCode then reads for
        // loginByCode; blockingFirst waits for each reply.
        ApiService.getInstance().loginSendCode(m).blockingFirst();
        m.put("verify_code", Backend.SERVER.lastSmsCode(phone));
        LoginInfo d = ApiService.getInstance().loginByCode(m).blockingFirst().getData();
        // The session is copied from the login reply field by field, with three empty strings and
        // a null where the reply supplies no value.
        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(d.getId(), "", "", "", d.getName(), d.getPhone(),
                d.getService_card_no(), d.getToken(), d.getAuth_status(), d.getMode(), d.getCar_no(),
                d.getValid_card(), d.getAudit_status(), null));
        UserInfoStore.INSTANCE.setAgreement(true);

        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing the test scheduler lets the splash's delayed step run; its next screen is
        // started from the application context, so the test reads it from the application's
        // shadow.
        Backend.advance(time, 2);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HWMainActivity.class.getName(), next.getComponent().getClassName());

        HWMainActivity home = Robolectric.buildActivity(HWMainActivity.class, next).setup().get();
        // This home's order button shows the go_work text.
        assertEquals(home.getString(R.string.go_work), ((TextView) home.findViewById(R.id.btnFmHomeOrder)).getText().toString());
        home.findViewById(R.id.iv_join).performClick();
        Intent join = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverLicenseActivity.class.getName(), join.getComponent().getClassName());
        // The join intent carries the driver's phone somewhere in its extras.
        assertTrue(join.getExtras().toString().contains(phone));

        home.findViewById(R.id.iv_basetitle_right).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingInfoHwActivity.class.getName(), settings.getComponent().getClassName());
        SettingInfoHwActivity hw = Robolectric.buildActivity(SettingInfoHwActivity.class, settings).setup().get();
        // deleting the account goes through its own screen; the session stays until that is confirmed
        hw.findViewById(R.id.ll_logout_account).performClick();
        assertEquals(LogoutActivity.class.getName(), shadowOf(hw).getNextStartedActivity().getComponent().getClassName());
        // Opening LogoutActivity leaves the session intact, so the token from the login reply is
        // still stored.
        assertEquals(d.getToken(), UserInfoStore.INSTANCE.getToken());
        hw.findViewById(R.id.btn_exit_login).performClick();
        // Exit login empties the token and starts an intent with the login action on the
        // application.
        assertEquals("", UserInfoStore.INSTANCE.getToken());
        assertEquals("com.braleno.taxidriver.login", shadowOf(app).getNextStartedActivity().getAction());
    }
}
