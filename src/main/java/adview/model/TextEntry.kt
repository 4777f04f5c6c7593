/*
 * A plain class, not a data class, so instances compare by identity.
 */
package adview.model

class TextEntry(
    val id: Int,
    val text: String
)
