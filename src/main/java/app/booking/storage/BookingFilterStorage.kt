/*
 * Stores the booking filter as a string preference. Every read of value deserializes the stored
 * string again, and update serializes the given content and writes it back, so nothing is cached
 * between calls.
 */
package app.booking.storage

import app.storage4.MutableValueHolder
import app.storage4.StringSerializer
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.local.storage.core.models.BookingFilterContent

class BookingFilterStorage(
    private val appPreferences: AppPreferences,
    val serializer: StringSerializer<BookingFilterContent>
) : MutableValueHolder<BookingFilterContent> {

    override val value: BookingFilterContent
        get() = serializer.deserialize(
            appPreferences.bookingFilterContent
        )

    override fun update(data: BookingFilterContent) {
        appPreferences.bookingFilterContent = serializer.serialize(data)
    }
}
