// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

/** Placemarks that the map would group into clusters; with no map drawn, no cluster is ever formed. */
public class ClusterizedPlacemarkCollection extends MapObjectCollection {
    private final ClusterListener listener;

    public ClusterizedPlacemarkCollection(MapObjectCollection parent, ClusterListener listener) { super(parent); this.listener = listener; }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {}
}
