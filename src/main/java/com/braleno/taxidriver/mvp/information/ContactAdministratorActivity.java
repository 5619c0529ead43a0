/*
 * Shows the driver's regional administrator and lets the driver either dial that administrator or
 * open a customer-service web page. initData asks InformationPresenter for the department manager
 * of the stored service card number. The admin_Info callback keeps the result and fills in the
 * department, leader and phone texts. The contact button dials only after that callback has
 * delivered a non-empty phone, and the callback disables the button when the phone is empty or
 * equals the placeholder text it checks.
 */
package com.braleno.taxidriver.mvp.information;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.information.entity.AdminInfoBean;
import com.braleno.taxidriver.mvp.order.contract.InformationContract;
import com.braleno.taxidriver.mvp.order.presenter.InformationPresenter;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;

import java.util.HashMap;
import java.util.Map;

public class ContactAdministratorActivity extends BaseActivity<InformationPresenter>
    implements InformationContract.View {

  @BindView(R.id.iv_basetitle_left)
  ImageView ivBasetitleLeft;
  @BindView(R.id.tv_basetitle)
  TextView tvBasetitle;
  @BindView(R.id.tv_aontact_start)
  TextView tvAontactStart;
  @BindView(R.id.tv_contact_kefu)
  TextView tvContactKefu;
  @BindView(R.id.tv_dept_name_value)
  TextView tvDeptNameValue;
  @BindView(R.id.tv_dept_person_value)
  TextView tvDeptPersonValue;
  @BindView(R.id.tv_company_value)
  TextView tvCompanyValue;

  /**
   * Null until admin_Info runs. onClick reads it to decide whether dialing is possible.
   */
  private AdminInfoBean mAdminInfoBeans1;//区域管理员联系方式
  public static void startActivity(Context context, String data) {
    Intent intent = new Intent(context, ContactAdministratorActivity.class);
    intent.putExtra("DATA", data);
    context.startActivity(intent);
  }

  @Override
  protected void initPresenter() {
    super.initPresenter();
    mPresenter = new InformationPresenter(this);
  }

  @OnClick(value = {R.id.iv_basetitle_left, R.id.tv_aontact_start, R.id.tv_contact_kefu})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_contact_kefu:
        // Opens the service page through H5JumpHelper, passing a title for the page.
        H5JumpHelper.readyGo(this,
            "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID#/",
            true, "联系客服");
        break;
      case R.id.tv_aontact_start://联系管理员
        // Covers both an unanswered query (null bean) and an empty phone; in either case a toast
        // is shown instead of dialing.
        if (mAdminInfoBeans1 != null && !TextUtils.isEmpty(mAdminInfoBeans1.getPhone())) {
          call(mAdminInfoBeans1.getPhone());
        } else {
          Toast.makeText(ContactAdministratorActivity.this, "手机号为空", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.iv_basetitle_left:
        finish();
        break;
    }
  }

  /**
   * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
   * call. A null phone falls back to the fixed number on the next line.
   */
  public void call(String phone) {
    //用intent启动拨打电话
    Intent intent = new Intent(Intent.ACTION_DIAL);
    if (phone == null) {
      intent.setData(Uri.parse("tel:4000000000"));
    } else {
      intent.setData(Uri.parse("tel:" + phone));
    }
    startActivity(intent);
  }

  @Override protected TransitionMode getOverridePendingTransitionMode() {
    return TransitionMode.RIGHT;
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_contact_administrator;
  }

  @Override protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    tvBasetitle.setText("联系管理员");
  }

  /**
   * Sends the query keyed by the service card number; the answer arrives in admin_Info.
   */
  @Override protected void initData() {
    Map<String, Object> map = new HashMap<>();
    map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
    mPresenter.queryDeptManage(map);
  }

  @Override
  public void admin_Info(AdminInfoBean adminInfoBeans1) {
    mAdminInfoBeans1 = adminInfoBeans1;
    tvDeptNameValue.setText(adminInfoBeans1.getDeptName());
    tvDeptPersonValue.setText(adminInfoBeans1.getLeader());
    tvCompanyValue.setText(adminInfoBeans1.getPhone());
    // With no usable phone, the contact button is disabled and the customer-service button is
    // restyled with white text on a different background.
    if (TextUtils.isEmpty(adminInfoBeans1.getPhone())
        || adminInfoBeans1.getPhone().equals("暂无")) {
      tvAontactStart.setEnabled(false);
      tvContactKefu.setTextColor(getResources().getColor(R.color.white));
      tvContactKefu.setBackground(getResources().getDrawable(R.drawable.shape_bottom_info));
    }
  }
}
