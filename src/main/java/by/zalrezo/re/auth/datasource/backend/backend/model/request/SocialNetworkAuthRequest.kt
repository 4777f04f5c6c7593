/*
 * Holds a social network auth request for Moshi: token and notifications are required, and
 * gdprConfirm defaults to true when absent.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialNetworkAuthRequest(
        @Json(name = "token") val token: String,
        @Json(name = "notifications") val authNotificationsRequest: AuthNotificationsRequest,
        @Json(name = "gdpr_confirm") val gdprConfirm: Boolean = true
)
