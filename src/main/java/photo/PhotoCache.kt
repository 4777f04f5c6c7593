/*
 * Keeps the photos offered by a picker together with the user's picks. Every photo sits in a map
 * by id, and picked photos also sit in a list, so each toggle updates both to keep their
 * pickedIndex values in step. The chosen album id lives in AppPreferences, where 0 means all
 * albums.
 */
package photo

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.ktx.replaceElement

class PhotoCache {
    val photos = LinkedHashMap<String, Photo>()
    private val pickedPhotos = mutableListOf<Photo>()
    /**
     * With the default of 0, no photo can be picked until this value is raised.
     */
    var maxSize: Int = 0
    var albums: List<PhotoAlbum> = emptyList()

    @Synchronized
    fun addPhoto(uriPath: String) {
        // The id is the path's hash code. The new photo is picked right away if room remains.
        val photoUri = uriPath.hashCode().toString()
        val photo = Photo(
            id = photoUri,
            pickedIndex = null,
            uri = uriPath,
            dateTaken = System.currentTimeMillis(),
            albumId = -1,
            albumName = null
        )
        photos[photoUri] = photo
        togglePhoto(photo)
    }

    fun getPickedCount(): Int = pickedPhotos.size

    fun saveSelectedAlbum(album: PhotoAlbum?, appPreferences: AppPreferences) {
        appPreferences.chosenPhotoAlbumId = album?.id ?: 0
    }

    fun getSelectedAlbum(appPreferences: AppPreferences): PhotoAlbum? {
        val chosenPhotoAlbumId = appPreferences.chosenPhotoAlbumId
        return if (chosenPhotoAlbumId != 0L) {
            val fromPersistent = albums.firstOrNull {
                it.id == chosenPhotoAlbumId
            }
            // A stored album that is no longer in albums is reset to 0 and treated as no
            // selection.
            if (fromPersistent == null) appPreferences.chosenPhotoAlbumId = 0
            fromPersistent
        } else {
            null
        }
    }

    fun getVisiblePhotos(appPreferences: AppPreferences): List<Photo> {
        val selectedAlbum = getSelectedAlbum(appPreferences)
        return photos.values
            .filter { (selectedAlbum == null || it.albumId == selectedAlbum.id) }
            .sortedWith(DateTakenComparator())
    }

    fun getPickedPhotos(): List<Photo> = pickedPhotos.toList()

    fun togglePhoto(photo: Photo) {
        // The cached copy, not the argument, decides the current pickedIndex. Unknown ids are
        // ignored.
        val photoToToggle = photos[photo.id] ?: return
        val pickedIndex = photoToToggle.pickedIndex

        if (pickedIndex != null) {
            // Shift down the indices of photos picked after the one being unpicked
            pickedPhotos.forEach {
                // For picked indices 1, 2 and 3, unpicking 2 turns 3 into 2.
                if (it.pickedIndex != null && pickedIndex < it.pickedIndex) {
                    pickedPhotos.replaceElement(it, it.copy(pickedIndex = it.pickedIndex - 1))
                }
            }

            pickedPhotos.forEach { photos[it.id] = it }
            photos[photoToToggle.id] = photoToToggle.copy(pickedIndex = null)
            pickedPhotos.remove(photoToToggle)

        } else if (pickedPhotos.size < maxSize) {
            // The next index is one above the highest. With 1 and 2 picked it is 3, and an empty
            // list gives 0 + 1 = 1.
            val nextIndex = (pickedPhotos.maxByOrNull { it.pickedIndex ?: -1 }?.pickedIndex ?: 0) + 1
            val newPickedPhoto = photoToToggle.copy(pickedIndex = nextIndex)
            pickedPhotos.add(newPickedPhoto)
            photos[newPickedPhoto.id] = newPickedPhoto
        }
    }

    @Synchronized
    fun updateData(newPhotos: List<Photo>, photoAlbums: List<PhotoAlbum>) {
        albums = photoAlbums
        photos.clear()
        newPhotos.forEach {
            photos[it.id] = it
        }
        // Picked photos are written back over the new data so that their pickedIndex survives a
        // refresh.
        pickedPhotos.forEach {
            photos[it.id] = it
        }
    }

    // Newest photos first
    class DateTakenComparator : Comparator<Photo> {
        override fun compare(first: Photo, second: Photo) = second.dateTaken.compareTo(first.dateTaken)
    }
}
