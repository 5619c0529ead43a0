/*
 * Binds one PolyOrderInfoBean per row of the shared two-line layout. The order number goes in the
 * title, the create time converted by DateFormatUtils.canvertUTC goes in the description, and the
 * formatted amount with "元" goes in the value view; the status view is hidden.
 */
package com.braleno.taxidriver.mvp.order.adapter.wallet;

import android.content.Context;

import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.lib_common.app.utils.DateFormatUtils;
import com.braleno.lib_common.app.utils.StringUtils;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.wallet.bean.PolyOrderInfoBean;

import java.util.List;

/**
 * 一单的信息服务费明细行：订单号、时间、金额。
 */
public class IncomeIngPolyInfoAdapter extends BaseQuickAdapter<PolyOrderInfoBean, BaseViewHolder> {

    public IncomeIngPolyInfoAdapter(Context context, List<PolyOrderInfoBean> data) {
        super(context, R.layout.item_two_line, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PolyOrderInfoBean item) {
        // A null order id leaves just the "订单号：" label.
        holder.setText(R.id.tv_item_title, "订单号：" + (item.getOrderId() == null ? "" : item.getOrderId()))
                .setText(R.id.tv_item_desc, DateFormatUtils.canvertUTC(item.getCreateTime()))
                .setText(R.id.tv_item_value, StringUtils.formatDataMoney(item.getAmount()) + "元")
                .setVisible(R.id.tv_item_status, false);
    }
}
