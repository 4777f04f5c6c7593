/*
 * Rewrites a URL's query so it carries the guest count and date range from the stored booking
 * filters. The URL is returned unchanged when no filters are stored or when it cannot be parsed.
 */
package booking.url

import app.storage4.MutableValueHolder
import by.zalrezo.local.storage.core.models.BookingFilterContent
import okhttp3.HttpUrl.Companion.toHttpUrl

open class ImageLoader(private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>) {

    fun rewriteUrl(url: String): String {
        val filters = bookingSerializedStorage.value ?: return url

        val httpUrl = runCatching { url.toHttpUrl() }.getOrElse {
            return url
        }

        // Only entries keyed 1 are summed, so guests {1 to 2, 2 to 1} gives "2" and an empty map
        // gives "0".
        val adults = filters.guests.filter { (key, _) -> key == 1 }.values.sum().toString()
        val arrivalDate = filters.selectedDates?.from?.toInt()?.toString()
        val departureDate = filters.selectedDates?.to?.toInt()?.toString()

        return httpUrl.newBuilder().apply {
            // Old values are removed first so each key appears only once. The new values are then
            // appended after the remaining parameters.
            BOOKING_QUERY_KEYS.forEach {
                removeAllQueryParameters(it)
            }

            addQueryParameter("adults", adults)
            arrivalDate?.let { addQueryParameter("arrivalDate", it) }
            departureDate?.let { addQueryParameter("departureDate", it) }
        }.build().toString()
    }

    private companion object {
        val BOOKING_QUERY_KEYS = setOf("adults", "arrivalDate", "departureDate")
    }
}
