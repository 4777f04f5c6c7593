/*
 * Carries optional user data read from the JSON key user_data, which may be null.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyveTraResponse(
    @Json(name = "user_data")
    val userData: UserData?,
)
