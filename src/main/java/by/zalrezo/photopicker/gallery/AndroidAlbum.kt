/*
 * Holds one album: its id, its display name and its photos.
 */
package by.zalrezo.photopicker.gallery

data class AndroidAlbum(
    val id: Long,
    val name: String,
    val photos: List<AndroidPhoto>
)
