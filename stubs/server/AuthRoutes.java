/*
 * Stand-in backend (see BackendServer): consent-time checks, SMS login, WeChat login and binding,
 * logout, push binding — the driver-auth-api paths.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.BackendServer.ApiError;
import server.BackendServer.Driver;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        s.publicRoute("driver-auth-api/version/upgrade", c -> s.upgrade);
        s.publicRoute("driver-auth-api/driver/get_switch_info", c -> s.switchInfo);

        s.publicRoute("driver-auth-api/driver/phone_verify_code", c -> {
            String phone = c.str("phone");
            if (phone.length() != 11) throw new ApiError("1001", "手机号格式不正确");
            s.smsCodes.put(phone, s.newCode());
            return null;
        });

        s.publicRoute("driver-auth-api/driver/login/phone_account", c -> {
            String phone = c.str("phone");
            checkCode(s, phone, c.str("verify_code", "verifyCode"));
            return loginInfo(signIn(s, phone));
        });

        s.publicRoute("driver-auth-api/driver/channel/auth/login", c -> {
            String user = s.wechatCodes.remove(c.str("authCode"));
            if (user == null) throw new ApiError("1003", "微信授权已失效，请重试");
            Driver d = s.wechatBinds.get(user);
            return authLogin(s, user, d == null ? null : signIn(s, d.phone));
        });

        s.publicRoute("driver-auth-api/driver/channel/bind/account", c -> {
            String phone = c.str("phone");
            checkCode(s, phone, c.str("verifyCode", "verify_code"));
            String user = c.str("channelUserId");
            Driver d = signIn(s, phone);
            d.wechatUsers.add(user);
            s.wechatBinds.put(user, d);
            return authLogin(s, user, d);
        });

        s.route("driver-auth-api/driver/channel/unBind/account", c -> {
            Driver d = c.driver();
            String user = c.str("channelUserId");
            d.wechatUsers.remove(user);
            s.wechatBinds.remove(user);
            return true;
        });

        s.route("driver-auth-api/driver/logout", c -> {
            c.driver().token = "";
            return "";
        });

        s.route("driver-auth-api/push/bind_push_token", c -> {
            if (c.str("pushToken").isEmpty()) throw new ApiError("1601", "推送标识为空，无法开启推送");
            c.driver().pushToken = c.str("pushToken");
            return "true";
        });

        // keyed by the push token, not the session: the app unbinds after its logout too
        s.publicRoute("driver-auth-api/push/unbind_push_token", c -> {
            for (Driver d : s.drivers.values()) {
                if (d.pushToken.equals(c.str("pushToken"))) d.pushToken = "";
            }
            return "true";
        });
    }

    private static void checkCode(BackendServer s, String phone, String code) throws ApiError {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new ApiError("1002", "验证码错误");
        s.smsCodes.remove(phone);
    }

    /** A new token for the phone's driver; a phone nobody registered becomes a new applicant (audit 4). */
    private static Driver signIn(BackendServer s, String phone) {
        Driver d = s.drivers.get(phone);
        if (d == null) d = s.registerDriver(phone, "", "", 4);
        d.token = s.newToken();
        return d;
    }

    static JsonObject loginInfo(Driver d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("name", d.name);
        o.addProperty("phone", d.phone);
        o.addProperty("token", d.token);
        o.addProperty("service_card_no", d.serviceNo);
        o.addProperty("auth_status", d.authStatus);
        o.addProperty("audit_status", d.auditStatus);
        o.addProperty("mode", d.mode);
        o.addProperty("car_no", d.carNo);
        o.addProperty("valid_card", d.validCard);
        o.addProperty("im_user_name", "");
        o.addProperty("im_password", "");
        o.addProperty("im_nick_name", d.name);
        return o;
    }

    private static JsonObject authLogin(BackendServer s, String user, Driver d) {
        JsonObject o = new JsonObject();
        o.addProperty("bindStatus", d == null ? "0" : "1");
        o.addProperty("channelUserId", user);
        JsonArray binds = new JsonArray();
        if (d != null) {
            JsonObject b = new JsonObject();
            b.addProperty("bindDriverId", d.id);
            b.addProperty("bindStatus", "1");
            b.addProperty("channel", 1);
            b.addProperty("channelUserId", user);
            binds.add(b);
        }
        o.add("driverBinds", binds);
        o.add("loginInfoDto", d == null ? new JsonObject() : loginInfo(d));
        return o;
    }
}
