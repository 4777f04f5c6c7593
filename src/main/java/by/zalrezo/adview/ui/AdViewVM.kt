package by.zalrezo.adview.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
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
import by.zalrezo.booking.repository.BookingRepository2
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import preferences.AppPreferencesCheck
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Screen state for a single advert, exposed as LiveData fields that the view observes.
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
    private val bookingRepository: BookingRepository2,
    private val filterQueryComposer: FilterQueryComposer,
    private val resourcesProvider: StringProvider,
    private val buyWithThisProductInteractor: BuyWithThisProductInteractor
) : BaseViewModel() {

    companion object {}

    enum class ConversationClickSource {
        ADVIEW,
        GALLERY
    }

    data class OpenAllApartmentsData(val title: String, val query: String)

    // Stays 0 until an advert is assigned. History changes are matched against its decimal string
    // form.
    private var advertId: Long = 0
    private var hasAdvert = false

    private var isBookingEnabled: Boolean = false
    val advertState = MutableLiveData<ViewState>()
    val primaryActions = MutableLiveData<List<AdActionItem>>()
    val secondaryActions = MutableLiveData<List<AdActionItem>>()

    val messageEvents = MutableLiveData<Resource<String>>()
    val creditLinkEvents = MutableLiveData<Resource<Unit>>()
    val booleanEvents = MutableLiveData<Resource<Boolean>>()
    val loginRequiredEvent = MutableLiveData<Resource<Unit>>()
    val actionEvents = MutableLiveData<Resource<Unit>>()
    val favoriteDialogEvents = MutableLiveData<Resource<OpenConversationData>>()
    val messageEvents2 = MutableLiveData<Resource<String>>()
    val analyticsEvents = MutableLiveData<Resource<Unit>>()
    val advertClosedEvents = MutableLiveData<GalleryData>()
    val errorEvents = MutableLiveData<Resource<FavoritesRepository.TransError>>()
    val bookingVisible = MutableLiveData<Boolean>()

    val checkedEvents = MutableLiveData<Resource<ShowPhonesData>>()
    val basketEvents = MutableLiveData<Resource<Unit>>()
    val complaintEvents = MutableLiveData<Resource<ComplaintData>>()
    val messageEvents3 = MutableLiveData<Resource<String>>()
    val analyticsAdvertEvent = MutableLiveData<Resource<AnalyticsAdvert>>()
    val confirmEvents = MutableLiveData<Resource<Boolean>>()
    val galleryEvents = MutableLiveData<Resource<OpenGalleryData>>()

    private var isSubscribed: Boolean = false

    // With no replay, a collector that starts later never sees earlier values. The single extra
    // slot lets tryEmit succeed without suspending while one value is still undelivered.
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
    // LinkedHashMap keeps keys in insertion order, so iteration follows the order states were
    // added.
    private var statesByKey: MutableMap<String, Boolean> = LinkedHashMap()

    private var currentAdvert: AdvertAV? = null
    private var bookingPrice: AdvertViewFeatureApi.BookingPrice? = null


    private var basketJob: Job? = null
    private var favoritesJob: Job? = null
    private var historyJob: Job? = null



    private fun subscribeToFavoriteChanges() {
        // Cancelling the previous collector first keeps repeated calls from stacking subscriptions
        // that would each apply every event again.
        basketJob?.cancel()
        basketJob = favoritesRepository.observeFavoriteEvents()
            .onEach { uiEvent ->
                if (advertState.value is ViewState.PlaceholderData) {
                    updateFavoriteState(uiEvent.listId, uiEvent.isFavorite)
                }
                if (advertState.value is ViewState.Content) {
                    updateFavoriteStatus(uiEvent.listId, uiEvent.isFavorite)
                }
            }.launchIn(scope)
    }

    private fun subscribeToHistoryAdvertsChanges() {
        // Re-subscribing replaces the earlier collector rather than adding a second one.
        favoritesJob?.cancel()
        favoritesJob = scope.launch {
            // collectLatest cancels handling of a previous batch when a newer batch arrives.
            historyRepository.getChanges().collectLatest { changes ->
                changes
                    .asSequence()
                    .filter {
                        // Ids are compared as strings, so an advertId of 123 matches an adId of
                        // "123".
                        it.adId == advertId.toString()
                    }.forEach {
                        // Outside the content state these changes are ignored.
                        if (advertState.value is ViewState.Content)
                            updateFavoriteStatus(it.action == FavoriteAction.ADDED)
                    }
            }
        }
    }



    fun openDelivery(context: Context) {
        // With no delivery helper, status or offer, nothing is tracked and no screen opens.
        val deliveryStatus = advertRepository.deliveryHelper?.deliveryStatus

        deliveryStatus?.offer?.let {
            val isOfferActive = it.isActive

            // An inactive offer is skipped entirely: there is no tracking and no activity launch.
            if (isOfferActive) {
                // Tracking happens only when an advert is loaded, but the offer screen opens
                // either way.
                currentAdvert?.let { advert -> deliveryTracker.trackBuyWithDeliveryClick(advert.analyticsData) }
                context.startActivity(
                    mediator.deliveryFeature.createOfferIntent(
                        context,
                        offerId = it.offerId.orEmpty()
                    )
                )
            }
        }
    }

    fun openDeliveryLink(context: Context?) {
        val deliveryStatus = advertRepository.deliveryHelper?.deliveryStatus
        val orderData = deliveryStatus?.order
        // Nothing opens when there is no context or no order. An inactive order is also skipped.
        if (context != null && orderData != null) {
            if (orderData.isActive) {
                context.startActivity(
                    mediator.deliveryFeature.createOrderIntent(
                        context,
                        orderId = orderData.orderId.orEmpty()
                    )
                )
            }
        }
    }
}
