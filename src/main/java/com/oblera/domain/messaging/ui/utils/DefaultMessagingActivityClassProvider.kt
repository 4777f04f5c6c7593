/*
 * Builds the Intents for the conversation, inbox and direct-reply screens by passing each request
 * to that activity's own createIntent factory. The class is open, so a subclass can override one
 * screen and keep the others.
 */
package com.oblera.domain.messaging.ui.utils

import android.content.Context
import android.content.Intent
import com.oblera.domain.messaging.ui.conversation.ConversationActivity
import com.oblera.domain.messaging.ui.inbox.InboxActivity
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage
import com.oblera.domain.messaging.ui.notification.ui.DirectReplyActivity

open class DefaultMessagingActivityClassProvider: MessagingActivityClassProvider {

    companion object {
        /**
         * Returns a new instance on every call, with nothing cached.
         */
        fun create() = DefaultMessagingActivityClassProvider()
    }

    override fun getConversationActivityIntent(context: Context) = ConversationActivity.createIntent(context)

    override fun getInboxActivityIntent(context: Context) = InboxActivity.createIntent(context)

    override fun getDirectReplyActivityIntent(context: Context, message: NotificationMessage, actionId: String) = DirectReplyActivity.createIntent(context, message, actionId)
}
