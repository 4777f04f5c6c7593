/*
 * Snaps a point by inserting it into a k-d tree built with the tolerance, then returning the point
 * of the node that insert yields.
 */
package app.geometry.snap2;

import geo.kdtree.KdTree;

import org.locationtech.jts.geom.Coordinate;

public class HotPixelSnapper {
    
    public KdTree hotPixelIndex;
    
    public double tolerance;

    public HotPixelSnapper(double tol) {
        tolerance = tol;
        hotPixelIndex = new KdTree(tol);
    }

    public Coordinate snap(Coordinate stringPoint) {
        return hotPixelIndex.insert(stringPoint).getPoint();
    }
    
}
