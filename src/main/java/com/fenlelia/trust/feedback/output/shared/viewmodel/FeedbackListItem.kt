/*
 * Sorts trades into feedback rows and wraps them in a PrivateListingViewModel: one list holds the
 * feedback the current user gave, the other holds what the other participant gave. Each usable
 * trade adds exactly one row to each list. Whether a row is built as finished or pending depends
 * on the participants' hasGivenFeedback flags and on whether the trade is shown in private. A
 * second factory maps bare participants straight to FeedbackParticipantViewModel rows.
 */
package com.fenlelia.trust.feedback.output.shared.viewmodel

import android.content.Context
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivateFinishedViewModel
import com.fenlelia.trust.feedback.output.privatelisting.FeedbackPrivatePendingViewModel
import com.fenlelia.trust.feedback.output.privatelisting.PrivateListingViewModel
import com.fenlelia.trust.feedback.output.privatelisting.Trade
import com.fenlelia.trust.feedback.output.shared.model.Participant
import java.util.Date

abstract class FeedbackListItem {

    companion object {
        @JvmStatic
        fun fromTradeDataModel(context: Context, trades: List<Trade>): PrivateListingViewModel {
            // Items for the feedback of the other participant
            val receivedItems: kotlin.collections.MutableList<FeedbackListItem> = ArrayList()
            // Items for the feedback of the current user
            val givenItems: kotlin.collections.MutableList<FeedbackListItem> = ArrayList()

            for (trade in trades) {
                // The filters match only true or false, so a participant whose currentUser flag is
                // null is never picked for either side.
                val currentUser = trade.participants?.firstOrNull { it.currentUser == true }
                val otherUser = trade.participants?.firstOrNull { it.currentUser == false }

                // A trade lacking either side is skipped, so it adds no row to either list.
                if (currentUser == null || otherUser == null) {
                    continue
                }

                val areBothFeedbackGiven = currentUser.hasGivenFeedback == true && otherUser.hasGivenFeedback == true
                // A trade with no expiryDate never counts as expired. For example, an expiry one
                // day in the past makes Date().after return true.
                val isTradeExpired = trade.expiryDate?.let { Date().after(it) } ?: false
                val shouldBeShowInPrivate = areBothFeedbackGiven || isTradeExpired

                if (currentUser.hasGivenFeedback == true) {
                    // Here the current user is passed before the other user. The received rows
                    // below swap this order.
                    givenItems.add(FeedbackPrivateFinishedViewModel.fromDataModel(context, trade, shouldBeShowInPrivate, currentUser, otherUser, otherUser.dispute))
                } else {
                    givenItems.add(FeedbackPrivatePendingViewModel.fromDataModel(context, trade, shouldBeShowInPrivate, currentUser, otherUser, otherUser.dispute))
                }

                // The other user's feedback becomes a finished row only once the trade is shown in
                // private. Until both sides have given feedback or the trade expires, it stays
                // pending even if already given.
                if (otherUser.hasGivenFeedback == true && shouldBeShowInPrivate) {
                    receivedItems.add(FeedbackPrivateFinishedViewModel.fromDataModel(context, trade, shouldBeShowInPrivate, otherUser, currentUser, otherUser.dispute))
                } else {
                    receivedItems.add(FeedbackPrivatePendingViewModel.fromDataModel(context, trade, shouldBeShowInPrivate, otherUser, currentUser, otherUser.dispute))
                }
            }

            return PrivateListingViewModel(receivedReviews = receivedItems, givenReviews = givenItems)
        }

        @JvmStatic
        fun fromParticipantDataModel(context: Context, unsortedParticipants: List<Participant>): List<FeedbackListItem> {
            return unsortedParticipants
                    .asSequence()
                    .map { FeedbackParticipantViewModel.fromDataModel(context, it, null, null, false) }
                    .toList()
        }
    }
}
