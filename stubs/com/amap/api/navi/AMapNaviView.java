// Stand-in for AMap navi SDK's com.amap.api.navi.AMapNaviView: a FrameLayout (inflatable from XML) that
// draws nothing; it holds a stand-in MapView for its map and tells its AMapNaviViewListener when it has
// loaded (after onCreate).
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

/**
 * Unlike the SDK's view, which draws its own guidance panels and buttons over the map, this stub
 * shows only a bare MapView, and onNaviViewLoaded is the one listener callback it ever makes.
 */
public class AMapNaviView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MapView mapView;
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        super(context);
        init(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        mainHandler.post(() -> {
            if (listener != null) listener.onNaviViewLoaded();
        });
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        mapView.onDestroy();
    }
}
