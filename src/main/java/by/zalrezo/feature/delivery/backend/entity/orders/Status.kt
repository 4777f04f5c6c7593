package by.zalrezo.feature.delivery.backend.entity.orders

import hc0.ZonedDateTime
import q10.Json
import q10.JsonClass

/**
 * The JSON key "time" maps to the property timestamp.
 */
@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "name")
    val name: String,

    @Json(name = "time")
    val timestamp: ZonedDateTime
)
