/*
 * Holds a booking search filter with a default for every property; selectedDates and priceRange
 * default to a Range of two nulls, not to null.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingFilterContent(
    val suggest: BookingSuggest? = null,
    val selectedDates: Range? = Range(null, null),
    val guests: Map<Int, Int> = mapOf(),
    val apartmentType: Int? = null,
    val priceRange: Range? = Range(null, null),
    val isSuperHos: Boolean = false,
    val isMapMove: Boolean = false,
    val temporaryTitle: String? = null,
    val bbox: BBox? = null
)
