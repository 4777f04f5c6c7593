package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingRepository2

class GetSelectedDatesUseCase(
    private val bookingFilterRepository: BookingRepository2
) {
    /**
     * Either end may be null when no date has been selected on that side.
     */
    fun getSelectedDates(): Pair<Long?, Long?> {
        return bookingFilterRepository.getBookingData().filterDateSelect ?: Pair(null, null)
    }
}
