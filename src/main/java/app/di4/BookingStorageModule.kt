/*
 * Builds the two booking stores in two steps: first a JSON string serializer for each content
 * type, then a storage object that pairs AppPreferences with that serializer. Each store therefore
 * needs its matching serializer to be created first.
 */
package app.di4

import app.booking.storage.BookingFilterStorage
import app.booking.storage.BookingSearchHistoryStorage
import app.json2.JsonConverter
import app.storage4.MutableValueHolder
import app.storage4.StringSerializer
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.serilization.impl.LocalDateAdapter
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent
import com.squareup.moshi.Moshi

object BookingStorageModule {
    /**
     * Uses the given Moshi unchanged, and passes a default-constructed BookingFilterContent as
     * JsonConverter's third, positional argument.
     */
    fun provideBookingFilterSerializer(moshi: Moshi): StringSerializer<BookingFilterContent> = JsonConverter(
        moshi = moshi,
        type = BookingFilterContent::class.java,
        BookingFilterContent()
    )

    /**
     * newBuilder() yields a separate Moshi that has LocalDateAdapter added, so only search history
     * gets this LocalDate handling and the caller's Moshi stays as it was.
     */
    fun provideBookingSearchHistorySerializer(moshi: Moshi): StringSerializer<BookingSearchHistoryContent> = JsonConverter(
        moshi = moshi.newBuilder()
            .add(LocalDateAdapter())
            .build(),
        type = BookingSearchHistoryContent::class.java,
        BookingSearchHistoryContent()
    )

    /**
     * Returns the BookingFilterStorage only as a MutableValueHolder; the serializer passed in must
     * be the one for BookingFilterContent.
     */
    fun provideBookingFilterStore(
        appPreferences: AppPreferences,
        serializer: StringSerializer<BookingFilterContent>,
    ): MutableValueHolder<BookingFilterContent> = BookingFilterStorage(
        appPreferences = appPreferences,
        serializer = serializer,
    )

    fun provideBookingSearchHistoryStore(
        appPreferences: AppPreferences,
        serializer: StringSerializer<BookingSearchHistoryContent>,
    ): MutableValueHolder<BookingSearchHistoryContent> = BookingSearchHistoryStorage(
        appPreferences = appPreferences,
        serializer = serializer,
    )
}
