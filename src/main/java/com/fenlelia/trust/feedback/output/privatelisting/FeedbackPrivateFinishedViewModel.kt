/*
 * Holds the trade token plus the three child view models that FeedbackPrivateFinishedView binds to
 * its title, participant and button views. fromDataModel builds all three from one trade, an
 * optional dispute and two participants: the title from participantTrade, the participant and
 * buttons from participantFeedback. With every argument defaulted to null it forms the empty item
 * the view binds to clear itself.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import com.fenlelia.trust.feedback.output.shared.model.Participant
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackParticipantViewModel

class FeedbackPrivateFinishedViewModel(
    val tradeToken: String? = null,
    val titleViewModel: FeedbackTradeTitleViewModel? = null,
    val participantViewModel: FeedbackParticipantViewModel? = null,
    val buttonsViewModel: FeedbackPrivateTradeButtonsViewModel? = null
) : FeedbackListItem() {

    companion object {
        /**
         * Callable from Java as a static method; a null dispute is passed on to the participant
         * and button builders as is.
         */
        @JvmStatic
        fun fromDataModel(context: Context,
                          trade: Trade,
                          tradeClosed: Boolean,
                          participantFeedback: Participant,
                          participantTrade: Participant,
                          dispute: Dispute?) : FeedbackPrivateFinishedViewModel =
                FeedbackPrivateFinishedViewModel(
                        trade.tradeToken,
                        FeedbackTradeTitleViewModel.fromDataModel(context, trade, participantTrade),
                        FeedbackParticipantViewModel.fromDataModel(context, participantFeedback, trade, dispute, true),
                        FeedbackPrivateTradeButtonsViewModel.fromDataModel(trade, dispute, participantFeedback, tradeClosed))
    }
}
