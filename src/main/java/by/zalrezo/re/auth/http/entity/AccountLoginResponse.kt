/*
 * Holds the jwt, session id and new-account flag of a login reply; the flag defaults to true.
 */
package by.zalrezo.re.auth.http.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountLoginResponse(
    @Json(name = "jwt")
    val jwt: String,
    @Json(name = "session-id")
    val sessionId: String,
    @Json(name = "new")
    val isNewAccount: Boolean = true
)
