/*
 * Shows a horizontally scrolling strip of square 64dp photo thumbnails, each loaded from its
 * string model and reporting its list index when tapped. FeedbacksListingPhotosContent lays out
 * the row and can append one blank tertiary-colored tile after the photos. ReviewPhoto wraps each
 * image in a clickable card. Both the loading and the failed state of an image show the same
 * secondary-colored square.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import card.AppCardBox as ZalrezoCardBox
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * The caller's modifier is chained after fillMaxWidth, so a width it sets is applied after full
 * width. Passing listState lets the caller keep or drive the scroll position; the default is
 * remembered across recompositions.
 */
@Composable
fun FeedbacksListingPhotosContent(
    photos: List<String>,
    showFooter: Boolean,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onPhotoClick: (index: Int) -> Unit,
) {
    // An empty photo list renders nothing at all, even when showFooter is true.
    if (photos.isNotEmpty()) {
        // The 16dp horizontal padding insets only the first and last tiles. The 8dp spacing falls
        // between tiles, including before the footer.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Items are keyed by their position in the list
            itemsIndexed(photos, key = { index, _ -> index.toString() }) { index, photo ->
                ReviewPhoto(
                    modifier = Modifier.animateItem(),
                    photo = photo,
                ) { onPhotoClick(index) }
            }

            // The footer is one extra item after the last photo, sized to match the thumbnails so
            // the row keeps one height. Its Box has no content.
            if (showFooter) {
                item {
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .background(
                                color = KufarTheme.colors.background.neutral.tertiary,
                                shape = KufarTheme.shapes.card.shape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                    }
                }
            }
        }
    }
}

@Composable
private fun ReviewPhoto(
    modifier: Modifier = Modifier,
    photo: String,
    onPhotoClick: () -> Unit,
) {
    // Zero content padding lets the image fill the card edge to edge, clipped to the card shape,
    // and the whole card handles the tap.
    ZalrezoCardBox(
        modifier = modifier,
        shape = KufarTheme.shapes.card,
        contentPadding = PaddingValues(0.dp),
        onClick = onPhotoClick,
    ) {
        // Crop fills the 64dp square and trims whatever overflows, so wide and tall photos both
        // appear square.
        ZalrezoAsyncImage(
            modifier = Modifier.size(64.dp),
            model = photo,
            contentScale = ContentScale.Crop,
            placeholder = {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(KufarTheme.colors.background.neutral.secondary),
                    contentAlignment = Alignment.Center,
                ) {
                }
            },
            error = {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(KufarTheme.colors.background.neutral.secondary),
                    contentAlignment = Alignment.Center,
                ) {
                }
            },
        )
    }
}
