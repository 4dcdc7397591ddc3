// Stand-in for AMap's POI keyword search: every place of the places file whose name holds the
// keyword.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalData;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** An empty keyword answers the invalid-parameter code and no result. */
    public void searchPOIAsyn() {
        if (query.query == null || query.query.isEmpty()) {
            LocalData.answer(() -> listener.onPoiSearched(null, LocalData.CODE_INVALID_PARAMETER));
            return;
        }
        try {
            ArrayList<PoiItem> pois = new ArrayList<>();
            // Category and city are ignored and all matches come in one result with no pages; a
            // row with a missing or malformed number throws here instead of reaching the listener.
            for (String[] place : LocalData.places(query.query)) {
                pois.add(new PoiItem(place[0], place[1] + place[2],
                        new LatLonPoint(Double.parseDouble(place[3]), Double.parseDouble(place[4]))));
            }
            LocalData.answer(() -> listener.onPoiSearched(new PoiResult(pois), LocalData.CODE_SUCCESS));
        } catch (IOException e) {
            LocalData.answer(() -> listener.onPoiSearched(null, LocalData.CODE_IO));
        }
    }

    public static class Query {
        final String query;
        final String category;
        final String city;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }
}
