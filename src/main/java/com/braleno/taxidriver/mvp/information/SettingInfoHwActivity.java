/*
 * A reduced settings screen that offers only back, the user agreement, the privacy policy, account
 * deletion and logout. initView finds the views by id and registers this activity as the listener
 * of each, and onClick dispatches by view id. Logging out here clears user info and restarts at
 * the login route. quiteDialog keeps one MessageDialog.Builder in mBuilder and reuses it across
 * calls.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.common.dialog.MessageDialog;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 设置
 */
public class SettingInfoHwActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Found by id in initView; they stay null until initViews runs.
     */
    private ImageView ivBasetitleLeft;
    private TextView tvBasetitle;
    private LinearLayout llPrivacyAgreement;
    private LinearLayout llPrivacyAgreement2;
    private LinearLayout llLogoutAccount;
    private Button btnExitLogin;

    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, SettingInfoHwActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_info_hw;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        // Returns null where SettingInfoActivity returns RIGHT; toggleOverridePendingTransition
        // below returns false.
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        ivBasetitleLeft = findViewById(R.id.iv_baseTitle_left);
        llPrivacyAgreement = findViewById(R.id.ll_privacy_agreement);
        llPrivacyAgreement2 = findViewById(R.id.ll_privacy_agreement2);
        llLogoutAccount = findViewById(R.id.ll_logout_account);
        btnExitLogin = findViewById(R.id.btn_exit_login);


        // The activity itself is the single listener for all five views, so each new clickable
        // view also needs a case in onClick.
        ivBasetitleLeft.setOnClickListener(this);
        llPrivacyAgreement.setOnClickListener(this);
        llPrivacyAgreement2.setOnClickListener(this);
        llLogoutAccount.setOnClickListener(this);
        btnExitLogin.setOnClickListener(this);

        // The title view gets text but no listener.
        tvBasetitle = findViewById(R.id.tv_baseTitle);
        tvBasetitle.setText("设置");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_baseTitle_left:
                finish();
                break;
            case R.id.ll_privacy_agreement://用户协议
                H5JumpHelper.goUserAgreement(mContext);
                break;
            case R.id.ll_privacy_agreement2://隐私政策
                H5JumpHelper.goPrivacyAgreement(mContext);
                break;
            case R.id.ll_logout_account://账号注销
                LogoutActivity.startActivity(mContext, "");
                break;
            // Logging out makes no dialog and no server call. User info is cleared before all
            // activities finish and the login route starts with an empty map.
            case R.id.btn_exit_login://退出登录
                UserInfoStore.INSTANCE.clearUserInfo();
                ActivityHelper.INSTANCE.finishAll();
                Map<String, Object> map = new HashMap<>();
                ActivityHelper.INSTANCE.start("com.braleno.taxidriver.login", map);
                break;
        }
    }

    /**
     * Created on the first quiteDialog call and reused afterwards.
     */
    private MessageDialog.Builder mBuilder;

    /**
     * The content text is applied only when the builder is first created, so a later call with a
     * different msg still shows the first one. A call while the dialog is showing returns at once.
     * Type 1 hides the cancel button, and nothing shows it again on this builder. Both buttons
     * only dismiss, and the dialog can't be cancelled from outside its buttons.
     */
    private void quiteDialog(String msg, int type) {
        if (mBuilder == null) {
            mBuilder = new MessageDialog.Builder(this).setContent(msg).setCancelText("取消").setConfirmText("确定");
        }
        if (mBuilder.isShowing()) return;
        if (type == 1) {
            mBuilder.setCancelShow(false);
        }
        mBuilder.setCancelable(false);
        mBuilder.setCancelClickListener((dialog, p1) -> {
            dialog.dismiss();
        }).setConfirmClickListener((dialog, p1) -> {
            dialog.dismiss();
        }).show();
    }
}
