package by.zalrezo.adview.ui

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.analytics.BuyWithThisProductChipEvent
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.mediator.api.PhoneFeatureApi
import app.account.AccountInfo
import g00.IdFormatter
import analytics5.AdViewNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import auth4.AccountState
import auth4.AuthChecker
import adview.model.ListingAdvertItem
import app.resources.StringProvider

internal class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val accountInfo: AccountInfo,
    private val adViewTracker: AdViewTracker,
    private val adViewNavigator: AdViewNavigator,
    private val authChecker: AuthChecker,
    private val accountState: AccountState,
    private val appPreferences: AppPreferences,
    private val advertStatpoints: AdvertStatpoints,
    private val analyticsTracker: AnalyticsTracker,
    private val filters: Filters,
    private val filterRepository: SearchParamsBuilder,
    private val buyWithThisProductInteractor: BuyWithThisProductInteractor,
    private val bookingAnalytics: BookingAdReviewAnalytics,
    private val resourceProvider: StringProvider,
    private val featureTogglesRepository: FeatureTogglesRepository,
    daldaDorLimitRepository: DaldaDorLimitRepository,
    dispatchers: DispatchersProvider,
    calendarRepository: CalendarRepository,
) : BaseViewModel() {
    private var currentAdvert: AdvertAV? = null
    private var advertId: Long = 0L
    private var hasAdvert = false
    private var isSubscribed: Boolean = false
    private var isMessageSent: Boolean = false
    private var buyWithThisProductChipClickedSignalSent: Boolean = false

    private val advertState = MutableLiveData<ViewState>()
    private val primaryActions = MutableLiveData<List<AdActionItem>>()
    private val secondaryActions = MutableLiveData<List<AdActionItem>>()
    private var advertStatsTracked = false
    private val checkedEvents = MutableLiveData<Resource<ShowPhonesData>>()
    private var buyWithThisProductTracked = false
    private var buyWithProductLoaded = false
    private var isBookingAvailable = false
    private val galleryData = MutableLiveData<GalleryData?>()
    private val bookingVisible = MutableLiveData(false)

    fun onBuyWithThisProductChipClicked(chipId: String, advertIds: List<String>) {
        // Does nothing unless the screen shows Content that has a BuyWithThisProductAdverts item.
        val currentState = advertState.value as? ViewState.Content ?: return
        val advertData = currentState.advertItems
            .firstOrNull { it is AdViewItem.BuyWithThisProductAdverts }
            ?.let { it as? AdViewItem.BuyWithThisProductAdverts }
            ?: return

        val cachedAdverts = advertData.advertsByChip?.get(chipId)
        // Only a non-empty cached list skips the fetch. A missing or empty entry for the chip
        // triggers getAdvertsByIds.
        if (cachedAdverts?.isNotEmpty() == true) {
            val updatedData = advertData.copy(
                selectedChip = chipId
            )
            val updatedItems = currentState.advertItems.map {
                if (it == advertData) updatedData else it
            }
            advertState.postValue(currentState.copy(advertItems = updatedItems))
        } else {
            // The fetch runs off the main thread, so the result is published with postValue. It is
            // applied to the currentState snapshot taken at click time, so changes made to
            // advertState during the fetch are replaced.
            scope.launch(Dispatchers.IO) {
                val adverts = buyWithThisProductInteractor.getAdvertsByIds(advertIds)

                val updatedData = advertData.copy(
                    selectedChip = chipId,
                    advertsByChip = advertData.advertsByChip?.plus(chipId to adverts)
                )
                val updatedItems = currentState.advertItems.map {
                    if (it == advertData) updatedData else it
                }

                getAdvertState().postValue(currentState.copy(advertItems = updatedItems))
            }
        }

        // Tracked on every click, whether the adverts were cached or are still loading.
        analyticsTracker.track(BuyWithThisProductChipEvent("${IdFormatter.format(chipId)} > $chipId"))
    }

    enum class SimilarAdvertType {
        PRO,
        RELATED,
        ZALREZO_MARKET,
        BUY_WITH_THIS_PRODUCT
    }

    data class OpenAllApartmentsData(val title: String, val query: String)

    // Parses a price text such as "1 000 р." into hundredths of the currency unit.
    fun String?.priceToMinorUnits(): Long? {
        /**
         * Example: "1 000 р." loses the suffix and spaces to become "1000", then returns 100000.
         * Null input or text that still isn't a whole number, such as "12.50", gives null.
         */
        return this?.replace("\u0440.", "", ignoreCase = true)
            ?.replace(" ", "")
            ?.toLongOrNull()
            ?.times(100)
    }

    fun onBuyWithThisProductShown() {
        trackSimilarShown(SimilarAdvertType.BUY_WITH_THIS_PRODUCT)
    }

    fun clearPlaceholderState() {
        galleryData.value = null
    }

    fun getPrimaryActions(): MutableLiveData<List<AdActionItem>> {
        return primaryActions
    }

    fun getSecondaryActions(): MutableLiveData<List<AdActionItem>> {
        return secondaryActions
    }

    fun getAdvertId() = getCurrentAdvert()?.advertId

    fun postPhoneAnalytics(source: PhoneFeatureApi.PhoneSource, screenAnalytics: ScreenAnalytics) {
        // Does nothing while currentAdvert is null.
        val advert = currentAdvert ?: return
        adViewTracker.trackPhoneClick(advert.analyticsAdvert)
        checkedEvents.postValue(
            Resource(
                ShowPhonesData(
                    advert = advert.analyticsAdvert.copy(
                        internalClick = screenAnalytics.flowLocation,
                        sellerId = screenAnalytics.sellerId?.toIntOrNull(),
                        accountId = screenAnalytics.accountId?.toIntOrNull(),
                        isShop = screenAnalytics.isShop,
                        adId = screenAnalytics.adId?.toLongOrNull(),
                        similarClass = screenAnalytics.similarClass
                    ),
                    phoneSource = source,
                    flowLocation = screenAnalytics.flowLocation,
                    userData = advert.run {
                        PhoneFeatureApi.UserData(
                            adId,
                            accountId,
                            sellerUserName,
                            phoneHash,
                            isCompanyAdvert,
                            isMyAdvert
                        )
                    }
                )
            )
        )
    }

    fun onDeactivatedSimilarAdvertClicked(analyticsAdvert: AnalyticsAdvert) {
        // Clicks are reported only while the placeholder state is shown.
        if (advertState.value is ViewState.Placeholder) {
            val placeholder = advertState.value as ViewState.Placeholder
            // Position is -1 when the placeholder has no similar ads or the clicked advert isn't
            // among them.
            val position = placeholder.similarAds
                ?.indexOfFirst { it.advert.advertId == analyticsAdvert.advertId }
                ?: -1
            adViewTracker.trackSimilarAdvertClick(
                analyticsAdvert.advertId,
                advertId,
                position,
                "external-widget:zalrezo-similar-ads-deactivated",
                null
            )
        }
    }

    fun updateLoadingState(isShow: Boolean) {
        bookingVisible.value = isShow

        // A null galleryData stays null. Only an existing value gets the new call flag.
        galleryData.value?.let {
            galleryData.value = it.copy(
                isCallInProgress = isShow
            )
        }
        (advertRepository.getCurrentState() as? AdvertRepository.AdvertState.StateBuilder)?.let {
            handleAdvertData(it)
        }
    }

    /**
     * Can run many times for one advert, since updateLoadingState calls it again. The flags
     * checked below make each widget report fire only once per view model, while the Content state
     * is rebuilt on every call.
     */
    fun handleAdvertData(advertData: AdvertRepository.AdvertState.StateBuilder) {
        adViewTracker.startAdLoadTrace()
        val advert = advertData.advert
        accountInfo.id
        val myAd = advert.isMyAdvert
        val isCallable = advertData.items.any { it is AdViewItem.BuyButtonPromo }

        val bookingData = buildBookingViewState()
        // Not guarded by a flag, so it fires on every call while booking is available.
        if (bookingData.isBookingAvailable) {
            adViewTracker.trackFirstAdView(advert.analyticsAdvert)
        }
        // Assigned with setValue, so this call must happen on the main thread.
        advertState.value = ViewState.Content(
            currentAdvert = advert,
            myAd = myAd,
            hasCompilation = isCallable,
            isSubscriptionPlaceholderShown = isSubscriptionAvailable(),
            isWriteMessageVisible = isShowWriteMessage(),
            advertItems = advertData.items,
            parameters = advertData.items,
            responseDelay = advertData.replyTime,
            bookingState = bookingData
        )

        val similarAdverts2 = advertData.items
            .firstOrNull { it is AdViewItem.SimilarAdverts2 }
            ?.let { it as AdViewItem.SimilarAdverts2 }
        val similarAdvertsPro = advertData.items
            .firstOrNull { it is AdViewItem.SimilarAdvertsPro }
            ?.let { it as AdViewItem.SimilarAdvertsPro }
        val zalrezoMarket = advertData.items
            .firstOrNull { it is AdViewItem.SimilarAdvertsZalrezoMarket }
            ?.let { it as AdViewItem.SimilarAdvertsZalrezoMarket }

        val buyWithThisProduct = advertData.items
            .filterIsInstance<AdViewItem.BuyWithThisProductAdverts>()
            .firstOrNull()

        // This report is guarded by buyWithThisProductTracked, not by a flag of its own, so it
        // fires at most once per view model.
        if (similarAdverts2 != null && !buyWithThisProductTracked) {
            if (similarAdverts2.type == SimilarAdvertsRepository.SimilarAdvertsType.USER) {
                adViewTracker.trackSellerWidget(
                    similarAdverts2.adverts.filterIsInstance<ListingAdvertItem>()
                        .map { it.analyticsAdvert.id },
                    advert.id,
                    similarAdverts2.isMlRecommendedAdverts
                )
            } else {
                adViewTracker.trackRelatedItemsNoAction(
                    similarAdverts2.adverts.filterIsInstance<ListingAdvertItem>()
                        .map { it.analyticsAdvert.id },
                    advert.id,
                    advertRepository.similarAdvertsData?.analyticsData?.listName,
                    advertRepository.similarAdvertsData?.analyticsData?.transactionId
                )
            }
            buyWithThisProductTracked = true
        }

        if (isCallable) {
            adViewTracker.reportProductDetails(advert.analyticsAdvert)
        }
        if (similarAdvertsPro != null && !advertStatsTracked) {
            adViewTracker.trackProWidget(
                similarAdvertsPro.adverts.map { it.analyticsAdvert.id },
                advert.id,
                similarAdvertsPro.isMlRecommendedAdverts
            )
            advertStatsTracked = true
        }

        // Guarded by isMessageSent, which this method sets once the market report is sent.
        if (zalrezoMarket != null && !isMessageSent) {
            adViewTracker.trackMarketRecommendations(
                zalrezoMarket.adverts.map { it.analyticsAdvert.id },
                advert.id,
                similarAdvertsPro?.isMlRecommendedAdverts ?: false
            )
            isMessageSent = true
        }
        if (buyWithThisProduct != null
            && !buyWithProductLoaded
        ) {
            adViewTracker.trackBuyWithThisProduct(
                buyWithThisProduct.advertsByChip?.values?.flatten()?.map { it.analyticsAdvert.id } ?: emptyList(),
                advert.id
            )
            buyWithProductLoaded = true
        }
    }
}
