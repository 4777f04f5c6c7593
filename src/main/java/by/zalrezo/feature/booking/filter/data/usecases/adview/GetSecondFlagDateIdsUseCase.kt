/*
 * Returns the dates of the calendar days whose availability settings have restrictCheckOut set, in
 * the repository's day order, or an empty list when none do.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingFilterRepository

class GetSecondFlagDateIdsUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun getSecondFlagDateIds(): List<Long> {
        return bookingFilterRepository.getBookingData().days
            .filter { it.availabilitySettings.restrictCheckOut }
            .map { day -> day.date }
    }
}
