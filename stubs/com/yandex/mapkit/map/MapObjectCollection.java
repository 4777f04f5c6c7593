// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A group of map objects, kept in memory. */
public class MapObjectCollection extends MapObject {
    final List<MapObject> children = new ArrayList<>();

    public MapObjectCollection(MapObjectCollection parent) { super(parent); }

    public PlacemarkMapObject addPlacemark() { return add(new PlacemarkMapObject(this, new Point(0, 0))); }

    public PlacemarkMapObject addPlacemark(Point point) { return add(new PlacemarkMapObject(this, point)); }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject p = addPlacemark(point);
        p.setIcon(image);
        return p;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject p = addPlacemark(point);
        p.setIcon(image, style);
        return p;
    }

    public List<PlacemarkMapObject> addPlacemarks(List<Point> points, ImageProvider image, IconStyle style) {
        List<PlacemarkMapObject> out = new ArrayList<>(points.size());
        for (Point p : points) out.add(addPlacemark(p, image, style));
        return out;
    }

    public PolygonMapObject addPolygon(Polygon polygon) { return add(new PolygonMapObject(this, polygon)); }

    public MapObjectCollection addCollection() { return add(new MapObjectCollection(this)); }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        return add(new ClusterizedPlacemarkCollection(this, listener));
    }

    /**
     * Removing or clearing only drops objects from this in-memory list, and each removed object's
     * isValid still returns true in this stub, whereas in MapKit a removed map object becomes
     * invalid.
     */
    public void remove(MapObject object) { children.remove(object); }

    public void clear() { children.clear(); }

    public List<MapObject> getChildren() { return Collections.unmodifiableList(children); }

    private <T extends MapObject> T add(T object) { children.add(object); return object; }
}
