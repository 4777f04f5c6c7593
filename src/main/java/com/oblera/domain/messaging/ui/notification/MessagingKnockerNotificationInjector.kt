/*
 * Produces the same conversation intent as the base injector, plus the notification's id under the
 * "knocker_notification_read_id" extra.
 */
package com.oblera.domain.messaging.ui.notification

import android.content.Context
import android.content.Intent

import com.oblera.domain.messaging.ui.base.ConversationIntentInjector
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.ui.utils.MessagingActivityClassProvider

class MessagingKnockerNotificationInjector(conversationIntentInjector: ConversationIntentInjector,
                                           context: Context,
                                           activityClassProvider: MessagingActivityClassProvider
) : MessagingNotificationInjector(conversationIntentInjector, context, activityClassProvider) {

    /**
     * The base intent is built first and modified in place by apply, so every extra the base sets
     * is kept and this one is added on top.
     */
    override fun execute(notificationMessage: NotificationMessage): Intent {
        return super.execute(notificationMessage).apply {
            putExtra("knocker_notification_read_id", notificationMessage.notificationId)
        }
    }
}
