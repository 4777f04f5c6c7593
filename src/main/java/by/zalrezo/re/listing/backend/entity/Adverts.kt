/*
 * Moshi-mapped listing response with the total advert count, one page of adverts under the JSON
 * key "ads", and optional pagination.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.core.backend.entity.Advert
import by.zalrezo.re.core.backend.entity.page.Pagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Adverts(
    @Json(name = "total") val total: Long,
    @Json(name = "ads") val adverts: List<Advert>,
    @Json(name = "pagination") val pagination: Pagination?
)
