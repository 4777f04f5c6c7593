/*
 * Booking request values, all nullable: pet flag, stay start and end in days since epoch,
 * per-group guest counts and total guests.
 */
package app.booking2

data class BookingData(
    val isPet: Boolean?,
    val startDaysSinceEpoch: Long?,
    val endDaysSinceEpoch: Long?,
    val babiesCount: Int?,
    val childrenCount: Int?,
    val teenagersCount: Int?,
    val adultsCount: Int?,
    val petsCount: Int?,
    val guests: Int?,
)
