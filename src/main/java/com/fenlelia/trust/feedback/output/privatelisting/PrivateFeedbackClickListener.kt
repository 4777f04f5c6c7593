package com.fenlelia.trust.feedback.output.privatelisting

/**
 * Callbacks from the private feedback listing, keyed by trade token or user id.
 */
interface PrivateFeedbackClickListener {
    /**
     * Called when the review action of the trade identified by [tradeToken] is clicked.
     */
    fun leaveReviewClicked(tradeToken: String)

    /**
     * Called when the dispute action of the trade identified by [tradeToken] is clicked.
     */
    fun disputeClicked(tradeToken: String)

    /**
     * Called when the reply action of the trade identified by [tradeToken] is clicked.
     */
    fun leaveReplyClicked(tradeToken: String, replyingToName: String)

    /**
     * Called when a username is clicked.
     */
    fun userClicked(id: String)
}
