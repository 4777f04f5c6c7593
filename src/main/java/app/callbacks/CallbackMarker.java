/*
 * Declares a memberless interface that types can implement as a tag.
 */
package app.callbacks;

public interface CallbackMarker {
}
