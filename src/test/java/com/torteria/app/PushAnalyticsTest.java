/*
 * Checks the push and analytics channel: page and sign-in calls logged under the MobclickAgent
 * tag, the push alias, the device token delivered sticky to Dart, and custom push messages passed
 * on to Dart.
 */
package com.torteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushAnalyticsTest {
    private static final String U_MENG_CHANNEL = "com.wbsj.town.u_meng_channel";

    @Test
    public void pagesAndSignInReachAnalytics() {
        Dart dart = new Dart();
        dart.call(U_MENG_CHANNEL, "pageOpen", "home");
        // A page name that is not a string is expected to end the page under a fallback name
        // rather than fail.
        dart.call(U_MENG_CHANNEL, "pageClose", 7);
        dart.call(U_MENG_CHANNEL, "login", Collections.singletonMap(MainActivity.OPEN_ID, "u1"));
        // Without OPEN_ID, the sign-in is expected with an empty id, as the double space in the
        // expected log shows.
        dart.call(U_MENG_CHANNEL, "login", new HashMap<>());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            logged.add(item.msg);
        }
        assertEquals("[resume MainActivity, page start home, page end 未知页面, sign in u1 via we_chat, sign in  via we_chat]",
                logged.toString());
    }

    @Test
    public void addAliasSetsThePushAlias() {
        new Dart().call(U_MENG_CHANNEL, "addAlias", Collections.singletonMap(MainActivity.OPEN_ID, "o1"));
        assertEquals("o1", PushAgent.getInstance(RuntimeEnvironment.getApplication()).getAlias("WE_CHAT"));
    }

    @Test
    public void deviceTokenReachesDartWhenRegisteredBeforeOrAfterTheCall() {
        // Clears a token left sticky by an earlier test, which would otherwise reach Dart at once.
        EventBus.getDefault().removeAllStickyEvents();
        Dart early = new Dart();
        assertEquals("success true", early.call(U_MENG_CHANNEL, "listenDeviceToken", null).text);
        assertTrue("not registered yet", early.takeSent().stream().noneMatch(s -> s.contains("register")));
        // Registration only finishes after PushAgent.REGISTER_MILLIS on the looper clock, and then
        // posts its 32-hex-digit token.
        Dart.idle(Duration.ofMillis(PushAgent.REGISTER_MILLIS));
        List<String> sent = early.takeSent();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).matches(U_MENG_CHANNEL + " native_u_men_register_event [0-9a-f]{32}"));

        // Registered before this start: the sticky token is there at once.
        Dart late = new Dart();
        // No idling is needed here; the message must equal the first activity's message, token
        // included.
        late.call(U_MENG_CHANNEL, "listenDeviceToken", null);
        assertTrue(late.takeSent().contains(sent.get(0)));
    }

    @Test
    public void pushCustomMessageReachesDart() {
        Dart dart = new Dart();
        // The message goes through MyApplication's handler as a MessageEvent and must reach Dart
        // with its custom text.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).receive(new UMessage("hello"));
        assertTrue(dart.takeSent().contains(U_MENG_CHANNEL + " native_u_men_message_event hello"));
    }
}
