package app.geometry.snap;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.geom.LineSegment;

public class VertexSnapper {

    public Coordinate[] coords;
    public double tolerance = 0.0;
    /**
     * Scratch segment overwritten on every findNearestSegment call, so one instance must not be
     * used from two threads at once.
     */
    public LineSegment segment = new LineSegment();
    public boolean isRing = false;
    public boolean skipEndpoints = false;

    public VertexSnapper(Coordinate[] coords, double tolerance) {
        this.coords = coords;
        isRing = isClosedRing(coords);
        this.tolerance = tolerance;
    }

    /**
     * Compares x and y only. An array with fewer than two points never counts as a ring.
     */
    public static boolean isClosedRing(Coordinate[] coords) {
        if (coords.length <= 1) return false;
        return coords[0].equals2D(coords[coords.length - 1]);
    }

    /**
     * Find if a point lies within tolerance of a line segment.
     *
     * @param p  Point to check
     * @param cl Ordered list of segment points
     * @return Index of segment before where point should be inserted
     */
    public final int findNearestSegment(Coordinate p, CoordinateList cl) {
        int minIndex = -1;
        double dist, minDist = Double.MAX_VALUE;
        for (int i = 0; i < cl.size() - 1; i++) {
            segment.p0 = cl.get(i);
            segment.p1 = cl.get(i + 1);
            // Without skipEndpoints, a point equal to any segment endpoint ends the whole search
            // with -1. With it set, only that segment is passed over.
            if (segment.p0.equals2D(p) || segment.p1.equals2D(p)) {
                if (!skipEndpoints) return -1;
                continue; // p is an endpoint
            }
            dist = segment.distance(p);
            // Strict comparison: a point exactly at tolerance is not snapped, and on equal
            // distances the earlier segment is kept.
            if (dist < tolerance && dist < minDist) {
                minIndex = i;
                minDist = dist;
            }
        }
        return minIndex;
    }

    /**
     * Check if a vertex lies within tolerance of at least one vertex.
     *
     * @param p        vertex to snap
     * @param vertices candidate snap vertices
     * @return first vertex within tolerance, or null if no vertex is in tolerance range
     */
    public final Coordinate findSnapVertex(Coordinate p, Coordinate[] vertices) {
        for (int i = 0; i < vertices.length; i++) {
            // if a vertex is identical return null for no snap
            if (p.equals2D(vertices[i])) return null;
            if (p.distance(vertices[i]) < tolerance) {
                return vertices[i];
            }
        }
        return null;
    }

    public void setSkipEndpoints(boolean skipEndpoints) {
        this.skipEndpoints = skipEndpoints;
    }

    /**
     * Add points to the coordinate list if they intersect the
     * snap tolerance zone, but are not yet in the list.
     *
     * @param cList      list to insert into
     * @param snapPoints points to insert
     */
    public final void insertSnapVertices(CoordinateList cList, Coordinate[] snapPoints) {
        if (snapPoints.length == 0) return;
        // a closed point list repeats its first point at the end; skip it
        int limit = snapPoints.length;
        if (snapPoints[0].equals2D(snapPoints[snapPoints.length - 1]))
            limit = snapPoints.length - 1;

        for (int i = 0; i < limit; i++) {
            Coordinate p = snapPoints[i];
            int segIndex = findNearestSegment(p, cList);
            // The point is inserted at once, so later snap points are measured against segments
            // already split. The false flag keeps a point equal to its neighbour out of the list.
            if (segIndex >= 0) {
                // have to add in sequence
                cList.add(segIndex + 1, new Coordinate(p), false);
            }
        }
    }

    public Coordinate[] snapRing(Coordinate[] targetCoords) {
        CoordinateList cList = new CoordinateList(coords);
        // Existing vertices are moved before new ones are inserted, so insertion measures against
        // the moved positions.
        snapExistingVertices(cList, targetCoords);
        insertSnapVertices(cList, targetCoords);
        return cList.toCoordinateArray();
    }

    public final void snapExistingVertices(CoordinateList cList, Coordinate[] snapPoints) {
        // A ring's closing vertex is skipped here and is set together with the first vertex below.
        final int limit = isRing ? cList.size() - 1 : cList.size();
        for (int i = 0; i < limit; i++) {
            Coordinate p = cList.get(i);
            Coordinate snap = findSnapVertex(p, snapPoints);
            // move the vertex to the snap vertex location
            if (snap != null) {
                cList.set(i, new Coordinate(snap));
                // keep the ring closed
                if (i == 0 && isRing)
                    cList.set(cList.size() - 1, new Coordinate(snap));
            }
        }
    }

}
