/*
 * Builds display strings for stored search history and packs them into HistoryAddressItem.
 * toSearchHistoryItem calls formatDateRange and formatGuests and also copies the raw dates and
 * guest map, so a caller can both show and reuse the search.
 */
package app.booking

import app.resources.StringProvider
import app.routes.HistoryAddressItem
import by.zalrezo.local.storage.core.models.SearchHistory
import by.zalrezo.resources.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class SearchHistoryMapper(
    private val resourcesProvider: StringProvider
) {
    fun formatDateRange(startDate: LocalDate, endDate: LocalDate): String {
        // Both formatters use the device default locale, not the app locale, so month names follow
        // the system language.
        val dayFormatter = DateTimeFormatter.ofPattern("d", Locale.getDefault())
        val monthFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.getDefault())
        
        val startDay = startDate.format(dayFormatter)
        val startMonth = startDate.format(monthFormatter)
        val endDay = endDate.format(dayFormatter)
        val endMonth = endDate.format(monthFormatter)
        
        return when {
            startDate == endDate -> {
                "$endDay $endMonth"
            }
            // The same month in a different year falls to the last branch, since years are never
            // printed; a start after the end is not checked. The 3rd to the 7th of one month gives
            // "3 – 7" then the month name.
            startDate.month == endDate.month && startDate.year == endDate.year -> {
                "$startDay – $endDay $endMonth"
            }
            else -> {
                "$startDay $startMonth – $endDay $endMonth"
            }
        }
    }
    fun formatGuests(guests: Map<String, Int>): String {
        // Counts of every guest category are summed; an empty map gives zero, which is passed both
        // to pick the plural form and as its format argument.
        val totalGuests = guests.values.sum()
        return resourcesProvider.getQuantityString(R.plurals.booking_guests, totalGuests, totalGuests)
    }
    fun toSearchHistoryItem(historyItem: SearchHistory): HistoryAddressItem {
        return HistoryAddressItem(
            id = historyItem.id,
            title = historyItem.address,
            dateFormat = formatDateRange(historyItem.dateFrom, historyItem.dateTo),
            guestsFormat = formatGuests(historyItem.guests),
            tag = historyItem.addressTag,
            dates = Pair(historyItem.dateFrom, historyItem.dateTo),
            guests = historyItem.guests
        )
    }

}
