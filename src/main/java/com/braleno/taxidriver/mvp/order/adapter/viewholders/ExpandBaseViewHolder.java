/*
 * Base for the history-list holders, so any of them can be bound by calling update with a
 * BaseModule.
 */
package com.braleno.taxidriver.mvp.order.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.taxidriver.mvp.order.adapter.modules.BaseModule;

/**
 * 历史订单展开列表的条目基类。
 */
public abstract class ExpandBaseViewHolder extends RecyclerView.ViewHolder {

    public ExpandBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * ExpandInViewHolder and ExpandOutViewHolder cast the module to their own type, so a module of
     * another type throws ClassCastException.
     */
    public abstract void update(BaseModule module);
}
