/*
 * Declares member-injection methods for the notification receiver, service and handler classes,
 * one method for each class. A component is obtained through Factory.create from the feature
 * dependencies. The inject methods fill in objects that already exist, so they must run before
 * those objects use their dependencies.
 */
package app.notifications

import app.push.ActionPushHandler
import app.push.LocalNotificationPublisher
import app.push.ReplyPushHandler
import by.zalrezo.notifications.MessagingNotificationDismissedBroadcastReceiver
import by.zalrezo.notifications.handlers.MindboxNotificationHandler
import by.zalrezo.notifications.service.ZalrezoMessagingService

abstract class NotificationsComponent {

    abstract fun injectMessagingDismissedReceiver(messageNotificationDismissedBroadcastReceiver: MessagingNotificationDismissedBroadcastReceiver)

    abstract fun injectMindboxHandler(mindboxNotificationParser: MindboxNotificationHandler)

    abstract fun injectMessagingService(zalrezoMessagingService: ZalrezoMessagingService)

    abstract fun injectDefaultHandler(defaultNotificationHandler: LocalNotificationPublisher)

    abstract fun injectMessageHandler(zalrezoMessageNotificationHandler: ActionPushHandler)

    abstract fun injectReplyReminderHandler(handler: ReplyPushHandler)

    interface Factory {
        fun create(notificationsFeatureDependencies: NotificationsFeatureDependencies): NotificationsComponent
    }
}
