/*
 * Checks three MainActivity channels. Download progress and text notices share one notification id
 * under a one-second limit. The notification check must open settings when notifications are off.
 * APK install must go through the file provider once unknown sources are allowed.
 */
package com.torteria.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationInstallTest {
    private static final String PROGRESS_CHANNEL = MainActivity.DOWNLOAD_PROGRESS_METHOD_CHANNEL;

    @Test
    public void downloadProgressAndTextShareOneNotificationAtMostOnceASecond() throws InterruptedException {
        Dart dart = new Dart();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) dart.activity.getSystemService(Context.NOTIFICATION_SERVICE));
        dart.call(PROGRESS_CHANNEL, "onDownloadProgress", Collections.singletonMap("progress", 10));
        // Sent right after the first update, this one is expected to be dropped, so the
        // notification still shows 10.
        dart.call(PROGRESS_CHANNEL, "onDownloadProgress", Collections.singletonMap("progress", 20));
        Notification progress = notifications.getNotification("MainActivity", MainActivity.NOTIFICATION);
        assertEquals("已下载百分之10", progress.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(10, progress.extras.getInt(Notification.EXTRA_PROGRESS));

        // Real time is slept rather than idling the looper, so the limit is expected to follow the
        // wall clock.
        Thread.sleep(MainActivity.ONE_SECOND);
        dart.call(PROGRESS_CHANNEL, "onTextNotice", Collections.singletonMap("message", "新版本已就绪"));
        // The text notice reuses the progress notification's id, so only one notification remains.
        assertEquals(1, notifications.size());
        Notification text = notifications.getNotification("MainActivity", MainActivity.NOTIFICATION);
        assertEquals(MainActivity.TEXT_DESCRIPTION, text.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新版本已就绪", text.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void noticeCheckOpensTheSettingsWhenNotificationsAreOff() {
        Dart dart = new Dart();
        // With notifications off, the reply must be false and the app's notification settings must
        // open for this package.
        shadowOf((NotificationManager) dart.activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals("success false", dart.call(MainActivity.NOTICE_CHECK_CHANNEL, "checkNotificationEnable", null).text);
        Intent settings = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.torteria.app", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Any other method on this channel is answered as not implemented.
        assertEquals("not implemented", dart.call(MainActivity.NOTICE_CHECK_CHANNEL, "other", null).text);
    }

    @Test
    public void installApkStartsTheInstallerThroughTheFileProviderOnceInstallsAreAllowed() throws Exception {
        Dart dart = new Dart();
        assertEquals("success Android " + Build.VERSION.RELEASE, dart.call(MainActivity.INSTALL_PLUGIN_CHANNEL, "getPlatformVersion", null).text);
        File apk = new File(dart.activity.getFilesDir(), "update.apk");
        apk.createNewFile();
        Map<String, Object> install = new HashMap<>();
        install.put("filePath", apk.getPath());
        install.put("appId", "com.torteria.app");

        // Unknown sources are not allowed yet, so the call replies at once and opens the settings
        // for a result; only the RESULT_OK answer then starts the installer.
        assertEquals("success Success", dart.call(MainActivity.INSTALL_PLUGIN_CHANNEL, "installApk", install).text);
        IntentForResult settings = shadowOf(dart.activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        shadowOf(dart.activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent installer = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The APK under getFilesDir is expected as a content URI of the fileProvider.install
        // authority.
        assertEquals("content://com.torteria.app.fileProvider.install/files/update.apk", installer.getData().toString());

        // Once installs are allowed, the installer starts directly, with the same URI.
        shadowOf(dart.activity.getPackageManager()).setCanRequestPackageInstalls(true);
        dart.call(MainActivity.INSTALL_PLUGIN_CHANNEL, "installApk", install);
        assertEquals(installer.getData(), shadowOf(dart.activity).getNextStartedActivity().getData());

        // A missing file gives one error. Removing appId as well gives the package-name error
        // instead, so the appId check is expected to run before the file check.
        install.put("filePath", apk.getPath() + ".missing");
        assertEquals("error RuntimeException 安装文件不存在", dart.call(MainActivity.INSTALL_PLUGIN_CHANNEL, "installApk", install).text);
        install.remove("appId");
        assertEquals("error RuntimeException 安装包名为空不能安装", dart.call(MainActivity.INSTALL_PLUGIN_CHANNEL, "installApk", install).text);
    }
}
