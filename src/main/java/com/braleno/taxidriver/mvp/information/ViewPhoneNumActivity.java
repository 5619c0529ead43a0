/*
 * Shows the phone number bound to the current user, masked by starPhone, and opens
 * ChangeBindingPhoneActivity from a button. It reuses the logout layout, relabeling its title and
 * its exit button. The number is read in onResume rather than initViews, so it is current again
 * after returning from the change screen.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.braleno.common.ext.StringExtKt;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;

/**
 * 查看当前绑定的手机号，可进入更换手机号。
 */
public class ViewPhoneNumActivity extends BaseActivity {

    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, ViewPhoneNumActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        // The layout is shared with the logout screen; tv_phone_number and btn_exit_login come
        // from it.
        return R.layout.activity_logout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText("手机号");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        Button btnChange = findViewById(R.id.btn_exit_login);
        btnChange.setText("更换手机号");
        // The change screen is opened with an empty string as its data.
        btnChange.setOnClickListener(v -> ChangeBindingPhoneActivity.startActivity(this, ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tv_phone_number))
                .setText("当前绑定手机号：" + StringExtKt.starPhone(UserInfoStore.INSTANCE.getPhone()));
    }

    @Override
    protected void initData() {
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
