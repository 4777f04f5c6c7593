/*
 * Shows a full-screen preview of picked images with an editable caption before they are sent,
 * keeping the caption, image list and current page in local Compose state seeded from the
 * parameters. The thumbnail row, header and footer all read and write that shared state through
 * the private helpers, so swiping, tapping a thumbnail and deleting an image stay in step.
 * Closing, by system back or the header, hands the current caption and images to onCloseClick, and
 * sending hands them to onSendClick, so the caller receives any edits.
 */
package app.messaging.gallery

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.gallery.ui.compose.GalleryHeader
import by.zalrezo.gallery.ui.compose.GalleryThumbnailRow
import app.theme2.ThemeColor
import icons.IconHolderB
import app.icons3.Bin

@Composable
fun MessagingGalleryPreviewScreen(
    images: List<Uri>,
    pageIndex: Int,
    text: String,
    onSendClick: (String, List<Uri>) -> Unit,
    onCloseClick: (String, List<Uri>) -> Unit
) {
    // Keyed on the parameter, so a new text, images or pageIndex from the caller discards local
    // edits and starts again from the new value.
    val textState = remember(text) { mutableStateOf(text) }
    val imagesState = remember(images) { mutableStateOf(images) }
    val pageIndexState = remember(pageIndex) { mutableIntStateOf(pageIndex) }

    // Shared by the system back handler and the header close button, so both report the same
    // edited caption and image list.
    val onBack = {
        onCloseClick(readText(textState), readImages(imagesState))
    }
    ZalrezoBackPressHandler(onBackPressed = onBack)

    // Deletes the page on screen, then clamps the index to the new last index; with [a, b] at
    // index 0, removing a leaves [b] and the index stays 0.
    val binContent: @Composable () -> Unit = {
        ZalrezoClickableImage(
            zalrezoIcon = IconHolderB.Sharp.Bin,
            tint = ThemeColor.accentColor.color,
            onClick = {
                // Removing the last image closes the preview
                if (readImages(imagesState).size == 1) {
                    // The deletion below still runs after this call, leaving an empty list; maxOf
                    // then holds the index at 0 instead of lastIndex -1.
                    onCloseClick(readText(textState), listOf())
                }
                updateImages(
                    imagesState,
                    readImages(imagesState).toMutableList().also {
                        // Removes the page being shown; with images [a, b, c] and index 2, c is
                        // removed and the index moves back to 1 with only 2 items left.
                        it.removeAt(readPageIndex(pageIndexState))
                    }
                )
                updatePageIndex(
                    pageIndexState,
                    readPageIndex(pageIndexState).coerceAtMost(maxOf(readImages(imagesState).lastIndex, 0))
                )
            },
        )
    }

    // The page index from the current state is passed to the row, header and footer, so each
    // redraws when any one of them changes it.
    GalleryThumbnailRow(
        images = readImages(imagesState),
        currentPageIndex = readPageIndex(pageIndexState),
        onPageChanged = { updatePageIndex(pageIndexState, it) },
        galleryHeaderContent = {
            GalleryHeader(
                currentIndex = readPageIndex(pageIndexState),
                total = readImages(imagesState).size,
                trailing = { binContent() },
                onCloseClick = onBack
            )
        },
        galleryFooterContent = {
            GalleryPreviewFooter(
                images = readImages(imagesState),
                selected = readPageIndex(pageIndexState),
                onSelect = { updatePageIndex(pageIndexState, it) },
                text = readText(textState),
                onInputChanged = { updateText(textState, it) },
                onSendClick = {
                    onSendClick(readText(textState), readImages(imagesState))
                }
            )
        }
    )
}

/**
 * These helpers are private to this file, so the same names in other files of the package do not
 * clash.
 */
private fun readText(state: MutableState<String>): String = state.value

private fun updateText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readImages(state: MutableState<List<Uri>>): List<Uri> = state.value

private fun updateImages(state: MutableState<List<Uri>>, value: List<Uri>) {
    state.value = value
}

private fun readPageIndex(state: MutableIntState): Int = state.intValue

private fun updatePageIndex(state: MutableIntState, value: Int) {
    state.intValue = value
}
