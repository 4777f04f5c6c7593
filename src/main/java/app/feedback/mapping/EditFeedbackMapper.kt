/*
 * Builds the regular feedback form state, prefilled from an earlier answer when one is present.
 * The template supplies the question, text review settings, checkbox groups and photo limit. The
 * optional saved data supplies the rating, chosen checkbox ids, review text and photos. Edit mode
 * is on only when saved data exists.
 */
package app.feedback.mapping

import android.net.Uri
import app.feedback2.FeedbackInputImage
import app.feedback2.FeedbackInputRegularData
import app.feedback2.FeedbackInputRegularSegmentData
import app.math.roundDoubleToInt
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputCheckboxResponse
import by.zalrezo.feedbacks.backend.model.submitfeedback.EditFeedbackImage
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedbackCheckboxes
import feedback2.FeedbackInput

class EditFeedbackMapper(
    private val textReviewMapper: TextReviewMapper,
    private val chipsMapper: CheckboxChipsMapper,
) {

    // Converts a normalized score into a rating from 1 to 5
    private fun Double?.toRating() = this?.times(5)?.roundDoubleToInt()?.coerceIn(1..5)

    fun map(data: FeedbackInput.Regular): FeedbackInputRegularData {
        val selectedData = data.data
        // Only the first question's score is used: 0.0 gives 0, which is raised to 1, and 1.0
        // gives 5. A missing score or missing data stays null.
        val rating = selectedData?.questions?.firstOrNull()?.score?.toDouble().toRating()
        val segments = FeedbackInputRegularSegmentData(
            templateId = data.template.templateId,
            questionId = data.template.question?.id ?: -1,
            question = data.template.question?.title,
            feedbackId = data.feedbackId,
            rating = rating,
            textReview = textReviewMapper.map(
                data.template.textReview,
                data.template.isTextReviewEnabled,
                selectedData?.textReview?.answer.orEmpty()
            ),
            chips = data.template.question?.checkboxes?.getByRating(rating).mapSelectedCheckboxes(
                editCheckBoxes = selectedData?.questions?.firstOrNull()?.checkboxes
            ),
            isSendEnabled = false,
            maxPhotosCount = data.template.imagesMaxCount,
            photos = selectedData?.images?.mapImages() ?: emptyList(),
            editMode = selectedData != null
        )
        // The single segment is both the selected template and the only entry in the list.
        return FeedbackInputRegularData(
            selectedTemplate = segments,
            templates = listOf(segments),
            partnerName = data.extra.name,
            subject = data.extra.adSubject,
            partnerUrl = data.extra.image,
        )
    }

    /**
     * Yields null unless both the template groups and the saved checkboxes exist. Otherwise a chip
     * is selected when its id appears in any saved group.
     */
    private fun List<FeedbackInputCheckboxResponse>?.mapSelectedCheckboxes(
        editCheckBoxes: List<SubmitFeedbackCheckboxes>?
    ) = if (this != null && editCheckBoxes != null) {
        val mappedChips = chipsMapper.map(this)
        val ids = editCheckBoxes.flatMap { it.ids }.toSet()
        mappedChips.map {
            it.copy(
                chips = it.chips.map { chip ->
                    chip.copy(isSelected = chip.id in ids)
                }
            )
        }
    } else {
        null
    }

    /**
     * Saved images become form photos that keep their remote id and use the full-size address as
     * the URI.
     */
    private fun List<EditFeedbackImage>?.mapImages(): List<FeedbackInputImage> {
        val images = this ?: return emptyList()
        return images.map {
            FeedbackInputImage(
                uri = Uri.parse(it.fullSize),
                remoteId = it.id
            )
        }
    }
}
