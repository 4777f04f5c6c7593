package by.zalrezo.feature.booking.filter.data.usecases.adview

import by.zalrezo.booking.repository.BookingRepository2

class SetBookingAmountUseCase(
    private val bookingFilterRepository: BookingRepository2
) {
    /**
     * A null amount is forwarded to updatePrice as is.
     */
    fun setAmount(amount: Long?) {
        bookingFilterRepository.updatePrice(amount)
    }
}
