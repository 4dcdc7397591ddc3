// Part of the AMap stand-in: AMap's web services are not rebuilt; search and weather read small
// comma-separated files instead (paths in the system properties amap.places and amap.weather,
// defaulting to the files under stubs/), and answer on the main thread, as the SDK's callbacks do.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class LocalData {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_INVALID_PARAMETER = 1901;
    public static final int CODE_IO = 1902;

    /** The rows of a data file, its fields split at commas. */
    public static List<String[]> read(String property, String defaultPath) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty(property, defaultPath)), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                rows.add(line.split(",", -1));
            }
        }
        return rows;
    }

    /** Every place whose name contains the keyword: name, district, address, lat, lng. */
    public static List<String[]> places(String keyword) throws IOException {
        List<String[]> found = new ArrayList<>();
        for (String[] place : read("amap.places", "stubs/amap-places.csv")) {
            if (place[0].contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
