/*
 * Request body pairing the current email with the new one, which is sent under the key email.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailChangeRequest(
    @Json(name = "current_email")
    val currentEmail: String,
    @Json(name = "email")
    val newEmail: String
)
