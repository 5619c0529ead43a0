/*
 * Holder for the closing row of the history list; it keeps no fields and attaches no click
 * listener.
 */
package com.braleno.taxidriver.mvp.order.adapter.viewholders;

import android.view.View;

import com.braleno.taxidriver.mvp.order.adapter.modules.BaseModule;

/**
 * 列表末尾条目（固定内容的布局）。
 */
public class ExpandLastViewHolder extends ExpandBaseViewHolder {

    public ExpandLastViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(BaseModule module) {
        // 末尾条目只有布局自带的内容，没有数据要绑定
    }
}
