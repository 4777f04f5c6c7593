/*
 * Looks up the minimum rental length stored on the calendar day whose date equals the given millis
 * value.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingFilterRepository

class GetDateCountByMillisUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun getCountForDate(dateTimeMillis: Long): Int {
        val bookingDays = bookingFilterRepository.getBookingData().days
        // Returns 0 when no day's date matches exactly, such as a millis value a few hours away
        // from a stored date.
        return bookingDays.firstOrNull { it.date == dateTimeMillis }?.minDaysForRent ?: 0
    }
}
