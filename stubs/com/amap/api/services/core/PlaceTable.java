// Part of the AMap stand-in (no counterpart in the SDK): the small table of Wuhan places that the
// geocode, POI search and location stand-ins answer from, and the plain geometry that the route,
// navigation and map stand-ins share (haversine distance, bearing, turn direction, assumed city speed). It is read from the class path
// (/com/amap/api/services/poi-data.tsv) or, failing that, from the path in the system property
// "amap.placeData" (default stubs/com/amap/api/services/poi-data.tsv, relative to the working directory).
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {

    /** One row of the table. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final double latitude;
        public final double longitude;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String township;
        public final String road;

        Place(String id, String[] f) {
            this.id = id;
            this.name = f[0];
            this.address = f[1];
            this.latitude = Double.parseDouble(f[2]);
            this.longitude = Double.parseDouble(f[3]);
            this.province = f[4];
            this.city = f[5];
            this.cityCode = f[6];
            this.district = f[7];
            this.adCode = f[8];
            this.township = f[9];
            this.road = f[10];
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setCityCode(cityCode);
            item.setAdName(district);
            item.setAdCode(adCode);
            return item;
        }

        /** Metres from this place to the given point. */
        public double distanceTo(double lat, double lon) {
            return haversine(latitude, longitude, lat, lon);
        }
    }

    private static final double EARTH_RADIUS = 6371008.8;
    /** Assumed average city driving speed, metres per second (30 km/h). */
    public static final double CITY_DRIVE_SPEED = 30 / 3.6;
    public static final int TURN_STRAIGHT = 0;
    public static final int TURN_LEFT = 1;
    public static final int TURN_RIGHT = 2;
    public static final int TURN_AROUND = 3;
    private static List<Place> places;

    private PlaceTable() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            places = Collections.unmodifiableList(load());
        }
        return places;
    }

    /** The place nearest to the point, or null when the table is empty. */
    public static Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = p.distanceTo(lat, lon);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres (haversine). */
    public static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Initial bearing from the first point to the second, degrees clockwise from north, 0..360. */
    public static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The turn from one heading to the next: TURN_STRAIGHT within 30 degrees, TURN_AROUND beyond 150. */
    public static int turn(double fromBearing, double toBearing) {
        double d = ((toBearing - fromBearing) % 360 + 540) % 360 - 180;
        if (Math.abs(d) <= 30) return TURN_STRAIGHT;
        if (Math.abs(d) >= 150) return TURN_AROUND;
        return d > 0 ? TURN_RIGHT : TURN_LEFT;
    }

    /** Chinese compass name of a bearing, e.g. 东北. */
    public static String compass(double bearing) {
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(bearing / 45) % 8];
    }

    /** Road name used for a stretch ending near the point: the road of the nearest place. */
    public static String roadNear(double lat, double lon) {
        Place p = nearest(lat, lon);
        return p == null ? "" : p.road;
    }

    private static List<Place> load() {
        List<Place> list = new ArrayList<>();
        try (InputStream in = open()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                list.add(new Place("B0" + (1000 + list.size()), f));
            }
        } catch (IOException e) {
            throw new IllegalStateException("AMap stand-in place data not readable", e);
        }
        return list;
    }

    private static InputStream open() throws IOException {
        InputStream in = PlaceTable.class.getResourceAsStream("/com/amap/api/services/poi-data.tsv");
        if (in != null) return in;
        return new FileInputStream(System.getProperty("amap.placeData", "stubs/com/amap/api/services/poi-data.tsv"));
    }
}
