// Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeResult. The app only receives it in
// OnGeocodeSearchListener.onGeocodeSearched and never starts a forward geocode, so it carries the
// places matched by name.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class GeocodeResult {
    private final String name;
    private final List<PoiItem> matches;

    public GeocodeResult(String name, List<PoiItem> matches) {
        this.name = name;
        this.matches = matches;
    }

    public String getName() {
        return name;
    }

    public List<PoiItem> getMatches() {
        return matches;
    }
}
