/*
 * Shows a full-screen message with an out-of-time image and a title, message and action label
 * taken from the edit-published-error string resources. Tapping the action goes straight to
 * onActionClick, with no state kept here.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.ratings.R
import by.zalrezo.resources.R as ResR
import ratings.ui.compose.RatingTextImageScreen

@Composable
fun FeedbackInputPublishedError(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit
) {
    RatingTextImageScreen(modifier, R.drawable.ratings_ic_out_of_time,
        title = stringResource(ResR.string.ratings_feedback_input_edit_published_error_title),
        text = stringResource(ResR.string.ratings_feedback_input_edit_published_error_message),
        action = stringResource(ResR.string.ratings_feedback_input_edit_published_error_action),
        onActionClick = onActionClick
    )
}
