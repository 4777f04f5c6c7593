/*
 * Shows the success screen after feedback input, with a body text that depends on whether rating
 * is enabled for the segment.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import by.zalrezo.ratings.R.drawable
import by.zalrezo.resources.R.string
import ratings.ui.compose.RatingTextImageScreen

@Composable
fun FeedbackInputSuccess(
    modifier: Modifier = Modifier,
    feedbackSegmentType: FeedbackSegmentType,
    onActionClick: () -> Unit
) {
    // Picks a lead string and a separator, then appends the edit-info text: with rating enabled
    // the body is success_body, three newlines, then edit_info; otherwise it is the send-first
    // text, two newlines, then edit_info.
    val body = when (feedbackSegmentType.isRateEnabled) {
        true -> string.ratings_feedback_input_success_body to "\n\n\n"
        false -> string.ratings_feedback_input_success_body_send_first to "\n\n"
    }.let { stringResource(it.first) + it.second + stringResource(string.ratings_feedback_input_success_body_edit_info) }
    RatingTextImageScreen(modifier, drawable.ratings_ic_success, stringResource(string.ratings_feedback_input_success_title), body,
        stringResource(string.ratings_feedback_input_success_action), onActionClick)
}
