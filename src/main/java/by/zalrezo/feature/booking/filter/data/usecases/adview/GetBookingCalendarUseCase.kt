package by.zalrezo.feature.booking.filter.data.usecases.adview

import booking.cache.BookingCalendarCacheEntity
import by.zalrezo.booking.repository.BookingRepository2

class GetBookingCalendarUseCase(
    private val bookingFilterRepository: BookingRepository2
) {
    /**
     * Returns the repository's booking data as is, with no filtering or copying here.
     */
    fun getBookingCalendar(): BookingCalendarCacheEntity {
        return bookingFilterRepository.getBookingData()
    }
}
