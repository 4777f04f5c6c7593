/*
 * Returns true only when some active location matches both region and area; a null receiver gives
 * false.
 */
@file:JvmName("BookingLocationsKt")

package by.zalrezo.feature.toggles.entities

fun BookingLocations?.isTargetLocation(region: Int?, area: Int?) =
    this?.locations?.filter { it.active }?.filter {
        it.region == region && it.area == area
    }?.isNotEmpty() == true
