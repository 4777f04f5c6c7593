package app.geom.crossing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import mu0.SearchFormState;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.LineSegment;

import qu0.RingEdge;

/**
 * Collects the segments of ring groups that a ray from a point crosses and takes its answer from
 * the lowest crossing.
 */
public class RayCrossingCounter {

	/**
	 * Orders crossing segments so that Collections.min yields one deterministic segment among
	 * those crossed.
	 */
	public static class CrossingSegment implements Comparable{

		public LineSegment segment;
		public int location;
		
		public CrossingSegment(LineSegment segment, int location) {
			// Copies the segment, because callers pass the shared scratch segment, which is
			// overwritten on the next loop pass.
			this.segment = new LineSegment(segment);
			this.location = location;
		}
		
		@Override
		public int compareTo(Object o) {
			CrossingSegment other = (CrossingSegment)o;
			// Segments whose x-ranges do not overlap are ordered by x alone; touching ranges count
			// as not overlapping.
			if (segment.minX() >= other.segment.maxX())
	            return 1;
	        if (segment.maxX() <= other.segment.minX())
	            return -1;
	        // Overlapping segments are ordered by where one lies relative to the other, so the
	        // lower one sorts first.
	        int orientIndex = segment.orientationIndex(other.segment);
	        if (orientIndex != 0)
	            return orientIndex;
	        // the segments appear to be equal!? Compare them anyway to get a deterministic ordering
	        // (Unless they are equal!)
	        // Do this by using the orientation of the other relative to this
	        orientIndex = -1 * other.segment.orientationIndex(segment);
	        if (orientIndex != 0)
	            return orientIndex;
	        // otherwise, impossible to say which is greater, or even what the orientation is!
	        return segment.compareTo(other.segment);
		}
		
		@Override
		public String toString(){
			return segment.toString();
		}
		/**
		 * Static accessor for the location stored with a crossing.
		 */
		public static int getLocation(CrossingSegment seg){
			return seg.location;
		}
		
	}
	
	/**
	 * Reused for every segment to avoid allocation; this makes the counter unsafe to share across
	 * threads.
	 */
	public LineSegment scratchSegment = new LineSegment();
	public Collection rings;
	
	/**
	 * Elements must be RingGroup, or the casts in collectCrossings throw ClassCastException.
	 */
	public RayCrossingCounter(List rings) {
		this.rings = rings;
	}
	
	/**
	 * Returns every crossing segment for the point; the list is empty when no group's envelope
	 * spans p.y.
	 */
	public final List collectCrossings(Coordinate p) {
		List crossings = new ArrayList();
		Iterator ri = rings.iterator();
		while (ri.hasNext()) {
			RingGroup rg = (RingGroup) ri.next();
			Envelope rgEnv = rg.getEnvelope();
			// Skips whole groups whose vertical extent excludes the point, since none of their
			// segments can reach it.
			if (p.y < rgEnv.getMinY() || p.y > rgEnv.getMaxY())
	            continue;
			collectRingCrossings(p, rg.getEdges(), crossings);
		}
		return crossings;
	}
	
	public final void collectRingCrossings(Coordinate p, List edges, List crossings) {
		Iterator ei = edges.iterator();
		while (ei.hasNext()) {
			RingEdge edge = (RingEdge) ei.next();
			// Inactive edges never contribute crossings.
			if (! edge.isActive())
	            continue;
			collectSegmentCrossings(p, edge, crossings);
		}
	}
	
	/**
	 * Walks consecutive coordinate pairs, so a ring of n points yields n-1 segments.
	 */
	public final void collectSegmentCrossings(Coordinate p, RingEdge edge, List crossings) {
		Coordinate[] ring = edge.getRing().getCoordinates();
		for (int i = 0; i < ring.length - 1; i++) {
			scratchSegment.p0 = ring[i];
			scratchSegment.p1 = ring[i+1];
			// ensure segment is upward
			if (scratchSegment.p0.y > scratchSegment.p1.y)
	            scratchSegment.reverse();
			// skip segment if it is entirely to the left
			if (Math.max(scratchSegment.p0.x, scratchSegment.p1.x) < p.x)
	            continue;
			// skip segment if it is a horizontal line
			if (scratchSegment.isHorizontal())
	            continue;
			// Inclusive on both ends, so a point level with a vertex matches both segments that
			// meet there.
			if (p.y < scratchSegment.p0.y || p.y > scratchSegment.p1.y)
	            continue;
			// skip if the point lies clockwise of the segment
			int orient = SearchFormState.orientationIndex(scratchSegment.p0, scratchSegment.p1, p);
			// Only a point on or left of the upward segment counts, so the segment lies at or
			// right of p.
			if (orient == -1)
	            continue;
			
			// The contribution depends on whether the segment kept its stored direction (1) or was
			// flipped upward (2).
			int loc = edge.getCrossingContribution(1);
	        // a reversed segment contributes differently
			if (! scratchSegment.p0.equals(ring[i]))
			   loc = edge.getCrossingContribution(2);
			
			// collect the crossing segment
			crossings.add(new CrossingSegment(scratchSegment, loc));
		}
	}
	
	/**
	 * Returns 0 when nothing is crossed, otherwise the location of the lowest crossing segment.
	 */
	public int locate(Coordinate p) {
		List crossings = collectCrossings(p);
		if (crossings.size() == 0)
			return 0;
		
		// choose the lowest crossing segment
		CrossingSegment seg0 = (CrossingSegment) Collections.min(crossings);
		return CrossingSegment.getLocation(seg0);
	}
	
}
