/*
 * Turns backend checkbox groups into chip groups for the feedback form, copying each option's id
 * and text with every chip left unselected.
 */
package app.feedback.mapping

import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData
import by.zalrezo.feedbacks.backend.model.feedbackinput.FeedbackInputCheckboxResponse
import java.util.UUID

class CheckboxChipsMapper {

    fun map(chips: List<FeedbackInputCheckboxResponse>) = chips.map {
        // Each group gets a fresh random UUID, so group ids differ between calls.
        FeedbackInputChipsData(
            id = UUID.randomUUID().toString(),
            title = it.title,
            type = it.type,
            chips = it.options.map { value ->
                FeedbackInputChipData(
                    id = value.id,
                    text = value.text,
                    isSelected = false
                )
            }
        )
    }
}
