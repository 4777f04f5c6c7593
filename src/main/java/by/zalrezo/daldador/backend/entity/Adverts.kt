/*
 * Holds one page of search results as decoded from JSON.
 */
package by.zalrezo.daldador.backend.entity

import by.zalrezo.re.core.backend.entity.Advert
import by.zalrezo.re.core.backend.entity.page.Pagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "ads" maps to adverts; total and ads are required, and pagination may be absent or
 * null.
 */
@JsonClass(generateAdapter = true)
internal data class Adverts(
    @Json(name = "total") val total: Long,
    @Json(name = "ads") val adverts: List<Advert>,
    @Json(name = "pagination") val pagination: Pagination?
)
