/*
 * Loads the wallet balance and bound card, validates the typed amount, posts a withdrawal, and
 * then moves to its details page. balance and cardNo are filled by initData's response and read by
 * withdrawal. Until that response arrives, balance is 0.00 and any positive amount is refused. The
 * request carries the trimmed text as typed, an isWhole flag when the amount equals the balance,
 * and a fixed channel.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.bean.CashoutBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现到已绑定的账户：显示可提现余额，输入金额（单笔低于 5000 元）后发起提现，成功后进入提现详情。
 */
public class SendCashoutActivity extends BaseActivity {

    /**
     * An exclusive ceiling: 5000 itself is refused and 4999.99 passes.
     */
    private static final BigDecimal LIMIT = new BigDecimal("5000");

    private EditText etAmount;
    private TextView tvBalance;
    /**
     * Kept as a string so the all button can copy it into the input verbatim and withdrawal can
     * parse it as a BigDecimal.
     */
    private String balance = "0.00";
    private String cardNo = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_send_cashout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText("提现");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        etAmount = findViewById(R.id.et_send_cashout_amount);
        tvBalance = findViewById(R.id.tv_send_cashout_balance);
        // Copies the loaded balance text, so a full withdrawal sends exactly that string.
        findViewById(R.id.tv_send_cashout_all).setOnClickListener(v -> etAmount.setText(balance));
        findViewById(R.id.btn_send_cashout).setOnClickListener(v -> withdrawal());
    }

    @Override
    protected void initData() {
        RxUtils.decorateNetObservable(this, ApiService.getInstance().getWalletAmt())
                .subscribe(new RxNetObservable<WalletAmtBean>(this) {
                    @Override
                    public void handleData(WalletAmtBean data) {
                        // A null or empty balance becomes 0.00, so the later BigDecimal parse does
                        // not fail on it.
                        balance = TextUtils.isEmpty(data.getBalance()) ? "0.00" : data.getBalance();
                        cardNo = data.getCard_no() == null ? "" : data.getCard_no();
                        tvBalance.setText("可提现余额 " + balance + " 元");
                        ((TextView) findViewById(R.id.tv_send_cashout_card)).setText(
                                "到账账户：" + (data.getBank_name() == null ? "" : data.getBank_name()) + " " + cardNo);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        showMsg(msg);
                    }
                });
    }

    private void withdrawal() {
        String text = etAmount.getText().toString().trim();
        BigDecimal amount;
        try {
            // Empty or non-numeric text throws NumberFormatException and is reported as a missing
            // amount.
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            showMsg("请输入提现金额");
            return;
        }
        // Zero, negative and above-balance amounts share one message, e.g. with balance 100.00,
        // both 0 and 100.01 are refused and 100.00 is accepted.
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(balance)) > 0) {
            showMsg("提现金额超出可提现余额");
            return;
        }
        // Checked after the balance test, so with balance 8000 an entry of 6000 gets the limit
        // message, while with balance 3000 it gets the balance message.
        if (amount.compareTo(LIMIT) >= 0) {
            showMsg("单笔提现金额需小于5000元");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        map.put("card_no", cardNo);
        map.put("withdrawal", text);
        // compareTo ignores scale, so 100 and 100.00 both count as whole against a balance of
        // 100.00.
        map.put("isWhole", amount.compareTo(new BigDecimal(balance)) == 0 ? 1 : 0);
        map.put("channel", "1");
        RxUtils.decorateNetObservable(this, ApiService.getInstance().withdrawal(map))
                .subscribe(new RxNetObservable<CashoutBean>(this) {
                    @Override
                    public void handleData(CashoutBean data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("withdrawalId", data.getRequest_id());
                        // This page closes as the details page opens, so going back from details
                        // skips the form.
                        readyGoThenKill(CashoutDetailsActivity.class, bundle);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        showMsg(msg);
                    }
                });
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
