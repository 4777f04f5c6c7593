/*
 * Prepares two geometries for intersection work. It picks a precision model from the pair and
 * applies it to the RobustLineIntersector. It then wraps each input in a GeometryGraph tagged 0 or
 * 1 with the given boundary rule, which defaults to the OGC SFS rule.
 */
package jts.boundary;

import org.locationtech.jts.algorithm.BoundaryNodeRule;
import org.locationtech.jts.algorithm.LineIntersector;
import org.locationtech.jts.algorithm.RobustLineIntersector;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.geomgraph.GeometryGraph;

public class GeometryNoder {

	public final LineIntersector noder = new RobustLineIntersector();
	public PrecisionModel precisionModel;
	public GeometryGraph[] segmentStrings;

	public GeometryNoder(final Geometry g0, final Geometry g1) {
		this(g0, g1, BoundaryNodeRule.OGC_SFS_BOUNDARY_RULE);
	}

	public GeometryNoder(final Geometry g0, final Geometry g1, BoundaryNodeRule boundaryRule) {

		// PrecisionModel.compareTo ranks models by how many significant digits they keep, so the
		// more precise model is used and g0 wins a tie.
		if (g0.getPrecisionModel().compareTo(g1.getPrecisionModel()) >= 0) {
			setPrecisionModel(g0.getPrecisionModel());
		} else {
			setPrecisionModel(g1.getPrecisionModel());
		}

		this.segmentStrings = new GeometryGraph[2];
		this.segmentStrings[0] = new GeometryGraph(0, g0, boundaryRule);
		this.segmentStrings[1] = new GeometryGraph(1, g1, boundaryRule);
	}

	public void setPrecisionModel(PrecisionModel pm) {
		this.precisionModel = pm;
		this.noder.setPrecisionModel(pm);
	}
}
