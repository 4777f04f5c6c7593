/*
 * Data record for one photo, where pickedIndex stays null until Photos assigns a one-based pick
 * order.
 */
package by.zalrezo.photopicker.ui.data

data class Photo(
    val id: String,
    val pickedIndex: Int? = null,
    val dateTaken: Long,
    val uri: String,
    val albumId: Long,
    val albumName: String?
)
