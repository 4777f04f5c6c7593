/*
 * Holds one page of adverts read from JSON: the optional rental_objects list and its required
 * paginator.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.searchapi.backend.entity.page.NumberPagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingAdverts(
    @Json(name = "rental_objects")
    val adverts: List<BookingAdvert>?,
    @Json(name = "paginator")
    val paginator: NumberPagination
)
