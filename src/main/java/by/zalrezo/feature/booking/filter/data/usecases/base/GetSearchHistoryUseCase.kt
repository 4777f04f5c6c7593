/*
 * Reads stored booking search history on the IO dispatcher and maps each stored item, in stored
 * order, to a HistoryAddressItem.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base

import app.booking.SearchHistoryMapper
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent
import kotlinx.coroutines.withContext
import app.routes.HistoryAddressItem
import app.storage4.MutableValueHolder

internal class GetSearchHistoryUseCase(
    private val dispatchersProvider: DispatcherProvider,
    private val bookingHistorySerializedStorage: MutableValueHolder<BookingSearchHistoryContent>,
    private val searchHistoryFormatter: SearchHistoryMapper,
) {
    suspend operator fun invoke(): List<HistoryAddressItem> = withContext(dispatchersProvider.io) {
        // When nothing has been stored, or there are no items, the result is an empty list, not
        // null.
        bookingHistorySerializedStorage.value?.items?.map { value ->
            searchHistoryFormatter.toSearchHistoryItem(value)
        } ?: emptyList()
    }
}
