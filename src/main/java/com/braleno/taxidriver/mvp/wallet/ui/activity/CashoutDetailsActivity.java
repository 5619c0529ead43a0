/*
 * Shows the state of one withdrawal. It sends the intent's "withdrawalId" and the stored service
 * card number to CashoutDetailsPresenter, then draws the reply as a two-step progress line with
 * the amounts and any failure reason. The first load is made with polling true.
 * getCashoutDetailsSuccess then schedules one refresh five seconds later with polling false, and
 * onDestroy cancels it if it is still pending. The back arrow and the finish button both just
 * close the screen.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CardNumberUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.CashoutDetailsBean;
import com.braleno.taxidriver.mvp.wallet.contract.CashoutDetialsContract;
import com.braleno.taxidriver.mvp.wallet.presenter.CashoutDetailsPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现详情
 */
public class CashoutDetailsActivity extends BaseActivity<CashoutDetailsPresenter> implements CashoutDetialsContract.View {
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.cl_basetitle)
    ConstraintLayout clBasetitle;
    @BindView(R.id.iv_basetitle_right)
    ImageView ivBasetitleRight;
    @BindView(R.id.tv_basetitleright)
    TextView tvBasetitleRight;
    @BindView(R.id.v_cash_details1)
    View vCashDetails1;
    @BindView(R.id.iv_cash_details1)
    ImageView ivCashDetails1;
    @BindView(R.id.tv_cashout11)
    TextView tvCashout11;
    @BindView(R.id.tv_cashout12)
    TextView tvCashout12;
    @BindView(R.id.rb_cashout1)
    RadioButton rbCashout1;
    @BindView(R.id.v_cash_details2)
    View vCashDetails2;
    @BindView(R.id.tv_cashout21)
    TextView tvCashout21;
    @BindView(R.id.tv_cashout22)
    TextView tvCashout22;
    @BindView(R.id.rb_cashout2)
    RadioButton rbCashout2;
    @BindView(R.id.tv_cashout31)
    TextView tvCashout31;
    @BindView(R.id.tv_cashout32)
    TextView tvCashout32;
    @BindView(R.id.btn_cashout_details)
    Button btnCashoutDetails;
    //金额信息
    @BindView(R.id.layout_draw_info)
    ViewGroup layoutDrawInfo;
    @BindView(R.id.layout_tv_confirm_cashout1)
    TextView layoutTvConfirmCashout1;
    @BindView(R.id.layout_tv_confirm_cashout2)
    TextView layoutTvConfirmCashout2;
    @BindView(R.id.layout_tv_confirm_cashout3)
    TextView layoutTvConfirmCashout3;
    @BindView(R.id.layout_tv_confirm_cashout4)
    TextView layoutTvConfirmCashout4;
    //失败原因
    @BindView(R.id.tv_failed_cause)
    TextView tvFailedCause;

    /**
     * Created during field initialisation, so it posts to the looper of the thread that builds the
     * activity; it carries only the delayed refresh.
     */
    private Handler mHandler = new Handler();

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.cashout_details));
    }

    @Override
    protected void initData() {
        getCashoutDetails(true);
    }

    private void getCashoutDetails(boolean polling) {
        // Read again on each call, so the first load and the refresh ask about the same
        // withdrawal; the value is sent under "request_id".
        final String withdrawalId = getIntent().getStringExtra("withdrawalId");
        Map<String, Object> params = new HashMap<>();
        params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        params.put("request_id", withdrawalId);
        mPresenter.getCashoutDetails(params, polling);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashout_details;
    }

    @OnClick({R.id.iv_basetitle_left, R.id.btn_cashout_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_basetitle_left: //返回
                finish();
                break;
            case R.id.btn_cashout_details: //完成
                finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new CashoutDetailsPresenter(this);
    }

    //获取详情成功
    @Override
    public void getCashoutDetailsSuccess(CashoutDetailsBean bean, boolean polling) {
        // The queued fetch passes false. When its reply carries that flag nothing more is queued,
        // so the screen refreshes once.
        if (polling) {
            mHandler.postDelayed(() -> {
                getCashoutDetails(false);
            }, 5000);
        }
        // Scheduling happens first, so a null bean leaves the views untouched while the refresh is
        // still queued.
        if (bean != null) {
            layoutDrawInfo.setVisibility(View.VISIBLE);
            String statusDesc = "";
            String failedCause = null;
            // Three cases. Success checks step two and colours the second segment. Failure clears
            // both steps, hides the amount block and keeps the server message as the cause. Any
            // other status counts as pending, with step one checked and the blue dot.
            if (bean.isStatusSuccess()) { //提现成功
                rbCashout1.setChecked(false);
                rbCashout2.setChecked(true);
                ivCashDetails1.setImageDrawable(getResources().getDrawable(R.drawable.shape_dot_gray));
                vCashDetails1.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                vCashDetails2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                statusDesc = "到账成功";
            } else if (bean.isStatusFailed()) { //提现失败
                layoutDrawInfo.setVisibility(View.GONE);
                rbCashout1.setChecked(false);
                rbCashout2.setChecked(false);
                ivCashDetails1.setImageDrawable(getResources().getDrawable(R.drawable.shape_dot_gray));
                vCashDetails1.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                vCashDetails2.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                statusDesc = "提现失败";
                failedCause = bean.getMessage();
            } else { //其他状态
                rbCashout1.setChecked(true);
                rbCashout2.setChecked(false);
                ivCashDetails1.setImageDrawable(getResources().getDrawable(R.drawable.shape_dot_blue));
                vCashDetails1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                vCashDetails2.setBackgroundColor(getResources().getColor(R.color.color9BA4B4));
                statusDesc = "预计24小时内到账";
            }
            // The format starts with an empty string, so the line has a leading space. For
            // example, name "Tom" and a helper result of "5678" give " Tom 5678".
            layoutTvConfirmCashout1.setText(String.format("%s %s %s", "", UserInfoStore.INSTANCE.getName(),
                    CardNumberUtils.getCardNumberLast4(bean.getCard_no())));
            tvCashout12.setText(!TextUtils.isEmpty(bean.getApply_time()) ? bean.getApply_time() : "");
            // Empty amounts fall back to "0.00", so these fields are never blank.
            layoutTvConfirmCashout2.setText(TextUtils.isEmpty(bean.getWithdrawal()) ? "0.00" : bean.getWithdrawal());
            layoutTvConfirmCashout3.setText(TextUtils.isEmpty(bean.getAmount()) ? "0.00" : bean.getAmount());
            // A fee of "1.50" renders as "提现手续费1.50元", and an empty fee renders as "提现手续费0.00元".
            layoutTvConfirmCashout4.setText(String.format("提现手续费%s元", !TextUtils.isEmpty(bean.getCharge()) ? bean.getCharge() : "0.00"));
            tvCashout31.setText(statusDesc);
            // failedCause is set only in the failure branch, so the cause line appears only for a
            // failed withdrawal with a non-empty message.
            if (StringUtils.isEmpty(failedCause)) {
                tvFailedCause.setVisibility(View.GONE);
            } else {
                tvFailedCause.setVisibility(View.VISIBLE);
                tvFailedCause.setText(failedCause);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so the queued refresh cannot
        // call the presenter after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
