// Stand-in for the Yandex MapKit SDK (not served by any registry): only the members this project calls. Draws no map and contacts no server.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/** Camera state and map objects, kept in memory; moves finish at once. */
public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private CameraPosition cameraPosition = new CameraPosition();
    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final List<InputListener> inputListeners = new ArrayList<>();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private boolean rotateGesturesEnabled = true;
    private boolean nightModeEnabled;

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void move(CameraPosition position) { move(position, null, null); }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        for (CameraListener l : new ArrayList<>(cameraListeners)) l.onCameraPositionChanged(this, position, CameraUpdateReason.APPLICATION, true);
        if (callback != null) callback.onMoveFinished(true);
    }

    /**
     * A camera position that centres the geometry: a point keeps the zoom, a box gets the zoom that fits it in the
     * square view {@link #visibleRegion} assumes.
     */
    public CameraPosition cameraPosition(Geometry geometry) {
        Point target = cameraPosition.getTarget();
        float zoom = cameraPosition.getZoom();
        if (geometry.getPoint() != null) {
            target = geometry.getPoint();
        } else if (geometry.getBoundingBox() != null) {
            BoundingBox b = geometry.getBoundingBox();
            target = new Point((b.getSouthWest().getLatitude() + b.getNorthEast().getLatitude()) / 2,
                    (b.getSouthWest().getLongitude() + b.getNorthEast().getLongitude()) / 2);
            double lonSpan = Math.abs(b.getNorthEast().getLongitude() - b.getSouthWest().getLongitude());
            double latSpan = Math.abs(b.getNorthEast().getLatitude() - b.getSouthWest().getLatitude())
                    / Math.cos(Math.toRadians(target.getLatitude()));
            zoom = (float) (Math.log(360 / Math.max(Math.max(lonSpan, latSpan), 1e-6)) / Math.log(2));
        }
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    /**
     * With no view to measure, the view is taken as one square map tile: at zoom z it spans 360 / 2^z degrees of
     * longitude around the target, and as much distance in latitude.
     */
    public VisibleRegion visibleRegion(CameraPosition position) {
        Point t = position.getTarget();
        double halfLon = 180 / Math.pow(2, position.getZoom());
        double halfLat = halfLon * Math.cos(Math.toRadians(t.getLatitude()));
        Point topLeft = new Point(t.getLatitude() + halfLat, t.getLongitude() - halfLon);
        Point topRight = new Point(t.getLatitude() + halfLat, t.getLongitude() + halfLon);
        Point bottomLeft = new Point(t.getLatitude() - halfLat, t.getLongitude() - halfLon);
        Point bottomRight = new Point(t.getLatitude() - halfLat, t.getLongitude() + halfLon);
        return new VisibleRegion(topLeft, topRight, bottomLeft, bottomRight);
    }

    public MapObjectCollection getMapObjects() { return mapObjects; }

    public void addInputListener(InputListener l) { inputListeners.add(l); }
    public void removeInputListener(InputListener l) { inputListeners.remove(l); }
    public void addCameraListener(CameraListener l) { cameraListeners.add(l); }
    public void removeCameraListener(CameraListener l) { cameraListeners.remove(l); }

    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isNightModeEnabled() { return nightModeEnabled; }
    public void setNightModeEnabled(boolean enabled) { nightModeEnabled = enabled; }
    public boolean isValid() { return true; }
}
