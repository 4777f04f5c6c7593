/*
 * Drives a rating feedback screen: it loads a feedback form from FeedbackInputRepository, keeps
 * the user's edits in a form obtained from FeedbackInputFormFactory for the current
 * FeedbackInputMode, and submits the built feedback back through the repository. Screen state
 * moves through one StateFlow (Progress, Loaded, Failed, Success and several refusal states),
 * while one-shot navigation commands go through a channel. The load itself never sets Loaded;
 * initSubscriptions forwards the form's own state into the StateFlow, so it must be running for
 * loaded or edited data to reach the screen. Every call passes the mode again and asks the factory
 * for the form, so edits and reads meet only when the factory returns the same form for that mode.
 * Analytics events are tracked along the load, segment choice, submission and success-button
 * paths.
 */
package by.zalrezo.ratings.ui.feedbackinput

import android.net.Uri
import app.account.AccountInfo
import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.ktx.any
import by.zalrezo.core.ktx.normalizeSpaces
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.feedbacks.data.FeedbackInputRepository
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackImageUploadUseCase
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputFormFactory
import app.util.ErrorMapper
import app.feedback2.FeedbackInputChipData
import app.feedback2.FeedbackInputChipsData
import app.feedback2.FeedbackInputImage
import app.feedback2.FeedbackSegmentData
import feedback.state.AlreadySent
import feedback.state.Failed
import feedback.state.Forbidden
import feedback.state.Loaded
import feedback.state.Navigation
import feedback.state.OutOfDate
import feedback.state.OutOfLimit
import feedback.state.Progress
import feedback.state.PublishedError
import feedback.state.State
import feedback.state.Success
import logging.ErrorLogger
import ratingevents.ConversationOpenedEvent
import ratingevents.EditStartedEvent
import ratingevents.ErrorPopupShownEvent
import ratingevents.FeedbackSentEvent
import ratingevents.RatingBlockedEvent
import ratingevents.RatingErrorEvent
import ratings.analytics.RatingFormViewedEvent
import ratings.analytics.RatingLabels
import ratingevents.RatingUnauthorizedEvent
import ratingevents.RatingUnavailableEvent
import ratingevents.SegmentSelectedEvent
import ratings.analytics.SellerChoseBuyerEvent
import ratingevents.SendFirstEvent
import ratingevents.SuccessButtonClickedEvent
import app.result.valueOrNull
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * No mode is stored here; callers must pass the same FeedbackInputMode to every method for the
 * whole life of a screen, because each method picks its form through the factory by that mode.
 */
class FeedbackInputVM(
    private val formFactory: FeedbackInputFormFactory,
    private val repository: FeedbackInputRepository,
    private val feedbackImageUploadUseCase: FeedbackImageUploadUseCase,
    private val accountInfo: AccountInfo,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * With the default rendezvous capacity, each send suspends its coroutine until a collector of
     * eventFlow takes the command, and receiveAsFlow hands each command to only one collector.
     */
    private val eventChannel = Channel<Navigation>()
    val eventFlow: Flow<Navigation> = eventChannel.receiveAsFlow()

    /**
     * Starts at Progress so the screen shows loading before init runs; init resets it to Progress
     * on every reload, including one started from retry.
     */
    private val stateFlow = MutableStateFlow<State>(Progress)
    val state: MutableStateFlow<State>
        get() = stateFlow

    fun init(
        adId: Long?,
        userId: String?,
        feedbackId: String?,
        feedbackInputMode: FeedbackInputMode,
        conversationId: String?
    ) = stateFlow.update { Progress }.also {
        viewModelScope.launch {

            val result = runCatching {
                // The first matching branch wins: SEND_FIRST needs conversationId, adId and userId
                // all non-null, EDIT needs feedbackId, any mode with adId and userId fetches the
                // input form, and a lone feedbackId fetches by id. For example, EDIT with a null
                // feedbackId but adId and userId set falls through to getFeedbackInput with mode
                // EDIT; with every id null the result is an Error holding IllegalStateException,
                // which ends as Failed.
                when {
                    feedbackInputMode == FeedbackInputMode.SEND_FIRST && conversationId != null && adId != null && userId != null -> repository.sendFeedbackFirst(
                        adId,
                        userId
                    )
                    feedbackInputMode == FeedbackInputMode.EDIT && feedbackId != null -> repository.getFeedbackUpdate(
                        feedbackId
                    )

                    adId != null && userId != null -> repository.getFeedbackInput(
                        adId,
                        userId,
                        feedbackInputMode
                    )

                    feedbackId != null -> repository.getFeedbackInputById(feedbackId)

                    else -> FeedbackInputRepository.FeedbackInputState.Error(IllegalStateException())
                }
            }

            // A backend exception is logged and shown as Failed, then the coroutine ends. Any
            // other throwable, or a null value, is wrapped in a ZalrezoBackendException first (a
            // null with no exception gets a NullPointerException as cause), so every failure
            // reaches the UI as Failed.
            val feedback = result
                .onFailure { throwable ->
                    if (throwable is ZalrezoBackendException) {
                        ErrorLogger.instance.logError(throwable)
                        stateFlow.emit(Failed(throwable))
                        return@launch
                    }
                }
                .valueOrNull()
                ?: ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()).let { throwable ->
                    ErrorLogger.instance.logError(throwable)
                    stateFlow.emit(Failed(throwable))
                    return@launch
                }

            // Load analytics are recorded only for modes other than EDIT and SEND_FIRST; the last
            // argument tells publishResult whether to label the event as a requested review.
            if (
                feedbackInputMode !in setOf(
                    FeedbackInputMode.EDIT,
                    FeedbackInputMode.SEND_FIRST
                )
            ) {
                publishResult(
                    feedback,
                    feedbackId,
                    adId,
                    feedbackInputMode == FeedbackInputMode.REQUEST_REVIEW
                )
            }

            // Each non-loaded outcome maps to one screen state: Error becomes Failed with its
            // error, Unavailable becomes AlreadySent, Unauthorized OutOfDate, Blocked Forbidden
            // and NotFound OutOfLimit; any other state leaves the screen at Progress.
            when (feedback) {
                is FeedbackInputRepository.FeedbackInputState.Loaded -> {
                    // A loaded response fills the form rather than the StateFlow; the form's state
                    // then reaches the screen as Loaded through initSubscriptions. If the response
                    // already carries a selected segment, that preselection is tracked as a
                    // segment selection.
                    formFactory.createForm(feedbackInputMode)
                        .initFromResponse(feedback.feedbackInputResponseData).let { data ->
                            data.selectedTemplate?.let {
                                tracker.track(
                                    SegmentSelectedEvent(
                                        conversationId,
                                        adId,
                                        it.toString()
                                    )
                                )
                            }
                        }
                }

                is FeedbackInputRepository.FeedbackInputState.Error -> stateFlow.emit(
                    Failed(
                        feedback.error
                    )
                )

                is FeedbackInputRepository.FeedbackInputState.Unavailable -> stateFlow.emit(
                    AlreadySent(
                        feedbackInputMode
                    )
                )

                is FeedbackInputRepository.FeedbackInputState.Unauthorized -> stateFlow.emit(OutOfDate)

                is FeedbackInputRepository.FeedbackInputState.Blocked -> stateFlow.emit(Forbidden)

                is FeedbackInputRepository.FeedbackInputState.NotFound -> stateFlow.emit(
                    OutOfLimit
                )

                is FeedbackInputRepository.FeedbackInputState.PublishedError -> {
                    // The popup is counted as shown here as well as in send, where
                    // PublishedErrorPopup tracks the same event.
                    stateFlow.emit(PublishedError)
                    tracker.track(ErrorPopupShownEvent())
                }

                else -> {

                }
            }
        }

    }

    /**
     * Collects until viewModelScope is cancelled. Null form states are skipped, so the Progress or
     * Failed set by init stays on screen until the form holds data.
     */
    fun initSubscriptions(feedbackInputMode: FeedbackInputMode) {
        formFactory.createForm(feedbackInputMode)
            .state
            .filterNotNull()
            .onEach { stateFlow.emit(Loaded(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * Tells the screen how many photos may still be added to the selected segment, maxPhotosCount
     * minus the photos already attached: 5 allowed with 2 attached sends CountChanged(3). Nothing
     * is sent when the form has no state or no selected segment.
     */
    fun onAddPhotoClick(feedbackInputMode: FeedbackInputMode) {
        viewModelScope.launch {
            val data = formFactory.createForm(feedbackInputMode)
                .state
                .value ?: return@launch

            val segment = data.selectedTemplate ?: return@launch
            val templates = data.templates
            eventChannel.send(Navigation.CountChanged(segment.maxPhotosCount - segment.photos.size))
        }
    }

    /**
     * Keeps only attached photos whose uri is still in the list returned from the gallery, so this
     * can remove deselected photos but never adds any: with A, B, C attached and A, C, D returned,
     * the form is left with A and C.
     */
    fun onGalleryClosed(
        photos: List<Uri>,
        feedbackInputMode: FeedbackInputMode,
    ) {
        viewModelScope.launch {
            val segment =
                formFactory.createForm(feedbackInputMode).state.value?.selectedTemplate ?: return@launch
            val items = segment.photos ?: return@launch

            formFactory.createForm(feedbackInputMode).setPhotos(
                items.filter { photos.contains(it.uri) })
        }
    }

    /**
     * Opens a viewer over all photos of the selected segment, starting at the clicked one; if its
     * uri is not among them, indexOf gives -1 as the selected index.
     */
    fun onPhotoClick(
        photo: FeedbackInputImage,
        feedbackInputMode: FeedbackInputMode,
    ) {
        viewModelScope.launch {
            val photos = formFactory.createForm(feedbackInputMode)
                .state
                .value
                ?.selectedTemplate
                ?.photos
                ?: return@launch

            val uris = photos.map { it.uri }

            eventChannel.send(
                Navigation.ImagesSelected(
                    selected = uris.indexOf(photo.uri),
                    images = uris
                )
            )
        }
    }

    fun trackConversation(
        conversationId: String?,
        adId: Long?
    ) {
        tracker.track(ConversationOpenedEvent(conversationId, adId))
    }

    /**
     * The form is changed before the selection is tracked, both in one coroutine, so the event
     * always follows the form update.
     */
    fun onSelectSegment(
        segment: FeedbackSegmentData,
        feedbackInputMode: FeedbackInputMode,
        adId: Long?,
        conversationId: String?
    ) {
        viewModelScope.launch {
            formFactory
                .createForm(feedbackInputMode)
                .handleSegmentData(segment)
            tracker.track(SegmentSelectedEvent(conversationId, adId, segment.toString()))
        }
    }


    /**
     * Without a secured account id the screen just closes; with one it opens the reviews list for
     * that id.
     */
    fun onSuccessButtonClick() {
        viewModelScope.launch {
            tracker.track(SuccessButtonClickedEvent())
            val id = accountInfo.idSecured
            if (id == null) {
                eventChannel.send(Navigation.Finish)
            } else {
                eventChannel.send(Navigation.OpenMyReviews(id))
            }
        }
    }


    fun removePhoto(
        photo: FeedbackInputImage,
        feedbackInputMode: FeedbackInputMode,
    ) {
        viewModelScope.launch {
            formFactory.createForm(feedbackInputMode).removePhoto(photo)
        }
    }

    /**
     * Chooses what to repeat by whether the form can build a submission now: a null from
     * buildSubmitFeedback reruns the whole load through init, otherwise the feedback goes through
     * submit with its text checks. userId and feedbackId are used only on the reload path.
     */
    fun retry(
        adId: Long?,
        userId: String?,
        feedbackId: String?,
        feedbackInputMode: FeedbackInputMode,
        conversationId: String?
    ) {
        viewModelScope.launch {
            if (formFactory.createForm(feedbackInputMode).buildSubmitFeedback(feedbackInputMode) == null) {
                init(adId, userId, feedbackId, feedbackInputMode, conversationId)
            } else {
                submit(adId, feedbackInputMode, conversationId)
            }
        }
    }

    fun selectChip(
        data: FeedbackInputChipsData,
        item: FeedbackInputChipData,
        feedbackInputMode: FeedbackInputMode,
    ) {
        viewModelScope.launch {
            formFactory
                .createForm(feedbackInputMode)
                .selectChip(data, item)
        }
    }

    /**
     * A null build ends the coroutine before any progress is shown or anything is sent. EDIT shows
     * progress inside the form so its fields stay visible, while other modes replace the screen
     * state with Progress. EDIT calls updateFeedback with feedbackId, which submit takes from the
     * form's responseId; other modes call submitFeedback, SEND_FIRST tracking the chosen segment
     * first.
     */
    private fun send(
        feedbackId: String,
        adId: Long?,
        feedbackInputMode: FeedbackInputMode,
        conversationId: String?
    ) {
        viewModelScope.launch {
            val result = runCatching {
                val feedback =
                    formFactory.createForm(feedbackInputMode).buildSubmitFeedback(feedbackInputMode) ?: return@launch

                if (feedbackInputMode == FeedbackInputMode.EDIT)
                    formFactory.createForm(feedbackInputMode).setEditProgress(true)
                else
                    stateFlow.emit(Progress)

                when (feedbackInputMode) {
                    FeedbackInputMode.EDIT -> {
                        tracker.track(EditStartedEvent())
                        repository.updateFeedback(
                            feedbackId,
                            feedback
                        )
                    }

                    FeedbackInputMode.SEND_FIRST -> {
                        tracker.track(
                            SendFirstEvent(
                                conversationId,
                                adId,
                                feedback.segment?.toString()
                            )
                        )
                        repository.submitFeedback(feedback)
                    }

                    else -> {
                        repository.submitFeedback(feedback)
                    }
                }
            }

            // Failures are handled as in init, but each exit also clears the form's edit progress,
            // because an EDIT send turned it on and the early return skips the reset below.
            val data = result
                .onFailure { throwable ->
                    if (throwable is ZalrezoBackendException) {
                        ErrorLogger.instance.logError(throwable)
                        formFactory.createForm(feedbackInputMode).setEditProgress(false)
                        stateFlow.emit(Failed(throwable))
                        return@launch
                    }
                }
                .valueOrNull()
                ?: ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()).let {
                    ErrorLogger.instance.logError(it)
                    formFactory.createForm(feedbackInputMode).setEditProgress(false)
                    stateFlow.emit(Failed(it))
                    return@launch
                }

            // Cleared before branching on the result, so neither Finish nor Success leaves the
            // form's progress indicator on.
            formFactory.createForm(feedbackInputMode).setEditProgress(false)

            // EditSuccess closes the screen, Success shows the success state with the returned
            // segment type, PublishedErrorPopup sends an Idle navigation, and Error shows Failed;
            // any other result changes nothing, which for non-EDIT modes leaves Progress on
            // screen.
            when (data) {
                FeedbackInputRepository.FeedbackInputState.EditSuccess -> {
                    eventChannel.send(Navigation.Finish)
                }

                is FeedbackInputRepository.FeedbackInputState.Success -> {
                    tracker.track(
                        FeedbackSentEvent(
                            feedbackId,
                            adId,
                            RatingLabels.getReviewLabel(feedbackInputMode == FeedbackInputMode.REQUEST_REVIEW)
                        )
                    )
                    stateFlow.emit(Success(data.feedbackSegmentType))
                }

                FeedbackInputRepository.FeedbackInputState.PublishedErrorPopup -> {
                    tracker.track(ErrorPopupShownEvent())
                    eventChannel.send(Navigation.Idle())
                }

                is FeedbackInputRepository.FeedbackInputState.Error -> {
                    stateFlow.emit(Failed(data.error))
                }

                else -> {

                }
            }
        }
    }

    /**
     * The review text is checked only when the screen state is Loaded; in any other state the
     * feedback goes straight to send. A missing rating counts as 0, so only a rating of 4 or 5
     * with an empty text skips the check, while a null text is never checked.
     */
    fun submit(
        adId: Long?,
        feedbackInputMode: FeedbackInputMode,
        conversationId: String?
    ) {
        val data = stateFlow.value
        if (data is Loaded) {
            val textReview = data.data.selectedTemplate?.textReview
            val hasRating = data.data.selectedTemplate?.rating ?: 0
            val isTextEmpty = textReview?.text?.isEmpty() == true
            // при оценке выше 3 пустой отзыв не проверяется
            if (hasRating > 3 && isTextEmpty) {
            } else if (textReview != null) {
                val text = textReview.text
                if (text != null) {
                    val trimmed = text.normalizeSpaces()
                    formFactory.createForm(feedbackInputMode).setTextReview(trimmed)
                    // The normalized text is written back to the form before the length check, so
                    // the user sees it even when sending stops. With minLength 10, a normalized
                    // text of 7 characters returns here without sending; rating 5 with text "ok"
                    // is still checked, since that text is not empty.
                    if (trimmed.length < textReview.minLength) {

                        return
                    }
                }
            }
        }

        // Without a responseId in the form nothing is sent and the screen state is not changed.
        viewModelScope.launch {
            val id = formFactory.createForm(feedbackInputMode).responseId ?: return@launch
            send(id, adId, feedbackInputMode, conversationId)
        }
    }

    /**
     * Only records analytics for the load outcome and never changes screen state; the review label
     * depends on whether the form was opened as a requested review.
     */
    private fun publishResult(
        data: FeedbackInputRepository.FeedbackInputState,
        feedbackId: String?,
        adId: Long?,
        isRequestReview: Boolean
    ) {
        val reviewLabel = RatingLabels.getReviewLabel(isRequestReview)
        when (data) {
            is FeedbackInputRepository.FeedbackInputState.Loaded -> {
                // The seller-chose-buyer event needs an ad, so it is sent only with a non-null
                // adId, while the form-viewed event is sent for every Loaded result.
                adId?.let {
                    tracker.track(
                        SellerChoseBuyerEvent(
                            adId,
                            data.feedbackInputResponseData.feedbackId,
                            reviewLabel
                        )
                    )
                }
                tracker.track(
                    RatingFormViewedEvent(
                        data.feedbackInputResponseData.feedbackId,
                        adId,
                        reviewLabel
                    )
                )
            }

            is FeedbackInputRepository.FeedbackInputState.Error -> {
                // Error carries no feedback id of its own, so the id passed to init is used; the
                // other events here take it from the repository state.
                tracker.track(RatingErrorEvent(feedbackId, adId, reviewLabel))
            }

            is FeedbackInputRepository.FeedbackInputState.Unavailable -> {
                tracker.track(RatingUnavailableEvent(data.feedbackId, adId, reviewLabel))
            }

            is FeedbackInputRepository.FeedbackInputState.Unauthorized -> {
                tracker.track(RatingUnauthorizedEvent(data.feedbackId, adId, reviewLabel))
            }

            is FeedbackInputRepository.FeedbackInputState.Blocked -> {
                tracker.track(RatingBlockedEvent(data.feedbackId, adId, reviewLabel))
            }

            else -> {

            }
        }
    }


    /**
     * Adds in-progress placeholders to the selected segment, uploads the picked images, then
     * replaces each placeholder with a finished image carrying either the remote id or an error
     * title resource.
     */
    fun addPhotos(photos: List<Uri>, feedbackInputMode: FeedbackInputMode) {
        viewModelScope.launch {
            val segment =
                formFactory
                    .createForm(feedbackInputMode)
                    .state
                    .value
                    ?.selectedTemplate
                    ?.photos

            // Drops URIs already attached to the selected segment; with no selected segment or
            // photo list, every picked uri is kept.
            val filtered = photos.filter { uri ->
                !(segment != null && segment.any { it.uri == uri })
            }

            formFactory
                .createForm(feedbackInputMode)
                .addPhotos(filtered.map { uri ->
                    FeedbackInputImage(uri, isInProgress = true)
                })

            // Uploads run concurrently as children of this launch, and awaitAll suspends until all
            // finish; this loop covers every picked uri, not just the filtered ones, and each
            // result goes back as a new FeedbackInputImage with the same uri and isInProgress
            // false.
            photos.map { uri ->
                async {
                    feedbackImageUploadUseCase.uploadPhoto(uri).apply {
                        onSuccess { remoteId ->
                            formFactory
                                .createForm(feedbackInputMode)
                                .updatePhoto(
                                    FeedbackInputImage(
                                        uri = uri,
                                        remoteId = remoteId,
                                        isInProgress = false
                                    )
                                )
                        }
                        // The message shown is mapped from the failure's cause, not from the
                        // failure itself, and only its title resource is kept on the image.
                        onFailure { throwable ->
                            formFactory
                                .createForm(feedbackInputMode)
                                .updatePhoto(
                                    FeedbackInputImage(
                                        uri = uri,
                                        error = ErrorMapper.toErrorInfo(throwable.cause).titleRes,
                                        isInProgress = false
                                    )
                                )
                        }
                    }
                }
            }.awaitAll()
        }
    }

    /**
     * Rating and text edits go only to the form; the screen sees them as Loaded through
     * initSubscriptions, and submit later reads the rating to decide whether an empty text may
     * pass.
     */
    fun changeRating(
        rating: Int,
        feedbackInputMode: FeedbackInputMode
    ) {
        viewModelScope.launch {
            formFactory.createForm(feedbackInputMode).setRating(rating)
        }
    }

    fun changeTextReview(
        value: String,
        feedbackInputMode: FeedbackInputMode
    ) {
        viewModelScope.launch {
            formFactory.createForm(feedbackInputMode).setTextReview(value)
        }
    }

}
