/*
 * Answers Dart's checkNotificationEnable call on the notice-check channel with NotificationUtil's
 * check, run against the activity of the registrar kept from registration; any other method name
 * gets notImplemented.
 */
package com.torteria.app.plugins;

import com.torteria.app.MainActivity;
import com.torteria.app.utils.NotificationUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Answers Flutter whether the app's notifications are on, opening their settings when they are off.
 */
public class NoticeCheckPlugin implements MethodChannel.MethodCallHandler {

    private PluginRegistry.Registrar mRegistrar;

    private NoticeCheckPlugin(PluginRegistry.Registrar registrar) {
        this.mRegistrar = registrar;
    }

    public static void registerWith(PluginRegistry registry) {
        // The same key names both the plugin's registrar and its channel.
        final PluginRegistry.Registrar registrar = registry.registrarFor(MainActivity.NOTICE_CHECK_CHANNEL);
        final MethodChannel methodChannel = new MethodChannel(registrar.messenger(), MainActivity.NOTICE_CHECK_CHANNEL);
        methodChannel.setMethodCallHandler(new NoticeCheckPlugin(registrar));
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("checkNotificationEnable".equals(call.method)) {
            // The reply is the state read before the settings screen opens, so notifications
            // turned on there are seen only on Dart's next call.
            result.success(NotificationUtil.checkNotificationEnable(mRegistrar.activity()));
        } else {
            result.notImplemented();
        }
    }
}
