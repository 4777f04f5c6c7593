// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.geometry;

public class Geometry {
    private final Point point;
    private final BoundingBox boundingBox;
    private final Polygon polygon;

    private Geometry(Point point, BoundingBox boundingBox, Polygon polygon) { this.point = point; this.boundingBox = boundingBox; this.polygon = polygon; }

    public static Geometry fromPoint(Point point) { return new Geometry(point, null, null); }
    public static Geometry fromBoundingBox(BoundingBox box) { return new Geometry(null, box, null); }
    public static Geometry fromPolygon(Polygon polygon) { return new Geometry(null, null, polygon); }

    public Point getPoint() { return point; }
    public BoundingBox getBoundingBox() { return boundingBox; }
    public Polygon getPolygon() { return polygon; }
}
