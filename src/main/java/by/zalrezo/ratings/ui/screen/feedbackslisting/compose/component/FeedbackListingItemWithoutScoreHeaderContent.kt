package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import card.AppCardColumn as KufarCardColumn
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Header card of a listing whose user has no score yet: a title and a short explanation.
 */
@Composable
fun FeedbackListingItemWithoutScoreHeaderContent(
    modifier: Modifier = Modifier,
) {
    KufarCardColumn(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        content = FeedbackListingItemWithoutScoreSingletons.headerContentLambda,
    )
}
