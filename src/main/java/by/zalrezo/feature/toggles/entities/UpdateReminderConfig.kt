/*
 * Holds three optional day counts; each is null when its JSON key is absent or null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateReminderConfig(
    @Json(name = "notify_version_popup_days")
    val notifyVersionPopupDays: Int?,
    @Json(name = "notify_version_yellow_message_days")
    val notifyVersionYellowMessageDays: Int?,
    @Json(name = "notify_version_red_message_days")
    val notifyVersionRedMessageDays: Int?,
)
