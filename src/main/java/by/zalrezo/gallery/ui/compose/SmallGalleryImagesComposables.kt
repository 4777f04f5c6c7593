/*
 * Supplies composable lambdas for the thumbnail strip: two identical 18 dp placeholders, which
 * SmallImage passes as its placeholder and error content, and a three-item SmallGalleryImages
 * preview, also wrapped in a Surface.
 */
package by.zalrezo.gallery.ui.compose

import android.net.Uri
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImagePlaceholder

object SmallGalleryImagesComposables {

    val spacerTrailContent: @Composable () -> Unit = {
        ZalrezoImagePlaceholder(size = 18.dp)
    }

    val spacerLeadContent: @Composable () -> Unit = {
        ZalrezoImagePlaceholder(size = 18.dp)
    }

    /**
     * Empty Uris with index 0 selected; onSelect ignores taps, so the highlight stays on the first
     * thumbnail.
     */
    val previewContent: @Composable () -> Unit = {
        SmallGalleryImages(
            models = listOf(
                Uri.EMPTY,
                Uri.EMPTY,
                Uri.EMPTY,
            ),
            selected = 0,
            onSelect = { _ -> },
        )
    }

    val surfaceContent: @Composable () -> Unit = {
        Surface(content = previewContent)
    }
}
