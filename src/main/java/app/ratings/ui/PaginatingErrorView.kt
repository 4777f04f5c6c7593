/*
 * Shows the footer of the reviews list when loading the next page fails: a centred error message
 * and a retry button, with 16dp spacers above, between and below them. The button passes clicks
 * straight to onRetryClick, so the caller has to do the retrying. The caller's modifier is applied
 * before fillMaxWidth and the insets call.
 */
package app.ratings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import buttons.ZalrezoButtonNew as AppButtonWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import styles.colored

@Composable
internal fun FeedbacksListingPaginatingError(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    // Top arrangement keeps the content at the top when the parent gives the column more height
    // than it needs.
    Column(
        // g() applies the window insets padding
        modifier = modifier.fillMaxWidth().g(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BackgroundSpacer(height = 16.dp)
        AppText(
            text = stringResource(R.string.ratings_my_reviews_regular_error),
            style = AppTheme.typography.regular.colored(),
        )
        BackgroundSpacer(height = 16.dp)
        AppButtonWithText(
            text = stringResource(R.string.ratings_my_reviews_regular_error_action),
            onClick = onRetryClick,
        )
        BackgroundSpacer(height = 16.dp)
    }
}
