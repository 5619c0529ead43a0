/*
 * Shows a withdrawal confirmation screen. Either startActivity overload packs order ids (as JSON),
 * a total, bank name and number, channel and a whole-balance flag into the Intent. initViews
 * copies these into fields and fills the name/card and amount labels. Tapping confirm builds a
 * request map from those fields and passes it to WalletPresenter.withDrawal. The presenter replies
 * through postWithDraw, which closes WithDrawableNewActivity and this screen and opens
 * WithDrawDetailsActivity, or through postWithDrawError, which shows the message in a dialog.
 * onClick reads fields that only initViews sets, so it relies on initViews having run first.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.common.utils.ActivityUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CardNumberUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common_dialog.CommonDialog;
import com.braleno.lib_common_dialog.IDialog;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawModel;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawConfirmActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_name_cardno)
    TextView tvNameCardno;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_shouldGoTo_Amount)
    TextView tvShouldGoToAmount;
    @BindView(R.id.tv_fail_desc)
    TextView tvFailDesc;

    /**
     * Order ids taken from the Intent; after initViews it is never null, only empty when the extra
     * was missing, null or an empty list.
     */
    private List<String> mOrderList;
    private String mBankNo;
    /**
     * Amount shown on both labels and sent as "withdrawal"; it is 0 when the extra is absent.
     */
    private double mTotalAmount;
    /**
     * Sent as the request's "channel" and passed on to the details screen; it defaults to 1 when
     * the extra is missing.
     */
    private int mChannel;
    /**
     * A value of 1 means the whole balance; the default is 0, which makes onClick send the order
     * list.
     */
    private int mIsWhole;

    /**
     * Puts the beans' order ids and the sum of their entry amounts under the extras that
     * initViews reads.
     */
    public static void startActivity(Context context, int channel, int isWhole, String bankName, String bankNo, List<WalletIncomeOrderBean.ResultDTO> orderList) {
        Intent intent = new Intent(context, WithDrawConfirmActivity.class);
        intent.putExtra("isWhole", isWhole);
        List<String> orderIdList = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (WalletIncomeOrderBean.ResultDTO dto : orderList) {
            orderIdList.add(dto.getOrderId());
            // Sums in BigDecimal and converts to double only once, after the loop, as the
            // "totalAmount" extra.
            amount = amount.add(new BigDecimal(dto.getEntryAmount()));
        }
        // Stored as a JSON string because initViews reads it back with Gson and a TypeToken for
        // List<String>.
        intent.putExtra("orderIdList", new Gson().toJson(orderIdList));
        intent.putExtra("totalAmount", amount.doubleValue());
        intent.putExtra("BankName", bankName);
        intent.putExtra("BankNo", bankNo);
        intent.putExtra("Channel", channel);
        context.startActivity(intent);
    }

    /**
     * Variant for callers that already have the id list and the total; a boxed Double still reads
     * back through getDoubleExtra.
     */
    public static void startActivity(Context context, int channel, int isWhole, String bankName, String bankNo, List<String> orderIdList, Double amount) {
        Intent intent = new Intent(context, WithDrawConfirmActivity.class);
        intent.putExtra("isWhole", isWhole);
        intent.putExtra("orderIdList", new Gson().toJson(orderIdList));
        intent.putExtra("totalAmount", amount);
        intent.putExtra("BankName", bankName);
        intent.putExtra("BankNo", bankNo);
        intent.putExtra("Channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("提现确认信息");
        String bankName = getIntent().getStringExtra("BankName");
        String orderList = getIntent().getStringExtra("orderIdList");
        mBankNo = getIntent().getStringExtra("BankNo");
        mChannel = getIntent().getIntExtra("Channel", 1);
        mIsWhole = getIntent().getIntExtra("isWhole", 0);
        mTotalAmount = getIntent().getDoubleExtra("totalAmount", 0);
        // Gson returns null when the extra string is null, a case the check before addAll handles.
        List<String> orderIdList = new Gson().fromJson(orderList, new TypeToken<List<String>>() {
        }.getType());
        tvNameCardno.setText(UserInfoStore.INSTANCE.getName() + " " + bankName + "(" + CardNumberUtils.getCardNumberLast4(mBankNo) + ")");

        // Shows only the user's name plus "(-)" when either the bank name or the number is null or
        // empty, so the last-four-digits lookup is skipped in that case.
        if ((bankName == null || mBankNo == null || bankName.isEmpty() || mBankNo.isEmpty())) {
            tvNameCardno.setText(UserInfoStore.INSTANCE.getName() + "(-)");
        } else {
            tvNameCardno.setText(UserInfoStore.INSTANCE.getName() + " " + bankName + "(" + CardNumberUtils.getCardNumberLast4(mBankNo) + ")");
        }

        mOrderList = new ArrayList<>();
        if (!(orderIdList == null || orderIdList.isEmpty())) {
            mOrderList.addAll(orderIdList);
        }

        // The total is formatted from String.valueOf(double), e.g. 150.5 is passed as "150.5".
        tvWithdrawAmount.setText(StringUtils.formatDataMoney(String.valueOf(mTotalAmount)));
        tvShouldGoToAmount.setText(StringUtils.formatDataMoney(String.valueOf(mTotalAmount)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_draw_confirm;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_confim_withdraw})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confim_withdraw) {
            //确认提现
            Map<String, Object> map = new HashMap<>();
            // Channel and amount go in as strings, while isWhole goes in as an Integer.
            map.put("channel", String.valueOf(mChannel));
            map.put("card_no", mBankNo);
            map.put("isWhole", mIsWhole);//1为全部金额
            // toArray puts a String[] into the map, not the List; with isWhole 1 the "orders" key
            // is left out entirely.
            if (mIsWhole != 1) {
                //非全部提现时传入提现订单
                map.put("orders", mOrderList.toArray(new String[mOrderList.size()]));
            }
            // Built from the double, so 200 is sent as "200.0".
            map.put("withdrawal", String.valueOf(mTotalAmount));
            map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
            mPresenter.withDrawal(map);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getWalletAmtSuccess(WalletAmtBean walletAmtBean) {

    }

    @Override
    public void postWithDraw(WithdrawBean withdrawBean) {
        String serialNo = withdrawBean.getSerialNo();
        String channel;
        // Only a status of exactly "11" gives "1"; every other status gives "2".
        if (withdrawBean.getStatus().equals("11")) {
            channel = "1";
        } else {
            channel = "2";
        }
        ActivityUtils.getInstance().killActivityByClass(WithDrawableNewActivity.class);

        finish();
        // Passes this screen's channel, the status-derived value, the serial number and the
        // converted model to the details screen.
        WithDrawDetailsActivity.startActivity(this, String.valueOf(mChannel), channel, serialNo, canvertMode(withdrawBean));
    }

    @Override
    public void postWithDrawError(String msg) {
        // A single button only dismisses the dialog, and this screen stays open so confirm can be
        // tapped again.
        new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent(msg)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog iDialog) {
                        iDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Copies the bean field by field; note that the serial number goes into service_no and the
     * card number into bank_code.
     */
    private WithdrawModel canvertMode(WithdrawBean withdrawBean) {
        WithdrawModel withdrawModel = new WithdrawModel();
        withdrawModel.setAppTime(withdrawBean.getApplyTime());
        withdrawModel.setStatus_code(withdrawBean.getStatusCode());
        withdrawModel.setService_no(withdrawBean.getSerialNo());
        withdrawModel.setBank_username(withdrawBean.getAccName());
        withdrawModel.setBank_name(withdrawBean.getBankName());
        withdrawModel.setBank_code(withdrawBean.getCardNo());
        withdrawModel.setAmount(withdrawBean.getAmount());
        withdrawModel.setSuccessAmount(withdrawBean.getSuccessAmount());
        withdrawModel.setFailAmount(withdrawBean.getFailAmount());
        return withdrawModel;
    }


    /**
     * Treats the input as hundredths, e.g. "12345" gives 123.45 and returns "123.45". Null or
     * empty input returns "0.00", while an unparsable string prints the trace and returns "0.0".
     */
    private String digitalConversion(String withCount) {
        double money = 0.00;
        if (TextUtils.isEmpty(withCount)) {
            return "0.00";
        }
        try {
            money = Double.valueOf(withCount) / 100.00;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(money);
    }
}
