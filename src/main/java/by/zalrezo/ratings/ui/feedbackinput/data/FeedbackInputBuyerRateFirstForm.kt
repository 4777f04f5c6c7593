/*
 * Holds the editable state of a buyer-rate-first feedback form in a state flow and rebuilds it
 * immutably on each user action. initFromResponse has to run first: it stores the raw response,
 * maps it into the first state and keeps that mapped selected template as the baseline that
 * hasChanges compares against. The photo, text and rating setters copy the selected template's
 * regular data, recompute isSendEnabled through isFormComplete and editEnabled through hasChanges,
 * and write the result back with update. The setters return the state unchanged while it or its
 * selected template is null. buildSubmitFeedback hands the current state to the submit mapper.
 */
package by.zalrezo.ratings.ui.feedbackinput.data

import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.feedbacks.backend.model.submitfeedback.SubmitFeedback
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import app.feedback2.FeedbackInput as FeedbackFormData
import app.feedback2.FeedbackInputBuyerRateFirstData
import app.feedback2.FeedbackInputBuyerRateFirstSegmentData
import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData
import app.feedback2.FeedbackInputImage
import app.feedback2.FeedbackInputRegularSegmentData
import app.feedback2.FeedbackSegmentData
import app.feedback.mapping.CheckboxChipsMapper
import app.feedback.mapping.FeedbackFormMapper
import app.feedback.mapping.SubmitFeedbackMapper
import feedback2.FeedbackInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * FeedbackFormMapper builds the initial state, CheckboxChipsMapper turns the rating's checkboxes
 * into chip groups, and SubmitFeedbackMapper builds the payload.
 */
class FeedbackInputBuyerRateFirstForm(
    private val mapper: FeedbackFormMapper,
    private val chipsMapper: CheckboxChipsMapper,
    private val submitFeedbackMapper: SubmitFeedbackMapper,
) : FeedbackInputForm {

    /**
     * Set only in init. While it is null, hasChanges returns false, so editEnabled stays off.
     */
    private var initialTemplate: FeedbackInputBuyerRateFirstSegmentData? = null

    /**
     * Null until init emits the mapped form. Readers get it through the read-only state.
     */
    private val mutableState = MutableStateFlow<FeedbackInputBuyerRateFirstData?>(null)
    override val state = mutableState.asStateFlow()

    /**
     * Toggles one chip inside the group whose id matches data.id, and other groups pass through
     * toggleChip unchanged. The groups are read from mutableState.value, not from the lambda
     * argument. Only editEnabled is recomputed, so isSendEnabled keeps its last value.
     */
    override fun selectChip(data: FeedbackInputChipsData, selected: FeedbackInputChipData) = mutableState.update {
        val template = it?.selectedTemplate ?: return@update it
        val formData = template.feedbackInputRegularData
        it?.copy(
            selectedTemplate = template.copy(
                feedbackInputRegularData = formData.copy(
                    chips = mutableState.value?.selectedTemplate?.chips?.map { toggleChip(it, data.id, selected.id) },
                ).let { regularData ->
                    regularData.copy(editEnabled = hasChanges(regularData))
                },
            ),
        )
    }

    /**
     * Segment data of any other type is ignored. A matching one replaces the whole selected
     * template without recomputing the flags or touching initialTemplate. A null state stays null.
     */
    override fun handleSegmentData(feedbackInputSegmentData: FeedbackSegmentData) {
        if (feedbackInputSegmentData !is FeedbackInputBuyerRateFirstSegmentData) {
            return
        }
        mutableState.update {
            val template = it?.selectedTemplate
            it?.copy(selectedTemplate = feedbackInputSegmentData)
        }
    }

    /**
     * Only editProgress changes here. The send and edit flags keep their values.
     */
    override fun setEditProgress(editProgress: Boolean) = mutableState.update {
        val template = it?.selectedTemplate ?: return@update it
        val formData = template.feedbackInputRegularData
        it?.copy(
            selectedTemplate = template.copy(feedbackInputRegularData = formData.copy(editProgress = editProgress)),
        )
    }

    /**
     * New photos go after the existing ones, and a null list counts as empty. There is no uri
     * check, so adding the same uri twice keeps both entries.
     */
    override fun addPhotos(photos: List<FeedbackInputImage>) = mutableState.update {
        val template = it?.selectedTemplate ?: return@update it
        val formData = template.feedbackInputRegularData
        val updatedPhotos =
            formData.photos.orEmpty().toMutableList().also { list -> list.addAll(photos) }
        it?.copy(
            selectedTemplate = template.copy(
                feedbackInputRegularData = formData.copy(
                    isSendEnabled = isFormComplete(photos = updatedPhotos),
                    photos = updatedPhotos,
                ).let { regularData ->
                    regularData.copy(editEnabled = hasChanges(regularData))
                },
            ),
        )
    }

    /**
     * Drops every photo with the given uri. An unknown uri leaves the list as it was but still
     * recomputes both flags.
     */
    override fun removePhoto(photo: FeedbackInputImage) = mutableState.update {
        val template = it?.selectedTemplate ?: return@update it
        val formData = template.feedbackInputRegularData
        val updatedPhotos =
            formData.photos.orEmpty().filterNot { item -> item.uri == photo.uri }
        it?.copy(
            selectedTemplate = template.copy(
                feedbackInputRegularData = formData.copy(
                    isSendEnabled = isFormComplete(photos = updatedPhotos),
                    photos = updatedPhotos,
                ).let { regularData ->
                    regularData.copy(editEnabled = hasChanges(regularData))
                },
            ),
        )
    }

    /**
     * Only replaces an existing photo matched by uri. If no photo has that uri, the state is
     * returned untouched, so this never adds photos.
     */
    override fun updatePhoto(photo: FeedbackInputImage) = mutableState.update {
        val template = it?.selectedTemplate ?: return@update it
        val formData = template.feedbackInputRegularData
        val photoToUpdate = formData.photos
            .firstOrNull { item -> item.uri == photo.uri } ?: return@update it
        val updatedPhotos = formData.photos.toMutableList()
        updatedPhotos.replaceElement(photoToUpdate, photo)
        it?.copy(
            selectedTemplate = template.copy(
                feedbackInputRegularData = formData.copy(
                    isSendEnabled = isFormComplete(photos = updatedPhotos),
                    photos = updatedPhotos,
                ).let { regularData ->
                    regularData.copy(editEnabled = hasChanges(regularData))
                },
            ),
        )
    }

    /**
     * Replaces the whole list. An empty list counts as no photo in progress for both flag checks.
     */
    override fun setPhotos(photos: List<FeedbackInputImage>) = mutableState.update {
        val template = it?.selectedTemplate ?: return@update it
        val formData = template.feedbackInputRegularData
        it?.copy(
            selectedTemplate = template.copy(
                feedbackInputRegularData = formData.copy(
                    isSendEnabled = isFormComplete(photos = photos),
                    photos = photos,
                ).let { regularData ->
                    regularData.copy(editEnabled = hasChanges(regularData))
                },
            ),
        )
    }

    /**
     * Null until initFromResponse has stored a response.
     */
    override val responseId: String?
        get() = feedbackInputData?.feedbackId

    private var feedbackInputData: FeedbackInput.BuyerRateFirst? = null

    /**
     * Does nothing when the selected template has no text review field.
     */
    override fun setTextReview(value: String) {
        mutableState.update {
            val template = it?.selectedTemplate ?: return@update it
            val formData = template.feedbackInputRegularData
            val currentTextReview = formData.textReview ?: return@update it
            // Text shorter than maxLength is kept. Anything else is cut to maxLength characters:
            // with maxLength 500, a 520-character value keeps its first 500.
            val textReview =
                currentTextReview.copy(
                    text = if (value.length < currentTextReview.maxLength) {
                        value
                    } else {
                        value.substring(0, currentTextReview.maxLength)
                    },
                    isLengthError = isTextReviewTooShort(
                        rating = formData.rating,
                        textReview = value,
                    ),
                )
            // The length error and isSendEnabled are judged on the incoming value, while the
            // stored text is the possibly shortened one.
            it?.copy(
                selectedTemplate = template.copy(
                    feedbackInputRegularData = formData.copy(
                        isSendEnabled = isFormComplete(
                            rating = formData.rating,
                            textReview = value,
                        ),
                        textReview = textReview,
                    ).let { regularData ->
                        regularData.copy(editEnabled = hasChanges(regularData))
                    },
                ),
            )
        }
    }

    /**
     * Any other response subtype throws IllegalStateException through error(). A BuyerRateFirst
     * response goes to init, which resets the baseline and emits the new state.
     */
    override suspend fun initFromResponse(feedbackInputResponseData: FeedbackInput): FeedbackFormData {
        if (feedbackInputResponseData !is FeedbackInput.BuyerRateFirst) {
            error("incorrect response data")
        }

        return init(feedbackInputResponseData)
    }

    /**
     * Picks the checkbox chips for this rating from the template of the currently selected segment
     * type. If any link in that chain is null, chipsData is null and the chips are cleared.
     */
    override fun setRating(rating: Int) {
        val templateData = feedbackInputData?.templates?.get(
            mutableState.value?.selectedTemplate?.segmentType,
        )

        val chipsData = templateData
            ?.template
            ?.question
            ?.checkboxes
            ?.getByRating(rating)
            ?.let(chipsMapper::map)

        // The length error for the existing text is re-judged under the new rating, because a
        // rating of 4 or more lets an empty text pass.
        mutableState.update {
            val template = it?.selectedTemplate ?: return@update it
            val formData = template.feedbackInputRegularData
            val textReview = formData.textReview?.copy(
                isLengthError = isTextReviewTooShort(
                    rating = rating,
                    textReview = formData.textReview.text,
                ),
            )
            it?.copy(
                selectedTemplate = template.copy(
                    feedbackInputRegularData = formData.copy(
                        rating = rating,
                        textReview = textReview,
                        chips = chipsData,
                        isSendEnabled = isFormComplete(
                            rating = rating,
                            textReview = formData.textReview?.text,
                        ),
                    ).let { regularData ->
                        regularData.copy(editEnabled = hasChanges(regularData))
                    },
                ),
            )
        }

        // Same update again, now computed against the already updated state.
        mutableState.update {
            // Here formData already holds the rating and chips from the first pass, so hasChanges
            // compares the baseline against them.
            val template = it?.selectedTemplate ?: return@update it
            val formData = template.feedbackInputRegularData
            val textReview = formData.textReview?.copy(
                isLengthError = isTextReviewTooShort(
                    rating = rating,
                    textReview = formData.textReview.text,
                ),
            )
            it?.copy(
                selectedTemplate = template.copy(
                    feedbackInputRegularData = formData.copy(
                        rating = rating,
                        textReview = textReview,
                        chips = chipsData,
                        isSendEnabled = isFormComplete(
                            rating = rating,
                            textReview = formData.textReview?.text,
                        ),
                    ).let { regularData ->
                        regularData.copy(editEnabled = hasChanges(regularData))
                    },
                ),
            )
        }
    }

    /**
     * Returns null before init. Otherwise it maps the whole current state with the given mode,
     * without checking isSendEnabled.
     */
    override fun buildSubmitFeedback(feedbackInputMode: FeedbackInputMode): SubmitFeedback? {
        return state.value?.let {
            submitFeedbackMapper.toSubmitFeedback(
                data = it,
                feedbackInputMode = feedbackInputMode,
            )
        }
    }

    /**
     * feedbackInputData has to be set before emit, because isTextReviewTooShort and setRating read
     * templates from it. initialTemplate is also set first, so the emitted state and later edits
     * share one baseline.
     */
    private suspend fun init(data: FeedbackInput.BuyerRateFirst): FeedbackInputBuyerRateFirstData {
        feedbackInputData = data
        val formData = mapper.map(data)
        initialTemplate = formData.selectedTemplate
        mutableState.emit(formData)

        return formData
    }

    /**
     * Editing is allowed only when three things hold: the text passes the length check, no photo
     * is in progress, and at least one of rating, text, photos or chips differs from the baseline.
     * With baseline rating 3, changing only the rating to 5 returns true if the text check passes.
     * Returns false before init.
     */
    private fun hasChanges(changes: FeedbackInputRegularSegmentData?): Boolean {
        val originalTemplate = initialTemplate ?: return false
        with(changes) {
            val newRating = this?.rating
            val newTextReview = this?.textReview?.text
            val newPhotoList = this?.photos
            val newChips = this?.chips
            // true when no photo is still in progress
            val anyPhotoInProgress = newPhotoList.isNullOrEmpty() || newPhotoList.none { it.isInProgress }
            // The lists are compared with ==, so the same elements in the same order count as
            // unchanged, while a reordered photo list counts as a change.
            val newDataEqual = originalTemplate.rating == newRating &&
                originalTemplate.textReview?.text == newTextReview &&
                originalTemplate.photos == newPhotoList &&
                originalTemplate.chips == newChips
            return !isTextReviewTooShort(rating = newRating, textReview = newTextReview) &&
                anyPhotoInProgress &&
                !newDataEqual
        }
    }

    /**
     * Defaults are read from the current state at call time, so callers pass only what they are
     * changing. An explicit null rating stays null and does not fall back.
     */
    private fun isFormComplete(
        selectedTemplate: FeedbackInputBuyerRateFirstSegmentData? = mutableState.value?.selectedTemplate,
        rating: Int? = selectedTemplate?.rating,
        textReview: String? = selectedTemplate?.textReview?.text,
        photos: List<FeedbackInputImage>? = selectedTemplate?.photos,
    ): Boolean {
        // true when no photo is still in progress
        val anyPhotoInProgress = photos.isNullOrEmpty() || photos.none { it.isInProgress }

        // Classified segments need a rating, a long enough text and no photo in progress. Any
        // other type, including a null template, needs only the text check, so photos and a
        // missing rating do not block sending there.
        return when (selectedTemplate?.segmentType) {
            FeedbackSegmentType.CLASSIFIED, FeedbackSegmentType.CLASSIFIED_BUYER -> {
                rating != null && !isTextReviewTooShort(rating = rating, textReview = textReview) && anyPhotoInProgress
            }
            else -> {
                !isTextReviewTooShort(rating = rating, textReview = textReview)
            }
        }
    }

    /**
     * Returns false when no template matches the selected segment type.
     */
    private fun isTextReviewTooShort(rating: Int?, textReview: String?): Boolean {
        val templateData = feedbackInputData?.templates?.get(
            mutableState.value?.selectedTemplate?.segmentType,
        ) ?: return false

        // A rating of 4 or more with null or empty text is never too short: rating 5 with empty
        // text returns false, while rating 3 with empty text goes on to the length check.
        if (rating != null && rating >= 4 && (textReview == null || textReview.isEmpty())) {
            return false
        }
        if (textReview == null) return false

        // A missing minLength falls back to -1, which no length is below, so the check passes.
        // With minLength 20, a 12-character text returns true.
        return textReview.length < (templateData.template.textReview?.minLength ?: -1)
    }

    /**
     * Flips isSelected for the chip with chipId, but only in the group whose id is chipsId.
     */
    private fun toggleChip(
        chipsGroup: FeedbackInputChipsData,
        chipsId: String,
        chipId: Int,
    ): FeedbackInputChipsData {
        // Other groups are returned as the same object. A matching group gets new chip copies even
        // when no chip id matches.
        if (chipsGroup.id != chipsId) return chipsGroup

        val newChipsList = chipsGroup.chips.map { chip ->
            chip.copy(
                isSelected = if (chip.id == chipId) {
                    !chip.isSelected
                } else {
                    chip.isSelected
                },
            )
        }

        return chipsGroup.copy(chips = newChipsList)
    }
}
