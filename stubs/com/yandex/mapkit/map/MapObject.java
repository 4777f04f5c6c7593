// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

/** Something placed on the map; kept in memory only. */
public class MapObject {
    private Object userData;
    private boolean visible = true;
    private float zIndex;
    private final MapObjectCollection parent;
    final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    protected MapObject(MapObjectCollection parent) { this.parent = parent; }

    public MapObjectCollection getParent() { return parent; }
    public Object getUserData() { return userData; }
    public void setUserData(Object userData) { this.userData = userData; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isValid() { return true; }

    public void addTapListener(MapObjectTapListener listener) { tapListeners.add(listener); }
    public void removeTapListener(MapObjectTapListener listener) { tapListeners.remove(listener); }
}
