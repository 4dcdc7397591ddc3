/*
 * Registers a platform view factory under VIEW_TYPE so Flutter can embed native views built by
 * MyMapViewFactory over the registrar's messenger; it is skipped when the registry already holds
 * this class's key.
 */
package com.torteria.app.plugins;

import com.torteria.app.view.factory.MyMapViewFactory;

import io.flutter.plugin.common.PluginRegistry;

public class MyMapViewPlugin {
    public static final String VIEW_TYPE = "plugins.wbsj.town/my_map_view";

    public static void registerWith(PluginRegistry registry) {
        final String key = MyMapViewPlugin.class.getCanonicalName();
        // Keying on the canonical class name makes repeated registerWith calls do nothing.
        if (registry.hasPlugin(key)) return;
        PluginRegistry.Registrar registrar = registry.registrarFor(key);
        registrar.platformViewRegistry()
                .registerViewFactory(VIEW_TYPE, new MyMapViewFactory(registrar.messenger()));
    }

}
