/*
 * User fields read from JSON; the key delivery_enabled maps to isDeliveryEnabled, and all three
 * values are nullable.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "activated")
    val activated: Boolean?,
    @Json(name = "delivery_enabled")
    val isDeliveryEnabled: Boolean?,
    @Json(name = "id")
    val id: Int?,
)
