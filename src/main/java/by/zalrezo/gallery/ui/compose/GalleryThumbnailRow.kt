package by.zalrezo.gallery.ui.compose

import androidx.compose.runtime.Composable

/**
 * Full-screen gallery of [images] opened at [currentPageIndex], with a header above and a footer
 * (thumbnails, captions, actions) below; a swipe reports the new page through [onPageChanged].
 * The screen is [GalleryScreenContent], where a tap on the image hides and shows header and footer.
 */
@Composable
fun GalleryThumbnailRow(
    images: List<Any>,
    currentPageIndex: Int,
    onPageChanged: (Int) -> Unit,
    galleryHeaderContent: @Composable () -> Unit,
    galleryFooterContent: @Composable () -> Unit,
) {
    GalleryScreenContent(
        images = images,
        index = currentPageIndex,
        onSelect = onPageChanged,
        header = galleryHeaderContent,
        footer = galleryFooterContent,
    )
}
