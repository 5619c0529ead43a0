/*
 * Shows the orders that make up one withdrawal, titled as success or failure according to the
 * status passed in at launch. The status and serial number arrive as intent extras and are kept in
 * fields. They are used for the title and for each page request that BaseWalletListActivity
 * triggers through onLoadData. The presenter answers in getWalletWithdrawDetails, which converts
 * the detail rows into income-order DTOs so that IncomeIngPolyAdapter can display them, and hands
 * them to the base class.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.taxidriver.mvp.order.adapter.wallet.IncomeIngPolyAdapter;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletWithdrawDetailsBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.wallet.ui.activity.BaseWalletListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawResultActivity extends BaseWalletListActivity<WalletPresenter, WalletIncomeOrderBean.ResultDTO> implements WalletContract.View{

    /**
     * Intent extra keys shared by startActivity and initViews.
     */
    private static final String STATUS = "STATUS";
    private static final String SERIALNO = "SERIALNO";

    private IncomeIngPolyAdapter mIncomeIngAdapter;

    private List<WalletIncomeOrderBean.ResultDTO> mData = new ArrayList<>();

    private String mStatus;
    private String mSerialno;


    public static void startActivity(Context context,String status,String serialno){
        Intent intent = new Intent(context, WithdrawResultActivity.class);
        intent.putExtra(STATUS,status);
        intent.putExtra(SERIALNO,serialno);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The extras are read before delegating to super.initViews, so mStatus and mSerialno are
        // already set for any hook the base setup calls.
        mStatus = getIntent().getStringExtra(STATUS);
        mSerialno = getIntent().getStringExtra(SERIALNO);
        super.initViews(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        mIncomeIngAdapter = new IncomeIngPolyAdapter(this, mData);
        return mIncomeIngAdapter;
    }

    /**
     * Status "2" gives the failure title; any other status, such as "1", gives the success title.
     */
    @Override
    protected String getTitleText() {
        if (mStatus.equals("2")){
            return "提现失败";
        }else {
            return "提现成功";
        }
    }

    @Override
    protected void onLoadData(int page, int pageSize) {
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("limit", 10);
        mMap.put("page", String.valueOf(page));
        mMap.put("serialNo", mSerialno);
        mMap.put("status",mStatus);
        mMap.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.getWithdrawDetail(mMap);
    }

    @Override
    public void getWalletWithdrawDetails(WalletWithdrawDetailsBean walletIncomeOrderBean,String msg) {
        List<WalletWithdrawDetailsBean.ResultDTO> mResult = walletIncomeOrderBean.getResult();
        // A null result list is passed on as null, so the base class decides how an empty response
        // is shown.
        if (mResult != null) {
            notifyDataChanged(canvertDataList(mResult));
        }else {
            notifyDataChanged(null);
        }
    }

    /**
     * Builds one new income-order DTO per detail row, with localType 1 and a fresh OrderChargeDTO
     * holding the pay type, amount and coupon amount. An empty input gives an empty list.
     */
    private List<WalletIncomeOrderBean.ResultDTO> canvertDataList(List<WalletWithdrawDetailsBean.ResultDTO> mResult) {
        List<WalletIncomeOrderBean.ResultDTO> list = new ArrayList<>();
        for (WalletWithdrawDetailsBean.ResultDTO dto: mResult                     ) {
            WalletIncomeOrderBean.ResultDTO mResultDTO = new WalletIncomeOrderBean.ResultDTO();
            mResultDTO.setEntryAmount(dto.getEntryAmount());
            mResultDTO.setServiceAmount(dto.getServiceAmount());
            mResultDTO.setCreateTime(dto.getCreateTime());
            mResultDTO.setStartPointName(dto.getStartPointName());
            mResultDTO.setEndPointName(dto.getEndPointName());
            mResultDTO.setOrderId(dto.getOrderId());
            mResultDTO.setLocalType(1);
            WalletIncomeOrderBean.ResultDTO.OrderChargeDTO mOrderCharge = new WalletIncomeOrderBean.ResultDTO.OrderChargeDTO();

            mOrderCharge.setPayType(dto.getOrderCharge().getPayType());
            mOrderCharge.setAmount(dto.getOrderCharge().getAmount());
            mOrderCharge.setCouponAmount(dto.getOrderCharge().getCouponAmount());

            mResultDTO.setOrderCharge(mOrderCharge);

            // Only in the failure case ("2") is the withdrawal status set to "709"; in the success
            // case it stays unset.
            if (mStatus.equals("2")){
                mResultDTO.setWithdrawalStatus("709");
            }

            list.add(mResultDTO);
        }

        return list;
    }

}
