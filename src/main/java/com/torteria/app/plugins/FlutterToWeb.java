/*
 * Handles calls on one Flutter method channel: oneAct opens BaseWebActivity with the call's url
 * passed as the path extra, and every other method is answered as not implemented.
 */
package com.torteria.app.plugins;

import android.app.Activity;
import android.content.Intent;

import com.torteria.app.BaseWebActivity;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterToWeb implements MethodChannel.MethodCallHandler {

    static MethodChannel channel;
    private Activity activity ;

    private FlutterToWeb(Activity activity) {
        this.activity = activity;
    }
    public static String CHANNEL = "com.jzhu.jump/plugin";

    public static void registerWith(PluginRegistry registry, FlutterActivity activity) {
        PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        MethodChannel methodChannel = new MethodChannel(registrar.messenger(), CHANNEL);
        FlutterToWeb instance = new FlutterToWeb(activity);
        methodChannel.setMethodCallHandler(instance);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if(call.method.equals("oneAct"))
        {
            // A missing url argument comes back as null and is passed on as is.
            String url = call.argument("url");
            Intent intent = new Intent(activity,BaseWebActivity.class);
            intent.putExtra("path",url);
            activity.startActivity(intent);
            // Success is answered as soon as the activity is started, not when the page loads.
            result.success("success");
        } else {
            result.notImplemented();
        }
    }
}
