/*
 * Interface with no methods, usable only as a type marker.
 */
package functional.throwing;

public interface EmptyMarker {
}
