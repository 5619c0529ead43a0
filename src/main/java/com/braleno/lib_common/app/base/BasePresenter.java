/*
 * Base for presenters: keeps the view handed to the constructor and returns that same reference
 * from myView().
 */
package com.braleno.lib_common.app.base;

/**
 * Presenter 基类，持有对应的 View
 */
public abstract class BasePresenter<V extends IView> implements IPresenter {

    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    protected V myView() {
        return mView;
    }
}
