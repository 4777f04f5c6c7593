/*
 * Produces reply view data in two ways. A reply from the server goes through
 * FeedbackMapper.mapReply, while a reply the user has just written is built locally, with the
 * author image and name taken from AccountInfo.
 */
package feedbacks.mapping

import app.account.AccountInfo
import app.nl.FeedbackMapper
import by.zalrezo.feedbacks.entities.FeedbackReplyResponse
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import feedback.FeedbacksListingReplyData

class FeedbackReplyFormatter(
    private val accountInfo: AccountInfo,
    private val reviewDataMapper: FeedbackMapper
) {

    fun formatReply(reply: FeedbackReplyResponse,segmentType: FeedbackSegmentType?): FeedbacksListingReplyData {
        val replyData = reviewDataMapper.mapReply(reply,segmentType)
        // Complaint visibility comes straight from the reply's own isComplaintAllowed flag.
        return FeedbacksListingReplyData(
            id = reply.id,
            reviewData = replyData,
            isComplainVisible = reply.isComplaintAllowed
        )
    }

    /**
     * The local reply takes feedbackId as its own id, uses avatarUrlOrEmpty for the image, and
     * always has isComplainVisible set to false.
     */
    fun createReply(feedbackId: String, text: String, isSeller: Boolean, parentSegmentType: FeedbackSegmentType?): FeedbacksListingReplyData {
        val replyData = reviewDataMapper.createReply(
            id = feedbackId,
            image = accountInfo.avatarUrlOrEmpty,
            name = accountInfo.name,
            text = text,
            isSeller = isSeller,
            parentSegmentType = parentSegmentType
        )
        return FeedbacksListingReplyData(
            id = feedbackId,
            reviewData = replyData,
            isComplainVisible = false
        )
    }
}
