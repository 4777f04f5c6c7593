/*
 * Reads the cached booking calendar and returns, as Long values, the date of the first day of each
 * run of consecutive booked days, keeping only run starts without restrictCheckOut.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.datasource.cache.model.DateStatus
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.feature.booking.filter.data.BookingDateFilter

class BookingDatesUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun getBookingDates(): List<Long> {
        val cacheData = bookingFilterRepository.getBookingData()
        val justBookingDays = cacheData.days.filter { it.status == DateStatus.BOOKING }
        return BookingDateFilter.collectRunEnds(justBookingDays).map { it.date }
    }
}
