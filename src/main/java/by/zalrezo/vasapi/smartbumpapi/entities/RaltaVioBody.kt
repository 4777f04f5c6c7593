/*
 * Request model whose single status string is required and cannot be null.
 */
package by.zalrezo.vasapi.smartbumpapi.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaltaVioBody(
    @Json(name = "status") val status: String
)
