/*
 * Shows the permission checklist a driver works through to keep receiving orders: floating window,
 * battery-optimisation whitelist, notifications, background location, plus brand-specific
 * autostart help. initData reads each state once and sets its row to a disabled "已开启" or an
 * enabled "快速设置". onResume refreshes only the location row, so a grant made in a system settings
 * screen shows up after returning. Clicks go to onClick, which hands the work to a
 * PermissionStrategy created in initData, to XXPermissions, or to system settings pages. On
 * success, callbacks switch the row to the disabled state, and onDestroy releases the strategy.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.braleno.common.common.dialog.BaseDialog;
import com.braleno.common.common.dialog.MessageDialog;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.SystemUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.permission.CcPermissions;
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy;
import com.braleno.taxidriver.utils.ToastUtils;

import java.util.List;

public class ListeningActivityNew extends BaseActivity {

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_setting_float)
    TextView tvSettingFloat;
    @BindView(R.id.tv_setting_white_name)
    TextView tvSettingWhiteName;
    @BindView(R.id.tv_setting_notice)
    TextView tvSettingNotice;
    @BindView(R.id.tv_setting_location)
    TextView tvSettingLocation;
    @BindView(R.id.cl_miui)
    ConstraintLayout clMiui;
    PermissionStrategy permissionStrategy;

    /**
     * Launch helper. The caller's source string travels in the intent extra under the key "DATA".
     */
    public static void startActivity(Context context, String source) {

        Intent intent = new Intent(context, ListeningActivityNew.class);
        intent.putExtra("DATA", source);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("听单权限设置");

    }

    @Override
    protected void initData() {
        LogCcUtils.e("jsc_07", "手机品牌 device brand：" + SystemUtils.getDeviceBrand());
        // onClick's float, whitelist and notice branches dereference this field without a null
        // check, so it must be set before those buttons are tapped.
        permissionStrategy = PermissionStrategy.with(this);
        //悬浮窗权限
        if (UserInfoStore.INSTANCE.getWorkFloatSwitch()) {
            LogCcUtils.i("jsc_ListeningActivity", "有悬浮窗权限");
            tvSettingFloat.setEnabled(false);
            tvSettingFloat.setText("已开启");
        } else {
            LogCcUtils.i("jsc_ListeningActivity", "没有悬浮窗权限");
            tvSettingFloat.setEnabled(true);
            tvSettingFloat.setText("快速设置");
        }
        //白名单
        if (CcPermissions.with(this).isIgnoringBatteryOptimizations()) {
            LogCcUtils.i("jsc_ListeningActivity", "有白名单");
            tvSettingWhiteName.setEnabled(false);
            tvSettingWhiteName.setText("已开启");
        } else {
            LogCcUtils.i("jsc_ListeningActivity", "没有白名单");
            tvSettingWhiteName.setEnabled(true);
            tvSettingWhiteName.setText("快速设置");
        }
        //消息通知
        if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            LogCcUtils.i("jsc_ListeningActivity", "有通知权限");
            tvSettingNotice.setEnabled(false);
            tvSettingNotice.setText("已开启");
        } else {
            LogCcUtils.i("jsc_ListeningActivity", "没有通知权限");
            tvSettingNotice.setEnabled(true);
            tvSettingNotice.setText("快速设置");
        }
        //小米弹窗单独出现
        switch (SystemUtils.getDeviceBrand()) {
            case "Xiaomi":
                clMiui.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //后台定位
        if (XXPermissions.isGranted(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            LogCcUtils.i("jsc_ListeningActivity", "有后台定位");
            tvSettingLocation.setEnabled(false);
            tvSettingLocation.setText("已开启");
        } else {
            LogCcUtils.i("jsc_ListeningActivity", "没有后台定位");
            tvSettingLocation.setEnabled(true);
            tvSettingLocation.setText("快速设置");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogCcUtils.i("TAG_onActivityResult", "onActivityResult:requestCode" + requestCode + " -resultCode:" + resultCode);
        // Only a RESULT_OK for request code 123 marks the whitelist row as enabled. Any other code
        // or result leaves the row as initData set it.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                LogCcUtils.i("TAG_onActivityResult", "白名单申请权限成功");
                tvSettingWhiteName.setEnabled(false);
                tvSettingWhiteName.setText("已开启");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_listening_new;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @OnClick({R.id.tv_setting_white_name_miui, R.id.tv_setting_tv_background, R.id.tv_setting_float, R.id.tv_setting_white_name, R.id.tv_setting_notice, R.id.tv_setting_location, R.id.iv_basetitle_left})
    public void onClick(View view) {
        // One handler serves every id in the annotation. The bindings wrap it in debouncing
        // listeners, so rapid repeat taps arrive once.
        switch (view.getId()) {
            case R.id.tv_setting_white_name_miui:
                miui();
                break;
            case R.id.tv_setting_tv_background:
                backgroundDialog();
                break;
            case R.id.tv_setting_float://悬浮窗
                // Opening is offered only while the stored switch is off. Once it is on, taps do
                // nothing, which matches the disabled button.
                if (!UserInfoStore.INSTANCE.getWorkFloatSwitch()) {
                    // The callback saves the dialog's result either way, but it changes the row
                    // only when isOpen is true. A refusal stores false and leaves the button
                    // enabled for another try.
                    permissionStrategy.floatHintDialog(false, isOpen -> {
                        UserInfoStore.INSTANCE.setWorkFloatSwitch(isOpen);
                        if (isOpen) {
                            tvSettingFloat.setEnabled(false);
                            tvSettingFloat.setText("已开启");
                        }
                    });

                }
                break;
            case R.id.tv_setting_white_name://白名单
                permissionStrategy.backgroundPermisson(false, new PermissionStrategy.IPermissionListener() {
                    @Override
                    public void exist() {

                    }
                });
                break;
            case R.id.tv_setting_notice://通知
                // The row changes only inside this success callback. If the strategy never invokes
                // it, the button stays enabled.
                permissionStrategy.noticePermission(() -> {
                    tvSettingNotice.setEnabled(false);
                    tvSettingNotice.setText("已开启");
                });
                break;
            case R.id.tv_setting_location://后台定位
                locationDialog();
                break;
            case R.id.iv_basetitle_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses instructions by exact brand match: two brand-specific texts, and a generic text for
     * every other brand, including an empty string.
     */
    private String backgroundStr() {
        switch (SystemUtils.getDeviceBrand()) {
            case "HUAWEI":
                return "请在[耗电详情]关闭自动管理，必须改成「手动管理」,允许自启动和后台活动，否则无法正常接单！";
            case "Xiaomi":
                return "请[勾选武汉TAXI司机]，允许自启动，否则影响正常接单";
            default:
                return "请关闭自动管理，必须改成「手动管理」,允许自启动和后台活动，否则无法正常接单！";
        }
    }

    private void backgroundDialog() {
        new MessageDialog.Builder(this)
                .setTitle("非常重要！")
                .setContent(backgroundStr())
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelClickListener((dialog, view) -> dialog.dismiss())
                .setConfirmClickListener((dialog, view) -> {
                    dialog.dismiss();
                    // Opens the app's system permission page. No row is updated afterwards,
                    // because nothing here reports what the user changed there.
                    XXPermissions.startPermissionActivity(this);
                })
                .show();
    }

    private void locationDialog() {
        new MessageDialog.Builder(this)
                .setTitle("始终允许获取后台定位权限？")
                .setContent("[权限管理]-[定位]-[始终允许]")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelClickListener(new BaseDialog.OnClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setConfirmClickListener(new BaseDialog.OnClickListener<View>() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                        // The permission request runs only after the explanatory dialog is
                        // confirmed. Cancelling just dismisses the dialog.
                        requestLocation();
                    }
                })
                .show();

    }

    private void requestLocation() {
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_BACKGROUND_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ToastUtils.debugShowToast("申请");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial, the app's permission settings page opens for the denied
                        // permissions, where location can be set to always allow. onResume
                        // re-reads the result when the user comes back.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        ToastUtils.debugShowToast("拒绝");
                        XXPermissions.startPermissionActivity(ListeningActivityNew.this, permissions);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers onDestroy running when initData never created the strategy.
        // Nulling the field afterwards drops the reference once it is released.
        if (permissionStrategy != null) {
            permissionStrategy.release();
            permissionStrategy = null;
        }
        super.onDestroy();
    }

    private void miui() {
        // Targets a vendor power-manager settings activity, passing this app's package name and
        // label as extras.
        Intent intent = new Intent(getPackageName());
        intent.setComponent(new ComponentName("com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        intent.putExtra("package_name", mContext.getPackageName());
        intent.putExtra("package_label", mContext.getResources().getString(R.string.app_name));
        // The activity is started only when queryIntentActivities finds a match, which avoids
        // ActivityNotFoundException on devices without that component. On those devices the tap
        // silently does nothing.
        if (mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            mContext.startActivity(intent);
        }
    }

    private void showActivity(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void hw() {
        Intent intent = new Intent(getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        intent.setComponent(componentName);
        if (mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            mContext.startActivity(intent);
        }
    }

}
