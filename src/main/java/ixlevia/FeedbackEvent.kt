/*
 * Payment-result events: either dismiss, or open feedback input for an ad and a user.
 */
package ixlevia

import mvi.BasePaymentResult

sealed class FeedbackEvent : BasePaymentResult() {

    object Dismiss : FeedbackEvent()

    data class OpenFeedbackInput(
        val adId: Long,
        val userId: String
    ) : FeedbackEvent()
}
