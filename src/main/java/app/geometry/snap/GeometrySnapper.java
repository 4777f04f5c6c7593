/*
 * Computes snap tolerances and moves one geometry's vertices onto another's. snapTo collects the
 * target's distinct coordinates and passes them, with the tolerance, to a SnapTransformer that
 * rewrites the base geometry's coordinate sequences. snapBoth runs snapTo once in each direction.
 * The tolerance is the larger of an envelope-based value and, for a fixed precision model, a
 * grid-based value.
 */
package app.geometry.snap;

import java.util.Set;
import java.util.TreeSet;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.PrecisionModel;

public class GeometrySnapper {

    public static double snapTolerance(Geometry p_Geom) {
        double envTol = envelopeTolerance(p_Geom);
        PrecisionModel pm = p_Geom.getPrecisionModel();
        // Only a fixed model has a grid. With scale 100 the grid step is 0.01, so pmTol is 0.01 *
        // 2 / 1.415 ≈ 0.0141, which beats an envTol of 4e-9 for a 10 by 4 envelope.
        if (pm.getType() == PrecisionModel.FIXED) {
            double pmTol = 1.0 / pm.getScale() * 2.0 / 1.415;
            if (pmTol > envTol)
                return pmTol;
        }
        return envTol;
    }

    public static double minTolerance(Geometry g1, Geometry g2) {
        double min = Math.min(
                snapTolerance(g1), snapTolerance(g2));
        return min;
    }

    public static double envelopeTolerance(Geometry p_geom) {
        Envelope env = p_geom.getEnvelopeInternal();
        // The shorter side is used, so a horizontal line or a point, whose envelope height is 0,
        // gets a tolerance of 0.
        double minLen = Math.min(env.getHeight(), env.getWidth());
        return minLen * 1.0e-9;
    }

    public static Geometry[] snapBoth(Geometry g1, Geometry g2,
                                      double snapTolerance) {
        Geometry[] snapGeom = new Geometry[2];
        // snap the first geometry to the second
        GeometrySnapper snapper1 = new GeometrySnapper(g1);
        snapGeom[0] = snapper1.snapTo(g2, snapTolerance);
        // snap in the other direction
        GeometrySnapper snapper0 = new GeometrySnapper(g2);
        // The second pass snaps g2 onto the already snapped g1, not the original, so g2 is matched
        // against vertices as they stand after the first pass.
        snapGeom[1] = snapper0.snapTo(snapGeom[0], snapTolerance);
        return snapGeom;
    }
    
    public Geometry geometry;

    public GeometrySnapper(Geometry g) {
        geometry = g;
    }

    /**
     * Moves the coordinates of the base geometry to snap them to the target geometry
     *
     * @param target        geometry whose vertices are snapped to
     * @param snapTolerance snapping distance
     * @return the snapped base geometry
     */
    public Geometry snapTo(Geometry target, double snapTolerance) {
        Coordinate[] targetCoords = uniqueCoordinates(target);
        SnapTransformer st = new SnapTransformer(snapTolerance, targetCoords);
        return st.transform(geometry);
    }

    public final Coordinate[] uniqueCoordinates(Geometry g) {
        // TreeSet orders and drops duplicates by Coordinate.compareTo, which compares x then y. A
        // ring's closing point and any repeated vertices therefore collapse to one entry, and the
        // array comes back sorted.
        Set<Coordinate> unique = new TreeSet<Coordinate>();
        Coordinate[] coords = g.getCoordinates();
        for (int i = 0; i < coords.length; i++) {
            unique.add(coords[i]);
        }
        return (Coordinate[]) unique.toArray(new Coordinate[0]);
    }

}
