/*
 * Common supertype for rows of the expandable history list; getType reports one of the three TYPE
 * constants.
 */
package com.braleno.taxidriver.mvp.order.adapter.modules;

/**
 * 历史订单列表的一项：0 月份标题，1 订单条目，2 末尾条目。
 */
public abstract class BaseModule {
    public static final int TYPE_OUT = 0;
    public static final int TYPE_IN = 1;
    public static final int TYPE_LAST = 2;

    public abstract int getType();
}
