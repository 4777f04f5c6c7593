/*
 * Carries one flag, mapped from the JSON field "enabled" through Moshi.
 */
package by.zalrezo.mfa.base.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MfaResponse(
    @Json(name = "enabled") val isEnabled : Boolean
)
