/*
 * Album id and optional name, which Photos matches against Photo.albumId when filtering.
 */
package by.zalrezo.photopicker.ui.data

data class PhotoAlbum(val id: Long, val name: String?)
