/*
 * Runs a JTS overlay of two geometries and, if it throws a RuntimeException, retries the same
 * operation through SnapOverlay. overlay passes op code 2 to overlayOrFallback, which wraps both
 * inputs in an instance and calls tryOverlay.
 */
package app.geometry.snap;

import org.locationtech.jts.geom.Geometry;

import org.locationtech.jts.operation.overlay.OverlayOp;

public class OverlayWithFallback {

    public static Geometry overlay(Geometry g0, Geometry g1) {
        return overlayOrFallback(g0, g1, 2);
    }

    public static Geometry overlayOrFallback(Geometry g0, Geometry g1, int overlayOpCode) {
        OverlayWithFallback op = new OverlayWithFallback(g0, g1);
        return op.tryOverlay(overlayOpCode);
    }

    public Geometry[] geometries;

    public OverlayWithFallback(Geometry g0, Geometry g1) {
        geometries = new Geometry[2];
        geometries[0] = g0;
        geometries[1] = g1;
    }

    public Geometry tryOverlay(int overlayOpCode) {
        Geometry pu = null;
        boolean success = false;
        RuntimeException toThrow = null;

        try {
            pu = OverlayOp.overlayOp(
                    geometries[0], geometries[1], overlayOpCode);
            success = true;
        }
        catch (RuntimeException re) {
            pu = null;
            success = false;
            toThrow = re;
        }
        // If the snapping retry also throws, the first exception is rethrown instead of the
        // retry's, so callers see why the plain overlay failed. A successful retry's result is
        // returned.
        if (!success) {
            // try again with snapping overlay
            try {
                pu = SnapOverlay.overlayWithSnapping(geometries[0], geometries[1], overlayOpCode);
                success = true;
            }
            catch (RuntimeException re) {
                throw toThrow;  // rethrow the original error
            }
        }
        return pu;
    }

}
