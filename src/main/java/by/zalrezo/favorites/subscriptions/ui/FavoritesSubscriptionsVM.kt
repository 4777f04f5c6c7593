/*
 * Keeps the favourites-subscriptions screen's list and drives its state in LiveData fields the
 * view observes. loadContent first fetches the subscription count; a non-zero count seeds the list
 * with a count header and a divider, then starts cursor-based paging. Further pages arrive through
 * Paginator callbacks and refresh, and each page is appended to the shared items list. updateState
 * rebuilds the screen state from that list, and failures go to a full-screen error, a load-more
 * error flag or a one-off error event. Logout, and a successful follow action, clear the list and
 * load it again.
 */
package by.zalrezo.favorites.subscriptions.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.utils.Paginator
import analytics9.FavoritesSubscriptionsTracker
import auth4.LoginHandler
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.favorites.subscriptions.data.FavoritesSubscriptionsRepository
import user.UserWidgetSubscriptionInfo
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import profile.items.ProfileListItem
import result.fold as handle

internal class FavoritesSubscriptionsVM(
    private val favoritesSubscriptionsRepository: FavoritesSubscriptionsRepository,
    private val favoritesSubscriptionsTracker: FavoritesSubscriptionsTracker,
    private val authorizationApi: LoginHandler,
    private val newAdsFollowingsInteractor: NewFavoritesEnabledCounterRepository,
    authEvents: AuthEvents,
) : ViewModelWithAuthEvents(authEvents), Paginator.Callback {
    /**
     * Screen-level state: Loading, Data, Error, or Placeholder when there is nothing to show.
     */
    val state: MutableLiveData<ScreenState> = MutableLiveData()
    /**
     * Set to true when a page after the first fails while content is already shown; updateState
     * resets it to false.
     */
    val loadMoreError: MutableLiveData<Boolean> = MutableLiveData()
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * One-off error from the follow action, wrapped in Resource so the view handles it as an
     * event.
     */
    val errorEvent: MutableLiveData<Resource<Throwable>> = MutableLiveData()

    /**
     * Single source for the screen's rows; emptiness here means "not loaded yet", so loadContent
     * skips its work when this holds rows.
     */
    private val items: MutableList<ProfileListItem> = mutableListOf()
    /**
     * Cursor for the next page; null before the first page and after the last, so isLastPage stays
     * true until a page returns a cursor.
     */
    private var nextPage: Long? = null
    /**
     * Tracks the page request in flight so the paginator does not start a second one while it
     * runs.
     */
    private var loadJob: Job? = null

    /**
     * Passes true and the user's id to the repository; success reloads the whole list, and failure
     * restores the previous screen state before raising the error event.
     */
    fun follow(userInfo: UserWidgetSubscriptionInfo) {
        scope.launch {
            favoritesSubscriptionsTracker.trackUnsubscribeClick()
            state.value = ScreenState.Loading
            favoritesSubscriptionsRepository.followUser(true, userInfo.id)
                .onSuccess {
                    reloadContent()
                }
                .onFailure {
                    updateState()
                    emitError(it)
                }
        }
    }

    fun loadContent() {
        if (items.isNotEmpty()) {
            return
        }
        // A logged-out user gets Placeholder(needAuthorization = true) without any network call.
        if (!authorizationApi.isLoggedIn()) {
            updateState()
            return
        }
        scope.launch {
            nextPage = null
            state.value = ScreenState.Loading
            favoritesSubscriptionsRepository.getSubscriptionsCount()
                .handle(
                    { count ->
                        if (count != 0) {
                            items.addAll(
                                listOf(
                                    ProfileListItem.FollowingsCount(count),
                                    ProfileListItem.Divider("followers_count_divider"),
                                ),
                            )
                            loadNextPage()
                        } else {
                            // A zero count skips paging and goes straight to the empty Placeholder
                            // through updateState.
                            addItems(emptyList())
                        }
                    },
                    {
                        handleLoadError(it)
                    },
                )
        }
    }

    fun onAdvertClick(advert: AnalyticsAdvert) {
        scope.launch {
            // Uses a lazy sequence so the search stops at the first Adverts row holding an ad with
            // the same listId; the tracker gets that ad's index inside its own row.
            items.asSequence()
                .mapNotNull { (it as? ProfileListItem.Adverts)?.ads?.indexOfFirst { it.analytics.listId == advert.listId } }
                .firstOrNull { it != -1 }
                ?.let {
                    favoritesSubscriptionsTracker.trackSavedAdFollow(advert, it)
                }
        }
    }

    fun reloadContent() {
        items.clear()
        loadContent()
    }

    fun refresh() {
        // An empty list or no further cursor means a full reload; the next branch covers the rest.
        if (items.isEmpty() || isLastPage()) {
            reloadContent()
        } else {
            // With content already shown and more pages left, refresh fetches the next page instead of reloading.
            loadNextPage()
        }
    }

    fun updateState() {
        if (items.isEmpty()) {
            state.value = ScreenState.Placeholder(!authorizationApi.isLoggedIn())
        } else {
            state.value = ScreenState.Data(items)
        }
        isRefreshing.value = false
        loadMoreError.value = false
    }

    fun addItems(newItems: List<ProfileListItem>) {
        items.addAll(newItems)
        updateState()
    }

    fun emitError(error: Throwable) {
        errorEvent.value = Resource(error)
    }

    /**
     * With at most two rows (header plus divider, or nothing), no page content is visible, so the
     * whole screen shows the error; otherwise only the load-more flag is raised.
     */
    private fun handleLoadError(exception: Throwable) {
        if (items.size <= 2) {
            state.value = ScreenState.Error(exception)
        } else {
            loadMoreError.value = true
        }
    }

    private fun showLoadingState() {
        // Does nothing if a loader is already shown; loadContent has already set Loading, so the
        // first page keeps that state instead of switching to the refresh spinner.
        if (state.value != ScreenState.Loading && isRefreshing.value != true) {
            if (items.isEmpty()) {
                state.value = ScreenState.Loading
            } else {
                isRefreshing.value = true
            }
        }
    }

    override fun isLastPage() = nextPage == null

    /**
     * Allows a new page only when no page job is active.
     */
    override fun shouldLoadNextPage() = loadJob?.isActive != true

    override fun onNextPage() = loadNextPage()

    private fun loadNextPage() {
        loadJob = scope.launch {
            showLoadingState()
            favoritesSubscriptionsRepository.getSubscriptions(nextPage)
                .handle(
                    { page ->
                        newAdsFollowingsInteractor.incrementCounter()
                        nextPage = page.nextPage
                        addItems(page.items)
                    },
                    {
                        handleLoadError(it)
                    },
                )
        }
    }

    override fun onAuthEvent(state: AuthEvents.Event) {
        // After logout the list is cleared, and loadContent then ends in the placeholder that asks
        // for authorization.
        if (state == AuthEvents.Event.LOGOUT) reloadContent()
    }

    internal sealed class ScreenState {
        object Loading : ScreenState()

        data class Data(val items: List<ProfileListItem>) : ScreenState()

        data class Error(val exception: Throwable) : ScreenState()

        data class Placeholder(
            val needAuthorization: Boolean,
        ) : ScreenState()
    }
}
