// Stand-in for AMap's navigation page: the navigation app is not rebuilt. Its route screen is asked
// for by an Intent carrying both ends' names and points and the travel type.
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    public static final String ACTION_ROUTE = "com.amap.api.navi.ROUTE";
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /** The callback of the navigation app's events is not called: that app is not rebuilt. */
    public void showRouteActivity(Context context, AmapNaviParams params, Object callback) {
        Intent intent = new Intent(ACTION_ROUTE);
        putEnd(intent, "start", params.start);
        putEnd(intent, "end", params.end);
        intent.putExtra("naviType", params.naviType.name());
        context.startActivity(intent);
    }

    private static void putEnd(Intent intent, String end, Poi poi) {
        intent.putExtra(end + "_name", poi.getName());
        intent.putExtra(end + "_lat", poi.getCoordinate().latitude);
        intent.putExtra(end + "_lng", poi.getCoordinate().longitude);
    }
}
