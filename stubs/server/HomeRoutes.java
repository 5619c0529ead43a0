/*
 * Stand-in backend (see BackendServer): what the main shell and the home page read — registration
 * info, today's figures, banners, channel switches, the bound car and the work status.
 */
package server;

import com.google.gson.JsonObject;

import server.BackendServer.Driver;

final class HomeRoutes {

    private HomeRoutes() {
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
            JsonObject o = new JsonObject();
            o.add("driver_info", info);
            o.add("base_driver_situation", situation);
            o.addProperty("new_evaluate_num", "0");
            o.addProperty("automatic_switch_lock", "0");
            o.addProperty("order_confirm_time", "0");
            o.addProperty("driver_service_score", String.valueOf(d.serviceScore));
            o.addProperty("is_install_machine", false);
            return o;
        });

        s.route("driver-auth-api/driver/basic/get_config", c -> BackendServer.array(s.bannersAt(c.str("position"))));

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

        s.route("service-order-driver/driverWork/heart_recovery_notice", c -> "ok");

        s.route("im-server/message/driver/template", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("primaryKeyId", "1");
            o.addProperty("appKey", "");
            o.add("templateMessageDtos", new com.google.gson.JsonArray());
            return o;
        });
    }
}
