package by.zalrezo.adview.ui

import app.account.AccountInfo
import analytics5.AdvertAnalytics
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import auth4.VerifyHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdDetailViewedEvent
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.analytics.SimilarAdvertsShownEvent
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.basket.BasketRepository
import by.zalrezo.booking.repository.BookingRepository2
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.device.LocaleSource
import adview.model.InstallmentLinks
import result.valueOrNull
import rudder.RudderOrigin

class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val adViewTracker: AdViewTracker,
    private val advertStatpoints: AdvertStatpoints,
    private val installmentLinkProvider: InstallmentLinks,
    private val adViewNavigator: AdvertAnalytics,
    private val favoritesRepository: FavoritesRepository,
    private val loadUrlForOrderingInteractor: LoadUrlForOrderingInteractor,
    private val authChecker: LoginHandler,
    private val analyticsParams: BuyWithThisProductInteractor,
    private val bookingRepository2: BookingRepository2,
    private val bookingDataRepository: LocaleSource,
    private val basketRepository: BasketRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val filterRepository: SearchParamsBuilder,
    private val filters: Filters,
    private val appPreferences: AppPreferences,
    private val accountInfo: AccountInfo,
    private val accountState: VerifyHandler,
) : BaseViewModel() {

    enum class SimilarAdvertType {
        PRO, RELATED, ZALREZO_MARKET, BUY_WITH_THIS_PRODUCT
    }

    data class OpenAllApartmentsData(
        val title: String,
        val query: String,
    )

    val primaryActions = MutableLiveData<List<AdActionItem>>()
    val loginRequiredEvent = MutableLiveData<Resource<Unit>>()
    val advertClosedEvents = MutableLiveData<GalleryData>()
    val favoriteDialogEvents = MutableLiveData<Resource<OpenConversationData>>()
    val basketEvents = MutableLiveData<Resource<Unit>>()
    val signalEvents = MutableLiveData<Resource<Unit>>()
    val complaintEvents = MutableLiveData<Resource<ComplaintData>>()
    val messageEvents = MutableLiveData<Resource<String>>()
    val confirmEvents = MutableLiveData<Resource<Boolean>>()
    val galleryEvents = MutableLiveData<Resource<OpenGalleryData>>()

    val favoriteChanges = MutableSharedFlow<OpenAllApartmentsData>()

    val favoriteStateData = MutableLiveData<Boolean>()

    private var historyJob: Job? = null
    private var currentAdvert: AdvertAV? = null
    private var advertId: Long = 0L
    private var isBookingEnabled: Boolean = false
    private var isBookingAvailable: Boolean = false
    private var advertStatsTracked: Boolean = false
    private var buyWithProductLoaded: Boolean = false

    /**
     * This returns false while booking is visible or in progress, while the buy promo button is
     * active, or when no advert is loaded. It differs from isDeliveryAvailable only in checking
     * isShowCall.
     */
    fun isOrderingAvailable(): Boolean {
        val bookingData = buildBookingViewState()
        return !bookingData.isBookingVisible && !bookingData.isBookingInProgress &&
            (advertRepository.getAvBuyPromoData()?.isBuyButtonActive != true) &&
            (currentAdvert?.isShowCall == true)
    }

    fun showRelatedAdverts() {
        trackSimilarShown(SimilarAdvertType.RELATED)
    }

    /**
     * This uses the same booking and buy-promo conditions as isOrderingAvailable, but checks
     * isShowChat. It is false when currentAdvert is null.
     */
    fun isDeliveryAvailable(): Boolean {
        val bookingData = buildBookingViewState()
        return !bookingData.isBookingVisible && !bookingData.isBookingInProgress &&
            (advertRepository.getAvBuyPromoData()?.isBuyButtonActive != true) &&
            (currentAdvert?.isShowChat == true)
    }

    /**
     * Only the history job is cancelled. The flow started in loadAdvert keeps running in scope.
     */
    fun cancelLoading() {
        historyJob?.cancel()
    }

    fun hasLoadedAdverts(type: SimilarAdvertType): Boolean {
        return when (type) {
            SimilarAdvertType.RELATED -> isBookingEnabled
            SimilarAdvertType.PRO -> isBookingAvailable
            SimilarAdvertType.ZALREZO_MARKET -> advertStatsTracked
            SimilarAdvertType.BUY_WITH_THIS_PRODUCT -> buyWithProductLoaded
        }
    }

    fun followAdvert() {
        doFollowing(true)
    }

    fun loadAdvert(id: String, screenAnalytics: ScreenAnalytics) {
        advertRepository.loadAdvert(id, screenAnalytics)
            .onStart {
                // A non-numeric id throws here. Because this runs inside onStart, the exception
                // reaches the catch below and becomes ViewState.Error, and the page-load trace
                // finishes with false.
                advertId = id.toLong()
                // onStart runs before the repository flow is collected, so the state reset and the
                // trace start always come before the first emission.
                advertState.p(ViewState.Idle)
                advertRepository.startLoading()
                adViewTracker.startPageLoadTrace()
            }
            .onEach { data ->
                when (data) {
                    is AdvertRepository.AdvertState.StateBuilder -> {
                        // Only the first StateBuilder sets currentAdvert. Later emissions update
                        // the items but never replace it, so setAdvertIdAndListTime and
                        // updateAdvert keep using the first advert.
                        if (currentAdvert == null) {
                            currentAdvert = data.advert
                        }
                        // The flag is set only after the user widget is found. Emissions without a
                        // UserWidgetInfo item skip tracking, and a later emission can still track
                        // the view once.
                        if (favoriteStates[ADVERT] != true) {
                            // The view is tracked only once the user widget data is present
                            val userId = (data.items.firstOrNull { it is AdViewItem.UserWidgetInfo } as? AdViewItem.UserWidgetInfo)?.userId
                            if (userId != null) {
                                launchAdvertSync(data.advert)
                                // The 3D photo view is tracked only when the link is neither null
                                // nor empty.
                                if (!data.advert.photo3dLink.isNullOrEmpty()) {
                                    adViewTracker.trackPhotoView3d(data.advert.analyticsData)
                                }

                                tracker.track(
                                    AdDetailViewedEvent(
                                        advert = data.advert.analyticsData.copy(
                                            personalRecommendationGenerationDate = screenAnalytics?.personalRecommendationGenerationDate
                                        ),
                                        searchUid = screenAnalytics?.searchUid2,
                                        listingAdRank = screenAnalytics?.listingAdRank?.toIntOrNull(),
                                        listingAdTotalRank = screenAnalytics?.listingAdTotalRank?.toIntOrNull(),
                                        listingsAdsBlockName = screenAnalytics?.listingsAdsBlockName,
                                        listingPageNumber = screenAnalytics?.listingPageNumber?.toIntOrNull(),
                                        origin = RudderOrigin.ofLabel(screenAnalytics?.origin, screenAnalytics?.originListName)
                                    )
                                )
                                trackAdvertView(data.advert.analyticsData, screenAnalytics?.searchUid)
                                favoriteStates[ADVERT] = true
                            }
                        }
                        // With no current advert, the id is null and listTime falls back to 0L.
                        setAdvertIdAndListTime(
                            id = currentAdvert?.id,
                            listTime = currentAdvert?.listTime ?: 0L,
                        )
                        applyAdvertData(data)
                        updateAdvert(currentAdvert)
                    }

                    AdvertRepository.AdvertState.EmptyState -> {
                        val similarItems = similarAdvertsRepository.getSimilarItemsForDeactivatedAd(id)
                        // Only a ZalrezoBackendException is shown as an error at this point. Any
                        // other failure falls through to the value check below.
                        val exception = similarItems.exceptionOrNull() as? ZalrezoBackendException
                        if (exception != null) {
                            advertState.p(ViewState.PlaceholderData(error = exception))
                        } else {
                            similarItems.valueOrNull()?.let {
                                advertState.p(
                                    ViewState.PlaceholderData(
                                        title = it.labels?.title?.localizeString(bookingDataRepository),
                                        body = it.labels?.body?.localizeString(bookingDataRepository),
                                        items = it.similarAds,
                                    )
                                )
                            } ?: run {
                                // Reached when there is no value. Wrapping the result's exception,
                                // or a NullPointerException when it has none, means the
                                // placeholder always carries a ZalrezoBackendException.
                                advertState.p(
                                    ViewState.PlaceholderData(
                                        error = ZalrezoBackendException(cause = similarItems.exceptionOrNull() ?: NullPointerException())
                                    )
                                )
                            }
                        }
                        // This event is tracked on every EmptyState, whether the placeholder shows
                        // similar ads or an error.
                        tracker.track(SimilarAdvertsShownEvent())
                    }
                }
            }
            .onCompletion {
                // The cause is null only on normal completion. Upstream errors and cancellation
                // both finish the trace with false, because onCompletion sits before catch.
                adViewTracker.finishPageLoadTrace(it == null)
            }
            .catch { error ->
                advertState.p(ViewState.Error(error))
            }.launchIn(scope)
    }

    companion object {
        private const val ADVERT = "advert"
    }
}
