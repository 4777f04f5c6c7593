/*
 * Defines two composable lambdas held as properties of an object, so each lambda is created once
 * and the same instance is reused wherever it is referenced. The header lambda draws a "without
 * score" listing item as a subtitle heading over a secondary-coloured body message. The preview
 * lambda wraps the header-content composable.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

object FeedbackListingItemWithoutScoreSingletons {
    /**
     * Runs in a ColumnScope, so the two texts stack vertically, with a 6 dp spacer between heading
     * and message.
     */
    val headerContentLambda: @Composable ColumnScope.() -> Unit = {
        ZalrezoTextNew(
            text = stringResource(id = R.string.ratings_feedback_listing_without_score_item_header),
            style = ZalrezoTheme.typography.subtitle
        )
        ZalrezoBackgroundSpacer(height = 6.dp)
        ZalrezoTextNew(
            text = stringResource(id = R.string.ratings_feedback_listing_without_score_item_message),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.body
        )
    }

    /**
     * This takes no receiver, so it can be passed wherever a plain composable lambda is expected.
     */
    val previewLambda: @Composable () -> Unit = { FeedbackListingItemWithoutScoreHeaderContent() }
}
