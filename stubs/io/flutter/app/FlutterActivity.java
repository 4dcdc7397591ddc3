// Stand-in for Flutter v1's FlutterActivity: an Activity whose content is the FlutterView, and the
// registry of the plugins registered with it; activity results go to their listeners.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FlutterActivity extends Activity implements PluginRegistry {
    private final Set<String> pluginKeys = new HashSet<>();
    private final List<ActivityResultListener> activityResultListeners = new ArrayList<>();
    private FlutterView flutterView;
    private PlatformViewRegistry platformViewRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a view is made: no Flutter engine starts and no Dart bundle runs, unlike Flutter's
        // FlutterActivity.
        flutterView = new FlutterView(this);
        platformViewRegistry = new PlatformViewRegistry(flutterView);
        setContentView(flutterView);
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return pluginKeys.contains(pluginKey);
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        if (!pluginKeys.add(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterActivity.this;
            }

            @Override
            public Context context() {
                return getApplicationContext();
            }

            @Override
            public BinaryMessenger messenger() {
                return flutterView;
            }

            @Override
            public PlatformViewRegistry platformViewRegistry() {
                return platformViewRegistry;
            }

            @Override
            public Registrar addActivityResultListener(ActivityResultListener listener) {
                activityResultListeners.add(listener);
                return this;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener listener : activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
