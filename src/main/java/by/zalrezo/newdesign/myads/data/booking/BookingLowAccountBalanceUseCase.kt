/*
 * Turns the booking host lookup into a three-state answer: true or false from the host's
 * low-balance flag, false when the failure carries backend code "BCKN_0100", and null for any
 * other failure.
 */
package by.zalrezo.newdesign.myads.data.booking

import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import app.result.valueOrNull

class BookingLowAccountBalanceUseCase(
    private val bookingRepository: BookingRepository,
) {

    suspend fun getStatus(): Boolean? {
        val bookingResult = bookingRepository.getBookingHost()
        val exception = bookingResult.exceptionOrNull()

        // A backend exception is checked directly for the code, with no further reading of the
        // result.
        return if (exception is ZalrezoBackendException) {
            if (exception.code == "BCKN_0100") false else null
        } else {
            val bookingObjectResult = bookingResult.valueOrNull()

            if (bookingObjectResult != null) {
                // A missing host or a null flag gives false here, not null.
                bookingObjectResult.host?.bookingLowAccountBalance == true
            } else {
                // Wrap the failure to read its backend error code
                val exceptionCode = ZalrezoBackendException(
                    cause = bookingResult.exceptionOrNull() ?: NullPointerException(),
                ).code
                // Other failures are wrapped and then get the same code check; a result with no
                // exception at all is wrapped around a NullPointerException.
                if (exceptionCode == "BCKN_0100") false else null
            }
        }
    }
}
