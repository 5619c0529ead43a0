// Stand-in for AMap map SDK's com.amap.api.maps.LocationSource: a source of positions for the map's
// my-location layer, activated by AMap.setMyLocationEnabled(true).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
