/*
 * Rebuilds the booking filter's saved state from stored content into address, date and guest
 * values. Each stored field is read with null-safe access, so absent storage or missing parts give
 * a null address or null dates. The stored epoch days go through the date formatter, which turns
 * them into a range and then formats that range and its night count.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base

import app.booking.BookingDateFormatter
import app.booking.GuestSummaryFormatter
import app.storage4.MutableValueHolder
import models.SavedFilters
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.core.models.BookingFilterContent
import booking.filter.state.CurrentAddress
import booking.filter.state.Guests
import booking.filter.state.When
import kotlinx.coroutines.withContext

internal class GetBaseFiltersSavedDataUseCase(
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
    private val rangeDateFormatter: BookingDateFormatter,
    private val guestFormatter: GuestSummaryFormatter,
    private val dispatchersProvider: DispatcherProvider,
) {

    suspend operator fun invoke(): SavedFilters {
        return withContext(dispatchersProvider.io) {
            // The stored value may be null, and every read below tolerates that.
            val bookingFilterContent = bookingSerializedStorage.value
            val title = bookingFilterContent?.suggest?.title
            val query = bookingFilterContent?.suggest?.query
            val from = bookingFilterContent?.selectedDates?.from
            val to = bookingFilterContent?.selectedDates?.to

            val dateRange = rangeDateFormatter.toDateRangeFromEpochDays(from, to)
            val guests = bookingFilterContent?.guests

            // The address is kept only when both title and query are present; either one alone
            // gives null.
            val addressUi = if (title != null && query != null) CurrentAddress(title, query) else null
            val start = dateRange.first
            val endExclusive = dateRange.second
            // The dates are built only if the converter returns both ends; a null for either end
            // leaves no formatted range or night count.
            val dates = if (start != null && endExclusive != null) {
                When(
                    selectedDates = Pair(start, endExclusive),
                    selectedDatesFormat = rangeDateFormatter.formatRange(start, endExclusive),
                    nightCountFormat = rangeDateFormatter.formatNights(start, endExclusive),
                )
            } else {
                null
            }
            // Missing guests fall back to an empty map, so a Guests value is always built, even
            // when nothing is stored.
            val guestsSummary = guestFormatter.formatGuestsSummary(guests ?: mapOf())
            val guestCounts = guestFormatter.withGuestCounts(guests ?: mapOf())
            SavedFilters(
                currentAddress = addressUi,
                `when` = dates,
                guests = Guests(guestCounts, guestsSummary),
            )
        }
    }
}
