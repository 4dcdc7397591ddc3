// Stand-in for AMap's alpha animation: a fade between two alphas.
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
