/*
 * Reads the date pair stored as filterDateSelect in the cached booking data and returns its two
 * Long values unchanged.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingFilterRepository

class GetSelectedDatesUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    /**
     * Null when no dates have been selected.
     */
    fun getSelectedDates(): Pair<Long, Long>? {
        return bookingFilterRepository.getBookingData().filterDateSelect
    }
}
