package by.zalrezo.filter.extensions.booking

import app.booking2.BookingCustomData
import by.zalrezo.filter.Filter
import guests.countGuests
import guests.getGuests
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Both ends are day counts since the epoch, stored as floats.
 */
val Filter.bookingCalendar: Pair<Float, Float>
    get() = bookingData.calendar

// Falls back to no guests and a one-day range starting today
val Filter.bookingData: BookingCustomData
    get() = customData.getValue("KEY_BOOKING_DATA") ?: BookingCustomData(
        mutableMapOf(),
        Pair(
            ChronoUnit.DAYS.between(LocalDate.ofEpochDay(0), LocalDate.now()).toFloat(),
            ChronoUnit.DAYS.between(LocalDate.ofEpochDay(0), LocalDate.now().plusDays(1)).toFloat()
        )
    )

/**
 * Unknown guest codes map to "infants", so several unknown codes collapse into one key and only
 * one of their counts survives.
 */
val Filter.bookingGuestsJson: Map<String, Int>
    get() {
        return bookingData.guestsCount
            .mapKeys { BookingGuestsKeys.findByNumber(it.key)?.keyString ?: BookingGuestsKeys.BABIES.keyString }
            .let { guestData ->
                if (guestData.isEmpty()) {
                    // An empty guest map still yields two adults, so a search always carries a
                    // guest count.
                    mapOf(BookingGuestsKeys.ADULTS.keyString to 2)
                } else {
                    guestData
                }
            }
    }

fun Filter.clearBookingSearch() {
    // Emits a change only when some guest was counted, so clearing an empty selection triggers no
    // update.
    if (getGuests().countGuests() > 0) {
        getGuests().clear()
        emitChange()
    }
}

fun Filter.setCalendarRange(calendar: Pair<Float, Float>) {
    // Reads through the getter, so with no stored data the default range is copied and then saved.
    val bookingData = this.bookingData
    customData.put("KEY_BOOKING_DATA", bookingData.copy(calendar = calendar))
}

fun Filter.setBookingGuests(guests: Map<Int, Int>) {
    val bookingData = this.bookingData
    // Clears and refills in place, so the stored object itself is mutated before being put back.
    bookingData.guestsCount.clear()
    bookingData.guestsCount.putAll(guests)
    customData.put("KEY_BOOKING_DATA", bookingData)
}
