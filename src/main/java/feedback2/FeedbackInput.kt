/*
 * Models feedback-form input as a sealed hierarchy of two variants, each carrying a feedbackId, so
 * a when over it can cover both cases without an else branch.
 */
package feedback2

import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputExtraResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputSegmentResponse
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputTemplateResponse
import by.zalrezo.feedbacks.backend.model.submitfeedback.EditFeedback
import by.zalrezo.feedbacks.entities.FeedbackSegmentType

sealed class FeedbackInput {
    abstract val feedbackId: String

    /**
     * Holds a single template; data defaults to null when no EditFeedback is supplied.
     */
    data class Regular(
        override val feedbackId: String,
        val template: FeedbackInputTemplateResponse,
        val extra: FeedbackInputExtraResponse,
        val data: EditFeedback? = null
    ) : FeedbackInput()

    /**
     * Keys segment responses by FeedbackSegmentType, allowing at most one per type, and also
     * carries adId and userId.
     */
    data class BuyerRateFirst(
        override val feedbackId: String,
        val extra: FeedbackInputExtraResponse,
        val templates: Map<FeedbackSegmentType, FeedbackInputSegmentResponse>,
        val adId: Long,
        val userId: String
    ) : FeedbackInput()
}
