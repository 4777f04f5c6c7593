/*
 * Moves a JTS geometry's x and y by an offset built from the bit prefix its coordinates share, and
 * can later move it back. computeOffset must run before translate or translateBack, because offset
 * stays null until then. Its compressor is kept across calls, so a second geometry narrows the
 * same prefix. Both moves edit coordinates in place and then tell the geometry they changed.
 */
package geomutil;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateFilter;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.CoordinateSequenceFilter;
import org.locationtech.jts.geom.Geometry;

public class GeometryTranslator {
    public DoubleCompressingFilter compressor = new DoubleCompressingFilter();
    public Coordinate offset;

    public void computeOffset(Geometry g) {
        g.apply(compressor);
        offset = compressor.toCoordinate();
    }

    public void translate(Geometry g) {
        g.apply(new TranslateFilter(offset));
        g.geometryChanged();
    }

    public Geometry translateBack(Geometry g) {
        // A zero offset means nothing was moved, so the geometry is returned untouched.
        if (offset.x != 0 || offset.y != 0) {
            Coordinate inverse = new Coordinate(offset);
            inverse.x = -inverse.x;
            inverse.y = -inverse.y;
            g.apply(new TranslateFilter(inverse));
            g.geometryChanged();
        }
        return g;
    }

    public static class DoubleCompressingFilter implements CoordinateFilter {
        public DoublePrefixCompressor xCompressor = new DoublePrefixCompressor();
        public DoublePrefixCompressor yCompressor = new DoublePrefixCompressor();

        @Override
        public void filter(Coordinate coordinate) {
            xCompressor.add(coordinate.x);
            yCompressor.add(coordinate.y);
        }

        public Coordinate toCoordinate() {
            return new Coordinate(xCompressor.value(), yCompressor.value());
        }
    }

    public static class TranslateFilter implements CoordinateSequenceFilter {
        public Coordinate offset;

        public TranslateFilter(Coordinate offset) {
            this.offset = offset;
        }

        @Override
        public void filter(CoordinateSequence geom, int index) {
            // Only ordinates 0 and 1 move; any z value is left as it is.
            double x = geom.getOrdinate(index, 0) + offset.x;
            double y = geom.getOrdinate(index, 1) + offset.y;
            geom.setOrdinate(index, 0, x);
            geom.setOrdinate(index, 1, y);
        }

        @Override
        public boolean isDone() {
            // Never stops early, so every coordinate in every sequence is visited.
            return false;
        }

        @Override
        public boolean isGeometryChanged() {
            return true;
        }

    }
}
