/*
 * Fetches a Long-keyed map of short booking tariff strings, but only on the deactivated tab and
 * only when the booking host is active; every other case, including a failed host lookup, gives an
 * empty map.
 */
package by.zalrezo.newdesign.myads.data.booking

import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab

class BookingTariffsUseCase(
    private val bookingRepository: BookingRepository,
) {

    suspend fun getBookingTariffsMap(
        tab: MyAdsTab,
        advertIds: String,
    ): Map<Long, String> {
        val isDeactivatedTabActive = tab == MyAdsTab.DEACTIVATED

        return if (isDeactivatedTabActive) {
            val bookingResult = bookingRepository.getBookingHost()
            val bookingObjectResult = bookingResult.getOrNull()

            if (bookingObjectResult?.host?.isActive == true) {
                // The id string is passed through unchanged, and a failed tariff request also
                // becomes an empty map.
                bookingRepository.getBookingTariffsShort(advertIds).getOrNull().orEmpty()
            } else {
                emptyMap()
            }
        } else {
            emptyMap()
        }
    }
}
