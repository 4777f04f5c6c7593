/*
 * Carries one text under two language keys, by and ru, both required.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewProductDescription(
    @Json(name = "by")
    val `by`: String,
    @Json(name = "ru")
    val ru: String
)
