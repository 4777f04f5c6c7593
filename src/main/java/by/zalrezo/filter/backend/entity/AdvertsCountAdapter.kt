/*
 * Holds an adverts count read from the "count" field of a JSON object.
 */
package by.zalrezo.filter.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdvertsCountAdapter(
    @Json(name = "count") val count: Long
)
