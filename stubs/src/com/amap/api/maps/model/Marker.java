// Stand-in for the AMap 3D SDK's Marker: a marker of a map, as its options made it.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> map;
    private Object object;
    private Animation animation;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public int getPeriod() {
        return options.period;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * This does nothing in this stub, while AMap plays the animation set on the marker.
     */
    public void startAnimation() {
    }

    public void setToTop() {
        map.remove(this);
        map.add(this);
    }

    public void remove() {
        map.remove(this);
    }
}
