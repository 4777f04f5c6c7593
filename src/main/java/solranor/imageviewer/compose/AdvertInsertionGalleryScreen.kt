/*
 * Shows a full-screen gallery of advert images in which the user can page through the images,
 * delete the current one, or move it to the front. The state is the current index, the working
 * image list and a list of removed images, and the URL list shown in the thumbnails and footer is
 * derived from the working list. Back press, the header close button and deleting the only image
 * all end in onClose. Only that last-image delete passes an empty list and a null selection; the
 * other exits pass the remaining list and its first image.
 */
package solranor.imageviewer.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.icons3.Bin
import by.zalrezo.solranor.ui.imageviewer.data.AdvertInsertGalleryImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.gallery.ui.compose.GalleryHeader
import by.zalrezo.gallery.ui.compose.GalleryThumbnailRow
import icons.IconHolderB

@Composable
fun AdvertInsertionGalleryScreen(
    images: List<AdvertInsertGalleryImage>,
    initialIndex: Int,
    onClose: (
        allImages: List<AdvertInsertGalleryImage>,
        deletedImages: List<AdvertInsertGalleryImage>,
        selectedImage: AdvertInsertGalleryImage?
    ) -> Unit
) {
    // Keyed on initialIndex, so a new initialIndex from the caller resets the position to it.
    val currentIndex = remember(initialIndex) { mutableIntStateOf(initialIndex) }
    // Keyed on images, so a new input list discards earlier deletions and reorders.
    val imageList = remember(images) { mutableStateOf(images) }
    // This is a plain list rather than state, so adding to it causes no recomposition. Because it
    // is not keyed, it keeps earlier removals even if images changes.
    val removedImages = remember { mutableListOf<AdvertInsertGalleryImage>() }
    // Keyed on the list instance, and each delete or reorder assigns a new list, so the URLs are
    // rebuilt after every edit.
    val titleList = remember(imageList.value) { mutableStateOf(imageList.value.map { it.galleryUrl }) }
    // The first image is reported as the selection, which after onMainClick is the image made
    // main. It is null only when the list is empty.
    val onGalleryExited = { onClose(imageList.value, removedImages, imageList.value.firstOrNull()) }
    ZalrezoBackPressHandler(onBackPressed = onGalleryExited)
    val headerContent: @Composable () -> Unit = {
        ZalrezoClickableImage(
            zalrezoIcon = IconHolderB.Sharp.Bin,
            onClick = {
                // Deleting the only remaining image closes the gallery
                if (imageList.value.size == 1) {
                    removedImages.add(imageList.value[currentIndex.intValue])
                    onClose(emptyList(), removedImages, null)
                } else {
                    // The image is recorded before removal so that onClose receives it among the
                    // deleted images.
                    removedImages.add(imageList.value[currentIndex.intValue])
                    val updatedList = imageList.value.toMutableList()
                    // currentIndex then points at the image that followed the deleted one; deleting
                    // the last image moves it back to the new last one.
                    updatedList.removeAt(currentIndex.intValue)
                    imageList.value = updatedList
                    // For three images with index 2 shown, the new lastIndex is 1, so the index
                    // becomes 1. Deleting index 0 keeps 0, which now shows the former second
                    // image.
                    currentIndex.intValue = currentIndex.intValue.coerceAtMost(updatedList.lastIndex)
                }
            }
        )
    }
    // For a main-image move, a list [A, B, C] at index 2 becomes [C, A, B] with index 0, so the
    // footer then gets isMain true.
    GalleryThumbnailRow(
        images = titleList.value,
        currentPageIndex = currentIndex.intValue,
        onPageChanged = { currentIndex.intValue = it },
        galleryHeaderContent = {
            GalleryHeader(
                currentIndex = currentIndex.intValue,
                total = imageList.value.size,
                trailing = { headerContent() },
                onCloseClick = onGalleryExited
            )
        },
        galleryFooterContent = {
            AdvertInsertionGalleryFooter(
                imgs = titleList.value,
                selectedIndex = currentIndex.intValue,
                isMain = currentIndex.intValue == 0,
                onSelect = { currentIndex.intValue = it },
                onMainClick = {
                    // Moves the current image to the front of the list
                    val draggableList = imageList.value.toMutableList()
                    draggableList.add(0, draggableList.removeAt(currentIndex.intValue))
                    imageList.value = draggableList
                    currentIndex.intValue = 0
                }
            )
        }
    )
}
