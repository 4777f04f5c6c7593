/*
 * Holds the full-screen gallery's image list, selected position and display flags as one
 * GalleryState in LiveData, building a new object on each change so observers get whole snapshots.
 * init must run first, because every other method returns early while no state is set. Both select
 * methods turn smoothScroll on, while tapping an image flips only showContent.
 */
package by.zalrezo.messaging.ui.gallery

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel

internal class GalleryVM : BaseViewModel() {

    class GalleryState(
        val uris: List<Uri>,
        val selected: Int,

        val smoothScroll: Boolean,
        val showContent: Boolean
    )

    val state = MutableLiveData<GalleryState>()

    fun init(uris: List<Uri>, selected: Uri) {
        val selectedIndex = uris.indexOf(selected)
        state.value = GalleryState(uris, selectedIndex, smoothScroll = false, showContent = true)
    }

    fun onImageClick() {
        val current = state.value ?: return
        state.value = GalleryState(
            current.uris,
            current.selected,
            current.smoothScroll,
            !current.showContent
        )
    }

    fun select(position: Int) {
        val current = state.value ?: return

        if (position !in (0..current.uris.size)) return

        state.value =
            GalleryState(current.uris, position, smoothScroll = true, showContent = current.showContent)
    }

    fun select(uri: Uri) {
        val current = state.value ?: return

        // A URI that is not in the list leaves the state unchanged.
        val img = current.uris.indexOf(uri)
        if (img == -1) return

        state.value =
            GalleryState(current.uris, img, smoothScroll = true, showContent = current.showContent)
    }
}
