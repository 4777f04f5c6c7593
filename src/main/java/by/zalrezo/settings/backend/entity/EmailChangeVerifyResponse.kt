package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The email field is required; a response without it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class EmailChangeVerifyResponse(
    @Json(name = "email")
    val email: String
)
