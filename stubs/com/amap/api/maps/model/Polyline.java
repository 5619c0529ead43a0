// Stand-in for AMap map SDK's com.amap.api.maps.model.Polyline (a line on the map). Made by AMap.addPolyline.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Polyline {
    private final String id;
    private final Consumer<Object> remover;
    private List<LatLng> points;
    private final List<Integer> colorValues;
    private int color;
    private float width;
    private boolean visible;
    private boolean removed;

    /**
     * The options' zIndex is not kept, unlike AMap's Polyline, which has its own z-index.
     */
    public Polyline(String id, PolylineOptions options, Consumer<Object> remover) {
        this.id = id;
        this.remover = remover;
        this.points = new ArrayList<>(options.getPoints());
        this.colorValues = options.getColorValues();
        this.color = options.getColor();
        this.width = options.getWidth();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            remover.accept(this);
        }
    }
}
