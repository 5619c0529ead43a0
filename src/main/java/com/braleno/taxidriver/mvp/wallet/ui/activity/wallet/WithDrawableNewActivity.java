/*
 * Shows the driver's withdrawable balance per payment channel as six ViewPager tabs, each backed
 * by a fragment implementing WalletListener. Channel amounts come from a JSON list in the
 * launching Intent. They label the tabs and choose which tab opens first. Fragment callbacks and
 * page changes both feed the shared select-all checkbox and total text. The apply button maps the
 * current fragment's page type to a withdrawal type and a bank account, checks the amount, and
 * opens WithDrawConfirmActivity with the checked order ids. initData separately requests an ad
 * config, and a non-empty result is rebroadcast on LiveEventBus.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.braleno.common.base.BaseVMFragment;
import com.braleno.common.common.dialog.MessageDialog;
import com.braleno.common.ext.GSONKt;
import com.braleno.common.model.bean.NineBean;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.wallet.ui.adapter.BaseFragmentPagerAdapter;
import com.braleno.taxidriver.mvp.wallet.ui.fragment.DiscountFragment;
import com.braleno.taxidriver.mvp.wallet.ui.fragment.PolyFragment;
import com.braleno.taxidriver.mvp.wallet.ui.fragment.WalletListener;
import com.braleno.taxidriver.mvp.wallet.ui.fragment.WhTaxiFragment;
import com.braleno.taxidriver.utils.TaxiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 可提现
 */
public class WithDrawableNewActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    private final String TAG = "jsc_WithDrawableNewActivity";

    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * One fragment per tab, added in tab order, so an index here matches both the pager position
     * and the index in getTabTitlePair().
     */
    protected ArrayList<BaseVMFragment> mFragmentList = new ArrayList<>();
    private BaseFragmentPagerAdapter mAdapter;

    /**
     * Filled from the Intent in initViews, then overwritten in onClick with whichever account the
     * current channel withdraws to.
     */
    private String mBankName;
    private String mBankNo;

    /*中信银行*/
    private String mCiticBankName;
    private String mCiticBankNo;

    @BindView(R.id.rb_select_all)
    CheckBox rbSelectAll;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    //武汉可提现金额
    private String whTaxiAmount = "";
    //美团可提现金额
    private String meiTuanAmount = "";
    //聚合可提现金额
    private String PolyAmount = "0";
    //先锋可提现金额
    private String xianFengAmount = "0";
    //支付宝可提现金额
    private String alipayAmount = "0";
    //微信可提现金额
    private String wechatAmount = "0";

    /**
     * Recomputed on every getTabTitlePair() call: the index of the last channel with a nonzero
     * amount, or 0 if every amount is zero.
     */
    private int defaultChannelPosition = 0;

    /**
     * The extra keys written here must match the ones read in initViews and initTabViewPage; data
     * is a JSON array of BalanceChannelsDTO.
     */
    public static void startActivity(Context context, String bankName, String bankCardNo, String data, String citicBankName, String citicBankNo) {
        Intent intent = new Intent(context, WithDrawableNewActivity.class);
        intent.putExtra("DATA", data);
        intent.putExtra("BankName", bankName);
        intent.putExtra("BankNo", bankCardNo);
        intent.putExtra("CiticBankName", citicBankName);
        intent.putExtra("CiticBankNo", citicBankNo);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_drawable_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("可提现");

        mBankName = getIntent().getStringExtra("BankName");
        mBankNo = getIntent().getStringExtra("BankNo");
        mCiticBankName = getIntent().getStringExtra("CiticBankName");
        mCiticBankNo = getIntent().getStringExtra("CiticBankNo");

        initTabViewPage();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void initData() {

        // ad 广告
        getAdConfig();


    }

    /**
     * The presenter answers through getWithDrawListAdConfigSuccess.
     */
    private void getAdConfig() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("channel", "app_driver");
        param.put("position", "withdrawal_order_banner");
        mPresenter.getWithDrawListAdConfig(param);
    }



    //设置tab的标题
    protected ArrayList<String> setTabTitleList() {
        // Only the channel name of each pair is kept. Each call rebuilds the pairs, which also
        // refreshes defaultChannelPosition.
        ArrayList<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < getTabTitlePair().size(); i++) {
            tabTitles.add(getTabTitlePair().get(i).first);
        }
        return tabTitles;
    }

    private ArrayList<Pair<String, String>> getTabTitlePair() {
        ArrayList<Pair<String, String>> tabTitles = new ArrayList<>();
        // The Wuhan and Meituan amounts default to an empty string rather than "0", so they render
        // as "(元)" until the Intent data supplies them.
        tabTitles.add(new Pair<>("武汉TAXI", String.format("(%s元)", whTaxiAmount)));
        tabTitles.add(new Pair<>("微信渠道", String.format("(%s元)", wechatAmount)));
        tabTitles.add(new Pair<>("支付宝渠道", String.format("(%s元)", alipayAmount)));
        tabTitles.add(new Pair<>("美团", String.format("(%s元)", meiTuanAmount)));
        tabTitles.add(new Pair<>("先锋单", String.format("(%s元)", xianFengAmount)));
        tabTitles.add(new Pair<>("聚合渠道", String.format("(%s元)", PolyAmount)));
        // 默认选中最后一个金额不为0.00的渠道
        for (int i = 0; i < tabTitles.size(); i++) {
            // Everything except digits and dots is stripped before the zero test. For example,
            // "(12.50元)" becomes "12.50", which is nonzero, so the index is recorded. "(0.00元)"
            // becomes "0.00", which matches the zero pattern. An empty amount gives "", which also
            // matches, so it counts as zero. Later indexes overwrite earlier ones, so the last
            // nonzero channel wins.
            if (!tabTitles.get(i).second.replaceAll("[^0-9.]", "").matches("0*\\.?0*")) {
                defaultChannelPosition = i;
            }
        }
        return tabTitles;
    }

    private void initTabViewPage() {

        String data = getIntent().getStringExtra("DATA");
        // With no data extra, every amount keeps its field default.
        if (!TextUtils.isEmpty(data)) {
            List<WalletAmtBean.BalanceChannelsDTO> defaultData = App.getmGson().fromJson(data, new TypeToken<List<WalletAmtBean.BalanceChannelsDTO>>() {
            }.getType());
            // Channel codes map to fields as follows: 1 Wuhan, 2 Meituan, 3 Poly, 4 XianFeng, 5
            // Alipay, 6 WeChat. Tab order differs from code order. Unknown codes are ignored, and
            // a repeated code keeps its last amount.
            for (int i = 0; i < defaultData.size(); i++) {
                if (defaultData.get(i).getChannel().equals("1")) {
                    whTaxiAmount = defaultData.get(i).getAmount();
                }
                if (defaultData.get(i).getChannel().equals("2")) {
                    meiTuanAmount = defaultData.get(i).getAmount();
                }
                if (defaultData.get(i).getChannel().equals("4")) {
                    xianFengAmount = defaultData.get(i).getAmount();
                }
                if (defaultData.get(i).getChannel().equals("3")) {
                    PolyAmount = defaultData.get(i).getAmount();
                }
                if (defaultData.get(i).getChannel().equals("5")) {
                    alipayAmount = defaultData.get(i).getAmount();
                }
                if (defaultData.get(i).getChannel().equals("6")) {
                    wechatAmount = defaultData.get(i).getAmount();
                }
            }
        }


        // Builds a fragment for each tab position. Positions 0 and 3 are WhTaxiFragment, taking
        // the position as page type. Positions 1 and 2 are DiscountFragment (WeChat, Alipay).
        // Position 4 is PolyFragment for XianFeng, and position 5 is PolyFragment with its
        // position. The casts in onPageSelected rely on exactly this layout.
        for (int i = 0; i < setTabTitleList().size(); i++) {
            if (i == 0 || i == 3) {
                WhTaxiFragment fragment = WhTaxiFragment.newInstance(i, WhTaxiFragment.ORDER_WITHDRAW_FLAG);
                // Each fragment pushes its select-all state and formatted total through this
                // callback. The activity only mirrors them into the shared footer views.
                fragment.setOnCheckData((aBoolean, s) -> {
                    rbSelectAll.setChecked(aBoolean);
                    tvTotal.setText("¥" + s);
                });
                mFragmentList.add(fragment);
            } else if (i == 1) {
                DiscountFragment fragment = DiscountFragment.newInstance(DiscountFragment.PAGE_WECHAT_FLAG, WhTaxiFragment.ORDER_WITHDRAW_FLAG);
                fragment.setOnCheckData((b, s) -> {
                    rbSelectAll.setChecked(b);
                    tvTotal.setText("¥" + s);
                });
                mFragmentList.add(fragment);
            } else if (i == 2) {
                DiscountFragment fragment = DiscountFragment.newInstance(DiscountFragment.PAGE_ALIPAY_FLAG, WhTaxiFragment.ORDER_WITHDRAW_FLAG);
                fragment.setOnCheckData((b, s) -> {
                    rbSelectAll.setChecked(b);
                    tvTotal.setText("¥" + s);
                });
                mFragmentList.add(fragment);
            } else if (i == 4) {
                PolyFragment fragment = PolyFragment.newInstance(PolyFragment.PAGE_XIANFENG_FLAG, WhTaxiFragment.ORDER_WITHDRAW_FLAG);
                fragment.setOnCheckData((aBoolean, s) -> {
                    rbSelectAll.setChecked(aBoolean);
                    tvTotal.setText("¥" + s);
                });
                mFragmentList.add(fragment);
            } else {
                PolyFragment fragment = PolyFragment.newInstance(i, WhTaxiFragment.ORDER_WITHDRAW_FLAG);
                fragment.setOnCheckData((aBoolean, s) -> {
                    rbSelectAll.setChecked(aBoolean);
                    tvTotal.setText("¥" + s);
                });
                mFragmentList.add(fragment);
            }


        }

        // setupWithViewPager creates the tabs from the adapter's titles, so the custom views below
        // must be applied after it.
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), setTabTitleList(), mFragmentList);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);/*将TabLayout与ViewPage绑定*/

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The custom view shows both the channel name and its amount from the same pair
                // index.
                tab.setCustomView(TaxiUtil.get().getTabView(this, getTabTitlePair().get(i)));
            }
        }

        // Swaps the tab text styling between the selected and unselected look. Reselecting a tab
        // changes nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    TaxiUtil.get().changeTabTextView(tab, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    TaxiUtil.get().changeTabTextView(tab, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogCcUtils.i(TAG, "选中索引：" + position);
                // WhTaxiFragment exposes its total as getMTotalAmount1, while the other two
                // fragment types use getMTotalAmount. Position 5 falls through to the PolyFragment
                // branch along with 4.
                if (position == 0 || position == 3) {
                    rbSelectAll.setChecked(((WhTaxiFragment) mAdapter.getItem(position)).getMSelectAll());
                    String mTotalAmount1 = ((WhTaxiFragment) mAdapter.getItem(position)).getMTotalAmount1();
                    LogCcUtils.i(TAG, position + "-总价：" + mTotalAmount1);
                    tvTotal.setText("¥" + mTotalAmount1);
                } else if (position != 1 && position != 2) {
                    rbSelectAll.setChecked(((PolyFragment) mAdapter.getItem(position)).getMSelectAll());
                    LogCcUtils.i(TAG, position + "-总价：" + ((PolyFragment) mAdapter.getItem(position)).getMTotalAmount());
                    tvTotal.setText("¥" + ((PolyFragment) mAdapter.getItem(position)).getMTotalAmount());
                } else {
                    rbSelectAll.setChecked(((DiscountFragment) mAdapter.getItem(position)).getMSelectAll());
                    LogCcUtils.i(TAG, position + "-总价：" + ((DiscountFragment) mAdapter.getItem(position)).getMTotalAmount());
                    tvTotal.setText("¥" + ((DiscountFragment) mAdapter.getItem(position)).getMTotalAmount());
                }
            }

        });


        // Styles the default tab explicitly. When the default is 0 the pager is already on that
        // page, so no selection callback would fire to apply the selected look.
        TaxiUtil.get().changeTabTextView(tabLayout.getTabAt(defaultChannelPosition), true);
        viewPager.setCurrentItem(defaultChannelPosition);
    }


    /**
     * Returns the current fragment's items whose check flag is set, in list order; an empty list
     * if none are checked.
     */
    private List<WalletIncomeOrderBean.ResultDTO> selectListData() {
        List<WalletIncomeOrderBean.ResultDTO> itemData = new ArrayList<>();
        List<WalletIncomeOrderBean.ResultDTO> data = getCurrentFragment().walletIncomeOrderBean();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                itemData.add(data.get(i));
            }
        }
        return itemData;

    }

    /**
     * Depends on the adapter tracking the visible fragment; every fragment it holds must implement
     * WalletListener or this cast fails.
     */
    private WalletListener getCurrentFragment() {
        WalletListener currentFragment = (WalletListener) mAdapter.getCurrentFragment();
        return currentFragment;
    }


    /**
     * 显示 提现金额超出限制的弹窗
     */
    private void showLimitBelow500Dialog(String content) {
        // A non-cancelable dialog with one button; both the single-button and confirm listeners
        // only dismiss it.
        MessageDialog.Builder builder = new MessageDialog.Builder(this)
                .setContent(content)
                .showSingleButton(true)
                .setSingleConfirmText("确定")
                .setCancelShow(false);
        builder.setCancelable(false);
        builder.setSingleConfirmClickListener((dialog, v) -> {
            dialog.dismiss();
        }).setConfirmClickListener((dialog, v) -> dialog.dismiss())
                .show();
    }


    @Override
    public void getWithDrawListAdConfigSuccess(List<NineBean> datas) {
        // A null or empty ad list posts nothing.
        if (datas == null || datas.isEmpty()) {
            return;
        }

        // The ads travel as a JSON string on the "notify_ad_withdrawal_result" key for whoever
        // observes it.
        LiveEventBus.get("notify_ad_withdrawal_result", String.class).post(GSONKt.toJsonString(datas));
    }

    @OnClick({R.id.iv_base_back, R.id.ll_check_select_all,R.id.tv_applyForWithdrawal})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_base_back){
            finish();
        }else if (id == R.id.ll_check_select_all){
            // The activity flips its own checkbox first, then asks the current fragment to select
            // or clear all of its items to match.
            boolean b = !rbSelectAll.isChecked();
            rbSelectAll.setChecked(b);
            getCurrentFragment().clickSelectAll(b);
        }else if (id == R.id.tv_applyForWithdrawal){
            // Type 2 with the CITIC account is the fallback for any page type not matched below,
            // which covers Meituan and Poly.
            int processedType = 2;
            //1-武汉，4-先锋单，7-支付宝，8-微信，其余为2  (可提现类型)
            if (getCurrentFragment().getMPageType() == WhTaxiFragment.PAGE_WH_TAXI_FLAG) {
                processedType = 1;
                // Reloaded from the Intent because an earlier click on another tab may have
                // replaced these fields with the CITIC account.
                mBankName = getIntent().getStringExtra("BankName");
                mBankNo = getIntent().getStringExtra("BankNo");
            } else if (getCurrentFragment().getMPageType() == PolyFragment.PAGE_XIANFENG_FLAG) {
                processedType = 4;
                mBankName = mCiticBankName;
                mBankNo = mCiticBankNo;
            } else if (getCurrentFragment().getMPageType() == DiscountFragment.PAGE_ALIPAY_FLAG) {
                processedType = 7;
                mBankName = mCiticBankName;
                mBankNo = mCiticBankNo;
            } else if (getCurrentFragment().getMPageType() == DiscountFragment.PAGE_WECHAT_FLAG) {
                processedType = 8;
                mBankName = mCiticBankName;
                mBankNo = mCiticBankNo;
            } else {
                mBankName = mCiticBankName;
                mBankNo = mCiticBankNo;
            }
            // The unformatted amount must be a plain decimal string for parseDouble.
            String amount = getCurrentFragment().getMAmountWithoutFormat();
            ArrayList<String> orderIdList = new ArrayList<>();
            // The limit is inclusive. For example, 5000.00 is refused, while 4999.99 continues.
            if (Double.parseDouble(amount) >= 5000) {
                showLimitBelow500Dialog("单次最大提现不能超过5000元");
            } else if ((!amount.equals("0.00"))) {//做提现请求逻辑
                for (WalletIncomeOrderBean.ResultDTO dto : selectListData()) {
                    orderIdList.add(String.valueOf(dto.getOrderId()));
                }
                // Passes the select-all state as 1 or 0, together with the ids of the checked
                // orders on the current tab only.
                WithDrawConfirmActivity.startActivity(this, processedType, rbSelectAll.isChecked() ? 1 : 0, mBankName, mBankNo, orderIdList, Double.parseDouble(amount));
            } else {
                Toast.makeText(this, "请选择提现内容", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


}
