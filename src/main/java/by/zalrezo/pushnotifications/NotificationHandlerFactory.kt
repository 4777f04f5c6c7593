/*
 * Resolves a notification type to its handler, or null when unsupported.
 */
package by.zalrezo.pushnotifications

import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType

interface NotificationHandlerFactory {

    fun getHandler(zalrezoNotificationType: ZalrezoNotificationType): NotificationHandler?
}
