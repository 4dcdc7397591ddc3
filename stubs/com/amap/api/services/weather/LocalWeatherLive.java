// Stand-in for AMap's live weather of a city.
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String temperature;
    private final String weather;

    /**
     * Keeps only temperature and weather of AMap's fields.
     */
    LocalWeatherLive(String temperature, String weather) {
        this.temperature = temperature;
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }
}
