/*
 * Lays out one row of a feedback card: a rating bar and a status badge side by side, 12 dp apart
 * and centred vertically, each shown only when its data calls for it.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.widgets.rating.ZalrezoRatingBar
import feedback2.FeedbackRatingStatus
import ui.badge.ZalrezoBadge

@Composable
fun FeedbacksListingItemCardRatingContent(
    score: Float?,
    reviewStatus: FeedbackRatingStatus,
    color: Long,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null, zero or negative score hides the bar, so 0f shows nothing while 4.5f draws it;
        // Color(Long) reads the value as packed ARGB.
        if (score != null && score > 0f) {
            ZalrezoRatingBar(
                rating = score,
                color = Color(color)
            )
        }
        // Empty status text drops the badge entirely, whatever happen holds.
        if (reviewStatus.status.isNotEmpty()) {
            // The badge style follows reviewStatus.happen: null gives primary orange, true gives
            // promo blue and false gives promo red; the when covers every Boolean? value.
            val (type, schemeColor) = when (reviewStatus.happen) {
                null -> ZalrezoBadgeTypeToken.PRIMARY to ZalrezoBadgeColorSchemeToken.ORANGE
                true -> ZalrezoBadgeTypeToken.PROMO to ZalrezoBadgeColorSchemeToken.BLUE
                false -> ZalrezoBadgeTypeToken.PROMO to ZalrezoBadgeColorSchemeToken.RED
            }
            ZalrezoBadge(
                text = reviewStatus.status,
                type = type,
                colorScheme = schemeColor
            )
        }
    }
}
