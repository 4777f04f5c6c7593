package app.geometry.rings;

import java.util.ArrayList;
import java.util.List;

import algorithm.Noder;
import algorithm.Orientation;
import algorithm.PointLocator;
import algorithm.SimpleNoder;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.noding.SegmentString;

/**
 * Extracts polygon rings and analyzes how they touch.
 */
public class PolygonRingSegmenter {
  // ring data collected from the extracted rings
  public List<RingData> holeList = null;
  /**
   * Stays null until computeFromGeometry or ensureInteriorPoint finds a point; an empty geometry
   * leaves it null.
   */
  public Coordinate interiorPoint = null;
  public RingChecker ringGraph;
  public boolean checkHoles;

  /**
   * All work happens here, so the getters reflect the geometry as given at construction. For an
   * empty geometry only checkHoles is set and ringGraph stays null.
   */
  public PolygonRingSegmenter(Geometry polygon, boolean checkHoles) {
    this.checkHoles = checkHoles;
    computeFromGeometry(polygon);
  }

  /**
   * The data object rides on the segment string and is read back through getData by
   * collectHoleData. A null data is allowed.
   */
  public static SegmentString toNodedRing(LinearRing ring, RingData data) {
    Coordinate[] ringPts = ring.getCoordinates();
    if (org.locationtech.jts.geom.a_2.d(ringPts))
      ringPts = org.locationtech.jts.geom.a_2.k(ringPts);
    return new org.locationtech.jts.noding.a_2(ringPts, data);
  }

  /**
   *
   * @param geom the geomtry to extract from
   * @return the extracted rings
   */
  public static List<SegmentString> extractRings(Geometry geom, boolean forceData) {
    List<SegmentString> ringSegs = new ArrayList<>();

    if (geom instanceof LinearRing) {
      ringSegs.add(toNodedRing((LinearRing)geom, null));
      return ringSegs;
    }

    for (int i = 0; i < geom.getNumGeometries(); i++) {
      Polygon poly = (Polygon) geom.getGeometryN(i);
      if (poly.isEmpty())
        continue;

      boolean hasHoles = poly.getNumInteriorRing() > 0;
      RingData exteriorData = null;
      // The hole loop runs only when hasHoles is true, so every hole's RingData gets a non-null
      // exteriorData.
      if (hasHoles || forceData)
        exteriorData = new RingData(poly.getExteriorRing());
      ringSegs.add(
          toNodedRing(poly.getExteriorRing(), exteriorData));

      for (int j = 0; j < poly.getNumInteriorRing(); j++) {
        LinearRing hole = poly.getInteriorRingN(j);
        if (!hole.isEmpty())
          ringSegs.add(toNodedRing(hole, new RingData(hole, j, exteriorData)));
      }
    }
    return ringSegs;
  }

  /**
   * Computes a distinct vertex in a ring
   */
  public static Coordinate nextDistinctVertex(LinearRing ring, Coordinate p) {
    // Needs at least two points. The walk stops before the last point, which closes the ring.
    // Example: ring (0,0),(0,0),(1,0),(1,1),(0,0) with p=(0,0) gives (1,0). If every earlier point
    // equals p, a point equal to p is returned.
    Coordinate q = ring.getCoordinateN(1);
    for (int i = 1; q.equals2D(p) && i < ring.getNumPoints() - 1; i++)
      q = ring.getCoordinateN(i + 1);
    return q;
  }

  /**
   * gets the vertex after a coordinate in the ring
   */
  public static Coordinate nextDistinctAfter(Coordinate[] ring, int i, Coordinate pt) {
    // Needs i < ring.length - 1, and a vertex different from pt, or the loop never ends. When pt
    // lies strictly inside segment i, the result is ring[i+1], the segment end.
    int j = i + 1;
    Coordinate v = ring[j];
    while ( pt.equals2D(v)) {
      j = nextIndex(ring, j);
      v = ring[j];
    }
    return v;
  }

  /**
   * gets the vertex before an intersecting point
   */
  public static Coordinate prevDistinctBefore(Coordinate[] ring, int i, Coordinate pt) {
    // Starts at i itself, so when pt lies strictly inside segment i the result is ring[i], the
    // segment start. Like nextDistinctAfter, it needs a vertex different from pt.
    int j = i;
    Coordinate v = ring[j];
    while ( pt.equals2D(v)) {
      j = prevIndex(ring, j);
      v = ring[j];
    }
    return v;
  }

  /**
   * Returns the point reported by the ring checker for a single ring, or null if there is none
   */
  public static Coordinate interiorPointOf(LinearRing ring) {
    // Hole checks are off, so only the single ring is examined.
    PolygonRingSegmenter segmenter = new PolygonRingSegmenter(ring, false);
    if (segmenter.isValid()) {
      return segmenter.getBoundaryPoint();
    }
    return null;
  }

  /**
   * collects the ring data attached to the segment strings into a list
   * @return list of ring data, or null if there is none
   */
  public static List<RingData> collectHoleData(List<SegmentString> rings) {
    // Returns null rather than an empty list; callers test for null. Exterior ring data is
    // collected as well as hole data.
    List<RingData> holeList = null;
    for (SegmentString ss : rings) {
      RingData ringData = (RingData) ss.getData();
      if (ringData != null) {
        if (holeList == null) holeList = new ArrayList<>();
        holeList.add(ringData);
      }
    }
    return holeList;
  }

  /**
   * Finds the index of the ring segment that contains a point
   * @param ring the ring or shell to check
   * @param shellPoint the point to find segments for
   * @return the start index of the segment, the end index when the point equals the segment end, or -1
   */
  public static int findSegmentIndex(Coordinate[] ring, Coordinate shellPoint) {
    Noder intersector = new SimpleNoder();

    // The first segment hit in ring order wins. Example: point (1,0) on ring
    // (0,0),(2,0),(2,2),(0,0) gives 0. Point (2,0), the end of segment 0, gives 1.
    for (int i = 0; i < ring.length - 1; i++) {
      intersector.computeIntersection(shellPoint, ring[i], ring[i + 1]);
      if (intersector.hasIntersection()) {
        if (shellPoint.equals2D(ring[i + 1])) return i + 1;
        return i;
      }
    }
    return -1;
  }

  /**
   * Check if a vertex on ring is in a wedge (formed by previous-point-next)
   *
   * @param shellPoint the point to be checked
   * @param holePoint point on hole
   * @param ring the relevant ring or shell
   * @return true if the point is in the wedge
   */
  public static boolean isInWedge(Coordinate shellPoint, Coordinate holePoint, Coordinate[] ring) {
    int index = findSegmentIndex(ring, shellPoint);
    // Callers must pass a point that lies on the ring.
    if (index < 0)
      throw new IllegalArgumentException("Segment vertex does not intersect ring");
    Coordinate prev = prevDistinctBefore(ring, index, shellPoint);
    Coordinate next = nextDistinctAfter(ring, index, shellPoint);

    // Swapping for counter-clockwise rings hands WedgeTest the neighbours in one fixed turn order
    // for either ring orientation.
    if (Orientation.isCcw(ring)) {
      Coordinate temp = prev;
      prev = next;
      next = temp;
    }
    return WedgeTest.isInWedge(shellPoint, prev, next, holePoint);
  }

  /**
   * Tests whether a ring lies inside the shell, based on its first vertex
   *
   * @param hole the ring to check
   * @param shell the containing shell
   * @return true when contained
   */
  public static boolean isRingInside(LinearRing hole, LinearRing shell) {
    // Only the first hole vertex is tested.
    Coordinate holePt = hole.getCoordinateN(0);
    Coordinate[] shellRing = shell.getCoordinates();

    int loc = PointLocator.locate(holePt, shellRing);
    if (loc == 2)
      return false;
    if (loc == 0)
      return true;

    // Any other location goes to the wedge test at holePt. That test throws
    // IllegalArgumentException if holePt lies on no shell segment.
    return isInWedge(holePt, nextDistinctVertex(hole, holePt), shellRing);
  }

  /**
   * The last array slot repeats the first, so indices cycle over 0..length-2. Example: length 5
   * gives nextIndex(3)=0 and prevIndex(0)=3.
   */
  public static int nextIndex(Coordinate[] coordinates, int index) {
    if (index >= coordinates.length - 2) {
      return 0;
    } else {
      return index + 1;
    }
  }

  public static int prevIndex(Coordinate[] coordinates, int index) {
    if (index == 0) {
      return coordinates.length - 2;
    } else {
      return index - 1;
    }
  }

  /**
   * Final because the constructor calls it. holeList is set before the graph is built, and
   * interiorPoint only when the checker reports one.
   */
  public final void computeFromGeometry(Geometry polygon) {
    if (polygon.isEmpty()) return;
    List<SegmentString> rings = extractRings(polygon, checkHoles);
    this.holeList = collectHoleData(rings);

    ringGraph = buildGraph(rings);
    if (ringGraph.hasInteriorPoint()) {
      interiorPoint = ringGraph.getInteriorPoint();
    }
  }

  /**
   * Builds a fresh checker on each call and leaves holeList and interiorPoint unchanged.
   */
  public final RingChecker buildGraph(List<SegmentString> ringSS) {
    RingChecker ringChecker = new RingChecker(checkHoles);
    org.locationtech.jts.noding.e_2 noder = new org.locationtech.jts.noding.e_2();
    noder.c(ringChecker);
    noder.a(ringSS);
    return ringChecker;
  }

  /**
   * With no ring data this does nothing and keeps any earlier interiorPoint.
   */
  public void assignHoleInteriorPoint() {
    if (this.holeList == null)
      return;
    interiorPoint = RingData.selectHolePoint(holeList);
  }

  public void assignOuterInteriorPoint() {
    if (this.holeList == null)
      return;
    interiorPoint = RingData.selectOuterPoint(holeList);
  }

  public Coordinate getInteriorPoint() {
    return interiorPoint;
  }

  public int getDimension() { return ringGraph.getDimension(); }

  public Coordinate getBoundaryPoint() { return ringGraph.getBoundaryPoint(); }

  public boolean isValid() { return ringGraph.isValid(); }

  /**
   * Order is: an existing point first, then the outer selection when checkHoles is set, then the
   * hole selection. Returns false when holeList is null.
   */
  public boolean ensureInteriorPoint() {
    if (interiorPoint != null)
      return true;

    if (checkHoles) {
      assignOuterInteriorPoint();
      if (interiorPoint != null)
        return true;
    }

    assignHoleInteriorPoint();
    return interiorPoint != null;
  }
}
