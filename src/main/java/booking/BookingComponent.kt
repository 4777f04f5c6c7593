/*
 * Declares accessors through which a component hands out the booking repository and API.
 */
package booking

import by.zalrezo.booking.datasource.backend.api.BookingApi
import by.zalrezo.booking.repository.BookingRepository

interface BookingComponent {
    fun bookingRepository(): BookingRepository

    fun bookingApi(): BookingApi
}
