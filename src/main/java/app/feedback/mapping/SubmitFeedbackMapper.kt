/*
 * Builds the SubmitFeedback request body from the user's feedback input, reading only the selected
 * template. Selected chips become checkbox id lists, and together with the rating they form at
 * most one question. An optional text review, uploaded photo ids and the segment type are added.
 * The input mode then decides which identifying fields are copied on top.
 */
package app.feedback.mapping

import app.feedback2.FeedbackInput
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedback
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedbackCheckboxes
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedbackQuestion
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedbackTextReview
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import java.text.DecimalFormat

class SubmitFeedbackMapper {
    fun toSubmitFeedback(
        data: FeedbackInput,
        feedbackInputMode: FeedbackInputMode
    ): SubmitFeedback {
        // With no selected template nothing else can be built, so a request carrying only id -1 is
        // returned.
        val selectedTemplate = data.selectedTemplate ?: return SubmitFeedback(id = -1)

        // Each chip group keeps just its selected chip ids, so a group with no selection still
        // yields an entry with an empty id list; null chips leave checkboxes null, which becomes
        // an empty list in the question.
        val checkboxes = selectedTemplate.chips?.map { chips ->
            SubmitFeedbackCheckboxes(
                ids = chips.chips.filter { it.isSelected }.map { it.id },
                type = chips.type
            )
        }

        // The rating is sent as a share of 5 with a dot as decimal separator
        val question = if (selectedTemplate.question != null) {
            // A missing rating counts as 5, giving "1.0"; rating 3 gives 0.6 formatted as "0.6", and
            // 4 gives "0.8".
            SubmitFeedbackQuestion(
                id = selectedTemplate.questionId,
                score = DecimalFormat("0.0").format(((selectedTemplate.rating ?: 5).toFloat()) / 5 ).replace(",", "."),
                skipped = false,
                checkboxes = checkboxes ?: emptyList()
            )
        } else {
            // Without a question the questions list is empty, so any selected checkboxes are
            // dropped as well.
            null
        }

        // Photos whose remoteId is null are skipped by mapNotNull, so only photos with a remote id
        // reach images.
        var feedback = SubmitFeedback(
            id = selectedTemplate.templateId,
            questions = question?.let { listOf(it) } ?: emptyList(),
            textReview = selectedTemplate.textReview?.let {
                SubmitFeedbackTextReview(
                    id = it.id,
                    answer = it.text
                )
            },
            images = selectedTemplate.photos.mapNotNull { it.remoteId },
            segmentType = selectedTemplate.segmentType
        )
        feedback = when(feedbackInputMode){
            // SEND_FIRST additionally carries segment, adId and userId, and sends feedbackId only
            // when it is not blank, otherwise null.
            FeedbackInputMode.SEND_FIRST -> feedback.copy(
                segment = selectedTemplate.segment,
                adId = selectedTemplate.adId,
                userId = selectedTemplate.userId,
                feedbackId = selectedTemplate.feedbackId.takeIf { it.isNotBlank() }
            )

            // These modes copy feedbackId as is, even when blank; any other mode keeps the
            // feedback built above without these fields.
            FeedbackInputMode.REQUEST_REVIEW,
            FeedbackInputMode.PICK_BUYER,
            FeedbackInputMode.REGULAR -> feedback.copy(
                feedbackId = selectedTemplate.feedbackId
            )
            else -> feedback
        }
        return feedback
    }
}
