/*
 * Shows the forbidden-error state of feedback input as an icon, title, body and action label,
 * passing the action tap to the caller.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.ratings.R.drawable
import by.zalrezo.resources.R.string
import ratings.ui.compose.RatingTextImageScreen

@Composable
fun FeedbackInputForbidden(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit
) {
    // Arguments are positional, so their order must match RatingTextImageScreen's parameters.
    RatingTextImageScreen(modifier, drawable.ratings_ic_forbidden, stringResource(string.ratings_feedback_input_error_forbidden_title),
        stringResource(string.ratings_feedback_input_error_forbidden_body), stringResource(string.ratings_feedback_input_error_forbidden_action),
        onActionClick)
}
