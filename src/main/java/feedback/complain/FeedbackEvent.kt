/*
 * Input events for the complaint flow: reason choice and typed text carry data, while button
 * clicks, retry, snackbar dismissal and the complain request are singletons.
 */
package feedback.complain

import complaint.ComplainReasonData as ComplainReason

sealed class FeedbackEvent {
    class ReasonSelected(val data: ComplainReason) : FeedbackEvent()

    class MessageEvent(val value: String) : FeedbackEvent()

    data object OnPositiveDialogButtonClick : FeedbackEvent()

    data object OnErrorDialogClosed : FeedbackEvent()

    data object Retry : FeedbackEvent()

    data object HideSnackBarError : FeedbackEvent()

    data object Complain : FeedbackEvent()
}
