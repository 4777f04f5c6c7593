/*
 * Keeps booking search history as a serialized preference string. Each read of value deserializes
 * it anew, and update overwrites it.
 */
package app.booking.storage

import app.storage4.MutableValueHolder
import app.storage4.StringSerializer
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent

class BookingSearchHistoryStorage(
    private val appPreferences: AppPreferences,
    val serializer: StringSerializer<BookingSearchHistoryContent>
) : MutableValueHolder<BookingSearchHistoryContent> {
    private val defaultContent: BookingSearchHistoryContent = BookingSearchHistoryContent()

    override val value: BookingSearchHistoryContent
        get() = serializer.deserialize(
            appPreferences.bookingSearchHistory
        )


    /**
     * Replaces the whole stored history with the serialized data rather than merging it into the
     * previous content, so each read returns the last write.
     */
    override fun update(data: BookingSearchHistoryContent) {
        appPreferences.bookingSearchHistory = serializer.serialize(data)
    }
}
