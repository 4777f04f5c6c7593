/*
 * Builds the list of day timestamps to report from the repository's booking data. It gathers the
 * days picked by two BookingDateFilter helpers plus every BOOKING-status day. It then drops any
 * day that appears in the list from collectRunEnds and maps the rest to their dates.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.datasource.cache.model.DateStatus
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.feature.booking.filter.data.BookingDateFilter
import booking.cache.CalendarDay

class BookedAdIdsUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun getBookedAdIds(): List<Long> {
        val finalFilteredDates = mutableListOf<CalendarDay>()
        val iterableDays: List<CalendarDay> = bookingFilterRepository.getBookingData().days
        val bookingDays = iterableDays.filter { it.status == DateStatus.BOOKING }
        val ends = BookingDateFilter.collectRunEnds(bookingDays)
        val beforeBooking = BookingDateFilter.selectDatesBeforeBooking(iterableDays, ends)
        // The three lists are appended without deduplication, so a day returned by more than one
        // source appears more than once in the result unless it is in ends.
        finalFilteredDates.addAll(beforeBooking)
        finalFilteredDates.addAll(bookingDays)
        val opened = BookingDateFilter.collectOpenedDatesWithBookingAhead(iterableDays, ends)
        finalFilteredDates.addAll(opened)
        val excludeDays = finalFilteredDates.filterNot {
            ends.contains(it)
        }

        return excludeDays.map { it.date }
    }
}
