package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import com.fenlelia.trust.feedback.output.shared.model.Participant
import com.fenlelia.trust.feedback.output.shared.viewmodel.FeedbackListItem

/**
 * View model for [FeedbackPrivatePendingView].
 *
 * @property tradeToken the token of the trade.
 * @property titleViewModel the view model of the [FeedbackTradeTitleView].
 * @property pendingViewModel the view model of the [FeedbackPendingView].
 * @property buttonsViewModel the view model of the [FeedbackPrivateTradeButtonsView].
 */
public class FeedbackPrivatePendingViewModel(
        public val tradeToken: String? = null,
        public val titleViewModel: FeedbackTradeTitleViewModel? = null,
        public val pendingViewModel: FeedbackPendingViewModel? = null,
        public val buttonsViewModel: FeedbackPrivateTradeButtonsViewModel? = null
) : FeedbackListItem() {

    /**
     * Build a [FeedbackPrivatePendingViewModel] from the data
     * models [Trade] and [Dispute].
     *
     * @param context the [Context].
     * @param trade the [Trade].
     * @param tradeClosed indicate if the trade is closed.
     * @param participantFeedback the participant of the feedback.
     * @param participantTrade the participant of the trade.
     * @param dispute the [Dispute] linked to the [Trade], if any.
     * @return the [FeedbackPrivatePendingViewModel].
     */
    public companion object {
        /**
         * Static so Java callers can reach it without going through the companion.
         */
        @JvmStatic
        public fun fromDataModel(
                context: Context,
                trade: Trade,
                tradeClosed: Boolean = true,
                participantFeedback: Participant,
                participantTrade: Participant,
                dispute: Dispute?
        ): FeedbackPrivatePendingViewModel =
                FeedbackPrivatePendingViewModel(
                        tradeToken = trade.tradeToken,
                        titleViewModel = FeedbackTradeTitleViewModel.fromDataModel(
                                context,
                                trade,
                                participantTrade
                        ),
                        pendingViewModel = FeedbackPendingViewModel.fromDataModel(
                                context,
                                trade,
                                tradeClosed,
                                participantFeedback,
                                participantTrade
                        ),
                        buttonsViewModel = FeedbackPrivateTradeButtonsViewModel.fromDataModel(
                                trade,
                                dispute,
                                participantFeedback,
                                tradeClosed
                        )
                )
    }
}
