package by.zalrezo.analytics.mindbox.entities

import kc0.g_2 as Json
import kc0.i_2 as JsonClass

/**
 * Wrapper that nests the click event under the "click" key.
 */
@JsonClass(generateAdapter = true)
data class PushNotificationEvent(@Json(name = "click") val click: PushNotificationClickEvent)
