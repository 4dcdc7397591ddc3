/*
 * Shows an AMap map as a Flutter platform view and drops a marker for each address sent from Dart.
 * The constructor inflates the layout, creates the map, and configures it with gestures and
 * controls off. It then registers a method channel that decodes "showAddress" JSON into an
 * AddressInfo and passes it to addMarker. The map is resumed when the host fetches the view.
 * Dispose recycles the shared marker bitmap and clears mMap so that later channel calls become
 * no-ops.
 */
package com.torteria.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.google.gson.Gson;
import com.torteria.app.R;
import com.torteria.app.bean.AddressInfo;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

public class MyMapView implements PlatformView {


    private final static String METHOD_NAME = "showAddress";
    private View mView;
    private MapView mMapView;
    private AMap mMap;
    private Gson mGson;
    /**
     * Decoded once and reused as the icon for every marker. It is recycled in dispose.
     */
    private Bitmap mBitmap;

    public MyMapView(Context context, BinaryMessenger binaryMessenger) {
        mView = LayoutInflater.from(context).inflate(R.layout.map_view, null);
        mMapView = mView.findViewById(R.id.map_view);
        // The MapView lifecycle has to start before getMap is used below. Passing null means there
        // is no saved state to restore.
        mMapView.onCreate(null);
        mGson = new Gson();
        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.map_btn_gps_default);
        initMapStatus(mMapView.getMap(), context);
        initChannel(binaryMessenger);
    }

    private void initChannel(BinaryMessenger binaryMessenger) {
        MethodChannel channel = new MethodChannel(binaryMessenger, "com.wbsj.town.show_address_channel");
        channel.setMethodCallHandler((call, result) -> {
            // Other methods, and arguments that are not strings, are ignored without an answer.
            if (METHOD_NAME.equals(call.method) && call.arguments instanceof String) {
                AddressInfo addressInfo = mGson.fromJson(call.arguments.toString(), AddressInfo.class);
                addMarker(addressInfo);
            }
        });
    }

    /**
     * mMap is assigned only at the end, so a null map leaves it null and addMarker returns
     * immediately.
     */
    private void initMapStatus(AMap aMap, Context context) {
        if (aMap == null) return;
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
        // Both callbacks inflate the same layout showing the marker title. Because getInfoWindow
        // returns a view, that view replaces the whole default window.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View infoWindow = LayoutInflater.from(context).inflate(R.layout.info_window_view, null);
                TextView content = infoWindow.findViewById(R.id.tv_content);
                content.setText(marker.getTitle());
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                View infoContents = LayoutInflater.from(context).inflate(R.layout.info_window_view, null);
                TextView content = infoContents.findViewById(R.id.tv_content);
                content.setText(marker.getTitle());
                return infoContents;
            }
        });
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(android.R.color.transparent);
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_btn_gps_default));
        this.mMap = aMap;
    }

    private void addMarker(AddressInfo info) {
        // A null mMap means either the map never initialised or the view has been disposed.
        if (mMap == null || info == null) return;
        LatLng latLng = new LatLng(info.getLat(), info.getLng());
        MarkerOptions options = new MarkerOptions();
        options.title(info.getName());
        options.draggable(true);
        options.icon(BitmapDescriptorFactory.fromBitmap(mBitmap));
        options.setFlat(true);
        options.setInfoWindowOffset(0, -1);
        // Each call adds another marker; earlier markers stay on the map.
        Marker marker = mMap.addMarker(options);
        marker.setPosition(latLng);
        // Zoom level 15 centres the camera on the new marker at street scale.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        // Fades the marker from fully transparent (0) to opaque (1) over 1000 ms at a constant
        // rate.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1000L);
        animation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(animation);
        marker.startAnimation();
        marker.showInfoWindow();
    }

    @Override
    public View getView() {
        // Calling onResume here starts rendering whenever the host fetches the view, not only the
        // first time.
        mMapView.onResume();
        return mView;
    }

    @Override
    public void dispose() {
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = null;
        // The channel's handler outlives the view, so later showAddress calls must not reach the
        // destroyed map.
        mMap = null;
        // The map is destroyed last, after the bitmap and mMap have been released.
        mMapView.onDestroy();
    }
}
