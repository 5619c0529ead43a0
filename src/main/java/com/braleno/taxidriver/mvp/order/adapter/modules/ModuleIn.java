/*
 * Wraps one DateOrdersBean so it can sit in a BaseModule list; getType always reports TYPE_IN.
 */
package com.braleno.taxidriver.mvp.order.adapter.modules;

import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;

/**
 * 展开后的一条订单。
 */
public class ModuleIn extends BaseModule {
    /**
     * ExpandInViewHolder.update casts the module to this class and reads the order through
     * getValue.
     */
    private final HistoryOrdersBean.HistoryOrderBean.DateOrdersBean value;

    public ModuleIn(HistoryOrdersBean.HistoryOrderBean.DateOrdersBean value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return TYPE_IN;
    }

    public HistoryOrdersBean.HistoryOrderBean.DateOrdersBean getValue() {
        return value;
    }
}
