/*
 * Shows the general error screen for ratings: fixed error texts, an icon and a button that calls
 * onRetryClick.
 */
package ratings.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.ratings.R
import by.zalrezo.resources.R as ResR

@Composable
fun RatingsError(modifier: Modifier = Modifier, onRetryClick: () -> Unit) {
    // The modifier passed in reaches the root Column of RatingTextImageScreen, so callers can size
    // or position the whole error screen.
    RatingTextImageScreen(
        modifier = modifier,
        icon = R.drawable.ratings_ic_error,
        title = stringResource(id = ResR.string.ratings_feedback_input_error_general_title),
        text = stringResource(id = ResR.string.ratings_feedback_input_error_general_body),
        action = stringResource(id = ResR.string.ratings_feedback_input_error_general_action),
        onActionClick = onRetryClick
    )
}
