/*
 * Connects the booking feature to the app through PaymentCardNavigator: it supplies the booking
 * web view intent, reads that screen's result extra, and wraps booking composables in the app
 * theme. openBooking builds a booking component from the dependencies stored on the context. It
 * takes dates and guest counts from the cached calendar data, or from the saved "GENERAL" filter
 * when no dates are cached. It then opens the reservation URL with them. The composable methods
 * keep no state and only forward their arguments.
 */
package booking.feature

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking2.BookingData
import app.booking2.toBookingData
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.booking.webview.BookingWebViewActivity
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import app.di4.contextDependencies
import booking.DaggerBookingFeature
import booking.PhoneFeatureDependencies
import app.navigation.PaymentCardNavigator
import app.booking4.BookingUrls
import app.booking4.BookingUrls.BookingFormData
import app.theme.tokens.ZalrezoTheme as AppTheme
import booking.compose.AdvertInsertionSuccessDisclaimer
import booking.compose.BookingResultScreen
import booking.compose.BookingSuccessAdvertInsertionScreenView
import java.util.concurrent.TimeUnit

class BookingFeatureApiImpl : PaymentCardNavigator {
    override fun createIntent(context: Context): Intent {
        return BookingWebViewActivity.createIntent(context)
    }

    /**
     * Yields null when the intent is null or carries no "booking_tariff_id" string extra.
     */
    override fun parseResult(data: Intent?): String? =
        data?.getStringExtra("booking_tariff_id")

    @Composable
    override fun showCardPicker(modifier: Modifier) {
        AppTheme {
            AdvertInsertionSuccessDisclaimer(modifier = modifier)
        }
    }

    override fun openBooking(
        context: Context,
        advertId: Long,
    ) {
        // The cast throws if the context's dependency map has no PhoneFeatureDependencies entry.
        val bookingFeature = DaggerBookingFeature.factory().create(
            context.contextDependencies()[PhoneFeatureDependencies::class.java] as PhoneFeatureDependencies
        )

        // This object is later passed as authorizationApi when the reservation is opened.
        val loginHandler = bookingFeature.dependencies()
        val bookingFilters = bookingFeature.filters()
        val calendarCache = bookingFeature.repository().getBookingData()

        // Re-keys the saved filter's guest counts from filtered index to guest type id; the map is
        // null when the filter content or its guests are null.
        val guestsCountContent = bookingFeature.filterContent().value?.guests?.mapKeys {
            BookingGuestType.fromFilteredIndex(it.key).id
        }

        val filter = bookingFilters.findFilter("GENERAL")

        val guests = calendarCache.guestsData
        // Infants are not counted; falls back to the saved filter's guests, then to two
        val guestsCount = calendarCache.guestsData.filterNot {
            it.key == BookingGuestType.INFANTS.id
        }.values.sum().takeIf { it != 0 } ?: guestsCountContent?.values?.sum() ?: 2

        // A cached date range takes priority. Otherwise the "GENERAL" filter is converted, and a
        // missing filter leaves bookingData null.
        val bookingData =
            if (calendarCache.filterDateSelect != null) {
                // True only when the cache holds a positive pet count.
                val isPet = (guests[BookingGuestType.PETS.id] ?: 0) > 0
                // Milliseconds are truncated to whole days since epoch; for example, 200000000 ms
                // becomes day 2.
                val startDate = TimeUnit.MILLISECONDS.toDays(calendarCache.filterDateSelect?.first ?: 0L)
                val endDate = TimeUnit.MILLISECONDS.toDays(calendarCache.filterDateSelect?.second ?: 0L)
                // Per-type counts are null for types missing from the cache, while guests takes
                // the derived total.
                BookingData(
                    startDaysSinceEpoch = startDate,
                    endDaysSinceEpoch = endDate,
                    childrenCount = guests[BookingGuestType.CHILDREN.id],
                    babiesCount = guests[BookingGuestType.INFANTS.id],
                    teenagersCount = guests[BookingGuestType.TEENAGERS.id],
                    adultsCount = guests[BookingGuestType.ADULTS.id],
                    petsCount = guests[BookingGuestType.PETS.id],
                    isPet = isPet,
                    guests = guestsCount
                )
            } else {
                filter?.toBookingData(false)
            }

        // The form carries only dates and per-type counts; when bookingData is null, every one of
        // those fields is null.
        BookingUrls.openBookingReservation(
            context = context,
            bookingData = BookingFormData(
                advertId = advertId,
                dateFromSinceEpoch = bookingData?.startDaysSinceEpoch,
                dateToSinceEpoch = bookingData?.endDaysSinceEpoch,
                babiesCount = bookingData?.babiesCount,
                childrenCount = bookingData?.childrenCount,
                teenagersCount = bookingData?.teenagersCount,
                adultsCount = bookingData?.adultsCount,
                petsCount = bookingData?.petsCount
            ),
            authorizationApi = loginHandler
        )
    }

    @Composable
    override fun showPaymentSelection(
        list: List<PaymentCard>?,
        paymentsMethod: List<String>,
        selectedIndex: Int,
        counter: Int,
        enabled: Boolean,
        onBackClick: () -> Unit,
        selectCardPaymentSources: (String) -> Unit,
        selectNewCardPaymentSources: () -> Unit,
        selectEripPaymentSources: () -> Unit
    ) {
        AppTheme {
            // A null card list is replaced by an empty list; the other arguments pass through
            // unchanged.
            BookingSuccessAdvertInsertionScreenView(
                enabled,
                list.orEmpty(),
                paymentsMethod,
                selectedIndex,
                counter,
                onBackClick = onBackClick,
                selectCardPaymentSources = selectCardPaymentSources,
                selectNewCardPaymentSources = selectNewCardPaymentSources,
                selectEripPaymentSources = selectEripPaymentSources
            )
        }
    }

    @Composable
    override fun showConfirmation(
        enabled: Boolean,
        onMainAction: () -> Unit,
        onCloseAction: () -> Unit,
        additionalAction: () -> Unit
    ) {
        AppTheme {
            // The callbacks are forwarded as given, so this screen owns none of the actions it
            // triggers.
            BookingResultScreen(
                enabled,
                onMainAction,
                onCloseAction,
                additionalAction,
                )
        }
    }
}
