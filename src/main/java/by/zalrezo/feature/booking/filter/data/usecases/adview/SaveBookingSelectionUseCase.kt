/*
 * Passes the chosen date range, which may be null, and the guest counts keyed by group id to the
 * repository in one update call, with no checks made here.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingFilterRepository

class SaveBookingSelectionUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun saveSelection(selectDates: Pair<Long, Long>?, guestsData: Map<String, Int>) {
        bookingFilterRepository.updateDatesAndGuests(selectDates, guestsData)
    }
}
