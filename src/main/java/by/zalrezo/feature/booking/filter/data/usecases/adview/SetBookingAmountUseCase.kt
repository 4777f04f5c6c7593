/*
 * Passes a nullable amount to the repository's price update; a null amount is passed through as it
 * is.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingFilterRepository

class SetBookingAmountUseCase(
    private val bookingFilterRepository: BookingFilterRepository
) {
    fun setAmount(amount: Long?) {
        bookingFilterRepository.updatePrice(amount)
    }
}
