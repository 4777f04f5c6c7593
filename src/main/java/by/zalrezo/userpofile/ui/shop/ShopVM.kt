/*
 * Loads a shop's user info, turns it into a UserData2 plus about-section items, and publishes
 * screen states through LiveData. init must run first: it sets userId and userData, which
 * followUser and the tracking methods read; until then followUser does nothing and events carry a
 * null account type. updateUi is the one place that rewrites userData and posts Content2, deriving
 * tab and toolbar flags from it. Follow and unfollow adjust the follower count locally after the
 * repository succeeds, and failures go to the separate errors stream while the screen state stays
 * as it was.
 */
package by.zalrezo.userpofile.ui.shop

import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import by.zalrezo.userpofile.analytics.ShopTabClicked
import by.zalrezo.userpofile.data.ShopInteractor
import by.zalrezo.userpofile.data.ShopInteractor.UserInfoResult
import by.zalrezo.userpofile.ui.shop.about.PeldaToBuilder
import events.FollowClickedEvent
import events.ItemClickedEvent
import events.ReportClickedEvent
import app.analytics8.ShopPageViewedEvent
import events.ShowAllClickedEvent
import events.UnfollowClickedEvent
import app.detail.ListItem
import kotlinx.coroutines.launch
import user.info.model.UserData2
import analytics.AnalyticsTracker

class ShopVM(
        private val shopInteractor: ShopInteractor,
        private val subscriptionsRepository: SubscriptionsRepository,
        private val authorizationApi: LoginHandler,
        private val tracker: AnalyticsTracker,
        private val shopForm: PeldaToBuilder
) : BaseViewModel() {
    /**
     * Moves from Loading to Content2, Error or Idle after init, then gets a new Content2 for each
     * follow update.
     */
    private val state: MutableLiveData<ViewState> = MutableLiveData()
    /**
     * In this class, only follow and unfollow failures are posted here.
     */
    private val errors: MutableLiveData<Resource<Throwable>> = MutableLiveData()
    private var userId: String? = null
    private var userData: UserData2? = null
    private var aboutShopItems: List<ListItem> = emptyList()


    fun getState() = state
    fun getErrors() = errors

    fun init(userId: String?, customShopId: Long?, searchId: String?) {
        // Null when only a custom shop id is given, until a successful load replaces it with the
        // loaded id.
        this.userId = userId
        scope.launch {
            state.postValue(ViewState.Loading)
            val results = shopInteractor.getUserInfo(userId, customShopId)
            when (results) {
                is UserInfoResult.Success -> {
                    with(results.userInfo) {
                        // Must be set before updateUi, because Content2 copies this list.
                        aboutShopItems = shopForm.buildPrimarySections(this)
                        this@ShopVM.userId = id
                        // Nullable flags from the loaded info default to false here, so the view
                        // state never sees null for them.
                        userData = UserData2(
                                userId = id,
                                name = name.orEmpty(),
                                avatar = profileImage,
                                company = isCompany ?: false,
                                rating = rating,
                                ratingCount = ratingCount,
                                followersCount = followers,
                                following = isFollowing ?: false,
                                dateSince = dateSince,
                                me = isMe,
                                shopCover = shopCover,
                                trademark = trademark,
                                lastActivity = lastActivity,
                                online = isOnline ?: false,
                                accountType = accountType
                        )
                        tracker.track(ShopPageViewedEvent(searchId, accountType = accountType))
                        // Called with defaults, this keeps the loaded followers and following
                        // values and clears the in-progress flag.
                        updateUi()
                    }

                }
                is UserInfoResult.Failure -> state.postValue(ViewState.Error(results.e))
                // A missing shop posts Idle, so no content or error is shown.
                UserInfoResult.NotFound -> state.postValue(ViewState.Idle)
            }
        }
    }

    fun followUser(follow: Boolean) {
        scope.launch {
            // Returns without a request if init has not set an id.
            val uid = userId ?: return@launch
            // Captured before the request; with 10 followers a successful follow shows 11 and an
            // unfollow shows 9, while a null count starts from 0.
            val currentFollowersCount = userData?.followersCount ?: 0

            // Reposts the current content with the action button marked busy while the request
            // runs.
            updateUi(isFollowingInProgress = true)
            val result = if (follow) {
                subscriptionsRepository.follow(uid)
            } else {
                subscriptionsRepository.unfollow(uid)
            }
            if (result.isSuccess) {
                val newCount = if (follow) {
                    currentFollowersCount + 1
                } else {
                    currentFollowersCount - 1
                }
                updateUi(
                        isFollowingInProgress = false,
                        isFollowing = follow,
                        followersCount = newCount
                )
            }
            // On failure only the busy flag is cleared, so the following state and count stay as
            // before the click.
            result.exceptionOrNull()?.let {
                updateUi(isFollowingInProgress = false)
                errors.postValue(Resource(it))
            }
        }
    }

    private fun updateUi(
            isFollowingInProgress: Boolean = false,
            isFollowing: Boolean? = null,
            followersCount: Int? = null
    ) {
        // A null argument means keep the value already held in userData.
        val followers = followersCount ?: userData?.followersCount
        val following = isFollowing ?: userData?.following
        // While userData is still null, copy yields null and nothing is posted below.
        userData =
                userData?.copy(
                        followersCount = followers,
                        following = following ?: false,
                        actionButtonInProgress = isFollowingInProgress
                )
        // For example, ratingCount 0 or null hides the reviews tab, and any shop cover makes the
        // toolbar transparent.
        userData?.let { userData ->
            state.postValue(
                    ViewState.Content2(
                            userData = userData,
                            showTabs = userData.company,
                            transparentToolbar = userData.shopCover != null,
                            aboutShopItems = aboutShopItems,
                            showReviewsTab = (userData.ratingCount ?: 0) > 0,
                            ratingCount = userData.ratingCount
                    )
            )
        }
    }

    fun onItemClicked(id: Int) {
        tracker.track(ItemClickedEvent(id, accountType = userData?.accountType))
    }

    fun onReportClicked() {
        tracker.track(ReportClickedEvent(accountType = userData?.accountType))
    }

    fun onTabClicked(tab: ShopTabClicked.ShopTab) {
        tracker.track(ShopTabClicked(tab, accountType = userData?.accountType))
    }

    fun onShowAllClicked() {
        tracker.track(ShowAllClickedEvent(accountType = userData?.accountType))
    }

    /**
     * The click is tracked before login, and followUser runs only from the login callback.
     */
    fun onFollowClicked(follow: Boolean) {
        if (follow) {
            tracker.track(FollowClickedEvent(accountType = userData?.accountType))
        } else {
            tracker.track(UnfollowClickedEvent(accountType = userData?.accountType))
        }
        // Following requires an authorized user
        authorizationApi.login(onLogin = { followUser(follow) })
    }

    /**
     * Content2 carries everything the screen renders, and Error keeps the failure from the initial
     * load.
     */
    sealed class ViewState {
        class Content2(
                val userData: UserData2,
                val showTabs: Boolean,
                val transparentToolbar: Boolean,
                val aboutShopItems: List<ListItem>,
                val showReviewsTab: Boolean,
                val ratingCount: Int?
        ) : ViewState()

        object Loading : ViewState()
        object Idle : ViewState()
        class Error(val e: Throwable) : ViewState()
    }
}
