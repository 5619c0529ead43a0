package com.braleno.taxidriver.mvp.web;

/**
 * 网页页面使用的主线程 Handler 便捷方法，即 {@link com.braleno.common.common.dialog.actions.HandlerAction}
 */
public interface HandlerAction extends com.braleno.common.common.dialog.actions.HandlerAction {
}
