package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.rating.ZalrezoRatingLine
import by.zalrezo.compose.ui.theme.widgets.ZalrezoRatingsLine
import feedback.FeedbacksListingRatingData
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * The user's rating: score, stars and review count, then one ZalrezoRatingLine per star value (5 down
 * to 1, in the order of the scores map) with its share of all feedbacks and its count.
 */
@Composable
fun FeedbacksListingRatingCard(
    rating: FeedbacksListingRatingData,
    modifier: Modifier = Modifier,
    color: Color = KufarTheme.colors.background.surface.primary,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoBackground(color)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        ZalrezoRatingsLine(
            rating = rating.score,
            reviewsCount = rating.totalFeedbacks,
        )
        rating.scores.forEach { (stars, count) ->
            ZalrezoRatingLine(
                count = stars,
                filled = count,
                total = rating.totalFeedbacks,
                modifier = Modifier.padding(top = 8.dp),
                useCustomCount = false,
            )
        }
    }
}
