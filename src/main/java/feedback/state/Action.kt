/*
 * Defines every event the feedback screen can receive: form edits such as text, rating, segment or
 * chip choice, photo taps and adds, and navigation and result buttons. Because the class is
 * sealed, a when over Action can be exhaustive.
 */
package feedback.state

import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData
import app.feedback2.FeedbackInputImage
import app.feedback2.FeedbackSegmentData

sealed class Action {
    data object Submit : Action()
    data object Back : Action()
    data object BackPress : Action()
    /**
     * Cases that carry a value are plain classes, so two instances compare by identity, not by
     * content.
     */
    class TextInput(val input: String) : Action()
    class RatingChanged(val rating: Int) : Action()
    data object Finish : Action()
    data object Retry : Action()
    data object FinishWithSuccess : Action()
    class OnSegmentSelected(val segment: FeedbackSegmentData) : Action()
    /**
     * Carries both the chip group and the tapped chip.
     */
    class ItemSelected(val data: FeedbackInputChipsData, val item: FeedbackInputChipData) : Action()

    data object OnAddPhoto : Action()

    data object ShowCloseEditBottomSheet : Action()

    class ItemClick(val data: FeedbackInputImage) : Action()

    class ItemLongClick(val data: FeedbackInputImage) : Action()

    data object OnSuccessButtonClick : Action()

    data object OnSegmentPopupViewed : Action()
}
