/*
 * Registers a platform view factory under VIEW_TYPE so Flutter can embed native views built by
 * MyLottieViewFactory over the registrar's messenger; the step is skipped when the registry
 * already holds this class's key.
 */
package com.torteria.app.plugins;

import com.torteria.app.view.factory.MyLottieViewFactory;

import io.flutter.plugin.common.PluginRegistry;

public class MyLottieViewPlugin {
    public static final String VIEW_TYPE = "plugins.wbsj.town/my_lottie_view";

    public static void registerWith(PluginRegistry registry) {
        // Keying on the canonical class name makes repeated registerWith calls do nothing.
        final String key = MyLottieViewPlugin.class.getCanonicalName();
        if (registry.hasPlugin(key)) return;
        PluginRegistry.Registrar registrar = registry.registrarFor(key);
        registrar.platformViewRegistry()
                .registerViewFactory(VIEW_TYPE, new MyLottieViewFactory(registrar.messenger()));
    }

}
