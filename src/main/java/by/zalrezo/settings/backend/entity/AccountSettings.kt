/*
 * Holds the account's show_recommendations setting as a nullable flag mapped to that JSON key.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSettings(
    @Json(name = "show_recommendations")
    val showRecommendations: Boolean?
)
