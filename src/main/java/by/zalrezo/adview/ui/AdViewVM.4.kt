package by.zalrezo.adview.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import analytics5.AdvertAnalytics
import adview.model.InstallmentLinks
import adextras.getNewBuildingsComplexId
import adextras.getNewBuildingsQuery
import auth4.LoginHandler
import auth4.VerifyHandler
import filteranalytics.toAnalyticsFilters
import app.mediator.FeatureProvider
import promo3.AvPromo
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdDeactivateEvent
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.analytics.ApartmentsComplexClickEvent
import by.zalrezo.adview.analytics.EcomButtonAttemptedEvent
import by.zalrezo.adview.analytics.ProSellerLinkClickedEvent
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.action.entity.ActionDeactivate
import by.zalrezo.adview.ui.action.entity.ActionEdit
import by.zalrezo.adview.ui.action.entity.ActionInstallment
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.action.entity.AdActionType
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.BookingButtonClick
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handlers read the advert from currentAdvert or advertState and do nothing when none is loaded
 * yet, so early taps are dropped silently.
 */
class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val favoritesRepository: FavoritesRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val featureProvider: FeatureProvider,
    private val adViewTracker: AdViewTracker,
    private val adViewNavigator: AdvertAnalytics,
    private val authChecker: LoginHandler,
    private val accountState: VerifyHandler,
    private val appPreferences: AppPreferences,
    private val installmentUrlProvider: InstallmentLinks,
    private val loadUrlForOrderingInteractor: LoadUrlForOrderingInteractor,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val advertStatpoints: AdvertStatpoints,
    private val basketRepository: BasketRepository,
    private val basketCounter: BasketEcommerceTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val filters: Filters?,
    private val bookingRepository: BookingRepository,
    private val filterRepository: SearchParamsBuilder
) : BaseViewModel() {

    val advertState = MutableLiveData<ViewState>()

    val booleanEvents = MutableLiveData<Resource<Boolean>>()

    val loginRequiredEvent = MutableLiveData<Resource<Unit>>()
    val actionEvents = MutableLiveData<Resource<Unit>>()
    val shareLinkEvent = MutableLiveData<Resource<String>>()
    val refreshEvent = MutableLiveData<Resource<Unit>>()
    val errorEvents = MutableLiveData<Resource<FavoritesRepository.TransError>>()

    private val complaintEvents = MutableLiveData<Resource<ComplaintData>>()

    val analyticsAdvertEvent = MutableLiveData<Resource<AnalyticsAdvert>>()

    private var currentAdvert: AdvertAV? = null

    private var viewStartTime = 0L

    private var buyWithThisProductTracked = false

    // The promo popup view is tracked only once
    private var isVerified = false

    private var isMarkedWatched = false

    private var adViewEventJob: Job? = null

    fun handleAdAction(
        context: Context?,
        actionItem: AdActionItem,
        actionType: AdActionType
    ) {
        // Without a context no screen can be started, so the action is ignored.
        if (context == null) return
        when (actionItem) {
            is ActionEdit -> startEditOrInstallment(context, actionType, isInstallment = false)
            is ActionInstallment -> startEditOrInstallment(
                context,
                actionType,
                isInstallment = true
            )
            is ActionDeactivate -> {
                currentAdvert?.let { advert ->
                    analyticsTracker.track(AdDeactivateEvent(advert.id))
                    // A missing subject is passed as an empty string.
                    val subject = advert.subject ?: ""
                    context.startActivity(featureProvider.deactivateFeature().createIntent(context, advert.id, advert.parentId, subject))
                }
            }
            else -> {
                // valueOf throws IllegalArgumentException when vasName matches no VasType
                // constant, so every action reaching this branch must carry an exact constant
                // name.
                val action = VasType.valueOf(actionItem.vasName)
                context.startActivity(
                    featureProvider.vasFeature().createIntent(
                        context,
                        action,
                        currentAdvert?.id,
                        comesFrom = ComesFrom.AdView(currentAdvert?.isBookingEnabled == true)
                    )
                )
            }
        }
    }

    fun onUserCardVisible() {
        scope.launch {
            // A null userInfo makes isFollowing == false fail, so the hint waits for user info; a
            // null isMe still counts as someone else's profile.
            val showFollowingInfo = advertRepository.userInfo?.isFollowing == false &&
                advertRepository.userInfo?.isMe != true &&
                !appPreferences.followingInfo
            if (showFollowingInfo) {
                actionEvents.value = Resource(Unit)
                // The preference is set right after the event is posted, so later calls skip the
                // hint.
                appPreferences.followingInfo = true
            }
        }
    }

    fun loadUrlForOrdering(adID: String) {
        scope.launch {
            // A null checkout link posts nothing and tracks nothing.
            val checkoutLink = loadUrlForOrderingInteractor.createCheckoutLink(adID)

            checkoutLink?.let {
                shareLinkEvent.postValue(Resource(it.link))
                currentAdvert?.analyticsData?.let { advert ->
                    val basketIdModel = basketRepository.observeBasketId().value
                    analyticsTracker.track(EcomButtonAttemptedEvent(advert, it.orderID))
                    adViewTracker.trackBuyClick(advert, advert.id, it.orderID, basketIdModel)
                }
            }
        }
    }

    fun showPhone() {
        advertState.value?.let { toAdvert(it) }?.apply {
            adViewTracker.trackLowerUserWidgetClick()
            // The same event that carries checkout links here carries the account id, so observers
            // must not assume a URL.
            shareLinkEvent.value = Resource(accountId)
        }
    }

    fun markWatched(advertId: Long?, listTime: Long) {
        if (advertId != null) {
            scope.launch {
                // Own adverts are never written to history, and isMarkedWatched keeps repeat calls
                // on this view model from recording the same view again.
                if (!advertRepository.isOwnAdvert() && shownAdvert != null && !isMarkedWatched) {
                    advertsHistoryRepository.markWatched(advertId, listTime)
                    isMarkedWatched = true
                }
            }
        }
    }

    fun trackAdvertEvent() {
        advertState.value?.let { toAdvert(it) }?.analyticsData?.let {
            adViewTracker.trackAdvertShown(it)
        }
    }

    private fun startEditOrInstallment(
        context: Context,
        actionType: AdActionType,
        isInstallment: Boolean
    ) {
        val advertModel = currentAdvert ?: return
        // A missing listId is sent to the edit screen as 0.
        val listTime = advertModel.listId ?: 0L
        adViewTracker.trackAdAction(advertModel.analyticsData, actionType)
        val simpleEditIntent =
            featureProvider.editFeature().createEditIntent(context, advertModel.id, isInstallment, listTime)

        context.startActivity(simpleEditIntent)
    }

    fun onPromoClick(promo: AvPromo) {
        advertState.value?.let { toAdvert(it) }?.let {
            adViewTracker.trackPromoPopupClick(promo.id, it.analyticsData)
        }
    }

    fun trackPromoView(promo: AvPromo) {
        // The flag is set only once an advert is present, so a call made before the state loads
        // does not use up the one-time view event.
        if (!isVerified) {
            advertState.value?.let { toAdvert(it) }?.let {
                isVerified = true
                adViewTracker.trackPromoPopupView(promo.id, it.analyticsData)
            }
        }
    }

    fun trackSimilarClick(searchUid: String?) {
        currentAdvert?.analyticsData?.let {
            // Only clicks from pro sellers' adverts are tracked.
            if (it.isProSeller) {
                analyticsTracker.track(ProSellerLinkClickedEvent(it, searchUid))
            }
        }
    }

    fun onApartmentsComplexClick() {
        analyticsTracker.track(ApartmentsComplexClickEvent())
        scope.launch {
            val query = currentAdvert?.getNewBuildingsQuery()
            val title = currentAdvert?.getNewBuildingsComplexId()
            // The flow is opened only when both the complex id and the search query are non-empty.
            if (!query.isNullOrEmpty() && !title.isNullOrEmpty()) {
                openAllApartmentsFlow.emit(OpenAllApartmentsData(title = title, query = query))
            }
        }
    }

    fun onContactClick() {
        // Guests get a login request instead of the complaint data, and the event is posted so it
        // can be sent from any thread.
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Resource(Unit))
            return
        }

        advertState.value?.let { toAdvert(it) }?.let {
            complaintEvents.value = Resource(
                ComplaintData(
                    it.id,
                    it.adLink.orEmpty(),
                    it.isBookingEnabled
                )
            )
        }
    }

    fun onFollowClick() {
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Resource(Unit))
            return
        }
        // A null userInfo is passed as not following.
        doFollowing(advertRepository.userInfo?.isFollowing == true)
    }

    fun onBookingClick() {
        advertState.value?.let { toAdvert(it) }?.let {
            analyticsTracker.track(
                BookingButtonClick(
                    it.analyticsData,
                    RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW),
                    searchFilters = filters?.getFilter(PARAM_INNER)?.toAnalyticsFilters(),
                    eventType = BookingButtonClick.EventType.ANY
                )
            )
            analyticsAdvertEvent.value = Resource(it.analyticsData)
        }
    }

    /**
     * The Job is returned so the caller can hold or cancel the send.
     */
    private fun sendAdViewEvent(advert: AdvertAV): Job {
        return scope.launch {
            advertStatpoints.sendAdView(advert.id, advert.isOwner)
        }
    }

    data class OpenAllApartmentsData(
        val title: String,
        val query: String
    )

    companion object {
        private const val PARAM_INNER = "GENERAL"
    }
}
