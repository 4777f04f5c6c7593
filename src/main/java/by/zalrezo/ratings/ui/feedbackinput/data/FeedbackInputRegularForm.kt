/*
 * Holds the editable state of a regular feedback form. The state starts as null until
 * `initFromResponse` maps a `FeedbackInput.Regular` response, keeps the response, and stores the
 * mapped selected template as the baseline for change detection. Every mutator rewrites the
 * selected template inside `_state.update` and leaves the state unchanged while it is null.
 * Mutators that change content recompute `isSendEnabled` from `isSubmitReady` and `editEnabled`
 * from `isDirty`. `buildSubmitFeedback` maps whatever the state holds when it is called.
 */
package by.zalrezo.ratings.ui.feedbackinput.data

import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedback
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.feedback.mapping.CheckboxChipsMapper
import app.feedback.mapping.EditFeedbackMapper
import app.feedback.mapping.SubmitFeedbackMapper
import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData
import app.feedback2.FeedbackInput as FeedbackInputData
import app.feedback2.FeedbackInputImage
import app.feedback2.FeedbackInputRegularData
import app.feedback2.FeedbackInputRegularSegmentData
import app.feedback2.FeedbackSegmentData
import feedback2.FeedbackInput

class FeedbackInputRegularForm(
    private val mapper: EditFeedbackMapper,
    private val chipsMapper: CheckboxChipsMapper,
    private val submitFeedbackMapper: SubmitFeedbackMapper
) : FeedbackInputForm {
    /**
     * Stays null until `init` emits, so mutator calls made before initialization have no effect.
     */
    private val _state: MutableStateFlow<FeedbackInputRegularData?> = MutableStateFlow(null)
    override val state: StateFlow<FeedbackInputRegularData?> = _state.asStateFlow()
    /**
     * Baseline selected template captured at init; `isDirty` compares the current template against
     * it.
     */
    private var initialData: FeedbackInputRegularSegmentData? = null
    /**
     * Kept for the text minimum length and the rating-specific checkbox sets; it is null before
     * init.
     */
    private var responseData: FeedbackInput.Regular? = null
    override val responseId: String?
        get() = responseData?.feedbackId

    // Editing is allowed only for valid input that differs from the initially loaded data.
    private fun isDirty(changes: FeedbackInputRegularSegmentData?): Boolean {

        // Without a loaded baseline, nothing counts as an edit.
        val initial = initialData ?: return false

        val rating = changes?.rating
        val textReview = changes?.textReview?.text
        val photos = changes?.photos

        val same = initial.rating == rating
                && initial.textReview?.text == textReview
                && initial.photos == photos
                && initial.chips == changes?.chips

        // A null photo list passes the upload check. For example, a changed rating with an
        // accepted text and no uploading photo gives true, while an unchanged template gives false
        // even if it is valid.
        return !isTextReviewTooShort(rating, textReview) && (photos?.none { it.isInProgress } != false) && !same
    }

    /**
     * The defaults read the current template, so callers pass only the value they just changed and
     * the rest comes from state.
     */
    fun isSubmitReady(
        rating: Int? = state.value?.selectedTemplate?.rating,
        textReview: String? = state.value?.selectedTemplate?.textReview?.text,
        photos: List<FeedbackInputImage>? = state.value?.selectedTemplate?.photos
    ): Boolean {
        // A rating must be chosen. Null photos count as ready, and any photo still in progress
        // blocks sending.
        return rating != null && !isTextReviewTooShort(rating, textReview) && (photos?.none { it.isInProgress } != false)
    }

    private fun isTextReviewTooShort(rating: Int?, textReview: String?): Boolean {
        // Ratings of 4 or higher may leave the text empty. For example, rating 5 with "" skips the
        // check, but rating 2 with "ab" and minLength 10 gives 2 < 10, which is too short.
        val shouldCheck = !(rating != null && rating >= 4 && textReview.isNullOrEmpty())
        if (textReview != null && shouldCheck) {
            // When no minLength is known, the fallback of -1 makes the comparison always false.
            return textReview.length < (responseData?.template?.textReview?.minLength ?: -1)
        }
        return false
    }

    private fun toggleChip(
        chipsData: FeedbackInputChipsData,
        chipsId: String,
        chipId: Int
    ): FeedbackInputChipsData {
        // Only the group whose id matches is touched; inside it, only the chip with `chipId` flips
        // its selection.
        return if (chipsData.id == chipsId) {
            chipsData.copy(chips = chipsData.chips.map {
                it.copy(isSelected = if (it.id == chipId) !it.isSelected else it.isSelected)
            })
        } else {
            chipsData
        }
    }

    private suspend fun init(feedbackInputResponseData: FeedbackInput.Regular): FeedbackInputRegularData {
        // The response is stored before mapping and emitting, so length checks and chip lookups
        // can use it once `state` is non-null.
        responseData = feedbackInputResponseData
        val regularData = mapper.map(feedbackInputResponseData)
        // The baseline is set before the emit, so `isDirty` has it ready as soon as collectors see
        // the state.
        initialData = regularData.selectedTemplate
        _state.emit(regularData)
        return regularData
    }

    override fun selectChip(data: FeedbackInputChipsData, selected: FeedbackInputChipData) {
        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            // Applies the toggle to each chip group; groups whose id differs pass through
            // unchanged.
            val chips = _state.value?.selectedTemplate?.chips?.map { chips -> toggleChip(chips, data.id, selected.id) }

            it.copy(
                selectedTemplate = selectedTemplateData
                    .copy(
                        chips = chips
                    ).let { updated ->
                        updated.copy(editEnabled = isDirty(updated))
                    }
            )
        }
    }

    /**
     * Changes only the progress flag and does not recompute the send or edit flags.
     */
    override fun setEditProgress(editProgress: Boolean) {
        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            it.copy(
                selectedTemplate = selectedTemplateData.copy(editProgress = editProgress)
            )
        }
    }

    override fun addPhotos(photos: List<FeedbackInputImage>) {
        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            // New photos are appended after the existing ones; a null list starts out empty.
            val updatedPhotos = selectedTemplateData.photos.orEmpty().toMutableList().apply { addAll(photos) }
            it.copy(
                selectedTemplate = selectedTemplateData.copy(
                    photos = updatedPhotos,
                    isSendEnabled = isSubmitReady(photos = updatedPhotos)
                ).let { updated ->
                    updated.copy(editEnabled = isDirty(updated))
                }
            )
        }
    }

    override fun removePhoto(photo: FeedbackInputImage) {
        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            // Matches by uri, so every entry sharing the given photo's uri is removed.
            val updatedPhotos = selectedTemplateData.photos.orEmpty().toMutableList().filter { img -> img.uri != photo.uri }
            it.copy(
                selectedTemplate = selectedTemplateData.copy(
                    photos = updatedPhotos,
                    isSendEnabled = isSubmitReady(photos = updatedPhotos)
                ).let { updated ->
                    updated.copy(editEnabled = isDirty(updated))
                }
            )
        }
    }

    override fun updatePhoto(photo: FeedbackInputImage) {
        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            val photos = selectedTemplateData.photos!!

            // A photo with an unknown uri leaves the state as it is.
            val photoToReplace = photos.firstOrNull { it.uri == photo.uri } ?: return@update it

            val updatedPhotos = photos.toMutableList()
            // Swaps the entry with the same uri for the new value, for example to update its
            // in-progress status.
            updatedPhotos.replaceElement(photoToReplace, photo)

            it.copy(
                selectedTemplate = selectedTemplateData.copy(
                    photos = updatedPhotos,
                    isSendEnabled = isSubmitReady(photos = updatedPhotos)
                ).let { updated ->
                    updated.copy(editEnabled = isDirty(updated))
                }
            )
        }
    }

    /**
     * Replaces the whole photo list, then recomputes both flags for it.
     */
    override fun setPhotos(photos: List<FeedbackInputImage>) {
        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            it.copy(
                selectedTemplate = selectedTemplateData.copy(
                    photos = photos,
                    isSendEnabled = isSubmitReady(photos = photos)
                ).let { updated ->
                    updated.copy(editEnabled = isDirty(updated))
                }
            )
        }
    }

    override fun setTextReview(value: String) {
        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            // Templates without a text review field keep their content unchanged.
            val textReviewData = selectedTemplateData.textReview
                ?: return@update it.copy(selectedTemplate = selectedTemplateData)
            val validatedTextReview = textReviewData.copy(
                isLengthError = isTextReviewTooShort(selectedTemplateData.rating, value),
                text = if (value.length >= textReviewData.maxLength) {
                    value.substring(0, textReviewData.maxLength)
                } else {
                    value
                }
            )
            it.copy(
                selectedTemplate = selectedTemplateData.copy(
                    textReview = validatedTextReview,
                    isSendEnabled = isSubmitReady(rating = selectedTemplateData.rating, textReview = value)
                ).let { updated ->
                    updated.copy(editEnabled = isDirty(updated))
                }
            )
        }
    }

    /**
     * Only the regular response type is accepted; any other response throws.
     */
    override suspend fun initFromResponse(feedbackInputResponseData: FeedbackInput): FeedbackInputData {
        return if (feedbackInputResponseData is FeedbackInput.Regular) {
            init(feedbackInputResponseData)
        } else {
            throw IllegalStateException("incorrect response data")
        }
    }

    override fun setRating(rating: Int) {
        // Picks the checkbox set for the new rating from the stored response. The set replaces the
        // previous chip selection, and it is null before init.
        val chips = responseData?.template?.question?.checkboxes?.getByRating(rating)

        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            val textReviewData = selectedTemplateData.textReview
            val validatedTextReview =
                textReviewData?.copy(isLengthError = isTextReviewTooShort(rating, textReviewData.text))

            it.copy(
                selectedTemplate = selectedTemplateData.copy(
                    rating = rating,
                    textReview = validatedTextReview,
                    chips = chips?.let(chipsMapper::map),
                    isSendEnabled = isSubmitReady(rating = rating, textReview = textReviewData?.text)
                ).let { updated ->
                    updated.copy(editEnabled = isDirty(updated))
                }
            )
        }

        _state.update {
            val selectedTemplateData = it?.selectedTemplate ?: return@update it
            val textReviewData = selectedTemplateData.textReview
            val validatedTextReview =
                textReviewData?.copy(isLengthError = isTextReviewTooShort(rating, textReviewData.text))

            it.copy(
                selectedTemplate = selectedTemplateData.copy(
                    rating = rating,
                    textReview = validatedTextReview,
                    chips = chips?.let(chipsMapper::map),
                    isSendEnabled = isSubmitReady(rating = rating, textReview = textReviewData?.text)
                ).let { updated ->
                    updated.copy(editEnabled = isDirty(updated))
                }
            )
        }
    }

    /**
     * Returns null before init; otherwise the mapper builds the request from the current state and
     * the mode.
     */
    override fun buildSubmitFeedback(feedbackInputMode: FeedbackInputMode): SubmitFeedback? {
        return submitFeedbackMapper.toSubmitFeedback(state.value ?: return null, feedbackInputMode)
    }

    /**
     * The regular form ignores segment data.
     */
    override fun handleSegmentData(feedbackInputSegmentData: FeedbackSegmentData) = Unit
}
