/*
 * Holds the display data for one trade title and builds the localized direction sentence once, at
 * construction. fromDataModel maps a Trade and an optional Participant, keeping the participant's
 * id and name only when that participant is known not to be the current user. A missing seller
 * flag counts as a buyer.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.output.shared.model.Participant

class FeedbackTradeTitleViewModel(context: Context,
                                  val itemTitle: String? = null,
                                  val seller: Boolean = false,
                                  val otherParticipantId: String? = null,
                                  val otherParticipantName: String? = null) {

    val tradeDirectionText: String

    companion object {
        @JvmStatic
        fun fromDataModel(context: Context, model: Trade,
                          participant: Participant?): FeedbackTradeTitleViewModel =
                FeedbackTradeTitleViewModel(context,
                        itemTitle = model.itemTitle,
                        seller = model.isSeller ?: false,
                        otherParticipantId = participant?.takeIf { it.currentUser == false }?.localId,
                        otherParticipantName = participant?.takeIf { it.currentUser == false }?.name
                )
    }

    /**
     * Picks one of four strings. For example, seller true with name N gives the sold-to label
     * formatted with N, and seller false with no name gives the plain bought label.
     */
    init {
        tradeDirectionText =
                if (otherParticipantName != null) {
                    if (seller) context.getString(R.string.trust_sold_to_label, otherParticipantName)
                    else context.getString(R.string.trust_bought_from_label, otherParticipantName)
                } else {
                    if (seller) context.getString(R.string.trust_sold_label)
                    else context.getString(R.string.trust_bought_label)
                }
    }
}
