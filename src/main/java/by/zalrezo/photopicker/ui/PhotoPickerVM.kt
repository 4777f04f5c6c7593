/*
 * Turns each list from the gallery into UI state. Photos are mapped to Photo items, and albums are
 * built from the photos that have a non-empty album name; both go into a PhotoCache, which holds
 * the selection and the chosen album. Every user action updates that cache and then republishes
 * the LiveData values from it. setSelectLimit sets the cache's limit and then subscribes to the
 * gallery.
 */
package by.zalrezo.photopicker.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.photopicker.gallery.Gallery
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import photo.Photo
import photo.PhotoAlbum
import photo.PhotoCache

class PhotoPickerVM(
    private val gallery: Gallery,
    private val appPreferences: AppPreferences
) : BaseViewModel() {

    sealed class UiState {
        object Loading : UiState()

        data class Data(
            val photos: List<Photo>,
            val chosenAlbum: PhotoAlbum?,
            val albums: List<PhotoAlbum>,
        ) : UiState()
    }

    private var selectLimit = 0

    var uiState = MutableLiveData<UiState>()

    var hasSelection = MutableLiveData<Boolean>()

    var selectedNames = MutableLiveData<Resource<List<String>>>()

    /**
     * Starts at 0, so observers see a count before any data arrives.
     */
    var selectedCount = MutableLiveData<Int>().apply { value = 0 }

    private var selection = PhotoCache()

    /**
     * The limit reaches the cache before subscribing, so the cache has it when the first list
     * arrives.
     */
    fun setSelectLimit(selectLimit: Int) {
        this.selectLimit = selectLimit
        selection.maxSize = selectLimit
        subscribeToPhotoGallery()
    }

    fun subscribeToPhotoGallery() {
        // Loading is posted before the subscription triggers the gallery's load. Each Photo id is
        // the hash of its content URI string, so equal URIs give equal ids.
        gallery.getPhotosStream()
            .onStart { uiState.postValue(UiState.Loading) }
            .map { photos ->
                photos.map { photo ->
                    Photo(
                        id = photo.path.hashCode().toString(),
                        pickedIndex = null,
                        dateTaken = photo.dateTaken,
                        uri = photo.path,
                        albumId = photo.albumId,
                        albumName = photo.albumName
                    )
                }
            }
            .map { photos ->
                val nonSystemPhotos = photos.filter { it.albumName.isNullOrEmpty().not() }

                // Names each album after its first photo. For example, photos in albums 5, 5 and 9
                // give two albums, 5 then 9, in first-seen order, which follows the gallery's
                // newest-modified order.
                val albums = nonSystemPhotos.groupBy { it.albumId }
                    .map { entry ->
                        val item = entry.value[0]
                        PhotoAlbum(
                            id = item.albumId,
                            name = item.albumName
                        )
                    }
                // All photos go forward, including those without an album name; only the album
                // list leaves them out.
                photos to albums
            }.onEach { (photos, albums) ->
                selection.updateData(photos, albums)
                updateState()
            }.launchIn(viewModelScope)
    }

    fun selectPhotoByPath(path: String) {
        selection.addPhoto(
            path,
        )
        // Picking by path resets the saved album choice to null.
        selection.saveSelectedAlbum(null, appPreferences)
        updateHasSelection()
        updateState()
    }

    fun togglePhoto(photo: Photo) {
        selection.togglePhoto(photo)
        updateHasSelection()
        updateState()
    }

    /**
     * Compares with PhotoAlbum equality; choosing the album that is already saved skips both the
     * save and the UI refresh.
     */
    fun selectAlbum(photoAlbum: PhotoAlbum?) {
        val selectedAlbum = selection.getSelectedAlbum(appPreferences)
        if (selectedAlbum == photoAlbum) return

        selection.saveSelectedAlbum(photoAlbum, appPreferences)
        updateState()
    }

    fun updateSelectedNames() {
        // Publishes the URIs of the picked photos, in the order that getPickedPhotos returns them.
        selectedNames.value = Resource(selection.getPickedPhotos().map { it.uri })
    }

    private fun updateHasSelection() {
        hasSelection.value = selection.getPickedCount() > 0
    }

    /**
     * selectedCount is recomputed from the cache on every state update, while hasSelection changes
     * only on user actions.
     */
    private fun updateState() {
        selectedCount.value = selection.getPickedPhotos().size
        uiState.value = UiState.Data(
            photos = selection.getVisiblePhotos(appPreferences),
            chosenAlbum = selection.getSelectedAlbum(appPreferences),
            albums = selection.albums,
        )
    }

}
