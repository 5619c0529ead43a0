/*
 * Shows a paged list of the driver's withdrawal records with a cumulative success total, a date
 * filter and an ad banner. initData triggers the refresh layout's autoRefresh, which drives the
 * refresh listener. Refresh resets page to 1 and load-more increments it; both call getData, which
 * sends the request through WalletPresenter. The presenter answers in getWalletWithdrawRecord,
 * which replaces or appends mData depending on page and then notifies the adapter. A date picked
 * in ChoiseBillDateActivity comes back through onActivityResult, which sets requestType and the
 * date fields that getData reads, and reloads page 1.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braleno.common.model.bean.NineBean;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.utils.DateFormatUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter;
import com.braleno.taxidriver.mvp.order.adapter.wallet.WithDrawRecordAdapter;
import com.braleno.taxidriver.mvp.wallet.bean.WalleWithdrawRecordBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.bean.WithdrawModel;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawRecordActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    /**
     * Request code for the date picker; onActivityResult acts only on results carrying it.
     */
    private final int CHOISE_DATE_REQUEST_CODE = 100;
    @BindView(R.id.tvBasetitle)
    TextView tvBasetitle;
    @BindView(R.id.rv_waterBill_date)
    RecyclerView rvWaterBillDate;
    @BindView(R.id.srl_water_bill_date)
    SmartRefreshLayout srlWaterBillDate;
    @BindView(R.id.cl_emptyview)
    ConstraintLayout clEmptyview;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    /**
     * Backing list handed to the adapter; getWalletWithdrawRecord mutates it in place and then
     * calls notifyDataSetChanged.
     */
    private List<WalleWithdrawRecordBean.ResultDTO> mData = new ArrayList<>();

    WithDrawRecordAdapter mWithDrawRecordAdapter;

    @BindView(R.id.ivEmptyView)
    ImageView ivEmptyView;
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;
    @BindView(R.id.tvEmptyDescription)
    TextView tvEmptyDescription;

    /**
     * One-based page of the list. Refresh sets it to 1, load-more increments it before requesting,
     * and a null response rolls an increment back.
     */
    private int page = 1;
    private ServiceBannerAdapter adBannerAdapter;
    @BindView(R.id.bannerAd)
    Banner<NineBean, ServiceBannerAdapter> bannerAd;
    private List<NineBean> adBeanList = new ArrayList<>();

    /**
     * 请求类型
     * 0-全量查询
     * 1-时间段或月份查询
     */
    private int requestType = 0;
    /**
     * 当前选择的下标
     */
    private int selectedStatus = 1;

    /**
     * 开始时间
     */
    private String mStartDate = "";
    /**
     * 结束时间
     */
    private String mEndDate = "";
    /**
     * 开始-时间
     */
    private int mStartDateInt = 0;
    /**
     * 结束 时间
     */
    private int mEndDateInt = 0;
    /**
     * 月份 选择
     */
    private String mMonth = "";


    /**
     * Launches the screen with the given string stored under the extra key "DATA".
     */
    public static void startActivity(Context context,String param){
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        intent.putExtra("DATA",param);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw_record;
    }


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("提现记录");
        ivEmptyView.setImageResource(R.drawable.withdraw_record_empty);
        tvEmptyView.setText("暂无提现记录");
        tvEmptyDescription.setText("目前暂无任何提现记录");




        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvWaterBillDate.setLayoutManager(linearLayoutManager);

        mWithDrawRecordAdapter = new WithDrawRecordAdapter(this,mData);
        rvWaterBillDate.setAdapter(mWithDrawRecordAdapter);

        // Both callbacks share getData; only the page value differs, and getWalletWithdrawRecord
        // uses it to choose replace or append.
        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });

        mWithDrawRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {
                WalleWithdrawRecordBean.ResultDTO mResultDTO = mWithDrawRecordAdapter.getDataList().get(position);
                String serialNo = mResultDTO.getSerialNo();
                String status = mResultDTO.getStatus();
                // Status "11" is passed on as "1", and any other status as "2".
                String statusValue = status.equals("11") ? "1":"2";

                WithDrawDetailsActivity.startActivity(WithdrawRecordActivity.this,mResultDTO.getChannel(),statusValue,serialNo,canvertMode(mResultDTO));
            }
        });
        adBannerAdapter = new ServiceBannerAdapter(adBeanList);
        bannerAd.setAdapter(adBannerAdapter);
    }

    /**
     * Copies one list row into the WithdrawModel handed to the details screen. appTime goes
     * through DateFormatUtils.canvertUTC, and the three integer amounts go through
     * digitalConversion.
     */
    private WithdrawModel canvertMode(WalleWithdrawRecordBean.ResultDTO mModel) {
        WithdrawModel mWithdrawModel = new WithdrawModel();
        mWithdrawModel.setAppTime(DateFormatUtils.canvertUTC(mModel.getAppTime()));
        mWithdrawModel.setStatus_code(mModel.getStatus());
        mWithdrawModel.setService_no(mModel.getSerialNo());
        mWithdrawModel.setBank_username(mModel.getUserName());
        mWithdrawModel.setBank_name(mModel.getBankName());
        mWithdrawModel.setBank_code(mModel.getCardNo());
        mWithdrawModel.setAmount(digitalConversion(mModel.getAmount()));
        mWithdrawModel.setSuccessAmount(digitalConversion(mModel.getSuccessAmount()));
        mWithdrawModel.setFailAmount(digitalConversion(mModel.getFailAmount()));
        return mWithdrawModel;
    }

    /**
     * Treats the int as hundredths and formats it with String.valueOf(double). For example 12345
     * gives "123.45", 1000 gives "10.0" and 5 gives "0.05". Only zero gets the fixed "0.00" form.
     */
    private String digitalConversion(int number){
        if (number == 0) {
            return "0.00";
        }else {
            double newNumber = number / 100.00;
            return String.valueOf(newNumber);
        }
    }

    @Override
    protected void initData() {

        /**
         * 刷新请求
         * 0-全量查询
         * 1-时间段或月份查询
         */
        requestType = 0;

        srlWaterBillDate.autoRefresh();

        getAdConfig();
    }

    /**
     * Builds the list request: limit 10, the current page and the card number from UserInfoStore.
     * The date keys are added only in filtered mode, and one of starTime or queryMonth is then
     * empty, depending on the range or month choice made in onActivityResult.
     */
    private void getData() {

        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("limit", 10);
        mMap.put("page", page);
        /**
         * 刷新请求
         * 0-全量查询
         * 1-时间段或月份查询
         *
         * 只有1的时候 自己 设置时间参数
         */
        if (requestType != 0){
            mMap.put("starTime", mStartDate);
            mMap.put("endTime", mEndDate);
            mMap.put("queryMonth",mMonth);
        }

        mMap.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());

        mPresenter.getWithdrawRecord(mMap);

    }


    /**
     * Requests banner content for a fixed channel and position; the reply arrives in
     * getWithDrawRecordAdConfigSuccess.
     */
    private void getAdConfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", "app_driver");
        map.put("position", "withdrawal_result_banner");
        ((WalletPresenter)mPresenter).getWithDrawRecordAdConfig(map);
    }

    @Override
    public void getWithDrawRecordAdConfigSuccess(List<NineBean> list) {
        // A null or empty list hides the banner; otherwise the adapter receives the new items.
        if (list == null || list.isEmpty()) {
            bannerAd.setVisibility(View.GONE);
        }else {
            bannerAd.setVisibility(View.VISIBLE);
            adBannerAdapter.setDatas(list);
        }
    }

    @Override
    public void getWalletAmtSuccess(WalletAmtBean walletAmtBean) {

    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void showStatus(boolean isShowData){
        if (isShowData){
            srlWaterBillDate.setVisibility(View.VISIBLE);
            clEmptyview.setVisibility(View.GONE);
        }else {
            srlWaterBillDate.setVisibility(View.GONE);
            clEmptyview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the total as hundredths and divides by 100. For example "150" gives 1.5, shown as
     * "¥1.5", and an unparsable string such as "abc" gives 0.
     */
    private double dataConversion(String value)   {
        double money;
        try {
            money =  Double.valueOf(value);
        }catch (NumberFormatException mNumberFormatException){
            mNumberFormatException.printStackTrace();
            return 0;
        }
        return money / 100;
    }


    @Override
    public void getWalletWithdrawRecord(WalleWithdrawRecordBean walletWithdrawRecordBean) {

        // A missing response or result stops both spinners. Stepping page back makes the next
        // load-more ask for the same page again, while page 1 is never decremented.
        if (walletWithdrawRecordBean == null || walletWithdrawRecordBean.getResult() == null){
            srlWaterBillDate.finishRefresh();
            srlWaterBillDate.finishLoadMore();
            if (page > 1) {
                page--;
            }
            return;
        }


        tvTotalAmount.setText("累计成功提现 ¥" + dataConversion(walletWithdrawRecordBean.getTotalAmount()));

        // The list is shown first, so an empty first page below can still switch to the empty
        // view.
        showStatus(true);

        // Page 1 replaces the data, and an empty result there shows the empty view. Later pages
        // only append, so an empty later page leaves the list as it is.
        if (page == 1){
            mData.clear();
            mData.addAll(walletWithdrawRecordBean.getResult());
            srlWaterBillDate.finishRefresh();
            if (walletWithdrawRecordBean.getResult().size() == 0){
                showStatus(false);
            }
        }else {
            srlWaterBillDate.finishLoadMore();
            mData.addAll(walletWithdrawRecordBean.getResult());
        }
        mWithDrawRecordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's request code with result code 110 and non-null data. The end
        // date is read for every choice.
        if (requestCode == CHOISE_DATE_REQUEST_CODE && resultCode == 110 && data != null) {
            mEndDate = data.getStringExtra("endDate");
            selectedStatus = data.getIntExtra("selectedStatus", 1);

            /**
             * 时间段
             */
            if (selectedStatus == 2) {
                requestType = 1;
                mMonth = "";
                mStartDate = data.getStringExtra("startDate");
                tvDate.setText(mStartDate + "至" + mEndDate);
            }else if (selectedStatus == 3){
                requestType = 0;
                tvDate.setText("全部");
            }else {
                requestType = 1;
                mStartDate = "";
                mMonth = data.getStringExtra("startDate");
                tvDate.setText(mMonth);
            }
            // Reloads from page 1 by calling getData directly, not through autoRefresh.
            page = 1;
            getData();
        }

    }

    @OnClick({R.id.btn_back, R.id.btn_bill_details, R.id.tv_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            // The back button and the bill-details button both just close this screen.
            case R.id.btn_bill_details:
                finish();
                break;
            case R.id.tv_date:
                Bundle bundle = new Bundle();
                /**
                 * 全部 展示
                 */
                bundle.putBoolean("EXIST_ALL",true);
                readyGoForResult(ChoiseBillDateActivity.class,CHOISE_DATE_REQUEST_CODE,bundle);
                break;
            default:
                break;
        }
    }

}
