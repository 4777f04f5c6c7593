/*
 * A fixed set of dialog descriptions, each a single object holding string resource ids for the
 * title, the body and two buttons, where a null id leaves that button without a resource.
 */
package feedback.complain

import androidx.annotation.StringRes
import by.zalrezo.resources.R

sealed class DialogConfig(
    @StringRes val title: Int,
    @StringRes val body: Int,
    @StringRes val positiveButton: Int?,
    @StringRes val negativeButton: Int?,
) {
    /**
     * Carries a positive button id only; negativeButton is null.
     */
    data object LimitReached : DialogConfig(
        title = R.string.ratings_feedback_complain_limit_reached_title,
        body = R.string.ratings_feedback_complain_limit_reached_body,
        positiveButton = R.string.understand,
        negativeButton = null
    )

    data object AlreadyComplained : DialogConfig(
        title = R.string.ratings_feedback_complain_complained_title,
        body = R.string.ratings_feedback_complain_complained_body,
        positiveButton = R.string.ratings_feedback_complain_complained_positive,
        negativeButton = R.string.cancel
    )
}
