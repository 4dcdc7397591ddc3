// Stand-in for AMap's location style: it holds what it is given.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;
    private int strokeColor;
    private int radiusFillColor;
    private BitmapDescriptor myLocationIcon;

    /**
     * Values are only stored, with no getters, unlike AMap's class.
     */
    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }
}
