/*
 * Supplies the messaging-channel notification handler, built with the channel id of the MESSAGING
 * notification type.
 */
package app.notifications

import by.zalrezo.notifications.handlers.MindboxNotificationHandler
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType

object MindboxHandlerFactory {

    fun mindboxChannel(): MindboxNotificationHandler {
        val channelId = ZalrezoNotificationType.MESSAGING.channelId
        return MindboxNotificationHandler(channelId)
    }
}
