package by.zalrezo.adview.ui

import analytics5.AdvertAnalytics
import android.content.Context
import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import auth4.VerifyHandler
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.adview.analytics.AdViewTracker
import by.zalrezo.adview.analytics.AdvertAnalyticsEvent
import by.zalrezo.adview.analytics.AdvertStatpoints
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.data.AdvertRepository
import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.resources.R
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import delivery.DeliveryButtonClickedEvent
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import preferences.AppPreferencesCheck
import app.resources.StringProvider
import analytics.AnalyticsTracker
import app.util.DateUtils

class AdViewVM(
    private val advertRepository: AdvertRepository,
    private val similarAdvertsRepository: SimilarAdvertsRepository,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val favoriteAdvertInteractor: FavoriteAdvertInteractor,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val adViewTracker: AdViewTracker,
    private val adViewNavigator: AdvertAnalytics,
    private val authChecker: LoginHandler,
    private val accountState: VerifyHandler,
    private val appPreferences: AppPreferences,
    private val advertStatpoints: AdvertStatpoints,
    private val basketRepository: BasketRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val favoritesApiVersionHelper: AppPreferencesCheck,
    private val resourceProvider: StringProvider,
) : BaseViewModel() {

    companion object {
        private const val BKCL_PARAM_KEY = "bkcl"
    }

    private val advertState = MutableLiveData<State>()
    private val loginRequiredEvent = MutableLiveData<Resource<Unit>>()
    private val analyticsEvents = MutableLiveData<Resource<Unit>>()
    private val uiStateLiveData = MutableLiveData<BookingData>()

    private var bookingFilterFlags: MutableMap<String, Boolean>? = null

    var currentAdvert: AdvertAV? = null

    var advertId: Long = 0

    private var isBookingEnabled: Boolean = false
    private var isMessageSent: Boolean = false
    private var buyWithProductLoaded: Boolean = false
    private var isVerified = false
    private var bookingPrice:AdvertViewFeatureApi.BookingPrice? = null

    fun getCurrentAdvert(): AdvertAV? = (advertState.value as? State.Content)?.advert

    fun trackSimilarAdsDeactivated() {
        // Only the placeholder state with a similar-adverts list is tracked.
        if (advertState.value is State.Placeholder) {
            val similarAdverts = (advertState.value as State.Placeholder).similarAdverts
            if (similarAdverts != null) {
                adViewTracker.trackSimilarAdverts(
                    similarAdverts.map { it.analyticsAdvert.id },
                    advertId,
                    "external-widget:zalrezo-similar-ads-deactivated",
                    null,
                )
            }
        }
    }

    fun clearBasket() = basketRepository.clear()

    /**
     * The price arrives in kopecks and is shown in rubles. For example, 12345 becomes "123.45 р"
     * and 12300 becomes "123 р". If no booking price is stored yet, the copy yields null and
     * nothing is kept.
     */
    fun updateBookingPrice(price: Long?) {
        price?.let {
            val rubles = it.toInt() / 100
            val kopecks = (it.toInt() % 100)
            val strPrice = if (kopecks == 0) rubles.toString() else DecimalFormat("###.##").format((rubles + (kopecks / 100.0)))
            bookingPrice = bookingPrice?.copy(price = "$strPrice р")
        }
        // The booking data is refreshed and the view state rebuilt even when price is null.
        scope().launch {
            advertRepository.updateBookingData()
            getUiStateLiveData().value = buildBookingViewState()
        }

    }
    /**
     * The button title is computed first, but the owner check below discards it and hides every
     * booking element.
     */
    private fun buildBookingViewState() : BookingData {
        val query = getBookingFilterQuery()
        val isFakePriceGotFromSellerChoice = advertRepository.getBookingData()?.isCachePrice ?: false
        val formatter = DateUtils

        val dateFrom = formatter.reformatDate(parseBookingDates(query).first ?: "", formatter.BOOKING_DATE_FORMAT_FULL, formatter.BOOKING_DATE_FORMAT_SIMPLE)
        val dateTo = formatter.reformatDate(parseBookingDates(query).second ?: "", formatter.BOOKING_DATE_FORMAT_FULL, formatter.BOOKING_DATE_FORMAT_SIMPLE)

        val gotFiltersFromUser = advertRepository.getBookingData()?.filterDateSelect

        // если цена посчитана, или не посчитана но был paceholder (discount)
        val bookingDate = (isCurrentPriceWasGot()) or (isFakePriceGotFromSellerChoice)
        // The order matters. Without a usable price the title always asks for dates, and dates
        // picked by the user take precedence over dates parsed from the filter query.
        val buttonTitle = when {
            !bookingDate -> resourceProvider.getString(R.string.select_dates)
            gotFiltersFromUser != null -> formatBookingDateRange(gotFiltersFromUser)
            dateFrom != null && dateTo != null -> "$dateFrom - $dateTo"
            else -> resourceProvider.getString(R.string.select_dates)
        }
        if (advertRepository.isCurrentAdvertOwner()) return BookingData(
            isOfflineTitle = false,
            isOnlineTitle = false,
            isShowBookingSelector = false,
            bookingPrice = null,
        )
        return BookingData(
            isOfflineTitle = advertRepository.getAdvert()?.isBookingEnabled == true && advertRepository.getBookingData()?.guestChoice != null,
            isOnlineTitle = advertRepository.getAdvert()?.isBookingEnabled == true && advertRepository.getBookingData() == null,
            isShowBookingSelector = advertRepository.getAdvert()?.isRealPrice ?: false,
            bookingPrice = bookingPrice?.price ?: advertRepository.getBookingData()?.guestChoice,
            bookingButtonTitle = buttonTitle,
            isBookingDate = isFakePriceGotFromSellerChoice
        )
    }

    /**
     * True only when a price is set and it is not marked as coming from another listing. A null
     * flag counts as not from another listing.
     */
    private fun isCurrentPriceWasGot() : Boolean {
        return bookingPrice?.isComFromOtherListing != true && bookingPrice?.price != null
    }


    fun getUiStateLiveData(): MutableLiveData<BookingData> = uiStateLiveData

    private var historyJob: Job? = null

    /**
     * The event is sent 3 seconds after the call. Cancelling historyJob within that window
     * suppresses it.
     */
    fun trackAdViewedMindboxEvent(analyticsData: AnalyticsAdvert, filterQuery: String?) {
        historyJob = scope().launch {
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

    /**
     * Returns without changing state unless the screen shows content, has a buy-with-this-product
     * block, and the advert is found among its chips with a seller id.
     */
    fun updateFavoriteStatus(advertId: Long, isFavorite: Boolean) {
        val currentState = advertState.value as? State.Content ?: return

        val buyWithProductItem = currentState.advertItems
            .firstOrNull { it is AdViewItem.BuyWithThisProductAdverts }
                as? AdViewItem.BuyWithThisProductAdverts ?: return

        // Nothing to update unless the advert is among the chips and has a seller id
        buyWithProductItem.advertsByChip?.values?.asSequence()?.flatten()
            ?.firstOrNull { it.analyticsAdvert.id == advertId }
            ?.analyticsAdvert?.sellerId?.toString() ?: return

        val currentAdvertsMap = buyWithProductItem.advertsByChip ?: return

        // Only the first chip that contains the advert is updated, even if the advert appears
        // under several chips.
        val currentChipEntry = currentAdvertsMap.entries.firstOrNull { entry ->
            entry.value.any { it.analyticsAdvert.id == advertId }
        } ?: return

        val currentChipTitle = currentChipEntry.key
        val currentChipAdverts = currentAdvertsMap[currentChipTitle]?.toMutableList() ?: mutableListOf()

        val advertToUpdate = currentChipAdverts.first { it.designAdvert.advertId == advertId }

        currentChipAdverts.replaceElement(
            oldItem = advertToUpdate,
            newItem = advertToUpdate.copy(designAdvert = advertToUpdate.designAdvert.copy(
                isFavorite = isFavorite
            ))
        )

        // New list and map copies are built rather than edited in place, and a new state is
        // assigned so that observers of advertState receive the change.
        val updatedAdvertsByChip = currentAdvertsMap.toMutableMap().apply {
            this[currentChipTitle] = currentChipAdverts
        }

        val updatedRelatedItem = buyWithProductItem.copy(
            advertsByChip = updatedAdvertsByChip
        )

        // The old block is found by equality and swapped for the updated copy. Every other item
        // keeps its position.
        val updatedAdvertItems = currentState.advertItems.map { item ->
            if (item == buyWithProductItem) updatedRelatedItem else item
        }

        advertState.value = currentState.copy(advertItems = updatedAdvertItems)
    }

    /**
     * The delivery click is tracked before the login check, so it is recorded even when login is
     * then required.
     */
    fun openDelivery(context: Context?) {
        if (advertRepository.getDeliveryHelper()?.deliveryStatus?.campaign?.isActive == true) {
            currentAdvert?.let { advert ->
                analyticsTracker.track(
                    DeliveryButtonClickedEvent(
                        advert.analyticsData,
                        advertRepository.getDeliveryHelper()?.deliveryStatus?.campaign?.campaignId,
                    )
                )
            }
        }

        // Delivery is only available to logged in users
        if (!authChecker.isLoggedIn()) {
            // A logged-out user gets a login request and delivery is not opened.
            loginRequiredEvent.value = Resource(Unit)
            return
        }
        if (context == null) return

        // Delivery opens only for verified accounts.
        accountState.runIfVerified {
            advertRepository.getDeliveryHelper()?.openDelivery(context)
        }
    }

    data class OpenAllApartmentsData(
        val title: String,
        val query: String,
    )

    /**
     * Returns a pair of nulls when the query cannot be decoded, has no bkcl parameter, or its
     * dates are not numbers. For example, "bkcl=x:19000,19005" yields the dates for day 19000 and
     * day 19005, formatted with the full booking pattern.
     */
    fun parseBookingDates(filterQuery: String): Pair<String?, String?> {
        val formatter = DateUtils.BOOKING_DATE_FORMAT_FULL
        val decodedQuery = try {
            URLDecoder.decode(filterQuery, StandardCharsets.UTF_8.toString())
        } catch (e: Throwable) {
            return Pair(null, null)
        }
        /**
         * Takes the first parameter whose text starts with the key.
         */
        val bkclParam = decodedQuery.split("&").find { it.startsWith(BKCL_PARAM_KEY) }

        if (bkclParam.isNullOrEmpty()) return Pair(null, null)

        // The value holds "<prefix>:<dateFrom>,<dateTo>", both dates counted in days
        val bkclDates = bkclParam.split("=").getOrNull(1)?.split(",")

        /**
         * At least two comma-separated parts are needed. Any parts after the second are ignored.
         */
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

}
