/*
 * Empties the stored booking search history by writing content with an empty list, doing the write
 * on the IO dispatcher.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base

import app.storage4.MutableValueHolder
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent
import kotlinx.coroutines.withContext

class ClearSearchHistoryUseCase(
    private val bookingHistorySerializedStorage: MutableValueHolder<BookingSearchHistoryContent>,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend operator fun invoke() {
        withContext(dispatchersProvider.io) {
            // Replaces the whole stored value at once rather than removing entries one by one.
            bookingHistorySerializedStorage.update(
                BookingSearchHistoryContent(
                    emptyList(),
                ),
            )
        }
    }
}
