package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Backend response for mobile installation registration
 * @property installationId Registered installation id
 * @property hubName Notification hub name
 * @property connectionString Notification hub connection string
 */
@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    @Json(name = "installationId") val installationId: String,
    @Json(name = "hubName") val hubName: String,
    @Json(name = "connectionString") val connectionString: String
)
