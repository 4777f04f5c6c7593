/*
 * A GeometryTransformer that snaps each coordinate sequence of the geometry it transforms onto a
 * fixed array of reference coordinates, using a new VertexSnapper per sequence. The inherited
 * transform calls transformCoordinates for every sequence and rebuilds the geometry from the
 * results.
 */
package app.geometry.snap;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.Geometry;

import org.locationtech.jts.geom.util.GeometryTransformer;

public class SnapTransformer extends GeometryTransformer {

    public boolean allowDegenerate = false;
    public double tolerance;
    public Coordinate[] reference;

    public SnapTransformer(double tolerance, Coordinate[] reference) {
        this.tolerance = tolerance;
        this.reference = reference;
    }

    @Override
    public CoordinateSequence transformCoordinates(CoordinateSequence coords,
                                        Geometry parent) {
        // here do actual vertex snapping for each geometry separately
        Coordinate[] coordinates = snapCoordinates(coords.toCoordinateArray(), reference);
        return factory.getCoordinateSequenceFactory().create(coordinates);
    }

    public final Coordinate[] snapCoordinates(Coordinate[] coords, final Coordinate[] coordinatesToSnapOn) {
        VertexSnapper vs = new VertexSnapper(coords, tolerance);
        // With allowDegenerate false, the segment search stops as soon as a reference point equals
        // a segment endpoint, so that point is not inserted.
        vs.setSkipEndpoints(allowDegenerate);
        return vs.snapRing(coordinatesToSnapOn);
    }

}
