/*
 * Keeps one ad's booking state in a shared cache. saveBooking writes a whole entity, and
 * updateDatesAndGuests and updatePrice then change fields in it. The two update methods do nothing
 * while the cache is empty, so saveBooking has to run first. getBookingData reads the entity back.
 */
package by.zalrezo.booking.repository

import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import app.cachedata.CacheDataHolder
import booking.cache.BookingCalendarCacheEntity
import booking.cache.CalendarDay

open class BookingFilterRepository(private val cacheDataSource: CacheDataHolder, private val filter: Filters) {

    fun clearCache() {
        cacheDataSource.clear()
    }

    /** Same as [clearCache]: forgets the dates, guests and price picked for the current ad. */
    fun clear() = clearCache()

    fun String.parseNightsCount(): Int? {
        // Takes the digits after "за ", e.g. text containing "за 3" gives 3. With no match, or a
        // number too large for Int, the result is null.
        val pattern = "за (\\d+)".toRegex()
        return pattern.find(this)?.groups?.get(1)?.value?.toIntOrNull()
    }

    fun getGeneralFilter(): Filter? {
        return filter.findFilter("GENERAL")
    }

    fun getBookingData(): BookingCalendarCacheEntity {
        // With nothing cached, returns a new entity with id -1, empty lists, pets off and a cap of
        // 999 persons, without storing it.
        return cacheDataSource.getCacheData() ?: BookingCalendarCacheEntity(-1L, emptyList(), emptyList(), false, 999)
    }

    fun updateDatesAndGuests(selectDates: Pair<Long, Long>?, guestsData: Map<String, Int>) {
        cacheDataSource.getCacheData()?.let {
            cacheDataSource.setCacheData(
                it.copy(filterDateSelect = selectDates, guestsData = guestsData)
            )
        }
    }

    fun updatePrice(price: Long?) {
        cacheDataSource.getCacheData()?.let {
            cacheDataSource.setCacheData(
                it.copy(price = price)
            )
        }
    }

    fun saveBooking(
        adViewId: Long,
        bookingDaysList: List<CalendarDay>,
        guestGroups: List<String>,
        allowPets: Boolean,
        personsMax: Int,
        filterDateSelect: Pair<Long, Long>?,
        guestsData: Map<String, Int>,
        adPrice: String?,
        calculatePriceFormat: String?,
        calculatePriceValue: Long?,
        countNight: String?
    ) {
        // Dates and guests already in the cache take priority over the arguments, so earlier picks
        // survive this call. Cached guests are used only when their counts add up to more than
        // zero, e.g. all zeros fall back to guestsData.
        val selectDates = cacheDataSource.getCacheData()?.filterDateSelect ?: filterDateSelect
        val personChildPet = cacheDataSource.getCacheData()?.guestsData
        val isGuest = personChildPet != null && personChildPet.values.sum() > 0
        val selectGuests = if (isGuest) {
            cacheDataSource.getCacheData()?.guestsData ?: emptyMap()
        } else guestsData
        // Price fields come straight from the arguments, and countNight becomes 1 when the text is
        // null or holds no number after "за ".
        cacheDataSource.setCacheData(
            BookingCalendarCacheEntity(
                adViewId,
                guestGroups,
                bookingDaysList,
                allowPets,
                personsMax,
                filterDateSelect = selectDates,
                guestsData = selectGuests,
                price = calculatePriceValue,
                priceFormat = calculatePriceFormat,
                adPrice = adPrice,
                countNight = countNight?.parseNightsCount() ?: 1
            )
        )
    }

}
