/*
 * Links each guest category to a string key and a number, and looks a category up by its number.
 */
package by.zalrezo.filter.extensions.booking

enum class BookingGuestsKeys(val keyString: String, val kyeNumber: Int) {
    ADULTS("adults", 18),
    CHILDREN("children", 12),
    TEENAGERS("teenagers", 17),
    BABIES("infants", 2),
    PETS("pets", 3);

    companion object {
        /**
         * Returns null when no entry has that number.
         */
        fun findByNumber(number: Int): BookingGuestsKeys? {
            return values().find { it.kyeNumber == number }
        }
    }
}
