package by.zalrezo.adview.ui

import app.account.AccountInfo
import analytics5.AdvertAnalytics
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import auth4.VerifyHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.analytics.MessageSentEvent
import by.zalrezo.adview.analytics.ScreenViewEvent
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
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
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filters
import by.zalrezo.filter.SearchParamsBuilder
import by.zalrezo.filter.extensions.booking.getCalendarRange
import by.zalrezo.filter.extensions.booking.getGuestsMap
import by.zalrezo.subscriptions.exceptions.FollowUserException
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import calendar.toCalendarDays
import conversation.ConversationInfo
import app.util.DateUtils
import adview.model.InstallmentLinks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import time.GetRealTimeUseCase
import analytics.AnalyticsTracker
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class AdViewVM @Inject constructor(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val favoritesRepository: FavoritesRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val accountInfo: AccountInfo,
    private val adViewTracker: AdViewTracker,
    private val adViewNavigator: AdvertAnalytics,
    private val authChecker: LoginHandler,
    private val accountState: VerifyHandler,
    private val appPreferences: AppPreferences,
    private val installmentUrlProvider: InstallmentLinks,
    private val advertStatpoints: AdvertStatpoints,
    private val basketRepository: BasketRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val filters: Filters,
    private val getRealTimeUseCase: GetRealTimeUseCase,
    private val bookingRepository: BookingRepository2,
    private val filterRepository: SearchParamsBuilder,
) : BaseViewModel() {

    private var currentAdvert: AdvertAV? = null
    private var listingAdvertId = 0L
    private var isInitialized = false
    private var isHandled = false

    val advertState = MutableLiveData<ViewState>()
    private val primaryActions = MutableLiveData<List<AdActionItem>>()
    private val secondaryActions = MutableLiveData<List<AdActionItem>>()
    val messageEvents = MutableLiveData<Resource<String>>()
    val loginRequiredEvent = MutableLiveData<Resource<Unit>>()
    val favoriteDialogEvents = MutableLiveData<Resource<OpenConversationData>>()
    val messageEvents2 = MutableLiveData<Resource<String>>()
    val bookingVisible = MutableLiveData<Boolean>()
    val complaintEvents = MutableLiveData<Resource<ComplaintData>>()
    val messageEvents3 = MutableLiveData<Resource<String>>()
    val confirmEvents = MutableLiveData<Resource<Boolean>>()
    /**
     * With no replay, a value emitted while nothing collects is lost.
     */
    private val openAllApartmentsEvents = MutableSharedFlow<OpenAllApartmentsData>()

    private companion object {}

    enum class ConversationClickSource {
        ADVIEW,
        GALLERY
    }

    data class OpenAllApartmentsData(
        val title: String,
        val query: String
    )

    fun onBookingEditDatesClick(price: String, countNightText: String) {
        scope.launch {
            // A price coming from another listing is trusted only when it is not cached.
            var isCacheValid = true
            // When the held price is a non-null one from this listing, confirmation is posted as
            // false without reading booking data. Otherwise it is true only when the repository
            // has booking data whose price is not a cached one.
            if (bookingPrice?.isComFromOtherListing() != true && bookingPrice?.getPrice() != null) {
                isCacheValid = false
            } else {
                val data = advertRepository.getBookingData()
                isCacheValid = data != null && !data.isCachePrice
            }
            val generalFilter = filters.findFilter("GENERAL")
            val (checkInString, checkOutString) = getFilterQueryPair(searchUid)
            val dateFormatPattern = "d MMM, E yyyy"
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(dateFormatPattern, Locale.getDefault())

            // Explicit check-in and check-out strings take precedence over the filter's calendar
            // range. Both must be present; one alone falls back to the filter range.
            val pair = if (checkInString != null && checkOutString != null) {
                val checkIn = DateUtils.parseToEpochMillis(checkInString, formatter)
                val checkOut = DateUtils.parseToEpochMillis(checkOutString, formatter)
                checkIn to checkOut
            } else {
                val rangeFromFilter = generalFilter?.getCalendarRange()
                val start = rangeFromFilter?.first
                val end = generalFilter?.getCalendarRange()?.second
                DateUtils.getDateRange(start, end)
            }

            // Without booking data nothing is saved and confirmEvents is never posted, so the
            // caller gets no confirmation at all.
            val bookingData = advertRepository.getBookingData()
                ?: return@launch

            // A filter without guests yields an empty map.
            val guestChange = generalFilter?.getGuestsMap()
                ?: emptyMap()

            bookingRepository.saveBooking(
                listingAdvertId,
                bookingData.adDates.toCalendarDays(),
                bookingData.guestsPrice,
                bookingData.isAvailable,
                bookingData.minPersonCount,
                pair,
                guestChange,
                bookingData.guestChoice,
                price,
                price.parsePrice(),
                countNightText,
            )
            // postValue is used because this runs inside a coroutine and postValue may be called
            // from any thread. Only the last value posted before the main thread runs is
            // delivered.
            confirmEvents.postValue(Resource(isCacheValid))
        }
    }

    /**
     * Does nothing when the view state holds no advert.
     */
    fun openConversation(message: String, searchUid: String?, isMessageTemplate: Boolean = false, source: ConversationClickSource = ConversationClickSource.ADVIEW) {
        advertState.value?.toAdvert()?.let {
            adViewTracker.trackAdReply(it.id, searchUid)
            analyticsTracker.track(MessageSentEvent())
            val advertId = it.id
            val imageUrl = it.images.getOrNull(0)?.gallery
            val subject = it.subject ?: ""
            val sellerId = it.accountId.toString()
            val sellerName = it.accountParameters["name"]?.value.toString()
            val avatar = advertRepository.getUserInfo()?.profileImage ?: ""
            val adviewId = it.parentId
            val categoryId = it.categoryId
            // The price is formatted with two decimals in the default locale, so 12.5 becomes
            // "12.50", or "12,50" where the comma is the decimal separator.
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
            // setValue is used here, so this must be called on the main thread.
            favoriteDialogEvents.value = Resource(OpenConversationData(initData, it.analyticsData, source, message, isMessageTemplate))
        }
    }

    fun onSendMessageClick(message: String, searchUid: String?) {
        openConversation(message, searchUid)
    }

    fun trackScreenView() {
        analyticsTracker.track(ScreenViewEvent())
    }

    /**
     * isFollowing is the state before the click. The advert is toggled before the request so the
     * UI updates at once. Success confirms the inverted value, and failure replaces the view state
     * with an error.
     */
    fun doFollowing(isFollowing: Boolean) {
        val advert = advertRepository.getAdvert() ?: return
        val sellerId = advert.accountId ?: return
        scope.launch {
            val state = advertRepository.toggleUserInfoItem() as? AdvertRepository.AdvertState.StateBuilder
            state?.run(::applyAdvertData)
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
                (updatedState as? AdvertRepository.AdvertState.StateBuilder)?.run(::applyAdvertData)
            }
            if (result.isFailure) {
                advertState.value = ViewState.Error(FollowUserException(sellerId))
            }
        }
    }

    /**
     * Logged-out users get a login prompt and nothing is toggled. The current favorite flag is
     * read first so the toggle goes in the right direction.
     */
    fun onBuyWithThisProductAdvertAddToFavorites(analyticsAdvert: AnalyticsAdvert) {
        if (!authChecker.isLoggedIn()) {
            loginRequiredEvent.postValue(Resource(Unit))
            return
        }
        scope.launch {
            val favorite = favoritesRepository.isFavorite(analyticsAdvert.id)
            favoriteAdvertInteractor.toggleFavorite(analyticsAdvert.id, favorite, analyticsAdvert)
                .onEach { onAddToFavoritesResult(analyticsAdvert, it) }
                .catch { onAddToFavoritesError() }
                .launchIn(scope)
        }
    }

    /**
     * catch ends the flow, so after the first exception no later favorite change is applied. Each
     * call adds another collector on scope.
     */
    fun setUpFavoriteChanges() {
        favoritesRepository.favoriteChanges
            .map { setUpFavoriteChangesMap(it) }
            .onEach { (it as? AdvertRepository.AdvertState.StateBuilder)?.run(::applyAdvertData) }
            .catch { }
            .launchIn(scope)
    }

    /**
     * Returns null when there is no basket id. The click is tracked only when the current advert
     * has analytics data.
     */
    fun onProceedToBasketClick(): String? {
        val basketId = basketRepository.observeBasketId().value ?: return null
        if (currentAdvert != null) {
            currentAdvert?.analyticsData?.let {
                analyticsTracker.track(BasketAdClickEvent(BasketAdClickEvent.BasketClickType.PROCEED_TO_BASKET, it, basketId))
            }
        }
        return basketRepository.getBasketLink(basketId)
    }

}
