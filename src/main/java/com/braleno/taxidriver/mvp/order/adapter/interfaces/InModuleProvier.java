/*
 * Supplies, for a list position, the ModuleIn rows, each of which wraps one DateOrdersBean.
 */
package com.braleno.taxidriver.mvp.order.adapter.interfaces;

import com.braleno.taxidriver.mvp.order.adapter.modules.ModuleIn;

import java.util.List;

/** 某个月份标题展开后的订单条目 */
public interface InModuleProvier {
    List<ModuleIn> getCurrentModuleInList(int position);
}
