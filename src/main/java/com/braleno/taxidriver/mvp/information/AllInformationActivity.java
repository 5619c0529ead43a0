/*
 * Shows the driver's stored authentication data in three sections: licence and personal details,
 * vehicle details, and practice details, all read once from AuthInfoStore in initData. Each
 * section header toggles its ExpandLayout and mirrors the result in its check box. The audit
 * status passed to startActivity only decides the right-hand title text, and images with no
 * address are hidden.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.braleno.common.ext.StringExtKt;
import com.braleno.common.model.bean.AuthInfoBean;
import com.braleno.common.model.bean.BaseDriverSituation;
import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.widget.ExpandLayout;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 全部认证资料：驾驶证、行驶证、从业信息三栏，点击栏头展开或收起。
 */
public class AllInformationActivity extends BaseActivity {

    /**
     * Shared by startActivity and initViews; the two must stay in step.
     */
    private static final String EXTRA_AUDIT_STATUS = "audit_status";

    /**
     * ButterKnife assigns these fields directly, which is why they are package-private rather than
     * private.
     */
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.cb_driver)
    CheckBox cbDriver;
    /**
     * Body of the licence and personal section, toggled together with cbDriver.
     */
    @BindView(R.id.expand_driver)
    ExpandLayout expandView;
    @BindView(R.id.tv_username_value)
    TextView tvUsernameValue;
    @BindView(R.id.tv_surname_value)
    TextView tvSurnameValue;
    @BindView(R.id.tv_sex_value)
    TextView tvSexValue;
    @BindView(R.id.tv_cardno_value)
    TextView tvCardnoValue;
    @BindView(R.id.tv_cclq_time_value)
    TextView tvCclqTimeValue;
    @BindView(R.id.tv_driver_picture_name)
    TextView tvDriverPictureName;
    @BindView(R.id.iv_driver)
    ImageView ivDriver;
    @BindView(R.id.cb_driverLicense)
    CheckBox cbDriverLicense;
    @BindView(R.id.tv_car_no_value)
    TextView tvCarNoValue;
    @BindView(R.id.tv_register_time_value)
    TextView tvRegisterTimeValue;
    @BindView(R.id.tv_car_owner_value)
    TextView tvCarOwnerValue;
    /**
     * Caption for ivDriverCertificatesPicture; initData sets it to 行驶证照片.
     */
    @BindView(R.id.tv_driver_certificates_name)
    TextView tvDriverName;
    @BindView(R.id.tv_rche_picture_name)
    TextView tvRchePictureName;
    /**
     * Caption for ivJdkhPicture; initData sets it to 服务监督卡照片.
     */
    @BindView(R.id.tv_fwjdkh_picture_name)
    TextView tvFWJDKH_name;
    @BindView(R.id.iv_driver_certificates_picture)
    ImageView ivDriverCertificatesPicture;
    @BindView(R.id.expand_License)
    ExpandLayout expandLicense;
    @BindView(R.id.cb_driver_cyxx)
    CheckBox cbDriverCyxx;
    @BindView(R.id.tv_clssd_value)
    TextView tvClssdValue;
    @BindView(R.id.tv_ssgs_value)
    TextView tvSsgsValue;
    @BindView(R.id.tv_jdkh_value)
    TextView tvJdkhValue;
    @BindView(R.id.tv_jdkh_date_value)
    TextView tvJdkhDateValue;
    @BindView(R.id.iv_fwjdkh_picture)
    ImageView ivJdkhPicture;
    @BindView(R.id.iv_rche_picture)
    ImageView ivRchePicture;
    @BindView(R.id.expand_cyxx)
    ExpandLayout expandCyxx;
    @BindView(R.id.ll_drivingLicense_content)
    CardView llDrivingLicenseContent;
    @BindView(R.id.ll_practice_info_content)
    CardView llPracticeInfoContent;

    /**
     * Only auditStatus 2 changes anything on this screen.
     */
    public static void startActivity(Context context, int auditStatus) {
        Intent intent = new Intent(context, AllInformationActivity.class);
        intent.putExtra(EXTRA_AUDIT_STATUS, auditStatus);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_information;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("全部资料");
        int auditStatus = getIntent().getIntExtra(EXTRA_AUDIT_STATUS, -1);
        // Status 2 shows 已认证; any other value, including -1 when the extra is missing, leaves the
        // right title empty.
        tvBasetitleRight.setText(auditStatus == 2 ? "已认证" : "");
    }

    @Override
    protected void initData() {
        // AuthInfoStore is read synchronously and its parts are used without null checks, so it
        // must already hold driver info and situation before this screen opens.
        AuthInfoBean authInfo = AuthInfoStore.INSTANCE.getAuthInfo();
        BaseDriverSituation situation = authInfo.getBase_driver_situation();
        tvSurnameValue.setText(authInfo.getDriver_info().getDriver_last_name());
        tvUsernameValue.setText(authInfo.getDriver_info().getDriver_name());
        // Sex code 0 shows 男; every other value shows 女, not only 1.
        tvSexValue.setText(situation.getSex() == 0 ? "男" : "女");
        // The ID number passes through starIdNo before display rather than being shown as stored.
        tvCardnoValue.setText(StringExtKt.starIdNo(situation.getId_no()));
        tvCclqTimeValue.setText(situation.getDriver_card_get_time());
        tvDriverPictureName.setText("驾驶证照片");
        loadImage(situation.getDriver_card_img_url(), ivDriver);

        tvCarNoValue.setText(situation.getCar_number());
        tvCarOwnerValue.setText(situation.getCar_owner());
        tvRegisterTimeValue.setText(situation.getCar_register_time());
        tvDriverName.setText("行驶证照片");
        loadImage(situation.getDriving_licenses_img_url(), ivDriverCertificatesPicture);
        tvRchePictureName.setText("人车合照");
        loadImage(situation.getGroup_photo_img_url(), ivRchePicture);

        tvClssdValue.setText(situation.getArea_name());
        tvSsgsValue.setText(situation.getDept_name());
        tvJdkhValue.setText(situation.getValid_card());
        tvJdkhDateValue.setText(situation.getValid_card_date());
        tvFWJDKH_name.setText("服务监督卡照片");
        loadImage(situation.getValid_card_img_url(), ivJdkhPicture);
    }

    /**
     * A null or empty address hides the view with GONE, so the slot takes no space; otherwise
     * Glide loads it centre-cropped, tied to this activity's lifecycle.
     */
    private void loadImage(String url, ImageView imageView) {
        if (url == null || url.isEmpty()) {
            imageView.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(url).centerCrop().into(imageView);
        }
    }

    /**
     * 栏头点击：展开或收起该栏，勾选框跟随
     */
    private void toggle(View expand, CheckBox checkBox) {
        // Open state comes from visibility rather than a stored flag, so GONE and INVISIBLE both
        // count as closed: a GONE section becomes VISIBLE with its box checked, and a VISIBLE one
        // becomes GONE and unchecked.
        boolean open = expand.getVisibility() != View.VISIBLE;
        expand.setVisibility(open ? View.VISIBLE : View.GONE);
        checkBox.setChecked(open);
    }

    @OnClick({R.id.iv_basetitle_left, R.id.tv_back, R.id.ll_driver, R.id.ll_drivingLicense, R.id.ll_driving_cyxx})
    public void onClick(View view) {
        // Both the title icon and tv_back close the screen; each header id maps to its own section
        // and check box, and other ids do nothing.
        int id = view.getId();
        if (id == R.id.iv_basetitle_left || id == R.id.tv_back) {
            finish();
        } else if (id == R.id.ll_driver) {
            toggle(expandView, cbDriver);
        } else if (id == R.id.ll_drivingLicense) {
            toggle(expandLicense, cbDriverLicense);
        } else if (id == R.id.ll_driving_cyxx) {
            toggle(expandCyxx, cbDriverCyxx);
        }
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
