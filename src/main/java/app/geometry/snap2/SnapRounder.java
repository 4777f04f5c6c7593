package app.geometry.snap2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.noding.MCIndexNoder;
import org.locationtech.jts.noding.NodedSegmentString;
import org.locationtech.jts.noding.Noder;
import org.locationtech.jts.noding.SegmentIntersector;
import org.locationtech.jts.noding.SegmentString;

import org.locationtech.jts.math.MathUtil;

/**
 * Snaps the vertices of the input segment strings to hot pixels
 * and then nodes them within the snap tolerance.
 */
public class SnapRounder implements Noder
{
    /**
     * Creates a new snap rounder using the given snap tolerance.
     * @param scaleFactor the snap tolerance
     */
    public SnapRounder(double scaleFactor)
    {
        // The same tolerance sizes the hot-pixel index and, doubled, the index overlap used in
        // nodeSegments.
        this.tolerance = scaleFactor;
        snapper = new HotPixelSnapper(scaleFactor);
    }

    @Override
    public void computeNodes(Collection inputSegmentStrings)
    {
        List segStrings = createSegmentStrings(inputSegmentStrings);
        // Stays null until computeNodes runs, so getNodedSubstrings returns null before then.
        nodedSegmentStrings = (List) nodeSegments(segStrings);
    }

    @Override
    public Collection getNodedSubstrings()
    {
        return nodedSegmentStrings;
    }

    public HotPixelSnapper snapper;
    
    public double tolerance;

    public List<NodedSegmentString> nodedSegmentStrings;

    /**
     * Pre-snap all the hot pixels.
    */
    public final void addHotPixels(Collection<SegmentString> segStrings)
    {
        Iterator<SegmentString> iter = segStrings.iterator();
        while (iter.hasNext()) {
            SegmentString ss = iter.next();
            Coordinate[] pts = ss.getCoordinates();
            
            // One sample per 100 coordinates. A string of 250 points seeds 2 pixels, and strings
            // under 100 points seed none.
            int segCount = pts.length / 100;
            
            double delta = 0.0;
            for (int i = 0; i < segCount; i++) {
                delta = MathUtil.quasirandom(delta);
                // Relies on MathUtil.quasirandom returning values in [0, 1). A value of 1.0 or more
                // would index past the array.
                int index = (int) (pts.length * delta);

                Coordinate coord = pts[index];
                // The result is discarded. The call only inserts the sampled point into the index.
                snapper.snap(coord);
            }
        }
    }

    public final List<NodedSegmentString> createSegmentStrings(Collection<SegmentString> segStrings ) {
        // Pixels are seeded from every string before any string is snapped.
        addHotPixels(segStrings);
        
        List<NodedSegmentString> newSegStrings = new ArrayList<>();
        for (SegmentString ss : segStrings) {
            newSegStrings.add(createSegmentString(ss));
        }
        return newSegStrings;
    }

    /**
     * Creates a noded segment string whose coordinates are snapped to hot pixels.
     */
    public final NodedSegmentString createSegmentString(SegmentString ss) {
        Coordinate[] snapCoords = this.snapCoordinates(ss.getCoordinates());
        
        NodedSegmentString newSS = new NodedSegmentString(snapCoords, ss.getData());
        return newSS;
    }

    public final Coordinate[] snapCoordinates(Coordinate[] coords) {
        /**
         * Use a coordinate list to track the results
         */
        CoordinateList clOut = new CoordinateList();
        
        for (int i = 0; i < coords.length; i++) {
            // False drops consecutive repeated points. Neighbouring vertices that snap to the same
            // pixel collapse into one, so the output may be shorter than the input.
            clOut.add(snapper.snap(coords[i]), false);
        }

        Coordinate[] newCoords = clOut.toCoordinateArray();
        return newCoords;
    }
    
    public final Collection nodeSegments(List<NodedSegmentString> segStrings) {
        SegmentIntersector nder = new SnapIntersector(tolerance, snapper);
        // The overlap tolerance is twice the snap tolerance so that segments within tolerance of
        // each other are still reported as candidate pairs.
        MCIndexNoder noder = new MCIndexNoder(nder, tolerance * 2);
        noder.computeNodes(segStrings);   
        Collection nsegStrings = noder.getNodedSubstrings();
        return nsegStrings;
    }
}
