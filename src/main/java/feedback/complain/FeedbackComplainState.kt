/*
 * Reducers over the complaint state, each returning a changed copy. Loading goes through
 * showProgress, then withReasons or withError; selection and typed text then decide
 * isComplainEnabled, while the dialog and snack helpers also end progress.
 */
package feedback.complain

import complaint.ComplainReasonData as ComplainReason

fun FeedbackComplainState.showProgress(): FeedbackComplainState =
    copy(
        isInProgress = true,
        error = null
    )

fun FeedbackComplainState.withReasons(reasons: List<ComplainReason>): FeedbackComplainState =
    copy(
        isInProgress = false,
        error = null,
        reasons = reasons
    )

fun FeedbackComplainState.withError(error: Throwable?): FeedbackComplainState =
    copy(
        isInProgress = false,
        error = error
    )

/**
 * A reason without textReviewData enables complaining at once; otherwise withReviewText decides.
 * Only reasons whose id matches the chosen one become selected.
 */
fun FeedbackComplainState.selectReason(reason: ComplainReason): FeedbackComplainState =
    copy(
        isComplainEnabled = reason.textReviewData == null,
        reasons = reasons?.map { it.copy(isSelected = reason.id == it.id) }
    )

fun FeedbackComplainState.reset(): FeedbackComplainState = copy(snackError = null)

fun FeedbackComplainState.withSnackError(error: Throwable?): FeedbackComplainState =
    copy(
        isInProgress = false,
        snackError = error
    )

// Complaining is enabled only while the text length fits the selected reason's bounds.
fun FeedbackComplainState.withReviewText(textReview: String): FeedbackComplainState {
    // Without a selected reason that has textReviewData, the state comes back unchanged.
    return reasons
        ?.firstOrNull { it.isSelected }
        ?.textReviewData
        ?.let {
            // The text is stored on every reason, not only on the selected one.
            val reasons = reasons.map {
                it.copy(textReview = textReview)
            }

            // Bounds are inclusive: with minLength 10 and maxLength 500, lengths 10 and 500 enable
            // it, and 501 does not.
            copy(
                isComplainEnabled = it.minLength <= textReview.length && textReview.length <= it.maxLength,
                reasons = reasons
            )
        } ?: this
}

fun FeedbackComplainState.showLimitReachedDialog(): FeedbackComplainState {
    return copy(
        isInProgress = false,
        dialog = DialogConfig.LimitReached
    )
}

fun FeedbackComplainState.showAlreadyComplainedDialog(): FeedbackComplainState {
    return copy(
        isInProgress = false,
        dialog = DialogConfig.AlreadyComplained
    )
}
