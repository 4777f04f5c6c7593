/*
 * Returns the date values of the days that BookingDateFilter.selectDatesBetweenBookings picks from
 * the repository's calendar days, in the order that helper returns them.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.feature.booking.filter.data.BookingDateFilter

class GetAvailableDateIdsUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun getDateIds(): List<Long> {
        val days = bookingFilterRepository.getBookingData().days
        return BookingDateFilter.selectDatesBetweenBookings(days).map { it.date }
    }
}
