// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;

public class MapWindow {
    private final Map map = new Map();

    public Map getMap() { return map; }

    /** No map is drawn, so no screen point maps to a world point. */
    public Point screenToWorld(ScreenPoint point) { return null; }
    public ScreenPoint worldToScreen(Point point) { return null; }
    public int width() { return 0; }
    public int height() { return 0; }
}
