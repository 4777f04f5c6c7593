/*
 * Records a booking search in stored history, keeping at most five entries with the latest search
 * first. It builds an entry from the inputs and asks the geo repository to resolve its address.
 * Only when that lookup succeeds is storage rewritten; a failed lookup leaves history untouched.
 * Each save drops entries whose start date has passed, and a repeated search is moved to the front
 * with a fresh searchedDate instead of being stored twice.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent
import by.zalrezo.local.storage.core.models.SearchHistory
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.withContext
import app.storage4.MutableValueHolder

internal class SaveSearchHistoryUseCase(
    private val bookingHistorySerializedStorage: MutableValueHolder<BookingSearchHistoryContent>,
    private val geoRepository: GeoRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend operator fun invoke(
        address: String?,
        addressTag: String?,
        selectedDates: Pair<LocalDate, LocalDate>?,
        guests: Map<String, Int>,
    ) {
        withContext(dispatchersProvider.io) {
            // A null address or tag becomes an empty string, and missing dates set both ends to
            // today.
            val historyItem = SearchHistory(
                address = address.orEmpty(),
                addressTag = addressTag.orEmpty(),
                dateFrom = selectedDates?.first ?: LocalDate.now(),
                dateTo = selectedDates?.second ?: LocalDate.now(),
                guests = guests,
            )
            val searchHistory: BookingSearchHistoryContent = bookingHistorySerializedStorage.value
                ?: BookingSearchHistoryContent()

            // The lookup result only gates the save; its value is not used.
            val loadGeoObjectResult = geoRepository.getGeoObjectByAddress(historyItem.address, historyItem.addressTag)
            if (loadGeoObjectResult.isSuccess()) {
                val dateNow = LocalDate.now()
                // An entry starting today is kept, while one that started yesterday is dropped.
                val relevantItems = searchHistory.items.filter {
                    it.dateFrom >= dateNow
                }

                // The match compares tag, both dates and the guests map, but not the address text;
                // only the first match is used.
                val sameAddress = relevantItems.firstOrNull { item ->
                    item.addressTag == historyItem.addressTag &&
                        item.dateFrom == historyItem.dateFrom &&
                        item.dateTo == historyItem.dateTo && item.guests == historyItem.guests
                }

                val newList = mutableListOf<SearchHistory>()
                if (sameAddress != null) {
                    // The old entry keeps its id and address, and only searchedDate is refreshed.
                    newList.add(sameAddress.copy(searchedDate = dateNow))
                    // Removing the match by id keeps it from appearing twice.
                    newList.addAll(relevantItems.filter { it.id != sameAddress.id })
                } else {
                    // A new entry gets a random UUID id, which the dedupe above relies on.
                    newList.add(historyItem.copy(id = UUID.randomUUID().toString(), searchedDate = dateNow))
                    newList.addAll(relevantItems)
                }

                // With five relevant entries plus the new one, take(5) drops the last,
                // oldest-ordered entry.
                bookingHistorySerializedStorage.update(
                    searchHistory.copy(
                        items = newList.take(5),
                    )
                )
            }
        }
    }
}
