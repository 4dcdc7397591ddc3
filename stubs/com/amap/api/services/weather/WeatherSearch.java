// Stand-in for AMap's weather search: the live weather of the query's city from the weather file
// (city, temperature, weather); an unknown city has empty temperature and weather.
package com.amap.api.services.weather;

import android.content.Context;

import com.amap.api.services.core.LocalData;

import java.io.IOException;

public class WeatherSearch {
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    /**
     * The query's type is ignored: only onWeatherLiveSearched is ever called, even for a query
     * AMap would answer through onWeatherForecastSearched.
     */
    public void searchWeatherAsyn() {
        LocalWeatherLive live = new LocalWeatherLive("", "");
        try {
            for (String[] row : LocalData.read("amap.weather", "stubs/amap-weather.csv")) {
                if (row[0].equals(query.city)) {
                    live = new LocalWeatherLive(row[1], row[2]);
                }
            }
        } catch (IOException e) {
            LocalData.answer(() -> listener.onWeatherLiveSearched(null, LocalData.CODE_IO));
            return;
        }
        LocalWeatherLiveResult result = new LocalWeatherLiveResult(live);
        LocalData.answer(() -> listener.onWeatherLiveSearched(result, LocalData.CODE_SUCCESS));
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
