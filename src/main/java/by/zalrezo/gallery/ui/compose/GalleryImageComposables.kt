/*
 * Holds two composable lambdas that draw the same gallery image placeholder, one for placeholder
 * slots and one for previews.
 */
package by.zalrezo.gallery.ui.compose

import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoGalleryImagePlaceholder

object GalleryImageComposables {
    val placeholderContent: @Composable () -> Unit = { ZalrezoGalleryImagePlaceholder() }
    val previewContent: @Composable () -> Unit = { ZalrezoGalleryImagePlaceholder() }
}
