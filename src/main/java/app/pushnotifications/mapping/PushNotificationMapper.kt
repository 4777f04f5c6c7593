package app.pushnotifications.mapping

import app.pushnotifications.model.PushMessageData
import by.zalrezo.pushnotifications.data.entity.NotificationType

class PushNotificationMapper {
    /**
     * Returns null if any of the four parameters is absent, so partial notifications are never
     * mapped.
     */
    fun mapNotification(notification: NotificationType): PushMessageData? {
        return PushMessageData(
            adTitle = notification.getParam("ad_title") ?: return null,
            partnerName = notification.getParam("partner_name") ?: return null,
            conversationId = notification.getParam("conversation_id") ?: return null,
            messageText = notification.getParam("message_text") ?: return null
        )
    }

    companion object
}
