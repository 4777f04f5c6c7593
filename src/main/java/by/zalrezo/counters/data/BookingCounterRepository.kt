package by.zalrezo.counters.data

import by.zalrezo.menu.backend.BookingApi as BookingCountersApi

/**
 * Booking counters: the user's own bookings and the bookings of the user's places as a host; a
 * count the backend leaves out is 0, a failed request throws to the caller.
 */
class BookingCounterRepository(private val api: BookingCountersApi) {

    suspend fun getMyBookingCounter(): Int = api.getCounters().count ?: 0

    suspend fun getBookingLordCounter(): Int = api.getBookingOnlineCounters().count ?: 0
}
