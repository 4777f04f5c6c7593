/*
 * Keeps every known photo keyed by id, an optional album filter, and an ordered list of picked
 * photos with a cap. setAllPhotos replaces the catalog but writes the picked copies back in, so
 * selections survive a reload. The photos view is rebuilt from the map on each read. pickPhoto
 * toggles a photo: picking appends it with the next index while under limit, and unpicking closes
 * the gap by shifting later indexes down. Picked state is held in both the map and the list, so
 * any change has to update both.
 */
package by.zalrezo.photopicker.ui.data

import by.zalrezo.re.core.kotlin.extensions.replace

class Photos {

    var chosenAlbum: PhotoAlbum? = null
        private set

    var albums: List<PhotoAlbum> = emptyList()
        private set

    /**
     * At its default of 0, pickPhoto cannot pick anything until a caller raises it.
     */
    var limit: Int = 0

    private val internalPhotosMap = mutableMapOf<String, Photo>()

    private val pickedPhotoList = mutableListOf<Photo>()

    val photos: List<Photo>
        get() {
            // With no album chosen, all photos are returned, and the result is always newest
            // dateTaken first.
            return (chosenAlbum?.run {
                internalPhotosMap.values.filter { it.albumId == chosenAlbum?.id }
            } ?: internalPhotosMap.values).toMutableList().sortedByDescending { it.dateTaken }
        }

    fun changeAlbum(album: PhotoAlbum?) {
        chosenAlbum = album
    }

    val pickCount
        get() = pickedPhotoList.size

    @Synchronized
    fun setAllPhotos(photos: List<Photo>, photoAlbums: List<PhotoAlbum>) {
        albums = photoAlbums
        internalPhotosMap.clear()
        photos.forEach { internalPhotosMap[it.id] = it }
        // Picked copies overwrite the fresh entries, so their pickedIndex is kept even if the new
        // list lacks them.
        pickedPhotoList.forEach { internalPhotosMap[it.id] = it }
    }

    @Synchronized
    fun addAndPickPhoto(uriPath: String) {
        // The id comes from the URI's hash, so the same URI maps to the same key.
        val photoId = uriPath.hashCode().toString()
        val photo = Photo(
            photoId,
            uri = uriPath,
            dateTaken = System.currentTimeMillis(),
            albumId = -1L,
            albumName = null
        )

        internalPhotosMap[photoId] = photo
        pickPhoto(photo)
    }

    fun pickPhoto(photo: Photo) {
        // Reads the map's current copy rather than the argument, because the caller's copy may
        // hold a stale pickedIndex. Unknown ids are ignored.
        val originalPhoto = internalPhotosMap[photo.id] ?: return
        if (originalPhoto.pickedIndex != null) {
            // Unpicking: photos picked after this one move down by one index
            val indexToRemove = originalPhoto.pickedIndex
            for (i in pickedPhotoList) {
                i.pickedIndex?.let {
                    if (indexToRemove < it) {
                        pickedPhotoList.replace(i, i.copy(pickedIndex = it - 1))
                    }
                }
            }
            // Copies the shifted entries into the map. For example, with picks 1, 2 and 3,
            // unpicking 2 turns 3 into 2.
            for (i in pickedPhotoList) {
                internalPhotosMap[i.id] = i
            }
            internalPhotosMap[originalPhoto.id] = originalPhoto.copy(pickedIndex = null)
            pickedPhotoList.remove(originalPhoto)
        } else {
            if (pickedPhotoList.size < limit) {
                // The next index is one past the highest: an empty list gives 1, and picks 1 and 2
                // give 3. At the limit, the call does nothing.
                val index = (pickedPhotoList.maxByOrNull { it.pickedIndex ?: -1 }?.pickedIndex ?: 0) + 1
                originalPhoto.copy(pickedIndex = index)
                    .also {
                        pickedPhotoList.add(it)
                        internalPhotosMap[it.id] = it
                    }
            }
        }
    }

    /**
     * Returns a snapshot, so callers cannot change the internal list.
     */
    val pickedPhotos: List<Photo>
        get() = pickedPhotoList.toList()
}
