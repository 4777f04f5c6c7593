/*
 * Maps the JSON field ad_ids to a nullable list of advert ids.
 */
package by.zalrezo.daldador.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteAdvertIds(
    @Json(name = "ad_ids")
    val ids: List<Long>?
)
