/*
 * Reads and writes booking search data kept in the filter's search params under one key, and
 * supplies a default when that key is absent. Guest counts are stored by number and turned into
 * string keys when read. Each setter puts the whole data object back under the same key.
 */
package by.zalrezo.filter.extensions.booking

import app.booking2.BookingCustomData
import by.zalrezo.filter.Filter
import filter.state.getGuests
import java.time.LocalDate
import java.time.temporal.ChronoUnit

fun Filter.getCalendarRange(): Pair<Float, Float> = getBookingData().calendar

// Falls back to no guests and a one-day range starting today
fun Filter.getBookingData(): BookingCustomData =
    searchParams.get<BookingCustomData>("KEY_BOOKING_DATA") ?: BookingCustomData(
        mutableMapOf(),
        Pair(
            ChronoUnit.DAYS.between(LocalDate.ofEpochDay(0), LocalDate.now()).toFloat(),
            ChronoUnit.DAYS.between(LocalDate.ofEpochDay(0), LocalDate.now().plusDays(1)).toFloat()
        )
    )

fun Filter.getGuestsMap(): Map<String, Int> {
        // Numbers with no matching BookingGuestsKeys entry become the infants key, so {18:1, 5:2}
        // gives {adults:1, infants:2}. If several numbers land on one key, only the last one is
        // kept. An empty map yields two adults.
        return getBookingData().guestsCount
            .mapKeys { BookingGuestsKeys.findByNumber(it.key)?.keyString ?: BookingGuestsKeys.BABIES.keyString }
            .let { guestData ->
                if (guestData.isEmpty()) {
                    mapOf(BookingGuestsKeys.ADULTS.keyString to 2)
                } else {
                    guestData
                }
            }
    }

fun Filter.clearBookingSearch() {
    if (getGuests().countGuests() > 0) {
        getGuests().clear()
        emitChange()
    }
}

fun Filter.setCalendarRange(calendar: Pair<Float, Float>) {
    val bookingData = getBookingData()
    // The copy keeps the current guest counts and replaces only the calendar.
    searchParams.put("KEY_BOOKING_DATA", bookingData.copy(calendar = calendar))
}

fun Filter.setGuests(guests: Map<Int, Int>) {
    val bookingData = getBookingData()
    // The stored object itself gets the new counts before being put back.
    bookingData.guestsCount = guests.toMutableMap()
    searchParams.put("KEY_BOOKING_DATA", bookingData)
}
