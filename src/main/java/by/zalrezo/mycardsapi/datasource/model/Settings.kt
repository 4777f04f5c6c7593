/*
 * Holds payment page settings from snake_case JSON keys, including a nested SaveCardToggle. Every
 * property is nullable and defaults to null, so any key may be absent.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings(
    @Json(name = "auto_return")
    val autoReturn: Int? = null,
    @Json(name = "decline_url")
    val declineUrl: String? = null,
    @Json(name = "fail_url")
    val failUrl: String? = null,
    @Json(name = "language")
    val language: String? = null,
    @Json(name = "notification_url")
    val notificationUrl: String? = null,
    @Json(name = "save_card_toggle")
    val saveCardToggle: SaveCardToggle? = null,
    @Json(name = "success_url")
    val successUrl: String? = null
)
