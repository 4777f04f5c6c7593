/*
 * Maps a JSON object with keys total, ads and pagination; total and ads are required, and
 * pagination may be null.
 */
package by.zalrezo.search.backend.entity

import by.zalrezo.search.backend.entity.page.Pagination

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Adverts(
        @Json(name = "total")
        val total: Long,

        @Json(name = "ads")
        val adverts: List<Advert>,

        @Json(name = "pagination")
        val pagination: Pagination?
)
