/*
 * Asks the backend for a price quote for the dates and guests held in the booking filter cache.
 * precalculate runs on the IO dispatcher and turns the selected range into day ids through
 * buildBookingDateStrings. It sends those ids with the guest counts from buildGuests. On success
 * it stores the amount in the filter repository and returns the amount, the formatted price and a
 * day count.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import app.booking.PriceFormatter
import app.util.DateUtils
import booking.cache.BookingCalendarCacheEntity
import by.zalrezo.booking.datasource.backend.model.Guests
import by.zalrezo.booking.datasource.backend.model.PrecalculateRequest
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.booking.datasource.cache.model.DateStatus
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feature.booking.filter.data.BookingDateFilter
import by.zalrezo.searchapi.backend.entity.Price
import kotlinx.coroutines.withContext
import pricing.BookingPriceQuote

class PreCalculateUseCase(
    private val bookingRepository: BookingRepository,
    private val bookingFilterRepository: BookingFilterRepository,
    private val dispatchersProvider: DispatcherProvider
) {
    private fun buildBookingDateStrings(
        cacheData: BookingCalendarCacheEntity,
        departureOnlyDates: List<Long>,
        isWithoutDeparture: Boolean
    ): List<String> {
        val daysWithId = cacheData.days.associateBy { it.date }
        val allBookingDates = DateUtils.listUtcDayStarts(
            cacheData.filterDateSelect?.first ?: 0L,
            cacheData.filterDateSelect?.second ?: 0L
        )
        // Each date is matched to a cached day with the same date to get its id, and dates with no
        // cached day are dropped. With dates [a, b, c] and b excluded, two ids remain, so [id(a),
        // id(c)] is returned. With [a, b] and b excluded, only one remains, so the unfiltered list
        // is used.
        val datesWithoutDepartureOnly = allBookingDates
            .filter { date -> date !in departureOnlyDates }
            .mapNotNull { daysWithId[it]?.id }
        if (isWithoutDeparture && datesWithoutDepartureOnly.size > 1) {
            return datesWithoutDepartureOnly
        }
        return allBookingDates.mapNotNull { daysWithId[it]?.id }
    }

    private fun buildGuests(guestsData: Map<String, Int>): Guests {
        // A guest type that is absent from the map counts as 0.
        return Guests(
            adults = guestsData[BookingGuestType.ADULTS.id] ?: 0,
            teenagers = guestsData[BookingGuestType.TEENAGERS.id] ?: 0,
            children = guestsData[BookingGuestType.CHILDREN.id] ?: 0,
            infants = guestsData[BookingGuestType.INFANTS.id] ?: 0,
            pets = guestsData[BookingGuestType.PETS.id] ?: 0
        )
    }

    suspend fun precalculate(): Result<BookingPriceQuote> = withContext(dispatchersProvider.io) {
        val justBookingDays = bookingFilterRepository.getBookingData().days.filter { it.status == DateStatus.BOOKING }
        // These run-start dates are the ones excluded when isWithoutDeparture is true.
        val allBookingDaysWithoutLastDays = BookingDateFilter.collectRunEnds(justBookingDays).map { it.date }
        val cacheData = bookingFilterRepository.getBookingData()

        val allDaysWithId = buildBookingDateStrings(cacheData, allBookingDaysWithoutLastDays, true)
        val guests = buildGuests(cacheData.guestsData)

        // The request gets every id except the first, then the last id (null when none matched),
        // then the guests.
        val precaluclateRequest = PrecalculateRequest(
            allDaysWithId.drop(1),
            allDaysWithId.lastOrNull(),
            guests
        )

        val response = bookingRepository.precalculate(precaluclateRequest)
        if (response.isSuccess) {
            // A missing order or amount gives 0, and the amount is read as subunits of BYN.
            val priceAmount = response.getOrThrow().order?.amount ?: 0L
            val priceText = PriceFormatter.formatPrice(Price.FACTORY.ofSubunits(priceAmount, Price.Currency.BYN))
            bookingFilterRepository.updatePrice(priceAmount)

            val formattedPriceText = priceText ?: ""
            // The count comes from the unfiltered id list, so four ids give 3.
            val numberOfDays = buildBookingDateStrings(cacheData, allBookingDaysWithoutLastDays, false).size - 1
            Result.success(BookingPriceQuote(priceAmount, formattedPriceText, numberOfDays))
        } else {
            Result.failure(response.exceptionOrNull()!!)
        }
    }
}
