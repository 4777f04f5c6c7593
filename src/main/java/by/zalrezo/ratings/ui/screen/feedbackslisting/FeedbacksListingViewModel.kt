/*
 * Drives a feedback listing screen: UI actions arrive in processAction and are routed to loaders,
 * navigation effects and analytics events. Screen data lives in mutableState, and one-off effects
 * go through eventChannel. After Init, a combined flow of the counter, the filter and the selected
 * tab restarts the first-page load whenever any of them changes, while loadNextPage appends pages
 * at an offset taken from the interactor's item count. The interactor's items flow is copied into
 * screenItems, so the loaders here only set paging flags. Before Init nothing collects those
 * triggers, so Load, tab and filter changes reload nothing until then.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import auth4.LoginHandler
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.mediator.api.RatingsFeatureApi.FeedbackGallerySource.AD_FEEDBACKS_LISTING
import by.zalrezo.mediator.api.RatingsFeatureApi.FeedbackGallerySource.AD_FEEDBACK_LISTING
import by.zalrezo.mediator.api.RatingsFeatureApi.FeedbackGallerySource.FEEDBACKS_LISTING
import by.zalrezo.mediator.api.RatingsFeatureApi.FeedbackGallerySource.FEEDBACK_LISTING
import by.zalrezo.ratings.ui.screen.feedbackslisting.data.FeedbacksListingScreenInteractor
import by.zalrezo.resources.R
import app.util.ErrorMapper
import feedback.FeedbackFilter
import feedback.FeedbacksListingData
import feedback.FeedbacksListingFilterData
import feedback.FeedbacksListingPhotosData
import feedback.FeedbacksListingTab
import app.feedback.FeedbackAction
import app.feedback.FeedbackAction.Complaint as ComplaintAction
import app.feedback.FeedbackAction.DeleteReply
import app.feedback.FeedbackAction.EditFeedback as EditFeedbackAction
import app.feedback.FeedbackAction.FeedbackPhotoClick
import app.feedback.FeedbackAction.Init
import app.feedback.FeedbackAction.Load
import app.feedback.FeedbackAction.PhotoClick
import app.feedback.FeedbackAction.Reply
import app.feedback.FeedbackAction.ReplySuccess
import app.feedback.FeedbackAction.SelectFilter
import app.feedback.FeedbackAction.SelectTab
import app.feedback.FeedbackAction.SuccessComplaint
import app.feedback.FeedbackAction.TryPaginate
import app.feedback.FeedbackAction.TryPaginatePhotos
import app.feedback.FeedbackAction.User
import app.feedback.FeedbackEffect
import app.feedback.FeedbackEffect.Complaint as ComplaintEffect
import app.feedback.FeedbackEffect.Edit as EditEffect
import app.feedback.FeedbackEffect.OpenGallery
import app.feedback.FeedbackEffect.OpenUserScreen
import app.feedback.FeedbackEffect.ShowSnackBarError
import app.feedback.FeedbacksListingScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import ratingevents.ComplaintClickEvent
import ratingevents.DeleteReplyClickEvent
import ratingevents.EditFeedbackFinishedEvent
import ratingevents.FilterSelectEvent
import ratings.analytics.OnListingViewEvent as ListingViewEvent2
import ratings.analytics.RatingLabels
import ratingevents.ReplyClickEvent
import ratingevents.ReviewsScreenViewEvent
import ratingevents.ScoreFilterMyReviewEvent
import ratingevents.ScoreFilterReviewEvent
import app.result.valueOrNull
import app.analytics9.AnalyticsData

class FeedbacksListingViewModel(
    private val feedbacksListingScreenInteractor: FeedbacksListingScreenInteractor,
    private val auth: LoginHandler,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<FeedbacksListingScreenState, FeedbackAction, FeedbackEffect>() {

    /**
     * Holds the whole screen state; filter and selectedTab are watched by the flows built in init,
     * so writing a new value to either through updateState starts a reload.
     */
    override val mutableState = MutableStateFlow(FeedbacksListingScreenState())

    /**
     * With the default capacity and DROP_OLDEST the sender never suspends; an undelivered effect
     * is discarded in favour of a newer one.
     */
    override val eventChannel = Channel<FeedbackEffect>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // stateflow не умеет в одинаковые значения, поэтому придется лютовать так
    private val counter = MutableStateFlow(0)

    /**
     * Tracks only the next-page job, so load can cancel it and a stale page is not appended after
     * the list restarts from offset 0.
     */
    var loadJob: Job? = null

    private fun loadNextPage() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Snapshot taken before the flags change, so the request uses the tab, filter and ids
            // current at the moment of the call.
            val selectedState = mutableState.value

            updateState {
                copy(
                    canLoadMore = false,
                    paginating = true,
                )
            }

            // Offset is the number of items the interactor already holds, e.g. 20 loaded items
            // request the page starting at 20; the result value says whether more pages remain.
            feedbacksListingScreenInteractor
                .getMyFeedbackItems(
                    tab = selectedState.selectedTab,
                    widgetType = selectedState.widgetType,
                    userId = selectedState.userId,
                    adId = selectedState.adId,
                    offset = feedbacksListingScreenInteractor.getItemsCount(),
                    filter = selectedState.filter,
                )
                .onSuccess { canLoadMore ->
                    updateState {
                        // paginating is cleared below once the request ends, whatever its result.
                        copy(
                            canLoadMore = canLoadMore,
                        )
                    }
                }

            // Runs after a success or a failed result, but not when the job is cancelled; in that
            // case load resets paginating itself.
            updateState { copy(paginating = false) }
        }
    }

    /**
     * This job is not stored in loadJob, so a reload does not cancel it and repeated calls can
     * overlap.
     */
    private fun loadNextPhotos() {
        viewModelScope.launch {
            updateState {
                copy(paginatingPhotos = true)
            }

            // Passes the current adId as it is, which is null when the screen was opened without
            // an ad.
            feedbacksListingScreenInteractor.loadMorePhotos(mutableState.value.adId)

            updateState {
                copy(paginatingPhotos = false)
            }
        }
    }

    /**
     * Tracks ComplaintClickEvent and sends the complaint effect only for a logged-in user;
     * otherwise it only asks for login and reloads afterwards, without sending the effect.
     */
    fun editFeedback(feedbackId: String) {
        tracker.track(ComplaintClickEvent())
        if (auth.isLoggedIn()) {
            sendEvent(ComplaintEffect(feedbackId))
        } else {
            // After login, the list reloads with the stored ids through the collectors already
            // running, so no view event is sent twice.
            auth.login(onLogin = {
                refresh()
            })
        }
    }

    /**
     * Sends the edit effect for the given feedback id with no login check.
     */
    fun complain(feedbackId: String) {
        sendEvent(EditEffect(feedbackId))
    }

    /**
     * Each action maps to one handler; note that ComplaintAction goes to editFeedback,
     * EditFeedbackAction to complain and ReplySuccess to showComplainSuccess.
     */
    override suspend fun processAction(action: FeedbackAction) {
        when (action) {
            is Init ->
                init(
                    action.userId,
                    action.adId,
                    action.widgetType,
                    action.source,
                    action.shopwUserType,
                    action.isServices
                )
            is Load -> refresh()
            is TryPaginate -> loadNextPage()
            is TryPaginatePhotos -> loadNextPhotos()
            is SelectTab -> selectTab(action.tab)
            is SelectFilter -> selectFilter(action.filter)
            is PhotoClick -> openFeedbackPhoto(action.data, action.index)
            is FeedbackPhotoClick -> openPhoto(action.feedbacksListingPhotosData, action.index)
            is ComplaintAction -> editFeedback(action.feedbackId)
            is EditFeedbackAction -> complain(action.feedbackId)
            is User -> openUser(action.userId)
            is Reply -> reply(action.reply, action.feedbacksListingData)
            is ReplySuccess -> showComplainSuccess()
            // SuccessComplaint and EditFeedbackFinishedSuccess are matched as objects, not by
            // type.
            SuccessComplaint -> showReportSuccess()
            is DeleteReply -> deleteReply(action.feedbacksListingData)
            FeedbackAction.EditFeedbackFinishedSuccess -> showEditSuccessToastAndReload()
        }
    }

    /**
     * Has an effect only after init has started the combined collector.
     */
    private fun refresh() {
        counter.update { it + 1 }
    }

    /**
     * Every call stores the ids and starts another pair of collectors in viewModelScope.
     */
    private fun init(
        userId: String?,
        adId: Long?,
        widgetType: RatingsFeatureApi.RatingsTab,
        source: RatingsFeatureApi.ListingSource?,
        shopUserType: String?,
        isServices: Boolean,
    ) {
        // A listing tab keeps the tab already in state; a review direction sets it, Received to
        // Received and Sent to Requested.
        val tab = when (widgetType) {
            is RatingsFeatureApi.RatingsTab.ListingTab -> {
                // The listing view event is tracked only when a source was given.
                if (source != null) tracker.track(ListingViewEvent2(source, adId, shopUserType))
                mutableState.value.selectedTab
            }

            is RatingsFeatureApi.RatingsTab.ReviewDirection -> {
                tracker.track(ReviewsScreenViewEvent())

                when (widgetType) {
                    RatingsFeatureApi.RatingsTab.ReviewDirection.ReceivedTab -> FeedbacksListingTab.Received
                    RatingsFeatureApi.RatingsTab.ReviewDirection.SentTab -> FeedbacksListingTab.Requested
                }
            }
        }

        // A null userId is stored as an empty string.
        updateState {
            copy(
                selectedTab = tab,
                userId = userId.orEmpty(),
                adId = adId,
                widgetType = widgetType,
                isServices = isServices,
            )
        }

        // distinctUntilChanged keeps paging flags, items and other state updates from retriggering
        // a load; only a changed filter or tab passes.
        val filterFlow = mutableState
            .map { state -> state.filter }
            .distinctUntilChanged()
        val tabFlow = mutableState
            .map { state -> state.selectedTab }
            .distinctUntilChanged()

        // combine emits once all three have values, so the first load starts right here with
        // counter 0; flatMapLatest cancels a load still running when a new trigger comes, e.g. a
        // filter picked mid-request restarts from offset 0.
        combine(counter, filterFlow, tabFlow, ::Triple)
            .flatMapLatest { (_, filter, triggerTab) ->
                flow { load(filter, triggerTab); emit(Unit) }
            }
            .catch { exception -> ErrorLogger.error(exception) }
            .launchIn(scope = viewModelScope)

        // The list shown on screen comes only from the interactor's items, which both loaders
        // feed.
        feedbacksListingScreenInteractor
            .items
            .onEach { items ->
                updateState { copy(screenItems = items) }
            }
            .launchIn(scope = viewModelScope)
    }

    /**
     * Loads the first page for the given filter and tab, which come from the trigger rather than
     * from state.
     */
    private suspend fun load(
        filter: FeedbacksListingFilterData,
        tab: FeedbacksListingTab,
    ) {
        // устроено так, что перезапросы данных внутри viewModelScope.launch должны отменять
        // друг друга. но, жестть - корутина не отменится сама, надо её отменить (так как state
        // одинаковый, то трансформера отмена не произойдет автоматически)
        loadJob?.cancel()

        // Resets both flags so no next-page request runs until this page says more exist.
        updateState {
            copy(
                canLoadMore = false,
                paginating = false,
            )
        }

        // Only widgetType, userId and adId are read from this snapshot.
        val selectedState = mutableState.value

        feedbacksListingScreenInteractor
            .getMyFeedbackItems(
                tab = tab,
                widgetType = selectedState.widgetType,
                userId = selectedState.userId,
                adId = selectedState.adId,
                offset = 0,
                filter = filter,
            )
            .onSuccess { loadNextPossible ->
                updateState { copy(canLoadMore = loadNextPossible) }
            }
    }

    /**
     * Builds the gallery effect with the current adId and the optional feedback id attached as
     * analytics data.
     */
    fun openGallery(
        images: List<String>,
        position: Int,
        source: RatingsFeatureApi.FeedbackGallerySource,
        feedbackId: String? = null
    ) {
        sendEvent(
            OpenGallery(
                images = images,
                position = position,
                feedbackListing = source,
                analytics = AnalyticsData.Builder()
                    .put("AD_ID", mutableState.value.adId.toString())
                    .put("FEEDBACK_ID", feedbackId)
                    .build()
            )
        )
    }

    fun openUser(userId: String) {
        sendEvent(OpenUserScreen(userId))
    }

    fun openPhoto(data: FeedbacksListingPhotosData, position: Int) {
        // The gallery source depends only on whether the screen has an adId; no feedback id is
        // passed here.
        val source = if (mutableState.value.adId == null) FEEDBACK_LISTING else AD_FEEDBACK_LISTING
        openGallery(data.fullPhotos, position, source)
    }

    fun openFeedbackPhoto(data: FeedbacksListingData, position: Int) {
        // Same choice as openPhoto, but with the feedback's review images and its id.
        val source = if (mutableState.value.adId == null) FEEDBACKS_LISTING else AD_FEEDBACKS_LISTING
        openGallery(data.reviewData.images, position, source, data.id)
    }

    /**
     * Shows reply progress while the request runs; every outcome below clears it.
     */
    fun reply(reply: String, feedbacksListingData: FeedbacksListingData) {
        viewModelScope.launch {
            tracker.track(ReplyClickEvent())

            updateState {
                copy(replyProgress = true)
            }

            // The reply takes the reviewed side and segment of the feedback it answers.
            val result = feedbacksListingScreenInteractor.reply(
                feedbackId = feedbacksListingData.id,
                text = reply,
                isSeller = feedbacksListingData.reviewData.isSeller,
                parentSegmentType = feedbacksListingData.reviewData.parentSegmentType
            )

            // Three outcomes: a ZalrezoBackendException failure shows a snackbar from that
            // exception's cause; a non-null value only clears progress; anything else is wrapped
            // in a new ZalrezoBackendException whose cause is the failure, or a
            // NullPointerException when there is none, and its cause's title is shown.
            result.exceptionOrNull()
                .let { exception -> exception as? ZalrezoBackendException }
                ?.let { exception ->
                    updateState {
                        copy(replyProgress = false)
                    }

                    sendEvent(
                        FeedbackEffect.ShowSnackBarError(
                            ErrorMapper.toErrorInfo(exception.cause).titleRes
                        )
                    )
                } ?: result.valueOrNull()?.let {
                updateState {
                    copy(replyProgress = false)
                }
            } ?: ZalrezoBackendException(
                cause = result.exceptionOrNull() ?: NullPointerException()
            ).apply {
                updateState {
                    copy(replyProgress = false)
                }

                sendEvent(
                    FeedbackEffect.ShowSnackBarError(
                        ErrorMapper.toErrorInfo(this.cause).titleRes
                    )
                )
            }
        }
    }

    fun selectFilter(filter: FeedbacksListingFilterData) {
        viewModelScope.launch {
            // An equal filter stops here, so it neither reloads nor tracks analytics.
            if (mutableState.value.filter == filter) return@launch

            if (mutableState.value.widgetType is RatingsFeatureApi.RatingsTab.ListingTab) {
                // Only listing screens track the filter, using the second element of its query
                // pair.
                tracker.track(FilterSelectEvent(filter.filter.toQueryPair().second))
            }

            onScoreFilterChanged(
                mutableState.value.filter.scoreFilter,
                filter.scoreFilter,
                mutableState.value.widgetType,
            )

            // Storing the new filter is what triggers the reload through filterFlow in init.
            updateState { copy(filter = filter) }
        }
    }

    private fun selectTab(tab: FeedbacksListingTab) {
        updateState { copy(selectedTab = tab) }
    }

    fun onScoreFilterChanged(
        previousScoreFilter: FeedbackFilter.StatusFilter,
        scoreFilter: FeedbackFilter.StatusFilter,
        widgetType: RatingsFeatureApi.RatingsTab,
    ) {
        // Nothing is tracked when the score filter is unchanged or is AllWithScoreStatus.
        if (previousScoreFilter == scoreFilter || scoreFilter == FeedbackFilter.StatusFilter.AllWithScoreStatus)
            return

        // The label resolved for the new score filter is passed as the event value for both screen
        // kinds.
        val stringRes = with(RatingLabels) { scoreFilter.getRatingLabel() }
        when (widgetType) {
            is RatingsFeatureApi.RatingsTab.ListingTab -> {
                tracker.track(ScoreFilterReviewEvent(stringRes))
            }
            is RatingsFeatureApi.RatingsTab.ReviewDirection -> {
                tracker.track(ScoreFilterMyReviewEvent(stringRes))
            }
        }
    }

    /**
     * Uses the snackbar effect with the success text resource rather than an error message.
     */
    fun showComplainSuccess() {
        sendEvent(
            ShowSnackBarError(
                R.string.ratings_feedback_listing_complain_success,
            )
        )
    }

    /**
     * Sends the same effect and text resource as showComplainSuccess.
     */
    fun showReportSuccess() {
        sendEvent(
            ShowSnackBarError(
                R.string.ratings_feedback_listing_complain_success,
            )
        )
    }

    /**
     * Tracks the finished edit, shows a toast with the given string resource and then bumps the
     * counter to reload from the first page.
     */
    private fun showEditSuccessToastAndReload() {
        viewModelScope.launch {
            tracker.track(EditFeedbackFinishedEvent())

            sendEvent(
                FeedbackEffect.ShowSuccessToast(
                    R.string.ratings_my_reviews_screen_title
                )
            )

            refresh()
        }
    }

    private fun deleteReply(feedbacksListingData: FeedbacksListingData) {
        viewModelScope.launch {
            // Если ответа не было, то смысла дёргать метод нет:
            val replyData = feedbacksListingData.replyData ?: return@launch

            tracker.track(DeleteReplyClickEvent())

            // Nothing here changes state on success; a failure shows a snackbar built from the
            // exception's cause.
            feedbacksListingScreenInteractor
                .deleteReply(
                    feedbackId = feedbacksListingData.id,
                    replyId = replyData.id,
                )
                .onFailure { exception ->
                    sendEvent(
                        ShowSnackBarError(
                            ErrorMapper.toErrorInfo(exception.cause).titleRes
                        )
                    )
                }
        }
    }

}
