/*
 * Collects holder name, card number and bank name, and refuses to submit if any is blank after
 * trimming. It then posts them with the stored service card number to the bind-card endpoint. The
 * isBindCard extra switches only the title and hint text. On success it sets result 310,
 * optionally opens SendCashoutActivity, and closes; on failure it shows the server message and
 * stays open.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 提现账户绑定：填写持卡人、卡号、开户行后绑卡（isBindCard 为 true 时是换绑）。
 * 成功后以结果码 310 返回；从提现入口（from = cashout）进入时接着打开提现页。
 */
public class CashoutAccountActivity extends BaseActivity {

    /**
     * Sent through setResult only after a successful bind; backing out or failing leaves the
     * default result.
     */
    public static final int RESULT_CODE_BIND = 310;

    private EditText etName;
    private EditText etCardNo;
    private EditText etBank;
    /**
     * Read once in initViews; only the exact string cashout changes what happens after binding,
     * and null is fine because the comparison is called on the literal.
     */
    private String from;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashout_account;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        boolean isBindCard = getIntent().getBooleanExtra("isBindCard", false);
        from = getIntent().getStringExtra("from");
        ((TextView) findViewById(R.id.tv_basetitle)).setText(isBindCard ? "更换提现账户" : "绑定提现账户");
        ((TextView) findViewById(R.id.tv_account_tip)).setText(isBindCard
                ? "已绑定提现账户，重新填写将替换原账户" : "请绑定本人名下的银行卡，用于接收提现");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        etName = findViewById(R.id.et_account_name);
        etCardNo = findViewById(R.id.et_account_card_no);
        etBank = findViewById(R.id.et_account_bank);
        findViewById(R.id.btn_account_bind).setOnClickListener(v -> bindCard());
    }

    @Override
    protected void initData() {
    }

    private void bindCard() {
        String name = etName.getText().toString().trim();
        String cardNo = etCardNo.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        // Whitespace-only input counts as empty because each value is trimmed first.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(bank)) {
            showMsg("请填写完整的账户信息");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        map.put("acc_name", name);
        map.put("card_no", cardNo);
        map.put("bank_name", bank);
        RxUtils.decorateNetObservable(this, ApiService.getInstance().bindCard(map))
                .subscribe(new RxNetObservable<String>(this) {
                    @Override
                    public void handleData(String data) {
                        showMsg("绑定成功");
                        // The result is set before finish so the caller receives it, including
                        // when the cash-out page is opened next.
                        setResult(RESULT_CODE_BIND);
                        if ("cashout".equals(from)) {
                            // Starting the cash-out page before finish puts the user there
                            // directly, while the caller still receives the bind result.
                            readyGo(SendCashoutActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // The form keeps what was typed, so the user can correct it and retry.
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
