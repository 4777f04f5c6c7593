package jts.boundary;

import jts.algorithm.BoundaryRule;
import jts.algorithm.Noder;
import jts.algorithm.SimpleNoder;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.PrecisionModel;

import tuple.SegmentString;

public class GeometryNoder {

	public final Noder noder = new SimpleNoder();
	public PrecisionModel precisionModel;
	public SegmentString[] segmentStrings;

	public GeometryNoder(final Geometry g0, final Geometry g1) {
		// Defaults to FALLBACK_RULE, unlike BoundaryBuilder, which defaults to DEFAULT_RULE.
		this(g0, g1, BoundaryRule.FALLBACK_RULE);
	}

	public GeometryNoder(final Geometry g0, final Geometry g1, BoundaryRule boundaryRule) {

		// g0's model is kept unless g1's compares greater; on a tie g0 wins.
		if (g0.getPrecisionModel().compareTo(g1.getPrecisionModel()) >= 0) {
			setPrecisionModel(g0.getPrecisionModel());
		} else {
			setPrecisionModel(g1.getPrecisionModel());
		}

		// Indices 0 and 1 match the order of the geometry arguments.
		this.segmentStrings = new SegmentString[2];
		this.segmentStrings[0] = new SegmentString(0, g0, boundaryRule);
		this.segmentStrings[1] = new SegmentString(1, g1, boundaryRule);
	}

	/**
	 * Sets the field and the noder together so the two never differ.
	 */
	public void setPrecisionModel(PrecisionModel pm) {
		this.precisionModel = pm;
		this.noder.setPrecisionModel(pm);
	}
}
