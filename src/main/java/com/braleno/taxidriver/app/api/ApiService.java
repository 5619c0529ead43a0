/*
 * getInstance returns a dynamic proxy that implements ApiService and wraps the Api built by
 * Retrofit. Its handler dispatches by method name: three names are forwarded by hand to
 * differently named Api methods, and every other call is invoked reflectively on the Api object.
 * The proxy is built once, on the first getInstance, through the nested holder class.
 */
package com.braleno.taxidriver.app.api;

import com.braleno.common.model.net.RetrofitClient;
import com.braleno.lib_common.http.model.BaseBean;
import com.braleno.taxidriver.mvp.login.bean.AuthLogin;
import com.braleno.taxidriver.mvp.wallet.bean.WalletAmtBean;

import io.reactivex.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Rx 接口入口：getInstance() 交出 Retrofit 生成的 Api，另有三个本类自己的名字转到 Api 的接口上。
 */
public interface ApiService extends Api {

    /** 渠道（微信）授权登录 → Api.authLogin */
    Observable<BaseBean<AuthLogin>> authCode(Map<String, Object> map);

    /** 钱包金额 → Api.getWalletDetails，请求体为空对象 */
    Observable<BaseBean<WalletAmtBean>> getWalletAmt();

    /** 设置订单行程路线 → Api.set_order_trip_line */
    Observable<BaseBean<Object>> setOrderTripLine(Map<String, Object> map);

    static ApiService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initialises this class only on first use and only once, which makes creation lazy
     * and thread-safe without locking.
     */
    final class Holder {
        private static final ApiService INSTANCE = create(RetrofitClient.RETROFIT.create(Api.class));

        @SuppressWarnings("unchecked")
        private static ApiService create(Api api) {
            // Matching is by name alone, so overloads that share a name take the same branch.
            InvocationHandler handler = (proxy, method, args) -> {
                switch (method.getName()) {
                    case "authCode":
                        return api.authLogin((Map<String, Object>) args[0]);
                    case "getWalletAmt":
                        // Each call sends a new empty map as the request body.
                        return api.getWalletDetails(new HashMap<>());
                    case "setOrderTripLine":
                        return api.set_order_trip_line((Map<String, Object>) args[0]);
                    default:
                        try {
                            // Object methods such as toString, equals and hashCode also reach this
                            // branch and run on the Api object.
                            return method.invoke(api, args);
                        } catch (InvocationTargetException e) {
                            // Rethrows the exception thrown by the Api method itself, not the
                            // reflection wrapper.
                            throw e.getCause();
                        }
                }
            };
            return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class<?>[]{ApiService.class}, handler);
        }
    }
}
