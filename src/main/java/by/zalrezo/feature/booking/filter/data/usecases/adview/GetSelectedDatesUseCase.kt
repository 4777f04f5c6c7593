package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingRepository2

class GetSelectedDatesUseCase(
    private val bookingFilterRepository: BookingRepository2
) {
    /**
     * Null when no dates have been selected.
     */
    fun getSelectedDates(): Pair<Long, Long>? {
        return bookingFilterRepository.getBookingData().filterDateSelect
    }
}
