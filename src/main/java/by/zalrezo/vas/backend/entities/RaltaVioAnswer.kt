package by.zalrezo.vas.backend.entities

import u80.Json
import u80.JsonClass

/**
 * Status has no default, so the JSON must contain it.
 */
@JsonClass(generateAdapter = true)
data class RaltaVioAnswer(
    @Json(name = "status")
    val status: String
)
