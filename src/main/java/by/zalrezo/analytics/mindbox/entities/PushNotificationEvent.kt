/*
 * Wraps one required click event as the JSON object's click field.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationEvent(@Json(name = "click") val click: PushNotificationClickEvent)
