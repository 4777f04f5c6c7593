/*
 * Holds the preview screen's image list, selection and display flags as one PreviewState in
 * LiveData, replacing the whole object on each action. Every action returns early until init has
 * set a first state. Going back, sending and removing the last image each post a FinishResult to
 * finish, carrying the list and whether to send it.
 */
package by.zalrezo.messaging.ui.gallery

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm

internal class GalleryPreviewVM : BaseViewModel() {


    /**
     * smoothScroll is false in the state built by init and true after any select or removal, so
     * only later selection changes are marked for animation.
     */
    class PreviewState(
        val uris: List<Uri>,
        val selected: Int,

        val smoothScroll: Boolean,
        val showContent: Boolean
    )

    class FinishResult(
        val uris: List<Uri>,
        val shouldSend: Boolean
    )

    val state = MutableLiveData<PreviewState>()
    val finish = MutableLiveData<CancellationConfirm<FinishResult>>()

    fun init(uris: List<Uri>, selected: Uri) {
        /**
         * If selected is not in uris, indexOf gives -1 and that index is stored as the selection.
         */
        val selectedIndex = uris.indexOf(selected)
        state.value = PreviewState(uris, selectedIndex, smoothScroll = false, showContent = true)
    }

    fun onBackPressed() {
        val current = state.value ?: return
        finish.value = CancellationConfirm(FinishResult(current.uris, false))
    }

    fun onImageClick() {
        val current = state.value ?: return
        state.value = PreviewState(
            current.uris,
            current.selected,
            current.smoothScroll,
            !current.showContent
        )
    }

    fun onSendClick() {
        val current = state.value ?: return
        finish.value = CancellationConfirm(FinishResult(current.uris, true))
    }

    fun removeSelected() {
        val current = state.value ?: return

        // Removing the only image posts an empty list with no send instead of storing an empty
        // state.
        if (current.uris.size == 1) {
            finish.value = CancellationConfirm(FinishResult(emptyList(), false))
            return
        }

        // Keeps the selection inside the list that is one item shorter
        val selectedIndex = current.selected % (current.uris.size - 1)

        // Traced through: with three images, selection 2 becomes 2 % 2 = 0 and selection 1 stays
        // 1, and then the item at the old index is dropped.
        val updatedList = current.uris.toMutableList().apply { removeAt(current.selected) }
        state.value = PreviewState(
            updatedList,
            selectedIndex,
            smoothScroll = true,
            showContent = current.showContent
        )
    }

    fun select(index: Int) {
        val current = state.value ?: return

        if (index !in (0..current.uris.size)) {
            return
        }

        state.value = PreviewState(
            current.uris,
            index,
            smoothScroll = true,
            showContent = current.showContent
        )
    }

    fun select(uri: Uri) {
        val current = state.value ?: return

        val index = current.uris.indexOf(uri)
        if (index == -1) {
            return
        }

        state.value = PreviewState(
            current.uris,
            index,
            smoothScroll = true,
            showContent = current.showContent
        )
    }
}
