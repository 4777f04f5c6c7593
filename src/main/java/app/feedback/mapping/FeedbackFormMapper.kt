/*
 * Builds the buyer-rate-first form state from a map of templates, with one segment per entry.
 * Segments start with no rating, no earlier review text and no checkbox selected. Each base
 * segment is wrapped with the ad id, segment id, user id and the entry's key.
 */
package app.feedback.mapping

import app.feedback2.FeedbackInputBuyerRateFirstData
import app.feedback2.FeedbackInputBuyerRateFirstSegmentData
import app.feedback2.FeedbackInputRegularSegmentData
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputCheckboxResponse
import feedback2.FeedbackInput

class FeedbackFormMapper(
    private val textReviewMapper: TextReviewMapper,
    private val chipsMapper: CheckboxChipsMapper,
) {

    fun map(data: FeedbackInput.BuyerRateFirst): FeedbackInputBuyerRateFirstData {
        val segments = data.templates.map {
            // A missing question id becomes -1 and a missing feedback id becomes an empty string.
            val baseSegment = FeedbackInputRegularSegmentData(
                templateId = it.value.template.templateId,
                questionId = it.value.template.question?.id ?: -1,
                question = it.value.template.question?.title,
                feedbackId = it.value.feedbackId.orEmpty(),
                rating = null,
                textReview = textReviewMapper.map(
                    textReview = it.value.template.textReview,
                    isTextReviewEnabled = it.value.template.isTextReviewEnabled,
                    textReviewOld = null
                ),
                chips = it.value.template.question?.checkboxes?.getByRating(null).mapCheckboxes(),
                isSendEnabled = false,
                maxPhotosCount = it.value.template.imagesMaxCount,
            )
            FeedbackInputBuyerRateFirstSegmentData(
                baseSegment,
                data.adId,
                it.value.segmentId,
                data.userId,
                it.key,
                label = it.value.label.orEmpty(),
                sublabel = it.value.sublabel
            )
        }
        // A template is preselected only when there is exactly one segment. With zero or several
        // segments, selectedTemplate is null.
        return FeedbackInputBuyerRateFirstData(
            selectedTemplate = segments.singleOrNull(),
            templates = segments,
            partnerName = data.extra.name,
            subject = data.extra.adSubject,
            partnerUrl = data.extra.image,
        )
    }

    /**
     * A null list stays null instead of becoming an empty chip list.
     */
    private fun List<FeedbackInputCheckboxResponse>?.mapCheckboxes() =
        this?.let {
            chipsMapper.map(it)
        }
}
