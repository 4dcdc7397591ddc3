// Stand-in for PictureSelector's file tools: its cache folder is luban_disk_cache under the app's
// cache.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "luban_disk_cache").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
