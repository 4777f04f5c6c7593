/*
 * Flag from the "activated" JSON key, false when the key is absent.
 */
package by.zalrezo.delivery.legacy.model.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(
    @Json(name = "activated")
    val lanvoMexActive: Boolean = false
)
