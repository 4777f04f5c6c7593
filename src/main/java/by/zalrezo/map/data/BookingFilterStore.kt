package by.zalrezo.map.data

import app.region2.DefaultLocation
import app.storage4.MutableValueHolder
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSuggest

class BookingFilterStore(
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>
) {

    /**
     * Does nothing while no content is stored. Otherwise it replaces the suggest with the current
     * default location and sets the title and map-move flag, keeping the other fields.
     */
    suspend fun updateBookingFilter(title: String, isMapMove: Boolean) {
        bookingSerializedStorage.value?.let { content ->
            val location = DefaultLocation.instance
            bookingSerializedStorage.save(
                content.copy(
                    bookingSuggest = BookingSuggest(
                        city = location.name, country = location.countryId
                    ),
                    title = title,
                    isMapMove = isMapMove
                )
            )
        }
    }

}
