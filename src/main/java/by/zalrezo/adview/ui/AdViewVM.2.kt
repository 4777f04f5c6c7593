package by.zalrezo.adview.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics9.AnalyticsData
import auth4.LoginHandler
import auth4.VerifyHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.basket.analytics.BasketAdClickEvent
import by.zalrezo.booking.repository.BookingRepository2
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.filter.Filters
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import feedback2.ReviewData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics5.AdvertAnalytics
import model.CreditLinkAV
import adview.model.ListingAdvertItem
import analytics.AnalyticsTracker
import app.util.ContactActions

/**
 * View model of the advert screen.
 */
class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val adViewTracker: AdViewTracker,
    private val adViewNavigator: AdvertAnalytics,
    private val authChecker: LoginHandler,
    private val accountState: VerifyHandler,
    private val appPreferences: AppPreferences,
    private val loadUrlForOrderingInteractor: LoadUrlForOrderingInteractor,
    private val advertStatpoints: AdvertStatpoints,
    private val basketRepository: BasketRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val filters: Filters,
    private val bookingRepository: BookingRepository2
) : BaseViewModel() {

    var buyWithProductLoaded = false

    var bookingPrice: AdvertViewFeatureApi.BookingPrice? = null

    private var currentAdvert: AdvertAV? = null

    private val actionEvents = MutableLiveData<Resource<Unit>>()

    private val analyticsEvents = MutableLiveData<Resource<Unit>>()

    private val checkedEvents = MutableLiveData<Resource<ShowPhonesData>>()

    private val basketEvents = MutableLiveData<Resource<Unit>>()

    private val creditLinkEvents = MutableLiveData<Resource<Unit>>()

    private val messageEvents2 = MutableLiveData<Resource<String>>()

    private val loginRequiredEvent = MutableLiveData<Resource<Unit>>()

    private val primaryActions = MutableLiveData<List<AdActionItem>>()

    private val secondaryActions = MutableLiveData<List<AdActionItem>>()

    private val advertState = MutableLiveData<ViewState>()

    private val advertClosedEvents = MutableLiveData<GalleryData>()

    /**
     * Must be assigned before onCreditLinkShown runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingFilterFlags: MutableMap<String, Boolean>

    var advertStatsTracked = false

    var isBookingAvailable = false

    private var isBookingEnabled = false

    private var basketJob: Job? = null

    fun getCreditLinkEvents(): MutableLiveData<Resource<Unit>> = creditLinkEvents

    fun getActionEvents(): MutableLiveData<Resource<Unit>> = actionEvents

    fun getBasketEvents(): MutableLiveData<Resource<Unit>> = basketEvents

    fun getExitEvents(): MutableLiveData<Resource<Unit>> = analyticsEvents

    fun getCheckedEvents(): MutableLiveData<Resource<ShowPhonesData>> = checkedEvents

    fun getMessageEvents(): MutableLiveData<Resource<String>> = messageEvents2

    fun getAdvertState(): MutableLiveData<ViewState> = advertState

    fun onCreditLinkClick(context: Context?, creditLinkAV: CreditLinkAV) {
        // Tracking needs a loaded advert, but the page below opens regardless.
        advertState.value?.toAdvert()?.let { advert ->
            when (creditLinkAV) {
                is CreditLinkAV.Offer -> adViewTracker.trackCreditOfferClick(advert.analyticsData, creditLinkAV.name)
                is CreditLinkAV.Partner -> adViewTracker.trackCreditPartnerClick(advert.analyticsData, creditLinkAV.name)
                is CreditLinkAV.Generic -> adViewTracker.trackCreditLinkClick(advert.analyticsData)
            }
        }
        // With no context, the click is tracked but nothing opens.
        if (context != null) {
            context.startActivity(WebViewActivity.createIntent(context, creditLinkAV.url))
        }
    }

    /**
     * Dedup key is "credit_" plus the link's hashCode, stored in bookingFilterFlags, so that map
     * must be assigned before the first call. Links with equal hash codes share one flag.
     */
    fun onCreditLinkShown(creditLinkAV: CreditLinkAV) {
        // Each credit link is reported as shown only once.
        if (bookingFilterFlags["credit_${creditLinkAV.hashCode()}"] != true) {
            advertState.value?.toAdvert()?.let { advert ->
                when (creditLinkAV) {
                    is CreditLinkAV.Partner -> adViewTracker.trackCreditPartnerShown(advert.analyticsData, creditLinkAV.name)
                    is CreditLinkAV.Offer -> adViewTracker.trackCreditOfferShown(advert.analyticsData, creditLinkAV.name)
                    else -> {}
                }
            }
            // The flag is set even when no advert is loaded or the link is Generic, so such a show
            // is never reported later.
            bookingFilterFlags["credit_${creditLinkAV.hashCode()}"] = true
        }
    }

    fun onPhotoClick(data: ReviewData, position: Int) {
        // Does nothing when no advert is current. The gallery event carries the advert and
        // feedback ids for analytics.
        scope.launch {
            currentAdvert?.let { advert ->
                val analyticsData = AnalyticsData.Builder()
                    .put("AD_ID", advert.id.toString())
                    .put("FEEDBACK_ID", data.id)
                    .build()
                getInstallmentEvent().value = Resource(OpenGalleryData(data.photos, position, analyticsData))
            }
        }
    }

    /**
     * Returns null without calling the repository when no advert is current.
     */
    fun addToBasket(): Job? {
        return currentAdvert?.let { advertAv ->
            val advertId = advertAv.id
            val basketId = basketRepository.basketId.value
            val advert = currentAdvert?.analyticsData
            // The click event needs both a basket id and analytics data. The add itself still runs
            // without them, passing null analytics.
            if (basketId != null && advert != null) {
                analyticsTracker.track(
                    BasketAdClickEvent(BasketAdClickEvent.BasketClickType.ADD_TO_BASKET, advert, basketId)
                )
            }
            basketRepository.addToBasket(advertId, advert)
        }
    }

    fun trackAdvertClick() {
        advertState.value?.toAdvert()?.let {
            adViewTracker.trackAdvertClick(it.analyticsData)
        }
    }

    /**
     * Tracks the tap, then runs the same contact flow as showContacts.
     */
    fun onShowContactsClick() {
        currentAdvert?.analyticsData?.let {
            adViewTracker.trackShowContactsClick(it)
        }
        onContactClick()
    }

    fun showContacts() {
        onContactClick()
    }

    fun onMessageClick(searchUid: String?, source: ConversationClickSource) {
        // The click is tracked before the login check, so logged-out taps are counted too.
        currentAdvert?.analyticsData?.let {
            adViewTracker.trackMessageClick(it)
        }
        // Logged-out users get a login request and no conversation is started.
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.value = Resource(Unit)
            return
        }
        sendMessage(null, searchUid, false, source)
    }

    /**
     * Stores the price first, so the refreshes below see the new value.
     */
    fun onBookingPriceLoaded(bookingAdPrice: AdvertViewFeatureApi.BookingPrice?) {
        bookingPrice = bookingAdPrice
        refreshBookingData()
        refreshViewState()
        refreshGallery()
        adViewTracker.trackBookingPriceLoaded()
    }

    fun onShareClick(context: Context?) {
        currentAdvert?.analyticsData?.let {
            adViewTracker.trackShareClick(it)
        }
        if (context != null) {
            // With no loaded advert, an empty link is shared.
            val link = advertState.value?.toAdvert()?.link ?: ""
            ContactActions.share(context, link, context.getString(R.string.adview_action_share))
        }
    }

    fun updateAdActions(advertAv: AdvertAV?) {
        if (advertAv == null) {
            return
        }
        // postValue, so this may be called off the main thread. The last value posted before
        // delivery wins.
        primaryActions.postValue(buildAdActions(advertAv))
        secondaryActions.postValue(buildAdActions2(advertAv))
    }

    private fun getSimilarAdverts(similarAdvertType: SimilarAdvertType): List<ListingAdvertItem>? {
        return when (similarAdvertType) {
            SimilarAdvertType.PRO -> advertRepository.getProSimilarAdverts()?.adverts
            SimilarAdvertType.ZALREZO_MARKET -> advertRepository.getZalrezoMarketAdverts()?.adverts
            // Groups are flattened in map order, so the index runs across all groups. With groups
            // of sizes 2 and 3, the first item of the second group has position 2.
            SimilarAdvertType.BUY_WITH_THIS_PRODUCT ->
                advertRepository.getBuyWithThisProductAdverts()?.groupedAdverts?.values?.flatten()
            else -> advertRepository.getSimilarAdverts()?.adverts
        }
    }

    fun trackSimilarClick(analyticsAdvert: AnalyticsAdvert, similarAdvertType: SimilarAdvertType) {
        // A placeholder state means the current advert is not shown normally, so the click is
        // reported as a deactivated-advert click.
        if (advertState.value is ViewState.PlaceholderData) {
            trackSimilarAdvertDeactivated(analyticsAdvert)
        } else {
            // -1 if the list is not loaded or the clicked advert is not in it. Either way, no
            // click is tracked.
            val position = getSimilarAdverts(similarAdvertType)?.indexOfFirst { it.designAdvert.id == analyticsAdvert.id } ?: -1
            val adviewId = advertRepository.getAdvert()?.id?.toInt() ?: -1
            if (position != -1 && adviewId != -1) {
                when (similarAdvertType) {
                    SimilarAdvertType.RELATED -> {
                        val advert = getCurrentAdvert()
                        // For a company's advert the RELATED list is tracked as the seller's-ads
                        // widget, not as similar ads.
                        if (advert?.isCompanyAdvert == true) {
                            adViewTracker.trackSellerAdsWidget(
                                adId = analyticsAdvert.id,
                                adViewId = adviewId,
                                position = position,
                                isMl = advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                            )
                        } else {
                            val listName = advertRepository.getSimilarAdverts()?.analyticsData?.listName
                            val transactionId = advertRepository.getSimilarAdverts()?.analyticsData?.transactionId
                            adViewTracker.trackSimilarAdsClick(analyticsAdvert.id, adviewId.toLong(), position, listName, transactionId)
                        }
                    }
                    SimilarAdvertType.PRO -> adViewTracker.trackSimilarAdsProWidget(
                        analyticsAdvert.id,
                        adviewId,
                        position,
                        advertRepository.getProSimilarAdverts()?.isMlRecommendations ?: false
                    )
                    SimilarAdvertType.ZALREZO_MARKET -> adViewTracker.trackMarketWidget(
                        analyticsAdvert.id,
                        adviewId,
                        position,
                        advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                    )
                    // This list has no transaction id of its own and uses the fixed widget list
                    // name.
                    SimilarAdvertType.BUY_WITH_THIS_PRODUCT -> adViewTracker.trackSimilarAdsClick(
                        analyticsAdvert.id,
                        adviewId.toLong(),
                        position,
                        DEFAULT_EXTERNAL_WIDGET_LIST_NAME,
                        null
                    )
                }
            }
        }
    }

    fun trackProAdvertsShown() = trackSimilarShown(SimilarAdvertType.PRO)

    /**
     * Reports a widget's list once, unless hasLoadedAdverts says it is already done. An empty or
     * missing list is still reported as an empty id list.
     */
    fun trackSimilarShown(similarAdvertType: SimilarAdvertType) {
        if (hasLoadedAdverts(similarAdvertType)) {
            return
        } else {
            val adverts = getSimilarAdverts(similarAdvertType)?.map { it.analyticsAdvert.id } ?: listOf()
            val adviewId = advertRepository.getAdvert()?.id?.toInt() ?: -1
            // -1 means no advert is loaded. Then nothing is tracked and no branch flag is set.
            if (adviewId != -1) {
                when (similarAdvertType) {
                    SimilarAdvertType.RELATED -> {
                        val similarAdverts = advertRepository.getSimilarAdverts()
                        if (similarAdverts?.type == SimilarAdvertsRepository.SimilarAdvertsType.USER) {
                            adViewTracker.trackSellerWidgetReported(
                                adverts = adverts,
                                adviewId = adviewId,
                                isMl = advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                            )
                        } else {
                            val listName = advertRepository.getSimilarAdverts()?.analyticsData?.listName
                            val transactionId = advertRepository.getSimilarAdverts()?.analyticsData?.transactionId
                            adViewTracker.trackRelatedItems(adverts, adviewId.toLong(), listName, transactionId)
                        }
                        // Each branch sets its own public flag after tracking: RELATED sets
                        // isBookingEnabled, PRO sets isBookingAvailable, ZALREZO_MARKET sets
                        // advertStatsTracked, and BUY_WITH_THIS_PRODUCT sets buyWithProductLoaded.
                        isBookingEnabled = true
                    }
                    SimilarAdvertType.PRO -> {
                        adViewTracker.trackProWidgetReported(
                            adverts,
                            adviewId,
                            advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                        )
                        isBookingAvailable = true
                    }
                    SimilarAdvertType.ZALREZO_MARKET -> {
                        adViewTracker.trackMarketRecommendationsReported(
                            adverts,
                            adviewId,
                            advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                        )
                        advertStatsTracked = true
                    }
                    SimilarAdvertType.BUY_WITH_THIS_PRODUCT -> {
                        adViewTracker.trackExternalWidgetList(adverts, adviewId, DEFAULT_EXTERNAL_WIDGET_LIST_NAME)
                        buyWithProductLoaded = true
                    }
                }
            }
        }
    }

    data class OpenAllApartmentsData(val title: String, val query: String)

    companion object {
        /**
         * Shared list name for this widget's shown, click and widget-name reporting, which keeps
         * the three consistent.
         */
        private const val DEFAULT_EXTERNAL_WIDGET_LIST_NAME = "external-widget:buy-with-this-product"
    }

    enum class SimilarAdvertType {
        PRO,
        RELATED,
        ZALREZO_MARKET,
        BUY_WITH_THIS_PRODUCT
    }

    enum class ConversationClickSource {
        ADVIEW,
        GALLERY
    }

    fun getPhotoGalleryState() = advertClosedEvents

    fun openPhotoGallery(startPosition: Int) {
        advertState.value?.toAdvert()?.let { ad ->
            val pictures = mutableListOf<String>()
            // Images without a gallery URL are left out of the list.
            ad.images.forEach { image ->
                image.gallery?.let {
                    pictures.add(it)
                }
            }
            val openGalleryData = GalleryData(
                images = pictures,
                isContactAvailable = !ad.isMy,
                showAddToFavoriteButton = ad.isFavorite,
                currentPosition = startPosition,
                showOfferItemIfExist = isOrderingAvailable(),
                showPayOffOtherWays = false,
                isOrderingAvailable = isDeliveryAvailable(),
                youtubeVideoId = ad.youtubeVideoId,
                bookingData = buildBookingViewState()
            )
            advertClosedEvents.value = openGalleryData
        }
    }

    fun trackAdvertTap() {
        getCurrentAdvert()?.analyticsData?.let {
            adViewTracker.trackPhotoClick3d(it)
        }
    }

    /**
     * Returns null when the advert is not in the given widget's list.
     */
    fun getSimilarWidgetName(analyticsAdvert: AnalyticsAdvert, similarAdvertType: SimilarAdvertType): String? {
        val position = getSimilarAdverts(similarAdvertType)?.indexOfFirst { it.designAdvert.id == analyticsAdvert.id } ?: -1
        if (position != -1) {
            when (similarAdvertType) {
                SimilarAdvertType.PRO -> return "external-widget:similar-ads-from-pro"
                SimilarAdvertType.RELATED -> {
                    val advert = getCurrentAdvert()
                    return if (advert?.isCompanyAdvert == true) {
                        "external-widget:ads-from-this-seller"
                    } else {
                        // Falls back to a fixed name when the similar list has no analytics list
                        // name.
                        advertRepository.getSimilarAdverts()?.analyticsData?.listName ?: "widget:zalrezo-similar-ads-by-web"
                    }
                }
                SimilarAdvertType.ZALREZO_MARKET -> return "external-widget:zalrezo-market"
                SimilarAdvertType.BUY_WITH_THIS_PRODUCT -> return DEFAULT_EXTERNAL_WIDGET_LIST_NAME
            }
        }
        return null
    }

}
