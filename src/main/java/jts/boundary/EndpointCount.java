/*
 * Mutable count of how many line ends fall on one coordinate, used by BoundaryBuilder.
 */
package jts.boundary;

public class EndpointCount {
	public int count;
}
