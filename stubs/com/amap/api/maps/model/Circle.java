// Stand-in for AMap map SDK's com.amap.api.maps.model.Circle (a circle on the map). Made by AMap.addCircle;
// contains() measures the haversine distance to the centre.
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;

import java.util.function.Consumer;

public final class Circle {
    private final String id;
    private final Consumer<Object> remover;
    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private boolean visible;
    private boolean removed;

    /**
     * The options' zIndex is not kept, unlike AMap's Circle, which has its own z-index.
     */
    public Circle(String id, CircleOptions options, Consumer<Object> remover) {
        this.id = id;
        this.remover = remover;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean contains(LatLng point) {
        return AMapUtils.calculateLineDistance(center, point) <= radius;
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
