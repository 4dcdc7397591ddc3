/*
 * Opens a Flutter event channel and keeps the sink handed over when the Dart side starts
 * listening, so native code can later push values or errors through send and sendError.
 * registerWith must run first, and until onListen has fired both send methods silently drop their
 * input.
 */
package com.torteria.app.plugins;

import android.app.Activity;
import android.util.Log;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.PluginRegistry;

public class EventChannelPlugin implements EventChannel.StreamHandler {

    public static String CHANNEL = "com.jzhu.counter/plugin";
    /**
     * Static, so each registerWith call replaces the channel held by every instance.
     */
    static EventChannel channel;
    private Activity activity;
    public EventChannel.EventSink eventSink;
    private EventChannelPlugin(Activity activity) {
        this.activity = activity;
    }

    public static EventChannelPlugin registerWith(PluginRegistry registry,
                                                                 FlutterActivity activity) {
        PluginRegistry.Registrar registrar = registry.registrarFor(CHANNEL);
        channel = new EventChannel(registrar.messenger(), CHANNEL);
        EventChannelPlugin eventChannelPlugin = new EventChannelPlugin(activity);
        channel.setStreamHandler(eventChannelPlugin);
        return eventChannelPlugin;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Each new listener receives this fixed string as its first event before the sink is
        // stored.
        events.success("xxxxx");
        eventSink = events;
        Log.e("HU", "onListen======xxxxx=");
    }

    @Override
    public void onCancel(Object arguments) {
        // The stored sink is left in place here, so send and sendError still pass values to it
        // after a cancel.
        Log.i("HU","FlutterPluginCounter:onCancel");
    }

    public void  send(Object o){
        if(eventSink!=null){
            eventSink.success(o);
        }
    }

    public void  sendError(String errorCode, String errorMessage, Object errorDetails){
        if(eventSink!=null){
            eventSink.error(errorCode,errorMessage,errorDetails);
        }
    }
}
