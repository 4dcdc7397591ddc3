// Stand-in for Umeng analytics: the statistics service is not rebuilt; what it is told goes to the
// log under the tag MobclickAgent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String pageName) {
        Log.i(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.i(TAG, "page end " + pageName);
    }

    public static void onProfileSignIn(String userId, String provider) {
        Log.i(TAG, "sign in " + userId + " via " + provider);
    }
}
