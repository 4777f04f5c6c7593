/*
 * Maps calendar status strings to DateStatus values through a prebuilt map, returning UNKNOWN for
 * any unlisted string.
 */
package by.zalrezo.booking.datasource.cache.model

enum class DateStatus(val status: String) {
    BOOKING("booked"), OPENED("opened"), UNKNOWN("");

    companion object {
        private val statusMap = entries.associateBy { it.status }
        fun fromStatus(value: String): DateStatus = statusMap[value] ?: UNKNOWN
    }
}
