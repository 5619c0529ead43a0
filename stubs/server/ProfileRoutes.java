/*
 * Stand-in backend (see BackendServer): the driver's profile, settings and registration
 * — head portrait, resignation, area administrator, account deletion, phone rebinding, the identity
 * step of registration and the recognition of a driving-licence photo.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import server.BackendServer.ApiError;
import server.BackendServer.Driver;

final class ProfileRoutes {

    private static final String[] SITUATION = {"area_name", "car_owner", "car_register_time", "dept_name",
            "driver_card_get_time", "driver_card_img_url", "driving_licenses_img_url", "driving_licenses_number",
            "group_photo_img_url", "id_no", "register_code", "sex", "valid_card_date", "valid_card_img_url"};
    private static final String[] IDENTITY = {"id_no", "driver_last_name", "driver_name", "driver_card_get_time",
            "driver_card_img_url"};

    private ProfileRoutes() {
    }

    static void register(BackendServer s) {
        s.route("driver-auth-api/driver/basic/head_portrait_modify", c -> {
            Driver d = c.driver();
            if ("2".equals(c.str("type"))) {
                d.headUrl = "";
                return text(d.registration, "default_head_url");
            }
            d.headUrl = store(s, c.raw, "head-" + d.id);
            return d.headUrl;
        });

        s.route("driver-auth-api/driver/basic/checkQuitWork", c -> {
            Driver d = c.driver();
            String refusal = quitRefusal(s, d);
            JsonObject o = new JsonObject();
            o.addProperty("logout", refusal == null);
            o.addProperty("desc", refusal == null ? "" : refusal);
            return o;
        });

        s.route("driver-auth-api/driver/basic/applyQuitWork", c -> {
            Driver d = c.driver();
            String refusal = quitRefusal(s, d);
            if (refusal != null) throw new ApiError("1201", refusal);
            d.quitApplied = true;
            return true;
        });

        s.route("driver-auth-api/driver/basic/query_dept_manage", c -> {
            Driver d = c.driver();
            JsonObject o = new JsonObject();
            o.addProperty("deptName", d.deptName);
            o.addProperty("leader", d.deptLeader);
            o.addProperty("phone", d.deptLeaderPhone.isEmpty() ? "暂无" : d.deptLeaderPhone);
            return o;
        });

        s.route("driver-auth-api/driver/basic/checkLogout", c -> {
            boolean busy = hasOngoingOrder(s, c.driver());
            JsonObject o = new JsonObject();
            o.addProperty("logout", !busy);
            o.addProperty("desc", busy ? "您有进行中的订单，暂不能注销账号" : "");
            return o;
        });

        s.route("driver-auth-api/driver/basic/logout", c -> {
            Driver d = c.driver();
            if (hasOngoingOrder(s, d)) throw new ApiError("1301", "您有进行中的订单，暂不能注销账号");
            d.token = "";
            s.drivers.remove(d.phone);
            d.wechatUsers.forEach(s.wechatBinds::remove);
            JsonObject o = new JsonObject();
            o.addProperty("logout", true);
            o.addProperty("desc", "账号已注销");
            return o;
        });

        s.route("driver-auth-api/driver/basic/phone_change_binding", c -> {
            Driver d = c.driver();
            String newPhone = c.str("newPhone");
            if (!d.phone.equals(c.str("oldPhone"))) throw new ApiError("1401", "原手机号不正确");
            if (newPhone.length() != 11) throw new ApiError("1001", "手机号格式不正确");
            if (s.drivers.containsKey(newPhone)) throw new ApiError("1402", "该手机号已绑定其他账号");
            String sent = s.smsCodes.get(newPhone);
            if (sent == null || !sent.equals(c.str("verifyCode"))) throw new ApiError("1002", "验证码错误");
            s.smsCodes.remove(newPhone);
            s.drivers.remove(d.phone);
            d.phone = newPhone;
            d.token = "";
            s.drivers.put(newPhone, d);
            return "true";
        });

        s.route("driver-auth-api/dirver/register/get_identity_info", c -> {
            JsonObject r = c.driver().registration;
            if (text(r, "id_no").isEmpty()) return null;
            JsonObject o = new JsonObject();
            for (String k : IDENTITY) o.addProperty(k, text(r, k));
            String sex = text(r, "sex");
            o.addProperty("sex", "0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "");
            return o;
        });

        s.route("driver-auth-api/dirver/register/add_identity_info", c -> {
            Driver d = c.driver();
            for (String k : IDENTITY) d.registration.addProperty(k, c.str(k));
            d.registration.addProperty("sex", c.str("sex"));
            d.name = c.str("driver_last_name") + c.str("driver_name");
            return true;
        });

        s.route("driver-auth-api/dirver/register/ocr_img", c -> {
            byte[] photo = part(c.raw);
            String url = store(s, c.raw, "ocr-" + c.driver().id);
            // Recognition here is only a lookup of the photo's SHA-256 among the photos registered
            // through issueLicence, so an image that differs in even one byte gives empty name,
            // sex and date fields; no text is read from the image, as a real OCR service would do.
            JsonObject read = s.licences.get(digest(photo));
            JsonObject o = new JsonObject();
            o.addProperty("img_url", url);
            for (String k : new String[]{"driver_last_name", "driver_name", "sex", "driver_card_get_time"}) {
                o.addProperty(k, read == null ? "" : text(read, k));
            }
            return o;
        });
    }

    /** get_register_info: the registration data filed for the driver. */
    static void addRegistration(Driver d, JsonObject info, JsonObject situation) {
        JsonObject r = d.registration;
        for (String k : SITUATION) {
            if (r.has(k)) situation.add(k, r.get(k));
        }
        for (String k : new String[]{"id_no", "driver_last_name", "driver_name", "default_head_url"}) {
            if (r.has(k)) info.add(k, r.get(k));
        }
    }

    static void issueLicence(BackendServer s, byte[] photo, String lastName, String name, String sex, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("driver_last_name", lastName);
        o.addProperty("driver_name", name);
        o.addProperty("sex", sex);
        o.addProperty("driver_card_get_time", date);
        s.licences.put(digest(photo), o);
    }

    private static String quitRefusal(BackendServer s, Driver d) {
        if (d.quitApplied) return "退工申请审核中，请耐心等待";
        if (hasOngoingOrder(s, d)) return "您有进行中的订单，暂不能申请退工";
        return null;
    }

    private static boolean hasOngoingOrder(BackendServer s, Driver d) {
        for (OrderRoutes.Order o : s.orders.values()) {
            if (o.driver == d && OrderRoutes.ongoing(o)) return true;
        }
        return false;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Stores the uploaded file of a multipart body; returns the URL it is served at. */
    private static String store(BackendServer s, byte[] multipart, String prefix) throws ApiError {
        String name = prefix + "-" + Long.toHexString(s.random.nextLong()) + ".jpg";
        s.files.put(name, part(multipart));
        return "http://127.0.0.1:" + BackendServer.HTTP_PORT + "/static/" + name;
    }

    /** The content of the first part of a multipart body. */
    private static byte[] part(byte[] body) throws ApiError {
        int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.US_ASCII), 0);
        if (eol <= 0) throw new ApiError("1501", "请上传图片");
        byte[] boundary = ("\r\n" + new String(body, 0, eol, StandardCharsets.US_ASCII)).getBytes(StandardCharsets.US_ASCII);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), eol) + 4;
        int end = indexOf(body, boundary, start);
        if (start < 4 || end < 0) throw new ApiError("1501", "请上传图片");
        return Arrays.copyOfRange(body, start, end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String digest(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
