/*
 * Holds a social login request for Moshi: token is required, name defaults to empty, and deviceId
 * and codeVerifier default to null.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialLoginRequest(
        @Json(name = "token") val token: String,
        @Json(name = "full_name") val name: String = "",
        @Json(name = "device_id") val deviceId: String? = null,
        @Json(name = "code_verifier") val codeVerifier: String? = null
)
