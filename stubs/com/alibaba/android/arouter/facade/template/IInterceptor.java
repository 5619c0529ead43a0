/*
 * Stand-in for ARouter's com.alibaba.android.arouter.facade.template.IInterceptor (arouter-api):
 * runs before each navigation and either hands the postcard on or interrupts it.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor {
    void process(Postcard postcard, InterceptorCallback callback);

    /** Called once, from ARouter.init, with the application context. */
    void init(Context context);
}
