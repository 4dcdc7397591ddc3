// Stand-in for AMap's input tips: every place of the places file whose name holds the keyword.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LocalData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** An empty keyword answers the invalid-parameter code and no tips. */
    public void requestInputtipsAsyn() {
        if (query.keyword == null || query.keyword.isEmpty()) {
            LocalData.answer(() -> listener.onGetInputtips(null, LocalData.CODE_INVALID_PARAMETER));
            return;
        }
        // The query's city is ignored, and the file is read on the calling thread; AMap asks its
        // web service instead.
        try {
            List<Tip> tips = new ArrayList<>();
            for (String[] place : LocalData.places(query.keyword)) {
                tips.add(new Tip(place[0], place[1], place[2]));
            }
            LocalData.answer(() -> listener.onGetInputtips(tips, LocalData.CODE_SUCCESS));
        } catch (IOException e) {
            LocalData.answer(() -> listener.onGetInputtips(null, LocalData.CODE_IO));
        }
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
