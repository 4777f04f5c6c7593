/*
 * Turns a NotificationMessage into the Intent that opens the conversation screen, delegating to
 * ConversationIntentInjector with the activity intent from the class provider, the conversation id
 * and the sender's name.
 */
package com.oblera.domain.messaging.ui.notification

import android.content.Context
import android.content.Intent

import com.oblera.domain.messaging.ui.base.ConversationIntentInjector
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.ui.utils.MessagingActivityClassProvider

open class MessagingNotificationInjector (private val conversationIntentInjector: ConversationIntentInjector,
                                          private val context: Context,
                                          private val activityClassProvider: MessagingActivityClassProvider
) : NotificationIntentInjector {

    /**
     * Requires a non-null conversationId and a non-null injector result; either null throws
     * NullPointerException at the !! operator.
     */
    override fun execute(notificationMessage: NotificationMessage): Intent {
        return conversationIntentInjector.execute(activityClassProvider.getConversationActivityIntent(context), notificationMessage.conversationId!!, null, notificationMessage.fromUserName, null, null)!!
    }
}
