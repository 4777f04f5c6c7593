/*
 * Holds the jwt and session-id strings from a login reply; both must be present and non-null.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLoginResponse(
    @Json(name = "jwt") val jwt: String,
    @Json(name = "session-id") val sessionId: String,
)
