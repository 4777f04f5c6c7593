/*
 * Disclaimer text for notifications. The JSON keys short_body and content map to the Kotlin names
 * shortText and body, and body holds a SpanContent.
 */
package by.zalrezo.settings.notifications.backend.entities

import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationDisclaimer(
    @Json(name = "title")
    val title: String,
    @Json(name = "short_body")
    val shortText: String,
    @Json(name = "content")
    val body: SpanContent
)
