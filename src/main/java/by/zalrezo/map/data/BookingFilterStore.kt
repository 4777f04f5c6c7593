/*
 * Rewrites the stored booking filter after a map interaction. It resets the suggest to the default
 * location and saves the given title as the temporary title, together with the map-move flag.
 */
package by.zalrezo.map.data

import app.region2.DefaultLocation
import app.storage4.MutableValueHolder
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSuggest

class BookingFilterStore(
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>
) {

    suspend fun updateBookingFilter(title: String, isMapMove: Boolean) {
        // With no stored filter, nothing is written.
        bookingSerializedStorage.value?.let { content ->
            val location = DefaultLocation
            bookingSerializedStorage.update(
                content.copy(
                    suggest = BookingSuggest(
                        title = location.name, query = location.countryId
                    ),
                    temporaryTitle = title,
                    isMapMove = isMapMove
                )
            )
        }
    }

}
