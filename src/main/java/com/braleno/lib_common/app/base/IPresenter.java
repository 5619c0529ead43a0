package com.braleno.lib_common.app.base;

/**
 * MVP 中 Presenter 的标记接口，各 Contract.Presenter 继承它
 */
public interface IPresenter {
}
