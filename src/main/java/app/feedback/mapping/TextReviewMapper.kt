package app.feedback.mapping

import app.feedback2.FeedbackInputTextData
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputTextReviewResponse

internal class TextReviewMapper {

    fun map(
        textReview: FeedbackInputTextReviewResponse?,
        isTextReviewEnabled: Boolean,
        textReviewOld: String?
    ) = if (!isTextReviewEnabled) {
        null
    } else {
        FeedbackInputTextData(
            questionId = textReview?.id ?: -1,
            title = textReview?.title.orEmpty(),
            placeholder = textReview?.placeholder.orEmpty(),
            minCharacters = textReview?.minLength ?: 0,
            maxCharacters = textReview?.maxLength ?: 0,
            showError = false,
            text = textReviewOld.orEmpty(),
        )
    }
}
