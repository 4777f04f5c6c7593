/*
 * Generic interface with two type parameters and no methods.
 */
package functional.throwing;

public interface PairMarker<T1, T2> {
}
