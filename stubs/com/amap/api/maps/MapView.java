// Stand-in for AMap map SDK's com.amap.api.maps.MapView: a FrameLayout (inflatable from XML) that draws
// nothing and holds an AMap keeping what it is given. The camera survives onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";

    private AMap map;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            double[] c = savedInstanceState.getDoubleArray(KEY_CAMERA);
            if (c != null) {
                getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4])));
            }
        }
    }

    public void onResume() {
        // Only sets the flag read by isResumed, whereas the SDK resumes the map's rendering here.
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null && outState != null) {
            CameraPosition c = map.getCameraPosition();
            outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
        }
    }

    public void onDestroy() {
        resumed = false;
        if (map != null) {
            map.destroy();
        }
    }
}
