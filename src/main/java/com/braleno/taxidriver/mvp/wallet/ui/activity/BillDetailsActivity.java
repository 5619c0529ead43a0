/*
 * Shows one bill's details. initData sends the "itemId" extra and the stored service card number
 * to BillDetailsPresenter, which answers through getBillDetialsSuccess, and that method fills the
 * page. mPresenter is assigned in initPresenter and used in initData. Blank fields are shown with
 * fallback text.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.LogUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.BillDetailsBean;
import com.braleno.taxidriver.mvp.wallet.contract.BillDetialsContract;
import com.braleno.taxidriver.mvp.wallet.presenter.BillDetailsPresenter;

import java.util.HashMap;
import java.util.Map;

public class BillDetailsActivity extends BaseActivity<BillDetailsPresenter> implements BillDetialsContract.View {
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.iv_bill_details_status)
    ImageView ivBillDetailsStatus;
    @BindView(R.id.tv_bill_details1)
    TextView tvBillDetails1;
    @BindView(R.id.tv_bill_details_amt)
    TextView tvBillDetailsAmt;
    @BindView(R.id.tv_bill_details_status)
    TextView tvBillDetailsStatus;
    @BindView(R.id.tv_bill_details2)
    TextView tvBillDetails2;
    @BindView(R.id.tv_bill_details_type)
    TextView tvBillDetailsType;
    @BindView(R.id.tv_bill_details3)
    TextView tvBillDetails3;
    @BindView(R.id.tv_bill_details4)
    TextView tvBillDetails4;
    @BindView(R.id.tv_bill_details_time)
    TextView tvBillDetailsTime;
    @BindView(R.id.btn_bill_details)
    Button btnBillDetails;
    @BindView(R.id.rl_bill_details)
    RelativeLayout rlBillDetails;
    @BindView(R.id.v_bill_details)
    View vBillDetails;
    @BindView(R.id.tv_bill_details_realamt)
    TextView tvBillDetailsRealamt;
    @BindView(R.id.tv_bill_details11)
    TextView tvBillDetails11;
    @BindView(R.id.tv_bill_details12)
    TextView tvBillDetails12;

    private String itemId;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.bill_details1));
    }

    @Override
    protected void initData() {
        // itemId is sent as request_id; if the extra is absent it is null and goes into the map as
        // null.
        itemId = getIntent().getStringExtra("itemId");
        Map<String, Object> map = new HashMap<>();
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        map.put("request_id", itemId);
        mPresenter.getBillDetials(map);
    }

    @OnClick({R.id.iv_basetitle_left, R.id.btn_bill_details})
    public void onViewClicked(View view) {
        // The back arrow and the bottom button both just close the screen; the first case falls
        // through to finish.
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
            case R.id.btn_bill_details:
                this.finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        // super.initPresenter() runs first, then mPresenter is set to a presenter bound to this
        // activity.
        super.initPresenter();
        mPresenter = new BillDetailsPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void getBillDetialsSuccess(BillDetailsBean mBean) {
        if (mBean != null) {
            // The two row labels depend on income type: one exact value selects the first pair,
            // and any other or blank value selects the second pair.
            if (!TextUtils.isEmpty(mBean.getIncome_type()) && mBean.getIncome_type().equals("进博会")) {
                tvBillDetails11.setText("奖励类型");
                tvBillDetails12.setText("奖励项目");
            } else {
                tvBillDetails11.setText("业务类型");
                tvBillDetails12.setText("费用项目");
            }
            // Status code "10" shows the ..._succ drawable, the divider and the arrival row with
            // acc_time, and hides the expected-time line; any other code, null included, shows the
            // ..._ing drawable and only the expected time.
            if ("10".equals(mBean.getStatus_code())) {
                ivBillDetailsStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_billdetails_succ));
                vBillDetails.setVisibility(View.VISIBLE);
                rlBillDetails.setVisibility(View.VISIBLE);
                tvBillDetailsTime.setVisibility(View.GONE);
                tvBillDetails4.setText(TextUtils.isEmpty(mBean.getAcc_time()) ? "未知" : mBean.getAcc_time());
            } else {
                ivBillDetailsStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_billdetails_ing));
                vBillDetails.setVisibility(View.GONE);
                rlBillDetails.setVisibility(View.GONE);
                tvBillDetailsTime.setVisibility(View.VISIBLE);
                tvBillDetailsTime.setText(String.format("预计到账时间 %s", TextUtils.isEmpty(mBean.getExpect_time()) ? "未知" : mBean.getExpect_time()));
            }
            // Amounts fall back to "0.00" and other texts to a fixed placeholder when blank; the
            // original amount appears in brackets beside the credited amount.
            tvBillDetailsRealamt.setText(String.format("(原价%s)", TextUtils.isEmpty(mBean.getAmount()) ? "0.00" : mBean.getAmount()));
            tvBillDetailsAmt.setText(!TextUtils.isEmpty(mBean.getAcc_amount()) ?  mBean.getAcc_amount(): "0.00");
            tvBillDetailsStatus.setText(TextUtils.isEmpty(mBean.getStatus()) ? "未知" : mBean.getStatus());
            tvBillDetails2.setText(TextUtils.isEmpty(mBean.getIncome_type()) ? "未知" : mBean.getIncome_type());
            // Only a non-null tab list updates the first row, the service type and the on-the-way
            // time, so with null those three keep their layout text; the first row takes element 0
            // and falls back when the list is empty or that element is blank.
            if (mBean.getTab() != null) {
                tvBillDetails1.setText(mBean.getTab().isEmpty() || TextUtils.isEmpty(mBean.getTab().get(0)) ? "未知" :  mBean.getTab().get(0));
                tvBillDetailsType.setText(TextUtils.isEmpty(mBean.getService_type()) ? "未知" : mBean.getService_type());
                tvBillDetails3.setText(!TextUtils.isEmpty(mBean.getOn_the_way_time())?  mBean.getOn_the_way_time() : "未知");
            }
        } else {
            // A null bean is only logged, and every view stays as laid out.
            LogUtils.i2("11");
        }
    }
}
