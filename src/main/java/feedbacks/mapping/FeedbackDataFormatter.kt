/*
 * Turns one FeedbackResponse into listing data. The review body comes from FeedbackMapper and any
 * reply from FeedbackReplyFormatter, while the caller decides whether the item counts as the
 * user's own feedback.
 */
package feedbacks.mapping

import app.nl.FeedbackMapper
import by.zalrezo.feedbacks.entities.FeedbackResponse
import feedback.FeedbacksListingData

class FeedbackDataFormatter(
    private val replyDataFormatter: FeedbackReplyFormatter,
    private val reviewDataMapper: FeedbackMapper,
) {
    fun formatFeedback(
        feedback: FeedbackResponse,
        isMyFeedbacks: Boolean,
    ): FeedbacksListingData {
        return FeedbacksListingData(
            id = feedback.id,
            reviewData = reviewDataMapper.mapFeedback(feedback),
            replyData = feedback.reply?.let {
                replyDataFormatter.formatReply(
                    reply = it,
                    segmentType = feedback.segmentType
                )
            },
            isComplaintAllowed = feedback.isComplaintAllowed,
            isMyFeedback = isMyFeedbacks,
        )
    }
}
