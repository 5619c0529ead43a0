/*
 * Shows in-transit income split across four tabbed channels (taxi, WeChat, Alipay and aggregated),
 * each backed by its own fragment page. The caller passes the per-channel amounts as a JSON list
 * in the "DATA" extra; initViews parses it into the amount fields, and getTabTitlePair then
 * formats those into tab labels. The fragment list, the title list and the positions handled in
 * onPageSelected all follow the same tab order, so adding or moving a tab means changing all three
 * together. After wiring the pager and tabs, initViews picks the starting tab from the taxi and
 * aggregated amounts.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.braleno.common.base.BaseVMFragment;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.App;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.wallet.ui.adapter.BaseFragmentPagerAdapter;
import com.braleno.taxidriver.mvp.wallet.ui.fragment.DiscountFragment;
import com.braleno.taxidriver.mvp.wallet.ui.fragment.PolyFragment;
import com.braleno.taxidriver.mvp.wallet.ui.fragment.WhTaxiFragment;
import com.braleno.taxidriver.utils.TaxiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入状态
 */
public class IncomeIngNew2Activity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;

    @BindView(R.id.tv_explain_content)
    TextView tvExplainContent;

    /**
     * Filled in tab order by initViews; the fragment at index i must be the page for title i.
     */
    private ArrayList<BaseVMFragment> mFragmentList = new ArrayList<>();
    private BaseFragmentPagerAdapter mAdapter;

    /**
     * These are the defaults when the extra has no entry for a channel. Taxi starts empty rather
     * than "0.00", so without a taxi entry the start-tab check keeps tab 0.
     */
    private String whTaxiAmount = "";
    private String meiTuanAmount = "";
    private String PolyAmount = "0.00";
    private String xianFengAmount = "0.00";
    private String wechatAmount = "0.00";
    private String alipayAmount = "0.00";


    /**
     * payStatus must be the JSON array of transit channels that initViews parses; a null or empty
     * string leaves every amount at its default.
     */
    public static void startActivity(Context context, String payStatus) {
        Intent intent = new Intent(context, IncomeIngNew2Activity.class);
        intent.putExtra("DATA", payStatus);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("在途收入");
        String strData = getIntent().getStringExtra("DATA");
        if (!TextUtils.isEmpty(strData)) {
            // Parsed with the app's shared Gson into channel and amount entries. Each known
            // channel code overwrites its field, so with duplicate codes the last entry wins, and
            // unlisted codes such as "4" are ignored.
            List<WalletAmtBean.TransitChannelsDTO> billBean =
                    App.getmGson().fromJson(strData, new TypeToken<List<WalletAmtBean.TransitChannelsDTO>>() {
                    }.getType());
            for (int i = 0; i < billBean.size(); i++) {
                if (billBean.get(i).getChannel().equals("1")) {//武汉出租
                    whTaxiAmount = billBean.get(i).getAmount();
                }
                if (billBean.get(i).getChannel().equals("2")) {//美团
                    meiTuanAmount = billBean.get(i).getAmount();
                }
                if (billBean.get(i).getChannel().equals("3")) {//聚合渠道
                    PolyAmount = billBean.get(i).getAmount();
                }
                if (billBean.get(i).getChannel().equals("5")) {//支付宝
                    alipayAmount = billBean.get(i).getAmount();
                }
                if (billBean.get(i).getChannel().equals("6")) {//微信渠道
                    wechatAmount = billBean.get(i).getAmount();
                }
            }
        }



        // setTabTitleList has four entries, so i runs 0 to 3 and exactly one branch adds a
        // fragment each time, which keeps fragment order equal to title order.
        for (int i = 0; i < setTabTitleList().size(); i++) {
            if (i == 0)// 武汉出租
                mFragmentList.add(WhTaxiFragment.newInstance(i, WhTaxiFragment.ORDER_INCOME_FLAG));
            else if (i == 3)//聚合渠道
                mFragmentList.add(PolyFragment.newInstance(2, WhTaxiFragment.ORDER_INCOME_FLAG));
            else if (i == 1) // 微信渠道
                mFragmentList.add(DiscountFragment.newInstance(DiscountFragment.PAGE_WECHAT_FLAG, WhTaxiFragment.ORDER_INCOME_FLAG));
            else if (i == 2) // 支付宝渠道
                mFragmentList.add(DiscountFragment.newInstance(DiscountFragment.PAGE_ALIPAY_FLAG, WhTaxiFragment.ORDER_INCOME_FLAG));
        }

        // Titles and fragments are passed together, and the pager pairs them by index.
        mAdapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager(), setTabTitleList(), mFragmentList);
        viewPager.setAdapter(mAdapter);

        // Creates one tab per pager page, named with the adapter's titles; the loop below then
        // replaces each tab with a custom view.
        tabLayout.setupWithViewPager(viewPager);

        // 设置自定义tab view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // Each custom view is built from a channel name and its formatted amount taken from
            // getTabTitlePair at the same index.
            if (tabAt != null) tabAt.setCustomView(TaxiUtil.get().getTabView(this, getTabTitlePair().get(i)));
        }

        // Keeps tab text styling in step with selection by calling changeTabTextView with true for
        // the newly selected tab and false for the tab it replaces.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) TaxiUtil.get().changeTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) TaxiUtil.get().changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Sets the explanation title and text for each page. The three direct-payment pages share
        // one body text, while the aggregated page shows the cash note from the stored poly
        // settings.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    tvExplainTitle.setText(getString(R.string.income_taxi_explain_title));
                    tvExplainContent.setText(getString(R.string.income_taxi_explain));
                } else if (position == 1) {
                    tvExplainTitle.setText(getString(R.string.income_wechat_explain_title));
                    tvExplainContent.setText(getString(R.string.income_taxi_explain));
                } else if (position == 2) {
                    tvExplainTitle.setText(getString(R.string.income_alipay_explain_title));
                    tvExplainContent.setText(getString(R.string.income_taxi_explain));
                } else if (position == 3) {
                    tvExplainTitle.setText(getString(R.string.income_poly_explain_title));
                    tvExplainContent.setText(UserInfoStore
                            .INSTANCE
                            .getPolyBean()
                            .getCashNote());
                }
            }
        });


        // Amounts are compared as strings, so "0" or "0.0" do not count as zero. For example, taxi
        // "0.00" and poly "8.00" give index 3. Meituan has no tab and does not change the index.
        int taxiIndex = 0;
        if (whTaxiAmount.equals("0.00") && !PolyAmount.equals("0.00")) {
            taxiIndex = 3;
        }

        // Styles the starting tab directly and moves the pager to it, because any selection made
        // during setupWithViewPager happened before the listener above existed.
        TaxiUtil.get().changeTabTextView(tabLayout.getTabAt(taxiIndex), true);
        viewPager.setCurrentItem(taxiIndex);

    }

    /**
     * Nothing is loaded here, because the amounts come from the intent extra.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Tab 标题列表
     */
    protected ArrayList<String> setTabTitleList() {
        // Takes the first element of each pair, so the titles follow getTabTitlePair's order.
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < getTabTitlePair().size(); i++) {
            Pair<String, String> tabPair = getTabTitlePair().get(i);
            titleList.add(tabPair.first);
        }
        return titleList;
    }

    /**
     * 获取tab的 pair 数据
     */
    private ArrayList<Pair<String, String>> getTabTitlePair() {
        // Built fresh on every call from the current amount fields, so labels show the amounts as
        // parsed at call time; e.g. alipayAmount "3.20" becomes the amount label "(3.20元)".
        ArrayList<Pair<String, String>> pairList = new ArrayList<>();
        pairList.add(new Pair("武汉TAXI", String.format("(%s元)", whTaxiAmount)));
        pairList.add(new Pair("微信渠道", String.format("(%s元)", wechatAmount)));
        pairList.add(new Pair("支付宝渠道", String.format("(%s元)", alipayAmount)));
        pairList.add(new Pair("聚合渠道", String.format("(%s元)", PolyAmount)));
        return pairList;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income_ing_new2;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    /**
     * Both the title-bar back button and the bottom go-back button close the screen.
     */
    @OnClick({R.id.btn_back, R.id.btn_go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.btn_go_back:
                finish();
                break;

        }
    }

}
