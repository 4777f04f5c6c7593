/*
 * Passes the repository's cached booking calendar entity straight to the caller, with no filtering
 * or changes made here.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import booking.cache.BookingCalendarCacheEntity
import by.zalrezo.booking.repository.BookingFilterRepository

class GetBookingCalendarUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun getBookingCalendar(): BookingCalendarCacheEntity {
        return bookingFilterRepository.getBookingData()
    }
}
