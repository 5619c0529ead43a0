/*
 * Builds request pipelines. decorateBackgroundNetObservable puts the request on io, checks
 * connectivity at subscription and delivers on the main thread. decorateNetObservable adds
 * lifecycle binding when the view's activity is a BaseActivity.
 */
package com.braleno.lib_common.app.utils;

import android.app.Activity;

import com.braleno.common.model.net.CommonNetConstant;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.base.IView;
import com.braleno.lib_common.http.CustomRxException;
import com.braleno.lib_common.http.model.BaseBean;
import com.braleno.taxidriver.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口请求的线程与生命周期装配：io 线程请求、主线程回调；无网络时直接以 -1001 结束
 */
public class RxUtils {

    /**
     * 页面发起的请求：另外随页面销毁而结束
     */
    public static <T> Observable<BaseBean<T>> decorateNetObservable(IView view, Observable<BaseBean<T>> source) {
        // Both paths share the threading and the offline check; the page variant only adds binding
        // on top.
        Observable<BaseBean<T>> observable = decorateBackgroundNetObservable(source);
        // A null view or an activity that is not a BaseActivity skips the binding, so such a
        // request is not tied to the page.
        Activity activity = view == null ? null : view.selfActivity();
        if (activity instanceof BaseActivity) {
            observable = observable.compose(((BaseActivity<?>) activity).<BaseBean<T>>bindToCustomLifecycle());
        }
        return observable;
    }

    /**
     * 不依附页面的请求
     */
    public static <T> Observable<BaseBean<T>> decorateBackgroundNetObservable(Observable<BaseBean<T>> source) {
        return source.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (!NetStateCheck.isNetworkConnected(CommonUtils.getPublicApplication())) {
                        // Throwing in doOnSubscribe ends the stream with this exception, so the
                        // observer's onError gets the offline code and the localized tip instead
                        // of a network attempt.
                        throw new CustomRxException(CommonNetConstant.CUSTOM_NET_INVALID_ERR_CODE,
                                CommonUtils.getPublicApplication().getString(R.string.common_net_invalid_tips));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
