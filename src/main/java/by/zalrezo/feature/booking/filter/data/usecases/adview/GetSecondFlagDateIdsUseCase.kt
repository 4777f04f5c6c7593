package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingRepository2

class GetSecondFlagDateIdsUseCase(
    private val bookingFilterRepository: BookingRepository2
) {
    fun getSecondFlagDateIds(): List<Long> {
        // Returns the dates of days whose availability settings carry the second flag, in the
        // repository's order.
        return bookingFilterRepository.getBookingData().days
            .filter { it.availabilitySettings.restrictCheckOut }
            .map { day -> day.date }
    }
}
