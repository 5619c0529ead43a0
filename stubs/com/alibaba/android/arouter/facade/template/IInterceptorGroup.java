/*
 * Stand-in for ARouter's com.alibaba.android.arouter.facade.template.IInterceptorGroup (arouter-api):
 * a module's interceptor table, keyed by priority (a lower key runs first).
 */
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IInterceptorGroup {
    void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors);
}
