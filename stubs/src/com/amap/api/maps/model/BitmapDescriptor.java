// Stand-in for the AMap 3D SDK's BitmapDescriptor: a marker's image, the bitmap or view it came from.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    final Object image;

    BitmapDescriptor(Object image) {
        this.image = image;
    }
}
