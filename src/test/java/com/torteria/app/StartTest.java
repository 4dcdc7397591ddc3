/*
 * Robolectric tests of what the app does on start, driven through a Dart helper: building one
 * starts the activity, and its call method invokes a channel and gives back the reply as text.
 * Messages sent towards Dart are gathered and read with takeSent. The push agent's start count,
 * the MobclickAgent log and Robolectric's latest dialog outlive one Dart, so a second start in the
 * same test sees consent given by the first.
 */
package com.torteria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.torteria.app.plugins.MyLottieViewPlugin;
import com.torteria.app.plugins.MyMapViewPlugin;
import com.torteria.app.view.UserServerDialog;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startRegistersPluginsAndChannelsAndTellsDartOfResumeAndPause() {
        // Read before the Dart is built, because building it starts the app and the check below
        // expects exactly one more start.
        int starts = PushAgent.getInstance(RuntimeEnvironment.getApplication()).getAppStarts();
        Dart dart = new Dart();

        assertTrue(dart.activity.hasPlugin(MyMapViewPlugin.class.getCanonicalName()));
        assertTrue(dart.activity.hasPlugin(MyLottieViewPlugin.class.getCanonicalName()));
        // The reply text is the outcome followed by the value, so this is success with true.
        assertEquals("success true", dart.call(MainActivity.NOTICE_CHECK_CHANNEL, "checkNotificationEnable", null).text);
        // An unknown channel gets the same reply as an unknown method on a known channel.
        assertEquals("not implemented", dart.call("no.such.channel", "x", null).text);
        assertNull("notifications are on: no settings opened", shadowOf(dart.activity).getNextStartedActivity());
        assertEquals(starts + 1, PushAgent.getInstance(RuntimeEnvironment.getApplication()).getAppStarts());
        dart.controller.pause();
        // Each entry is the channel, then the message; resume comes from the start, pause from the
        // line above.
        assertEquals("[com.wbsj.town.u_meng_channel onResume, com.wbsj.town.u_meng_channel onPause]", dart.takeSent().toString());
        // The pause entry is the second MobclickAgent log line of this run.
        assertEquals("pause MainActivity", ShadowLog.getLogsForTag("MobclickAgent").get(1).msg);
    }

    @Test
    public void consentDialogShowsTwoColouredLinksUntilConfirmed() {
        Dart first = new Dart();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserServerDialog && dialog.isShowing());
        Spanned content = (Spanned) ((TextView) dialog.findViewById(R.id.txtContent)).getText();
        // The two coloured spans are the links, in text order: the user agreement first, then the
        // privacy policy.
        ForegroundColorSpan[] links = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", content.subSequence(content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", content.subSequence(content.getSpanStart(links[1]), content.getSpanEnd(links[1])).toString());
        assertEquals(0xFF487CB2, links[1].getForegroundColor());

        // Confirming closes only the dialog; the activity keeps running.
        dialog.findViewById(R.id.txtConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(first.activity.isFinishing());
        // Consent given on the first Dart carries over to this second start.
        new Dart();
        assertEquals("no new dialog on the next start", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        Dart dart = new Dart();
        // Refusing finishes the whole activity, not just the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtNoConfirm).performClick();
        assertTrue(dart.activity.isFinishing());
    }
}
