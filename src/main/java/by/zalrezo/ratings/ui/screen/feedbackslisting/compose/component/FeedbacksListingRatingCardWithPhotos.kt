/*
 * Lays out a full-width card that stacks a rating block above an optional photo strip, passing the
 * rating, loading flag and photo callbacks straight through to child composables. The card
 * background comes from the theme, while the color parameter only tints the inner rating card.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import feedback.FeedbacksListingPhotosData
import feedback.FeedbacksListingRatingData
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun FeedbacksListingRatingCardWithPhotos(
    rating: FeedbacksListingRatingData,
    feedbacksListingPhotosData: FeedbacksListingPhotosData,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    color: Color = KufarTheme.colors.background.surface.primary,
    onLoadMorePhotos: () -> Unit,
    onPhotoClick: (feedbacksListingPhotosData: FeedbacksListingPhotosData, position: Int) -> Unit
) {
    KufarCardColumn(
        modifier = modifier
            .fillMaxWidth(),
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.primary,
        contentPadding = PaddingValues(horizontal = 0.dp)
    ) {
        KufarBackgroundSpacer(height = 8.dp)
        FeedbacksListingRatingCard(
            rating = rating,
            color = color,
        )
        // The photo strip and its spacers are skipped when there are zero photos, so an empty
        // listing shows only the top spacer and the rating block.
        if (feedbacksListingPhotosData.itemsCount > 0) {
            KufarBackgroundSpacer(height = 8.dp)
            FeedbacksListingHeaderPhotoContent(
                modifier = Modifier.padding(horizontal = 16.dp),
                feedbacksListingPhotosData = feedbacksListingPhotosData,
                isLoading = isLoading,
                onLoadMorePhotos = onLoadMorePhotos,
                onPhotoClick = { data, position -> onPhotoClick(data, position) }
            )
            KufarBackgroundSpacer(height = 16.dp)
        }
    }

}
