package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Push notification click event to send to mindbox
 * @property messageId Unique message id sent with PUSH notification
 * @property buttonId Clicked action button id (null if notification is clicked)
 */
@JsonClass(generateAdapter = true)
data class PushNotificationClickEvent(
    @Json(name = "messageUniqueKey") var messageId: String,
    @Json(name = "buttonUniqueKey") var buttonId: String? = null
)
