/*
 * Maps an incoming push notification to the data shown for a chat message.
 */
package app.pushnotifications.mapping

import app.pushnotifications.model.PushMessageData
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotification as NotificationType

class PushNotificationMapper {
    fun mapNotification(notification: NotificationType): PushMessageData? {
        // A missing value returns null from the whole function, so no partial PushMessageData is
        // built and later keys are not read.
        return PushMessageData(
            adTitle = notification.getDataValue("ad_title") ?: return null,
            partnerName = notification.getDataValue("partner_name") ?: return null,
            conversationId = notification.getDataValue("conversation_id") ?: return null,
            messageText = notification.getDataValue("message_text") ?: return null
        )
    }

    companion object
}
