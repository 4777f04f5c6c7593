package com.oblera.domain.messaging.ui.utils

import android.content.Context
import android.content.Intent
import com.oblera.domain.messaging.ui.notification.model.NotificationMessage

/**
 * The intents that open the messaging screens, so a host app can send them to its own activities.
 */
interface MessagingActivityClassProvider {
    fun getConversationActivityIntent(context: Context): Intent

    fun getInboxActivityIntent(context: Context): Intent

    fun getDirectReplyActivityIntent(context: Context, message: NotificationMessage, actionId: String): Intent
}
