/*
 * Marker interface with no methods, implemented by the descriptor and wrapper node types.
 */
package app.params;

public interface Node {
}
