// Stand-in for AMap's weather query: a city and the kind of weather asked for.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    public static final int WEATHER_TYPE_LIVE = 1;
    final String city;
    final int type;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
        this.type = type;
    }
}
