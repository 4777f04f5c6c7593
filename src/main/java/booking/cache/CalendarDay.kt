/*
 * One cached calendar date: status, string-keyed price groups, minimum stay and restriction flags.
 */
package booking.cache

import by.zalrezo.booking.datasource.cache.model.DateStatus

class CalendarDay(
	val id: String,
	val date: Long,
	val status: DateStatus,
	val days: Map<String, GuestPriceGroups>,
	val minDaysForRent: Int,
	val availabilitySettings: AvailabilitySettings2,
)
