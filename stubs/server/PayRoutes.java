/*
 * Stand-in backend (see BackendServer): collecting the fare and payments: collection types, Alipay binding.
 * Alipay and WeChat are outside parties: the auth codes Alipay hands out and WeChat's prepay answers come
 * through BackendServer's public methods; the direct-settlement binding is kept per driver.
 */
package server;

import com.google.gson.JsonObject;

import server.BackendServer.ApiError;
import server.BackendServer.Driver;

final class PayRoutes {

    private PayRoutes() {
    }

    /** Alipay: the user authorised the app; the auth code Alipay hands to it. */
    static String alipayAuthorise(BackendServer s, String alipayUser) {
        String code = "ali" + Long.toHexString(s.random.nextLong());
        s.alipayCodes.put(code, alipayUser);
        return code;
    }

    /** WeChat's unified order for an order: the JSON the app hands to the WeChat SDK. */
    static JsonObject wechatPrepay(BackendServer s, String orderId) {
        OrderRoutes.Order o = s.orders.get(orderId);
        JsonObject p = new JsonObject();
        p.addProperty("partnerid", "1900000109");
        p.addProperty("prepayid", "wx" + Long.toHexString(s.random.nextLong()));
        p.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.addProperty("packageValue", "Sign=WXPay");
        p.addProperty("sign", Integer.toHexString((o.id + o.amount).hashCode()).toUpperCase());
        return p;
    }

    static void register(BackendServer s) {
        s.route("clear-settle/direct/checkChannelBind", c -> s.directBinds.contains(c.driver().serviceNo + "/" + channel(c)));

        s.route("clear-settle/direct/aliApy/auth/sign/params", c -> {
            Driver d = c.driver();
            return "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000"
                    + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + d.serviceNo
                    + System.currentTimeMillis() + "&sign=" + Long.toHexString(s.random.nextLong());
        });

        s.route("clear-settle/direct/account_bind", c -> {
            String user = s.alipayCodes.remove(c.str("authCode"));
            if (user == null) throw new ApiError("3101", "支付宝授权码无效");
            s.directBinds.add(c.driver().serviceNo + "/" + channel(c));
            return true;
        });
    }

    private static String channel(BackendServer.Call c) {
        String ch = c.str("channel");
        return ch.isEmpty() ? "3" : ch;
    }
}
