/*
 * Holds an advert page read from pole_position instead of rental_objects, with the same nullable
 * list and required paginator.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.searchapi.backend.entity.page.NumberPagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingVipAdverts(
    @Json(name = "pole_position")
    val adverts: List<BookingAdvert>?,
    @Json(name = "paginator")
    val paginator: NumberPagination
)
