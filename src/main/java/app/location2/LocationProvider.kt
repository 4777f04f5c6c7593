/*
 * Supplies the current location as a string to whatever consumes it.
 */
package app.location2

public interface LocationProvider {
    public val location: String
}
