/*
 * Empty final class with no members, state or behaviour.
 */
package app.markers2;

public final class EmptyMarkerOne {
}
