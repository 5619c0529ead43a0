package com.braleno.taxidriver.mvp.order.adapter.modules;

import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;

/**
 * 月份标题；id 区分各个标题，expand 为是否已展开。
 */
public class ModuleOut extends BaseModule {
    /**
     * Pairs a HistoryOrderBean with an id and a mutable expand flag; ExpandOutViewHolder reads the
     * flag to turn its arrow and to report it on a tap.
     */
    private final int id;
    private final HistoryOrdersBean.HistoryOrderBean value;
    /**
     * Starts false, so a new header is collapsed until setExpand(true) is called.
     */
    private boolean expand;

    public ModuleOut(int id, HistoryOrdersBean.HistoryOrderBean value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public int getType() {
        return TYPE_OUT;
    }

    public int getId() {
        return id;
    }

    /**
     * Typed as Object, so ExpandOutViewHolder casts the value back to HistoryOrderBean.
     */
    public Object getValue() {
        return value;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
