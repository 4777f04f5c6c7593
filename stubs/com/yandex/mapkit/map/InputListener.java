// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface InputListener {
    void onMapTap(Map map, Point point);
    void onMapLongTap(Map map, Point point);
}
