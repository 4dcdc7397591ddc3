package com.torteria.app.bean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

/**
 * An address as Flutter and the native side pass it in JSON: a name and its point.
 */
public class AddressInfo {
    private String name;
    private double lat;
    private double lng;

    public AddressInfo(String name, double lat, double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * The AMap point of interest of this address, as navigation takes it.
     */
    public Poi convertPoi() {
        return new Poi(name, new LatLng(lat, lng), "");
    }
}
