/*
 * Lets the driver enter a card number and phone, submit them through CashoutCiticAccountPresenter
 * and react to the outcome. initData asks the presenter for any existing binding, and
 * getBindCardInfoSuccess fills the form and sets isBindCardSucc when a card number comes back. The
 * bind button checks the phone and calls bindCiticCard. The presenter then calls bindCardSuccess
 * or bindCardFailed, each of which opens a result dialog. Confirming the success dialog runs
 * goBindcardSucc, which opens SendCashoutActivity or returns a result, then posts a bus event and
 * finishes.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.braleno.common.common.dialog.MessageWithContactDialog;
import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.KeybordUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.lib_common.app.utils.TextInputHelper;
import com.braleno.lib_common_dialog.CommonDialog;
import com.braleno.lib_common_dialog.IDialog;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.BindCiticCardInfoBean;
import com.braleno.taxidriver.mvp.wallet.contract.CashoutCiticAccountContract;
import com.braleno.taxidriver.mvp.wallet.presenter.CashoutCiticAccountPresenter;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;
import com.braleno.taxidriver.mvp.widget.NumberSplitEditTextView;

import java.util.HashMap;
import java.util.Map;

public class CashoutCiticAccountActivity extends BaseActivity<CashoutCiticAccountPresenter> implements CashoutCiticAccountContract.View {

    /**
     * Passed to setResult after a successful bind when the screen was not opened from the cash-out
     * flow, so callers must compare against this value (0x136, that is 310) rather than RESULT_OK.
     */
    public static final int BINDCARD_RESULT_CODE = 0x136;
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitleright)
    TextView tvBasetitleright;
    @BindView(R.id.iv_rl_cashout_account)
    ImageView ivRlCashoutAccount;
    @BindView(R.id.tv_cashout_account)
    TextView tvCashoutAccount;
    @BindView(R.id.rl_cashout_account)
    RelativeLayout rlCashoutAccount;
    @BindView(R.id.tv_cashout_account_name)
    TextView tvCashoutAccountName;
    @BindView(R.id.et_cashout_account_cardno)
    NumberSplitEditTextView etCashoutAccountCardno;
    @BindView(R.id.et_cashout_account_phone)
    EditText etCashoutAccountPhone;
    @BindView(R.id.tv_cashout_account_idcardno)
    TextView tvCashoutAccountIdcardno;
    @BindView(R.id.btn_cashout_account)
    Button btnCashoutAccount;
    @BindView(R.id.ll_cashout_account_confirm)
    LinearLayout llCashoutAccountConfirm;
    @BindView(R.id.ll_cashout_account)
    LinearLayout llCashoutAccount;

    private TextInputHelper mTextInputHelper;
    /**
     * Read only in initViews; while it is false, changeInput receives true, so the input groups
     * start visible and editable.
     */
    private boolean isBindCard = false;//用于判断是否绑卡
    /**
     * Holds the "from" intent extra. Only the exact value "cashout" makes the back button and a
     * successful bind open SendCashoutActivity.
     */
    private String cashout; //判断是否为从提现页面进入绑卡
    /**
     * True once the server reports a non-empty card number or bindCardSuccess fires.
     */
    private boolean isBindCardSucc = false;//绑卡是否成功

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
        cashout = getIntent().getStringExtra("from");
        tvBasetitle.setText(getResources().getString(R.string.cashout_account1));
        mTextInputHelper = new TextInputHelper(btnCashoutAccount);
        mTextInputHelper.addViews(etCashoutAccountCardno, etCashoutAccountPhone);
        // The name is taken from the stored auth info and sent as accName in goBindCard, so the
        // user never types it.
        tvCashoutAccountName.setText(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName());
        if (isBindCard) {
            tvBasetitleright.setVisibility(View.GONE);
        } else {
            tvBasetitleright.setVisibility(View.GONE);
        }
        changeInput(!isBindCard);
    }

    /**
     * 修改输入框显示
     *
     * @param canInput true 展示可输入已绑定信息框
     */
    private void changeInput(boolean canInput) {
        // Group visibility and input enabled state always change together, so the title-right
        // handler can read a disabled input as the read-only form.
        if (canInput) {
            llCashoutAccountConfirm.setVisibility(View.VISIBLE);
            llCashoutAccount.setVisibility(View.VISIBLE);
        } else {
            llCashoutAccountConfirm.setVisibility(View.GONE);
            llCashoutAccount.setVisibility(View.GONE);
        }
        etCashoutAccountCardno.setEnabled(canInput);
        etCashoutAccountPhone.setEnabled(canInput);
    }

    @Override
    protected void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty parameter map; the reply arrives in getBindCardInfoSuccess.
        mPresenter.getBindCiticCardInfo(params);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashout_citic_account;
    }

    @OnClick({R.id.iv_basetitle_left, R.id.rl_cashout_account, R.id.btn_cashout_account, R.id.tv_basetitleright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_basetitle_left: //返回
                // With a bound card and an entry from the cash-out flow, this goes on to
                // SendCashoutActivity; in every case the screen then finishes.
                if (isBindCardSucc && !TextUtils.isEmpty(cashout) && cashout.equals("cashout")) {
                    readyGo(SendCashoutActivity.class); //已绑定 跳转至提现界面
                }
                finish();
                break;
            case R.id.btn_cashout_account: //绑定到卡
                goBindCard();
                break;
            case R.id.tv_basetitleright: // 修改
                // The confirmation dialog opens only while either input is disabled; once both are
                // editable, the tap does nothing.
                if (!etCashoutAccountPhone.isEnabled() || !etCashoutAccountCardno.isEnabled()) { // 是绑卡状态 并且未点击修改前
                    changeCardNumDialog(); // 更换提示
                }
                break;
        }
    }

    /**
     * 绑定信息申请
     */

    private void goBindCard() {
        // Only the phone is validated here. On a bad number a message is shown and nothing is
        // sent.
        if (!StringUtils.isMobileNO(etCashoutAccountPhone.getText().toString().trim())) {
            showMsg("手机号格式不正确");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accName", tvCashoutAccountName.getText().toString().trim());
        // Spaces are stripped from the card number, so "6222 0000 1111" is sent as "622200001111";
        // the name and phone are only trimmed at the ends.
        params.put("cardNo", etCashoutAccountCardno.getText().toString().replace(" ", ""));
        params.put("phone", etCashoutAccountPhone.getText().toString().trim());
        mPresenter.bindCiticCard(params);
    }

    /**
     * 更换银行卡信息弹窗
     */

    private void changeCardNumDialog() {
        new CommonDialog.Builder(this)
                .setTitle(getResources().getString(R.string.cashout15))
                .setContent(getResources().getString(R.string.cashout16))
                .setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        ChangeCardStatus(); //改变卡输入状态
                    }
                }).show();
    }

    /**
     * 绑定结果提示
     */
    private void bindResultDialog(String title, String content) {
        new CommonDialog.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        // The title string doubles as the outcome flag: only the exact title
                        // "提交成功", which bindCardSuccess passes, goes on to goBindcardSucc.
                        if (title.equals("提交成功")) {
                            goBindcardSucc(); //提交成功 继续跳转
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 绑定失败 带联系方式
     */
    private void bindResultWithContactDialog(String title, String content) {
        MessageWithContactDialog.Builder builder = new MessageWithContactDialog
                .Builder(this)
                .setContent(content) //内容
                .setTitle(title) //标题
                .showSingleButton(true)
                .setSingleConfirmText("确定");
        // Not cancelable, so the dialog closes only through the contact link or the confirm
        // button, and each of them dismisses it.
        builder.setCancelable(false);
        builder.setContactClickListener((dialog1, view) -> {
            H5JumpHelper.readyGo(this,
                    "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID", true, "联系客服");
            dialog1.dismiss();
        });
        builder.setSingleConfirmClickListener((dialog1, view) -> dialog1.dismiss());
        builder.show();
    }


    /**
     * 绑卡成功之后 继续跳转
     */
    private void goBindcardSucc() {
        // From the cash-out flow SendCashoutActivity is opened and no result is set; otherwise
        // BINDCARD_RESULT_CODE is returned to the caller.
        if (!TextUtils.isEmpty(cashout) && cashout.equals("cashout")) {
            readyGo(SendCashoutActivity.class);
        } else {
            setResult(BINDCARD_RESULT_CODE, new Intent());
        }
        // Posted on both paths before finish, so observers of "BIND_CITIC_CARD" learn of the bind
        // even when this screen was not started for a result.
        LiveEventBus.get("BIND_CITIC_CARD", Boolean.class).post(true);//绑卡命令成功发送event
        finish();
    }

    /**
     * 改变输入框可修改状态
     */
    private void ChangeCardStatus() {
        changeInput(true);
        etCashoutAccountCardno.requestFocus();
        // The keyboard and cursor work is posted to the view's queue, so it runs after focus and
        // the enabled state are set. The cursor goes to the end of the text, for example index 19
        // for a 19-character card text.
        etCashoutAccountCardno.post(() -> {
            KeybordUtils.showInputManager(CashoutCiticAccountActivity.this, etCashoutAccountCardno);
            etCashoutAccountCardno.setSelection(etCashoutAccountCardno.getText().toString().length());
        });

    }

    @Override
    protected void onDestroy() {
        KeybordUtils.hideSoftKeyBoard(this);
        mTextInputHelper.removeViews();
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new CashoutCiticAccountPresenter(this);
    }

    //绑定卡信息获取成功
    @Override
    public void getBindCardInfoSuccess(BindCiticCardInfoBean infoBean) {
        // An empty or null card number means no card is bound; empty values blank the fields
        // rather than showing null.
        isBindCardSucc = !TextUtils.isEmpty(infoBean.getCardNo());//绑卡成功标志
        etCashoutAccountCardno.setText(TextUtils.isEmpty(infoBean.getCardNo()) ? "" : infoBean.getCardNo());
        etCashoutAccountPhone.setText(!TextUtils.isEmpty(infoBean.getPhone()) ? infoBean.getPhone() : "");
        // The ID line shows idNo, or authNo when idNo is empty.
        tvCashoutAccountIdcardno.setText(TextUtils.isEmpty(infoBean.getIdNo()) ? infoBean.getAuthNo() : infoBean.getIdNo());
    }

    //绑卡成功
    @Override
    public void bindCardSuccess() {
        isBindCardSucc = true;
        bindResultDialog("提交成功", "提交信息成功");
    }

    //绑卡失败
    @Override
    public void bindCardFailed(String message) {
        // The common network-error text is replaced with "网络错误，稍后重试"; any other message, including
        // an empty one, is shown unchanged.
        bindResultWithContactDialog("绑卡失败", !TextUtils.isEmpty(message) && message.equals(getResources().getString(R.string.common_net_err_tips)) ? "网络错误，稍后重试" : message);
    }

}
