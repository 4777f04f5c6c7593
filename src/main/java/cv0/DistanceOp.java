/*
 * Computes the minimum distance between two geometries and the pair of locations where it occurs,
 * stopping as soon as the distance is at or below terminateDistance. computeDistance first checks
 * whether a component of one geometry has its first coordinate inside a polygon of the other. It
 * then compares lines to lines, lines to points in both directions, and points to points. Every
 * stage shares minDistance, which only shrinks, and uses it to skip pairs whose envelopes are
 * already farther apart. getDistance is the entry point and returns the stored minDistance.
 */
package cv0;

import java.util.List;

import org.locationtech.jts.algorithm.PointLocator;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineSegment;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

import org.locationtech.jts.geom.util.LinearComponentExtracter;
import org.locationtech.jts.geom.util.PointExtracter;
import org.locationtech.jts.geom.util.PolygonExtracter;

public class DistanceOp {
  /**
   * Distance between two geometries
   *
   * @param g1 a Geometry
   * @param g2 another Geometry
   *
   * @return the distance between geometries
   */
  public static double distance2(Geometry g1, Geometry g2) {
    // With terminateDistance 0 the search stops early only when it finds a distance of zero.
    DistanceOp distOp = new DistanceOp(g1, g2);
    return distOp.getDistance();
  }

  /**
   * Returns true if the distance between two {@link Geometry}s is less
   * than or equal to a given value
   *
   * @return true true if the distance between two {@link Geometry}s is less
   *         than or equal to a given value
   */
  public static boolean isWithinDistance(Geometry g1, Geometry g2, double distance) {
    Envelope env1 = g1.getEnvelopeInternal();
    Envelope env2 = g2.getEnvelopeInternal();
    // Example: envelopes [0,1]x[0,1] and [4,5]x[0,1] are 3 apart, so a distance of 2 returns false
    // without building a DistanceOp.
    double envDist = env1.distance(env2);
    // if envelope distance is bigger, then geom distance must be bigger
    if (envDist > distance) return false;

    // Passing distance as terminateDistance stops the search at the first pair within range, so
    // the value compared may be larger than the true minimum but still no larger than distance.
    DistanceOp distOp = new DistanceOp(g1, g2, distance);
    return distOp.getDistance() <= distance;
  }

  /**
   * Every loop stops once minDistance is at or below this value; 0.0 stops only on exact contact.
   */
  public double terminateDistance = 0.0;
  public PointLocator ptLocator = new PointLocator();
  /**
   * Null until computeDistance runs; slot 0 refers to geometries[0] and slot 1 to geometries[1].
   */
  public GeometryLocation[] nearestPoints;
  /**
   * Starts at Double.MAX_VALUE so the first pair measured always replaces it.
   */
  public double minDistance = Double.MAX_VALUE;
  public Geometry[] geometries;

  /**
   * Constructs a DistanceOp that computes the distance
   * and closest points between the two specified geometries.
   */
  public DistanceOp(Geometry g0, Geometry g1) {
    this(g0, g1, 0.0);
  }

  /**
   * Constructs a DistanceOp that computes the distance
   * and closest points between the two specified geometries.
   */
  public DistanceOp(Geometry g0, Geometry g1, double terminateDistance) {
    geometries = new Geometry[2];
    geometries[0] = g0;
    geometries[1] = g1;
    this.terminateDistance = terminateDistance;
  }

  public final void computeContainmentDistance() {
    GeometryLocation[] locPtPoly = new GeometryLocation[2];
    // test if either geometry has a vertex inside the other
    computeContainmentDistance(0, locPtPoly);
    // Geometry 1's components were tested against geometry 0's polygons; stop here if one was
    // found inside.
    if (minDistance <= terminateDistance) {
      return;
    }
    computeContainmentDistance(1, locPtPoly);
  }

  public final void computeContainmentDistance(int polyGeomIndex, GeometryLocation[] locPtPoly) {
    Geometry polyGeom = geometries[polyGeomIndex];
    // Only geometries of dimension 2 have polygons that can contain the other geometry's
    // components; points and lines return at once.
    if (polyGeom.getDimension() < 2) return;
    int locationsIndex = 1 - polyGeomIndex;
    List polys = PolygonExtracter.getPolygons(polyGeom);
    if (polys.size() > 0) {
      // Only one coordinate per component of the other geometry is tested, its first, not every
      // vertex.
      List insideLocs = ComponentCollector.collectComponents(geometries[locationsIndex]);
      computePointPolygonDistance(insideLocs, polys, locPtPoly);
      if (minDistance <= terminateDistance) {
        // this assigment is determined by the order of the args in the computeInside call above
        nearestPoints[locationsIndex] = locPtPoly[0];
        nearestPoints[polyGeomIndex] = locPtPoly[1];
        return;
      }
    }
  }

  public final void computeInsideDistance(GeometryLocation ptLoc, Polygon poly, GeometryLocation[] locPtPoly) {
    Coordinate pt = ptLoc.getCoordinate();
    // Any locator result other than 2 counts as contact and sets the distance to zero. The
    // polygon-side location reuses the same coordinate with segment index -1.
    if (2 != ptLocator.locate(pt, poly)) {
      minDistance = 0.0;
      locPtPoly[0] = ptLoc;
      locPtPoly[1] = new GeometryLocation(poly, pt);
    }
  }

  /**
   * Tests every location against every polygon and returns at the first hit within the threshold;
   * locPtPoly holds that hit.
   */
  public final void computePointPolygonDistance(List locs, List polys, GeometryLocation[] locPtPoly) {
    for (int i = 0; i < locs.size(); i++) {
      GeometryLocation loc = (GeometryLocation) locs.get(i);
      for (int j = 0; j < polys.size(); j++) {
        computeInsideDistance(loc, (Polygon) polys.get(j), locPtPoly);
        if (minDistance <= terminateDistance) {
          return;
        }
      }
    }
  }

  public final void computeDistanceFacets() {
    GeometryLocation[] facetLocPair = new GeometryLocation[2];

    // Polygon boundary rings are extracted as lines too, so polygon edges take part in the line
    // comparisons.
    List lines0 = LinearComponentExtracter.getLines(geometries[0]);
    List lines1 = LinearComponentExtracter.getLines(geometries[1]);
    List points0 = PointExtracter.getPoints(geometries[0]);
    List points1 = PointExtracter.getPoints(geometries[1]);

    // compute distance for of each facet pair of the two geometries.
    computeLinesDistance(lines0, lines1, facetLocPair);
    // updateNearestPoints copies the pair only if this stage found a closer one.
    updateNearestPoints(facetLocPair, false);
    if (minDistance <= terminateDistance) {
      return;
    }

    // reset points
    facetLocPair[0] = null;
    facetLocPair[1] = null;
    computeLinePointsDistance(lines0, points1, facetLocPair);
    updateNearestPoints(facetLocPair, false);
    if (minDistance <= terminateDistance) {
      return;
    }

    facetLocPair[0] = null;
    facetLocPair[1] = null;
    computeLinePointsDistance(lines1, points0, facetLocPair);
    // This stage puts geometry 1's line in slot 0 and geometry 0's point in slot 1, so the pair is
    // flipped back.
    updateNearestPoints(facetLocPair, true);
    if (minDistance <= terminateDistance) {
      return;
    }

    facetLocPair[0] = null;
    facetLocPair[1] = null;
    computePointsDistance(points0, points1, facetLocPair);
    updateNearestPoints(facetLocPair, false);
    if (minDistance <= terminateDistance) {
      return;
    }
  }

  public final void computeDistance() {
    // Runs only once; later calls reuse minDistance and nearestPoints.
    if (nearestPoints == null) {
      nearestPoints = new GeometryLocation[2];
      // A component inside a polygon gives distance zero, so with a non-negative terminateDistance
      // the facet scan is skipped.
      computeContainmentDistance();
      if (minDistance <= terminateDistance) {
        return;
      }
      computeDistanceFacets();
    }
  }

  public final void computeLineLineDistance(LineString line0,
                                            LineString line1,
                                            GeometryLocation[] locGeom) {
    // Envelope distance is a lower bound, so a whole line farther than the current best cannot
    // improve it.
    if (line0.getEnvelopeInternal().distance(line1.getEnvelopeInternal()) > minDistance) {
      return;
    }
    Coordinate[] coord0 = line0.getCoordinates();
    Coordinate[] coord1 = line1.getCoordinates();
    for (int i = 0; i < coord0.length - 1; i++) {
      Envelope env0 = new Envelope(coord0[i], coord0[i + 1]);
      // Each segment is also pruned against line1's whole envelope before its inner loop runs.
      if (env0.distance(line1.getEnvelopeInternal()) > minDistance) continue;
      for (int j = 0; j < coord1.length - 1; j++) {
        Envelope env1 = new Envelope(coord1[j], coord1[j + 1]);
        if (env0.distance(env1) > minDistance) continue;
        double dist = org.locationtech.jts.algorithm.Distance.segmentToSegment(coord0[i], coord0[i + 1], coord1[j], coord1[j + 1]);
        // The strict comparison keeps the first pair found when distances tie.
        if (dist < minDistance) {
          minDistance = dist;
          LineSegment seg0 = new LineSegment(coord0[i], coord0[i + 1]);
          LineSegment seg1 = new LineSegment(coord1[j], coord1[j + 1]);
          // closestPoints returns one point per segment in argument order, so index 0 lies on
          // line0.
          Coordinate[] closestPt = seg0.closestPoints(seg1);
          // Segment index i names the segment from coord0[i] to coord0[i + 1].
          locGeom[0] = new GeometryLocation(line0, i, closestPt[0]);
          locGeom[1] = new GeometryLocation(line1, j, closestPt[1]);
        }
        if (minDistance <= terminateDistance) {
          return;
        }
      }
    }
  }

  public final void computeLinePointDistance(LineString line,
                                             Point pt,
                                             GeometryLocation[] locGeom) {
    if (line.getEnvelopeInternal().distance(pt.getEnvelopeInternal()) > minDistance) {
      return;
    }
    Coordinate[] coord0 = line.getCoordinates();
    Coordinate coord = pt.getCoordinate();
    for (int i = 0; i < coord0.length - 1; i++) {
      // Example: point (5,3) and segment (0,0)-(10,0) give distance 3 and closest point (5,0),
      // recorded with segment index 0.
      double dist = org.locationtech.jts.algorithm.Distance.pointToSegment(coord, coord0[i], coord0[i + 1]);
      if (dist < minDistance) {
        minDistance = dist;
        LineSegment seg = new LineSegment(coord0[i], coord0[i + 1]);
        Coordinate segClosestPoint = seg.closestPoint(coord);
        locGeom[0] = new GeometryLocation(line, i, segClosestPoint);
        locGeom[1] = new GeometryLocation(pt, 0, coord);
      }
      if (minDistance <= terminateDistance) {
        return;
      }
    }
  }

  public final void computeLinesDistance(List lines0,
                                         List lines1,
                                         GeometryLocation[] locGeom) {
    for (int i = 0; i < lines0.size(); i++) {
      LineString line0 = (LineString) lines0.get(i);
      for (int j = 0; j < lines1.size(); j++) {
        LineString line1 = (LineString) lines1.get(j);
        computeLineLineDistance(line0, line1, locGeom);
        if (minDistance <= terminateDistance) {
          return;
        }
      }
    }
  }

  public final void computeLinePointsDistance(List lines,
                                              List points,
                                              GeometryLocation[] locGeom) {
    for (int i = 0; i < lines.size(); i++) {
      LineString line = (LineString) lines.get(i);
      for (int j = 0; j < points.size(); j++) {
        Point pt = (Point) points.get(j);
        computeLinePointDistance(line, pt, locGeom);
        if (minDistance <= terminateDistance) {
          return;
        }
      }
    }
  }

  public final void computePointsDistance(List points0,
                                          List points1,
                                          GeometryLocation[] locGeom) {
    for (int i = 0; i < points0.size(); i++) {
      Point pt0 = (Point) points0.get(i);
      for (int j = 0; j < points1.size(); j++) {
        Point pt1 = (Point) points1.get(j);
        // Plain Euclidean distance between the two points' coordinates.
        double dist = pt0.getCoordinate().distance(pt1.getCoordinate());
        if (dist < minDistance) {
          minDistance = dist;
          locGeom[0] = new GeometryLocation(pt0, 0, pt0.getCoordinate());
          locGeom[1] = new GeometryLocation(pt1, 0, pt1.getCoordinate());
        }
        if (minDistance <= terminateDistance) {
          return;
        }
      }
    }
  }

  /**
   * Report the distance between the nearest points on the input geometries.
   *
   * @return distance between the nearest points on the input geometries
   */
  public double getDistance() {
    // Null input is rejected, and an empty input returns 0.0 without computing, which leaves
    // nearestPoints null.
    if (geometries[0] == null || geometries[1] == null) {
      throw new IllegalArgumentException("null geometries are not supported");
    }
    if (geometries[0].isEmpty() || geometries[1].isEmpty()) {
      return 0.0;
    }
    computeDistance();
    return minDistance;
  }

  public final void updateNearestPoints(GeometryLocation[] locGeom, boolean flip) {
    // A null first slot means the stage found no closer pair, so the earlier nearest points stay.
    if (locGeom[0] == null) return;
    if (flip) {
      nearestPoints[0] = locGeom[1];
      nearestPoints[1] = locGeom[0];
    } else {
      nearestPoints[0] = locGeom[0];
      nearestPoints[1] = locGeom[1];
    }
  }
}
