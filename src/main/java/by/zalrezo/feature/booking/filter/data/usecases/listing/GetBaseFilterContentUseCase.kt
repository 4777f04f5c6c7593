/*
 * Builds an AdvertBookingData from the "GENERAL" filter on the IO dispatcher. It combines an
 * address with the filter's calendar range, converted to milliseconds by DateUtils.toMillisRange.
 * The range is (null, null) when there is no filter.
 */
package by.zalrezo.feature.booking.filter.data.usecases.listing

import app.advert.AdvertBookingData
import app.storage4.MutableValueHolder
import app.util.DateUtils
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filters
import by.zalrezo.filter.extensions.booking.getCalendarRange
import by.zalrezo.local.storage.core.models.BookingFilterContent
import kotlinx.coroutines.withContext

internal class GetBaseFilterContentUseCase(
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
    private val filters: Filters,
    private val dispatchersProvider: DispatcherProvider
) {

    suspend fun getBaseFilterContent(): AdvertBookingData = withContext(dispatchersProvider.io) {
        val filter = filters.findFilter("GENERAL")
        // A blank or missing search address name falls back to the stored suggestion title. The
        // result is null if that is absent too.
        val address = filter?.searchAddress?.name?.takeIf { it.isNotBlank() } ?: bookingSerializedStorage.value?.suggest?.title
        val range = filter?.let { filter ->
            filter.getCalendarRange()
        } ?: Pair(null, null)
        AdvertBookingData(address, DateUtils.toMillisRange(range.first, range.second))
    }
}
