/*
 * Pairs a confirm flag with a list of Long ids, serialized under the "confirm" and "unsubscribe"
 * keys.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthNotificationsRequest(
    @Json(name = "confirm")
    val confirmed: Boolean,
    @Json(name = "unsubscribe")
    val unselectedIds: List<Long>
)
