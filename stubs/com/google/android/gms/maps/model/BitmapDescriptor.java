// Stand-in for Google Maps' BitmapDescriptor (see MapView): the resource a marker icon comes from.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
