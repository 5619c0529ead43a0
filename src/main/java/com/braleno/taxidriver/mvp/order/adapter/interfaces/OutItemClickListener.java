/*
 * Callback that ExpandOutViewHolder calls on a header tap, passing the cast HistoryOrderBean and
 * getAdapterPosition().
 */
package com.braleno.taxidriver.mvp.order.adapter.interfaces;

import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;

/** 点击月份标题；isExpand 为点击前是否展开 */
public interface OutItemClickListener {
    void onOutItemClick(HistoryOrdersBean.HistoryOrderBean data, int position, boolean isExpand);
}
