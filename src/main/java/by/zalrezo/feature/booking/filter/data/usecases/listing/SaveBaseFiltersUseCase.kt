/*
 * Turns a booking search (dates, address suggestion, guest counts) into edits on the general
 * booking filter plus a stored BookingFilterContent. The LocalDate overload converts dates to
 * epoch millis at local midnight and hands off to the main saveFilters, which runs on the IO
 * dispatcher. It resolves the address to a geo object first and returns a failure before touching
 * anything if that lookup fails. Otherwise it updates category, guests, calendar range and search
 * address on the filter, emits the change, then writes the stored content.
 */
package by.zalrezo.feature.booking.filter.data.usecases.listing

import app.storage4.MutableValueHolder
import app.util.DateUtils
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.filter.FilterData
import by.zalrezo.filter.Filters
import by.zalrezo.filter.extensions.booking.setCalendarRange
import by.zalrezo.filter.extensions.booking.setGuests
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.local.storage.core.models.BBox
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSuggest
import by.zalrezo.local.storage.core.models.Range
import filter.state.FilterGeoBox
import filter.state.GeoPoint
import kotlinx.coroutines.withContext
import result.getOrThrow
import suggest.AddressSuggest
import app.region2.DefaultLocation
import java.time.LocalDate
import java.time.ZoneId

class SaveBaseFiltersUseCase(
    private val bookingFilterRepository: BookingFilterRepository,
    private val geoRepository: GeoRepository,
    private val dispatchers: DispatcherProvider,
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>
) {

    /**
     * Each end of the millisecond pair becomes a day count since epoch as a float; with a null
     * pair both ends are computed from 0L.
     */
    private fun toPixelRange(selectDates: Pair<Long, Long>?): Pair<Float, Float> {
        val timeFrom: Float = DateUtils.daysSinceEpoch(selectDates?.first ?: 0L).toFloat()
        val timeTo: Float = DateUtils.daysSinceEpoch(selectDates?.second ?: 0L).toFloat()

        return Pair(timeFrom, timeTo)
    }

    suspend fun saveFilters(
        selectDates: Pair<Long, Long>?,
        suggest: AddressSuggest?,
        guests: Map<String, Int>
    ): Result<Unit> = withContext(dispatchers.io) {
        // The filter may be null; every later filter call is null-safe, so the stored content is
        // still written without one.
        val filter = bookingFilterRepository.getGeneralFilter()

        val tag = suggest?.addressTag.orEmpty()
        val geoResult = geoRepository.getGeoObjectByAddress(tag, suggest?.address)
        // Returning here leaves both the filter and the storage unchanged.
        if (geoResult == null || !geoResult.isSuccess()) {
            return@withContext Result.failure(ZalrezoBackendException())
        }

        filter?.changeParent(25000L, true)
        filter?.updateParameter("category", "25010")
        filter?.updateParameter("parent_category", "25000")

        // Cannot throw here, since success was checked above.
        val geoObject = geoResult.getOrThrow()
        val tagForSearch = geoObject.searchTag
        // boundedby holds two corner points, each stored as (x, y)
        val geoBox = geoObject.coordinates?.boundedby
            ?.takeIf { it.size >= 4 }
            ?.let { boundedby ->
                FilterGeoBox(
                    corner1 = GeoPoint(boundedby[1], boundedby[0]),
                    corner2 = GeoPoint(boundedby[3], boundedby[2])
                )
            }

        val (timeFrom, timeTo) = toPixelRange(selectDates)

        // No search address is built without a search tag, even when a box exists.
        val searchAddress = tagForSearch?.let {
            FilterData.SearchAddress(tag, it, geoBox)
        }

        // Guest type ids to the age codes used by the filter
        val adaptedGuests = guests.mapKeys {
            // Unknown keys fall back to 18. Because mapKeys keeps the last entry when keys
            // collide, an unknown key and ADULTS both map to 18 and only one count survives.
            when (it.key) {
                BookingGuestType.ADULTS.id -> 18
                BookingGuestType.CHILDREN.id -> 12
                BookingGuestType.INFANTS.id -> 2
                BookingGuestType.TEENAGERS.id -> 17
                BookingGuestType.PETS.id -> 3
                else -> 18
            }
        }

        filter?.setGuests(adaptedGuests)
        filter?.setCalendarRange(Pair(timeFrom, timeTo))

        // Area and region are set only when present, and all edits are emitted as a single change.
        filter?.buildFilterEditor {
            geoObject.area?.toString()?.let { area ->
                setParameter(Filters.AreaHackConfig.areaHack, area)
            }
            geoObject.region?.toString()?.let { region ->
                setParameter("region", region)
            }
            setSearchAddress(searchAddress)
        }?.emitChange()

        // Age codes to the guest codes kept in the stored content
        val validGuest = adaptedGuests.mapKeys {
            // Codes are taken from the first mapping, so 18 falls to else. For example, {ADULTS
            // id: 2} becomes {18: 2} and then {1: 2}.
            when (it.key) {
                2 -> 5
                3 -> 3
                12 -> 2
                17 -> 4
                else -> 1
            }
        }

        val range = Range(timeFrom, timeTo)
        // Without a usable box from the geo object, the default location bounds are stored
        // instead, with the same y1, y2, x1, x2 argument order.
        val bbox = geoBox?.let {
            BBox(it.y1, it.y2, it.x1, it.x2)
        } ?: DefaultLocation.bounds.run {
            BBox(y1, y2, x1, x2)
        }

        bookingSerializedStorage.update(
            BookingFilterContent(
                BookingSuggest(tag, tagForSearch.orEmpty()),
                range,
                validGuest,
                bbox = bbox
            )
        )

        // Success is reported even when no filter existed and only storage was written.
        Result.success(Unit)
    }

    suspend fun saveFilters(
        address: String?,
        addressTag: String?,
        selectDates: Pair<LocalDate, LocalDate>?,
        guests: Map<String, Int>
    ): Result<Unit> {
        // Null address or tag become empty strings, so the suggest handed on is never null.
        val suggest = AddressSuggest(addressTag.orEmpty(), address.orEmpty())

        // Null dates give Pair(0L, 0L) rather than null, which is what toPixelRange then receives.
        val dateFrom = selectDates?.first
            ?.atStartOfDay(ZoneId.systemDefault())
            ?.toInstant()
            ?.toEpochMilli()
            ?: 0L

        val dateTo = selectDates?.second
            ?.atStartOfDay(ZoneId.systemDefault())
            ?.toInstant()
            ?.toEpochMilli()
            ?: 0L

        return saveFilters(
            Pair(dateFrom, dateTo),
            suggest,
            guests
        )
    }
}
