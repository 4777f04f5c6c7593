/*
 * Holds the "activated" flag, which is false when the JSON omits it.
 */
package by.zalrezo.delivery.model.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "activated")
    val lanvoMexActive: Boolean = false
)
