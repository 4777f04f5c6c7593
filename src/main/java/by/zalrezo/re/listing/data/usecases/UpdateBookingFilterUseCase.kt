/*
 * Applies a booking search query to the general filter and saves the matching booking state. It
 * reads the country, location title, guests and calendar range from the query, and may swap the
 * title for a geo address. It then edits the filter and stores re-keyed guests with the dates. A
 * failed parse or geo lookup throws before the filter or storage is touched.
 */
package by.zalrezo.re.listing.data.usecases

import app.search.SearchUrlParser
import app.region2.DefaultLocation
import app.storage4.MutableValueHolder
import result.getOrThrow
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.extensions.booking.setCalendarRange
import by.zalrezo.filter.extensions.booking.setGuests
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSuggest
import by.zalrezo.local.storage.core.models.Range

internal class UpdateBookingFilterUseCase(
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
    private val dispatchers: DispatcherProvider,
    private val filters: Filters,
    private val bookingQueryParser: SearchUrlParser,
    private val geoRepository: GeoRepository,
) {
    /**
     * Clears the search address, sets the fixed category and parent category values, then emits
     * one change for these edits.
     */
    private fun Filter.applyBookingCategory(filterEditor: Filter.FilterEditor) {
        setSearchAddress(null, false)
        filterEditor.setParameter("category", "25010")
        filterEditor.setParameter("parent_category", "25000")
        filterEditor.emitChange()
    }

    suspend fun updateFilterFromQuery(query: String) {
        val filter = filters.findFilter("GENERAL")

        val countryId: String = bookingQueryParser.parseParameter<String>(query, "gtsy").getOrThrow()
        var locationName: String =
            bookingQueryParser.parseParameter<String>(query, "booking_search_address_title").getOrThrow()
        // A title that still equals the default name but comes with a different country is
        // replaced by that country's geo address.
        if (countryId != DefaultLocation.countryId && locationName == DefaultLocation.name) {
            val geoObject = geoRepository.getGeoByParams(searchTag = countryId)
            locationName = geoObject.getOrThrow().address
        }
        val guests = bookingQueryParser.parseParameter<Map<Int, Int>>(query, "bku").getOrThrow()
        val calendarRange = bookingQueryParser.parseParameter<Pair<Float, Float>>(query, "bkcl").getOrThrow()

        // If no general filter exists, the filter edits are skipped, but storage is still updated.
        filter?.apply {
            // An empty query resets the filter to the booking category and parent instead of
            // applying query text.
            if (query.isNotEmpty()) {
                applyQuery(query, true)
            } else {
                buildFilterEditor {
                    applyBookingCategory(this)
                }
                changeParent(25000L, true)
            }
            setGuests(guests)
            setCalendarRange(calendarRange)
        }
        // Re-key the guest parameters for storage.
        val paramsNewMap = mutableMapOf<Int, Int>()
        // Example: key 12 is stored as 2 and key 7 as 3. Several unmatched keys all land on 3, so
        // the last one iterated wins.
        guests.forEach { (key, value) ->
            paramsNewMap[when (key.toInt()) {
                2 -> 5
                12 -> 2
                17 -> 4
                18 -> 1
                else -> 3
            }] = value
        }

        bookingSerializedStorage.update(
            BookingFilterContent(
                suggest = BookingSuggest(locationName, countryId),
                selectedDates = Range(calendarRange.first, calendarRange.second),
                guests = paramsNewMap,
            ),
        )
    }
}
