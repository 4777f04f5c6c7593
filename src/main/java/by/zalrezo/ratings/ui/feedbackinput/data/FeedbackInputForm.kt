/*
 * Declares the feedback input form contract shared by every form variant: `state` publishes the
 * current input as a `StateFlow`. `initFromResponse` loads a server response and the setters edit
 * it. `buildSubmitFeedback` turns the current input into a request. `responseId` identifies the
 * loaded response, and FeedbackInputFormFactory picks which implementation a screen uses.
 */
package by.zalrezo.ratings.ui.feedbackinput.data

import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedback
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import kotlinx.coroutines.flow.StateFlow
import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData
import app.feedback2.FeedbackInput as FeedbackInputData
import app.feedback2.FeedbackInputImage
import app.feedback2.FeedbackSegmentData
import feedback2.FeedbackInput

interface FeedbackInputForm {
    val state: StateFlow<FeedbackInputData?>
    val responseId: String?

    fun selectChip(
        data: FeedbackInputChipsData,
        selected: FeedbackInputChipData
    )

    fun setEditProgress(editProgress: Boolean)

    fun addPhotos(photos: List<FeedbackInputImage>)

    fun removePhoto(photo: FeedbackInputImage)

    fun updatePhoto(photo: FeedbackInputImage)

    fun setPhotos(photos: List<FeedbackInputImage>)

    fun setTextReview(value: String)

    /**
     * Suspends while the mapped input is emitted into `state`, and returns that same mapped value.
     */
    suspend fun initFromResponse(feedbackInputResponseData: FeedbackInput): FeedbackInputData

    fun setRating(rating: Int)

    fun buildSubmitFeedback(feedbackInputMode: FeedbackInputMode): SubmitFeedback?

    fun handleSegmentData(feedbackInputSegmentData: FeedbackSegmentData)
}
