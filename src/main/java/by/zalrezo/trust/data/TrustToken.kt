/*
 * Holds a token string read from the JSON field "token".
 */
package by.zalrezo.trust.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrustToken(
    @Json(name = "token") val token: String
)
