/*
 * Shows the driver's in-progress cash-outs. initData requests the list for the stored service card
 * number, fills the adapter, and shows or hides an empty-state view. Tapping a row opens
 * CashoutDetailsActivity with that row's request id. The response callback writes to the adapter
 * created in initViews, so initViews must have run before the response arrives.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.bean.CashingoutBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现中的记录：申请时间、金额、状态，点击进入提现详情。
 */
public class CashingoutListActivity extends BaseActivity {

    /**
     * Created in initViews with an empty list and filled only by the list response.
     */
    private CashingoutAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cashing_out_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText("提现记录");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_cashing_out);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashingoutAdapter(this, new ArrayList<>());
        // Reads the row from the adapter's current data, so position must index the list last
        // passed to setData.
        adapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The id travels under withdrawalId, the same key SendCashoutActivity uses when it
            // opens the details page.
            bundle.putString("withdrawalId", adapter.getDataList().get(position).getRequest_id());
            readyGo(CashoutDetailsActivity.class, bundle);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        RxUtils.decorateNetObservable(this, ApiService.getInstance().getCashingoutlist(map))
                .subscribe(new RxNetObservable<List<CashingoutBean>>(this) {
                    @Override
                    public void handleData(List<CashingoutBean> data) {
                        // The list is passed to setData as delivered, possibly null. The empty
                        // view shows for null or zero items, e.g. 0 rows show it and 2 rows hide
                        // it.
                        adapter.setData(data);
                        findViewById(R.id.tv_cashing_out_empty)
                                .setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void handleErr(String code, String msg) {
                        // On error the list and the empty view are left as they were; only the
                        // message is shown.
                        showMsg(msg);
                    }
                });
    }

    private static class CashingoutAdapter extends BaseQuickAdapter<CashingoutBean, BaseViewHolder> {
        CashingoutAdapter(Context context, List<CashingoutBean> data) {
            super(context, R.layout.item_two_line, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CashingoutBean item) {
            // Every row gets the fixed title 提现. The amount is joined to 元 as received, e.g. 120.5
            // becomes 120.5元.
            holder.setText(R.id.tv_item_title, "提现")
                    .setText(R.id.tv_item_desc, item.getApply_time())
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
