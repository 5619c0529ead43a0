/*
 * Deletes the account in three steps: basicCheckLogout asks whether this account may be deleted, a
 * confirmation dialog appears only when it may, and basicLogout then deletes it. Both requests
 * carry serviceNo and phone read from UserInfoStore at call time. On success the stored user info
 * is cleared, ActivityHelper finishes all activities and the login screen is started; refusals and
 * errors go through showMsg and leave the screen as it was.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.common.dialog.MessageDialog;
import com.braleno.common.ext.StringExtKt;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.information.entity.LogoutBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销账号：先校验账号能否注销，确认后注销并回到登录页。
 */
public class LogoutActivity extends BaseActivity {

    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, LogoutActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText("注销账号");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_phone_number)).setText(StringExtKt.starPhone(UserInfoStore.INSTANCE.getPhone()));
        Button btnLogout = findViewById(R.id.btn_exit_login);
        btnLogout.setText("注销账号");
        // Only starts the eligibility check; nothing is deleted before the dialog is confirmed.
        btnLogout.setOnClickListener(v -> checkLogout());
    }

    @Override
    protected void initData() {
    }

    /**
     * Built fresh per request, so each call sends whatever UserInfoStore holds at that moment.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        map.put("phone", UserInfoStore.INSTANCE.getPhone());
        return map;
    }

    /**
     * 校验通过（logout 为 true）才弹出确认框，否则显示 desc
     */
    private void checkLogout() {
        RxUtils.decorateNetObservable(this, ApiService.getInstance().basicCheckLogout(params()))
                .subscribe(new RxNetObservable<LogoutBean>(this) {
                    @Override
                    public void handleData(LogoutBean data) {
                        // A refusal shows the server's desc text and stops without building the
                        // dialog.
                        if (data.getLogout()) {
                            showLogoutDialog();
                        } else {
                            showMsg(data.getDesc());
                        }
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        showMsg(msg);
                    }
                });
    }

    private void showLogoutDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setTitle("注销账号")
                .setContent("注销后账号信息将被清除且无法恢复，确定注销？")
                .setCancelText("取消")
                .setConfirmText("确定注销");
        // Cancel only dismisses; confirm dismisses before calling logout, so the dialog is gone by
        // the time the request starts.
        builder.setCancelClickListener((dialog, view) -> dialog.dismiss())
                .setConfirmClickListener((dialog, view) -> {
                    dialog.dismiss();
                    logout();
                }).show();
    }

    private void logout() {
        RxUtils.decorateNetObservable(this, ApiService.getInstance().basicLogout(params()))
                .subscribe(new RxNetObservable<LogoutBean>(this) {
                    @Override
                    public void handleData(LogoutBean data) {
                        // User info is cleared before activities are finished and login is opened,
                        // so the login screen starts with it already cleared.
                        UserInfoStore.INSTANCE.clearUserInfo();
                        ActivityHelper.INSTANCE.finishAll();
                        // Login is started by a string through ActivityHelper rather than by
                        // class, so this file holds no reference to the login class.
                        ActivityHelper.INSTANCE.start("com.braleno.taxidriver.login");
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        showMsg(msg);
                    }
                });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }
}
