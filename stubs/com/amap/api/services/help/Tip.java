// Stand-in for AMap's input tip: a place's name, district and address.
package com.amap.api.services.help;

public class Tip {
    private final String name;
    private final String district;
    private final String address;

    Tip(String name, String district, String address) {
        this.name = name;
        this.district = district;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
