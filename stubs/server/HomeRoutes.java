/*
 * Stand-in backend (see BackendServer): what the main shell and the home page read — registration
 * info, today's figures, banners, channel switches, the bound car and the work status.
 */
package server;

import com.google.gson.JsonObject;

import server.BackendServer.ApiError;
import server.BackendServer.Driver;

/**
 * Registers handlers on the BackendServer that answer from its in-memory drivers, cars, orders and
 * banners, and change the calling driver's fields. A car counts as taken by any driver bound to it
 * whose work status is not "-1": confirm_vehicle_use binds the car with status "1", QR operation
 * "2" binds it with status "2", and driver_off_line sets "-1" and clears the car. The unread
 * evaluation count in the registration info skips order ids already in evaluationsRead, which
 * MapRoutes' evaluation list fills. Today's figures count the driver's orders created today:
 * status "400" as confirmed with the amount summed, any "5…" as cancelled, and "300" as to pay.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    /** The driver at work with this car, if any. */
    private static Driver carUser(BackendServer s, String carNo) {
        for (Driver x : s.drivers.values()) {
            if (carNo.equals(x.carNo) && !"-1".equals(x.workStatus)) return x;
        }
        return null;
    }

    static void register(BackendServer s) {
        s.route("driver-auth-api/dirver/register/get_register_info", c -> {
            Driver d = c.driver();
            JsonObject info = new JsonObject();
            info.addProperty("name", d.name);
            info.addProperty("phone", d.phone);
            info.addProperty("driver_name", d.name.isEmpty() ? "" : d.name.substring(1));
            info.addProperty("driver_last_name", d.name.isEmpty() ? "" : d.name.substring(0, 1));
            info.addProperty("driver_head_portrait_url", d.headUrl);
            info.addProperty("default_head_url", "");
            JsonObject situation = new JsonObject();
            situation.addProperty("audit_status", String.valueOf(d.auditStatus));
            situation.addProperty("valid_card", d.validCard);
            situation.addProperty("car_number", d.carNo);
            ProfileRoutes.addRegistration(d, info, situation);
            JsonObject o = new JsonObject();
            o.add("driver_info", info);
            o.add("base_driver_situation", situation);
            int unread = 0;
            for (JsonObject e : s.mapState.evaluations) {
                if (!d.carNo.isEmpty() && d.carNo.equals(e.get("carNumber").getAsString())
                        && !d.evaluationsRead.contains(e.get("orderId").getAsString())) unread++;
            }
            o.addProperty("new_evaluate_num", String.valueOf(unread));
            o.addProperty("automatic_switch_lock", d.autoGrabLocked ? "1" : "0");
            // the car-machine login: when the driver confirmed it on the phone, and whether the car has a terminal
            o.addProperty("order_confirm_time", "1".equals(d.mode) ? d.machineLoginTime : "0");
            o.addProperty("driver_service_score", String.valueOf(d.serviceScore));
            o.addProperty("is_install_machine", s.machineCars.contains(d.carNo));
            return o;
        });

        s.route("driver-auth-api/driver/basic/get_config", c -> BackendServer.array(s.bannersAt(c.str("position"))));

        // the channel's guide and agreement texts as the operator configured them (none: empty)
        s.route("driver-auth-api/driver/channel/get_distribution_info", c -> {
            JsonObject o = new JsonObject();
            JsonObject g = s.channelGuides.get(c.str("channel"));
            for (String k : new String[]{"guideTitle", "authorize", "cashNote", "dividedNote", "linkUrl"}) {
                o.addProperty(k, g != null && g.has(k) ? g.get(k).getAsString() : "");
            }
            return o;
        });

        s.route("driver-auth-api/driver/channel/get_channel_listen_switch", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("switchStatus", c.driver().channelSwitches.getOrDefault(c.str("channel"), "0"));
            return o;
        });

        s.route("driver-auth-api/driver/channel/set_channel_listen_switch", c -> {
            c.driver().channelSwitches.put(c.str("channel"), c.str("switchStatus"));
            return "true";
        });

        s.route("service-order-driver/select_vehicle/get_driver_work_bind_car_info", c -> {
            Driver d = c.driver();
            if (d.carNo.isEmpty()) return null;
            JsonObject o = new JsonObject();
            o.addProperty("taxi_no", d.carNo);
            return o;
        });

        s.route("service-order-driver/select_vehicle/query_vehicle_status_v1", c -> {
            String carNo = c.str("taxi_no");
            Driver user = carUser(s, carNo);
            boolean free = user == null || user == c.driver();   // "0": the driver may take it
            JsonObject o = new JsonObject();
            o.addProperty("taxi_no", carNo);
            o.addProperty("status", !s.cars.contains(carNo) ? "-1" : free ? "0" : "1");
            o.addProperty("status_msg", !s.cars.contains(carNo) ? "车辆不存在" : free ? "空闲" : "该车辆正在被其他司机使用");
            return o;
        });

        s.route("service-order-driver/select_vehicle/confirm_vehicle_use", c -> {
            Driver d = c.driver();
            String carNo = c.str("taxi_no");
            if (!s.cars.contains(carNo)) throw new ApiError("3001", "车辆不存在");
            Driver user = carUser(s, carNo);
            if (user != null && user != d) throw new ApiError("3002", "车辆已被其他司机使用");
            d.carNo = carNo;
            d.workStatus = "1";
            return true;
        });

        // the car-machine login QR code: "1" scanned, "2" login confirmed, "3" cancelled
        s.route("driver-auth-api/machine/qrCode_status_upload", c -> {
            Driver d = c.driver();
            String carNo = s.machineCodes.get(c.str("codeKey"));
            if (carNo == null) throw new ApiError("3101", "二维码已失效");
            String operation = c.str("operation");
            if ("2".equals(operation)) {
                s.machineCodes.remove(c.str("codeKey"));
                d.mode = "1";
                d.machineLoginTime = BackendServer.now();
                d.carNo = carNo;
                d.workStatus = "2";
            } else if ("3".equals(operation)) {
                s.machineCodes.remove(c.str("codeKey"));
            }
            return true;
        });

        s.route("service-order-driver/driver/get_driver_work_status", c -> c.driver().workStatus);

        s.route("service-order-driver/select_vehicle/driver_off_line", c -> {
            Driver d = c.driver();
            d.workStatus = "-1";
            d.carNo = "";
            return true;
        });

        s.route("service-order-driver/driver/switch_operation_notice", c -> {
            Driver d = c.driver();
            d.autoGrab = "1".equals(c.str("operationType"));
            return true;
        });

        s.route("service-order-driver/driverWork/heart_recovery_notice", c -> {
            c.driver().recoveryNotices++;
            return "ok";
        });

        s.route("service-order-driver/config/base", c -> {
            JsonObject o = new JsonObject();
            o.add("config", new JsonObject());
            return o;
        });

        // today's figures from the driver's orders of today; the news banners are those at position "news"
        s.route("service-order-query/driver/order_today", c -> {
            Driver d = c.driver();
            String day = BackendServer.now().substring(0, 10);
            int confirmed = 0, cancelled = 0, toPay = 0;
            double amount = 0;
            for (OrderRoutes.Order o : s.orders.values()) {
                if (o.driver != d || o.createDate == null || !o.createDate.startsWith(day)) continue;
                if ("400".equals(o.status)) {
                    confirmed++;
                    amount += OrderRoutes.number(o.amount, 0);
                } else if (o.status.startsWith("5")) {
                    cancelled++;
                } else if ("300".equals(o.status)) {
                    toPay++;
                }
            }
            com.google.gson.JsonArray news = new com.google.gson.JsonArray();
            for (JsonObject b : s.bannersAt("news")) {
                JsonObject n = new JsonObject();
                n.addProperty("imageUrl", b.get("imgUrl").getAsString());
                n.addProperty("link", b.get("linkUrl").getAsString());
                news.add(n);
            }
            JsonObject o = new JsonObject();
            o.addProperty("driver_rank", d.serviceScore >= 800 ? "A" : "B");
            o.addProperty("needPayCount", toPay);
            o.add("news_list", news);
            o.addProperty("today_amount", String.format("%.2f", amount));
            o.addProperty("today_cancel_order", cancelled);
            o.addProperty("today_confirm_order", confirmed);
            o.addProperty("driver_service_score", String.valueOf(d.serviceScore));
            return o;
        });

        s.route("service-order-driver/audio/notice/detail", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("version", s.voiceVersion);
            o.addProperty("url", "0".equals(s.voiceVersion) ? ""
                    : "http://127.0.0.1:" + BackendServer.HTTP_PORT + "/static/voice-" + s.voiceVersion + ".zip");
            return o;
        });

        s.route("service-order-driver/driver/notice", c -> BackendServer.array(c.driver().notices));

        // a merchant account opened for the identity number (manual grab of every channel allowed)
        s.route("clear-settle/acc/checkOpenMerchant", c -> s.merchants.contains(c.str("identity_no")));

        s.route("service-order-driver/driver/order_dispatch_upload", c -> {
            for (com.google.gson.JsonElement e : c.body.getAsJsonArray("dispatchDetails")) s.dispatchRecords.add(e.getAsJsonObject());
            return true;
        });

        s.route("im-server/message/driver/template", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("primaryKeyId", "1");
            o.addProperty("appKey", "");
            o.add("templateMessageDtos", new com.google.gson.JsonArray());
            return o;
        });
    }
}
