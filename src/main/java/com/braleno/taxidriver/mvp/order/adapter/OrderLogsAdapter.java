/*
 * Lists an order's status log, binding each StatusLogBean's display date and display status into
 * the two text views of item_order_logs in the list's order.
 */
package com.braleno.taxidriver.mvp.order.adapter;

import android.content.Context;

import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.bean.OrderLogsBean;

import java.util.List;

public class OrderLogsAdapter extends BaseQuickAdapter<OrderLogsBean.StatusLogBean, BaseViewHolder> {

    public OrderLogsAdapter(Context context, List<OrderLogsBean.StatusLogBean> data) {
        super(context, R.layout.item_order_logs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogsBean.StatusLogBean item) {
        helper.setText(R.id.tv_item_orderlogs1, item.getDate_display());
        helper.setText(R.id.tv_item_orderlogs2, item.getStatus_display());
    }
}
