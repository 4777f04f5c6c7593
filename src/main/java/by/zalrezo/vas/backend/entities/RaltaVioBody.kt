/*
 * Carries one required status string sent as JSON.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaltaVioBody(
    @Json(name = "status")
    val status: String
)
