/*
 * Opens the web screen through H5JumpHelper for a page on the local server. It checks the loaded
 * URL, the values the JavaScript bridge hands the page, and how the WebView client routes links. A
 * tel link goes to Android as a VIEW intent, while a same-site link is loaded in the WebView.
 * closeWebView finishes the activity once the main looper runs.
 */
package com.braleno.taxidriver.mvp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.braleno.taxidriver.BuildConfig;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-app page loads, its calls to the "bridge" object reach JsObject, other schemes go to Android. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @Test
    public void pageLoadsAndTalksToTheBridge() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("陈师傅", "S5501");
        Backend.SERVER.driver(phone).auditStatus = 5;   // authorised, with changed data now under review
        Robolectric.buildActivity(com.braleno.taxidriver.mvp.main.ui.activity.MainActivity.class).setup();   // stores the register info
        // waitFor turns the looper until the stored audit status is 5, the value the bridge must
        // report later.
        Backend.waitFor(() -> com.braleno.common.model.store.AuthInfoStore.INSTANCE.getAuthInfo().getBase_driver_situation().getAudit_status() == 5);
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + Backend.SERVER.HTTP_PORT + "/h5/#/pages/rules";
        // readyGo starts from a plain activity. The web screen is then built from the intent
        // recorded on the application's shadow.
        H5JumpHelper.readyGo(Robolectric.buildActivity(Activity.class).setup().get(), url, true, "规则说明");
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.wv_main);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(null, ((android.widget.TextView) activity.findViewById(R.id.wb_contact_place)).getHint());   // no id name above the page

        // The page reaches JsObject under the name "bridge". Its getters return the logged-in
        // driver's service number and the build's version name.
        JsObject bridge = (JsObject) shadowOf(web).getJavascriptInterface("bridge");
        assertEquals("S5501", bridge.getDriverId());
        assertEquals(BuildConfig.VERSION_NAME, bridge.getAppVersion());
        com.google.gson.JsonObject auth = com.google.gson.JsonParser.parseString(bridge.getAuthorizationStatus()).getAsJsonObject();
        // auth_status 2 is the status loginNewDriver registers the driver with; audit_status 5 is
        // the one set on the server above.
        assertEquals(2, auth.get("auth_status").getAsInt());
        assertEquals(5, auth.get("audit_status").getAsInt());

        // a phone link leaves the page for Android
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:95128"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:95128", dial.getDataString());
        // Returning true means the client handled the link itself, and the last loaded URL shows
        // it did so through loadUrl.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "/next"));   // loaded once, by loadUrl
        assertEquals(url + "/next", shadowOf(web).getLastLoadedUrl());

        // The activity only counts as finishing after the looper idles, so the check follows idle.
        bridge.closeWebView();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
