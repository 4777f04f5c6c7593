/*
 * Computes the boundary of a geometry under a chosen BoundaryNodeRule, with the mod-2 rule as the
 * default. Single lines and multilines are handled here by counting endpoints, and any other
 * geometry falls back to its own getBoundary. For a multiline, endpoints builds a fresh count map
 * keyed by coordinate and then keeps each point whose count the rule accepts. A single surviving
 * point is returned as a Point instead of a MultiPoint.
 */
package jts.boundary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.locationtech.jts.algorithm.BoundaryNodeRule;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateArrays;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.Point;

public class BoundaryBuilder {

	public Geometry input;
	public BoundaryNodeRule boundaryRule;
	public GeometryFactory factory;

	/**
	 * Raw map from Coordinate to EndpointCount; it is null until the first endpoints call, and
	 * each call replaces it.
	 */
	public Map endpointCounts;

	public BoundaryBuilder(final Geometry geom) {
		this(geom, BoundaryNodeRule.MOD2_BOUNDARY_RULE);
	}

	public BoundaryBuilder(final Geometry geom, final BoundaryNodeRule boundaryRule) {
		this.input = geom;
		this.factory = geom.getFactory();
		this.boundaryRule = boundaryRule;
	}

	public static Geometry boundaryOf(Geometry g, BoundaryNodeRule boundaryRule) {
		final var builder = new BoundaryBuilder(g, boundaryRule);
		return builder.computeBoundary();
	}

	/**
	 * Points never have a boundary, lines depend on the rule, and higher dimensions always report
	 * one. For example, a closed line under mod-2 has its endpoint counted twice, which is even,
	 * so it has no boundary.
	 */
	public static boolean hasBoundary(Geometry g, BoundaryNodeRule boundaryRule) {
		if (g.isEmpty()) return false;
		switch (g.getDimension()) {
			case 0 -> {
				return false;
			}
			case 1 -> {
				Geometry bdy = boundaryOf(g, boundaryRule);
				return !bdy.isEmpty();
			}
			default -> {
				return true;
			}
		}
	}

	private void addEndpoint(Coordinate pt) {
		EndpointCount counter = (EndpointCount) endpointCounts.get(pt);
		if (counter == null) {
			counter = new EndpointCount();
			endpointCounts.put(pt, counter);
		}
		counter.count++;
	}

	private Geometry boundaryOfLine(LineString line) {
		// Checks the whole input, which is this same line when called from computeBoundary.
		if (this.input.isEmpty()) return emptyBoundary();
		// A closed line uses one endpoint twice, so the rule is asked about a count of 2.
		if (line.isClosed()) {
			if (this.boundaryRule.isInBoundary(2)) {
				return line.getStartPoint();
			} else {
				return this.factory.createMultiPoint();
			}
		}

		return this.factory.createMultiPoint(
				new Point[]{line.getStartPoint(), line.getEndPoint()}
		);
	}

	private Geometry boundaryOfMultiLine(MultiLineString lines) {
		if (this.input.isEmpty()) return emptyBoundary();

		Coordinate[] endpoints = endpoints(lines);

		if (endpoints.length == 1) {
			return this.factory.createPoint(endpoints[0]);
		}
		return this.factory.createMultiPointFromCoords(endpoints);
	}

	private Coordinate[] endpoints(MultiLineString lines) {
		List bdyPts = new ArrayList();

		// TreeMap orders keys by Coordinate comparison, which uses only x and y, so endpoints that
		// differ only in z count as one point.
		this.endpointCounts = new TreeMap();
		for (int i = 0; i < lines.getNumGeometries(); i++) {
			LineString line = (LineString) lines.getGeometryN(i);
			// Component lines with no points add no endpoints.
			if (line.getNumPoints() != 0) {
				addEndpoint(line.getCoordinateN(0));
				addEndpoint(line.getCoordinateN(line.getNumPoints() - 1));
			}
		}

		Iterator it = this.endpointCounts.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			int count = ((EndpointCount) entry.getValue()).count;
			// Under mod-2, two lines joined end to end share a point counted twice, which is
			// dropped, while their far ends are each counted once and kept.
			boolean isInBoundary = this.boundaryRule.isInBoundary(count);
			if (isInBoundary) bdyPts.add(entry.getKey());
		}

		return CoordinateArrays.toCoordinateArray(bdyPts);
	}

	public Geometry computeBoundary() {
		if (this.input instanceof LineString) return boundaryOfLine((LineString) this.input);

		if (
				this.input instanceof MultiLineString
		) return boundaryOfMultiLine((MultiLineString) this.input);

		return this.input.getBoundary();
	}

	private MultiPoint emptyBoundary() {
		return this.factory.createMultiPoint();
	}
}
