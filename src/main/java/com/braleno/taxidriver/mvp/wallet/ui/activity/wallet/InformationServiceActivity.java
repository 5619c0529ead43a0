/*
 * Lists the information-service fee entries tied to one order, using the list, refresh and paging
 * handling of BaseWalletListActivity. The order id comes from the "orderId" extra. onLoadData
 * sends it, together with the driver's service card number, to
 * WalletPresenter.getCostOrderRelation, and getCost hands the returned list to notifyDataChanged.
 * A back bar is added to the base screen's bottom area.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.adapter.wallet.IncomeIngPolyInfoAdapter;
import com.braleno.taxidriver.mvp.wallet.bean.PolyOrderInfoBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;
import com.braleno.taxidriver.mvp.wallet.ui.activity.BaseWalletListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationServiceActivity extends BaseWalletListActivity<WalletPresenter, PolyOrderInfoBean>
        implements WalletContract.View {

    private List<PolyOrderInfoBean> mData = new ArrayList<>();
    private String mOrderId;
    IncomeIngPolyInfoAdapter mIncomeIngPolyAdapter;

    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, InformationServiceActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mOrderId = getIntent().getStringExtra("orderId");
        // A missing id is sent as an empty string rather than null.
        if (TextUtils.isEmpty(mOrderId)) mOrderId = "";
        View bottonView = LayoutInflater.from(this).inflate(R.layout.view_botton_back, null);
        bottonView.findViewById(R.id.btn_go_back).setOnClickListener(view -> finish());
        // Adds the inflated back bar to the bottom container supplied by the base class.
        getFlBottonContent().addView(bottonView);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Builds the adapter over mData and keeps a reference to it in mIncomeIngPolyAdapter.
        mIncomeIngPolyAdapter = new IncomeIngPolyInfoAdapter(this, mData);
        return mIncomeIngPolyAdapter;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }

    @Override
    protected void onLoadData(int index, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.getCostOrderRelation(params);
    }

    @Override
    public void getCost(List<PolyOrderInfoBean> polyOrderInfoBean) {
        // Resets mIndex to 1 before checking the result, even when the list is null; a null list
        // then leaves the current items unchanged.
        mIndex = 1;
        if (polyOrderInfoBean == null) return;
        notifyDataChanged(polyOrderInfoBean);
    }

    @Override
    protected String getTitleText() {
        return "信息服务费明细";
    }
}
