package com.torteria.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtil {

    /**
     * Whether the app's notifications are on; when they are off, the app's notification settings
     * are opened so the user can turn them on.
     */
    public static boolean checkNotificationEnable(Activity activity) {
        boolean enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (!enabled) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        }
        return enabled;
    }
}
