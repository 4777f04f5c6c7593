/*
 * Returns the dates of the calendar days whose availability settings have restrictCheckIn set, in
 * the repository's day order, or an empty list when none do.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingFilterRepository

class GetFirstFlagDateIdsUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun getFirstFlagDateIds(): List<Long> {
        return bookingFilterRepository.getBookingData().days
            .filter { it.availabilitySettings.restrictCheckIn }
            .map { day -> day.date }
    }
}
