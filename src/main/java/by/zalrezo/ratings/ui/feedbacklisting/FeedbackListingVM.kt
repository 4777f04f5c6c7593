/*
 * Loads a user's feedback into one state flow, page by page, and sends one-off navigation events
 * through a channel. init stores the user, ad and source, then subscribes to filter changes, and
 * each emitted change reloads from offset zero. loadNextPage appends to the loaded items, using
 * their count as the offset. onAction routes UI actions to state updates, loads, replies or
 * events. LoadNext, Reload and Profile do nothing until init has set userId.
 */
package by.zalrezo.ratings.ui.feedbacklisting

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.resources.R
import dj.FiltersForm
import k6.AuthorizationApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sj.ListingState
import sj.ListingAction
import sj.ListingEvent
import sj.ListingOrigin
import sj.withDialogDismissed
import sj.withError
import sj.withErrorCleared
import sj.withFeedbackPage
import sj.withFilter
import sj.withFilters
import sj.withHidden
import sj.withLoading
import sj.withMessage
import sj.withNextPage
import sj.withNextPageError
import sj.withNextPageLoading
import sj.withReplyError
import sj.withReplyResult
import sj.withReplying
import sj.withTrackDismissed
import tj.FeedbackItem
import vj.GetFeedbackDataUseCase
import vj.ReplyFeedbackUseCase
import yb.Analytics
import zi.ListingViewTracking
import zi.ReplyTracking
import zi.OpenPageTracking
import b3.Tracker

internal class FeedbackListingVM(
    private val filtersForm: FiltersForm,
    private val getFeedbackDataUseCase: GetFeedbackDataUseCase,
    private val replyFeedbackUseCase: ReplyFeedbackUseCase,
    private val auth: AuthorizationApi,
    private val tracker: Tracker
) : BaseViewModel() {

    /**
     * Created with the default capacity, so trySend succeeds only while a collector is waiting to
     * receive; otherwise the event is dropped.
     */
    private val _events = Channel<ListingEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so events are consumed once rather
     * than replayed.
     */
    val events = _events.receiveAsFlow()

    val listingState = MutableStateFlow(ListingState())

    /**
     * These three fields are kept so that later actions can reuse the arguments of the last init
     * call.
     */
    private var userId: Long? = null
    private var adId: Long? = null
    private var source = Analytics.Source.UNDEFINED

    /**
     * Reloads pass through trackListingView, but this flag lets the listing-view event be sent
     * only once per view model.
     */
    private var isShowListingTracked = false

    /**
     * Each call starts another collection of filter changes in viewModelScope.
     */
    fun init(userId: Long, adId: Long?, source: Analytics.Source) {
        this.userId = userId
        this.adId = adId
        this.source = source
        listingState.update { it.copy(source = ListingOrigin.from(source)) }

        // Every change of the filters reloads the first page
        filtersForm.changes().onEach {
            load(userId, adId)
        }.launchIn(viewModelScope)
    }

    private fun load(userId: Long, adId: Long?) {
        viewModelScope.launch {
            listingState.update { it.withLoading() }

            // Offset 0 requests the first page, and the query parameters are read from the form at
            // the moment of the call.
            getFeedbackDataUseCase.execute(userId, adId, 0, filtersForm.toQueryParams())
                .onSuccess { feedbackPage ->
                    listingState.update {
                        it.withFeedbackPage(
                            feedbackPage,
                            filtersForm.formState().appliedFilters()
                        )
                    }
                    trackListingView()
                }.onFailure { error ->
                    listingState.update { it.withError(error) }
                }
        }
    }

    private fun loadNextPage() {
        val userId = userId ?: return
        // Returns silently if init has not run, if no page has been loaded yet, or if the last
        // page reported no further pages.
        val page = listingState.value.feedbackPage ?: return
        // This snapshot is taken before launching, so the new items are appended to the list as it
        // stood at that moment.
        val feedback = page.items
        if (!page.hasNext) return
        viewModelScope.launch {
            listingState.update { oldItems -> oldItems.withNextPageLoading() }

            // The offset is the number of items already loaded; with 20 shown, the request starts
            // at item 20.
            getFeedbackDataUseCase.execute(
                userId, adId, feedback.size, filtersForm.toQueryParams()
            ).onSuccess { nextFeedbackPage ->

                val next = arrayListOf<FeedbackItem>().also {
                    it.addAll(feedback)
                    it.addAll(nextFeedbackPage.items)
                }

                listingState.update { oldItems ->
                    oldItems.withNextPage(
                        nextFeedbackPage.copy(
                            items = next
                        )
                    )
                }
            }.onFailure { error ->
                listingState.update { it.withNextPageError(error) }
            }
        }
    }

    private fun reply(text: String) {
        // Needs a selected reply target; without one, the action is ignored.
        val target = listingState.value.target ?: return
        replyFeedbackUseCase.reply(target.id, text)
            .onStart {
                listingState.update { it.withReplying() }
            }.onEach {
                // Each emitted reply is put on the item whose id matches the target, and the other
                // items stay as they are; the result is null when no page is loaded.
                val items = listingState.value.feedbackPage?.items?.map { item ->
                    if (item.id == target.id) item.copy(reply = it) else item
                }
                listingState.update { oldState -> oldState.withReplyResult(items, null) }
            }.catch { error ->
                listingState.update { it.withReplyError(error) }
            }.launchIn(viewModelScope)
    }

    private fun trackListingView() {
        if (isShowListingTracked) return

        isShowListingTracked = true
        tracker.track(ListingViewTracking(source))
    }

    fun onAction(action: ListingAction) {
        when (action) {
            is ListingAction.Filter -> {
                listingState.update { it.withFilter(action.value) }
            }
            is ListingAction.Reply -> {
                tracker.track(ReplyTracking())
                reply(action.reply)
            }
            is ListingAction.Write -> {
                // An authorized user gets a Write event; otherwise the authorize callback reruns
                // init with the stored arguments.
                if (auth.isAuthorized()) {
                    _events.trySend(ListingEvent.Write(action.id))
                } else {
                    auth.authorize({
                        userId?.let { init(it, adId, source) }
                    })
                }
            }
            ListingAction.LoadNext -> loadNextPage()
            ListingAction.Hide -> {
                listingState.update { it.withHidden() }
            }
            ListingAction.Reload -> {
                // Reruns init, which resets the source in state and subscribes to filter changes
                // again.
                userId?.let { init(it, adId, source) }
            }
            ListingAction.Dismiss -> {
                listingState.update { it.withDialogDismissed() }
            }
            ListingAction.OpenFilters -> {
                listingState.update { it.withFilters(filtersForm.formState()) }
            }
            is ListingAction.Open -> {
                _events.trySend(ListingEvent.Profile(action.id))
            }
            is ListingAction.Tracked -> {
                // The page id is tracked, and the prompt is dismissed, before the form's filter is
                // changed.
                tracker.track(OpenPageTracking(action.page.id))
                listingState.update { it.withTrackDismissed() }
                filtersForm.setFilter(action.key, action.page)
            }
            ListingAction.Clear -> {
                listingState.update { it.withErrorCleared() }
            }
            // Profile uses the listing owner's id, while Open uses the id carried by the action.
            ListingAction.Profile -> userId?.let { _events.trySend(ListingEvent.Profile(it)) }
            ListingAction.ShowError -> {
                listingState.update { it.withMessage(R.string.feedback_listing_error) }
            }
        }
    }
}
