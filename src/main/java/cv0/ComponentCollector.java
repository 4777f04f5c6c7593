/*
 * Walks a geometry with a GeometryFilter and appends to the list given to the constructor.
 * Collections are visited but not recorded, and each recorded component contributes only its first
 * coordinate, with segment index 0.
 */
package cv0;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.GeometryFilter;

/**
 * Collects a {@link GeometryLocation} for each non-empty point, line and polygon component of a {@link Geometry}
 */
public class ComponentCollector
  implements GeometryFilter {
  /**
   * Builds a new list and returns it, holding components in the order that apply visits them.
   */
  public static List collectComponents(Geometry geom) {
    ArrayList components = new ArrayList();
    geom.apply(new ComponentCollector(components));
    return components;
  }

  public List components = null;

  public ComponentCollector(List components) {
    this.components = components;
  }

  @Override
  public void filter(Geometry geom) {
    // Empty components are skipped, so an empty input gives an empty list.
    if (geom.isEmpty()) return;
    if (geom instanceof Point || geom instanceof LineString || geom instanceof Polygon) {
      components.add(new GeometryLocation(geom, 0, geom.getCoordinate()));
    }
  }
}
