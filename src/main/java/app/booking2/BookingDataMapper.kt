/*
 * Builds a BookingData from a Filter's booking state in one of two ways. The taxonomy path reads
 * the pet flag and dates from the filter's parameter values and adds a guest total. The other path
 * takes dates from the booking calendar pair and leaves isPet and guests null. Both read per-group
 * counts from the same guest map.
 */
package app.booking2

import by.zalrezo.core.ktx.any
import by.zalrezo.filter.Filter
import by.zalrezo.filter.extensions.booking.BookingGuestsKeys
import by.zalrezo.filter.extensions.booking.getBookingData
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem

fun Filter.toBookingData(fromTaxonomy: Boolean = true): BookingData = if (fromTaxonomy) {
    toBookingDataFromTaxonomy()
} else {
    // A missing calendar gives null start and end. toLong truncates float days, so 19000.7 becomes
    // 19000.
    val (startDaysSinceEpoch, endDaysSinceEpoch) = getBookingData().calendar ?: (null to null)
    val guests = getBookingData().guestsCount

    BookingData(
        isPet = null,
        startDaysSinceEpoch = startDaysSinceEpoch?.toLong(),
        endDaysSinceEpoch = endDaysSinceEpoch?.toLong(),
        babiesCount = guests[BookingGuestsKeys.BABIES.kyeNumber],
        childrenCount = guests[BookingGuestsKeys.CHILDREN.kyeNumber],
        teenagersCount = guests[BookingGuestsKeys.TEENAGERS.kyeNumber],
        adultsCount = guests[BookingGuestsKeys.ADULTS.kyeNumber],
        petsCount = guests[BookingGuestsKeys.PETS.kyeNumber],
        guests = null
    )
}

fun Filter.toBookingDataFromTaxonomy(): BookingData {
    // True if any chosen rent term has value "1", false if none does, and null when the parameter
    // is absent or not a list.
    val isPet = (parameterValues()["flat_rent_terms"] as? ParameterValue.List)?.valueSet?.any { item -> isValueOne(item) }
    val calendar = parameterValues()["booking_calendar"] as? ParameterValue.RangeInputValue
    val bookingData = getBookingData()
    // Sum of all guest groups except key 2; a zero sum counts as one guest
    val guests = bookingData
        .guestsCount
        .filterKeys { it != 2 }
        .values
        .sum()
        .takeIf { it != 0 } ?: 1

    return BookingData(
        isPet = isPet,
        startDaysSinceEpoch = calendar?.from?.toLong(),
        endDaysSinceEpoch = calendar?.to?.toLong(),
        babiesCount = bookingData.guestsCount[BookingGuestsKeys.BABIES.kyeNumber],
        childrenCount = bookingData.guestsCount[BookingGuestsKeys.CHILDREN.kyeNumber],
        teenagersCount = bookingData.guestsCount[BookingGuestsKeys.TEENAGERS.kyeNumber],
        adultsCount = bookingData.guestsCount[BookingGuestsKeys.ADULTS.kyeNumber],
        petsCount = bookingData.guestsCount[BookingGuestsKeys.PETS.kyeNumber],
        guests = guests,
    )
}

fun isValueOne(item: ParameterValueItem?): Boolean = item?.value == "1"
