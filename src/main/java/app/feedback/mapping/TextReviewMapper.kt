/*
 * Builds the text review field state, or returns null when text review is disabled.
 */
package app.feedback.mapping

import app.feedback2.FeedbackInputTextData
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputTextReviewResponse

class TextReviewMapper {

    fun map(
        textReview: FeedbackInputTextReviewResponse?,
        isTextReviewEnabled: Boolean,
        textReviewOld: String?
    ) = if (!isTextReviewEnabled) {
        null
    } else {
        // Missing response fields fall back to -1 for the id, empty strings for the texts and 0
        // for both lengths. The earlier answer prefills the text.
        FeedbackInputTextData(
            id = textReview?.id ?: -1,
            title = textReview?.title.orEmpty(),
            placeholder = textReview?.placeholder.orEmpty(),
            minLength = textReview?.minLength ?: 0,
            maxLength = textReview?.maxLength ?: 0,
            isLengthError = false,
            text = textReviewOld.orEmpty(),
        )
    }
}
