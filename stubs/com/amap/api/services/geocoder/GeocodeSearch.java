// Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch. Reverse geocoding answers
// from the stand-in place table (PlaceTable): the address fields come from the nearest place, the POIs are
// the places within the query radius, nearest first. The answer is posted to the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        // The query's coordinate type is ignored here, so a GPS point is matched against the table
        // unchanged, whereas AMap's service converts GPS coordinates to its own coordinate system
        // before looking them up.
        return regeocode(query.getPoint().getLatitude(), query.getPoint().getLongitude(), query.getRadius());
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mainHandler.post(() -> {
            if (listener == null) return;
            try {
                RegeocodeAddress address = getFromLocation(query);
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onRegeocodeSearched(null, e.getErrorCode());
            }
        });
    }

    /** The address of a point: nearest place's area fields, and the places within radius metres. */
    public static RegeocodeAddress regeocode(final double lat, final double lon, float radius) {
        RegeocodeAddress address = new RegeocodeAddress();
        PlaceTable.Place nearest = PlaceTable.nearest(lat, lon);
        if (nearest == null) return address;
        address.setProvince(nearest.province);
        address.setCity(nearest.city);
        address.setCityCode(nearest.cityCode);
        address.setDistrict(nearest.district);
        address.setAdCode(nearest.adCode);
        address.setTownship(nearest.township);
        address.setFormatAddress(nearest.province + nearest.city + nearest.district + nearest.township + nearest.road);
        List<PlaceTable.Place> near = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.all()) {
            if (p.distanceTo(lat, lon) <= radius) near.add(p);
        }
        Collections.sort(near, Comparator.comparingDouble(p -> p.distanceTo(lat, lon)));
        List<PoiItem> pois = new ArrayList<>();
        for (PlaceTable.Place p : near) {
            PoiItem item = p.toPoiItem();
            item.setDistance((int) Math.round(p.distanceTo(lat, lon)));
            pois.add(item);
        }
        address.setPois(pois);
        if (!pois.isEmpty()) {
            address.setNeighborhood(near.get(0).name);
        }
        return address;
    }
}
