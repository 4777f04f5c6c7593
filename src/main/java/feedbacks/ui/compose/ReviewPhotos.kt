/*
 * Renders a horizontal strip of review photo thumbnails and reports which one was tapped.
 * ReviewPhotos walks the list of image models and wraps each one in ReviewPhoto. It turns that
 * card's parameterless click into onPhotoClick(index), so callers receive a position rather than
 * the URL. Scroll position can be hoisted by passing lazyListState.
 */
package feedbacks.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard

import app.theme.tokens.ZalrezoTheme

@Composable
internal fun ReviewPhoto(
    modifier: Modifier = Modifier,
    photo: String,
    onPhotoClick: () -> Unit,
) {
    // Zero content padding lets the 64 dp image fill the card up to its shape-clipped edges.
    ZalrezoCard(
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
        enabled = true,
        onClick = onPhotoClick,
        shape = ZalrezoTheme.shapes.card,
    ) {
        // Placeholder and error slots are empty lambdas, so no loading or failure content is
        // supplied here.
        ZalrezoAsyncImage(
            modifier =
                Modifier
                    .size(64.dp),
            model = photo,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = {},
            error = {},
        )
    }
}

@Composable
internal fun ReviewPhotos(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    photos: List<String>,
    onPhotoClick: (position: Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        state = lazyListState,
    ) {
        itemsIndexed(
            items = photos,
            key = { index, _ -> index.toString() },
        ) { index, item ->
            ReviewPhoto(photo = item) { onPhotoClick(index) }
        }
    }
}
