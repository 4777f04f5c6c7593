/*
 * The days map defaults to empty when omitted, but may hold null.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prices(
    @Json(name = "days") val days: Map<String, DayInfo>? = emptyMap()
)
