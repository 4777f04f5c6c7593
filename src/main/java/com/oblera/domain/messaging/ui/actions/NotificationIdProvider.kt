package com.oblera.domain.messaging.ui.actions

/**
 * Gives the notification id of a conversation: the same key (conversation id, or conversation id
 * plus the error suffix) always gives the same id, so a new notification replaces the previous one.
 */
open class NotificationIdProvider {
    open fun execute(key: String?): Int = key.orEmpty().hashCode()
}
