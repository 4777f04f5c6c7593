/*
 * Holds seven nullable settings, each defaulting to null and mapped to a snake_case JSON key; with
 * generateAdapter set, Moshi resolves SettingsJsonAdapter for this class.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Settings(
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
  val successUrl: String? = null,
)
