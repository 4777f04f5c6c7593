/*
 * Shows the screen for feedback that can no longer be left because its time ran out. It is a fixed
 * icon with title, body and action texts from resources, and the action click goes to the caller
 * through onActionClick.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.ratings.R.drawable
import by.zalrezo.resources.R.string
import ratings.ui.compose.RatingTextImageScreen

@Composable
internal fun FeedbackInputOutOfDate(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit
) {
    RatingTextImageScreen(
        modifier = modifier,
        icon = drawable.ratings_ic_out_of_time,
        title = stringResource(string.ratings_feedback_input_error_out_of_time_title),
        text = stringResource(string.ratings_feedback_input_error_out_of_time_body),
        action = stringResource(string.ratings_feedback_input_error_out_of_time_action),
        onActionClick = onActionClick
    )
}
