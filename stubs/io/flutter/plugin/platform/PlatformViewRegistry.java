// Stand-in for Flutter's platform view registry and controller: as in Flutter, Dart creates a view
// with `create` {id, viewType, params} and closes it with `dispose` {id} on flutter/platform_views;
// the registered factory makes it and its view is shown inside the Flutter view.
package io.flutter.plugin.platform;

import android.util.SparseArray;
import android.view.View;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    public static final String CHANNEL = "flutter/platform_views";
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final SparseArray<PlatformView> platformViews = new SparseArray<>();
    private final SparseArray<View> shownViews = new SparseArray<>();

    public PlatformViewRegistry(FlutterView flutterView) {
        new MethodChannel(flutterView, CHANNEL).setMethodCallHandler((call, result) -> {
            Integer id = call.argument("id");
            switch (call.method) {
                case "create":
                    String viewType = call.argument("viewType");
                    PlatformViewFactory factory = factories.get(viewType);
                    if (factory == null) {
                        throw new IllegalStateException("unregistered view type: " + viewType);
                    }
                    // Params reach the factory as Dart sent them and the view joins the Flutter
                    // view directly, whereas Flutter decodes params with the factory's create-args
                    // codec and renders the view through a virtual display sized by the call's
                    // width and height.
                    PlatformView platformView = factory.create(flutterView.getContext(), id, call.argument("params"));
                    View view = platformView.getView();
                    platformViews.put(id, platformView);
                    shownViews.put(id, view);
                    flutterView.addView(view);
                    result.success(id);
                    break;
                case "dispose":
                    if (platformViews.get(id) == null) {
                        throw new IllegalStateException("no platform view " + id);
                    }
                    flutterView.removeView(shownViews.get(id));
                    platformViews.get(id).dispose();
                    platformViews.remove(id);
                    shownViews.remove(id);
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }
}
