/*
 * Gives a conversation's error notification an id of its own. It does this by appending a
 * localized suffix to the conversation id before NotificationIdProvider turns the string into an
 * Int.
 */
package com.oblera.domain.messaging.ui.actions

import android.content.Context

import com.oblera.domain.messaging.ui.notification.MessagingNotificationResourceProvider

open class NotificationErrorIdProvider constructor(
        private val resourceProvider: MessagingNotificationResourceProvider,
        private val context: Context,
        private val notificationIdProvider: NotificationIdProvider
) {

    /**
     * A null conversationId is concatenated as the text "null" plus the suffix, so it still yields
     * an id.
     */
    open fun execute(conversationId: String?): Int = notificationIdProvider.execute(conversationId + context.getString(resourceProvider.notificationIdErrorSuffix))
}
