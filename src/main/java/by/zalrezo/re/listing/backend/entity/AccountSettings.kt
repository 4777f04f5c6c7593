/*
 * Models account settings whose single flag may be absent or null in JSON.
 */
package by.zalrezo.re.listing.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettings(
    @Json(name = "show_recommendations")
    val showRecommendations: Boolean?,
)
