/*
 * Immutable state of the complaint-reason screen; it starts in progress, with nothing loaded and
 * no dialog shown.
 */
package feedback.complain

import complaint.ComplainReasonData as ComplainReason

data class FeedbackComplainState(
    val isInProgress: Boolean = true,
    val error: Throwable? = null,
    val reasons: List<ComplainReason>? = null,
    val snackError: Throwable? = null,
    val isComplainEnabled: Boolean = false,
    val dialog: DialogConfig? = null,
)
