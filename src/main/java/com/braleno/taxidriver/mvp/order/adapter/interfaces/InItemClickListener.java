/*
 * Callback that ExpandInViewHolder calls with the order it last bound when its row is tapped.
 */
package com.braleno.taxidriver.mvp.order.adapter.interfaces;

import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;

/** 点击展开后的订单条目 */
public interface InItemClickListener {
    void onInItemClick(HistoryOrdersBean.HistoryOrderBean.DateOrdersBean data);
}
