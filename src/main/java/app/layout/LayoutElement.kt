/*
 * Describes a named layout element with its location and bounds.
 */
package app.layout

import app.geometry.Bounds

interface LayoutElement {
    val name: String

    val location: ElementLocation

    val bounds: Bounds
}
