/*
 * Robolectric tests of two features Dart reaches through channels: a web page opened with
 * FlutterToWeb, whose closing is reported on the event channel, and a Lottie view created and
 * disposed through flutter/platform_views.
 */
package com.torteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.torteria.app.plugins.EventChannelPlugin;
import com.torteria.app.plugins.FlutterToWeb;
import com.torteria.app.plugins.MyLottieViewPlugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewsWebEventTest {
    private static final String URL = "https://example.com/news";

    @Test
    public void webPageOpensAndItsClosingReachesTheEventChannel() {
        Dart dart = new Dart();
        // With a url, oneAct replies success and asks for the web activity; the started intent is
        // picked up below.
        assertEquals("success success", dart.call(FlutterToWeb.CHANNEL, "oneAct", Collections.singletonMap("url", URL)).text);
        assertEquals("not implemented", dart.call(FlutterToWeb.CHANNEL, "twoAct", null).text);
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), intent.getComponent().getClassName());

        // Drained so the final check sees only what the web page sends.
        dart.takeSent();
        // Listening first, so the web activity's events reach the gathered messages.
        dart.call(EventChannelPlugin.CHANNEL, "listen", null);
        // The started intent is reused, so the web activity gets the url exactly as oneAct packed
        // it.
        ActivityController<BaseWebActivity> web = Robolectric.buildActivity(BaseWebActivity.class, intent).setup();
        ViewGroup content = web.get().findViewById(android.R.id.content);
        assertEquals(URL, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        // Destroying the page is what sends the two event-channel messages checked next.
        web.destroy();
        assertEquals("[" + EventChannelPlugin.CHANNEL + " xxxxx, " + EventChannelPlugin.CHANNEL + " " + URL + "]", dart.takeSent().toString());
    }

    @Test
    public void lottieViewPlaysItsAnimationUntilDisposed() {
        // Lottie then loads compositions on the calling thread, so the composition is ready as
        // soon as create returns.
        LottieTask.EXECUTOR = Runnable::run;
        Dart dart = new Dart();
        Map<String, Object> create = new HashMap<>();
        create.put("id", 2);
        create.put("viewType", MyLottieViewPlugin.VIEW_TYPE);
        // Id 2 names the view; the dispose call below must pass the same id.
        dart.call("flutter/platform_views", "create", create);
        LottieAnimationView lottie = dart.activity.findViewById(R.id.lottie_view);
        assertNotNull(lottie.getComposition());
        // A progress above 0 shows playback began on creation.
        assertTrue("played", lottie.getProgress() > 0);

        dart.call("flutter/platform_views", "dispose", Collections.singletonMap("id", 2));
        assertNull(dart.activity.findViewById(R.id.lottie_view));
    }
}
