/*
 * Page contract for presenters: the host Activity plus showing and hiding a loading indicator.
 */
package com.braleno.lib_common.app.base;

import android.app.Activity;

/**
 * MVP 中的 View：Presenter 通过它取得页面并控制加载框
 */
public interface IView {

    Activity selfActivity();

    void showLoading();

    void hideLoading();
}
