/*
 * Maps booking error code strings to the string resource ids of their messages.
 */
package by.zalrezo.feature.booking.filter.ui.screen.filter.compose.models

import by.zalrezo.resources.R

enum class BookingCalendarErrors(val errorMessage: Int) {
    BCKN_0300(R.string.booking_error_already_booked),
    BCKN_0405(R.string.booking_error_order_too_late_to_be_approved),
    BCKN_0406(R.string.booking_error_unapproved_order_exists),
    UNKNOWN(R.string.booking_error_other);

    companion object {
        fun find(code: String): BookingCalendarErrors {
            // Matching is exact on the constant name, so any other code, including one in
            // different case, yields UNKNOWN.
            return entries.find { it.name == code } ?: UNKNOWN
        }
    }
}
