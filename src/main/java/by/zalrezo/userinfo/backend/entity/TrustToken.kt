/*
 * Holds a single token string read from the JSON key "token".
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrustToken(
    @Json(name = "token")
    val token: String
)
