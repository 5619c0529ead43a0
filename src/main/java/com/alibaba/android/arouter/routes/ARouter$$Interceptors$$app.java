/*
 * Registers one interceptor class, UseInterceptor, into the caller's map under the integer key 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.braleno.taxidriver.utils.interceptor.UseInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Another class put under key 1 would replace this one.
    interceptors.put(1, UseInterceptor.class);
  }
}
