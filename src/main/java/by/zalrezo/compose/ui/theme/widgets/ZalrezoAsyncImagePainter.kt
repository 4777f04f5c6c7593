package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * ZalrezoAsyncImage whose placeholder and error are painters, drawn in the image's place while it
 * loads and when loading fails.
 *
 * The image may be given as model, url or imagePathOrUrl (call sites use all three names); the
 * first one set among model, url, imagePathOrUrl wins.
 */
@Composable
fun ZalrezoAsyncImagePainter(
    model: Any? = null,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.FillHeight,
    contentDescription: String? = null,
    url: String? = null,
    imagePathOrUrl: String? = null,
) {
    ZalrezoAsyncImage(
        model = model ?: url ?: imagePathOrUrl,
        modifier = modifier,
        isPlaceholderVisible = placeholder,
        isErrorVisible = error,
        contentScale = contentScale,
        contentDescription = contentDescription,
    )
}
