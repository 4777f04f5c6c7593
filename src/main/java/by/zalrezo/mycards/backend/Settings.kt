/*
 * Holds the settings object read from and written to JSON; every property is nullable and defaults
 * to null, and @Json maps each one to its snake_case key.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Requests a Moshi generated adapter, and SettingsJsonAdapter is that adapter.
 */
@JsonClass(generateAdapter = true)
data class Settings(
        @Json(name = "auto_return") val autoReturn: Int? = null,
        @Json(name = "decline_url") val declineUrl: String? = null,
        @Json(name = "fail_url") val failUrl: String? = null,
        @Json(name = "language") val language: String? = null,
        @Json(name = "notification_url") val notificationUrl: String? = null,
        @Json(name = "save_card_toggle") val saveCardToggle: SaveCardToggle? = null,
        @Json(name = "success_url") val successUrl: String? = null
)
