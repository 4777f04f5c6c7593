// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

/** An empty view holding an in-memory map. */
public class MapView extends FrameLayout {
    private final MapWindow mapWindow = new MapWindow();
    private boolean noninteractive;

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MapView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public MapWindow getMapWindow() { return mapWindow; }
    public Map getMap() { return mapWindow.getMap(); }

    public void onStart() {}
    public void onStop() {}

    public void setNoninteractive(boolean value) { noninteractive = value; }
}
