/*
 * Shows a screen with a fixed icon saying feedback was already given, picking its title, body and
 * button strings from the feedback input mode and passing button taps to the caller's
 * onActionClick.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.ratings.R
import by.zalrezo.resources.R as StringR
import ratings.ui.compose.RatingTextImageScreen

@Composable
internal fun FeedbackInputAlreadySent(
    modifier: Modifier = Modifier,
    feedbackInputMode: FeedbackInputMode,
    onActionClick: () -> Unit
) {
    // The when returns a three-item list that is split by position into title, body and action
    // ids, so every branch must keep that order. Any mode other than the two named ones uses the
    // else set.
    val (titleResId, textResId, actionResId) =
        when (feedbackInputMode) {
            // REQUEST_REVIEW pairs the already-asked title and action with the out-of-time body
            // text.
            FeedbackInputMode.REQUEST_REVIEW ->
                listOf(
                    StringR.string.ratings_feedback_input_error_already_asked_title,
                    StringR.string.ratings_feedback_input_error_out_of_time_body,
                    StringR.string.ratings_feedback_input_error_already_asked_action
                )

            // SEND_FIRST uses buyer-specific title and body but shares the already-asked action
            // label.
            FeedbackInputMode.SEND_FIRST ->
                listOf(
                    StringR.string.ratings_feedback_input_error_already_sent_by_buyer_title,
                    StringR.string.ratings_feedback_input_error_already_sent_by_buyer_body,
                    StringR.string.ratings_feedback_input_error_already_asked_action
                )

            else -> listOf(
                StringR.string.ratings_feedback_input_error_already_sent_title,
                StringR.string.ratings_feedback_input_error_already_sent_body,
                StringR.string.ratings_feedback_input_error_already_sent_action
            )
        }

    // Ids are turned into strings here, during composition.
    RatingTextImageScreen(
        modifier = modifier,
        icon = R.drawable.ratings_ic_already_sent,
        title = stringResource(id = titleResId),
        text = stringResource(id = textResId),
        action = stringResource(id = actionResId),
        onActionClick = onActionClick
    )
}
