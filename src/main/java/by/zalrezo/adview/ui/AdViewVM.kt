/*
 * Drives the advert screen. loadAdvert collects AdvertRepository's flow into advertState, which
 * moves from Idle to Content, to Placeholder (a deactivated advert with similar listings) or to
 * Error. Every Content is built by handleAdvertData, which also sends the once-only widget
 * analytics. Its booking block comes from buildBookingViewState, which combines bookingPrice, the
 * dates in the GENERAL filter query and the repository's booking data. User actions arrive as
 * public methods that track analytics and then post one-shot Resource events through LiveData or
 * SharedFlows, or start activities directly. loadAdvert must run first: currentAdvert keeps the
 * first advert, while getCurrentAdvert returns one only while the state is Content.
 */
package by.zalrezo.adview.ui

import android.content.Context
import adview.model.Link
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import analytics.AnalyticsTracker
import analytics5.AdvertAnalytics
import app.account.AccountInfo
import app.device.LocaleSource
import app.mediator.FeatureProvider
import app.resources.StringProvider
import auth4.LoginHandler
import auth4.VerifyHandler
import adview.model.InstallmentLinks
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.LoadUrlForOrderingInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.action.entity.AdActionItem
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import preferences.AppPreferencesCheck
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.analytics9.AnalyticsData
import by.zalrezo.basket.analytics.BasketAdClickEvent
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import feedback2.ReviewData
import model.CreditLinkAV
import adview.model.ListingAdvertItem
import app.util.ContactActions
import by.zalrezo.adview.analytics.AdDetailViewedEvent
import by.zalrezo.adview.analytics.SimilarAdvertsShownEvent
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.filter.SearchParamsBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.result.valueOrNull
import rudder.RudderOrigin
import adview.model.getNewBuildingsComplexId
import adview.model.getNewBuildingsQuery
import app.booking2.toBookingData
import promo3.AvPromo
import by.zalrezo.adview.analytics.AdDeactivateEvent
import by.zalrezo.adview.analytics.ApartmentsComplexClickEvent
import by.zalrezo.adview.analytics.EcomButtonAttempted
import by.zalrezo.adview.analytics.ProSellerLinkClickedEvent
import by.zalrezo.adview.ui.action.entity.ActionDeactivate
import by.zalrezo.adview.ui.action.entity.ActionEdit
import by.zalrezo.adview.ui.action.entity.ActionInstallment
import by.zalrezo.adview.ui.action.entity.AdActionType
import by.zalrezo.analytics.rudder.events.BookingButtonClick
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.adview.analytics.MessageSentEvent
import by.zalrezo.adview.analytics.ScreenViewEvent
import by.zalrezo.filter.extensions.booking.getCalendarRange
import by.zalrezo.filter.extensions.booking.getGuestsMap
import by.zalrezo.subscriptions.exceptions.FollowUserException
import app.presentation.mapDays
import chat.ConversationInfo
import app.util.DateUtils
import kotlinx.coroutines.flow.map
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import by.zalrezo.adview.analytics.BuyWithThisProductChipEvent
import by.zalrezo.mediator.api.PhoneFeatureApi
import category.IdFormatter
import kotlinx.coroutines.Dispatchers
import by.zalrezo.adview.analytics.AdvertAnalyticsEvent
import by.zalrezo.core.ktx.replaceElement
import app.analytics.delivery.DeliveryAttempted
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import by.zalrezo.adview.analytics.AdvertViewEvent
import by.zalrezo.adview.analytics.PageViewEvent
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.adview.data.interactor.GetZalrezoMarketAdvertsInteractor
import by.zalrezo.re.core.utils.Clipboard
import by.zalrezo.re.core.utils.UriUtils
import by.zalrezo.delivery.legacy.model.av.ParticipantType
import by.zalrezo.re.ui.widget.halva.InstallmentView
import android.content.Intent
import app.analytics7.toAdvertSummary
import by.zalrezo.adview.analytics.MessageTemplateClickedEvent
import by.zalrezo.adview.ui.action.entity.ActionBump
import by.zalrezo.adview.ui.action.entity.ActionHighlight
import by.zalrezo.adview.ui.action.entity.ActionPolepos
import by.zalrezo.adview.ui.action.entity.ActionRibbon
import by.zalrezo.adview.ui.action.entity.ActionVasPackage
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.searchapi.backend.entity.Attribute2 as Attribute
import analytics.events2.ClickRudderEvent
import adview.model.TextEntry as MessageTemplate

/**
 * Holds the screen state and the once-only flags for one advert. Each flag lives as long as this
 * instance, so a new instance reports views again. Several dependencies are also reached through
 * the getter aliases further down, which return the same constructor objects.
 */
class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val historyRepository: AdvertsHistoryRepository,
    private val favoritesAdvertInteractor: FavoriteAdvertInteractor,
    private val favoritesRepository: FavoritesRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val accountInfo: AccountInfo,
    private val mediator: FeatureProvider,
    private val adViewTracker: AdViewTracker,
    private val deliveryTracker: AdvertAnalytics,
    private val authorizationApi: LoginHandler,
    private val verificationApi: VerifyHandler,
    private val preferences: AppPreferences,
    private val installmentUrlProvider: InstallmentLinks,
    private val loadUrlForOrderingInteractor: LoadUrlForOrderingInteractor,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val advertStatpoints: AdvertStatpoints,
    private val basketRepository: BasketRepository,
    private val basketTracker: BasketEcommerceTracker,
    private val tracker: AnalyticsTracker,
    private val filters: Filters,
    private val locale: LocaleSource,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val bookingRepository: BookingFilterRepository,
    private val filterQueryComposer: FilterQueryComposer,
    private val resourcesProvider: StringProvider,
    private val buyWithThisProductInteractor: BuyWithThisProductInteractor
) : BaseViewModel() {

    // Keys and names shared by several methods. The "GENERAL" literal that getBookingFilterQuery
    // and onBookingEditDatesClick pass to findFilter is the same filter name as PARAM_INNER.
    companion object {
        /**
         * The list name reported for the buy-with-this-product widget in both click and shown
         * tracking. getSimilarWidgetName also returns it as that widget's name.
         */
        private const val DEFAULT_EXTERNAL_WIDGET_LIST_NAME = "external-widget:buy-with-this-product"
        /**
         * Key in statesByKey that marks the advert view analytics as already sent.
         */
        private const val ADVERT = "advert"
        private const val PARAM_INNER = "GENERAL"
        /**
         * The prefix parseBookingDates looks for. The match is a startsWith test on each decoded
         * "&"-separated part of the query.
         */
        private const val BKCL_PARAM_KEY = "bkcl"
    }

    // Passed through openConversation into OpenConversationData, so the conversation screen knows
    // whether the tap came from the screen or the gallery. ADVIEW is the default.
    enum class ConversationClickSource {
        ADVIEW,
        GALLERY
    }

    // Emitted by onApartmentsComplexClick through favoriteChanges, and only when both fields are
    // non-empty.
    data class OpenAllApartmentsData(val title: String, val query: String)

    // Set from the id string in loadAdvert's onStart. History changes are compared against it, and
    // the deactivated-advert tracking reports it, so it holds the right id even when no Content
    // ever arrives.
    private var advertId: Long = 0
    private var hasAdvert = false

    // Once-flag of the related widget's shown report. hasLoadedAdverts reads it for RELATED.
    private var isBookingEnabled: Boolean = false
    // The screen's main state. Writes go through setValue or value, except in
    // onBuyWithThisProductChipClicked, which uses postValue, including from an IO coroutine.
    val advertState = MutableLiveData<ViewState>()
    // Filled by updateAdActions: this list from buildAdActions and secondaryActions from
    // getAdActions, refreshed on every advert emission.
    val primaryActions = MutableLiveData<List<AdActionItem>>()
    val secondaryActions = MutableLiveData<List<AdActionItem>>()

    val messageEvents = MutableLiveData<Resource<String>>()
    val creditLinkEvents = MutableLiveData<Resource<Unit>>()
    // Exposed as getFavoriteStatusEvent. Resource is also imported under the alias Event, so
    // getters typed with Event return this same class.
    val booleanEvents = MutableLiveData<Resource<Boolean>>()
    val loginRequiredEvent = MutableLiveData<Resource<Unit>>()
    val actionEvents = MutableLiveData<Resource<Unit>>()
    val favoriteDialogEvents = MutableLiveData<Resource<OpenConversationData>>()
    val errorMessageEvents = MutableLiveData<Resource<String>>()
    // Also returned by getExitEvents.
    val analyticsEvents = MutableLiveData<Resource<Unit>>()
    // Returned by getPhotoGalleryState. The gallery's own contents live in galleryData.
    val advertClosedEvents = MutableLiveData<GalleryData>()
    val errorEvents = MutableLiveData<Resource<FavoritesRepository.TransError>>()
    val bookingVisible = MutableLiveData<Boolean>()

    val checkedEvents = MutableLiveData<Resource<ShowPhonesData>>()
    val basketEvents = MutableLiveData<Resource<Unit>>()
    val complaintEvents = MutableLiveData<Resource<ComplaintData>>()
    val shareLinkMessageEvents = MutableLiveData<Resource<String>>()
    val analyticsAdvertEvent = MutableLiveData<Resource<AnalyticsAdvert>>()
    // Carries the cache check result of onBookingEditDatesClick. getInstallmentEvent returns it as
    // well.
    val confirmEvents = MutableLiveData<Resource<Boolean>>()
    val galleryEvents = MutableLiveData<Resource<OpenGalleryData>>()

    private var isSubscribed: Boolean = false

    // extraBufferCapacity 1 lets emit return at once while one value waits for a slow collector.
    // With no collector the value is dropped, because there is no replay. Read through
    // getOpenAllApartmentsFlow.
    private val favoriteChanges = MutableSharedFlow<OpenAllApartmentsData>(extraBufferCapacity = 1)
    val loadingVisible = MutableLiveData<Boolean>(false)
    val advertExtras = MutableLiveData<AdvertExtras?>(null)
    private var isVerified: Boolean = false
    private var isFavorite: Boolean = false
    private var isOwnAdvert: Boolean = false
    private var isPhoneShown: Boolean = false
    private var isViewTracked: Boolean = false
    private var isDeliveryAvailable: Boolean = false
    private var isBasketAvailable: Boolean = false
    // Once-flags by key. Only ADVERT is used; it is set after the first emission that carries user
    // widget data.
    private var statesByKey: MutableMap<String, Boolean> = LinkedHashMap()

    // Set from the first StateBuilder emission only and never cleared, so later emissions
    // (favourite or follow updates) do not replace it. getCurrentAdvert reads the Content state
    // instead.
    private var currentAdvert: AdvertAV? = null
    // The price given by onBookingPriceLoaded and reformatted by updateBookingPrice.
    // buildBookingViewState prefers its price text to the repository's.
    private var bookingPrice: AdvertViewFeatureApi.BookingPrice? = null


    private var basketJob: Job? = null
    private var favoritesJob: Job? = null
    // The delayed analytics job started three seconds ahead by trackAdViewedMindboxEvent;
    // cancelLoading cancels it.
    private var historyJob: Job? = null



    // Each event is handled against the state at the time it arrives. In a Placeholder the similar
    // listings change; in Content only the buy-with-this-product chips change. The previous job is
    // cancelled first, so repeated calls leave a single collector.
    private fun subscribeToFavoriteChanges() {
        basketJob?.cancel()
        basketJob = favoritesRepository.observeFavoriteEvents()
            .onEach { uiEvent ->
                if (advertState.value is ViewState.Placeholder) {
                    updateFavoriteState(uiEvent.listId, uiEvent.isFavorite)
                }
                if (advertState.value is ViewState.Content) {
                    updateFavoriteStatus(uiEvent.listId, uiEvent.isFavorite)
                }
            }.launchIn(scope)
    }

    // collectLatest cancels handling that is still running when the next change arrives. The
    // result is kept in favoritesJob, and an earlier collector is cancelled first.
    private fun subscribeToHistoryAdvertsChanges() {
        favoritesJob?.cancel()
        favoritesJob = scope.launch {
            historyRepository.getChanges().collectLatest { change ->
                // Only changes of the advert on screen count; the favourite flag is read again.
                if (change.advertId == advertId) {
                    if (advertState.value is ViewState.Content)
                        updateFavoriteStatus(advertId, favoritesRepository.isFavorite(advertId))
                }
            }
        }
    }



    // This overload and openDelivery(Context?) have the same JVM signature, because nullability is
    // not part of it, so this one needs its own JVM name. It opens the orders screen on the offer
    // only when the offer is active. A missing or inactive offer does nothing, and a null offer id
    // is sent as an empty string.
    @JvmName("openDeliveryOffer")
    fun openDelivery(context: Context) {
        val deliveryStatus = advertRepository.currentDelivery()?.deliveryStatus

        deliveryStatus?.offer?.let {
            val isOfferActive = it.isActive

            if (isOfferActive) {
                currentAdvert?.let { advert -> deliveryTracker.trackBuyWithDeliveryClick(advert.analyticsData) }
                context.startActivity(
                    mediator.myOrdersNavigator.createOfferIntent(
                        context,
                        offerId = it.id.orEmpty()
                    )
                )
            }
        }
    }

    // Opens the order screen only when a context is given and the current delivery has an active
    // order. A null order id falls back to an empty string.
    fun openDeliveryLink(context: Context?) {
        val deliveryStatus = advertRepository.currentDelivery()?.deliveryStatus
        val orderData = deliveryStatus?.order
        if (context != null && orderData != null) {
            if (orderData.isActive) {
                context.startActivity(
                    mediator.myOrdersNavigator.createOrderIntent(
                        context,
                        orderId = orderData.id.orEmpty()
                    )
                )
            }
        }
    }

    // Names the merged pieces use for the constructor dependencies above.
    private val favoriteAdvertInteractor get() = favoritesAdvertInteractor
    private val adViewNavigator get() = deliveryTracker
    private val authChecker get() = authorizationApi
    private val accountState get() = verificationApi
    private val appPreferences get() = preferences
    private val analyticsTracker get() = tracker
    private val installmentLinkProvider get() = installmentUrlProvider
    private val analyticsParams get() = buyWithThisProductInteractor
    // The LocaleSource, which loadAdvert passes to localizeString for the deactivated-advert
    // placeholder texts.
    private val bookingDataRepository get() = locale
    private val featureProvider get() = mediator
    private val basketCounter get() = basketTracker
    private val resourceProvider get() = resourcesProvider
    private val mapNavigator get() = mediator
    private val filterRepository get() = filterQueryComposer
    private val eventTracker get() = tracker

    // ---- members merged from AdViewVM.2.kt ----
/**
 * View model of the advert screen.
 */

    var buyWithProductLoaded = false

    // trackSimilarShown sets it for ZALREZO_MARKET, and handleAdvertData sets it after the pro
    // widget report. hasLoadedAdverts reads it for ZALREZO_MARKET, and handleAdvertData checks it
    // before that report, so both paths read and set the same flag.
    var advertStatsTracked = false

    // hasLoadedAdverts reads it for PRO, and trackSimilarShown sets it once the pro widget has
    // been reported.
    var isBookingAvailable = false

    // The exit events are analyticsEvents under another name.
    fun getExitEvents(): MutableLiveData<Resource<Unit>> = analyticsEvents

    // The property messageEvents already compiles to a getter named getMessageEvents, so this
    // function needs a different JVM name. It returns errorMessageEvents, not messageEvents.
    @JvmName("getMessageEventsLiveData")
    fun getMessageEvents(): MutableLiveData<Resource<String>> = errorMessageEvents

    // Tracking needs a shown advert (Content), but the link opens in the web view whenever a
    // context is given, so a tap during loading still navigates.
    fun onCreditLinkClick(context: Context?, creditLinkAV: CreditLinkAV) {
        getCurrentAdvert()?.let { advert ->
            when (creditLinkAV) {
                is CreditLinkAV.Offer -> adViewTracker.trackCreditOfferClick(advert.analyticsData, creditLinkAV.name)
                is CreditLinkAV.Partner -> adViewTracker.trackCreditPartnerClick(advert.analyticsData, creditLinkAV.name)
                is CreditLinkAV.Generic -> adViewTracker.trackCreditLinkClick(advert.analyticsData)
            }
        }
        if (context != null) {
            context.startActivity(WebViewActivity.createIntent(context, creditLinkAV.url))
        }
    }

    fun onCreditLinkShown(creditLinkAV: CreditLinkAV) {
        // Each credit link is reported as shown only once.
        if (bookingFilterFlags["credit_${creditLinkAV.hashCode()}"] != true) {
            getCurrentAdvert()?.let { advert ->
                when (creditLinkAV) {
                    is CreditLinkAV.Partner -> adViewTracker.trackCreditPartnerShown(advert.analyticsData, creditLinkAV.name)
                    is CreditLinkAV.Offer -> adViewTracker.trackCreditOfferShown(advert.analyticsData, creditLinkAV.name)
                    else -> {}
                }
            }
            // The flag is set even when no advert is shown, so a link first shown before Content
            // is never reported. Links with the same hashCode share one flag.
            bookingFilterFlags["credit_${creditLinkAV.hashCode()}"] = true
        }
    }

    /**
     * A credit, leasing or card payment row was shown. Each row (by its id) is reported once;
     * card rows have no view event.
     */
    fun onPaymentLinkShown(paymentLink: AdViewItem.PaymentLink) {
        // A row without an id is neither tracked nor flagged.
        val key = paymentLink.id ?: return
        if (bookingFilterFlags[key] != true) {
            getCurrentAdvert()?.let { advert ->
                when (val link = paymentLink.creditLink) {
                    is Link.CreditLink -> adViewTracker.trackCreditButtonViewed(advert.analyticsData, link.link)
                    is Link.LeasingLink -> adViewTracker.trackLeasingButtonViewed(advert.analyticsData, link.link)
                    is Link.CardLink -> {}
                }
            }
            // Also set for card rows and when no advert is shown. Keys share bookingFilterFlags
            // with credit links and the "delivery" key.
            bookingFilterFlags[key] = true
        }
    }

    /**
     * Tracks the attempt of the row's kind and opens its link, as onCreditLinkClick does.
     */
    fun onPaymentLinkClick(context: Context?, paymentLink: AdViewItem.PaymentLink) {
        val link = paymentLink.creditLink
        getCurrentAdvert()?.let { advert ->
            when (link) {
                is Link.CreditLink -> adViewTracker.trackCreditAttempt(advert.analyticsData, link.link)
                is Link.LeasingLink -> adViewTracker.trackLeasingAttempt(advert.analyticsData, link.link)
                is Link.CardLink -> adViewTracker.trackCardPaymentAttempt(advert.analyticsData)
            }
        }
        if (context != null) {
            context.startActivity(WebViewActivity.createIntent(context, link.link))
        }
    }

    // Uses currentAdvert, so it works in any state once the first advert has arrived. The review's
    // images and the tapped position go to the gallery, with the advert id and review id as
    // analytics.
    fun onPhotoClick(data: ReviewData, position: Int) {
        scope.launch {
            currentAdvert?.let { advert ->
                val analyticsData = AnalyticsData.Builder()
                    .put("AD_ID", advert.id.toString())
                    .put("FEEDBACK_ID", data.id)
                    .build()
                galleryEvents.value = Resource(OpenGalleryData(data.images, position, analyticsData))
            }
        }
    }

    // Returns the repository's add job, or null when no advert was loaded. The basket click event
    // is tracked only when a basket id is already known; the add runs either way.
    fun addToBasket(): Job? {
        return currentAdvert?.let { advertAv ->
            val advertId = advertAv.id
            val basketId = basketRepository.observeBasketId().value
            val advert = currentAdvert?.analyticsData
            if (basketId != null && advert != null) {
                analyticsTracker.track(
                    BasketAdClickEvent(BasketAdClickEvent.BasketClickType.ADD_TO_BASKET, advert, basketId)
                )
            }
            basketRepository.addToBasketAsync(advertId, advertAv.analyticsData)
        }
    }

    fun trackAdvertClick() {
        getCurrentAdvert()?.let {
            adViewTracker.trackAdvertClick(it.analyticsData)
        }
    }

    fun trackVinReportClick() {
        getCurrentAdvert()?.let {
            adViewTracker.trackVinReportClick(it.analyticsData)
        }
    }

    // Tracks the phone click, then follows onContactClick, which checks login and posts a
    // ComplaintData event.
    fun onShowContactsClick() {
        currentAdvert?.analyticsData?.let {
            adViewTracker.trackPhoneClick(it)
        }
        onContactClick()
    }

    // The same path as onShowContactsClick, without the phone click tracking.
    fun showContacts() {
        onContactClick()
    }

    // Tracking runs before the login check, so taps from logged-out users are counted too. A
    // logged-in tap opens the conversation with no prefilled message.
    fun onMessageClick(searchUid: String?, source: ConversationClickSource) {
        currentAdvert?.analyticsData?.let {
            adViewTracker.trackWriteMessageClick(it)
        }
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.value = Resource(Unit)
            return
        }
        openConversation(null, searchUid, false, source)
    }

    // Order matters: bookingPrice must be stored first, because each refresh below rebuilds the
    // booking data through buildBookingViewState, which reads it. A null price clears the stored
    // one, and the booking text then falls back to the repository's booking price.
    fun onBookingPriceLoaded(bookingAdPrice: AdvertViewFeatureApi.BookingPrice?) {
        bookingPrice = bookingAdPrice
        refreshBookingData()
        refreshViewState()
        refreshGallery()
        adViewTracker.trackBookingPriceLoaded()
    }

    // Pushes a fresh booking view state to uiStateLiveData, which getUiStateLiveData exposes.
    private fun refreshBookingData() {
        uiStateLiveData.value = buildBookingViewState()
    }

    // Only a shown advert is rebuilt; other states keep no booking data.
    private fun refreshViewState() {
        (advertState.value as? ViewState.Content)?.let {
            advertState.value = it.copy(bookingData = buildBookingViewState())
        }
    }

    // A closed gallery (null) stays closed.
    private fun refreshGallery() {
        galleryData.value?.let {
            galleryData.value = it.copy(bookingData = buildBookingViewState())
        }
    }

    // Tracking uses currentAdvert but the link comes from getCurrentAdvert, so outside Content the
    // shared link is an empty string.
    fun onShareClick(context: Context?) {
        currentAdvert?.analyticsData?.let {
            adViewTracker.trackShareClick(it)
        }
        if (context != null) {
            val link = getCurrentAdvert()?.adLink ?: ""
            ContactActions.shareLink(context, link, context.getString(R.string.adview_action_share))
        }
    }

    // postValue allows calls off the main thread. A null advert leaves both action lists as they
    // were.
    fun updateAdActions(advertAv: AdvertAV?) {
        if (advertAv == null) {
            return
        }
        primaryActions.postValue(buildAdActions(advertAv))
        secondaryActions.postValue(getAdActions(advertAv))
    }

    // RELATED takes the else branch and reads the repository's similar list. For
    // BUY_WITH_THIS_PRODUCT the chip lists are joined in the map's iteration order, so a position
    // is an index into that joined list.
    private fun getSimilarAdverts(similarAdvertType: SimilarAdvertType): List<ListingAdvertItem>? {
        return when (similarAdvertType) {
            SimilarAdvertType.PRO -> advertRepository.getProSimilarAdverts()?.adverts
            SimilarAdvertType.ZALREZO_MARKET -> advertRepository.getZalrezoMarketAdverts()?.adverts
            SimilarAdvertType.BUY_WITH_THIS_PRODUCT ->
                advertRepository.getBuyWithThisProductAdverts()?.advertsByChip?.values?.flatten()
            else -> advertRepository.getSimilarAdverts()?.adverts
        }
    }

    // While the screen is a Placeholder, the click is reported as a deactivated-advert widget
    // click. Otherwise both the clicked advert's position and the screen advert's id must be
    // found; if either is -1, nothing is tracked. Example: a clicked advert that is third in the
    // pro list gives position 2 and one trackSimilarAdsProWidget call.
    fun trackSimilarClick(analyticsAdvert: AnalyticsAdvert, similarAdvertType: SimilarAdvertType) {
        if (advertState.value is ViewState.Placeholder) {
            onDeactivatedSimilarAdvertClicked(analyticsAdvert)
        } else {
            // indexOfFirst gives -1 when the advert is absent, and a missing list also falls back
            // to -1.
            val position = getSimilarAdverts(similarAdvertType)?.indexOfFirst { it.designAdvert.advertId == analyticsAdvert.id } ?: -1
            val adviewId = advertRepository.getAdvert()?.id?.toInt() ?: -1
            if (position != -1 && adviewId != -1) {
                when (similarAdvertType) {
                    // A company's related list is reported as its seller-ads widget. Other related
                    // lists are reported with the list name and transaction id the repository
                    // holds.
                    SimilarAdvertType.RELATED -> {
                        val advert = getCurrentAdvert()
                        if (advert?.isCompanyAdvert == true) {
                            adViewTracker.trackSellerAdsWidget(
                                similarAdvertId = analyticsAdvert.id,
                                advertId = adviewId.toLong(),
                                index = position,
                                isMlRecommendations = advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                            )
                        } else {
                            val listName = advertRepository.getSimilarAdverts()?.analyticsData?.listName
                            val transactionId = advertRepository.getSimilarAdverts()?.analyticsData?.transactionId
                            adViewTracker.trackSimilarAdsClick(analyticsAdvert.id, adviewId.toLong(), position, listName, transactionId)
                        }
                    }
                    SimilarAdvertType.PRO -> adViewTracker.trackSimilarAdsProWidget(
                        analyticsAdvert.id,
                        adviewId.toLong(),
                        position,
                        advertRepository.getProSimilarAdverts()?.isMlRecommendations ?: false
                    )
                    SimilarAdvertType.ZALREZO_MARKET -> adViewTracker.trackMarketWidget(
                        analyticsAdvert.id,
                        adviewId.toLong(),
                        position,
                        advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                    )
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

    // Each type is reported once per instance: hasLoadedAdverts checks that type's flag, and the
    // flag is set only after tracking. With no repository advert (id -1) nothing is reported and
    // the flag stays false, so a later call can still report. An empty list still counts: it
    // reports an empty id list and sets the flag.
    fun trackSimilarShown(similarAdvertType: SimilarAdvertType) {
        if (hasLoadedAdverts(similarAdvertType)) {
            return
        } else {
            // Only ids are reported, and a missing list gives an empty id list.
            val adverts = getSimilarAdverts(similarAdvertType)?.map { it.analyticsAdvert.id } ?: listOf()
            val adviewId = advertRepository.getAdvert()?.id?.toInt() ?: -1
            if (adviewId != -1) {
                when (similarAdvertType) {
                    SimilarAdvertType.RELATED -> {
                        val similarAdverts = advertRepository.getSimilarAdverts()
                        // A USER-type related list is reported as the seller widget, with its
                        // machine-learning flag.
                        if (similarAdverts?.type == SimilarAdvertsRepository.SimilarAdvertsType.USER) {
                            adViewTracker.trackSellerWidgetReported(
                                advertsIds = adverts,
                                advertId = adviewId.toLong(),
                                isMlRecommendations = advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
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
                            adviewId.toLong(),
                            advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                        )
                        isBookingAvailable = true
                    }
                    SimilarAdvertType.ZALREZO_MARKET -> {
                        adViewTracker.trackMarketRecommendationsReported(
                            adverts,
                            adviewId.toLong(),
                            advertRepository.getSimilarAdverts()?.isMlRecommendations ?: false
                        )
                        advertStatsTracked = true
                    }
                    SimilarAdvertType.BUY_WITH_THIS_PRODUCT -> {
                        adViewTracker.trackExternalWidgetList(adverts, adviewId.toLong(), DEFAULT_EXTERNAL_WIDGET_LIST_NAME)
                        buyWithProductLoaded = true
                    }
                }
            }
        }
    }

    // Kinds of the screen's advert widgets. hasLoadedAdverts, trackSimilarShown and
    // getSimilarWidgetName each handle every kind.
    enum class SimilarAdvertType {
        PRO,
        RELATED,
        ZALREZO_MARKET,
        BUY_WITH_THIS_PRODUCT
    }

    // Returns advertClosedEvents. The gallery contents themselves are held in galleryData.
    fun getPhotoGalleryState() = advertClosedEvents

    // Only images with a gallery URL are collected, and the favourite toggle is hidden on the
    // user's own advert. The phone and message buttons follow isOrderingAvailable and
    // isDeliveryAvailable, so both are hidden while booking is shown. Nothing happens outside
    // Content.
    fun openPhotoGallery(startPosition: Int) {
        getCurrentAdvert()?.let { ad ->
            val pictures = mutableListOf<String>()
            ad.images.forEach { image ->
                image.gallery?.let {
                    pictures.add(it)
                }
            }
            val openGalleryData = GalleryData(
                images = pictures,
                showFavorite = !ad.isMy,
                isFavorite = ad.isFavorite,
                startPosition = startPosition,
                showPhoneButton = isOrderingAvailable(),
                isCallInProgress = false,
                showWriteMessage = isDeliveryAvailable(),
                youtubeVideoId = ad.youtubeVideoId,
                bookingData = buildBookingViewState()
            )
            galleryData.value = openGalleryData
        }
    }

    fun trackAdvertTap() {
        getCurrentAdvert()?.analyticsData?.let {
            adViewTracker.trackPhotoClick3d(it)
        }
    }

    // Returns null when the advert is not in that widget's list. For a related list from a
    // non-company seller, the repository's list name wins over the fixed fallback name.
    fun getSimilarWidgetName(analyticsAdvert: AnalyticsAdvert, similarAdvertType: SimilarAdvertType): String? {
        val position = getSimilarAdverts(similarAdvertType)?.indexOfFirst { it.designAdvert.advertId == analyticsAdvert.id } ?: -1
        if (position != -1) {
            when (similarAdvertType) {
                SimilarAdvertType.PRO -> return "external-widget:similar-ads-from-pro"
                SimilarAdvertType.RELATED -> {
                    val advert = getCurrentAdvert()
                    return if (advert?.isCompanyAdvert == true) {
                        "external-widget:ads-from-this-seller"
                    } else {
                        advertRepository.getSimilarAdverts()?.analyticsData?.listName ?: "widget:zalrezo-similar-ads-by-web"
                    }
                }
                SimilarAdvertType.ZALREZO_MARKET -> return "external-widget:zalrezo-market"
                SimilarAdvertType.BUY_WITH_THIS_PRODUCT -> return DEFAULT_EXTERNAL_WIDGET_LIST_NAME
            }
        }
        return null
    }

    // ---- members merged from AdViewVM.3.kt ----
    val signalEvents = MutableLiveData<Resource<Unit>>()

    val favoriteStateData = MutableLiveData<Boolean>()

    // True only when the booking block is neither visible nor in progress, the buy button is not
    // active (a missing buy button counts as inactive) and the advert allows calls. A null
    // currentAdvert gives false. Each call rebuilds the booking state.
    fun isOrderingAvailable(): Boolean {
        val bookingData = buildBookingViewState()
        return !bookingData.isBookingVisible && !bookingData.isBookingInProgress &&
            (advertRepository.currentBuyButton()?.isBuyButtonActive != true) &&
            (currentAdvert?.isShowCall == true)
    }

    fun showRelatedAdverts() {
        trackSimilarShown(SimilarAdvertType.RELATED)
    }

    // The same rule as isOrderingAvailable, with the advert's chat flag in place of its call flag.
    fun isDeliveryAvailable(): Boolean {
        val bookingData = buildBookingViewState()
        return !bookingData.isBookingVisible && !bookingData.isBookingInProgress &&
            (advertRepository.currentBuyButton()?.isBuyButtonActive != true) &&
            (currentAdvert?.isShowChat == true)
    }

    // Cancels the delayed analytics event held in historyJob, if it has not been sent yet.
    fun cancelLoading() {
        historyJob?.cancel()
    }

    // Maps each widget kind to the once-flag that trackSimilarShown sets for it.
    fun hasLoadedAdverts(type: SimilarAdvertType): Boolean {
        return when (type) {
            SimilarAdvertType.RELATED -> isBookingEnabled
            SimilarAdvertType.PRO -> isBookingAvailable
            SimilarAdvertType.ZALREZO_MARKET -> advertStatsTracked
            SimilarAdvertType.BUY_WITH_THIS_PRODUCT -> buyWithProductLoaded
        }
    }

    // Passes true, which doFollowing reads as the current following state, so this call unfollows
    // the seller.
    fun followAdvert() {
        doFollowing(true)
    }

    // onStart runs before the first emission. A non-numeric id makes toLong throw there, and the
    // catch below turns that into an Error state. onCompletion comes before catch, so it sees a
    // failure and finishes the page trace with false; a normal end passes true.
    fun loadAdvert(id: String, screenAnalytics: ScreenAnalytics) {
        advertRepository.loadAdvert(id, screenAnalytics)
            .onStart {
                advertId = id.toLong()
                // The id under which onBookingEditDatesClick saves the booking choice.
                listingAdvertId = advertId
                advertState.setValue(ViewState.Idle)
                advertRepository.startLoading()
                adViewTracker.startPageLoadTrace()
            }
            .onEach { data ->
                when (data) {
                    is AdvertRepository.AdvertState.StateBuilder -> {
                        // Later emissions leave currentAdvert on the first advert; the fresh
                        // advert reaches the screen through handleAdvertData.
                        if (currentAdvert == null) {
                            currentAdvert = data.advert
                        }
                        if (statesByKey[ADVERT] != true) {
                            // The view is tracked only once the user widget data is present
                            val userId = (data.items.firstOrNull { it is AdViewItem.UserWidgetInfo } as? AdViewItem.UserWidgetInfo)?.userWidgetInfo?.accountId
                            // Until an emission carries a user widget item, this check runs again
                            // on every emission, so the view analytics can wait for a later
                            // emission.
                            if (userId != null) {
                                sendAdViewEvent(data.advert)
                                if (!data.advert.photo3dLink.isNullOrEmpty()) {
                                    adViewTracker.trackPhotoView3d(data.advert.analyticsData)
                                }

                                // Screen analytics strings are converted with toIntOrNull, so a
                                // non-numeric rank, total rank or page number is sent as null.
                                tracker.track(
                                    AdDetailViewedEvent(
                                        analyticsAdvert = data.advert.analyticsData.copy(
                                            personalRecommendationsGenerationDate = screenAnalytics?.personalRecommendationGenerationDate
                                        ),
                                        searchId = screenAnalytics?.searchUid,
                                        rank = screenAnalytics?.listingAdRank?.toIntOrNull(),
                                        totalRank = screenAnalytics?.listingAdTotalRank?.toIntOrNull(),
                                        blockName = screenAnalytics?.listingsAdsBlockName,
                                        pageNumber = screenAnalytics?.listingPageNumber?.toIntOrNull(),
                                        origin = RudderOrigin.ofLabel(screenAnalytics?.origin, screenAnalytics?.originListName)
                                    )
                                )
                                trackAdvertView()
                                statesByKey[ADVERT] = true
                            }
                        }
                        // Called on every emission; markWatched itself limits recording to once
                        // per instance.
                        markWatched(
                            advertId = currentAdvert?.id,
                            listTime = currentAdvert?.listTime ?: 0L,
                        )
                        // handleAdvertData writes the new Content first. The action lists are then
                        // rebuilt from currentAdvert, which is the first advert.
                        handleAdvertData(data)
                        updateAdActions(currentAdvert)
                    }

                    AdvertRepository.AdvertState.EmptyState -> {
                        // The deactivated advert's similar listings are fetched with the same id
                        // string.
                        val similarItems = similarAdvertsRepository.getSimilarItemsForDeactivatedAd(id)
                        // Only a ZalrezoBackendException is shown as an error at this point. Any
                        // other failure falls through to the value check below.
                        val exception = similarItems.exceptionOrNull() as? ZalrezoBackendException
                        if (exception != null) {
                            advertState.setValue(ViewState.Placeholder(error = exception))
                        } else {
                            similarItems.valueOrNull()?.let {
                                advertState.setValue(
                                    ViewState.Placeholder(
                                        title = it.labels?.title?.localizeString(bookingDataRepository),
                                        description = it.labels?.body?.localizeString(bookingDataRepository),
                                        similarAds = it.similarAds,
                                    )
                                )
                            } ?: run {
                                // Reached when there is no value. Wrapping the result's exception,
                                // or a NullPointerException when it has none, means the
                                // placeholder always carries a ZalrezoBackendException.
                                advertState.setValue(
                                    ViewState.Placeholder(
                                        error = ZalrezoBackendException(cause = similarItems.exceptionOrNull() ?: NullPointerException())
                                    )
                                )
                            }
                        }
                        // Sent on every EmptyState emission, whichever placeholder was set.
                        tracker.track(SimilarAdvertsShownEvent())
                    }
                }
            }
            .onCompletion {
                adViewTracker.finishPageLoadTrace(it == null)
            }
            .catch { error ->
                advertState.setValue(ViewState.Error(error))
            }.launchIn(scope)
    }

    // ---- members merged from AdViewVM.4.kt ----
    val shareLinkEvent = MutableLiveData<Resource<String>>()
    val refreshEvent = MutableLiveData<Resource<Unit>>()

    private var viewStartTime = 0L

    // Once-flag of the similar or related widget report in handleAdvertData; only that block sets
    // it.
    private var buyWithThisProductTracked = false
    // The promo popup view is tracked only once

    private var isMarkedWatched = false

    private var adViewEventJob: Job? = null

    // A null context does nothing, not even tracking. Edit and installment open the ad editor.
    // Deactivation tracks and opens the subject screen, with an empty subject when there is none.
    // Any other item is a paid service.
    fun handleAdAction(
        context: Context?,
        actionItem: AdActionItem,
        actionType: AdActionType
    ) {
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
                    val subject = advert.subject ?: ""
                    context.startActivity(featureProvider.adSubjectNavigator.createIntent(context, advert.id, advert.parentId, subject))
                }
            }
            else -> {
                // valueOf throws IllegalArgumentException when the item's name has no VasType
                // constant.
                val action = VasType.valueOf(actionItem.vasName)
                context.startActivity(
                    featureProvider.vasNavigator.intent(
                        context,
                        action,
                        currentAdvert?.id,
                        comesFrom = ComesFrom.AdView(currentAdvert?.isBookingEnabled == true)
                    )
                )
            }
        }
    }

    // The following info is shown at most once across sessions, since the flag is kept in
    // preferences. It needs seller info that is known and not followed, a seller who is not the
    // user, and the stored flag still unset; the flag is then set.
    fun onUserCardVisible() {
        scope.launch {
            val showFollowingInfo = advertRepository.userInfo?.isFollowing == false &&
                advertRepository.userInfo?.isMe != true &&
                !appPreferences.isFollowingInfoShown()
            if (showFollowingInfo) {
                actionEvents.value = Resource(Unit)
                appPreferences.setFollowingInfoShown(true)
            }
        }
    }

    // A null checkout link does nothing. Otherwise the link goes out through shareLinkEvent and,
    // when an advert is loaded, the attempt and the buy click are tracked with the order id and
    // the basket id, which may be null.
    fun loadUrlForOrdering(adID: String) {
        scope.launch {
            val checkoutLink = loadUrlForOrderingInteractor(adID)

            checkoutLink?.let {
                shareLinkEvent.postValue(Resource(it.link))
                currentAdvert?.analyticsData?.let { advert ->
                    val basketIdModel = basketRepository.observeBasketId().value
                    analyticsTracker.track(EcomButtonAttempted(advert, it.orderID))
                    adViewTracker.trackBuyClick(advert, advert.id, it.orderID, basketIdModel)
                }
            }
        }
    }

    // Tracks the lower user widget click and sends the advert's accountId through shareLinkEvent.
    // Nothing happens outside Content.
    fun showPhone() {
        getCurrentAdvert()?.apply {
            adViewTracker.trackLowerUserWidgetClick()
            shareLinkEvent.value = Resource(accountId)
        }
    }

    // Records the advert in history at most once per instance, never for the user's own advert and
    // not before currentAdvert is set. All three conditions are read when the coroutine runs, not
    // when the call is made.
    fun markWatched(advertId: Long?, listTime: Long) {
        if (advertId != null) {
            scope.launch {
                if (!advertRepository.isOwnAdvert() && currentAdvert != null && !isMarkedWatched) {
                    advertsHistoryRepository.markWatched(advertId, listTime)
                    isMarkedWatched = true
                }
            }
        }
    }

    fun trackAdvertEvent() {
        getCurrentAdvert()?.analyticsData?.let {
            adViewTracker.trackAdvertShown(it)
        }
    }

    // Returns before tracking when no advert was loaded. The advert's listId, 0 when null, is
    // passed to the editor as the list time.
    private fun startEditOrInstallment(
        context: Context,
        actionType: AdActionType,
        isInstallment: Boolean
    ) {
        val advertModel = currentAdvert ?: return
        val listTime = advertModel.listId ?: 0L
        adViewTracker.trackAdAction(advertModel.analyticsData, actionType)
        val simpleEditIntent =
            featureProvider.adInsertionNavigator.createEditIntent(context, advertModel.id, isInstallment, listTime)

        context.startActivity(simpleEditIntent)
    }

    /** The owner opened the management sheet; reported even before its actions are loaded. */
    fun onManageClick() {
        getCurrentAdvert()?.let { adViewTracker.trackAdAction(it.analyticsData, AdActionType.MANAGE) }
    }

    /** The owner opened the paid promotion sheet; reported even before its actions are loaded. */
    fun onPromotionClick() {
        getCurrentAdvert()?.let { adViewTracker.trackAdAction(it.analyticsData, AdActionType.PROMOTION) }
    }

    fun onPromoClick(promo: AvPromo) {
        getCurrentAdvert()?.let {
            adViewTracker.trackPromoPopupClick(promo.id, it.analyticsData)
        }
    }

    // isVerified is the once-flag of the promo popup view. It is set only when an advert is shown,
    // so a call before Content leaves it false and a later call can still report.
    fun trackPromoView(promo: AvPromo) {
        if (!isVerified) {
            getCurrentAdvert()?.let {
                isVerified = true
                adViewTracker.trackPromoPopupView(promo.id, it.analyticsData)
            }
        }
    }

    // Only links of PRO-type sellers are reported; other sellers send nothing.
    fun trackSimilarClick(searchUid: String?) {
        currentAdvert?.analyticsData?.let {
            if (it.userType == AnalyticsAdvert.UserType.PRO) {
                analyticsTracker.track(ProSellerLinkClickedEvent(it, searchUid))
            }
        }
    }

    // The click is always tracked. The apartments event is emitted only when both the query and
    // the complex id are non-empty.
    fun onApartmentsComplexClick() {
        analyticsTracker.track(ApartmentsComplexClickEvent())
        scope.launch {
            val query = currentAdvert?.getNewBuildingsQuery()
            val title = currentAdvert?.getNewBuildingsComplexId()
            if (!query.isNullOrEmpty() && !title.isNullOrEmpty()) {
                favoriteChanges.emit(OpenAllApartmentsData(title = title, query = query))
            }
        }
    }

    // postValue allows calls from any thread. The complaint data carries the advert id, its link
    // (empty when null) and its booking flag; nothing is posted outside Content.
    fun onContactClick() {
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Resource(Unit))
            return
        }

        getCurrentAdvert()?.let {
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
        // Unfollowing is confirmed first: the screen's dialog calls doFollowing(true). A null
        // userInfo is passed as not following.
        if (advertRepository.userInfo?.isFollowing == true) {
            unfollowEvents.value = Event(Unit)
        } else {
            doFollowing(false)
        }
    }

    // Event is the alias of Resource imported at the top.
    private val unfollowEvents = MutableLiveData<Event<Unit>>()

    /** Asks the screen to confirm unfollowing the seller. */
    fun unfollowEvent(): LiveData<Event<Unit>> = unfollowEvents

    /** The seller's shop to open. */
    data class ShopData(val userId: String, val shopName: String?, val advertId: Long)

    /** The messages screen to open for a conversation on the advert. */
    data class OpenMessagesData(val advertId: Long, val conversationId: String)

    // The first three and the messages flow are posted by nothing yet: no source in the code says
    // when they fire. The screen treats a missing value as "enabled" / "no tooltip" / "nothing to
    // open". The profile and shop events are posted by onCompanyInfoClick.
    private val messageButtonEnabledEvents = MutableLiveData<Event<Boolean>>()
    private val favoriteTooltipEvents = MutableLiveData<Event<Unit>>()
    private val userProfileEvents = MutableLiveData<Event<String>>()
    private val shopEvents = MutableLiveData<Event<ShopData>>()
    private val openMessagesEvents = MutableSharedFlow<OpenMessagesData>(extraBufferCapacity = 1)

    fun messageButtonEnabledEvent(): LiveData<Event<Boolean>> = messageButtonEnabledEvents

    fun favoriteTooltipEvent(): LiveData<Event<Unit>> = favoriteTooltipEvents

    fun userProfileEvent(): LiveData<Event<String>> = userProfileEvents

    fun shopEvent(): LiveData<Event<ShopData>> = shopEvents

    fun openMessagesFlow(): Flow<OpenMessagesData> = openMessagesEvents

    /** No tooltip preference exists, so showing it records nothing. */
    fun onFavoriteTooltipShown() {
    }

    /**
     * The basket rows follow basketRepository's item flows (observeBasket), so there is nothing to
     * re-read on return from the basket page.
     */
    fun updateBasketItems() {
    }

    /**
     * "Show all" of the similar rows: they come from the similar-adverts endpoints (recommendations,
     * related items), not from a search, so no listing query for the full list exists in the code.
     */
    fun openSimilarAdverts() {
    }

    /** "Show all" of the market rows opens the market listing of the search they come from. */
    fun openMarketAdverts(context: Context?) {
        // Returns when there is no context or no shown advert. The market parameters built for the
        // advert become the query of the market listing that opens.
        val context = context ?: return
        val advert = getCurrentAdvert() ?: return
        val query = UriUtils.toQuery(GetZalrezoMarketAdvertsInteractor.marketParams(advert))
        context.startActivity(featureProvider.mediatorApi.market(context, query))
    }

    fun onVerificationClick() {
    }

    /** Hiding the advert is its deactivation, as in the management sheet. */
    fun onHideAdvertClick(context: Context?) {
        handleAdAction(context, ActionDeactivate, AdActionType.MANAGE)
    }

    fun onLanvoMexShown() {
    }

    fun onLanvoMexMoreClick() {
    }

    /** Opens the seller: a company's shop, else the user's profile. */
    fun onCompanyInfoClick(context: Context?) {
        // accountId identifies both the shop and the profile. The shop event also carries the
        // seller name and the advert id.
        val advert = getCurrentAdvert() ?: return
        if (advert.isCompanyAdvert) {
            shopEvents.value = Event(ShopData(advert.accountId, advert.sellerName, advert.id))
        } else {
            userProfileEvents.value = Event(advert.accountId)
        }
    }

    fun onCopyIdClick(context: Context?) {
        val context = context ?: return
        // Copies the numeric advert id as text; nothing happens without a context or a shown
        // advert.
        getCurrentAdvert()?.let { Clipboard.copyToClipboard(context, it.id.toString()) }
    }

    fun onCreditClick(context: Context?) {
        // Only tracks the click; the context is not used.
        getCurrentAdvert()?.let { adViewTracker.trackCreditLinkClick(it.analyticsData) }
    }

    fun onLeasingClick() {
    }

    // The GENERAL filter's booking data goes with the click, or null when that filter is missing.
    // The advert's analytics data is then posted on analyticsAdvertEvent.
    fun onBookingClick() {
        getCurrentAdvert()?.let {
            analyticsTracker.track(
                BookingButtonClick(
                    it.analyticsData,
                    RudderPage(RudderPage.Name.ADVIEW, RudderPage.Type.ADVIEW),
                    searchFilters = filters.findFilter(PARAM_INNER)?.toBookingData(),
                    eventType = BookingButtonClick.EventType.ANY
                )
            )
            analyticsAdvertEvent.value = Resource(it.analyticsData)
        }
    }

    // Returns the launched job. loadAdvert calls this once, together with the other view
    // analytics.
    private fun sendAdViewEvent(advert: AdvertAV): Job {
        return scope.launch {
            advertStatpoints.sendAdvertViewed(advert.id, advert.isMy)
        }
    }

    // ---- members merged from AdViewVM.5.kt ----
    private var listingAdvertId = 0L
    private var isInitialized = false
    private var isHandled = false
    private val openAllApartmentsEvents = MutableSharedFlow<OpenAllApartmentsData>()

    // Saves the screen's booking choice into the booking filter, then posts through confirmEvents
    // whether the price was not cached. Dates come from the bkcl parameter when both parse,
    // otherwise from the GENERAL filter's calendar range. Missing repository booking data ends the
    // coroutine with nothing saved and no event posted.
    fun onBookingEditDatesClick(price: String, countNightText: String) {
        scope.launch {
            // A price coming from another listing is trusted only when it is not cached.
            var isCacheValid = true
            // This is the same test as isCurrentPriceWasGot; when it holds, the result is false
            // without reading the repository.
            if (bookingPrice?.comFromOtherListing != true && bookingPrice?.price != null) {
                isCacheValid = false
            } else {
                val data = advertRepository.getBookingData()
                isCacheValid = data != null && !data.isCachePrice
            }
            val generalFilter = filters.findFilter("GENERAL")
            val (checkInString, checkOutString) = parseBookingDates(getBookingFilterQuery().orEmpty())
            // Date texts from parseBookingDates are parsed with this pattern in the device's
            // default locale.
            val dateFormatPattern = "d MMM, E yyyy"
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(dateFormatPattern, Locale.getDefault())

            val pair = if (checkInString != null && checkOutString != null) {
                val checkIn = DateUtils.parseToEpochMillis(checkInString, formatter)
                val checkOut = DateUtils.parseToEpochMillis(checkOutString, formatter)
                checkIn to checkOut
            } else {
                val rangeFromFilter = generalFilter?.getCalendarRange()
                val start = rangeFromFilter?.first
                val end = generalFilter?.getCalendarRange()?.second
                DateUtils.toMillisRange(start, end)
            }

            val bookingData = advertRepository.getBookingData()
                ?: return@launch

            val guestChange = generalFilter?.getGuestsMap()
                ?: emptyMap()

            // The price text becomes null when empty, and its minor-unit value comes from
            // priceToMinorUnits: "2 500" gives 250000.
            bookingRepository.saveBooking(
                listingAdvertId,
                bookingData.days.mapDays(),
                bookingData.guestGroups,
                bookingData.allowPets,
                bookingData.personsMax,
                pair,
                guestChange,
                bookingData.price,
                // no price yet (the ad view was opened without one): the filter shows the "from" price
                price.ifEmpty { null },
                price.priceToMinorUnits(),
                countNightText,
            )
            confirmEvents.postValue(Resource(isCacheValid))
        }
    }

    // Builds the data needed to start a conversation from the shown advert and posts it on
    // favoriteDialogEvents. Nothing happens outside Content. Every call tracks a reply and a sent
    // message, even when the chat only opens.
    fun openConversation(message: String?, searchUid: String?, isMessageTemplate: Boolean = false, source: ConversationClickSource = ConversationClickSource.ADVIEW) {
        getCurrentAdvert()?.let {
            adViewTracker.trackAdReply(it.id, searchUid)
            analyticsTracker.track(MessageSentEvent())
            val advertId = it.id
            val imageUrl = it.images.getOrNull(0)?.gallery
            val subject = it.subject ?: ""
            val sellerId = it.accountId.toString()
            // A missing name parameter gives the text "null", because toString is called on a null
            // value.
            val sellerName = it.accountParameters["name"]?.value.toString()
            val avatar = advertRepository.userInfo?.profileImage ?: ""
            val adviewId = it.parentId
            val categoryId = it.categoryId
            // The main price is formatted with two decimals in the default locale: 1500 becomes
            // "1500.00", or uses a comma in locales that write decimals that way.
            val price = it.analyticsData.mainPrice?.let { m -> String.format("%.2f", m.toDouble()) }
            val byn = it.rawPriceByn
            val renType = it.renumerationType
            val initData = ConversationInfo(
                advertId,
                imageUrl,
                subject,
                sellerId,
                sellerName,
                avatar,
                adviewId,
                categoryId,
                price,
                byn,
                renType
            )
            favoriteDialogEvents.value = Resource(OpenConversationData(initData, it.analyticsData, source, message, isMessageTemplate))
        }
    }

    fun onSendMessageClick(message: String, searchUid: String?) {
        openConversation(message, searchUid)
    }

    fun trackScreenView() {
        analyticsTracker.track(ScreenViewEvent())
    }

    // isFollowing is the state before the tap: true unfollows, false follows. The screen is first
    // rebuilt from the repository's toggled state, then the request runs. Success stores the new
    // state; failure replaces the whole screen with an Error. Nothing happens without an advert or
    // a seller id.
    fun doFollowing(isFollowing: Boolean) {
        val advert = advertRepository.getAdvert() ?: return
        val sellerId = advert.accountId ?: return
        scope.launch {
            val state = advertRepository.toggleUserInfoItem() as? AdvertRepository.AdvertState.StateBuilder
            state?.run(::handleAdvertData)
            if (isFollowing) {
                adViewTracker.trackFollowUserUnsubscribe()
            } else {
                adViewTracker.trackFollowUserFromAd()
            }
            val result = if (isFollowing) {
                subscriptionsRepository.unfollow(sellerId)
            } else {
                subscriptionsRepository.follow(sellerId)
            }
            if (result.isSuccess) {
                val updatedState = advertRepository.updateFollowing(!isFollowing, true)
                (updatedState as? AdvertRepository.AdvertState.StateBuilder)?.run(::handleAdvertData)
            }
            if (result.isFailure) {
                advertState.value = ViewState.Error(FollowUserException(sellerId))
            }
        }
    }

    // Only a TransError from the toggle reaches errorEvents; other failures end the flow silently.
    // Each result updates the advert's entry among the buy-with-this-product chips.
    fun onBuyWithThisProductAdvertAddToFavorites(analyticsAdvert: AnalyticsAdvert) {
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Resource(Unit))
            return
        }
        scope.launch {
            val favorite = favoritesRepository.isFavorite(analyticsAdvert.id)
            favoriteAdvertInteractor.toggleFavorite(analyticsAdvert.id, favorite, analyticsAdvert)
                .onEach { updateFavoriteStatus(analyticsAdvert.id, it) }
                .catch { (it as? FavoritesRepository.TransError)?.let { error -> errorEvents.postValue(Resource(error)) } }
                .launchIn(scope)
        }
    }

    // Holds no job, so every call adds another collector. Any failure ends that collection
    // quietly.
    fun setUpFavoriteChanges() {
        favoritesRepository.observeFavoriteEvents()
            .map { advertRepository.updateFavorite(it.listId, it.isFavorite) }
            .onEach { (it as? AdvertRepository.AdvertState.StateBuilder)?.run(::handleAdvertData) }
            .catch { }
            .launchIn(scope)
    }

    // Returns null, tracking nothing, when no basket id is known yet.
    fun onProceedToBasketClick(): String? {
        val basketId = basketRepository.observeBasketId().value ?: return null
        if (currentAdvert != null) {
            currentAdvert?.analyticsData?.let {
                analyticsTracker.track(BasketAdClickEvent(BasketAdClickEvent.BasketClickType.PROCEED_TO_BASKET, it, basketId))
            }
        }
        return basketRepository.getBasketLink(basketId)
    }

    // ---- members merged from AdViewVM.6.kt ----
    private var isMessageSent: Boolean = false
    private var buyWithThisProductChipClickedSignalSent: Boolean = false
    // Null means the gallery is closed. refreshGallery and updateLoadingState change only an open
    // gallery.
    private val galleryData = MutableLiveData<GalleryData?>()

    fun galleryState(): MutableLiveData<GalleryData?> = galleryData

    // Works only in Content with a buy-with-this-product item. A chip with cached adverts is only
    // selected; otherwise its adverts load on the IO dispatcher and are added to advertsByChip.
    // The copy is made from the Content seen at the tap, so it replaces whatever advertState holds
    // when the load ends. The chip tap is tracked in both cases, before any load finishes.
    fun onBuyWithThisProductChipClicked(chipId: String, advertIds: List<String>) {
        val currentState = advertState.value as? ViewState.Content ?: return
        val advertData = currentState.advertItems
            .firstOrNull { it is AdViewItem.BuyWithThisProductAdverts }
            ?.let { it as? AdViewItem.BuyWithThisProductAdverts }
            ?: return

        val cachedAdverts = advertData.advertsByChip?.get(chipId)
        if (cachedAdverts?.isNotEmpty() == true) {
            val updatedData = advertData.copy(
                selectedChip = chipId
            )
            val updatedItems = currentState.advertItems.map {
                if (it == advertData) updatedData else it
            }
            advertState.postValue(currentState.copy(advertItems = updatedItems))
        } else {
            scope.launch(Dispatchers.IO) {
                val adverts = buyWithThisProductInteractor.getAdvertsByIds(advertIds)

                // When advertsByChip is null, plus is not called and the loaded adverts are not
                // stored, though the chip is still selected.
                val updatedData = advertData.copy(
                    selectedChip = chipId,
                    advertsByChip = advertData.advertsByChip?.plus(chipId to adverts)
                )
                val updatedItems = currentState.advertItems.map {
                    if (it == advertData) updatedData else it
                }

                advertState.postValue(currentState.copy(advertItems = updatedItems))
            }
        }

        analyticsTracker.track(BuyWithThisProductChipEvent("${IdFormatter.toCategoryId(chipId)} > $chipId"))
    }

    // Parses a price text such as "1 000 р." into hundredths of the currency unit.
    fun String?.priceToMinorUnits(): Long? {
        // Example: the text above loses its suffix and spaces, leaving "1000", which becomes
        // 100000. Any other leftover character makes toLongOrNull return null, so "10.50" gives
        // null, and a null receiver gives null too.
        return this?.replace("\u0440.", "", ignoreCase = true)
            ?.replace(" ", "")
            ?.toLongOrNull()
            ?.times(100)
    }

    fun onBuyWithThisProductShown() {
        trackSimilarShown(SimilarAdvertType.BUY_WITH_THIS_PRODUCT)
    }

    // Sets galleryData to null, which closes the gallery.
    fun clearPlaceholderState() {
        galleryData.value = null
    }

    // Null outside Content.
    fun getAdvertId() = getCurrentAdvert()?.id

    // Nothing is posted before the first advert arrives. The phone sheet gets the seller data from
    // currentAdvert.
    fun postPhoneAnalytics(source: PhoneFeatureApi.PhoneSource, screenAnalytics: ScreenAnalytics) {
        val advert = currentAdvert ?: return
        adViewTracker.trackPhoneClick(advert.analyticsData)
        checkedEvents.postValue(
            Resource(
                ShowPhonesData(
                    analyticsAdvert = advert.analyticsData,
                    source = source,
                    searchUid = screenAnalytics.searchUid,
                    userInfo = advert.run {
                        PhoneFeatureApi.UserData(
                            accountId,
                            sellerName,
                            trademark,
                            contactName,
                            isCompanyAdvert,
                            isMy
                        )
                    }
                )
            )
        )
    }

    // Reports a tap in the deactivated advert's similar list with the advertId set by loadAdvert.
    // An advert missing from the list is still reported, with position -1.
    fun onDeactivatedSimilarAdvertClicked(analyticsAdvert: AnalyticsAdvert) {
        if (advertState.value is ViewState.Placeholder) {
            val placeholder = advertState.value as ViewState.Placeholder
            val position = placeholder.similarAds
                ?.indexOfFirst { it.designAdvert.advertId == analyticsAdvert.id }
                ?: -1
            adViewTracker.trackSimilarAdsClick(
                analyticsAdvert.id,
                advertId,
                position,
                "external-widget:zalrezo-similar-ads-deactivated",
                null
            )
        }
    }

    // Shows or hides loading and copies the flag into an open gallery's call state. It then
    // rebuilds Content from the repository's current state, so the buttons read the booking and
    // ordering rules again.
    fun updateLoadingState(isShow: Boolean) {
        bookingVisible.value = isShow

        galleryData.value?.let {
            galleryData.value = it.copy(
                isCallInProgress = isShow
            )
        }
        (advertRepository.getCurrentState() as? AdvertRepository.AdvertState.StateBuilder)?.let {
            handleAdvertData(it)
        }
    }

    // Builds Content from one repository state and reports each widget list the first time it is
    // present. The booking block is computed before Content is written. advertStatsTracked and
    // buyWithProductLoaded are also read through hasLoadedAdverts, so a report from either this
    // method or trackSimilarShown stops the other's report.
    fun handleAdvertData(advertData: AdvertRepository.AdvertState.StateBuilder) {
        adViewTracker.startAdLoadTrace()
        val advert = advertData.advert
        accountInfo.id
        val myAd = advert.isMy
        // Any buy-button promo item makes this true, and then the product details report is sent
        // on every call.
        val isCallable = advertData.items.any { it is AdViewItem.BuyButtonPromo }

        val bookingData = buildBookingViewState()
        if (bookingData.isBookingVisible) {
            // Reported on every rebuild while booking is visible.
            adViewTracker.trackFirstAdView(advert.analyticsData)
        }
        advertState.value = ViewState.Content(
            advert = advert,
            isMyAdvert = myAd,
            isEcomAdvert = advert.isEcom,
            isShowWriteMessage = advert.isShowChat,
            isCallVisible = advert.isShowCall,
            advertItems = advertData.items,
            similarAdvertsPro = advertData.items.filterIsInstance<AdViewItem.SimilarAdvertsPro>(),
            replyTime = advertData.replyTime,
            bookingData = bookingData
        )

        val similarAdverts = advertData.items
            .firstOrNull { it is AdViewItem.SimilarAdverts }
            ?.let { it as AdViewItem.SimilarAdverts }
        val similarAdvertsPro = advertData.items
            .firstOrNull { it is AdViewItem.SimilarAdvertsPro }
            ?.let { it as AdViewItem.SimilarAdvertsPro }
        val zalrezoMarket = advertData.items
            .firstOrNull { it is AdViewItem.SimilarAdvertsZalrezoMarket }
            ?.let { it as AdViewItem.SimilarAdvertsZalrezoMarket }

        val buyWithThisProduct = advertData.items
            .filterIsInstance<AdViewItem.BuyWithThisProductAdverts>()
            .firstOrNull()

        // Guarded by buyWithThisProductTracked, which only this block sets.
        if (similarAdverts != null && !buyWithThisProductTracked) {
            if (similarAdverts.type == SimilarAdvertsRepository.SimilarAdvertsType.USER) {
                adViewTracker.trackSellerWidget(
                    similarAdverts.adverts.filterIsInstance<ListingAdvertItem>()
                        .map { it.analyticsAdvert.id },
                    advert.id,
                    similarAdverts.isMlRecommendedAdverts
                )
            } else {
                adViewTracker.trackRelatedItemsNoAction(
                    similarAdverts.adverts.filterIsInstance<ListingAdvertItem>()
                        .map { it.analyticsAdvert.id },
                    advert.id,
                    advertRepository.similarAdvertsData?.analyticsData?.listName,
                    advertRepository.similarAdvertsData?.analyticsData?.transactionId
                )
            }
            buyWithThisProductTracked = true
        }

        if (isCallable) {
            adViewTracker.reportProductDetails(advert.analyticsData)
        }
        if (similarAdvertsPro != null && !advertStatsTracked) {
            adViewTracker.trackProWidget(
                similarAdvertsPro.adverts.map { it.analyticsAdvert.id },
                advert.id,
                similarAdvertsPro.isMlRecommendedAdverts
            )
            advertStatsTracked = true
        }

        // Guarded by isMessageSent, which only this block sets. The machine-learning flag comes
        // from the pro list, and is false when there is none.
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

    // ---- members merged from AdViewVM.7.kt ----
    private val uiStateLiveData = MutableLiveData<BookingData>()

    // Null unless the state is Content, which is why many actions do nothing during loading, in a
    // placeholder or after an error.
    fun getCurrentAdvert(): AdvertAV? = (advertState.value as? ViewState.Content)?.advert

    // Reports the deactivated advert's similar ids as shown, without a click, under the
    // deactivated widget name. Nothing happens outside Placeholder.
    fun trackSimilarAdsDeactivated() {
        if (advertState.value is ViewState.Placeholder) {
            val similarAdverts = (advertState.value as ViewState.Placeholder).similarAds
            if (similarAdverts != null) {
                adViewTracker.trackRelatedItemsNoAction(
                    similarAdverts.map { it.analyticsAdvert.id },
                    advertId,
                    "external-widget:zalrezo-similar-ads-deactivated",
                    null,
                )
            }
        }
    }

    fun clearBasket() = basketRepository.clear()

    // price is in hundredths. 150050 gives 1500 and 50, formatted as "1500.5" with the default
    // locale's separator; 150000 gives "1500". The text is stored only when a bookingPrice already
    // exists. The coroutine then refreshes the repository's booking data before pushing a new
    // booking state.
    fun updateBookingPrice(price: Long?) {
        price?.let {
            val rubles = it.toInt() / 100
            val kopecks = (it.toInt() % 100)
            val strPrice = if (kopecks == 0) rubles.toString() else DecimalFormat("###.##").format((rubles + (kopecks / 100.0)))
            bookingPrice = bookingPrice?.copy(price = "$strPrice р")
        }
        scope.launch {
            advertRepository.updateBookingData()
            getUiStateLiveData().value = buildBookingViewState()
        }

    }
    // Owners always get a hidden, idle booking block. For others, the button shows the
    // select-dates text unless a price is known (a stored price not from another listing) or the
    // repository's price is cached. In that case the dates the repository holds win over the dates
    // from the bkcl filter parameter.
    private fun buildBookingViewState() : BookingData {
        val query = getBookingFilterQuery().orEmpty()
        val isFakePriceGotFromSellerChoice = advertRepository.getBookingData()?.isCachePrice ?: false
        val formatter = DateUtils

        // A missing date passes an empty string to reformatDate. The query is parsed once for each
        // date.
        val dateFrom = formatter.reformatDate(parseBookingDates(query).first ?: "", formatter.fullDateFormatter, formatter.shortDateFormatter)
        val dateTo = formatter.reformatDate(parseBookingDates(query).second ?: "", formatter.fullDateFormatter, formatter.shortDateFormatter)

        val gotFiltersFromUser = advertRepository.getBookingData()?.filterDateSelect

        // если цена посчитана, или не посчитана но был paceholder (discount)
        val bookingDate = (isCurrentPriceWasGot()) or (isFakePriceGotFromSellerChoice)
        // Example: with no stored price and no cached price, the select-dates text is shown even
        // when the filter holds dates.
        val buttonTitle = when {
            !bookingDate -> resourceProvider.getString(R.string.select_dates)
            gotFiltersFromUser != null -> DateUtils.toDaysSince1970Range(gotFiltersFromUser).let { DateUtils.formatDateRange(it.first, it.second) }
            dateFrom != null && dateTo != null -> "$dateFrom - $dateTo"
            else -> resourceProvider.getString(R.string.select_dates)
        }
        if (advertRepository.isCurrentAdvertOwner()) return BookingData(
            isBookingVisible = false,
            isBookingInProgress = false,
            isBookingTipVisible = false,
            bookingPriceText = null,
        )
        // The price text prefers bookingPrice over the repository's booking price. In progress
        // counts only when isBookingInProgress holds true; null counts as false.
        return BookingData(
            isBookingVisible = advertRepository.getAdvert()?.isBookingEnabled == true,
            isBookingInProgress = isBookingInProgress.value == true,
            isBookingTipVisible = advertRepository.getAdvert()?.isRealPrice ?: false,
            bookingPriceText = bookingPrice?.price ?: advertRepository.getBookingData()?.price,
            bookingPeriodText = buttonTitle,
            isCachePrice = isFakePriceGotFromSellerChoice,
            // this version's booking block is the new flow's: the price and the dates (the booking filter) at the
            // start, the button beside them
            isNewBookingFlow = advertRepository.getAdvert()?.isBookingEnabled == true
        )
    }

    // True when a price text is stored and did not come from another listing. A null flag counts
    // as not from another listing.
    private fun isCurrentPriceWasGot() : Boolean {
        return bookingPrice?.comFromOtherListing != true && bookingPrice?.price != null
    }


    fun getUiStateLiveData(): MutableLiveData<BookingData> = uiStateLiveData

    // The event is sent three seconds after the call unless cancelLoading cancels historyJob
    // first. A second call overwrites historyJob without cancelling the first job, so
    // cancelLoading then stops only the latest one.
    fun trackAdViewedMindboxEvent(analyticsData: AnalyticsAdvert, filterQuery: String?) {
        historyJob = scope.launch {
            delay(3000)
            if (isActive) {
                analyticsTracker.track(
                    AdvertAnalyticsEvent(
                        "CustomerViewAdAddToList",
                        analyticsData,
                        filterQuery,
                    )
                )
            }
        }
    }

    // Changes the favourite flag of one advert inside the buy-with-this-product chips and leaves
    // every other state and item alone. Example: an advert at index 1 of chip A's list is replaced
    // by a copy with the new flag. Chip A's list is then put into a copy of the map, and the item
    // is swapped into a copy of the state.
    fun updateFavoriteStatus(advertId: Long, isFavorite: Boolean) {
        val currentState = advertState.value as? ViewState.Content ?: return

        val buyWithProductItem = currentState.advertItems
            .firstOrNull { it is AdViewItem.BuyWithThisProductAdverts }
                as? AdViewItem.BuyWithThisProductAdverts ?: return

        // Nothing to update unless the advert is among the chips and has a seller id
        buyWithProductItem.advertsByChip?.values?.asSequence()?.flatten()
            ?.firstOrNull { it.analyticsAdvert.id == advertId }
            ?.analyticsAdvert?.accountId?.toString() ?: return

        val currentAdvertsMap = buyWithProductItem.advertsByChip ?: return

        val currentChipEntry = currentAdvertsMap.entries.firstOrNull { entry ->
            entry.value.any { it.analyticsAdvert.id == advertId }
        } ?: return

        val currentChipTitle = currentChipEntry.key
        val currentChipAdverts = currentAdvertsMap[currentChipTitle]?.toMutableList() ?: mutableListOf()

        // first expects an advert whose designAdvert id equals the analyticsAdvert id matched
        // above; with no such element it throws NoSuchElementException.
        val advertToUpdate = currentChipAdverts.first { it.designAdvert.advertId == advertId }

        currentChipAdverts.replaceElement(
            whatReplace = advertToUpdate,
            value = advertToUpdate.copy(designAdvert = advertToUpdate.designAdvert.copy(
                isFavorite = isFavorite
            ))
        )

        val updatedAdvertsByChip = currentAdvertsMap.toMutableMap().apply {
            this[currentChipTitle] = currentChipAdverts
        }

        val updatedRelatedItem = buyWithProductItem.copy(
            advertsByChip = updatedAdvertsByChip
        )

        val updatedAdvertItems = currentState.advertItems.map { item ->
            if (item == buyWithProductItem) updatedRelatedItem else item
        }

        advertState.value = currentState.copy(advertItems = updatedAdvertItems)
    }

    // The delivery attempt is tracked whenever the offer is active, before any login check.
    // Logged-out users get the login event. Otherwise verification runs, and its callback, where
    // context is now known to be non-null, resolves to the openDeliveryOffer overload rather than
    // to this method.
    fun openDelivery(context: Context?) {
        if (advertRepository.currentDelivery()?.deliveryStatus?.offer?.isActive == true) {
            currentAdvert?.let { advert ->
                analyticsTracker.track(
                    DeliveryAttempted(
                        advert.analyticsData,
                        advertRepository.currentDelivery()?.deliveryStatus?.offer?.id,
                    )
                )
            }
        }

        // Delivery is only available to logged in users
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.value = Resource(Unit)
            return
        }
        if (context == null) return

        accountState.verify({
            openDelivery(context)
        })
    }

    // Example: the decoded query "a=1&bkcl=x:19000,19005" yields the part "bkcl=x:19000,19005",
    // then "x:19000" and "19005", so the day counts 19000 and 19005 become dates through
    // DateUtils, formatted with fullDateFormatter. A malformed percent escape makes URLDecoder
    // throw and gives two nulls, as does any missing part or non-numeric day.
    fun parseBookingDates(filterQuery: String): Pair<String?, String?> {
        val formatter = DateUtils.fullDateFormatter
        val decodedQuery = try {
            URLDecoder.decode(filterQuery, StandardCharsets.UTF_8.toString())
        } catch (e: Throwable) {
            return Pair(null, null)
        }
        val bkclParam = decodedQuery.split("&").find { it.startsWith(BKCL_PARAM_KEY) }

        if (bkclParam.isNullOrEmpty()) return Pair(null, null)

        // The value holds "<prefix>:<dateFrom>,<dateTo>", both dates counted in days
        val bkclDates = bkclParam.split("=").getOrNull(1)?.split(",")

        if (bkclDates != null && bkclDates.size > 1) {
            val (dateFrom, dateTo) = Pair(
                bkclDates[0].split(":").getOrNull(1)?.toLongOrNull(),
                bkclDates[1].toLongOrNull()
            )

            if (dateFrom != null && dateTo != null) {
                return Pair(
                    DateUtils
                        .daysToZonedDateTime(dateFrom)
                        .format(formatter),
                    DateUtils
                        .daysToZonedDateTime(dateTo)
                        .format(formatter)
                )
            }
        }
        return Pair(null, null)
    }

    // ---- members merged from AdViewVM.8.kt ----
    // Основной стейт экрана
    // События для UI

    var bookingFilterFlags: MutableMap<String, Boolean> = mutableMapOf()

    // Opens the delivery info page in the web view when a context is given. The participant type
    // only chooses the role text.
    fun openDeliveryInfo(context: Context?) {
        val participantType = advertRepository.currentDelivery()?.deliveryStatus?.participantType
        val role = if (participantType == ParticipantType.SELLER) "SELLER" else "BUYER"
        if (context != null && role != "NONE") {
            context.startActivity(
                WebViewActivity.createIntent(
                    context = context, url = "https://delivery.example"
                )
            )
        }
    }

    // Updates the favourite flag of one similar listing in the deactivated-advert placeholder. The
    // favourites API variant decides the match: variant two compares advert ids, the other
    // compares list ids. No match, no list or another state leaves the state as it was.
    private fun updateFavoriteState(listId: Long, isFavorite: Boolean) {
        if (advertState.value is ViewState.Placeholder) {
            val currState = advertState.value as ViewState.Placeholder
            val isNewApi = favoritesApiVersionHelper.isVariantTwo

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

            val newSimilarAdsState = similarAds.toMutableList()
            newSimilarAdsState.replaceElement(advertItem, newListingItem)

            advertState.value = currState.copy(
                similarAds = newSimilarAdsState
            )
        }
    }

    // Clearing the booking filter repository drops the booking choice that onBookingEditDatesClick
    // saved.
    override fun onCleared() {
        super.onCleared()
        bookingRepository.clear()
    }

    // Null when the GENERAL filter is absent. The resulting query string is what parseBookingDates
    // reads.
    fun getBookingFilterQuery(): String? {
        return filters.findFilter("GENERAL")?.let {
            filterRepository.buildQueryString(
                filter = it
            )
        }
    }

    // Marks the listed ids as seen in the placeholder's similar list, skipping items with the
    // image slider on. The state is written inside the loop after each change, each time with the
    // list built so far.
    private fun updateFavoritesForAds(adIdsList: List<Long>) {
        if (advertState.value is ViewState.Placeholder) {
            val currState = advertState.value as ViewState.Placeholder

            currState.similarAds?.let { similarAds ->

                val newSimilarAdsState = similarAds.toMutableList()

                similarAds.forEach {
                    if (!it.designAdvert.enableImagesSlider && adIdsList.contains(it.analyticsAdvert.id)) {
                        val newAdvert = it.designAdvert.copy(
                            isSeen = true,
                        )

                        val newAdvertItem = it.copy(designAdvert = newAdvert)

                        newSimilarAdsState.replaceElement(it, newAdvertItem)

                        advertState.value = currState.copy(
                            similarAds = newSimilarAdsState.toList()
                        )
                    }
                }
            }
        }
    }

    // A non-numeric id gives null without asking the repository.
    fun findBasketItem(advertID: String): BasketRepository.Item? {
        return advertID.toLongOrNull()?.let(basketRepository::getItem)
    }

    // Login is required first. The current favourite flag is read, and the toggle flips it. In a
    // Placeholder the analytics come from the similar listing matched for the API variant, and the
    // result updates that listing. In other states the repository's analytics are merged with the
    // screen analytics. Failures are swallowed.
    fun onFavoriteClick(
        listId: Long,
        screenAnalytics: ScreenAnalytics?
    ) {
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Event(Unit))
            return
        }
        val isNewApi = favoritesApiVersionHelper.isVariantTwo
        viewModelScope.launch {
            val isNoticeWithSimilarAds = advertState.value is ViewState.Placeholder
            val isFavorite = favoritesRepository.isFavorite(listId)

            val advert = when {
                isNoticeWithSimilarAds -> {
                    (advertState.value as ViewState.Placeholder).similarAds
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
                    // Screen analytics are merged in here. Ranks and the page number arrive as
                    // strings, and any that are not numbers become null instead of failing.
                    val analyticsAdvert = advertRepository.getAnalyticsAdvert(adId = listId)
                    // An unknown listing position is sent as -1.
                    analyticsAdvert?.copy(
                        searchUid = screenAnalytics?.searchUid,
                        listingAdPosition = screenAnalytics?.listingPosition ?: -1,
                        rank = screenAnalytics?.listingAdRank?.toIntOrNull(),
                        totalRank = screenAnalytics?.listingAdTotalRank?.toIntOrNull(),
                        listingAdsBlockName = screenAnalytics?.listingsAdsBlockName,
                        page = screenAnalytics?.listingPageNumber?.toLongOrNull(),
                    )
                }
            }
            favoriteAdvertInteractor.toggleFavorite(
                listingId = listId,
                toggle = isFavorite,
                analyticsAdvert = advert,
            )
                .onEach { isAdded ->
                    if (isNoticeWithSimilarAds) {
                        updateFavoriteState(listId, isAdded)
                    }
                }
                .catch { }
                .launchIn(viewModelScope)
        }
    }

    // Favourites API variant two identifies the advert by id, the other variant by listId. With no
    // shown advert, or a missing listId, nothing happens.
    fun onFavoriteClickForCurrent(screenAnalytics: ScreenAnalytics) {

        val advert = getCurrentAdvert()

        val adId = if (favoritesApiVersionHelper.isVariantTwo) {
            advert?.id ?: return
        } else {
            advert?.listId ?: return
        }
        onFavoriteClick(adId, screenAnalytics)
    }

    // Always the edit and deactivate actions, in that order.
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
    fun getFavoriteDialogEvent(): MutableLiveData<Event<OpenConversationData>> = favoriteDialogEvents
    // The property shareLinkEvent compiles to a getter named getShareLinkEvent, so this function
    // needs its own JVM name. It returns shareLinkMessageEvents.
    @JvmName("getShareLinkEventLiveData")
    fun getShareLinkEvent(): MutableLiveData<Event<String>> = shareLinkMessageEvents
    // The installment event is confirmEvents, which carries the result of onBookingEditDatesClick.
    fun getInstallmentEvent(): MutableLiveData<Event<Boolean>> = confirmEvents
    fun getGalleryEvent(): MutableLiveData<Event<OpenGalleryData>> = galleryEvents

    fun getOpenAllApartmentsFlow(): MutableSharedFlow<OpenAllApartmentsData> =
        favoriteChanges

    // Tracks the installment type. A BUY type then opens the advert's installment page in the web
    // view and returns; any other type opens the editor in installment mode with the listId, 0
    // when null.
    fun openInstallment(context: Context?, type: InstallmentView.Companion.TYPE) {
        val currentAd = currentAdvert ?: return
        if (context == null) return
        val adId = currentAd.id
        val listId = currentAd.listId ?: 0L

        adViewTracker.trackInstallmentPayment(currentAd.analyticsData, type)
        if(type == InstallmentView.Companion.TYPE.BUY){
            adViewTracker.trackBuy(currentAd.priceByn)
            val url = installmentUrlProvider.getInstallmentAdUrl(type, adId)
            context.startActivity(
                WebViewActivity.createIntent(
                    context = context, url = url, false
                )
            )
            return
        }
        val intent = featureProvider.adInsertionNavigator.createEditIntent(
            context = context, advertId = adId, isForInstallment = true, listID = listId
        )
        context.startActivity(intent)
    }

    // Opens the type's info page even outside Content; only the landing tracking needs a shown
    // advert.
    fun openInstallmentInfo(context: Context?, type: InstallmentView.Companion.TYPE) {
        if (context == null) return
        val url = installmentUrlProvider.getInstallmentUrl(type)

        val advert = getCurrentAdvert()
        if (advert != null) {
            adViewTracker.trackInstallmentLanding(ad = advert.analyticsData, type = type)
        }
        context.startActivity(
            WebViewActivity.createIntent(
                context = context, url = url, false
            )
        )
    }

    // Событие показа доставки отправляется один раз
    fun onDeliveryShown(type: InstallmentView.Companion.TYPE) {
        // The flag key is the same for every type, so only the first type shown is reported. The
        // key is shared with the credit and payment link flags.
        if (bookingFilterFlags["delivery"] != true) {
            val advert = getCurrentAdvert()
            if (advert != null) {
                adViewTracker.trackHalvaButtonViewed(advert.analyticsData, type)
            }
            bookingFilterFlags["delivery"] = true
        }
    }

    // Uses currentAdvert, so it still reports after the state has left Content.
    fun trackAdvertView() {
        val advert = currentAdvert?.analyticsData ?: return
        eventTracker.track(AdvertViewEvent(advert))
    }

    // Content is rebuilt only when the reload returns a StateBuilder.
    fun loadZalrezoMarketAdverts() {
        scope.launch {
            (advertRepository.reloadMarketAdverts() as? AdvertRepository.AdvertState.StateBuilder)?.run(::handleAdvertData)
        }
    }

    // ---- members merged from AdViewVM.9.kt ----
    // Event to trigger login screen when an unauthenticated user tries to write

    val isBookingInProgress: MutableLiveData<Boolean> = MutableLiveData()
    // Complaint events

    fun openMap(context: Context?) {
        // Tracks the map expansion, then opens the map when the coordinates attribute is a list
        // and a context exists. The values are reversed before joining, so ["1", "2"] becomes
        // "2,1".
        getCurrentAdvert()?.let { advert ->
            val analyticsObject = RudderObject(
                id = "ad_detail:element:map",
                type = RudderObject.Type.UI_ELEMENT,
                name = "AV map",
                text = currentAdvert?.analyticsData?.getCategoryPath(),
                adId = currentAdvert?.id
            )

            val analyticsPage = RudderPage(pageName = RudderPage.Name.ADVIEW, pageType = RudderPage.Type.ADVIEW)
            val eventSummary = advert.analyticsData.toAdvertSummary()
            analyticsTracker.track(ClickRudderEvent(
                eventName = "Expand map",
                rudderObject = analyticsObject,
                page = analyticsPage,
                target = eventSummary
            ))

            // Coordinate values joined into a comma-separated string for the map screen
            val coords = (advert.rawParameters["coordinates"] as? Attribute.ListAttribute)?.values
                ?.reversed()?.joinToString(",")
            if (coords != null && context != null) {
                val intent: Intent = mapNavigator.mapNavigator.coordinatesIntent(context, coords)
                context.startActivity(intent)
            }
        }
    }

    // Reports the map impression; the advert fields are null before the first advert arrives.
    fun trackMapImpression() {
        val analyticsObject = RudderObject(
            id = "AV:map",
            type = RudderObject.Type.UI_ELEMENT,
            text = currentAdvert?.analyticsData?.getCategoryPath(),
            adId = currentAdvert?.id
        )
        val analyticsPage = RudderPage(pageName = RudderPage.Name.ADVIEW, pageType = RudderPage.Type.ADVIEW)
        analyticsTracker.track(
            analytics.events2.PageViewEvent(
                eventName = "AV map viewable impression",
                rudderObject = analyticsObject,
                page = analyticsPage
            )
        )
    }

    // Example: an advert that has a ribbon and is highlighted gets ActionBump, ActionPolepos and
    // ActionVasPackage. An advert with neither also gets ActionRibbon and ActionHighlight, between
    // ActionPolepos and ActionVasPackage.
    fun buildAdActions(advertAv: AdvertAV): List<AdActionItem> {
        val result = mutableListOf<AdActionItem>()
        result.add(ActionBump)
        result.add(ActionPolepos)
        if (advertAv.ribbon.isNullOrBlank()) {
            result.add(ActionRibbon)
        }
        if (!advertAv.isHighlight) {
            result.add(ActionHighlight)
        }

        result.add(ActionVasPackage)
        return result
    }

    // The template tap is tracked before the login check. A logged-in user gets a conversation
    // prefilled with the template text, unless the repository reports one already in progress.
    fun onMessageTemplateClick(template: MessageTemplate, searchUid: String?) {
        currentAdvert?.let { advert ->
            analyticsTracker.track(MessageTemplateClickedEvent(template.id, template.text, advert.id))
        }
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.setValue(Resource(Unit))
            return
        }
        if (!advertRepository.isConversationInProgress()) {
            openConversation(template.text, searchUid, true)
        }
    }

    // Booking block state shared by Content, the gallery and uiStateLiveData.
    data class BookingData(
        val isBookingVisible: Boolean,
        val isBookingInProgress: Boolean,
        val isBookingTipVisible: Boolean,
        val bookingPriceText: String?,
        val bookingPeriodText: String? = null,
        val isCachePrice: Boolean = false,
        val isNewBookingFlow: Boolean = false
    ) {
        fun hasBookingPrice(): Boolean = bookingPriceText != null
        /**
         * Active while the block is visible or a booking is in progress.
         */
        fun isBookingActive(): Boolean = isBookingVisible || isBookingInProgress
    }

    data class ComplaintData(
        val adId: Long,
        val adLink: String,
        val isBooking: Boolean
    )

    // Gallery overlay state. While it is open, copies of it change its call flag and booking data.
    data class GalleryData(
        val images: List<String>,
        val showFavorite: Boolean,
        val isFavorite: Boolean,
        val startPosition: Int,
        val showPhoneButton: Boolean,
        val isCallInProgress: Boolean,
        val showWriteMessage: Boolean,
        val youtubeVideoId: String?,
        val bookingData: BookingData
    )

    // Posted on favoriteDialogEvents by openConversation; message is null when the conversation
    // opens without text.
    data class OpenConversationData(
        val conversationData: ConversationInfo,
        val advert: AnalyticsAdvert,
        val source: ConversationClickSource,
        val message: String?,
        val isMessageTemplate: Boolean,
    )

    // Review photos for the gallery: the images, the tapped index, and the advert and review ids
    // as analytics.
    data class OpenGalleryData(
        val imgs: List<String>, val selected: Int, val analyticsParams: AnalyticsData
    )

    // ---- members merged from AdViewVM.10.kt ----
// Nested view data and state types of the ad view: screen analytics, phone-display data and view states.

    data class ScreenAnalytics(
        val searchUid: String?,
        val listingPosition: Int?,
        val filterQuery: String?,
        val origin: String?,
        var originListName: String?,
        val listingAdRank: String?,
        val listingAdTotalRank: String?,
        val listingsAdsBlockName: String?,
        val listingPageNumber: String?,
        val personalRecommendationGenerationDate: String?
    )

    // Posted on checkedEvents by postPhoneAnalytics.
    data class ShowPhonesData(
        val analyticsAdvert: AnalyticsAdvert,
        val source: PhoneFeatureApi.PhoneSource,
        val searchUid: String?,
        val userInfo: PhoneFeatureApi.UserData
    )

    // Idle covers loading, Content a shown advert, Error a failed load or follow, and Placeholder
    // a deactivated advert with optional texts, similar listings or a backend error.
    sealed class ViewState {
        object Idle : ViewState()

        data class Content(
            val advert: AdvertAV,
            val isMyAdvert: Boolean,
            val isEcomAdvert: Boolean,
            val isShowWriteMessage: Boolean,
            val isCallVisible: Boolean,
            val advertItems: List<AdViewItem>,
            val similarAdvertsPro: List<AdViewItem>,
            val replyTime: String?,
            val bookingData: BookingData
        ) : ViewState() {

            /**
             * Example: a reply time of "1 hour" on another seller's advert that is not e-commerce,
             * with chat on and booking hidden, gives true. A blank or null reply time gives false.
             */
            val isWriteMessageAvailable: Boolean
                get() {
                    val replyTimeExists = replyTime != null && !replyTime.isBlank()
                    return replyTimeExists && !isMyAdvert && !isEcomAdvert && isShowWriteMessage && !bookingData.isBookingVisible
                }
        }

        data class Error(val exception: Throwable?) : ViewState()

        /**
         * Every field defaults to null, so a Placeholder may carry only texts and listings or only
         * an error.
         */
        data class Placeholder(
            val title: String? = null,
            val description: String? = null,
            val similarAds: List<ListingAdvertItem>? = null,
            val error: ZalrezoBackendException? = null
        ) : ViewState()
    }
}
