/*
 * Drives the address channel through each path Dart uses: choosing an address through
 * MapActivity's two searches, the toasts for bad input, the driving-route intent, the weather
 * reply, and the map platform view with its marker and camera.
 */
package com.torteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapNaviPage;
import com.torteria.app.plugins.MyMapViewPlugin;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapChannelTest {
    private static final String MAP_CHANNEL = "com.wbsj.town.address_choose_channel";

    @Test
    public void chooseAddressTypesPicksATipAndOneOfFivePlacesAndSendsItToDart() {
        Dart dart = new Dart();
        // The argument is a JSON string; only its name is expected to reach MapActivity, as the
        // here_address extra.
        dart.call(MAP_CHANNEL, "chooseAddress", "{\"name\":\"万达广场\",\"lat\":30.3,\"lng\":120.1}");
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals("万达广场", intent.getStringExtra("here_address"));

        // setup runs onCreate, whose setText starts the tips search; idling the main looper lets
        // the answer arrive.
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, intent).setup();
        Dart.idle(Duration.ZERO);
        ListView tips = map.get().findViewById(R.id.lv_tips);
        assertEquals(6, tips.getAdapter().getCount());
        // Clicking row 0 searches that tip's name for places, and the answer opens the popup.
        tips.performItemClick(null, 0, 0);
        Dart.idle(Duration.ZERO);

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView places = popup.getContentView().findViewById(R.id.rcv_main);
        // Six places come back, but the popup is expected to list five.
        assertEquals("six places found, five shown", 5, places.getAdapter().getItemCount());
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls.
        places.measure(0, 0);
        places.layout(0, 0, 1000, 2000);
        // The second place is picked; MapActivity must then finish, and that place's name and
        // point must reach Dart as onAddressSelect JSON.
        places.getChildAt(1).performClick();
        Dart.idle(Duration.ZERO);
        assertTrue(map.get().isFinishing());
        assertTrue(dart.takeSent().contains(MAP_CHANNEL + " onAddressSelect {\"name\":\"西溪万达广场\",\"lat\":30.2876,\"lng\":120.0551}"));
    }

    @Test
    public void chooseAddressWithoutAStringAndAnEmptySearchShowToasts() {
        Dart dart = new Dart();
        // A map instead of a JSON string is refused with a toast.
        dart.call(MAP_CHANNEL, "chooseAddress", new HashMap<>());
        assertEquals("必须要当前定位位置", ShadowToast.getTextOfLatestToast());

        // Started without extras, MapActivity sets empty text, and the failed tips query is
        // expected to show the error toast.
        Robolectric.buildActivity(MapActivity.class).setup();
        Dart.idle(Duration.ZERO);
        assertEquals("无效的参数 - IllegalArgumentException", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navToAddressOpensTheDrivingRouteFromStartToEnd() {
        Dart dart = new Dart();
        // A list of two addresses gives the start and end of the route; a list of one is refused.
        dart.call(MAP_CHANNEL, "navToAddress", "[{\"name\":\"武林广场\",\"lat\":30.27,\"lng\":120.16},"
                + "{\"name\":\"黄龙体育中心\",\"lat\":30.26,\"lng\":120.13}]");
        Intent route = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(AmapNaviPage.ACTION_ROUTE, route.getAction());
        assertEquals("武林广场", route.getStringExtra("start_name"));
        assertEquals(30.27, route.getDoubleExtra("start_lat", 0), 0);
        assertEquals("黄龙体育中心", route.getStringExtra("end_name"));
        assertEquals(120.13, route.getDoubleExtra("end_lng", 0), 0);
        assertEquals("DRIVER", route.getStringExtra("naviType"));

        dart.call(MAP_CHANNEL, "navToAddress", "[{\"name\":\"武林广场\",\"lat\":30.27,\"lng\":120.16}]");
        assertEquals("必须要经纬度参数才能导航", ShadowToast.getTextOfLatestToast());
        // The first route intent was already taken at the first check, so null here proves the
        // one-address call started nothing.
        assertEquals(null, shadowOf(dart.activity).getNextStartedActivity());
    }

    @Test
    public void getSiteWeatherSendsTemperatureAndWeatherOrNothingOnFailure() {
        Dart dart = new Dart();
        dart.takeSent();
        dart.call(MAP_CHANNEL, "getSiteWeather", "杭州市");
        // Temperature and weather come back joined by a comma in one setSiteWeather message.
        assertEquals("[" + MAP_CHANNEL + " setSiteWeather 18,多云]", dart.takeSent().toString());

        // With the property set to a file name that is absent, the search is expected to fail; the
        // finally block clears it so later tests get the default.
        System.setProperty("amap.weather", "no-such-weather.csv");
        try {
            dart.call(MAP_CHANNEL, "getSiteWeather", "杭州市");
        } finally {
            System.clearProperty("amap.weather");
        }
        assertEquals("a failed search sends nothing", "[]", dart.takeSent().toString());
    }

    @Test
    public void mapViewShowAddressDropsATitledMarkerAndCentresTheCamera() {
        Dart dart = new Dart();
        Map<String, Object> create = new HashMap<>();
        create.put("id", 1);
        create.put("viewType", MyMapViewPlugin.VIEW_TYPE);
        // Creating the platform view with id 1 must reply with that id.
        assertEquals("success 1", dart.call("flutter/platform_views", "create", create).text);
        // showAddress arrives on its own channel and is expected to fill the view created above.
        dart.call("com.wbsj.town.show_address_channel", "showAddress", "{\"name\":\"武林广场\",\"lat\":30.27,\"lng\":120.16}");

        MapView mapView = dart.activity.findViewById(R.id.map_view);
        assertEquals("武林广场", ((TextView) mapView.findViewById(R.id.tv_content)).getText().toString());
        AMap map = mapView.getMap();
        assertEquals(30.27, map.getMapScreenMarkers().get(0).getPosition().latitude, 0);
        assertEquals(120.16, map.getCameraPosition().target.longitude, 0);
        // Marker and camera target are both expected at the address, with the camera at zoom 15.
        assertEquals(15, map.getCameraPosition().zoom, 0);
        assertEquals(View.VISIBLE, mapView.getVisibility());
    }
}
