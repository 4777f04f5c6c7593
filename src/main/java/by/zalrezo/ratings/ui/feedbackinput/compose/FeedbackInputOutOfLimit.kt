/*
 * Shows the out-of-limit error screen: a forbidden icon, title and message from shared string
 * resources. The caller's modifier and onActionClick go straight to RatingTextImageScreen, whose
 * button takes its label from the out-of-time action string.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import by.zalrezo.ratings.R.drawable
import by.zalrezo.resources.R

import ratings.ui.compose.RatingTextImageScreen

@Composable
fun FeedbackInputOutOfLimit(modifier:Modifier = Modifier, onActionClick:() -> Unit)
{
    RatingTextImageScreen(
        modifier = modifier,
        icon = drawable.ratings_ic_forbidden,
        title = stringResource(R.string.ratings_feedback_input_error_out_of_limit_title),
        text = stringResource(R.string.ratings_feedback_input_error_out_of_limit_message),
        action = stringResource(R.string.ratings_feedback_input_error_out_of_time_action),
        onActionClick = onActionClick)
}
