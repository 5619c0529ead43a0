/*
 * Answers calls from page scripts that arrive through the bridge name. goHomePage and closeWebView
 * change the activity stack, so they post their work to the WebView to run on the UI thread. The
 * getters return straight away on the calling thread and read the shared stores directly.
 * getAuthorizationStatus combines the status held in UserInfoStore with the audit fields of the
 * stored auth info into one DriverAnthBean and returns it as JSON text.
 */
package com.braleno.taxidriver.mvp.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.braleno.taxidriver.App;
import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.model.bean.BaseDriverSituation;
import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.taxidriver.BuildConfig;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.mvp.web.bean.DriverAnthBean;

/**
 * H5 页面调用的 "bridge" 接口：返回首页、关闭页面、版本号、司机编号和认证状态。
 * JS 线程调入，涉及界面的操作切回主线程。
 */
public class JsObject {
    private final Activity activity;
    private final WebView webView;

    public JsObject(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void goHomePage() {
        // Hands the activity stack to ActivityHelper and asks it to keep MainActivity.
        webView.post(() -> ActivityHelper.INSTANCE.killAllActivityExceptOne(MainActivity.class));
    }

    @JavascriptInterface
    public void closeWebView() {
        // Finishes the activity that was passed in, not just the WebView.
        webView.post(activity::finish);
    }

    @JavascriptInterface
    public String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @JavascriptInterface
    public String getDriverId() {
        return UserInfoStore.INSTANCE.getServiceCardNo();
    }

    @JavascriptInterface
    public String getAuthorizationStatus() {
        // The audit status and message come from the stored auth info's base driver situation. The
        // auth status comes from UserInfoStore.
        BaseDriverSituation situation = AuthInfoStore.INSTANCE.getAuthInfo().getBase_driver_situation();
        DriverAnthBean bean = new DriverAnthBean();
        bean.setAuth_status(UserInfoStore.INSTANCE.getAuthStatus());
        bean.setAudit_status(situation.getAudit_status());
        bean.setAudit_msg(situation.getAudit_msg());
        // The page receives a JSON string, not an object, so it has to parse the text itself.
        return App.getmGson().toJson(bean);
    }
}
