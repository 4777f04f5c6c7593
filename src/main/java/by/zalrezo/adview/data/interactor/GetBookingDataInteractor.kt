/*
 * Loads an advert's booking info and maps it into the BookingData display model. When booking is
 * disabled, get skips the network. Otherwise it picks the authorized or anonymous endpoint by
 * login state and folds the result. On success, toBookingData merges the server fields with the
 * price and date selection cached in the filter repository. On failure, the default model is
 * returned.
 */
package by.zalrezo.adview.data.interactor

import auth4.LoginHandler
import by.zalrezo.adview.backend.advert.ZalrezoBookingApi
import by.zalrezo.adview.backend.entity.BookingInfo
import by.zalrezo.adview.backend.entity.Day
import by.zalrezo.adview.backend.entity.OnlinePaymentType
import by.zalrezo.adview.sdui.data.Metadata
import by.zalrezo.adview.sdui.data.RootUiComponent
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.result
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.searchapi.backend.entity.Price
import app.format.PriceFormatter
import result.fold

open class GetBookingDataInteractor(
    private val authorization: LoginHandler,
    private val zalrezoBookingApi: ZalrezoBookingApi,
    private val bookingFilterRepository: BookingFilterRepository,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * As an operator get, it lets callers write interactor[ad].
     */
    open suspend operator fun get(ad: AdvertAV): BookingData {
        if (!ad.isBookingEnabled) return defaultBookingData(null)

        // The login check runs inside the block on each call, so the endpoint choice follows the
        // current login state.
        val bookingResult = result(dispatchersProvider.io) {
            if (authorization.isLoggedIn()) {
                zalrezoBookingApi.getBookingAuthorized(ad.id)
            } else {
                zalrezoBookingApi.getBooking(ad.id)
            }
        }

        // Both branches return BookingData, so a failed request becomes the default model here
        // instead of propagating.
        return bookingResult.fold(
            onSuccess = { it.toBookingData() },
            onFailure = { defaultBookingData(it) }
        )
    }

    /**
     * When the server leaves these fields out, they are filled with 0 days and false.
     */
    data class CancelablePaymentSettings(
        val nonRefundablePeriodDays: Int,
        val isNonRefundablePayment: Boolean
        )

    /**
     * The defaults describe a model with nothing to show, and defaultBookingData relies on them.
     */
    @Suppress("LongParameterList")
    data class BookingData(
        val price: String?,
        val successRateData: SuccessRateData?,
        val paymentMethods: List<String> = emptyList(),
        val isBookingCallButtonDisabled: Boolean = false,
        val onlinePaymentType: OnlinePaymentType = OnlinePaymentType.UNKNOWN,
        val serverDrivenUiRoot: RootUiComponent? = null,
        val metaData: Metadata? = null,
        val isGuestChoice: List<Int> = emptyList(),
        val days: List<Day> = emptyList(),
        val guestGroups: List<String> = emptyList(),
        val allowPets: Boolean = false,
        val personsMax: Int = 0,
        val isCachePrice: Boolean = false,
        val filterDateSelect: Pair<Long, Long>? = null,
        val cancelablePaymentSettings: CancelablePaymentSettings? = null
    )

    data class SuccessRateData(
        val bookingSuccessRate: Int
    )

    /**
     * Returns the same empty model whether booking is disabled or the request failed: null price
     * and success rate, all else defaulted.
     */
    private fun defaultBookingData(exception: Throwable?): BookingData {
        return BookingData(
            price = null,
            successRateData = null,
            onlinePaymentType = OnlinePaymentType.UNKNOWN,
            isGuestChoice = emptyList()
        )
    }

    private fun BookingInfo.toBookingData(): BookingData {
        // A cached filter price takes priority over server prices, and isCachePrice records that
        // it was used.
        val cachedPrice = bookingFilterRepository.getBookingData().price
        val filterDateSelect = bookingFilterRepository.getBookingData().filterDateSelect
        // Prices are stored in kopecks: split into rubles and kopecks
        val priceBookingFormat: String? = when {
            // For example, a cachedPrice of 12345 becomes Price(123, 45, BYN) before formatting.
            cachedPrice != null -> PriceFormatter.formatPrice(
                Price(cachedPrice / 100, cachedPrice % 100, Price.Currency.BYN)
            )

            // bestPrice is formatted as-is, and only when there is no cached price. Otherwise the
            // fallback below splits this.price in kopecks the same way.
            bestPrice != null -> PriceFormatter.formatPrice(bestPrice)

            else -> PriceFormatter.formatPrice(
                Price(this.price / 100, this.price % 100, Price.Currency.BYN)
            )
        }

        val days = this.days
        val allowPets = rentalObject.allow_pets ?: false
        val guestGroups = rentalObject.guest_groups ?: emptyList()
        val personsMax = rentalObject.personsMax ?: 0
        // Guest choices come from the server only while the toggle is on. Otherwise the list is
        // empty whatever the server sends.
        val guestsChoice = if (FeatureToggles.BOOKING_GUESTS_CHOICE_LABEL_ENABLED.isEnabled) {
            rentalObject.guestsChoice ?: emptyList()
        } else {
            emptyList()
        }
        // A success rate appears only when show is exactly true, so a null or false show gives
        // null. A missing rate becomes 0.
        val successRateData = host.hostState?.successRate?.takeIf {
            it.show == true
        }?.let { successRate ->
            SuccessRateData(bookingSuccessRate = successRate.rate ?: 0)
        }

        // Always built, even when both fields are missing, so consumers see 0 days and false
        // rather than null.
        val cancelablePayment = CancelablePaymentSettings(
            rentalObject.nonRefundablePeriodDays ?: 0,
            rentalObject.isNonRefundablePayment ?: false
        )

        return BookingData(
            price = priceBookingFormat,
            successRateData = successRateData,
            paymentMethods = rentalObject.paymentMethods,
            isBookingCallButtonDisabled = rentalObject.isBookingCallButtonDisabled,
            serverDrivenUiRoot = rentalObject.groupedParams?.root,
            metaData = rentalObject.groupedParams?.metadata,
            onlinePaymentType = when (host.onlinePaymentType) {
                // The raw host value is compared with each enum's payment string. Any other value,
                // including null, maps to UNKNOWN.
                OnlinePaymentType.P2P.payment -> OnlinePaymentType.P2P
                OnlinePaymentType.B2C.payment -> OnlinePaymentType.B2C
                else -> OnlinePaymentType.UNKNOWN
            },
            isGuestChoice = guestsChoice,
            days = days,
            allowPets = allowPets,
            guestGroups = guestGroups,
            personsMax = personsMax,
            isCachePrice = cachedPrice != null,
            filterDateSelect = filterDateSelect,
            cancelablePaymentSettings = cancelablePayment
        )
    }
}
