/*
 * Draws a paged photo gallery with a header, an optional thumbnail strip and a callback for each
 * page shown. One local index state is shared by the pager, the header and the thumbnails. Swipes
 * and thumbnail taps both write to it, and an effect keyed on it reports every new value to
 * onSelect.
 */
package by.zalrezo.ratings.ui.feedbackgallery.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.gallery.ui.compose.GalleryHeader
import by.zalrezo.gallery.ui.compose.GalleryThumbnailRow
import by.zalrezo.gallery.ui.compose.SmallGalleryImages

@Composable
fun FeedbackGalleryScreen(
    images: List<Any>,
    selectedIndex: Int,
    onBackClicked: () -> Unit,
    onSelect: (index: Int) -> Unit
) {
    // Keyed on selectedIndex, so a new value from the caller resets the state, while changes made
    // by the user survive recomposition.
    var selectedIndexState by remember(selectedIndex) { mutableIntStateOf(selectedIndex) }

    // Runs on first composition and again whenever the index changes, so the starting photo counts
    // as viewed; choosing the index that is already selected triggers nothing.
    LaunchedEffect(selectedIndexState) {
        onSelect.invoke(selectedIndexState)
    }

    GalleryThumbnailRow(
        images = images,
        currentPageIndex = selectedIndexState,
        onPageChanged = { selectedIndexState = it },
        galleryHeaderContent = {
            GalleryHeader(
                currentIndex = selectedIndexState,
                total = images.size,
                onCloseClick = onBackClicked
            )
        },
        galleryFooterContent = {
            // Thumbnails are shown only when there is more than one image
            if (images.size != 1) {
                Box(modifier = Modifier.fillMaxSize()) {
                    SmallGalleryImages(
                        modifier = Modifier.align(Alignment.Center),
                        models = images,
                        selected = selectedIndexState,
                        onSelect = { selectedIndexState = it },
                        contentPadding = PaddingValues(16.dp)
                    )
                }
            }
        }
    )
}
