// Stand-in for AMap's MapView: the map renderer is not rebuilt. It is a real view holding its AMap;
// a marker's info window is shown inside it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    // With no renderer there are no tiles to load, draw or free: the lifecycle calls do nothing.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
