/*
 * Request body that turns MFA on or off, written as {"enabled": boolean}.
 */
package by.zalrezo.mfa.base.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaEnabledRequest(
    @Json(name = "enabled")
    val isEnabled: Boolean
)
