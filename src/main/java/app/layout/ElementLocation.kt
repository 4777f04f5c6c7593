/*
 * Holds an element's position, width and label as one immutable value.
 */
package app.layout

data class ElementLocation(
    val x: Int,
    val y: Int,
    val width: Int,
    val label: String
)
