/*
 * One device image row: content URI string, capture time and album.
 */
package by.zalrezo.photopicker.gallery

data class AndroidPhoto(
    val id: Long,
    val path: String,
    val dateTaken: Long,
    val albumId: Long,
    val albumName: String?,
)
