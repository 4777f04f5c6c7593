/*
 * Holds one gallery photo, whose pickedIndex is null while it is not picked.
 */
package photo

data class Photo(
    val id: String,
    val pickedIndex: Int?,
    val dateTaken: Long,
    val uri: String,
    val albumId: Long,
    val albumName: String?
)
