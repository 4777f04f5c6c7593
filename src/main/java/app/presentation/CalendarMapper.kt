/*
 * Converts backend calendar entities into cache models. mapDays turns each Day into a CalendarDay
 * and passes its price map to mapDayInfos, which calls mapPrice on every guest-category list.
 * Missing values become zeros, empty strings, empty collections or false rather than nulls.
 */
package app.presentation

import booking.cache.AvailabilitySettings2
import booking.cache.CalendarDay
import booking.cache.GuestPriceGroups
import booking.cache.PriceRange
import by.zalrezo.adview.backend.entity.Day
import by.zalrezo.adview.backend.entity.DayInfo
import by.zalrezo.adview.backend.entity.DayPrice
import by.zalrezo.booking.datasource.cache.model.DateStatus
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Keeps the original keys; a null guest-category list becomes an empty list, so every
 * GuestPriceGroups field is non-null.
 */
fun Map<String, DayInfo>.mapDayInfos(): Map<String, GuestPriceGroups> = mapValues {
    GuestPriceGroups(
        children = it.value.children?.map(DayPrice::mapPrice).orEmpty(),
        pets = it.value.pets?.map(DayPrice::mapPrice).orEmpty(),
        infants = it.value.infants?.map(DayPrice::mapPrice).orEmpty(),
        adults = it.value.adults?.map(DayPrice::mapPrice).orEmpty(),
        common = it.value.common?.map(DayPrice::mapPrice).orEmpty(),
        teenagers = it.value.teenagers?.map(DayPrice::mapPrice).orEmpty()
    )
}

/**
 * Any missing bound or price becomes 0, so a zero here cannot be told apart from absent data.
 */
fun DayPrice.mapPrice(): PriceRange = PriceRange(
    min = min ?: 0,
    max = max ?: 0,
    price = price ?: 0
)

fun List<Day>.mapDays(): List<CalendarDay> = map {
    val timestamp = kotlin.run {
        // Non-booked days without availability settings start at local midnight, all others at UTC midnight
        if (DateStatus.fromStatus(it.status ?: "") != DateStatus.BOOKING && it.availabilitySettings == null) {
            // With a system zone of UTC+3, local midnight falls 10,800,000 ms before the UTC
            // midnight used in the other branch; a missing date gives 1L in both branches.
            it.date?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 1L
        } else {
            it.date?.atStartOfDay()?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: 1L
        }
    }
    CalendarDay(
        id = it.id ?: "",
        date = timestamp,
        status = DateStatus.fromStatus(it.status ?: ""),
        days = it.prices.days?.mapDayInfos() ?: emptyMap(),
        minDaysForRent = it.minDaysForRent,
        availabilitySettings = AvailabilitySettings2(
            restrictCheckIn = it.availabilitySettings?.restrictCheckIn ?: false,
            restrictCheckOut = it.availabilitySettings?.restrictCheckOut ?: false
        )
    )
}
