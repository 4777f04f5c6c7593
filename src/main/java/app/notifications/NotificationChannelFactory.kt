/*
 * Builds one push notification handler per notification type, each bound to that type's channel
 * id. The messaging and reply-reminder types get their own handler classes. The security, CDP,
 * feedbacks and other types share a local publisher that also takes the type's notification id.
 * Every call creates a new handler, and nothing is cached or shared between calls.
 */
package app.notifications

import by.zalrezo.pushnotifications.NotificationHandler as PushNotificationHandler
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType
import app.push.ActionPushHandler
import app.push.LocalNotificationPublisher
import app.push.ReplyPushHandler

object NotificationChannelFactory {

    /**
     * The handler is returned as the notification SDK's handler interface, so callers never see
     * which concrete class they got.
     */
    fun messagingChannel(): PushNotificationHandler {
        val type = ZalrezoNotificationType.MESSAGING
        return ActionPushHandler(type.channelId)
    }

    fun replyReminderChannel(): PushNotificationHandler {
        val type = ZalrezoNotificationType.REPLY_REMINDER
        return ReplyPushHandler(type.channelId)
    }

    fun securityChannel(): PushNotificationHandler {
        val type = ZalrezoNotificationType.SECURITY
        return LocalNotificationPublisher(
            type.notificationId,
            type.channelId,
        )
    }

    fun cdpChannel(): PushNotificationHandler {
        val type = ZalrezoNotificationType.CDP
        return LocalNotificationPublisher(
            type.notificationId,
            type.channelId,
        )
    }

    fun feedbacksChannel(): PushNotificationHandler {
        val type = ZalrezoNotificationType.FEEDBACKS
        return LocalNotificationPublisher(
            type.notificationId,
            type.channelId,
        )
    }

    fun otherChannel(): PushNotificationHandler {
        val type = ZalrezoNotificationType.OTHER
        return LocalNotificationPublisher(
            type.notificationId,
            type.channelId,
        )
    }
}
