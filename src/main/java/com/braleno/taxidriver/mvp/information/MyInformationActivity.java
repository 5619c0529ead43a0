/*
 * Shows the driver's profile screen. setPageContent copies the AuthInfoBean cached in
 * AuthInfoStore into the status strip, head image, greeting, name, ID checkbox and vehicle card,
 * and runs again whenever simple_register_info receives a new bean. The quit-work button sends a
 * check through the presenter; checkQuiteWorkSuccess then either asks for confirmation, which
 * leads to applyQuitWork and applyQuitWorkSuccess, or shows the returned reason. Tapping the head
 * image opens a menu to view, upload or reset the portrait. The last two call
 * QualificationCertificateViewModel and watch its getMidifyBean LiveData for the new URL, which is
 * written back to the store and announced on INFO_HOME_STATUS_REFRESH.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.braleno.common.common.constant.DriverStatus;
import com.braleno.common.common.dialog.MessageDialog;
import com.braleno.common.ext.StringExtKt;
import com.braleno.common.model.bean.AuthInfoBean;
import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.FileManager;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.authentication.driverlicense.ImageLoader;
import com.braleno.taxidriver.mvp.authentication.qualificationcertificate.QualificationCertificateViewModel;
import com.braleno.taxidriver.mvp.information.entity.CheckQuitBean;
import com.braleno.taxidriver.mvp.order.contract.InformationContract;
import com.braleno.taxidriver.mvp.order.presenter.InformationPresenter;
import com.braleno.taxidriver.mvp.order.ui.view.InfoHeadPopView;
import com.braleno.taxidriver.utils.GlideLoad;
import com.braleno.taxidriver.utils.PhotoCameraUtil;
import com.braleno.taxidriver.utils.TaxiUtil;
import com.braleno.taxidriver.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的信息
 */
public class MyInformationActivity extends BaseActivity<InformationPresenter> implements InformationContract.View {
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.iv_fm_left_header)
    ImageView ivFmLeftHeader;
    @BindView(R.id.tv_hello_name)
    TextView tvHelloName;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.rb_select_all)
    CheckBox rbSelectAll;
    @BindView(R.id.tv_bing_car_value)
    TextView tvBingCarValue;
    @BindView(R.id.tv_owrn_dep_value)
    TextView tvOwrnDepValue;
    @BindView(R.id.tv_jd_cardno_value)
    TextView tvJdCardnoValue;
    @BindView(R.id.ll_status_content)
    LinearLayout llStatusContent;
    @BindView(R.id.ll_tuigong)
    LinearLayout llTuiGong;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_tuigong)
    TextView tvTuiGong;
    @BindView(R.id.ll_card_info)
    CardView mCardView;

    /**
     * Snapshot of the store's AuthInfoBean, assigned only in setPageContent; the checkbox listener
     * and the tv_all_view click dereference it, so they depend on setPageContent having run first.
     */
    private AuthInfoBean mAuthInfo;
    /**
     * URL currently shown in the head image: the uploaded portrait if one exists, otherwise the
     * default, or whatever URL a later head change returned; the full-screen viewer opens this
     * value.
     */
    private String mDefault_head_url;
    /**
     * Created in initPresenter; carries the head-change requests and exposes their results through
     * getMidifyBean.
     */
    private QualificationCertificateViewModel mQualificationCertificateViewModel;


    /**
     * Launches this screen with the given string stored as the "DATA" extra.
     */
    public static void startActivity(Context context, String result) {
        Intent startIntent = new Intent(context, MyInformationActivity.class);
        startIntent.putExtra("DATA", result);
        context.startActivity(startIntent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_information2;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("我的信息");
        // Toggling the checkbox switches its own label between the full ID number (checked) and
        // the starIdNo form (unchecked).
        rbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbSelectAll.setText(mAuthInfo.getDriver_info().getId_no());
                } else {
                    rbSelectAll.setText(StringExtKt.starIdNo(mAuthInfo.getDriver_info().getId_no()));
                }
            }
        });


    }

    /**
     * Safe to run repeatedly: every view whose visibility a branch may change is first reset to
     * VISIBLE, so a re-render after a status change never keeps a view hidden by an earlier call.
     */
    private void setPageContent() {
        llStatusContent.setVisibility(View.VISIBLE);
        mCardView.setVisibility(View.VISIBLE);
        mAuthInfo = AuthInfoStore.INSTANCE.getAuthInfo();
        int auditStatus = mAuthInfo.getBase_driver_situation().getAudit_status();
        // Codes 1, 6 and 11 share the pending text, 3 and 7 the rejection text, and 5 the quit
        // text; any other code hides the whole status strip while the vehicle card stays visible
        // (for example, code 2).
        if (auditStatus == 1 || auditStatus == 6 || auditStatus == 11) {
            tvStatus.setText("信息审核中，请您耐心等待结果");
            tvStatus.setTextColor(Color.parseColor("#15CEAF"));
            TaxiUtil.get().drawRight(this, tvStatus, R.drawable.info_status_shz);
        } else if (auditStatus == 3 || auditStatus == 7) {
            tvStatus.setText("审核未通过，驳回原因可在首页查看");
            tvStatus.setTextColor(Color.parseColor("#FF3B30"));
            TaxiUtil.get().drawRight(this, tvStatus, R.drawable.audit_fail_icon);
        } else if (auditStatus == 5) {
            // Only for code 5 is the vehicle card hidden as well as the strip being shown.
            mCardView.setVisibility(View.GONE);
            tvStatus.setText("已退工，企业信息发生变更");
            tvStatus.setTextColor(Color.parseColor("#FF3B30"));
            TaxiUtil.get().drawRight(this, tvStatus, R.drawable.audit_fail_icon);
        } else {
            llStatusContent.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as missing, so an empty portrait URL falls
        // back to getDefault_head_url; otherwise the portrait URL is used unchanged.
        String headImgUrl = mAuthInfo.getDriver_info().getDriver_head_portrait_url();
        if (TextUtils.isEmpty(mAuthInfo.getDriver_info().getDriver_head_portrait_url())) {
            headImgUrl = mAuthInfo.getDriver_info().getDefault_head_url();
        } else {
            headImgUrl = mAuthInfo.getDriver_info().getDriver_head_portrait_url();
        }
        mDefault_head_url = headImgUrl;
        GlideLoad.loadHeadImage(ivFmLeftHeader, mDefault_head_url);
        tvHelloName.setText(String.format("您好，%s师傅", mAuthInfo.getDriver_info().getDriver_last_name()));
        tvRealname.setText(mAuthInfo.getDriver_info().getName());
        // The ID text follows the current checkbox state, as the listener does.
        rbSelectAll.setText(rbSelectAll.isChecked() ? mAuthInfo.getDriver_info().getId_no() : StringExtKt.starIdNo(mAuthInfo.getDriver_info().getId_no()));

        // Car number, department and card value come from the bean's second component rather than
        // from getDriver_info.
        tvBingCarValue.setText(mAuthInfo.component2().getCar_number());
        tvOwrnDepValue.setText(mAuthInfo.component2().getDept_name());
        tvJdCardnoValue.setText(mAuthInfo.component2().getValid_card());
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter receives this activity as its View, so its results return through the
        // InformationContract.View methods below.
        mPresenter = new InformationPresenter(this);
        mQualificationCertificateViewModel = new QualificationCertificateViewModel();
    }

    @Override
    protected void initData() {
        setPageContent();
        // Each Boolean posted on INFO_STATUS_REFRESH triggers getAllInfo(null), whatever its
        // value; observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get("INFO_STATUS_REFRESH", Boolean.class).observe(this, (aBoolean) -> {
            mPresenter.getAllInfo(null);
        });
    }

    /**
     * Saves the fresh bean to AuthInfoStore before re-rendering, because setPageContent reads from
     * the store and not from the argument.
     */
    @Override
    public void simple_register_info(AuthInfoBean data) {
        AuthInfoStore.INSTANCE.setAuthInfo(data);
        setPageContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void applyQuitWorkSuccess(Boolean datas) {
        // On success, posts DriverStatus.GO_WORK on "update_driver_status" so other listeners
        // update the driver state, then closes this screen; on failure it shows a toast and the
        // screen stays open.
        if (datas) {
            ToastUtils.showShortToast("退工申请成功");
            LiveEventBus.get("update_driver_status", DriverStatus.class).post(DriverStatus.GO_WORK);
            finish();
        } else {
            ToastUtils.showShortToast("退工申请失败");
        }
    }

    @Override
    public void checkQuiteWorkSuccess(CheckQuitBean data) {
        // When getLogout is true, the user must confirm before applyQuitWork is sent; otherwise
        // getDesc is shown in a dialog that only closes.
        if (data.getLogout()) {
            showQuiteWorkDialog("申请退工后需要等待原企业最长三天内完成审核，且暂时不能听单，是否确定申请退工？");
        } else {
            showNetWorkDialog(data.getDesc());
        }
    }

    @OnClick({R.id.iv_basetitle_left,
            R.id.tv_tuigong,
            R.id.tv_all_view,
            R.id.tv_back,
            R.id.iv_fm_left_header
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fm_left_header:
                ClickHeadPicture();
                break;
            case R.id.iv_basetitle_left:
            // The title-bar back icon and tv_back behave the same way and both close the screen.
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_all_view:
                // Passes the current audit status so the detail screen can match the state shown
                // here.
                AllInformationActivity.startActivity(this, mAuthInfo.getBase_driver_situation().getAudit_status());
                break;
            case R.id.tv_tuigong:
                // Only the eligibility check is sent here, keyed by the stored service card
                // number; the quit request itself waits for the dialog's confirm button.
                Map<String, Object> params3 = new HashMap<>();
                params3.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
                mPresenter.checkQuitWork(params3);
                break;
        }
    }


    private void showQuiteWorkDialog(String message) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setContent(message)
                .setCancelText("取消")
                .setConfirmText("确定");
        // Built not cancelable, so the user has to choose one of the two buttons.
        builder.setCancelable(false);
        builder.setCancelClickListener((dialog, view) -> {
            dialog.dismiss();
        })
                .setConfirmClickListener((dialog, view) -> {
                    dialog.dismiss();
                    Map<String, Object> params3 = new HashMap<>();
                    params3.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
                    mPresenter.applyQuitWork(params3);
                }).show();
    }

    private void showNetWorkDialog(String message) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setContent(message)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setCancelShow(false);
        builder.setCancelable(false);
        builder.setCancelClickListener((dialog, view) -> {
            dialog.dismiss();
        }).setConfirmClickListener((dialog, view) -> {
            dialog.dismiss();
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Releases the PhotoCameraUtil instance obtained for this activity before the base class
        // tears down.
        PhotoCameraUtil.getInstance(this).onDestroy();
        super.onDestroy();
    }

    /**
     * 点击头像需要查看修改头像
     */
    private void ClickHeadPicture() {
        // The bottom list's item positions 0, 1 and 2 match the switch cases below, so reordering
        // the labels changes which action each one runs.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .asBottomList("设置头像", new String[]{"查看大图", "修改头像(推荐正装照)", "恢复默认头像"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                // Opens a full-screen viewer of mDefault_head_url, starting from
                                // the head ImageView.
                                new XPopup.Builder(MyInformationActivity.this)
                                        .asImageViewer(ivFmLeftHeader, mDefault_head_url, new ImageLoader())
                                        .show();
                                break;
                            case 1:
                                // Limits the picker to one item and registers the callback before
                                // pickPhoto starts it; cancelling does nothing.
                                PhotoCameraUtil
                                        .getInstance(MyInformationActivity.this)
                                        .setMaxNum(1)
                                        .setOnResultCallbackListener(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // disposeData handles the picked media with the head
                                                // ImageView and returns a file path through
                                                // onSuccess, which the upload then wraps in a File.
                                                PhotoCameraUtil.getInstance(MyInformationActivity.this)
                                                        .disposeData(result, ivFmLeftHeader, new PhotoCameraUtil.IListener<String>() {
                                                            @Override
                                                            public void onSuccess(String url) {
                                                                // Mode 1 uploads the picked file. The new URL
                                                                // arrives through getMidifyBean.
                                                                // The value from before this upload (the same object) is skipped; any new answer is shown.
                                                                final String stale = mQualificationCertificateViewModel.getMidifyBean().getValue();
                                                                mQualificationCertificateViewModel.modifyHead(1, new File(url));
                                                                // Dropping earlier observers first means repeated
                                                                // head changes never add up listeners; otherwise a
                                                                // single answer would run the toast and store update
                                                                // once per earlier attempt.
                                                                mQualificationCertificateViewModel.getMidifyBean().removeObservers(MyInformationActivity.this);
                                                                mQualificationCertificateViewModel.getMidifyBean().observe(MyInformationActivity.this, new Observer<String>() {
                                                                    @Override
                                                                    public void onChanged(String s) {
                                                                        if (s == stale) {
                                                                            return;
                                                                        }
                                                                        showMsg("修改成功");
                                                                        // Updates the cached bean in place, so later reads
                                                                        // of AuthInfoStore get the new portrait URL without
                                                                        // a refetch.
                                                                        mDefault_head_url = s;
                                                                        AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().setDriver_head_portrait_url(s);
                                                                        LiveEventBus.get("INFO_HOME_STATUS_REFRESH", Boolean.class).post(true);
                                                                    }
                                                                });
                                                            }
                                                        });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).pickPhoto();
                                break;
                            case 2:
                                // The custom popup acts as the confirmation step; only its confirm
                                // callback starts the reset.
                                InfoHeadPopView infoHeadPopView = new InfoHeadPopView(MyInformationActivity.this);
                                infoHeadPopView.setIItemClick(new InfoHeadPopView.IItemClick() {
                                    @Override
                                    public void confirm() {
                                        infoHeadPopView.dismiss();
                                        // Ensures a "cache" file exists under the app's files
                                        // directory so mode 2 has a File to send.
                                        File cacheFile = FileManager.createFileIfNeed(getFilesDir().getPath(), "cache");
                                        // The value from before this upload (the same object) is skipped; any new answer is shown.
                                        final String stale = mQualificationCertificateViewModel.getMidifyBean().getValue();
                                        mQualificationCertificateViewModel.modifyHead(2, cacheFile);
                                        // As in the upload branch, this keeps a single observer on
                                        // getMidifyBean.
                                        mQualificationCertificateViewModel.getMidifyBean().removeObservers(MyInformationActivity.this);
                                        mQualificationCertificateViewModel.getMidifyBean().observe(MyInformationActivity.this, new Observer<String>() {
                                            @Override
                                            public void onChanged(String s) {
                                                if (s == stale) {
                                                    return;
                                                }
                                                showMsg("修改成功");
                                                //默认的头像地址
                                                mDefault_head_url = s;
                                                // Loads the returned URL into the head image here,
                                                // since no picker has touched the view in this
                                                // branch.
                                                GlideLoad.loadImage(ivFmLeftHeader, mDefault_head_url);
                                                //更新AuthInfoStore，driver_head_portrait_url
                                                AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().setDriver_head_portrait_url(mDefault_head_url);
                                                //更改首页driver_info
                                                LiveEventBus.get("INFO_HOME_STATUS_REFRESH", Boolean.class).post(true);
                                            }
                                        });
                                    }
                                });
                                // Builds the popup after its click handler is set, so the confirm
                                // callback is in place before the user can tap it.
                                new XPopup.Builder(MyInformationActivity.this)
                                        .autoOpenSoftInput(true)
                                        .asCustom(infoHeadPopView).show();

                                break;

                        }
                    }
                })
                .show();
    }
}
