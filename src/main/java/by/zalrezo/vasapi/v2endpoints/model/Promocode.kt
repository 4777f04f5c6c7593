/*
 * Describes a promo code by end date, percent and type, each a string that defaults to empty when
 * its JSON key is absent.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Promocode(
    @Json(name = "date_to") val dateTo: String = "",
    @Json(name = "percent") val percent: String = "",
    @Json(name = "type") val type: String = ""
)
