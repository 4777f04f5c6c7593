package app.geometry.snap2;

import org.locationtech.jts.algorithm.LineIntersector;
import org.locationtech.jts.algorithm.Distance;
import org.locationtech.jts.algorithm.RobustLineIntersector;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.noding.NodedSegmentString;
import org.locationtech.jts.noding.SegmentIntersector;
import org.locationtech.jts.noding.SegmentString;

/*
 * Node two linestrings segments at a near-intersection site.
 * The site is noded if either
 *    - the segments are not adjacent and intersect in a single point
 *    - an endpoint of one segment is within the tolerance distance
 *      of the other segment but not of its endpoints.
 */
public class SnapIntersector implements SegmentIntersector {
        
    public LineIntersector lineIntersector = new RobustLineIntersector();
    
    public HotPixelSnapper snapper;
    
    public double tolerance;

    public SnapIntersector(double nearnessTol, HotPixelSnapper snapp) {
        snapper = snapp;
        tolerance = nearnessTol;
    }

    /**
     * Always false, so the noder never stops early and every candidate segment pair reaches
     * processIntersections.
     */
    @Override
    public boolean isDone() { return false; }

    /*
     * Checks whether two segments are adjacent in the same segment string.
     */
    public static boolean isAdjacent(
            SegmentString ss0, int segIndex0,
            SegmentString ss1, int segIndex1) {
        if (ss0 != ss1) return false;

        // Segments whose indices differ by one share a vertex, so that shared vertex is already a
        // node.
        if (Math.abs(segIndex0 - segIndex1) == 1)
            return true;

        if (ss0.isClosed()) {
            // In a closed string the last and first segments meet at the closing vertex. For
            // example, with 5 coordinates there are 4 segments, and indices 0 and 3 count as
            // adjacent.
            int maxSegIndex = ss0.size() - 1;
            // the segments are adjacent if they are separated by the closing segment
            if (segIndex0 == 0 && segIndex1 == maxSegIndex) return true;
            if (segIndex1 == 0 && segIndex0 == maxSegIndex) return true;
        }
        return false;
    }

    @Override
    public void processIntersections(
            SegmentString ss0, int segIndex0,
            SegmentString ss1, int segIndex1) {
        // A segment is never tested against itself.
        if (ss0 == ss1 && segIndex0 == segIndex1) return;
        Coordinate p00 = ss0.getCoordinate(segIndex0);
        Coordinate p01 = ss0.getCoordinate(segIndex0 + 1);

        Coordinate p10 = ss1.getCoordinate(segIndex1);
        Coordinate p11 = ss1.getCoordinate(segIndex1 + 1);
        // don't node intersections for adjacent segments
        if (!isAdjacent(ss0, segIndex0, ss1, segIndex1)) {
            // compute and node for intersection
            lineIntersector.computeIntersection(p00, p01, p10, p11);
            if (lineIntersector.hasIntersection()) {
                // Only a single-point intersection is noded here. Results with any other point
                // count add no node in this step.
                if (lineIntersector.getIntersectionNum() == 1) {
                    
                    // add intersection point as node
                    Coordinate intPt = lineIntersector.getIntersection(0);

                    // snap node to pixel
                    Coordinate snapPt = snapper.snap(intPt);
                    ((NodedSegmentString) ss0).addIntersection(snapPt,segIndex0);
                    ((NodedSegmentString) ss1).addIntersection(snapPt,segIndex1);
                }
            }
        }

        /**
         * Add nodes for any vertices in a that are
         * in the tolerance region of segment b
         */
        addNearVertexNodes(
            ss0, segIndex0, p00, 
            ss1, segIndex1, p10, p11);
        // These four calls test each endpoint of one segment against the other segment, in both
        // directions.
        addNearVertexNodes(
            ss0, segIndex0, p01, 
            ss1, segIndex1, p10, p11);

        // and add nodes for b in tolerance region of a
        addNearVertexNodes(
            ss1, segIndex1, p10, 
            ss0, segIndex0, p00, p01);
        addNearVertexNodes(
            ss1, segIndex1, p11, 
            ss0, segIndex0, p00, p01);
    }

    /**
     * Add a node point for a vertex if it is near a segment and it is not
     * near an endpoint of the segment.
     *
     * @param npvSS the segmentString with the single vertex
     * @param npvIndex the segment index of the vertex in the segmentString
     * @param p0 the vertex to check for proximity
     * @param np1SS the target segmentString
     * @param np1SegIndex the target segment index
     * @param p1 the start of the target segment
     * @param p2 the end of the target segment
     */
    public final void addNearVertexNodes(
            SegmentString npvSS, int npvIndex, Coordinate p0,
            SegmentString np1SS, int np1SegIndex, Coordinate p1, Coordinate p2) {
        // The vertex is skipped if it lies strictly closer than tolerance to either target
        // endpoint. A distance exactly equal to tolerance is not skipped.
        double dist = p0.distance(p1);
        if (dist < tolerance)
            return;
        dist = p0.distance(p2);
        if (dist < tolerance)
            return;
        double distSeg = Distance.pointToSegment(p0, p1, p2);
        // The node is added to both strings at p0 itself, without snapping it again.
        if (distSeg < tolerance) {
            ((NodedSegmentString) np1SS).addIntersection(p0, np1SegIndex);
            ((NodedSegmentString) npvSS).addIntersection(p0, npvIndex);
        }
    }
}
