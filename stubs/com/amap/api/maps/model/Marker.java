// Stand-in for AMap's marker: it holds its title, position and animation; the map shows its info
// window.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.function.Consumer;

public class Marker {
    private final MarkerOptions options;
    private final Consumer<Marker> infoWindowShower;
    private LatLng position;
    private Animation animation;

    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.options = options;
        this.infoWindowShower = infoWindowShower;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The renderer that would play the animation is not rebuilt. */
    public boolean startAnimation() {
        return animation != null;
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }
}
