package by.zalrezo.adview.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import adviewcommon.InstallmentUrlProvider
import app.account.AccountInfo
import auth.AuthChecker
import authorization.AuthorizationApi
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.analytics.AdvertViewEvent
import by.zalrezo.adview.analytics.PageViewEvent
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.action.entity.ActionDeactivate
import by.zalrezo.adview.ui.action.entity.ActionEdit
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.booking.repository.BookingDataRepository
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Event
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.delivery.legacy.model.av.ParticipantType
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.FilterRepository
import by.zalrezo.filter.Filters
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.re.ui.widget.halva.InstallmentView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import contacts.ContactsInteractor
import experiments.FavoritesApiVersionHelper
import features.FeatureToggles
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.v0_2
import kotlinx.coroutines.launch
import map.MapNavigator
import tracking.EventTracker

class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val favoritesRepository: FavoritesRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val mapNavigator: MapNavigator,
    private val authorizationApi: AuthorizationApi,
    private val adViewTracker: AdViewTracker,
    private val contactsInteractor: ContactsInteractor,
    private val authChecker: AuthChecker,
    private val accountInfo: AccountInfo,
    private val appPreferences: AppPreferences,
    private val installmentUrlProvider: InstallmentUrlProvider,
    private val loadUrlForOrderingInteractor: LoadUrlForOrderingInteractor,
    private val advertStatpoints: AdvertStatpoints,
    private val basketRepository: BasketRepository,
    private val eventTracker: EventTracker,
    private val filters: Filters,
    private val featureToggles: FeatureToggles,
    private val favoritesApiVersionHelper: FavoritesApiVersionHelper,
    private val bookingDataRepository: BookingDataRepository,
    private val filterRepository: FilterRepository,
) : BaseViewModel() {

    // Основной стейт экрана
    private val advertState = MutableLiveData<State>()

    // События для UI
    private val primaryActions = MutableLiveData<List<AdActionItem>>()
    private val booleanEvents = MutableLiveData<Event<Boolean>>()
    private val loginRequiredEvent = MutableLiveData<Event<Unit>>()
    private val favoriteDialogEvents = MutableLiveData<Event<FavoriteDialogData>>()
    private val analyticsEvents = MutableLiveData<Event<Unit>>()
    private val complaintEvents = MutableLiveData<Event<ComplaintData>>()
    private val messageEvents3 = MutableLiveData<Event<String>>()
    private val analyticsAdvertEvent = MutableLiveData<Event<AnalyticsAdvert>>()
    private val confirmEvents = MutableLiveData<Event<Boolean>>()
    private val galleryEvents = MutableLiveData<Event<GalleryData>>()
    private val favoriteChanges: v0_2<OpenAllApartmentsData>

    var bookingFilterFlags: MutableMap<String, Boolean> = mutableMapOf()

    enum class SimilarAdvertType {
        PRO,
        RELATED,
        ZALREZO_MARKET,
        BUY_WITH_THIS_PRODUCT
    }

    private var historyJob: Job? = null
    private var favoritesJob: Job? = null
    private var basketJob: Job? = null

    private var isFavorite = false
    private var bookingPrice: AdvertViewFeatureApi.BookingPrice? = null
    private var advertId: Long = 0

    var currentAdvert: AdvertAV? = null

    fun openDeliveryInfo(context: Context?) {
        val participantType = advertRepository.deliveryIntegration?.participant?.type
        // Every type other than SELLER, null included, is handled as BUYER.
        val role = if (participantType == ParticipantType.SELLER) "SELLER" else "BUYER"
        if (context != null && role != "NONE") {
            context.startActivity(
                WebViewActivity.createIntent(
                    context = context, url = "https://delivery.example"
                )
            )
        }
    }

    /**
     * Works only while the state is Placeholder with a similar-ads list; a missing list or no
     * matching item leaves the state untouched. Under favorites variant two items match on
     * analyticsAdvert.id, otherwise on analyticsAdvert.listId, so the caller must pass the id of
     * the same kind.
     */
    private fun updateFavoriteState(listId: Long, isFavorite: Boolean) {
        if (advertState.value is State.Placeholder) {
            val currState = advertState.value as State.Placeholder
            val isNewApi = favoritesApiVersionHelper.isVariantTwo()

            val similarAds = currState.similarAds ?: return

            val listingAdvertItem = similarAds.firstOrNull {
                if (isNewApi) {
                    it.analyticsAdvert.id == listId
                } else {
                    it.analyticsAdvert.listId == listId
                }
            }
            val advertItem = listingAdvertItem ?: return
            val newAdvert = advertItem.designAdvert.copy(isFavorite = isFavorite)
            val newListingItem = advertItem.copy(designAdvert = newAdvert)

            // The list is copied before the replacement so the list held by the current state is
            // never changed in place and observers receive a new list.
            val newSimilarAdsState = similarAds.toMutableList()
            newSimilarAdsState.replaceElement(advertItem, newListingItem)

            advertState.value = currState.copy(
                similarAds = newSimilarAdsState
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Booking data is cleared together with this view model.
        bookingDataRepository.clear()
    }

    fun getBookingFilterQuery(): String? {
        // Returns null when there is no "GENERAL" filter.
        return filters.getFilter("GENERAL")?.let {
            filterRepository.buildQueryString(
                filter = it
            )
        }
    }

    private fun updateFavoritesForAds(adIdsList: List<Long>) {
        if (advertState.value is State.Placeholder) {
            val currState = advertState.value as State.Placeholder

            currState.similarAds?.let { similarAds ->

                val newSimilarAdsState = similarAds.toMutableList()

                similarAds.forEach {
                    // Only items whose image slider is off and whose analyticsAdvert.id is in the
                    // list are marked viewed; the id kind does not depend on the favorites API
                    // variant here.
                    if (!it.designAdvert.isEnableImagesSlider && adIdsList.contains(it.analyticsAdvert.id)) {
                        val newAdvert = it.designAdvert.copy(
                            isViewed = true,
                        )

                        val newAdvertItem = it.copy(designAdvert = newAdvert)

                        newSimilarAdsState.replaceElement(it, newAdvertItem)

                        // The state is reassigned once per match, each time from the same
                        // currState with the list so far. With two matches there are two
                        // emissions, and the second carries both changes.
                        advertState.value = currState.copy(
                            similarAds = newSimilarAdsState.toList()
                        )
                    }
                }
            }
        }
    }

    fun findBasketItem(advertID: String): BasketRepository.BasketItem? {
        // An id that is not a number, such as "12a", gives null without asking the basket
        // repository.
        return advertID.toLongOrNull()?.let(basketRepository::getItem)
    }

    fun onFavoriteClick(
        listId: Long,
        screenAnalytics: ScreenAnalytics?
    ) {
        // Without a login only the login-required event is posted and nothing is toggled.
        // postValue lets this run off the main thread.
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Event(Unit))
            return
        }
        val isNewApi = favoritesApiVersionHelper.isVariantTwo()
        viewModelScope.launch {
            // Captured once before suspending calls; the later state update relies on this value
            // even if the state changes meanwhile.
            val isNoticeWithSimilarAds = getAdvertState().value is State.Placeholder
            // The stored status is read first and passed as the current value, so the interactor
            // decides the direction of the toggle.
            val isFavorite = favoritesRepository.isFavorite(listId)

            val advert = when {
                isNoticeWithSimilarAds -> {
                    (getAdvertState().value as State.Placeholder).similarAds
                        ?.firstOrNull {
                            if (isNewApi) {
                                it.analyticsAdvert.id == listId
                            } else {
                                it.analyticsAdvert.listId == listId
                            }
                        }
                        ?.analyticsAdvert
                }

                else -> {
                    // Screen analytics are merged in here. Position, index and goId arrive as
                    // strings, and any that are not numbers become null instead of failing.
                    val analyticsAdvert = advertRepository.getAnalyticsAdvert(adId = listId)
                    analyticsAdvert?.copy(
                        sr = screenAnalytics?.source,
                        p = screenAnalytics?.position?.toIntOrNull(),
                        i = screenAnalytics?.index?.toIntOrNull(),
                        openingSource = screenAnalytics?.openingSource,
                        goId = screenAnalytics?.goId?.toLongOrNull(),
                        goItem = screenAnalytics?.goItem,
                    )
                }
            }
            favoriteAdvertInteractor.toggleFavorite(
                adId = listId,
                isFavorite = isFavorite,
                advert = advert,
            )
                .onEach { isAdded ->
                    if (isNoticeWithSimilarAds) {
                        // Only the similar-ads list is refreshed; isAdded is the result reported
                        // by the toggle flow.
                        updateFavoriteState(listId, isAdded)
                    }
                }
                .catch { }
                .launchIn(viewModelScope)
        }
    }

    fun onFavoriteClickForCurrent(screenAnalytics: ScreenAnalytics) {

        val advert = advertState.value?.toAdvert()

        // The id kind follows the same variant check as onFavoriteClick. With no advert, or no id
        // of that kind, nothing happens.
        val adId = if (favoritesApiVersionHelper.isVariantTwo()) {
            advert?.id ?: return
        } else {
            advert?.listId ?: return
        }
        onFavoriteClick(adId, screenAnalytics)
    }

    fun onFollowClick() {
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Event(Unit))
            return
        }
        // For a blocked user an analytics event is posted instead of changing following.
        if (advertRepository.userInfo?.isBlocked == true) {
            analyticsEvents.postValue(Event(Unit))
            return
        }
        changeFollowing(false)
    }

    fun getAdActions(advertAv: AdvertAV?): List<AdActionItem> {
        val actions = ArrayList<AdActionItem>()
        actions.add(ActionEdit)
        actions.add(ActionDeactivate)
        return actions
    }

    fun trackPageView() {
        eventTracker.track(PageViewEvent())
    }

    // Getters for Observables
    fun getFavoriteStatusEvent(): MutableLiveData<Event<Boolean>> = booleanEvents
    fun getLoginRequiredEvent(): MutableLiveData<Event<Unit>> = loginRequiredEvent
    fun getFavoriteDialogEvent(): MutableLiveData<Event<FavoriteDialogData>> = favoriteDialogEvents
    fun getShareLinkEvent(): MutableLiveData<Event<String>> = messageEvents3
    fun getAnalyticsAdvertEvent(): MutableLiveData<Event<AnalyticsAdvert>> = analyticsAdvertEvent
    fun getInstallmentEvent(): MutableLiveData<Event<Boolean>> = confirmEvents
    fun getGalleryEvent(): MutableLiveData<Event<GalleryData>> = galleryEvents

    fun getOpenAllApartmentsFlow(): v0_2<OpenAllApartmentsData> =
        favoriteChanges

    data class OpenAllApartmentsData(val title: String, val query: String)

    fun openInstallment(context: Context?, type: InstallmentView.Companion.TYPE) {
        /**
         * Does nothing without a current advert or a context, and nothing is tracked in that case.
         */
        val currentAd = currentAdvert ?: return
        if (context == null) return
        val adId = currentAd.id
        /**
         * A missing listId is sent as 0.
         */
        val listId = currentAd.listId ?: 0L

        adViewTracker.trackInstallment(currentAd.analyticsAdvert, type)
        /**
         * BUY opens the installment page in the web view and stops here; every other type goes
         * through the authorization installment intent.
         */
        if(type == InstallmentView.Companion.TYPE.BUY){
            adViewTracker.trackBuy(currentAd.priceByn)
            val url = installmentUrlProvider.getInstallmentUrl(type, adId)
            context.startActivity(
                WebViewActivity.createIntent(
                    context = context, url = url, false
                )
            )
            return
        }
        val intent = authorizationApi.installment().getInstallmentAdUrl(
            context = context, adId = adId, isInternal = true, listId = listId
        )
        context.startActivity(intent)
    }

    fun openInstallmentInfo(context: Context?, type: InstallmentView.Companion.TYPE) {
        if (context == null) return
        val url = installmentUrlProvider.getInstallmentInfoUrl(type)

        val advert = advertState.value?.toAdvert()
        if (advert != null) {
            adViewTracker.trackInstallmentLanding(advertAnalytics = advert.analyticsAdvert, type = type)
        }
        context.startActivity(
            WebViewActivity.createIntent(
                context = context, url = url, false
            )
        )
    }

    // Событие показа доставки отправляется один раз
    fun onDeliveryShown(type: InstallmentView.Companion.TYPE) {
        // The "delivery" key in bookingFilterFlags marks the event as sent. It is set even when
        // there is no advert, so that case is never tracked later. Any other code that writes this
        // public map can reset or block the event.
        if (bookingFilterFlags["delivery"] != true) {
            val advert = advertState.value?.toAdvert()
            if (advert != null) {
                adViewTracker.trackDeliveryShown(advert.analyticsAdvert, type)
            }
            bookingFilterFlags["delivery"] = true
        }
    }

    fun trackAdvertView() {
        // No event is tracked until currentAdvert is set.
        val advert = currentAdvert?.analyticsAdvert ?: return
        eventTracker.track(AdvertViewEvent(advert))
    }

    fun loadZalrezoMarketAdverts() {
        loadSimilarAdverts(SimilarAdvertType.ZALREZO_MARKET)
    }

    fun trackAdvertClick() {
        val advert = advertState.value?.toAdvert()
        if (advert != null) {
            adViewTracker.trackAdvertClick(advert.analyticsAdvert)
        }
    }

    companion object
}
