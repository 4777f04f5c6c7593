/*
 * Pairs a status name with a zoned timestamp, read from the JSON keys name and time.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import org.threeten.bp.ZonedDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "name")
    val name: String,

    @Json(name = "time")
    val timestamp: ZonedDateTime
)
