// Stand-in for AMap's marker options: they hold what they are given.
package com.amap.api.maps.model;

public class MarkerOptions {
    private String title;
    private boolean draggable;
    private BitmapDescriptor icon;
    private boolean flat;
    private int infoWindowOffsetX;
    private int infoWindowOffsetY;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the title is ever read back; these options are stored but never applied to a drawn
     * marker.
     */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions setInfoWindowOffset(int offsetX, int offsetY) {
        infoWindowOffsetX = offsetX;
        infoWindowOffsetY = offsetY;
        return this;
    }
}
