/*
 * Holds a photo album's id and optional display name.
 */
package photo

data class PhotoAlbum(
    val id: Long,
    val name: String?
)
