/*
 * Shows a paged, pull-to-refresh list of in-transit income orders. initViews sets up a vertical
 * RecyclerView over the shared mData list and a SmartRefreshLayout: refresh resets page to 1 and
 * load-more raises it by one, and both then call getData, which asks WalletPresenter for ten
 * orders of that page. getWalletOrder folds the response into mData according to the page and
 * redraws the adapter. initData calls autoRefresh, which starts the first load through the refresh
 * listener registered in initViews.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.adapter.wallet.IncomeIngAdapter;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;
import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;
import com.braleno.taxidriver.mvp.wallet.contract.WalletContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WalletPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收入状态
 */
public class IncomeIngActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    @BindView(R.id.tv_basetitle_right)
    TextView tvBasetitleRight;

    @BindView(R.id.rv_water_bill_date)
    RecyclerView rvWaterBillDate;

    @BindView(R.id.srl_water_bill_date)
    SmartRefreshLayout srlWaterBillDate;

    @BindView(R.id.cl_emptyview)
    ConstraintLayout clEmptyview;

    /**
     * Passed to the adapter when it is built; getWalletOrder clears and appends to this same list
     * before calling notifyDataSetChanged.
     */
    private List<WalletIncomeOrderBean.ResultDTO> mData = new ArrayList<>();

    private IncomeIngAdapter mIncomeIngAdapter;

    /**
     * Page number sent with each request, starting at 1; reset to 1 on refresh, raised on
     * load-more, and lowered again when a load-more response comes back null.
     */
    private int page = 1;


    /**
     * Puts payStatus under the "DATA" extra and starts the activity from the given context.
     */
    public static void startActivity(Context context, String payStatus) {
        Intent intent = new Intent(context, IncomeIngActivity.class);
        intent.putExtra("DATA", payStatus);
        context.startActivity(intent);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("在途收入");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvWaterBillDate.setLayoutManager(layoutManager);

        mIncomeIngAdapter = new IncomeIngAdapter(this, mData);
        rvWaterBillDate.setAdapter(mIncomeIngAdapter);
        mIncomeIngAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so getWalletOrder replaces mData
                // instead of appending.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getWalletOrder sees page > 1 and appends; a null
                // response steps it back.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // Triggers the refresh listener above, so the first load runs with page = 1 through
        // getData.
        srlWaterBillDate.autoRefresh();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WalletPresenter(this);
    }


    /**
     * Builds the request for the current page: 10 items per page, orderType "1", and the driver's
     * service card number taken from UserInfoStore.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        map.put("page", page);
        map.put("orderType", "1");
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        mPresenter.getWalletOrderList(map);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income_ing;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    public void getWalletAmtSuccess(WalletAmtBean walletAmtBean) {

    }

    @Override
    public void getWalletOrder(WalletIncomeOrderBean walletIncomeOrderBean) {
        // A null body or null result list stops both spinners without touching mData. On load-more
        // the counter is stepped back, e.g. a failed page 3 returns page to 2, so the next pull
        // asks for page 3 again.
        if (walletIncomeOrderBean == null || walletIncomeOrderBean.getResult() == null) {
            if (page > 1) {
                page--;
            }
            srlWaterBillDate.finishRefresh();
            srlWaterBillDate.finishLoadMore();
            return;
        }
        // Shows the list first; only an empty first page switches to the empty view below.
        showStatus(true);
        // Page 1 replaces the list, later pages append. An empty later page adds nothing and
        // leaves the list visible.
        if (page == 1) {
            mData.clear();
            mData.addAll(walletIncomeOrderBean.getResult());
            srlWaterBillDate.finishRefresh();
            if (walletIncomeOrderBean.getResult() != null && walletIncomeOrderBean.getResult().size() == 0) {
                showStatus(false);
            }
        } else {
            srlWaterBillDate.finishLoadMore();
            mData.addAll(walletIncomeOrderBean.getResult());
        }

        // Redraws the whole list, since items may have been cleared as well as added.
        mIncomeIngAdapter.notifyDataSetChanged();

    }

    /**
     * Shows either the refresh layout holding the list or the empty-state layout, never both.
     */
    private void showStatus(boolean isShow) {
        if (isShow) {
            srlWaterBillDate.setVisibility(View.VISIBLE);
            clEmptyview.setVisibility(View.GONE);
        } else {
            srlWaterBillDate.setVisibility(View.GONE);
            clEmptyview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the back button and the bill-details button close the screen.
     */
    @OnClick({R.id.btn_back, R.id.btn_bill_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.btn_bill_details:
                finish();
                break;

        }
    }

}
