// Stand-in for Flutter v1's PluginRegistry, implemented by FlutterActivity.
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.platform.PlatformViewRegistry;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();

        PlatformViewRegistry platformViewRegistry();

        Registrar addActivityResultListener(ActivityResultListener listener);
    }

    interface ActivityResultListener {
        /** True when this listener handled the result, so no other listener gets it. */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
