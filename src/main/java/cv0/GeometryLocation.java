/*
 * Records a location on a geometry component: the component, a segment index and a coordinate. The
 * two-argument constructor stores -1 as the index, which DistanceOp uses for a point found inside
 * a polygon rather than on a segment.
 */
package cv0;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;

public class GeometryLocation {
  public Geometry component;
  public int segIndex;
  public Coordinate coordinate;

  public GeometryLocation(Geometry component, int segIndex, Coordinate coord) {
    this.component = component;
    this.segIndex = segIndex;
    this.coordinate = coord;
  }

  public Coordinate getCoordinate() {
    return coordinate;
  }

  @Override
  public String toString() {
    return component.getGeometryType() + "[" + segIndex + "]-" + org.locationtech.jts.io.WKTWriter.toPoint(coordinate);
  }

  public GeometryLocation(Geometry component, Coordinate pt) {
    this(component, -1, pt);
  }
}
