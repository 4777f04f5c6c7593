/*
 * Holds an ad count read from JSON; a missing count stays null.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdCount(
    @Json(name = "count") val count: Int? = null
)
