/*
 * Holds the password and session strings sent with an account-removal request.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveAccountRequest(
    @Json(name = "password") val password: String,
    @Json(name = "session") val session: String
)
