/*
 * Driver settings screen. It shows the WeChat binding state, the float-window and push switches
 * and a new-version marker, and sends each row tap to another screen, a permission flow, a
 * presenter call or a logout. initPresenter puts an InformationPresenter in mPresenter and also
 * creates a LoginPresenter; their results come back through swichPush and refreshUi. Switch and
 * account state live in the UserInfoStore and SettingsStore singletons, which this screen both
 * reads and writes. permissionStrategy is created in initData, used by the float and
 * background-permission rows, and released in onDestroy.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.common.core.ActivityHelper;
import com.braleno.common.common.dialog.BaseDialog;
import com.braleno.common.common.dialog.MessageDialog;
import com.braleno.common.constant.CommonConstant;
import com.braleno.common.model.store.SettingsStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.common.widgets.permission.privacy.FloatStrategyUntils;
import com.braleno.taxidriver.common.widgets.permission.privacy.PermissionStrategy;
import com.braleno.taxidriver.mvp.login.bean.DriverBind;
import com.braleno.taxidriver.mvp.login.contract.LoginContract;
import com.braleno.taxidriver.mvp.login.presenter.LoginPresenter;
import com.braleno.taxidriver.mvp.login.ui.activity.login.BindPhoneActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.MainViewModel;
import com.braleno.taxidriver.mvp.order.contract.InformationContract;
import com.braleno.taxidriver.mvp.order.presenter.InformationPresenter;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;
import com.braleno.taxidriver.utils.ToastUtils;
import com.braleno.taxidriver.utils.UpdateUntils;
import com.braleno.taxidriver.utils.WxLoginUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @des 设置
 */
public class SettingInfoActivity extends BaseActivity<InformationPresenter> implements InformationContract.View, LoginContract.View {


    /**
     * ButterKnife fills these view fields from the activity_setting layout through
     * SettingInfoActivity_ViewBinding, and its unbind sets them back to null.
     */
    @BindView(R.id.iv_baseTitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_baseTitle)
    TextView tvBasetitle;

    @BindView(R.id.tv_newest_txt)
    TextView tvNewestTxt;
    @BindView(R.id.tv_abount_me)
    TextView tv_abount_me;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.ll_wx_login_binding)
    LinearLayout llWxLoginBinding;
    @BindView(R.id.tv_wx_binding)
    TextView tv_wx_binding;
    /**
     * Mirrors the stored work-float flag; it is changed only by the float row tap and by
     * mIAgreementState, and both keep it in step with UserInfoStore.
     */
    @BindView(R.id.swich_float)
    Switch swiFloat;
    @BindView(R.id.swich_push)
    Switch swiPush;

    /**
     * Null until initData runs and again after onDestroy; the float and background-authorization
     * rows call it without a null check.
     */
    PermissionStrategy permissionStrategy;
    /**
     * Held apart from mPresenter; in this class it is used only to unbind the WeChat account.
     */
    private LoginPresenter mLoginPresenter;
    /**
     * Cached copy of the stored WeChat info, refreshed by refreshUi; null means not bound, and it
     * decides whether the WeChat row offers unbinding or opens BindPhoneActivity.
     */
    private DriverBind mWxInfo;

    public static void startActivity(Context context, String data) {
        Intent intent = new Intent(context, SettingInfoActivity.class);
        intent.putExtra("DATA", data);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        // Both presenters are built with this activity as their view, so callbacks from either
        // reach this class.
        super.initPresenter();
        mPresenter = new InformationPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
    }

    /*推送消息回调*/
    @Override
    public void swichPush(Boolean toChecked) {
        // Called back after executePush with the new push state; the Boolean is unboxed, so it
        // must not be null.
        swiPush.setChecked(toChecked);
    }

    /**
     * 权限 开启浮窗成功
     */
    FloatStrategyUntils.IAgreementState mIAgreementState = new FloatStrategyUntils.IAgreementState() {
        @Override
        public void onAccept(boolean data) {
            swiFloat.setChecked(data);
            //记录选择浮窗设置
            UserInfoStore.INSTANCE.setWorkFloatSwitch(data);
        }
    };

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void updateTimer(int time) {

    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void loginFaild(int msg) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // refreshUi runs here so the WeChat label and mWxInfo are set before the first tap on the
        // WeChat row.
        tvBasetitle.setText("设置");
        refreshUi();
        configDebug();
        // A true version flag in SettingsStore shows the new-version marker; false hides it.
        if (SettingsStore.INSTANCE.getVersion()) {
            tvNewestTxt.setVisibility(View.VISIBLE);
        } else {
            tvNewestTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden debug toggle. A long press on the account name arms isOpenFlag; after that, each long
     * press on the about row flips the stored debug flag and shows a toast. Both listeners return
     * false, so the long press is not consumed.
     */
    private void configDebug() {
        tv_account_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isOpenFlag = true;
                return false;
            }
        });
        tv_abount_me.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isOpenFlag) {
                    if (UserInfoStore.INSTANCE.getDebug()) {
                        ToastUtils.showLongToast("调试模式已关闭");
                        UserInfoStore.INSTANCE.setDebug(false);
                    } else {
                        ToastUtils.showLongToast("调试模式已开启");
                        UserInfoStore.INSTANCE.setDebug(true);
                    }
                } else {
                    ToastUtils.showLongToast("调试模式已开启");
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        permissionStrategy = PermissionStrategy.with(this);
        // The float switch starts from the stored flag; the push switch below starts from the
        // stored push flag.
        if (UserInfoStore.INSTANCE.getWorkFloatSwitch()) {
            swiFloat.setChecked(true);
        } else {
            swiFloat.setChecked(false);
        }
        swiPush.setChecked(UserInfoStore.INSTANCE.getJPushSwitch());
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy and then nulled, so a second release can't happen
        // through this field.
        if (permissionStrategy != null) {
            permissionStrategy.release();
            permissionStrategy = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_listen_single, R.id.ll_push, R.id.btn_exit_login, R.id.iv_baseTitle_left, R.id.ll_float,
            R.id.ll_back_authorization, R.id.ll_version_update, R.id.ll_privacy_agreement,
            R.id.ll_privacy_agreement2, R.id.ll_phone_number, R.id.ll_logout_account,
            R.id.ll_wx_login_binding, R.id.ll_background_protect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_background_protect:
                H5JumpHelper.readyGo(this, CommonConstant.H5_BACKGROUND_PROTECT,
                        true, "后台准许保护教程");
                break;
            case R.id.iv_baseTitle_left:
                finish();
                break;
            case R.id.ll_listen_single:
                ListeningActivityNew.startActivity(this, "");
                break;
            case R.id.ll_push:
                // While the stored push flag is off, notification permission is asked for first
                // and executePush runs only in that callback. While it is on, executePush is
                // called directly. This uses a new PermissionStrategy, not the field.
                if (!UserInfoStore.INSTANCE.getJPushSwitch()) {
                    PermissionStrategy.with(this).noticePermission(() -> mPresenter.executePush());
                } else {
                    mPresenter.executePush();
                }
                break;
            case R.id.ll_float:
                // Turning the switch off takes effect at once and is stored. Turning it on only
                // opens the hint dialog, and the result arrives later through mIAgreementState.
                boolean checked = swiFloat.isChecked();
                if (checked) {
                    UserInfoStore.INSTANCE.setWorkFloatSwitch(false);
                    swiFloat.setChecked(false);
                } else {
                    permissionStrategy.floatHintDialog(false, mIAgreementState);
                }
                break;
            case R.id.ll_back_authorization:
                // Opens the background-permission flow with no result callback, so nothing on this
                // screen changes afterwards.
                permissionStrategy.backgroundPermisson(true, null);
                break;
            case R.id.ll_phone_number:
                ViewPhoneNumActivity.startActivity(this, "");
                break;
            case R.id.btn_exit_login:
                quiteDialog();
                break;
            case R.id.ll_logout_account:
                LogoutActivity.startActivity(this, "");
                break;
            case R.id.ll_version_update://检测新版本
                // A new UpdateUntils is made on each tap.
                UpdateUntils untils = new UpdateUntils();
                untils.quest(true, true);
                break;
            case R.id.ll_privacy_agreement://用户协议
                H5JumpHelper.goUserAgreement(mContext);
                break;
            case R.id.ll_privacy_agreement2://隐私协议
                H5JumpHelper.goPrivacyAgreement(mContext);
                break;
            case R.id.ll_wx_login_binding:
                // Bound: ask before unbinding. Not bound: start binding, passing the WeChat
                // channel as a string through + "".
                if (mWxInfo != null) {
                    wxBindingDialog();
                } else {
                    BindPhoneActivity.Companion.startActivity(this, WxLoginUtil.CHANNEL_WX + "");
                }
                break;
        }
    }

    private void quiteDialog() {
        // The confirm handler dismisses, starts logout on a fresh MainViewModel, then observes its
        // logouted LiveData with this activity as owner. LiveData hands a value that is already
        // set to a new active observer, so observing after logout() still sees a result.
        new MessageDialog.Builder(this).setContent("确定退出吗？").setCancelText("取消").setConfirmText("确定").setCancelClickListener(new BaseDialog.OnClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View p1) {
                dialog.dismiss();
            }
        }).setConfirmClickListener(new BaseDialog.OnClickListener<View>() {
            @Override
            public void onClick(BaseDialog dialog, View p1) {
                dialog.dismiss();
                MainViewModel viewModel = new MainViewModel();
                viewModel.logout();
                viewModel.getLogouted().observe(SettingInfoActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean logouted) {
                        // Runs for any emitted value, true or false. The code unbinds through the
                        // presenter before user info is cleared, then finishes every activity and
                        // starts the login route with an empty map.
                        mPresenter.unBindCode();
                        UserInfoStore.INSTANCE.clearUserInfo();
                        ActivityHelper.INSTANCE.finishAll();
                        Map<String, Object> map = new HashMap<>();
                        ActivityHelper.INSTANCE.start("com.braleno.taxidriver.login", map);
                    }
                });
            }
        }).show();

    }

    /*微信解绑*/
    private void wxBindingDialog() {
        // Guard for direct calls; onClick only reaches here when mWxInfo is non-null.
        if (mWxInfo == null) {
            ToastUtils.showShortToast("微信信息为空");
            return;
        }

        new MessageDialog.Builder(this).setContent("要解除与微信账号的绑定吗？")
                .setCancelText("取消").setConfirmText("确定")
                .setCancelClickListener((dialog, p1) -> dialog.dismiss())
                .setConfirmClickListener((dialog, p1) -> {
                    dialog.dismiss();
                    // mWxInfo is read when confirm is pressed, so its channel user id is the value
                    // cached by the latest refreshUi.
                    mLoginPresenter.unBindCode(WxLoginUtil.CHANNEL_WX, mWxInfo.getChannelUserId());
                }).show();

    }

    /*刷新UI*/
    @Override
    public void refreshUi() {
        // The assignment inside the condition caches the stored WeChat info in mWxInfo on every
        // refresh. Non-null shows the bound label and colour; null shows the unbound ones.
        if ((mWxInfo = UserInfoStore.INSTANCE.getWxInfo()) != null) {
            tv_wx_binding.setText("已绑定");
            tv_wx_binding.setTextColor(getResources().getColor(R.color.wx_is_binding));
        } else {
            tv_wx_binding.setText("未绑定");
            tv_wx_binding.setTextColor(getResources().getColor(R.color.wx_not_binding));
        }
    }

    /**
     * Set true by the account-name long press and never cleared in this class, so it stays armed
     * until the activity is destroyed.
     */
    private boolean isOpenFlag;


}
