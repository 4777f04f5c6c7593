/*
 * Server reply that carries the current MFA state from the enabled key.
 */
package by.zalrezo.mfa.base.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MfaEnabledResponse(
    @Json(name = "enabled")
    val isEnabled: Boolean
)
