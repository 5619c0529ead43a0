/*
 * Pages through the bill list with WaterBillsPresenter. page holds the page being requested:
 * refresh resets it to 1, and load-more advances it before each request of PAGE_SIZE rows. Results
 * accumulate in bills, which both the adapter and the click handler read. The total in each
 * response decides when load-more is turned off. A failed load-more steps page back so the next
 * attempt asks for the same page again.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.WaterBillsBean;
import com.braleno.taxidriver.mvp.wallet.contract.WaterBillsContract;
import com.braleno.taxidriver.mvp.wallet.presenter.WaterBillsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流水账单：分页列出入账记录，下拉刷新、上拉加载，点击进入账单详情。
 */
public class WaterBillsActivity extends BaseActivity<WaterBillsPresenter> implements WaterBillsContract.View {

    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout refreshLayout;
    private WaterBillsAdapter adapter;
    /**
     * One list is shared with the adapter and the click handler, so a row's position indexes it
     * directly. It is cleared only on a page-1 result and appended to otherwise.
     */
    private final List<WaterBillsBean.ListBean> bills = new ArrayList<>();
    /**
     * Counts from 1; every request sends its current value.
     */
    private int page = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new WaterBillsPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_water_bills;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText("流水");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_bigbill_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaterBillsAdapter(this, bills);
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", bills.get(position).getRequest_id());
            readyGo(BillDetailsActivity.class, bundle);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.srl_bigbill_details);
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting to 1 makes the success handler clear the earlier rows before adding the
            // fresh first page.
            page = 1;
            loadBills();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Incremented before the request, and undone by getWaterBillsFailed, e.g. a failure on
            // page 3 returns page to 2 so the next load-more asks for 3 again.
            page++;
            loadBills();
        });
    }

    @Override
    protected void initData() {
        loadBills();
    }

    private void loadBills() {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        params.put("page", page);
        params.put("size", PAGE_SIZE);
        mPresenter.getWaterBills(params);
    }

    @Override
    public void getWaterBillsSuccess(WaterBillsBean waterBillsBean) {
        // Only a first-page result clears the list; other pages append to it, e.g. with a total of
        // 23 the list grows to 10, 20, then 23 rows.
        if (page == 1) {
            bills.clear();
        }
        List<WaterBillsBean.ListBean> list = waterBillsBean.getList();
        if (list != null) {
            bills.addAll(list);
        }
        adapter.setData(bills);
        ((TextView) findViewById(R.id.tv_bigbill_amt2)).setText("共 " + waterBillsBean.getTotal() + " 笔");
        ((TextView) findViewById(R.id.tv_bigbill_amt3)).setText("已加载 " + bills.size() + " 笔");
        // Compares the accumulated count with the server total: with a total of 23, the third page
        // reaches 23 and ends loading, and a total of 0 ends it on the first response.
        if (bills.size() >= waterBillsBean.getTotal()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getWaterBillsFailed() {
        // page 1 is never decremented, so a failed refresh still retries from page 1.
        if (page > 1) {
            page--;
        }
        // Both finish calls are made because either a refresh or a load-more may be running; false
        // marks the attempt as failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getWaterBillsComp() {
        // Stops both indicators when the request ends normally, whichever action started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private static class WaterBillsAdapter extends BaseQuickAdapter<WaterBillsBean.ListBean, BaseViewHolder> {
        WaterBillsAdapter(Context context, List<WaterBillsBean.ListBean> data) {
            super(context, R.layout.item_two_line, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, WaterBillsBean.ListBean item) {
            // Each row shows income type, time, the amount joined to 元, and status, all taken from
            // the item as received.
            holder.setText(R.id.tv_item_title, item.getIncome_type())
                    .setText(R.id.tv_item_desc, item.getAcc_time())
                    .setText(R.id.tv_item_value, item.getAmount() + "元")
                    .setText(R.id.tv_item_status, item.getStatus());
        }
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
