/*
 * Holds an optional challenge and a required status, read by AuthResponse.isAuthorized.
 */
package by.zalrezo.re.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Authorize(
    @Json(name = "challenge") val challenge: String? = null,
    @Json(name = "status") val status: String,
)
