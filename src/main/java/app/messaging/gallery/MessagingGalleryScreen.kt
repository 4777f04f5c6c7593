/*
 * Shows received message images full screen, with the sender name, date and optional text in a
 * footer. Only the current page and whether the text is expanded are held locally; the image list
 * comes straight from the caller and never changes here. The row, header and footer share the page
 * index state, so a swipe or a thumbnail tap moves them all together.
 */
package app.messaging.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import by.zalrezo.gallery.ui.compose.GalleryHeader
import by.zalrezo.gallery.ui.compose.GalleryThumbnailRow

@Composable
fun MessagingGalleryScreen(
    images: List<Any>,
    pageIndex: Int,
    onBackClicked: () -> Unit,
    userName: String,
    date: String,
    text: String?
) {
    // Keyed on pageIndex, so a new starting page from the caller replaces the page the user swiped
    // to.
    val pageIndexState = remember(pageIndex) { mutableIntStateOf(pageIndex) }
    // Not keyed, so the expanded text stays expanded across page changes and only resets when this
    // screen leaves composition.
    val expandedState = remember { mutableStateOf(false) }

    // Closing only calls onBackClicked; nothing edited here is handed back to the caller.
    GalleryThumbnailRow(
        images = images,
        currentPageIndex = readPageIndex(pageIndexState),
        onPageChanged = { updatePageIndex(pageIndexState, it) },
        galleryHeaderContent = {
            GalleryHeader(
                currentIndex = readPageIndex(pageIndexState),
                total = images.size,
                onCloseClick = onBackClicked
            )
        },
        galleryFooterContent = {
            MessagingGalleryFooter(
                userName = userName,
                date = date,
                text = text,
                images = images,
                selectedItemIndex = readPageIndex(pageIndexState),
                expanded = readExpanded(expandedState),
                onTextExpand = { updateExpanded(expandedState, it) },
                onSelect = { updatePageIndex(pageIndexState, it) }
            )
        }
    )
}

private fun readPageIndex(state: MutableIntState): Int = state.intValue

private fun updatePageIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun readExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun updateExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
