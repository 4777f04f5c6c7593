/*
 * Enumerates guest kinds, each with an id, an age number and a filter position; both lookups
 * return ADULTS when nothing matches, e.g. index 9.
 */
package by.zalrezo.booking.datasource.cache.model

enum class BookingGuestType(val id: String, val ageIndex: Int, val filteredIndex: Int) {
    ADULTS("adults", 18, 1),
    INFANTS("infants", 2, 5),
    CHILDREN("children", 12, 2),
    TEENAGERS("teenagers", 17, 4),
    PETS("pets", 3, 3);

    companion object {
        fun fromFilteredIndex(index: Int) = entries.firstOrNull { it.filteredIndex == index } ?: ADULTS
        fun fromId(name: String) = entries.firstOrNull { it.id == name } ?: ADULTS
    }
}
