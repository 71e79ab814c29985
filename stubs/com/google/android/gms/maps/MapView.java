// Stand-in for Google Maps' MapView (Play services are not served here): one solid area in place of
// the map, handing its callback a GoogleMap that keeps the marker and camera it is given. No map is drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(170, 211, 223));
    }

    /** The placeholder's map is ready at once. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // The callback runs inside this call, before getMapAsync returns; Google Maps calls it
        // back later.
        callback.onMapReady(map);
    }

    /** The lifecycle calls: a placeholder keeps no state for them. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public GoogleMap getMap() {
        return map;
    }
}
