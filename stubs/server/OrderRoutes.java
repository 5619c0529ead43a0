/*
 * Stand-in backend (see BackendServer): orders. A passenger's order is placed and offered (socket
 * push 100) to the drivers taking orders; the first grab wins (push 200 to the winner, 3000 to the
 * others); the driver moves it through arrival, pick-up, drop-off and collection; the passenger's
 * side pays, cancels or changes the destination through the methods of BackendServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.ApiError;
import server.BackendServer.Call;
import server.BackendServer.Driver;

final class OrderRoutes {

    /** An order as the backend keeps it. */
    static class Order {
        String id, channel, passengerPhone, status = "006", createDate;
        String startName, startAddress, startLat, startLng;
        String endName = "", endAddress = "", endLat = "", endLng = "";
        String amount = "", payType = "-1", tripLine = "";
        String secondConfirm = "";      // "" / "asked" (push 3200) / the time the driver confirmed
        boolean cash;                   // the passenger may pay this trip in cash
        Driver driver;
        long arrivedAt;
        final List<String> reminders = new ArrayList<>();   // times the driver reminded the passenger to pay
        final List<String> offeredTo = new ArrayList<>();
        final List<String[]> log = new ArrayList<>();
        final List<String> path = new ArrayList<>();
    }

    static final Map<String, String> STATUS_TEXT = new LinkedHashMap<>();

    static {
        String[] pairs = {"006", "派单中", "007", "待司机确认", "100", "司机已接单", "110", "司机已到达",
                "200", "行程中", "202", "已到达目的地", "300", "待支付", "302", "支付失败", "400", "已支付",
                "520", "乘客取消", "521", "乘客取消", "530", "司机取消", "531", "司机取消", "540", "系统取消",
                "550", "客服取消"};
        for (int i = 0; i < pairs.length; i += 2) STATUS_TEXT.put(pairs[i], pairs[i + 1]);
    }

    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        s.route("service-order-driver/driver/driver_grab_order", c -> {
            grab(s, order(s, c.str("orderNo", "order_id", "orderId")), c.driver());
            return true;
        });

        s.route("service-order-driver/order_status/confirm_accept_order", c -> move(s, c, "007", "100"));

        s.route("service-order-query/driver/order_detail", c -> detail(mine(s, c)));

        s.route("service-order-driver/order_status/driver_arrived_start_point", c -> {
            Order o = mine(s, c);
            if ("100".equals(o.status)) {
                setStatus(o, "110");
                o.arrivedAt = BackendServer.millis();
            } else if (!"110".equals(o.status)) {
                throw new ApiError("2002", "订单状态已变更");
            }
            return (BackendServer.millis() - o.arrivedAt) / 1000;
        });

        s.route("service-order-driver/order_status/pick_up_passenger", c -> move(s, c, "110", "200"));

        s.route("service-order-driver/order_status/driver_arrived_end_point", c -> {
            Order o = mine(s, c);
            if (!c.str("end_point_lat").isEmpty()) {
                setEnd(o, c.str("end_point_name"), c.str("end_point_address"), c.str("end_point_lat"), c.str("end_point_lng"));
            }
            return move(o, "200", "202");
        });

        s.route("service-order-driver/order_status/driver_cancel_order", c -> {
            Order o = mine(s, c);
            boolean unpaid = "300".equals(o.status) || "302".equals(o.status);   // an unpaid order may be closed
            if (o.status.compareTo("300") >= 0 && !unpaid) throw new ApiError("2002", "订单状态已变更");
            // after 180 s waiting at the pick-up point the passenger is late: no fault of the driver's
            boolean waited = "110".equals(o.status) && BackendServer.millis() - o.arrivedAt >= 180_000;
            setStatus(o, waited ? "530" : "531");
            return true;
        });

        s.route("service-order-driver/driver/modify/destination", c -> {
            Order o = mine(s, c);
            setEnd(o, c.str("end_point_name"), c.str("end_point_address"), c.str("end_point_lat"), c.str("end_point_lng"));
            return true;
        });

        s.route("service-order-driver/driver/set_order_trip_line", c -> {
            order(s, c.str("orderId", "order_id")).tripLine = c.str("tripData");
            return true;
        });

        s.route("service-order-query/driver/insertOrderPath", c -> {
            Order o = s.orders.get(c.str("orderId", "order_id", "orderNo"));
            if (o != null) o.path.add(c.body.toString());
            return true;
        });

        // 0 online only (aggregation, pioneer), 1 cash only (a cash trip of 1021/1022), 2 QR only (95128 calls), 3 App and QR
        s.route("service-order-driver/driver/get_collection_type", c -> {
            String channel = c.str("orderChannel", "channel");
            boolean cash = false;
            for (Order o : s.orders.values()) {
                if (o.driver == c.driver() && channel.equals(o.channel) && ongoing(o)) cash = o.cash;
            }
            int n = (int) number(channel, 0), type = n == 1011 || n == 1012 || n >= 5001 && n <= 5100 ? 0
                    : cash && (n == 1021 || n == 1022) ? 1 : n == 2025 ? 2 : 3;
            String[] desc = {"该渠道只支持线上收款", "该订单只支持线下收款", "电召乘客无APP，请扫码收款", ""};
            JsonObject t = new JsonObject();
            t.addProperty("collectionType", type);
            t.addProperty("desc", desc[type]);
            return t;
        });

        s.route("service-order-driver/driver/driver_notification_passenger_payment", c -> {
            Order o = mine(s, c);
            if (!"202".equals(o.status) && !"300".equals(o.status) && !"302".equals(o.status)) {
                throw new ApiError("2002", "订单状态已变更");
            }
            double amount = Double.parseDouble(c.str("amount"));
            if (amount < 10 || amount > 1000) throw new ApiError("2003", "金额需在10-1000元之间");
            o.amount = c.str("amount");
            o.payType = c.str("pay_type");
            if ("1".equals(o.payType)) {
                paid(s, o);
            } else {
                setStatus(o, "300");
            }
            return true;
        });

        s.route("service-order-query/driver/reminder_pay", c -> {
            mine(s, c).reminders.add(BackendServer.now());
            return true;
        });

        s.route("service-order-driver/driver/pay/aliPay/pay", c -> {
            Order o = mine(s, c);
            JsonObject p = new JsonObject();
            // Alipay's app-payment SDK expects an order string signed by the merchant, with fields
            // such as method, charset, timestamp, version, sign_type and sign. This string carries
            // only app_id and biz_content, so the real SDK would refuse it.
            p.addProperty("orderStr", "app_id=stub&biz_content={\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + o.amount + "\"}");
            return p;
        });

        s.route("service-order-driver/virtual/generate", c -> {
            JsonObject p = new JsonObject();
            p.addProperty("phone", mine(s, c).passengerPhone);
            return p;
        });

        s.route("service-order-query/driver/order_status_log", c -> {
            Order o = mine(s, c);
            JsonArray logs = new JsonArray();
            for (String[] l : o.log) {
                JsonObject e = new JsonObject();
                e.addProperty("date_display", l[0]);
                e.addProperty("status_display", l[1]);
                logs.add(e);
            }
            JsonObject r = new JsonObject();
            r.add("status_log", logs);
            return r;
        });

        // the confirmation a push 3200 asked for, of the driver's order still in service; otherwise refused
        s.route("service-order-driver/driver/driver_order_confirm", c -> {
            Order o = s.orders.get(c.str("orderId", "order_id"));
            if (o == null || o.driver != c.driver() || !"asked".equals(o.secondConfirm) || !ongoing(o)) return false;
            o.secondConfirm = BackendServer.now();
            return true;
        });

        s.route("service-order-query/driver/get_order_filter", c -> {
            JsonObject f = new JsonObject();
            JsonArray channels = new JsonArray();
            String[] ch = {"0", "全部", "1002", "APP", "1004", "微信", "1009", "支付宝", "2025", "95128"};
            for (int i = 0; i < ch.length; i += 2) {
                JsonObject e = new JsonObject();
                e.addProperty("channel", Integer.parseInt(ch[i]));
                e.addProperty("name", ch[i + 1]);
                channels.add(e);
            }
            JsonArray filters = new JsonArray();
            String[] fl = {"400", "已完成", "300", "待支付", "5", "已取消"};
            for (int i = 0; i < fl.length; i += 2) {
                JsonObject e = new JsonObject();
                e.addProperty("value", fl[i]);
                e.addProperty("name", fl[i + 1]);
                filters.add(e);
            }
            f.add("channels", channels);
            f.add("filters", filters);
            return f;
        });

        s.route("service-order-query/driver/order_history_new", c -> history(s, c));
    }

    /** The driver's grab of an offered order: the first wins (push 200), the others lose the offer (3000). */
    static void grab(BackendServer s, Order o, Driver d) throws ApiError {
        synchronized (o) {
            if (o.driver != null || !"006".equals(o.status)) throw new ApiError("2001", "订单已被抢");
            o.driver = d;
            setStatus(o, "007");
        }
        JsonObject won = offer(o, "200");
        s.push(d.serviceNo, won);
        for (String other : o.offeredTo) {
            if (!other.equals(d.serviceNo)) s.push(other, withdraw(o));
        }
    }

    // ------------------------------------------------------------------ the passenger's side

    static Order place(BackendServer s, String passengerPhone, String channel, String startName, double startLat,
                       double startLng, String endName, double endLat, double endLng) {
        Order o = new Order();
        o.id = "T" + System.currentTimeMillis() + (s.orders.size() + 1);
        o.channel = channel;
        o.passengerPhone = passengerPhone;
        o.createDate = BackendServer.now();
        o.startName = startName;
        o.startAddress = startName;
        o.startLat = String.valueOf(startLat);
        o.startLng = String.valueOf(startLng);
        if (endName != null) setEnd(o, endName, endName, String.valueOf(endLat), String.valueOf(endLng));
        setStatus(o, "006");
        s.orders.put(o.id, o);
        for (Driver d : s.drivers.values()) {
            JsonObject beat = d.lastHeartbeat;
            if (beat == null || !"2".equals(str(beat, "status")) && !"1".equals(d.mode)) continue;   // listening, or its car machine
            double km = distanceKm(startLat, startLng, num(beat, "latitude"), num(beat, "longitude"));
            if (km <= s.dispatchRadiusKm && s.push(d.serviceNo, offer(o, "100"))) o.offeredTo.add(d.serviceNo);
        }
        return o;
    }

    static void paid(BackendServer s, Order o) {
        setStatus(o, "400");
        s.credit(o);
        JsonObject m = new JsonObject();
        m.addProperty("type", "400");
        m.addProperty("order_id", o.id);
        m.addProperty("order_status", "400");
        m.addProperty("meter_fee", o.amount);
        s.push(o.driver.serviceNo, m);
    }

    static void cancelByPassenger(BackendServer s, Order o) {
        setStatus(o, "520");
        if (o.driver == null) {
            for (String d : o.offeredTo) s.push(d, withdraw(o));
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("type", "500");
        m.addProperty("order_id", o.id);
        m.addProperty("order_status", "520");
        m.addProperty("status_msg", STATUS_TEXT.get("520"));
        s.push(o.driver.serviceNo, m);
    }

    static void changeDestination(BackendServer s, Order o, String name, double lat, double lng) {
        setEnd(o, name, name, String.valueOf(lat), String.valueOf(lng));
        JsonObject m = offer(o, "820");
        s.push(o.driver.serviceNo, m);
    }

    // ------------------------------------------------------------------ history

    /** The driver's orders, newest first, filtered by channel, month or date range, quick filters
     *  (status prefixes) and amount, one page of them; each carries its month's totals. */
    static JsonArray history(BackendServer s, Call c) throws ApiError {
        Driver me = c.driver();
        int channel = (int) number(c.str("channels"), 0);
        boolean range = "2".equals(c.str("time_query_type").replace(".0", ""));
        String month = c.str("query_month"), from = c.str("start_date"), to = c.str("end_date");
        List<String> quick = new ArrayList<>();
        for (String q : c.str("filters").split(",")) if (!q.isEmpty()) quick.add(q);
        double min = number(c.str("min_amount"), Double.NEGATIVE_INFINITY);
        double max = number(c.str("max_amount"), Double.POSITIVE_INFINITY);
        List<Order> found = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (o.driver != me || ongoing(o)) continue;
            String day = o.createDate.substring(0, 10);
            if (channel != 0 && !String.valueOf(channel).equals(o.channel)) continue;
            if (range ? (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0)
                    : !month.isEmpty() && !day.startsWith(month)) continue;
            if (!quick.isEmpty() && quick.stream().noneMatch(o.status::startsWith)) continue;
            double amount = number(o.amount, 0);
            if (amount < min || amount > max) continue;
            found.add(o);
        }
        found.sort((a, b) -> b.createDate.compareTo(a.createDate) != 0 ? b.createDate.compareTo(a.createDate) : b.id.compareTo(a.id));
        int limit = (int) number(c.str("limit"), 20), page = (int) number(c.str("page"), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            Order o = found.get(i);
            String m = o.createDate.substring(0, 7);
            double monthAmount = 0;
            int monthCount = 0;
            for (Order x : found) {
                if (x.createDate.startsWith(m) && "400".equals(x.status)) {
                    monthAmount += number(x.amount, 0);
                    monthCount++;
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("order_id", o.id);
            e.addProperty("status", o.status);
            e.addProperty("status_msg", STATUS_TEXT.getOrDefault(o.status, ""));
            e.addProperty("channel", o.channel);
            e.addProperty("pay_channel", 0);
            e.addProperty("pay_type", Integer.parseInt(o.payType));
            e.addProperty("start_point_name", o.startName);
            e.addProperty("end_point_name", o.endName);
            e.addProperty("end_point_address", o.endAddress);
            e.addProperty("entry_amount", o.amount);
            e.addProperty("create_date", o.createDate);
            e.addProperty("query_month", m);
            e.addProperty("month_amount", String.format("%.2f", monthAmount));
            e.addProperty("month_complete_count", String.valueOf(monthCount));
            list.add(e);
        }
        return list;
    }

    static double number(String v, double otherwise) {
        try {
            return v.isEmpty() ? otherwise : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    // ------------------------------------------------------------------ helpers

    static boolean ongoing(Order o) {
        return "007".equals(o.status) || "100".equals(o.status) || "110".equals(o.status)
                || "200".equals(o.status) || "202".equals(o.status);
    }

    /** The socket message about an order (type 100 offer, 200 assigned, 820 destination, 300 ongoing). */
    static JsonObject offer(Order o, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("order_id", o.id);
        m.addProperty("order_status", o.status);
        m.addProperty("status_msg", STATUS_TEXT.getOrDefault(o.status, ""));
        m.addProperty("order_channel", o.channel);
        m.addProperty("start_point_name", o.startName);
        m.addProperty("start_point_address", o.startAddress);
        m.addProperty("start_point_lat", o.startLat);
        m.addProperty("start_point_ln", o.startLng);
        m.addProperty("end_point_name", o.endName);
        m.addProperty("end_point_address", o.endAddress);
        m.addProperty("end_point_lat", o.endLat);
        m.addProperty("end_point_ln", o.endLng);
        m.addProperty("repeat_times", "1");
        return m;
    }

    static JsonObject withdraw(Order o) {
        JsonObject m = new JsonObject();
        m.addProperty("type", "3000");
        m.addProperty("order_id", o.id);
        return m;
    }

    static JsonObject detail(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("order_id", o.id);
        d.addProperty("channel", o.channel);
        d.addProperty("order_channel", o.channel);
        d.addProperty("channel_display", "出租车");
        JsonObject st = new JsonObject();
        st.addProperty("order_id", o.id);
        st.addProperty("status", o.status);
        st.addProperty("status_msg", STATUS_TEXT.getOrDefault(o.status, ""));
        d.add("order_status", st);
        d.addProperty("create_date", o.createDate);
        d.addProperty("start_point_name", o.startName);
        d.addProperty("start_point_address", o.startAddress);
        d.addProperty("start_point_lat", o.startLat);
        d.addProperty("start_point_lng", o.startLng);
        d.addProperty("end_point_name", o.endName);
        d.addProperty("enEndPointName", o.endName);
        d.addProperty("end_point_address", o.endAddress);
        d.addProperty("end_point_lat", o.endLat);
        d.addProperty("end_point_lng", o.endLng);
        d.addProperty("mobile", o.passengerPhone);
        d.addProperty("passenger_tail_number", o.passengerPhone.substring(o.passengerPhone.length() - 4));
        d.addProperty("customer_service_phone", "95128");
        JsonObject charge = new JsonObject();
        charge.addProperty("order_id", o.id);
        charge.addProperty("amount", o.amount);
        charge.addProperty("pay_amount", o.amount);
        charge.addProperty("pay_type", Integer.parseInt(o.payType));
        d.add("order_charge", charge);
        d.addProperty("serviceAmount", o.amount);
        d.addProperty("entryAmount", o.amount);
        d.addProperty("offline_pay", o.cash || "1".equals(o.payType));
        d.addProperty("isDunning", false);
        d.addProperty("showPayInlet", "1");
        return d;
    }

    static Order order(BackendServer s, String id) throws ApiError {
        Order o = s.orders.get(id);
        if (o == null) throw new ApiError("2000", "订单不存在");
        return o;
    }

    /** The order the request names, which must be the calling driver's. */
    static Order mine(BackendServer s, Call c) throws ApiError {
        Order o = order(s, c.str("order_id", "orderNo", "order_no", "orderId"));
        if (o.driver != c.driver()) throw new ApiError("2000", "订单不存在");
        return o;
    }

    static Object move(BackendServer s, Call c, String from, String to) throws ApiError {
        return move(mine(s, c), from, to);
    }

    static Object move(Order o, String from, String to) throws ApiError {
        synchronized (o) {
            if (!from.equals(o.status)) throw new ApiError("2002", "订单状态已变更");
            setStatus(o, to);
        }
        return true;
    }

    static void setStatus(Order o, String status) {
        o.status = status;
        o.log.add(new String[]{BackendServer.now(), STATUS_TEXT.getOrDefault(status, status)});
    }

    static void setEnd(Order o, String name, String address, String lat, String lng) {
        o.endName = name;
        o.endAddress = address;
        o.endLat = lat;
        o.endLng = lng;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
