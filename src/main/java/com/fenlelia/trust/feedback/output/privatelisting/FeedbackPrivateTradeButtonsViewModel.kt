/*
 * Holds the reply and dispute button state for one participant's feedback on a private trade; the
 * default constructor hides both buttons.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import com.fenlelia.trust.feedback.output.shared.model.Participant
import com.fenlelia.trust.feedback.output.shared.ui.DisputeButtonViewModel

class FeedbackPrivateTradeButtonsViewModel(
        val tradeToken: String? = null,
        val replyingToName: String? = null,
        val disputeButtonViewModel: DisputeButtonViewModel = DisputeButtonViewModel(),
        val disputeButtonVisible: Boolean = false,
        val replyButtonVisible: Boolean = false
) {

    companion object {

        /**
         * Builds a view model passing a data trade, dispute and participant
         */
        @JvmStatic
        fun fromDataModel(trade: Trade, dispute: Dispute?, participant: Participant, tradeClosed: Boolean) =
                FeedbackPrivateTradeButtonsViewModel(
                        tradeToken = trade.tradeToken,
                        replyingToName = participant.name,
                        disputeButtonViewModel = DisputeButtonViewModel.fromDataModel(trade, dispute),
                        disputeButtonVisible = if (participant.currentUser == false) {
                            // Needs currentUser explicitly false, no reply yet, and an open trade
                            // or hasGivenFeedback true or null; e.g. no feedback given shows
                            // dispute while open, hides it once closed.
                            participant.feedback?.reply == null && (!tradeClosed || participant.hasGivenFeedback != false)
                        } else false,
                        replyButtonVisible = if (participant.currentUser == false && participant.hasGivenFeedback == true) {
                            // Needs hasGivenFeedback exactly true, no existing reply and a closed
                            // trade, so it stays hidden on an open trade.
                            participant.feedback?.reply == null && tradeClosed
                        } else false
                )
    }
}
