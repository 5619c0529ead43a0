// Stand-in for AMap search SDK's com.amap.api.services.poisearch.PoiSearch. Keyword search over the
// stand-in place table (PlaceTable): a place matches when its name or address contains the keyword; with
// city limit on, only places of the query city (name, city code or ad code) count. Paged as asked and
// posted to the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean isCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public PoiResult searchPOI() throws AMapException {
        if (query == null || query.getQueryString() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        String keyword = query.getQueryString().trim();
        List<PoiItem> matches = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.all()) {
            if (query.isCityLimit() && !inCity(p, query.getCity())) continue;
            // Only name and address are matched; the query's category is ignored in this stub,
            // whereas AMap's search also narrows results by POI type.
            if (p.name.contains(keyword) || p.address.contains(keyword)) {
                matches.add(p.toPoiItem());
            }
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.max(0, (query.getPageNum() - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < matches.size() && i < from + size; i++) {
            page.add(matches.get(i));
        }
        return new PoiResult(query, page, (matches.size() + size - 1) / size);
    }

    public void searchPOIAsyn() {
        mainHandler.post(() -> {
            if (listener == null) return;
            try {
                listener.onPoiSearched(searchPOI(), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onPoiSearched(null, e.getErrorCode());
            }
        });
    }

    private static boolean inCity(PlaceTable.Place p, String city) {
        if (city == null || city.isEmpty()) return true;
        return city.equals(p.cityCode) || city.equals(p.adCode) || p.city.startsWith(city) || city.startsWith(p.city);
    }
}
