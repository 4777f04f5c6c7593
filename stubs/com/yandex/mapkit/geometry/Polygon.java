// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.geometry;

import java.util.List;

public class Polygon {
    private final LinearRing outerRing;
    private final List<LinearRing> innerRings;

    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) { this.outerRing = outerRing; this.innerRings = innerRings; }

    public LinearRing getOuterRing() { return outerRing; }
    public List<LinearRing> getInnerRings() { return innerRings; }
}
