/*
 * Shows picked feedback image URIs in a paged gallery where the user can browse them and delete
 * some. The surviving list is handed back through onClose. Two pieces of local state are shared by
 * everything on screen: the current page index and a working copy of the list. The pager, the
 * header counter, the bin button and the footer thumbnails all read and update these two values.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons3.Bin
import app.theme2.ThemeColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.gallery.ui.compose.GalleryHeader
import by.zalrezo.gallery.ui.compose.GalleryThumbnailRow
import by.zalrezo.gallery.ui.compose.SmallGalleryImages
import icons.IconHolderB

@Composable
fun FeedbackInputGalleryScreen(
    images: List<Uri>,
    initialIndex: Int,
    onClose: (List<Uri>) -> Unit
) {
    // Keyed on initialIndex, so a new starting index from the caller resets the selection.
    // Recompositions with the same value keep the user's page.
    var selectedIndex by remember(initialIndex) { mutableIntStateOf(initialIndex) }
    // Keyed on images, so a different list from the caller discards local deletions. Edits replace
    // the list rather than mutate it, so Compose sees each change.
    var selectedImages by remember(images) { mutableStateOf(images) }

    // Back press reports the working list, including any deletions made here.
    ZalrezoBackPressHandler { onClose(selectedImages) }

    val headerContent: @Composable () -> Unit = {
        ZalrezoClickableImage(
            zalrezoIcon = IconHolderB.Sharp.Bin,
            tint = ThemeColor.mainColor.color
        ) {
            // Removing the last remaining image closes the gallery with an empty list
            if (selectedImages.size == 1) {
                onClose(emptyList())
            }

            selectedImages = selectedImages.toMutableList().apply {
                // selectedIndex is clamped below, so deleting the last position keeps it in range.
                removeAt(selectedIndex)
            }
            // With 3 images at index 2, deleting leaves lastIndex 1, so the index becomes 1. With
            // an empty list lastIndex is -1, and coerceAtLeast lifts the index back to 0.
            selectedIndex = selectedIndex.coerceAtMost(selectedImages.lastIndex).coerceAtLeast(0)
        }
    }

    // Swiping updates selectedIndex, so the header counter and the bin button act on the visible
    // page.
    GalleryThumbnailRow(
        images = selectedImages,
        currentPageIndex = selectedIndex,
        onPageChanged = { selectedIndex = it },
        galleryHeaderContent = {
            GalleryHeader(
                currentIndex = selectedIndex,
                total = selectedImages.size,
                trailing = {
                    headerContent()
                },
                onCloseClick = { onClose(selectedImages) }
            )
        },
        galleryFooterContent = {
            if (selectedImages.size != 1) {
                // The thumbnail strip is left out when exactly one image remains.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    SmallGalleryImages(
                        modifier = Modifier.align(Alignment.Center),
                        models = selectedImages,
                        selected = selectedIndex,
                        onSelect = { selectedIndex = it },
                        contentPadding = PaddingValues(16.dp)
                    )
                }
            }
        }
    )
}
