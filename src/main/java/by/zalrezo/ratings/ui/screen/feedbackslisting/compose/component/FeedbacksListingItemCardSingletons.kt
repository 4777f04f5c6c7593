/*
 * Keeps one composable lambda, run in a Box scope, that shows the localized reply label in bold
 * title style with the green accent text colour. Because it is a val in an object, every caller
 * reuses the same instance.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold

internal object FeedbacksListingItemCardSingletons {
    val `lambda-1`: @Composable BoxScope.() -> Unit = {
        ZalrezoText(
            text = stringResource(id = R.string.ratings_feedback_listing_reply),
            style = KufarTheme.typography.title.bold(),
            color = KufarTheme.colors.text.accent.green.base,
        )
    }
}
