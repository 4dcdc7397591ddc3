// Stand-in for AMap's weather forecast result: the stand-in answers live weather only.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
