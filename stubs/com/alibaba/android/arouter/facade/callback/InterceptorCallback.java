/*
 * Stand-in for ARouter's com.alibaba.android.arouter.facade.callback.InterceptorCallback (arouter-api):
 * how an interceptor lets a navigation go on or stops it.
 */
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    /** Hands the postcard (possibly another one) to the next interceptor, then to the target. */
    void onContinue(Postcard postcard);

    /** Stops the navigation; the exception, if any, is only logged. */
    void onInterrupt(Throwable exception);
}
