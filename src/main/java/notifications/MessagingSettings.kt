package notifications

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the messages of the chat notifications that are on screen, per conversation, so that a new
 * message push shows the earlier unread lines of the same conversation in one messaging-style
 * notification. Each conversation keeps one notification id while it has entries.
 */
@Singleton
class MessagingSettings @Inject constructor() {

    /** One line of a conversation's notification. */
    data class Message(
        val text: CharSequence,
        val timestamp: Long
    )

    private val messages = mutableMapOf<String, MutableList<Message>>()

    private val notificationIds = mutableMapOf<String, Int>()

    private var lastNotificationId = FIRST_NOTIFICATION_ID

    @Synchronized
    fun saveMessage(conversationId: String, text: String) {
        messages.getOrPut(conversationId) { mutableListOf() }
            .add(Message(text, System.currentTimeMillis()))
    }

    @Synchronized
    fun getMessageEntries(conversationId: String): List<Message> =
        messages[conversationId].orEmpty().toList()

    @Synchronized
    fun getNotificationId(conversationId: String): Int =
        notificationIds.getOrPut(conversationId) { ++lastNotificationId }

    /** The conversation was opened or its notification dismissed: its lines are not shown again. */
    @Synchronized
    fun clearNotifications(conversationId: String) {
        messages.remove(conversationId)
    }

    /** The account was removed: nothing of it is kept. */
    @Synchronized
    fun reset() {
        messages.clear()
        notificationIds.clear()
    }

    private companion object {
        // Ids below this are the fixed ids of the other notification types.
        const val FIRST_NOTIFICATION_ID = 1000
    }
}
