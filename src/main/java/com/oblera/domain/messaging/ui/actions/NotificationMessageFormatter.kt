/*
 * Builds the body text of a notification, with an optional sender prefix. The default body and the
 * current username are resolved once, at construction; either becomes "" when its context or
 * provider is null.
 */
package com.oblera.domain.messaging.ui.actions

import android.content.Context

import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.notification.UserNameProvider
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

private const val COLON = ":"
private const val SPACE = " "

open class NotificationMessageFormatter(
        private val context: Context?,
        userNameProvider: UserNameProvider?) {

    private val defaultNotificationContent: String = context?.resources?.getString(R.string.mc_default_notification_body) ?: ""
    protected val username: String = userNameProvider?.provideUserName() ?: ""

    fun execute(notification: NotificationMessage?): String {
        // Order matters: non-empty text wins over attachments. An empty message with 2 attachments
        // gives the plural string for 2; with no context, the default body is used.
        return when {
            notification == null -> defaultNotificationContent
            notification.message?.isNotEmpty() == true ->
                notification.message
            notification.numberOfAttachments > 0 && context != null -> {
                val numberOfAttachments = notification.numberOfAttachments
                context.resources.getQuantityString(R.plurals.mc_inbox_number_of_attachments, numberOfAttachments, numberOfAttachments)
            }
            else -> defaultNotificationContent
        }
    }

    /**
     * Example: prefix "Ann:" and body "Hello" give "Ann: Hello". With an empty prefix, the result
     * starts with a space.
     */
    fun executeWithUsername(notificationMessage: NotificationMessage?): String = extractUsernameForNotification(notificationMessage) + SPACE + execute(notificationMessage)

    open fun extractUsernameForNotification(notificationMessage: NotificationMessage?): String = notificationMessage?.let {
        // A non-zero direction uses the local username; a zero direction uses the sender's
        // fromUserName, or "" when that is null.
        if (it.direction != 0)
            username + COLON
        else
            it.fromUserName?.plus(COLON) ?: ""
    } ?: ""
}
