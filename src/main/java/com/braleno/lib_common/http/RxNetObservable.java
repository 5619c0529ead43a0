/*
 * Base observer for BaseBean responses. onSubscribe can show loading, onNext splits success data
 * from business errors, and onError maps exceptions to a code and message. Subclasses supply
 * handleData and handleErr, which see every outcome as either data or a code with a message.
 */
package com.braleno.lib_common.http;

import com.braleno.common.model.net.ApiResultKt;
import com.braleno.common.model.net.CommonNetConstant;
import com.braleno.lib_common.app.base.IView;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.http.model.BaseBean;
import com.braleno.taxidriver.R;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口结果的观察者：成功交给 handleData，失败（业务错误码或网络异常）交给 handleErr。
 * showLoading 为 true 时在请求期间显示 view 的加载框。
 */
public abstract class RxNetObservable<T> implements Observer<BaseBean<T>> {

    private final IView mView;
    private final boolean mShowLoading;

    public RxNetObservable(IView view) {
        this(view, false);
    }

    public RxNetObservable(IView view, boolean showLoading) {
        mView = view;
        mShowLoading = showLoading;
    }

    public abstract void handleData(T data);

    public abstract void handleErr(String code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading && mView != null) {
            // Paired with hideLoading in onError and onComplete, which check the same flag and
            // view.
            mView.showLoading();
        }
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        // A response with a non-zero result counts as an error even though the request itself
        // succeeded.
        if (bean.isSuccess()) {
            handleData(bean.getData());
        } else {
            // The shared error-code handler runs first, then the subclass gets the same code and
            // message.
            ApiResultKt.handleApiErrCode(bean.getError_code(), bean.getMessage());
            handleErr(bean.getError_code(), bean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden only on the terminal events; onNext leaves it shown until onComplete.
        hideLoading();
        if (e instanceof CustomRxException) {
            // Keeps the code set where the exception was thrown, e.g. the offline code from the
            // pre-request check in RxUtils.
            handleErr(((CustomRxException) e).getCode(), e.getMessage());
        } else if (e instanceof IOException) {
            // I/O failures are reported with the offline code and a generic network message.
            handleErr(CommonNetConstant.CUSTOM_NET_INVALID_ERR_CODE,
                    CommonUtils.getPublicApplication().getString(R.string.common_net_err_tips));
        } else {
            // Anything else gets the unknown code with the same generic message.
            handleErr(CommonNetConstant.UNKNOWN_ERR_CODE,
                    CommonUtils.getPublicApplication().getString(R.string.common_net_err_tips));
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mShowLoading && mView != null) {
            mView.hideLoading();
        }
    }
}
