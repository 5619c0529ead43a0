/*
 * Stand-in backend (see BackendServer): heat maps, stations and empty cars, rights centre, service records.
 * The heat grid and the stations are what the operator configures; the heat counts are the orders
 * placed in each square; empty cars are the drivers' last heartbeat positions; evaluations are what
 * passengers gave the orders of a car.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer.Driver;

/**
 * Keeps the heat grid, stations and passenger evaluations in State lists, which grid, station and
 * evaluate fill, and registers the routes that read them. The heat data counts, for each square,
 * the channel's orders whose start point lies in it, with the top and left edges inclusive, taken
 * from the last five minutes or from the given day; squares with no orders are left out. Nearby
 * cars are drivers whose last heartbeat is within the radius and who have no ongoing order. The
 * evaluation list sorts stars into 4–5, 3 and lower, marks each listed evaluation read for the
 * caller, and pages with pageNum and pageSize defaulting to 1 and 20.
 */
final class MapRoutes {

    /** What this area keeps. */
    static final class State {
        final List<JsonObject> gisConfigs = new CopyOnWriteArrayList<>();
        final List<JsonObject> gisSquares = new CopyOnWriteArrayList<>();
        final List<JsonObject> stations = new CopyOnWriteArrayList<>();
        final List<JsonObject> evaluations = new CopyOnWriteArrayList<>();
    }

    private MapRoutes() {
    }

    static void register(BackendServer s) {
        State st = s.mapState;

        // public: the foreground watcher asks for it before anyone has logged in
        s.publicRoute("service-order-driver/order/gis/config", c -> {
            JsonObject o = new JsonObject();
            o.add("gisConfigs", BackendServer.array(st.gisConfigs));
            o.add("gisSquares", BackendServer.array(st.gisSquares));
            return o;
        });

        // type "1": orders of the last 5 minutes; otherwise the orders of day dt
        s.route("service-order-driver/order/gis/data", c -> {
            String channel = c.str("channel");
            String dt = c.str("dt");
            boolean last5 = "1".equals(c.str("type"));
            String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 5 * 60_000));
            JsonArray out = new JsonArray();
            for (JsonObject sq : st.gisSquares) {
                int n = 0;
                for (OrderRoutes.Order o : s.orders.values()) {
                    if (!channel.equals(o.channel)) continue;
                    if (last5 ? o.createDate.compareTo(since) < 0 : !o.createDate.startsWith(dt)) continue;
                    double lat = Double.parseDouble(o.startLat), lng = Double.parseDouble(o.startLng);
                    if (lat <= num(sq, "tlLat") && lat > num(sq, "brLat") && lng >= num(sq, "tlLon") && lng < num(sq, "brLon")) n++;
                }
                if (n == 0) continue;
                JsonObject d = new JsonObject();
                d.addProperty("index", sq.get("index").getAsInt());
                d.addProperty("squareNum", n);
                out.add(d);
            }
            return out;
        });

        s.route("service-order-driver/station/list", c -> BackendServer.array(st.stations));

        // empty cars: drivers whose last heartbeat lies within the radius (km) and who carry no order
        s.route("service-order-driver/station/nearbyCar", c -> {
            double lat = Double.parseDouble(c.str("latitude")), lng = Double.parseDouble(c.str("longitude"));
            double radius = Double.parseDouble(c.str("radius"));
            JsonArray out = new JsonArray();
            for (Driver d : s.drivers.values()) {
                JsonObject beat = d.lastHeartbeat;
                if (beat == null || busy(s, d)) continue;
                double bl = OrderRoutes.num(beat, "latitude"), bg = OrderRoutes.num(beat, "longitude");
                if (OrderRoutes.distanceKm(lat, lng, bl, bg) > radius) continue;
                JsonObject car = new JsonObject();
                car.addProperty("lat", bl);
                car.addProperty("lng", bg);
                car.addProperty("direction", (int) OrderRoutes.num(beat, "bearing"));
                out.add(car);
            }
            return out;
        });

        // the day's mission: the driver has gone to work (sent a heartbeat) today
        s.route("driver-auth-api/mission/working/complete", c -> {
            Driver d = c.driver();
            return d.lastHeartbeatDay != null && d.lastHeartbeatDay.equals(BackendServer.now().substring(0, 10));
        });

        s.route("driver-auth-api/driver/basic/get_evaluate_list", c -> {
            String car = c.str("carNumber");
            String from = c.str("evaluateStartTime");
            String to = c.str("evaluateEndTime");
            int[] counts = new int[3];
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : st.evaluations) {
                String day = e.get("evaluateTime").getAsString().substring(0, 10);
                if (!car.equals(e.get("carNumber").getAsString()) || !inRange(day, from, to)) continue;
                int star = e.get("starNum").getAsInt();
                counts[star >= 4 ? 0 : star == 3 ? 1 : 2]++;
                c.driver().evaluationsRead.add(e.get("orderId").getAsString());   // read: no longer new_evaluate_num
                JsonObject r = e.deepCopy();
                r.remove("carNumber");
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("oneValue", String.valueOf(counts[0]));
            o.addProperty("twoValue", String.valueOf(counts[1]));
            o.addProperty("threeValue", String.valueOf(counts[2]));
            o.add("result", BackendServer.array(page(list, c)));
            return o;
        });

        // the orders taken with the car in the period
        s.route("service-order-driver/station/get_car_operate_record", c -> {
            String car = c.str("taxiNo");
            List<JsonObject> list = new ArrayList<>();
            for (OrderRoutes.Order o : s.orders.values()) {
                if (o.driver == null || !car.equals(o.driver.carNo) || !inRange(o.createDate.substring(0, 10), c.str("startTime"), c.str("endTime"))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("orderId", o.id);
                r.addProperty("startTime", o.createDate);
                r.addProperty("endTime", o.log.isEmpty() ? o.createDate : o.log.get(o.log.size() - 1)[0]);
                r.addProperty("amount", o.amount);
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", list.size());
            o.add("result", BackendServer.array(page(list, c)));
            return o;
        });
    }

    /** The operator lays the heat grid: rows x cols squares of step degrees from the top-left corner. */
    static void grid(State st, double topLat, double leftLon, int rows, int cols, double step, int level1, int level2) {
        st.gisSquares.clear();
        for (int r = 0; r < rows; r++) {
            for (int k = 0; k < cols; k++) {
                JsonObject sq = new JsonObject();
                sq.addProperty("index", r * cols + k + 1);
                sq.addProperty("tlLat", topLat - r * step);
                sq.addProperty("tlLon", leftLon + k * step);
                sq.addProperty("brLat", topLat - (r + 1) * step);
                sq.addProperty("brLon", leftLon + (k + 1) * step);
                st.gisSquares.add(sq);
            }
        }
        st.gisConfigs.clear();
        for (int type = 1; type <= 6; type++) {
            JsonObject levels = new JsonObject();
            levels.addProperty("level1", level1);
            levels.addProperty("level2", level2);
            JsonObject cfg = new JsonObject();
            cfg.addProperty("configType", type);
            cfg.add("levels", levels);
            st.gisConfigs.add(cfg);
        }
    }

    /** The operator adds a station: a square fence of half-side fenceKm around the centre (no points at 0). */
    static void station(State st, String name, double lat, double lng, double radiusKm, double fenceKm) {
        double dLat = fenceKm / 111.0, dLng = fenceKm / (111.0 * Math.cos(Math.toRadians(lat)));
        JsonArray fence = new JsonArray();
        double[][] corners = {{lat + dLat, lng - dLng}, {lat + dLat, lng + dLng}, {lat - dLat, lng + dLng}, {lat - dLat, lng - dLng}};
        for (double[] p : fenceKm > 0 ? corners : new double[0][]) {
            JsonObject pt = new JsonObject();
            pt.addProperty("latitude", p[0]);
            pt.addProperty("longitude", p[1]);
            fence.add(pt);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stationName", name);
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        o.addProperty("radius", radiusKm);
        o.add("list", fence);
        o.addProperty("afterIcon", "");
        o.addProperty("beforeIcon", "");
        st.stations.add(o);
    }

    /** The passenger of a paid order evaluates it (stars 1–5). */
    static void evaluate(State st, OrderRoutes.Order o, int stars, String content) {
        JsonObject e = new JsonObject();
        e.addProperty("carNumber", o.driver.carNo);
        e.addProperty("orderId", o.id);
        e.addProperty("starNum", String.valueOf(stars));
        e.addProperty("evaluateContent", content);
        e.addProperty("evaluateTime", BackendServer.now());
        st.evaluations.add(e);
    }

    private static boolean busy(BackendServer s, Driver d) {
        for (OrderRoutes.Order o : s.orders.values()) {
            if (o.driver == d && OrderRoutes.ongoing(o)) return true;
        }
        return false;
    }

    /** day within [from, to]; an empty bound is open. */
    private static boolean inRange(String day, String from, String to) {
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static List<JsonObject> page(List<JsonObject> all, BackendServer.Call c) {
        int num = parse(c.str("pageNum"), 1), size = parse(c.str("pageSize"), 20);
        int from = Math.min((Math.max(num, 1) - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static int parse(String v, int def) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double num(JsonObject o, String k) {
        return o.get(k).getAsDouble();
    }
}
