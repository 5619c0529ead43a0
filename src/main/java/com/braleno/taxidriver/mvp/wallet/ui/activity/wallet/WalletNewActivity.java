/*
 * Shows the driver's wallet: the balance, the income in transit and their total, the default
 * withdrawal card, a second bindable card account and an ad banner. WalletPresenter does the
 * network work. Its results come back through the WalletContract.View callbacks, which fill the
 * views and cache the bean and card data that onClick later forwards to the bill, withdraw and
 * binding screens. initData requests the order list, the second account's bind status and the
 * banner. onResume requests the balance and bind status again each time the screen returns to the
 * foreground, so changes made on the screens opened from here show on return.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.common.model.bean.NineBean;
import com.braleno.common.model.net.CommonNetConstant;
import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.CardNumberUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter;
import com.braleno.taxidriver.mvp.wallet.bean.BindCiticCardInfoBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.wallet.ui.activity.CashoutAccountActivity;
import com.braleno.taxidriver.mvp.wallet.ui.activity.CashoutCiticAccountActivity;
import com.braleno.taxidriver.mvp.web.H5JumpHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WalletNewActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    /**
     * Sent as the "isBindCard" extra when ll_bank_content opens CashoutAccountActivity; true only
     * once a non-null balance response carried a non-empty card_no.
     */
    private boolean isBindCard = false;
    /**
     * Sent under the same extra key to CashoutCiticAccountActivity; true only for bind status "1",
     * so after a failed bind ("2") the binding screen opens as unbound.
     */
    private boolean isBindCiticCard = false;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;
    @BindView(R.id.tv_income_in)
    TextView tvIncomeIn;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_icon_blank)
    ImageView ivIconBlank;
    @BindView(R.id.tv_blank_name)
    TextView tvBlankName;
    @BindView(R.id.tv_blank_no)
    TextView tvBlankNo;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.ll_bank_content)
    LinearLayout llBankContent;
    @BindView(R.id.iv_icon_blank_with_online_order)
    ImageView ivIconBlankWithOlineOrder;
    @BindView(R.id.tv_blank_name_with_online_order)
    TextView tvBlankNameWithOnlineOrder;
    @BindView(R.id.tv_blank_no_with_online_order)
    TextView tvBlankNoWithOnlineOrder;
    @BindView(R.id.tv_card_type_with_online_order)
    TextView tvCardTypeWithOnlineOrder;
    @BindView(R.id.ll_bank_content_with_online_order)
    LinearLayout llBankContentWithOnlineOrder;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_bind_citic_failed)
    LinearLayout llBindCiticFailed;
    /**
     * Hidden or shown by getConfigNineSuccess depending on whether any banner items arrived.
     */
    @BindView(R.id.bannerAd)
    Banner<NineBean, ServiceBannerAdapter> bannerAd;
    /**
     * Cached from the latest responses and passed to the withdraw screen. Each pair stays null
     * until its response arrives. The CITIC pair is reset to null when the status is "0".
     */
    private String mBank_name;
    /**
     * Holds card_no exactly as the response gave it; only the displayed text is cut down by
     * CardNumberUtils.getCardNumberLast4.
     */
    private String mCardNumberLast4;
    private String mCiticBankName;
    private String mCiticNumberLast4;
    /**
     * Starts as an empty bean so the bill and withdraw clicks can read its channel lists before
     * the first balance response; replaced only by a non-null response.
     */
    private WalletAmtBean mMBean = new WalletAmtBean();
    private ServiceBannerAdapter adBannerAdapter;
    /**
     * Starting list handed to the adapter in initViews; later banner data goes through setDatas
     * instead.
     */
    private List<NineBean> adBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wallet_new;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.wallet1));
        tvBasetitleRight.setText("提现记录");
        adBannerAdapter = new ServiceBannerAdapter(adBeanList);
        bannerAd.setAdapter(adBannerAdapter);
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        // initData, getAdConfig and onResume all call into mPresenter, so it has to be assigned
        // before any of them run.
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume rather than once, so balance and binding edits made on the
        // screens opened from here are reflected when the user comes back.
        mPresenter.getWalletAmt();
        mPresenter.getBindCiticCardInfo(new HashMap<>());
    }

    @Override
    protected void initData() {
        // Capacity 4 matches the four query keys below; limit is sent as a number while page and
        // orderType are strings.
        Map<String, Object> map = new HashMap<>(4);
        map.put("limit", 10);
        map.put("page", "1");
        map.put("orderType", "2");
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.getWalletOrderList(map);
        // Also requested in onResume; each response overwrites the same views, cache and flag, so
        // a repeated answer leaves the same state.
        mPresenter.getBindCiticCardInfo(new HashMap<>());
        getAdConfig();
    }

    private void getAdConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel","app_driver");
        map.put("position","wallet_banner");
        mPresenter.getConfigNine(map);
    }

    @Override
    public void getConfigNineSuccess(List<NineBean> beanList) {
        // A null or empty list hides the banner instead of leaving an empty carousel; a non-empty
        // list replaces the adapter's items.
        if (beanList == null || beanList.isEmpty()) {
            bannerAd.setVisibility(View.GONE);
        } else {
            bannerAd.setVisibility(View.VISIBLE);
            adBannerAdapter.setDatas(beanList);
        }
    }

    @Override
    public void getWalletAmtSuccess(WalletAmtBean bean) {
        // A null response leaves every cached value and view as it was.
        if (bean != null) {
            mMBean = bean;
            mBank_name = bean.getBank_name();
            mCardNumberLast4 = bean.getCard_no();
            // Null or empty amounts are shown as blank text, while the total is computed by
            // StringUtils.addUp from the same two raw values.
            tvIncomeIn.setText(TextUtils.isEmpty(bean.getIncome_in_transit()) ? "" : bean.getIncome_in_transit());
            tvBalance.setText(!TextUtils.isEmpty(bean.getBalance()) ? bean.getBalance() : "");
            tvTotal.setText(StringUtils.addUp(bean.getIncome_in_transit(), bean.getBalance()));
//          没有绑定信息
            if (TextUtils.isEmpty(bean.getCard_no())) {
                tvBlankName.setText("未绑定提现账户");
                tvCardType.setText("系统绑定");
                tvBlankNo.setText("");
                ivIconBlank.setImageResource(R.drawable.wallet_icon_icbc_bind);
                isBindCard = false;
                llContact.setVisibility(View.VISIBLE);
            } else {
//                绑定信息
                tvBlankName.setText(bean.getBank_name());
                tvCardType.setText("借记卡");
                // Shows the driver's name from AuthInfoStore followed by the card's last four
                // digits; the auth info and its driver_info must be non-null here or the call
                // throws.
                tvBlankNo.setText(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName() + CardNumberUtils.getCardNumberLast4(bean.getCard_no()));
                ivIconBlank.setImageResource(R.drawable.wallet_icon_icbc_bind);
                isBindCard = true;
                llContact.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getBindCardInfoSuccess(BindCiticCardInfoBean bean) {
//        未绑定
        if (Objects.equals(bean.getBindStatus(), "0")) {
            // Clearing the cache means the withdraw screen receives null for this account.
            mCiticBankName = null;
            mCiticNumberLast4 = null;
            tvBlankNameWithOnlineOrder.setText("未绑定提现账户");
            tvCardTypeWithOnlineOrder.setText("点击绑定");
            tvBlankNoWithOnlineOrder.setText("");
            ivIconBlankWithOlineOrder.setImageResource(R.drawable.wallet_icon_blank_add);
            isBindCiticCard = false;
            llBindCiticFailed.setVisibility(View.GONE);
//        已绑定
        } else if (Objects.equals(bean.getBindStatus(), "1")) {
            // A fixed label is cached and shown as the bank name in both the bound and failed
            // states.
            mCiticBankName = "银行卡";
            mCiticNumberLast4 = bean.getCardNo();
            tvBlankNameWithOnlineOrder.setText("银行卡");
            tvCardTypeWithOnlineOrder.setText("借记卡");
            tvBlankNoWithOnlineOrder.setText(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName() + CardNumberUtils.getCardNumberLast4(bean.getCardNo()));
            ivIconBlankWithOlineOrder.setImageResource(R.drawable.wallet_icon_blank);
            isBindCiticCard = true;
            llBindCiticFailed.setVisibility(View.GONE);
//        绑定失败
        } else if (Objects.equals(bean.getBindStatus(), "2")) {
            mCiticBankName = "银行卡";
            // On failure the rejected errorCardNo is cached and displayed, but isBindCiticCard
            // stays false and the failure row with its rebind button becomes visible.
            mCiticNumberLast4 = bean.getErrorCardNo();
            tvBlankNameWithOnlineOrder.setText("银行卡");
            tvCardTypeWithOnlineOrder.setText("借记卡");
            tvBlankNoWithOnlineOrder.setText(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName() + CardNumberUtils.getCardNumberLast4(bean.getErrorCardNo()));
            ivIconBlankWithOlineOrder.setImageResource(R.drawable.wallet_icon_blank);
            isBindCiticCard = false;
            llBindCiticFailed.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_wallet_details, R.id.tv_h5, R.id.tv_wallet_withdraw, R.id.tv_basetitle_right,
            R.id.ll_bank_content, R.id.ll_bank_content_with_online_order, R.id.base_back, R.id.ll_contact,
            R.id.tv_citic_rebind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
//            提现记录
            case R.id.tv_basetitle_right:
                WithdrawRecordActivity.startActivity(this, "");
                break;
//            提现规则h5
            case R.id.tv_h5:
                H5JumpHelper.readyGo(this, CommonNetConstant.H5_WALLET, true, "提现规则");
                break;
//            账单
            case R.id.tv_wallet_details:
                // Forwards the transit channel list as JSON; before any balance response it comes
                // from the empty starting bean.
                IncomeIngNew2Activity.startActivity(this, App.getmGson().toJson(mMBean.getTransitChannels()));
                break;
//            提现
            case R.id.tv_wallet_withdraw:
                // Passes whatever has been cached so far. A pair whose response has not arrived,
                // or the second pair after status "0", is null.
                WithDrawableNewActivity.startActivity(this, mBank_name, mCardNumberLast4, App.getmGson().toJson(mMBean.getBalanceChannels()), mCiticBankName, mCiticNumberLast4);
                break;
//            账户绑定
            case R.id.ll_bank_content:
                // Both binding screens read the same "isBindCard" extra key, each fed from its own
                // flag.
                Intent intent = new Intent(this, CashoutAccountActivity.class);
                intent.putExtra("isBindCard", isBindCard);
                startActivity(intent);
                break;
//            中信账户绑定
            case R.id.ll_bank_content_with_online_order:
            // The rebind button in the failure row falls through to the same handler as tapping
            // the second account row.
            case R.id.tv_citic_rebind:
                Intent intent1 = new Intent(this, CashoutCiticAccountActivity.class);
                intent1.putExtra("isBindCard", isBindCiticCard);
                startActivity(intent1);
                break;
            case R.id.ll_contact:
                // Opens the customer-service chat page in the in-app web view under the given
                // title.
                H5JumpHelper.readyGo(this, "https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", true, "联系客服");
                break;
        }
    }
}
