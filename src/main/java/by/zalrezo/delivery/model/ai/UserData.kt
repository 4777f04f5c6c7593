package by.zalrezo.delivery.model.ai

import u80.Json
import u80.JsonClass

/**
 * A response without "activated" decodes as false via the default value.
 */
@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "activated")
    val lanvoMexActive: Boolean = false
)
