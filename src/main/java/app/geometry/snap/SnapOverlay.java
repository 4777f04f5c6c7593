/*
 * Overlays two geometries after snapping them together. The constructor fixes the tolerance from
 * the original inputs. overlay then calls snapInputs, which passes copies of both inputs through a
 * new GeometryTranslator, then snapBoth at that tolerance, then the JTS overlay, and finally
 * finish, which calls translate on the result. finish uses the translator that snapInputs stores
 * in the snapper field, so it must run after snapInputs.
 */
package app.geometry.snap;

import geomutil.GeometryTranslator;

import org.locationtech.jts.geom.Geometry;

import org.locationtech.jts.operation.overlay.OverlayOp;

/**
 * Overlays two geometries after snapping them to each other.
 */
public class SnapOverlay {

    public static Geometry overlayWithSnapping(
            Geometry g0, Geometry g1, int opCode) {
        SnapOverlay order = new SnapOverlay(g0, g1);
        return order.overlay(opCode);
    }

    public GeometryTranslator snapper;
    public double tolerance;

    public Geometry[] geometries;

    public SnapOverlay(Geometry g0, Geometry g1) {
        geometries = new Geometry[2];
        geometries[0] = g0;
        geometries[1] = g1;
        computeTolerance();
    }

    public final void computeTolerance() {
        // The smaller of the two inputs' tolerances is used, so the input with the lower value
        // limits how far any vertex may move.
        tolerance = GeometrySnapper.minTolerance(geometries[0], geometries[1]);
    }

    public Geometry overlay(int opCode) {
        Geometry[] snapGeom = snapGeometries(geometries);
        Geometry result = OverlayOp
                .overlayOp(snapGeom[0], snapGeom[1], opCode);
        return finish(result);
    }

    public final Geometry finish(Geometry result) {
        snapper.translate(result);
        return result;
    }

    public final Geometry[] snapInputs(Geometry[] geometries) {
        snapper = new GeometryTranslator();
        snapper.computeOffset(geometries[0]);
        snapper.computeOffset(geometries[1]);
        Geometry[] snapGeom = new Geometry[2];
        // Copies are passed so that translateBack and the snapping that follows act on them, not
        // on the caller's geometries.
        snapGeom[0] = snapper.translateBack(geometries[0].copy());
        snapGeom[1] = snapper.translateBack(geometries[1].copy());
        return snapGeom;
    }

    public final Geometry[] snapGeometries(Geometry[] geometries) {
        Geometry[] snapGeom = snapInputs(geometries);
        Geometry[] snapped = GeometrySnapper.snapBoth(snapGeom[0], snapGeom[1], tolerance);
        return snapped;
    }

}
