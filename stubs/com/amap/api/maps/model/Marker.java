// Stand-in for AMap map SDK's com.amap.api.maps.model.Marker (a point shown on the map). Made by
// AMap.addMarker; keeps its state so tests can read it; remove/destroy take it off its map.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final String id;
    private final Consumer<Object> remover;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float zIndex;
    private float rotateAngle;
    private boolean visible;
    private boolean removed;
    private Object object;

    /**
     * The options' anchor is not kept on the marker, unlike AMap, whose marker is drawn at that
     * anchor.
     */
    public Marker(String id, MarkerOptions options, Consumer<Object> remover) {
        this.id = id;
        this.remover = remover;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.zIndex = options.getZIndex();
        this.rotateAngle = options.getRotateAngle();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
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

    public void destroy() {
        remove();
        icon = null;
    }
}
