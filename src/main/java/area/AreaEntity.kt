/*
 * Holds one area as a display label paired with its value.
 */
package area

data class AreaEntity(
    val label: String,
    val value: String
)
