/*
 * Wraps the list of Country objects found under the JSON key "countries".
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Countries(

    @Json(name = "countries")
    val countries: List<Country>
)
