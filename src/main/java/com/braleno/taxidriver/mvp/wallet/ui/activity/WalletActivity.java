/*
 * Wallet screen. Each time it resumes, it asks WalletPresenter for wallet amounts, and
 * getWalletAmtSuccess, the WalletContract.View callback, fills in the in-transit income, the
 * balance, the bank-card label and the pending-withdrawal row. Whether a card is bound comes from
 * card_no and is kept in isBindCard, which decides where the card row and the cash-out button
 * lead. Returning from the card screen with request code 301 and result 310 reloads the amounts.
 * Views and clicks are wired through WalletActivity_ViewBinding.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.constant.CommonConstant;
import com.braleno.lib_common.app.utils.CardNumberUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        tvBasetitle.setText(getResources().getString(R.string.wallet1));
        // The right-hand title is also clickable and leads to WaterBillsActivity.
        tvBasetitleRight.setText(getResources().getString(R.string.wallet10));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the foreground, so amounts are fresh after a
        // withdrawal or card change.
        mPresenter.getWalletAmt();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this activity as its view, which is how getWalletAmtSuccess is called
        // back.
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_wallet_amt1)
    TextView tvWalletAmt1;
    @BindView(R.id.tv_wallet_amt2)
    TextView tvWalletAmt2;
    @BindView(R.id.tv_wallet_cardnum1)
    TextView tvWalletCardnum1;
    @BindView(R.id.iv_wallet_card)
    ImageView ivWalletCard;
    @BindView(R.id.tv_wallet_cardnum2)
    TextView tvWalletCardnum2;
    @BindView(R.id.rl_wallet_cardnum)
    RelativeLayout rlWalletCardnum;
    @BindView(R.id.tv_wallet_cashout_rule)
    TextView tvWalletCashoutRule;
    @BindView(R.id.btn_wallet_cashout)
    Button btnWalletCashout;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.tv_wallet_cashout_lists)
    TextView tvWalletCashoutLists;
    @BindView(R.id.rv_wallet_cashout_lists)
    RelativeLayout rvWalletCashoutLists;
    @BindView(R.id.tv_wallet_cashingout)
    TextView tvWalletCashingout;
    @BindView(R.id.ll_wallet_left)
    LinearLayout llWalletLeft;
    @BindView(R.id.ll_wallet_right)
    LinearLayout llWalletRight;

    /**
     * Stays false until the first response arrives, so the cash-out button treats an unloaded
     * wallet as having no card.
     */
    private boolean isBindCard = false;//判断是否绑卡
    private String id = null;

    @Override
    public void getWalletAmtSuccess(WalletAmtBean walletAmtBean) {
        // A null response leaves every view as it was.
        if (walletAmtBean != null) {
            // Null or empty amounts are shown as blank text, not "null".
            tvWalletAmt1.setText(TextUtils.isEmpty(walletAmtBean.getIncome_in_transit()) ? "" : walletAmtBean.getIncome_in_transit());
            tvWalletAmt2.setText(TextUtils.isEmpty(walletAmtBean.getBalance()) ? "" : walletAmtBean.getBalance());
            // A missing card number switches the row to its unbound texts and hides the card icon.
            if (TextUtils.isEmpty(walletAmtBean.getCard_no())) {//未绑卡
                tvWalletCardnum1.setText(R.string.wallet5);
                tvWalletCardnum2.setText(R.string.wallet8);
                ivWalletCard.setVisibility(View.GONE);
                isBindCard = false;
            } else {//已绑卡
                tvWalletCardnum1.setText(R.string.wallet51);
                // An empty bank name is left out of the label; the last four card digits are
                // always shown.
                tvWalletCardnum2.setText((TextUtils.isEmpty(walletAmtBean.getBank_name()) ? "" : walletAmtBean.getBank_name() + " ") + CardNumberUtils.getCardNumberLast4(walletAmtBean.getCard_no()));
                ivWalletCard.setVisibility(View.VISIBLE);
                isBindCard = true;
            }
            // With 2 pending withdrawals totalling "150.00", the row reads "提现中2笔150.00元"; with 0,
            // the row is hidden.
            if (walletAmtBean.getWithdrawal_times() > 0) {
                rvWalletCashoutLists.setVisibility(View.VISIBLE);
                tvWalletCashingout.setText(String.format("提现中%s笔%s元", walletAmtBean.getWithdrawal_times(), walletAmtBean.getWithdrawal()));
            } else {
                rvWalletCashoutLists.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_basetitle_left, R.id.rl_wallet_cardnum, R.id.tv_wallet_cashout_rule, R.id.btn_wallet_cashout, R.id.tv_basetitle_right, R.id.tv_wallet_cashout_lists, R.id.ll_wallet_left, R.id.ll_wallet_right})
    public void onViewClicked(View view) {
        // A fresh bundle is made on every click but is only filled in the card and cash-out cases.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.rl_wallet_cardnum://绑定或换绑银行卡
                bundle.putBoolean("isBindCard", isBindCard);
                // Started for result so that onActivityResult can reload the amounts after
                // binding.
                readyGoForResult(CashoutAccountActivity.class, REQUESTCODE_BINDCARD, bundle);
                break;
            case R.id.tv_wallet_cashout_rule://提现规则
                H5JumpHelper.readyGo(this, CommonConstant.H5_WALLET, true, "提现规则");
                break;
            case R.id.btn_wallet_cashout://提现
                if (isBindCard) {//绑卡|直接提现
                    readyGo(SendCashoutActivity.class);
                } else {//未绑卡引导绑卡
                    // Started without a result and tagged from="cashout"; the onResume reload
                    // still refreshes the card state on return.
                    bundle.putBoolean("isBindCard", isBindCard);
                    bundle.putString("from", "cashout");
                    readyGo(CashoutAccountActivity.class, bundle);
                }
                break;
            case R.id.tv_wallet_cashout_lists://提现中
                readyGo(CashingoutListActivity.class);
                break;
            case R.id.tv_basetitle_right://流水
            // The title link and both amount blocks all open the same statement screen.
            case R.id.ll_wallet_right:
            case R.id.ll_wallet_left:
                readyGo(WaterBillsActivity.class);
                break;
        }
    }

    /**
     * Request code that onActivityResult checks for the card screen.
     */
    private static final int REQUESTCODE_BINDCARD = 301;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 310 from the card screen triggers a reload; any other result is
        // ignored. Since onActivityResult runs before onResume, this path also gets the onResume
        // reload.
        if (requestCode == REQUESTCODE_BINDCARD && resultCode == 310) {
            mPresenter.getWalletAmt();
        }

    }
}
