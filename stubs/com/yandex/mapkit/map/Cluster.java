// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class Cluster {
    private final PlacemarkMapObject appearance;
    private final List<PlacemarkMapObject> placemarks;
    private final List<ClusterTapListener> tapListeners = new ArrayList<>();

    public Cluster(PlacemarkMapObject appearance, List<PlacemarkMapObject> placemarks) { this.appearance = appearance; this.placemarks = placemarks; }

    public PlacemarkMapObject getAppearance() { return appearance; }
    public List<PlacemarkMapObject> getPlacemarks() { return placemarks; }
    public int getSize() { return placemarks.size(); }
    public boolean isValid() { return true; }

    public void addClusterTapListener(ClusterTapListener listener) { tapListeners.add(listener); }
    public void removeClusterTapListener(ClusterTapListener listener) { tapListeners.remove(listener); }
}
