/*
 * Holds the booking filter inputs: guest groups, date lists that block or restrict days, the
 * chosen range, guest and rent limits, and price.
 */
package app.booking3

data class BookingFilterData(
    val options: List<app.booking3.GuestGroup>,
    val disableDates: List<Long>,
    val departureOnly: List<Long> = emptyList(),
    val restrictedCheckInDates: List<Long> = emptyList(),
    val restrictedCheckOutDates: List<Long> = emptyList(),
    val notAvailableDatesByMinRent: List<Long> = emptyList(),
    val selectedDatesRange: Pair<Long, Long>?,
    val maxCountGuests: Int,
    val minDaysForRent: Int,
    val price: Price,
    val selectedAddressTag: String? = null,
)
