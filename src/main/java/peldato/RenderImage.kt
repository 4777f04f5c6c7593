/*
 * Loads the image at item.link asynchronously and draws it across the full available width,
 * clipped to the card shape.
 */
package peldato

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.detail.ContentItem
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage

/**
 * The image at the item's link, full width, in the card shape.
 */
@SuppressLint("ComposableNaming")
@Composable
internal fun renderImage(item: ContentItem.Image) {
    // FillWidth scales the image to the width and keeps its aspect ratio, so the height follows
    // the image.
    ZalrezoAsyncImage(
        model = item.link,
        modifier = Modifier.fillMaxWidth(),
        shape = ZalrezoTheme.shapes.card,
        contentScale = ContentScale.FillWidth
    )
}
