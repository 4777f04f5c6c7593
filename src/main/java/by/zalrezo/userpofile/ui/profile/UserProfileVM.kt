/*
 * Drives a user profile screen: it loads the user's info, then the first page of their adverts,
 * and publishes the result through LiveData as a screen state, a footer state and one-shot events.
 * setUp must be called first, because it stores the user id that every repository call uses,
 * starts the load and subscribes to the favorites and subscription change streams. Paging
 * callbacks from Paginator.Pager load further pages using the cursor kept in page. The adverts
 * list, userInfo, total and page are shared by coroutines and Rx callbacks, and each change is
 * published again as a new State.Data.
 */
package by.zalrezo.userpofile.ui.profile

import androidx.lifecycle.MutableLiveData
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.kotlin.extensions.replace
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.core.utils.Paginator
import by.zalrezo.re.core.utils.fold
import by.zalrezo.search.backend.entity.page.Page
import by.zalrezo.search.backend.entity.page.Pagination
import by.zalrezo.subscriptions.exceptions.FollowUserException
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import by.zalrezo.userpofile.analytics.UserProfileTracker
import by.zalrezo.userpofile.data.UserProfileRepository
import by.zalrezo.userpofile.ui.profile.data.Item
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class UserProfileVM @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val favoritesRepository: FavoritesRepository,
    private val accountInfoProvider: AccountInfoProvider,
    private val schedulers: SchedulersProvider,
    private val userProfileTracker: UserProfileTracker,
    private val subscriptionsRepository: SubscriptionsRepository
) : BaseViewModel(), Paginator.Pager {

    /**
     * Holds Progress, Error, Placeholder when the first page has no adverts, or Data with every
     * advert loaded so far.
     */
    val state = MutableLiveData<State>()
    val showLogin = MutableLiveData<Event<Unit>>()
    val snackbarError = MutableLiveData<Event<Unit>>()
    /**
     * Starts at None so that shouldLoadNextPage can pass once the first page is shown.
     */
    val footerState = MutableLiveData<FooterState>().apply { value = FooterState.None }

    /**
     * Stays -1 until setUp is called.
     */
    private var userId = -1L
    private var favoriteEventsDisposable: Disposable? = null
    private var subscriptionsDisposable: Disposable? = null
    private var adverts = mutableListOf<Item.Advert>()
    /**
     * Both loadAllInfo and loadAdverts store their job here, so shouldLoadNextPage refuses to page
     * while either one is running.
     */
    private var loadAdsJob: Job? = null

    /**
     * The cursor from the last successful adverts response; it is null before the first page
     * arrives.
     */
    private var page: Pagination? = null
    /**
     * Set only by setUpScreen from the first page; appended pages leave it unchanged.
     */
    private var total: Long = 0
    private var userInfo: Item.UserInfo? = null

    /**
     * Each subscription helper disposes its earlier subscription, so calling this again does not
     * stack listeners.
     */
    fun setUp(userId: Long) {
        this.userId = userId
        loadAllInfo()
        setUpFavoritesEvent()
        setUpSubscriptions()
    }

    fun retry() {
        loadAllInfo()
    }

    fun retryLoadPage() {
        // The page only advances on success, so this asks again for the same nextPage that failed.
        loadAdverts(page?.nextPage)
    }

    /**
     * On success it posts Data built from the current adverts and total; on failure the whole
     * screen switches to Error.
     */
    fun reloadUserInfo() {
        viewModelScope.launch {
            userProfileRepository.loadUserInfo(userId).fold(
                onSuccess = {
                    userInfo = it
                    state.postValue(State.Data(adverts, total, userInfo))
                },
                onError = {
                    showError()
                }
            )
        }
    }

    fun follow() {
        viewModelScope.launch {
            // Does nothing until the user info has loaded.
            userInfo?.designData?.let { designData ->
                if (!accountInfoProvider.isSignIn()) {
                    showLogin.postValue(Event(Unit))
                    return@launch
                }
                // Shows a pending state at once, before the network call; isFollowing is kept, so
                // the branch below still sees the old value.
                userInfo = Item.UserInfo(designData = designData.copy(isFollowPending = true))
                state.postValue(State.Data(adverts, total, userInfo))
                val response = userInfo?.designData?.let { designData ->
                    if (designData.isFollowing) {
                        userProfileTracker.logUnfollow()
                        userProfileRepository.unfollowUser(userId)
                    } else {
                        userProfileTracker.logFollow()
                        userProfileRepository.followUser(userId)
                    }
                }

                // response is null only if designData became null. On success isFollowing flips,
                // for example false to true, and the pending flag clears; on failure the screen
                // gets an Error carrying the user id.
                response?.fold(
                    onSuccess = {
                        val isFollowing = !(userInfo?.designData?.isFollowing ?: true)
                        userInfo = Item.UserInfo(designData = designData.copy(isFollowing = isFollowing, isFollowPending = false))
                        state.postValue(State.Data(adverts, total, userInfo))
                    },
                    onError = {
                        state.postValue(State.Error(FollowUserException(userId)))
                    }
                )
            }
        }
    }

    fun setFavorite(listId: Long, isFavorite: Boolean) {
        // Finds the advert by its design listId but sends the analytics listId. The list is not
        // changed here; the favorites change stream updates it.
        val advert = adverts.firstOrNull { it.designData.listId == listId }
        advert?.analyticsData?.listId?.let { listId ->
            viewModelScope.launch {
                favoritesRepository.setFavoriteCoroutine(listId, isFavorite, advert.analyticsData).fold(
                    onSuccess = {
                        // ignore
                    },
                    onError = {
                        showSnackbarError()
                    }
                )
            }
        }
    }

    // region Pager

    override fun onNextPage() {
        loadAdverts(page?.nextPage)
    }

    override fun isLastPage(): Boolean {
        // Also true before the first load, when page is still null.
        return page?.nextPage == null
    }

    override fun shouldLoadNextPage(): Boolean {
        // All four conditions must hold: no load running, an idle footer (an Error footer waits
        // for retryLoadPage), a Data screen, and at least one page loaded.
        return (loadAdsJob == null || !loadAdsJob!!.isActive)
            && footerState.value == FooterState.None
            && state.value is State.Data
            && isAtLeastPageLoaded()
    }

    // endregion

    // region privateMethods

    private fun loadAdverts(page: Page?) {
        // On success appendAdverts resets the footer to None and the cursor advances; on error the
        // footer shows Error and the cursor stays.
        loadAdsJob = viewModelScope.launch {
            showFooterProgress()
            userProfileRepository.loadUserAdverts(userId, page).fold(
                onSuccess = {
                    appendAdverts(it)
                    this@UserProfileVM.page = it.page
                },
                onError = {
                    showFooterError()
                }
            )
        }
    }

    private fun loadAllInfo() {
        loadAdsJob = viewModelScope.launch {
            showProgress()

            // A failed user info request ends the load before any adverts are requested.
            val userInfo = userProfileRepository.loadUserInfo(userId).getOrNull()

            if (userInfo == null) {
                showError()
                return@launch
            }

            // A null cursor requests the first page.
            userProfileRepository.loadUserAdverts(userId, null).fold(
                onSuccess = {
                    setUpScreen(it, userInfo)
                    page = it.page
                },
                onError = {
                    showError()
                }
            )
        }
    }

    private fun setUpFavoritesEvent() {
        favoriteEventsDisposable?.dispose()
        favoriteEventsDisposable = favoritesRepository.changes()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { event ->
                    replaceFavoriteEvent(event.listId, event.isFavorite)
                },
                {
                    // The stream ends after this error, so no further favorite changes arrive.
                    showSnackbarError()
                }
            ).also { unsubscribeOnDestroy(it) }
    }

    private fun replaceFavoriteEvent(listId: Long, isFavorite: Boolean) {
        // The match here uses the analytics listId, while setFavorite searches by the design
        // listId.
        val advert = adverts.find { it.analyticsData.listId == listId }
        advert?.let {
            val newAdvert = it.copy(
                designData = it.designData.copy(
                    isFavorite = isFavorite
                )
            )
            adverts.replace(it, newAdvert)
            state.postValue(State.Data(adverts, total, userInfo))
        }
    }

    private fun setUpSubscriptions() {
        subscriptionsDisposable?.dispose()
        // onErrorReturn turns a stream error into Lce.Error instead of ending the subscriber; only
        // Lce.Data is handled, so Progress and Error are ignored.
        subscriptionsDisposable = subscriptionsRepository.changes
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map<Lce<SubscriptionsRepository.SubscriptionEvent>> { Lce.Data(it, SubscriptionsRepository.SubscriptionEvent::class.java) }
            .onErrorReturn { Lce.Error(it, SubscriptionsRepository.SubscriptionEvent::class.java) }
            .startWith(Lce.Progress(SubscriptionsRepository.SubscriptionEvent::class.java))
            .subscribe { lce ->
                if (lce is Lce.Data) {
                    // Ignores events about users other than the one shown.
                    if (userInfo?.designData?.id == lce.data.userId) {
                        // With 10 followers, a follow event gives 11, an unfollow gives 9, and an
                        // already-following exception keeps 10; it stays null if the count is
                        // unknown.
                        val followersCount = userInfo?.designData?.followersCount?.let { count ->
                            when {
                                lce.data.isAlreadyFollowException -> count
                                lce.data.isFollowing -> count + 1
                                else -> count - 1
                            }
                        }
                        val newItem = userInfo?.let { info ->
                            info.copy(
                                info.designData.copy(
                                    isFollowing = lce.data.isFollowing,
                                    isFollowPending = false,
                                    followersCount = followersCount
                                )
                            )
                        }

                        if (userInfo != null && newItem != null) {
                            userInfo = newItem
                            state.postValue(State.Data(adverts, total, userInfo))
                        }
                    }
                }
            }.also { unsubscribeOnDestroy(it) }
    }

    // endregion

    // region PostStateHelpers

    internal fun setUpScreen(data: UserProfileRepository.Data, userInfo: Item.UserInfo) {
        // Stored before the placeholder branch so that follow and the subscription events still
        // work on an empty profile.
        this.userInfo = userInfo

        // The empty case leaves total and adverts untouched; loadAllInfo still stores the cursor
        // afterwards.
        if (data.adverts.isEmpty()) {
            showPlaceholder(userInfo)
            return
        }

        page = data.page
        this.userInfo = userInfo
        total = data.total
        // Clearing first lets a retry replace the list instead of duplicating it.
        adverts.clear()
        adverts.addAll(data.adverts)
        state.postValue(State.Data(adverts, total, userInfo))
    }

    internal fun appendAdverts(data: UserProfileRepository.Data) {
        // Pages that arrive while the screen is not showing Data are dropped.
        if (state.value is State.Data) {
            page = data.page
            adverts.addAll(data.adverts)
            state.postValue(State.Data(adverts, total, userInfo))
            footerState.postValue(FooterState.None)
        }
    }

    private fun showPlaceholder(userInfo: Item.UserInfo) {
        state.postValue(State.Placeholder(userInfo))
    }

    internal fun showFooterError() {
        footerState.postValue(FooterState.Error)
    }

    internal fun showError() {
        state.postValue(State.Error())
    }

    internal fun showSnackbarError() {
        snackbarError.postValue(Event(Unit))
    }

    internal fun showProgress() {
        state.postValue(State.Progress)
    }

    internal fun showFooterProgress() {
        footerState.postValue(FooterState.Progress)
    }

    // endregion

    // region Helpers

    private fun isAtLeastPageLoaded() = page != null

    // endregion

    sealed class State {
        object Progress : State()
        /**
         * Follow failures carry a FollowUserException; load failures carry none.
         */
        data class Error(val exception: Throwable? = null) : State()
        data class Placeholder(val userInfo: Item.UserInfo) : State()
        data class Data(
            val adverts: List<Item.Advert>,
            val total: Long,
            val userInfo: Item.UserInfo?
        ) : State()
    }

    sealed class FooterState {
        object None : FooterState()
        object Error : FooterState()
        object Progress : FooterState()
    }
}
