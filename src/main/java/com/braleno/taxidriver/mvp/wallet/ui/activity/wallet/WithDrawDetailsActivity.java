/*
 * Shows the details of one withdrawal. The caller passes a channel, a status, a serial number and
 * a WithdrawModel serialized to JSON through the intent. initViews decodes the model and lays out
 * the progress steps, card line and amounts from its status code. initData asks the presenter for
 * two order lists for the serial number and for the withdrawal result. The presenter's callbacks,
 * getWalletWithdrawDetails and postWithdrawalResult, fill a sample failed or succeeded order row
 * and redraw the steps. While the result code is "00" the result query is repeated every 3 seconds
 * through the handler, and onDestroy removes any pending repeat.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braleno.common.common.dialog.actions.HandlerAction;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CardNumberUtils;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.DateFormatUtils;
import com.braleno.lib_update.utils.DensityUtil;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawModel;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;
import com.braleno.taxidriver.mvp.widget.DeleteLineTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @ClassName WithDrawDetailsActivity
 * @Description 提现详情页
 */
public class WithDrawDetailsActivity extends BaseActivity<WalletPresenter> implements WalletContract.View, HandlerAction {
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.tv_cashout11)
    TextView tvCashout11;
    @BindView(R.id.tv_cashout12)
    TextView tvCashoutTime;
    @BindView(R.id.tv_name_cardno)
    TextView tvNameCardno;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_shouldGoTo_Amount)
    TextView tvShouldGoToAmount;
    @BindView(R.id.cl_should_go_to_amount)
    ConstraintLayout clShouldGoToAmount;

    /**
     * Progress-step views, named here by their role in the code: tvCashoutResult, tvCashoutBlank,
     * vCashDetails2, tvCashoutDesc, rbCashoutBlank and rbCashout2. The second step's marker,
     * connector, result and description are hidden or shown together as one group.
     */
    @BindView(R.id.tv_cashout31)
    TextView tvCashoutResult;
    @BindView(R.id.tv_cashout21)
    TextView tvCashoutBlank;

    @BindView(R.id.v_cash_details2)
    View vCashDetails2;

    @BindView(R.id.tv_cashout32)
    TextView tvCashoutDesc;

    @BindView(R.id.rb_cashout1)
    RadioButton rbCashoutBlank;

    @BindView(R.id.rb_cashout2)
    RadioButton rbCashout2;

    /**
     * Only made visible for status codes "50" and "60", where it shows the failed amount.
     */
    @BindView(R.id.tv_fail_desc)
    TextView tvFailDesc;

    @BindView(R.id.tv_fail_more)
    TextView tvFailMore;

    @BindView(R.id.tv_serialNo)
    TextView tvSerialNo;

    /**
     * Containers for the sample failed and succeeded order rows; each is made visible only when
     * its detail request returns at least one result.
     */
    @BindView(R.id.ll_fail_content)
    LinearLayout llFailContent;
    @BindView(R.id.ll_success_content)
    LinearLayout llSuccessContent;
    @BindView(R.id.tv_success_more)
    TextView tvSuccessMore;


    /**
     * Filled from the intent in initViews; mSerialno is the key for every presenter request, so
     * those requests need initViews to have run first.
     */
    private String mStatus;

    private String mSerialno;

    private String mChannel;

    /**
     * Intent extra keys. The model's key "DATA" is written as a literal in both startActivity and
     * initViews, so the two must stay the same.
     */
    private static final String STATUS = "STATUS";
    private static final String SERIALNO = "SERIALNO";
    private static final String CHANNEL = "CHANNEL";


    /**
     * The model goes through Gson as a JSON string extra, so its class needs no Parcelable or
     * Serializable support; initViews parses it back with the same class.
     */
    public static void startActivity(Context context, String channel, String status, String serialNo, WithdrawModel data) {
        Intent intent = new Intent(context, WithDrawDetailsActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(SERIALNO, serialNo);
        intent.putExtra(CHANNEL, channel);
        Gson gson = new Gson();
        String json = gson.toJson(data);
        intent.putExtra("DATA", json);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("提现明细");
        tvBasetitleRight.setText("联系客服");
        tvBasetitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // setBounds is required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable that has no bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.title_icon_right);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvBasetitleRight.setCompoundDrawables(drawable, null, null, null);
        tvBasetitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(this, 6));

        // The right title action hands a fixed customer-service address and title to H5JumpHelper.
        tvBasetitleRight.setOnClickListener(v -> {
            String url = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID#/";
            H5JumpHelper.readyGo(WithDrawDetailsActivity.this, url, true, "联系客服");
        });

        String data = getIntent().getStringExtra("DATA");
        Gson gson = new Gson();
        WithdrawModel item = gson.fromJson(data, WithdrawModel.class);
        mStatus = getIntent().getStringExtra(STATUS);
        mSerialno = getIntent().getStringExtra(SERIALNO);
        mChannel = getIntent().getStringExtra(CHANNEL);
        tvCashoutTime.setText(item.getAppTime());
        tvSerialNo.setText(mSerialno);

        // The model's status code selects the layout. "11" means accepted, "50" or "60" failed,
        // "00" still pending, and anything else is shown like a pending state. Channel "2" only
        // changes the wording; for example, code "11" on channel "2" reads 提现成功 instead of 申请成功.
        if (item.getStatus_code().equals("11")) {
            tvCashoutBlank.setText("银行处理申请中");
            if (mChannel.equals("2")) {
                tvCashoutResult.setText("提现成功");
            } else {
                tvCashoutResult.setText("申请成功");
            }
            tvCashoutResult.setTextColor(Color.parseColor("#FE6D12"));
            vCashDetails2.setBackgroundColor(Color.parseColor("#FE6D12"));
            rbCashout2.setChecked(true);
            rbCashout2.setClickable(false);
            tvCashoutDesc.setText("预计24小时内到账，具体到账时间以银行为准");
            tvCashoutDesc.setTextColor(Color.parseColor("#9BA4B4"));
            tvCashoutDesc.setVisibility(View.VISIBLE);

        } else if (item.getStatus_code().equals("50") || item.getStatus_code().equals("60")) {
            tvCashoutDesc.setVisibility(View.VISIBLE);
            if (mChannel.equals("2")) {
                tvCashoutResult.setText("提现失败");
                tvCashoutDesc.setTextColor(Color.parseColor("#FF3B30"));
                tvCashoutDesc.setText("银行维护中，可24小时后重试,或右上角联系客服");
            } else {
                tvCashoutResult.setText("申请失败");
                tvCashoutDesc.setTextColor(Color.parseColor("#FF3B30"));
                tvCashoutDesc.setText("订单申请失败,可24小时后重试,或右上角联系客服或联系提现银行卡开户行确定卡片状态是否正常");
            }

            tvCashoutBlank.setText("银行处理申请中");
            tvFailDesc.setVisibility(View.VISIBLE);
            // The failed amount is inserted as a string without any formatting, so "12.50" is
            // shown as 申请异常12.50元.
            tvFailDesc.setText(String.format("申请异常%s元",item.getFailAmount()));

        }else if(item.getStatus_code().equals("00")){
            // On channel "2" a pending withdrawal hides the whole second step; other channels keep
            // it and only check the first step's marker.
            if(mChannel.equals("2")) {
                vCashDetails2.setVisibility(View.GONE);
                rbCashout2.setVisibility(View.GONE);
                tvCashoutResult.setVisibility(View.GONE);
                tvCashoutDesc.setVisibility(View.GONE);
            }else{
                rbCashoutBlank.setChecked(true);
                tvCashoutDesc.setVisibility(View.GONE);
            }

        } else {
            rbCashoutBlank.setChecked(true);
            tvCashoutDesc.setVisibility(View.GONE);
        }

        // The card line is made of the account holder, the bank name and, in brackets, the part
        // that CardNumberUtils.getCardNumberLast4 extracts from the bank code.
        tvNameCardno.setText(item.getBank_username() + " " + item.getBank_name() + "(" + CardNumberUtils.getCardNumberLast4(item.getBank_code()) + ")");
        tvWithdrawAmount.setText(item.getAmount());

        tvShouldGoToAmount.setText(item.getSuccessAmount());

        // The comparison is an exact string match and safe for null. "0.00" hides the row, but
        // "0", "0.0" or null leave it visible.
        if (Objects.equals(item.getSuccessAmount(), "0.00")) {
            clShouldGoToAmount.setVisibility(View.GONE);
        } else {
            clShouldGoToAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this activity as its view, so its results come back through the
        // WalletContract.View callbacks below.
        super.initPresenter();
        mPresenter = new WalletPresenter(this);

    }

    @Override
    protected void initData() {
        // The two detail requests differ only in limit and status. getWalletWithdrawDetails
        // branches on status "2" for the failed row and "1" for the succeeded row, matching these
        // requests. The result query starts the polling loop.
        getWithdrawDetail(1, "2");
        getWithdrawDetail(10, "1");
        withdrawalResult();
    }

    private void getWithdrawDetail(int limit, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", limit);
        // Only the first page is requested; "limit" is sent as an int while "page" is sent as a
        // string.
        map.put("page", "1");
        map.put("serialNo", mSerialno);
        map.put("status", status);
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.getWithdrawDetail(map);
    }

    private void withdrawalResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("serialNo", mSerialno);
        mPresenter.withdrawalResult(map);
    }

    @Override
    public void getWalletWithdrawDetails(WalletWithdrawDetailsBean walletWithdrawDetailsBean, String status) {
        if (status.equals("2") && walletWithdrawDetailsBean != null && walletWithdrawDetailsBean.getResult().size() > 0) {
            WalletWithdrawDetailsBean.ResultDTO resultDTO = walletWithdrawDetailsBean.getResult().get(0);

            llFailContent.setVisibility(View.VISIBLE);
            // A new ViewHolder is made for each callback; ButterKnife.bind looks up the row's
            // views inside the include, so both includes can share the same child ids.
            View includeView = findViewById(R.id.include1);
            ViewHolder viewHolder = new ViewHolder(includeView);

            viewHolder.tvCreateTime.setText(DateFormatUtils.canvertUTC(resultDTO.getCreateTime()));

            viewHolder.tvStartPointName.setText("上车点：" + resultDTO.getStartPointName());

            viewHolder.tvEndPointName.setText("下车点：" + resultDTO.getEndPointName());

            viewHolder.tvOrderNo.setText("订单号：" + resultDTO.getOrderId());

            viewHolder.tvPayType.setText(CommonUtils.getPayTypeStr(resultDTO.getOrderCharge().getPayType(), resultDTO.getOrderCharge().getPayChannel()));

            // Html.fromHtml renders the order amount in bold orange inside the label; for an
            // amount of "30.00" the text reads 订单金额:30.00元 with 30.00 highlighted.
            viewHolder. tv_order_money.setText(Html.fromHtml(
                    String.format("订单金额:<font color=\"#FE6D12\"><b>%1$s</b></font>元", resultDTO.getOrderCharge().getAmount())));

            // The failed row passes 0 as the last argument here, while the succeeded row passes 1.
            viewHolder.tv_service_money.setServiceText( resultDTO.getChannel(),resultDTO.getServiceAmount(),"1",0);

            viewHolder. tvAmount.setText(resultDTO.getEntryAmount());
            // An empty or null coupon amount is shown as "0.00".
            if(!TextUtils.isEmpty(resultDTO.getOrderCharge().getCouponAmount())) {
                viewHolder.tvDiscountMoney.setText(resultDTO.getOrderCharge().getCouponAmount());
            }else{
                viewHolder.tvDiscountMoney.setText("0.00");
            }


            // The expand link shows the total count from the response, for example a total of 4
            // gives 展开全部(4), while the row above shows only the first item.
            tvFailMore.setText(String.format("展开全部(%s)", walletWithdrawDetailsBean.getTotal()));
        }

        if (status.equals("1") && walletWithdrawDetailsBean != null && walletWithdrawDetailsBean.getResult().size() > 0) {

            WalletWithdrawDetailsBean.ResultDTO resultDTO = walletWithdrawDetailsBean.getResult().get(0);
            llSuccessContent.setVisibility(View.VISIBLE);
            View includeView = findViewById(R.id.include2);
            ViewHolder viewHolder = new ViewHolder(includeView);

            viewHolder.tvCreateTime.setText(DateFormatUtils.canvertUTC(resultDTO.getCreateTime()));

            viewHolder.tvStartPointName.setText("上车点：" + resultDTO.getStartPointName());

            viewHolder.tvEndPointName.setText("下车点：" + resultDTO.getEndPointName());

            viewHolder.tvOrderNo.setText("订单号：" + resultDTO.getOrderId());

            viewHolder.tvPayType.setText(CommonUtils.getPayTypeStr(resultDTO.getOrderCharge().getPayType(), resultDTO.getOrderCharge().getPayChannel()));

            viewHolder.tvAmount.setText(resultDTO.getEntryAmount());

            viewHolder. tv_order_money.setText(Html.fromHtml(
                    String.format("订单金额:<font color=\"#FE6D12\"><b>%1$s</b></font>元", resultDTO.getOrderCharge().getAmount())));

            viewHolder.tv_service_money.setServiceText( resultDTO.getChannel(),resultDTO.getServiceAmount(),"1",1);

            if(!TextUtils.isEmpty(resultDTO.getOrderCharge().getCouponAmount())) {
                viewHolder.tvDiscountMoney.setText(resultDTO.getOrderCharge().getCouponAmount());
            }else{
                viewHolder.tvDiscountMoney.setText("0.00");
            }

            tvSuccessMore.setText(String.format("展开全部(%s)", walletWithdrawDetailsBean.getTotal()));
        }
    }

    /**
     * Holds the views of one included order row. Its binding class is found by ButterKnife from
     * the constructor's bind call.
     */
    class ViewHolder {
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_start_point_name)
        TextView tvStartPointName;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.tv_end_point_name)
        TextView tvEndPointName;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;
        @BindView(R.id.tv_service_money)
        DeleteLineTextView tv_service_money;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_discount_money)
        TextView tvDiscountMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void postWithdrawalResult(WithdrawBean withdrawBean) {

        // "00" resets the progress steps to the first step alone and schedules another result
        // query 3000 ms later. Because each reply goes through this method again, polling
        // continues for as long as the server keeps answering "00".
        if (withdrawBean.getStatusCode().equals("00")) {
            vCashDetails2.setVisibility(View.GONE);
            rbCashout2.setVisibility(View.GONE);
            tvCashoutResult.setVisibility(View.GONE);
            tvCashoutDesc.setVisibility(View.GONE);

            rbCashoutBlank.setChecked(true);
            getHandler().postDelayed(retryWithdrawalResult, 3 * 1000);

        } else if (withdrawBean.getStatusCode().equals("11")) {

            // "11" restores every view that the "00" branch may have hidden and checks only the
            // second step's marker.
            tvCashoutBlank.setText("银行处理申请中");

            tvCashoutResult.setVisibility(View.VISIBLE);
            tvCashoutResult.setText("申请成功");
            tvCashoutResult.setTextColor(Color.parseColor("#FE6D12"));

            vCashDetails2.setBackgroundColor(Color.parseColor("#FE6D12"));
            vCashDetails2.setVisibility(View.VISIBLE);

            rbCashout2.setVisibility(View.VISIBLE);
            rbCashout2.setChecked(true);
            rbCashout2.setClickable(false);


            rbCashoutBlank.setChecked(false);
            tvCashoutDesc.setText("预计24小时内到账，具体到账时间以银行为准");
            tvCashoutDesc.setTextColor(Color.parseColor("#9BA4B4"));

            tvCashoutDesc.setVisibility(View.VISIBLE);

        } else if (withdrawBean.getStatusCode().equals("50") || withdrawBean.getStatusCode().equals("60")) {
            // Unlike initViews, this branch uses the same failure wording whatever the channel is.
            tvCashoutDesc.setVisibility(View.VISIBLE);
            tvCashoutResult.setVisibility(View.VISIBLE);
            vCashDetails2.setVisibility(View.VISIBLE);
            rbCashout2.setVisibility(View.VISIBLE);
            rbCashoutBlank.setChecked(false);
            tvCashoutResult.setText("申请失败");
            tvCashoutDesc.setTextColor(Color.parseColor("#FF3B30"));
            tvCashoutDesc.setText("订单申请失败,可24小时后重试,或右上角联系客服或联系提现银行卡开户行确定卡片状态是否正常");

            tvCashoutBlank.setText("银行处理申请中");
            tvFailDesc.setVisibility(View.VISIBLE);
            tvFailDesc.setText(String.format("申请异常%s元",withdrawBean.getFailAmount()));

        }

        // Here the holder's name comes from UserInfoStore rather than from the response, and the
        // card suffix comes from the response's card number.
        tvNameCardno.setText(UserInfoStore.INSTANCE.getName() + " " + withdrawBean.getBankName() + "(" + CardNumberUtils.getCardNumberLast4(withdrawBean.getCardNo()) + ")");
        tvWithdrawAmount.setText(withdrawBean.getAmount());
        tvShouldGoToAmount.setText(withdrawBean.getSuccessAmount());

        // This is the same exact "0.00" check that initViews applies to the model.
        if (Objects.equals(withdrawBean.getSuccessAmount(), "0.00")) {
            clShouldGoToAmount.setVisibility(View.GONE);
        } else {
            clShouldGoToAmount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_go_back, R.id.tv_fail_more, R.id.tv_success_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_go_back:
                finish();
                break;
            case R.id.tv_fail_more:
                // "2" opens the full failed list and "1" the succeeded list, the same status
                // values used by the detail requests.
                WithdrawResultActivity.startActivity(this, "2", mSerialno);
                break;
            case R.id.tv_success_more:
                WithdrawResultActivity.startActivity(this, "1", mSerialno);
                break;
            default:
                break;
        }
    }


    /**
     * A single shared instance, so that removeCallbacks in onDestroy can find and cancel the
     * pending repeat.
     */
    private Runnable retryWithdrawalResult = new Runnable() {

        @Override
        public void run() {
            withdrawalResult();
        }
    };

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks the fields up in the activity's content view, so it must
        // come after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending retry stops a result query from being sent after the activity is
        // destroyed.
        getHandler().removeCallbacks(retryWithdrawalResult);
        super.onDestroy();
    }

    /**
     * 绑定资源Id
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_draw_details;
    }
}
