/*
 * Pairs a code with the country text under the JSON keys code and value.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "code") val code: String,
    @Json(name = "value") val country: String
) : CityCodeHolder()
