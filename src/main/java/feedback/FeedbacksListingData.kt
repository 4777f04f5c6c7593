/*
 * Holds one feedback entry and works out which actions apply to the feedback and to its reply from
 * ownership, reply presence and complaint flags.
 */
package feedback

import feedback2.ReviewData

data class FeedbacksListingData(
    val id: String,
    val replyData: FeedbacksListingReplyData?,
    val isMyFeedback: Boolean,
    val reviewData: ReviewData,
    val isComplaintAllowed: Boolean,
) {
    fun buildFeedbackItems(): List<FeedbacksListingAction> = buildList {
        // Reply is offered only on the user's own feedback that has no reply yet, the same
        // condition as isAwaitingReply.
        if (replyData == null && isMyFeedback) this += FeedbacksListingAction.Reply
        if (isComplaintAllowed) this += FeedbacksListingAction.Complaint(id)
    }

    /**
     * With no reply the result is empty, and the complaint action carries the reply's id, not the
     * feedback's.
     */
    fun buildReplyItems(): List<FeedbacksListingAction> = replyData?.let { reply ->
        buildList {
            if (isMyFeedback) this += FeedbacksListingAction.Delete
            if (reply.isComplainVisible) this += FeedbacksListingAction.Complaint(reply.id)
        }
    } ?: emptyList()

    val isAwaitingReply: Boolean
        get() = isMyFeedback && replyData == null
}
